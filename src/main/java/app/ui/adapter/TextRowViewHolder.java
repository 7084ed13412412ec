/*
 * Holds five text views for a row. The constructor leaves them null for the creator to assign.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

public class TextRowViewHolder extends ViewHolder {
    public TextView amountView, statusView, timeView, networkView, typeView;

    public TextRowViewHolder(View itemView) {
        super(itemView);
    }
}
