package warnings;

/**
 * Marks the screen that answers the pre-transaction warnings (MainActivity).
 */
public interface ActionHandler {
}
