package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection listener of the remote transaction type spinner. The choice is read from the
 * spinner at submit time, so a selection needs no action.
 */
public final class EmptySpinnerListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
