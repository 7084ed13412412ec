package app.ui.adapter;

import recycler.PendingHolder;

import app.session.UserSession;
import app.ui2.RecyclerAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

/**
 * One handler serves the edit, details and boost buttons. The receiver tells them apart by the
 * view.
 */
public class GigViewHolder extends PendingHolder implements View.OnClickListener {

    public final TextView descriptionView, providerView, dateView, priceView,
            nameView, ratingView, ratingsCountView, statusView, viewsCountView;
    public final Button editButton, boostButton;

    public final RecyclerAdapter parentAdapter;

    public GigViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        nameView = itemView.findViewById(2131297313);
        priceView = itemView.findViewById(2131297314);
        descriptionView = itemView.findViewById(2131297312);
        providerView = itemView.findViewById(2131297318);
        dateView = itemView.findViewById(2131297311);
        statusView = itemView.findViewById(2131297317);

        ratingView = itemView.findViewById(2131297315);
        ratingsCountView = itemView.findViewById(2131297316);
        viewsCountView = itemView.findViewById(2131297319);

        Button detailsButton = itemView.findViewById(2131296440);
        editButton = itemView.findViewById(2131296432);

        boostButton = itemView.findViewById(2131296407);



        editButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
        boostButton.setOnClickListener(this);

        // The adapter's current user is replaced only when signed in. Otherwise it keeps its
        // previous value. This repeats for every holder created.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            parentAdapter.currentUser = UserSession.getCurrentUser();
    }

    @Override
    public void onClick(View view) {
        // The adapter context must implement GigClickListener, or the cast throws. When the
        // context is null, clicks are ignored.
        if (parentAdapter.context != null) {
            ((GigClickListener)parentAdapter.context).onItemClick(view, b());
        }
    }
}
