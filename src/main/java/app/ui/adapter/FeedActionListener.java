package app.ui.adapter;

/**
 * Marker type of the feed screen, held by FeedAdapter.listener; PostViewHolder casts it to FeedActivity.
 */
public interface FeedActionListener {
}
