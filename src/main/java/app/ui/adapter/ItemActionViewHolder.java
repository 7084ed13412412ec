/*
 * Holds a row with six text views and two buttons, and forwards clicks on both buttons and on
 * titleView to a single ItemActionListener. The listener is read from the parent RecyclerAdapter's
 * currentUser field at click time, so it can be set after the holder is built.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui2.RecyclerAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.belvotia.ussd.R;

public class ItemActionViewHolder extends ViewHolder implements View.OnClickListener {

    public final TextView titleView, subtitleView, labelView, detailView,
            valueView, footerView;
    public final Button firstButton, secondButton;

    public final RecyclerAdapter parentAdapter;

    public ItemActionViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        titleView = itemView.findViewById(R.id.pane_icon);
        subtitleView = itemView.findViewById(R.id.transfer_subtitle);
        detailView = itemView.findViewById(R.id.transfer_detail);
        labelView = itemView.findViewById(R.id.transfer_label);
        valueView = itemView.findViewById(R.id.transfer_value);
        footerView = itemView.findViewById(R.id.transfer_footer);

        firstButton = itemView.findViewById(R.id.account_name);
        secondButton = itemView.findViewById(R.id.mark_unsuccessful_btn);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Passing the clicked view lets the listener tell the three click targets apart by id. A
        // null currentUser turns the click into a no-op.
        ItemActionListener listener = (ItemActionListener)parentAdapter.currentUser;
        if (listener != null) {
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
