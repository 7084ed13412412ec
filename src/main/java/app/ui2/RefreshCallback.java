/*
 * Single-method callback run after a load finishes, such as the liked-posts reload.
 */
package app.ui2;

public interface RefreshCallback {
        void onFinished();
    }
