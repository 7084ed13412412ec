/*
 * Single-method callback with no arguments and no result, run through invoke().
 */
package app.ui2;

public interface Callback {
    void invoke();
}
