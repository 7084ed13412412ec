/*
 * Callback for a click on a list row, given the view and its position.
 */
package app.ui.adapter;

import android.view.View;

public interface GigClickListener {
    void onItemClick(View view, int position);
}
