package adapter;

/**
 * Marker type of the post details screen, the host of its comment list (MultiTypeAdapter 1).
 */
public interface ListItemListener {
}
