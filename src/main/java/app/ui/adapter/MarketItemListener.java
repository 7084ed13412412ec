package app.ui.adapter;

/**
 * Marker type of the marketplace item screen. ReviewViewHolder casts the adapter context to it before casting to the activity.
 */
public interface MarketItemListener {
}
