package app.ui.adapter;

import recycler.PendingHolder;

import app.ui2.RecyclerAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import java.util.ArrayList;

import v4.i_2;

/**
 * A view holder used to display items to be sold in the market place.
 */
public class MarketItemViewHolder extends PendingHolder implements View.OnClickListener {

    public final TextView titleView, priceView, sellerView, descriptionView;
    public final ViewGroup photoContainer;
    public final AppCompatRatingBar ratingBar;
    public final Button detailsButton, contactButton;

    public final RecyclerAdapter parentAdapter;

    public MarketItemViewHolder(RecyclerAdapter parent_adapter, View itemView) {
        super(itemView);

        parentAdapter = parent_adapter;

        titleView = itemView.findViewById(2131297343);
        priceView = itemView.findViewById(2131297342);
        sellerView = itemView.findViewById(2131297341);
        photoContainer = itemView.findViewById(2131296860);
        descriptionView = itemView.findViewById(2131297321);
        ratingBar = itemView.findViewById(2131297082);

        detailsButton = itemView.findViewById(2131296430);
        contactButton = itemView.findViewById(2131296470);

        detailsButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The context is cast to the listener type and then to ItemDetailsActivity, so it must be
        // that activity.
        MarketItemListener listener = (MarketItemListener) parentAdapter.context;
        if (listener != null) {
            // The position from b() indexes activity.items directly, so that list must match the
            // adapter's row order.
            int position = b();
            ItemDetailsActivity activity = (ItemDetailsActivity) listener;
            int id = view.getId();
            ArrayList items = activity.items;
            // The details button opens details. The contact button passes whether the item has a
            // provider_reply flag.
            if (id == 2131296430) {
                activity.showReviewDialog(true, (i_2) items.get(position));
            } else if (id == 2131296470) {
                // pass whether the provider has already replied
                if (((i_2) items.get(position)).b("provider_reply")) {
                    activity.showReplyDialog(true, (i_2) items.get(position));
                } else {
                    activity.showReplyDialog(false, (i_2) items.get(position));
                }
            }
        }
    }
}
