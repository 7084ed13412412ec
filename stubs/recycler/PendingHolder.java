// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (also A0.g0_2): a = itemView, b() = getAdapterPosition().
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PendingHolder extends RecyclerView.ViewHolder {
    public final View a;

    public PendingHolder(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int b() {
        return getAdapterPosition();
    }
}
