/*
 * Routes taps from the main menu by a mode fixed at construction. Mode 0 opens a chat URL, and
 * modes 1 to 3 dial a short number through MainActivity.dialNumber. Modes 4 and 5, and any value
 * not matched, start a transaction of the activity's current type, each with its own network name
 * string.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvotia.ussd.activity.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
  public final int mode;
  public final MainActivity mainActivity;

  public MainMenuClickListener(MainActivity mainActivity, int mode) {
    this.mode = mode;
    this.mainActivity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity mainActivity = this.mainActivity;
    switch (mode) {
      case 0:
        {
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+233000000000"));
          mainActivity.startActivity(intent);
          return;
        }
      case 1:
        {
          MainActivity.dialNumber(mainActivity, "114");
          return;
        }
      case 2:
        {
          MainActivity.dialNumber(mainActivity, "100");
          return;
        }
      case 3:
        {
          MainActivity.dialNumber(mainActivity, "100");
          return;
        }
      case 4:
        {
          // Reads transactionType at tap time, so the type the activity holds then is used, not
          // the one at listener creation.
          mainActivity.startTransaction(mainActivity.transactionType, "MTN");
          return;
        }
      case 5:
        {
          mainActivity.startTransaction(
              mainActivity.transactionType, "AIRTELTIGO");
          return;
        }
      // Every mode not matched above, including negative values, lands here.
      default:
        {
          mainActivity.startTransaction(mainActivity.transactionType, "VODAFONE");
          return;
        }
    }
  }
}
