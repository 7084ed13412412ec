/*
 * Holds the five text views of a referral cash row; RecyclerAdapter's mode 0 assigns them after
 * construction, so they are null until then.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * @see RecyclerAdapter
 */
public final class ReferralCashViewHolder extends ViewHolder {
    public TextView dateText;
    public TextView statusText;
    public TextView networkText;
    public TextView amountText;
    public TextView phoneText;

    public ReferralCashViewHolder(View itemView) {
        super(itemView);
    }
}
