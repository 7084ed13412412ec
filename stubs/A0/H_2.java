// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under its renamed members: a() getItemCount, b getItemId, e onBindViewHolder, f onCreateViewHolder, g onViewRecycled.
package A0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class H_2 extends RecyclerView.Adapter<ViewHolder> {
    public abstract int a();

    public long b(int position) {
        return super.getItemId(position);
    }

    public abstract void e(ViewHolder holder, int position);

    public abstract ViewHolder f(ViewGroup parent, int viewType);

    public abstract void g(ViewHolder holder);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        e(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        g(holder);
    }
}
