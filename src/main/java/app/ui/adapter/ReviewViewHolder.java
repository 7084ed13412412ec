/*
 * Binds the views of a review row and routes its edit and reply buttons to the ItemDetailsActivity
 * that hosts the list. At click time the parent RecyclerAdapter's context field is cast to
 * MarketItemListener and then to ItemDetailsActivity. The review is then looked up in that
 * activity's items list by adapter position before one of the activity's dialog methods is called.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui2.RecyclerAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentData;

/**
 * Row of a gig's review list: the review, its rating and the provider's reply.
 */
public class ReviewViewHolder extends ViewHolder implements View.OnClickListener {

    public final TextView userView, dateView, reviewView, replyView;
    public final ViewGroup replyLayout;
    /**
     * The review's rating bar is looked up here along with the text views, so binding can set it
     * directly.
     */
    public final AppCompatRatingBar ratingBar;
    public final Button editButton, replyButton;

    public final RecyclerAdapter parentAdapter;

    public ReviewViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        userView = itemView.findViewById(R.id.review_user);
        dateView = itemView.findViewById(R.id.review_date);
        reviewView = itemView.findViewById(R.id.review_text);
        replyLayout = itemView.findViewById(R.id.review_reply_layout);
        replyView = itemView.findViewById(R.id.review_reply);
        ratingBar = itemView.findViewById(R.id.review_rating_bar);

        editButton = itemView.findViewById(R.id.btn_edit_review);
        replyButton = itemView.findViewById(R.id.btn_reply_review);

        editButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null context turns the click into a no-op. Any other value must be an
        // ItemDetailsActivity for the casts below to hold.
        MarketItemListener listener = (MarketItemListener) parentAdapter.context;
        if (listener != null) {
            int position = getAdapterPosition();
            ItemDetailsActivity activity = (ItemDetailsActivity) listener;
            int id = view.getId();
            // This is a raw ArrayList, so each element is cast to DocumentData where it is used,
            // and the adapter position indexes it directly.
            ArrayList items = activity.items;
            // The edit button opens the review dialog. The reply button passes whether the review
            // has a provider_reply.
            if (id == R.id.btn_edit_review) {
                // The edit path always passes true, together with the review at the clicked
                // position.
                activity.showReviewDialog(true, (DocumentData) items.get(position));
            } else if (id == R.id.btn_reply_review) {
                // pass whether the provider has already replied
                if (((DocumentData) items.get(position)).contains("provider_reply")) {
                    activity.showReplyDialog(true, (DocumentData) items.get(position));
                } else {
                    activity.showReplyDialog(false, (DocumentData) items.get(position));
                }
            }
        }
    }
}
