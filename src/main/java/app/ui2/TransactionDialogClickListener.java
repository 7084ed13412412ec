/*
 * Closes the record-transaction dialog according to mode. Mode 0 saves the transaction and
 * confirms it with a message, while any other mode only reports that it was discarded. Both
 * branches clear the activity's recordPromptShown flag before dismissing.
 */
package app.ui2;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import app.log.UiMessages;
import com.belvotia.ussd.activity.MainActivity;

public final class TransactionDialogClickListener implements View.OnClickListener {
  public final int mode;
  public final MainActivity mainActivity;
  public final AlertDialog dialog;

  public TransactionDialogClickListener(MainActivity mainActivity, AlertDialog dialog, int mode) {
    this.mode = mode;
    this.mainActivity = mainActivity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    MainActivity mainActivity = this.mainActivity;
    AlertDialog dialog = this.dialog;
    switch (mode) {
      case 0:
        {
          // The save comes before the message and flag reset, so if the save throws, the dialog
          // stays open and the flag stays set.
          mainActivity.saveTransaction();
          UiMessages.show(mainActivity.getApplicationContext(), "Transaction Recorded.");
          mainActivity.recordPromptShown = false;
          dialog.dismiss();
          return;
        }
      default:
        {
          UiMessages.show(mainActivity.getApplicationContext(), "Transaction discarded.");
          mainActivity.recordPromptShown = false;
          dialog.dismiss();
          return;
        }
    }
  }
}
