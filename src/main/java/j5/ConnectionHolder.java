package j5;

/**
 * Click listener of a boom-menu button (kind 5): holds the TaggedCallback whose callback the
 * button runs when it is clicked.
 */
public final class ConnectionHolder {
    public final int kind;
    public final Object listener;

    public ConnectionHolder(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
