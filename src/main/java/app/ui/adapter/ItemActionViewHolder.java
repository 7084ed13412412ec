package app.ui.adapter;

import recycler.PendingHolder;

import app.ui2.RecyclerAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The title and both buttons share this handler. The listener distinguishes them by the view.
 */
public class ItemActionViewHolder extends PendingHolder implements View.OnClickListener {

    public final TextView titleView, subtitleView, labelView, detailView,
            valueView, footerView;
    public final Button firstButton, secondButton;

    public final RecyclerAdapter parentAdapter;

    public ItemActionViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        titleView = itemView.findViewById(2131297266);
        subtitleView = itemView.findViewById(2131297263);
        detailView = itemView.findViewById(2131297268);
        labelView = itemView.findViewById(2131297265);
        valueView = itemView.findViewById(2131297267);
        footerView = itemView.findViewById(2131297351);

        firstButton = itemView.findViewById(2131296497);
        secondButton = itemView.findViewById(2131296436);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing is forwarded while parentAdapter.currentUser is null. Otherwise the value must
        // implement ItemActionListener, or the cast throws.
        ItemActionListener listener = (ItemActionListener)parentAdapter.currentUser;
        if (listener != null) {
            listener.onItemClick(view, b());
        }
    }
}
