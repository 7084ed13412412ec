/*
 * Gig list row: finds the row's views once, sends edit, details and boost clicks to the adapter's
 * context with the row position, and copies the signed-in user id onto the shared adapter.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.session.UserSession;
import app.ui2.RecyclerAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.R;

/**
 * One handler serves the edit, details and boost buttons. The receiver tells them apart by the
 * view.
 */
public class GigViewHolder extends ViewHolder implements View.OnClickListener {

    /**
     * Each view is looked up once when the holder is made; an id missing from the row layout
     * leaves its field null.
     */
    public final TextView descriptionView, providerView, dateView, priceView,
            nameView, ratingView, ratingsCountView, statusView, viewsCountView;
    public final Button editButton, boostButton;

    public final RecyclerAdapter parentAdapter;

    public GigViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        nameView = itemView.findViewById(R.id.gig_name);
        priceView = itemView.findViewById(R.id.gig_price);
        descriptionView = itemView.findViewById(R.id.gig_description);
        providerView = itemView.findViewById(R.id.gig_user);
        dateView = itemView.findViewById(R.id.gig_date);
        statusView = itemView.findViewById(R.id.gig_status);

        ratingView = itemView.findViewById(R.id.gig_rating);
        ratingsCountView = itemView.findViewById(R.id.gig_ratings_count);
        viewsCountView = itemView.findViewById(R.id.gig_views_count);

        // The details button is kept only as a local, so its click listener is the one thing wired
        // to it.
        Button detailsButton = itemView.findViewById(R.id.btn_gig_details);
        editButton = itemView.findViewById(R.id.btn_edit_gig);

        boostButton = itemView.findViewById(R.id.btn_boost_gig);



        editButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
        boostButton.setOnClickListener(this);

        // Every new holder overwrites the adapter's shared currentUser; with nobody signed in, the
        // earlier value stays.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            parentAdapter.currentUser = UserSession.getCurrentUser();
    }

    /**
     * The position sent can be -1 (NO_POSITION) when the row is removed before the click is
     * handled.
     */
    @Override
    public void onClick(View view) {
        // The adapter context must implement GigClickListener, or the cast throws. When the
        // context is null, clicks are ignored.
        if (parentAdapter.context != null) {
            ((GigClickListener)parentAdapter.context).onItemClick(view, getAdapterPosition());
        }
    }
}
