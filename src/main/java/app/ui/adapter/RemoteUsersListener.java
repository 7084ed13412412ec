package app.ui.adapter;

/**
 * Marker type of the remote monitored users screen. RemoteUserViewHolder casts the adapter host to it before casting to the activity.
 */
public interface RemoteUsersListener {
}
