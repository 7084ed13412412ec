/*
 * Holds a name string, a value string and a Callback, each set once in the constructor through
 * final fields.
 */
package app.ui2;

// Two strings paired with a callback.
public final class TaggedCallback {
    public final String name;
    public final String value;
    public final Callback callback;
    public TaggedCallback(String name, String value, Callback callback) {
        this.name = name;
        this.value = value;
        this.callback = callback;
    }
}
