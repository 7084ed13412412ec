/*
 * Opens one of two custom USSD screens on click, launched from the held activity: mode 0 starts
 * the screen for importing predefined entries, and any other mode starts the create/edit screen.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;

public final class CustomUSSDMenuClickListener implements View.OnClickListener {

    public final CustomUSSDActivity activity;
    public final int mode;

    public CustomUSSDMenuClickListener(CustomUSSDActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode is fixed at construction, so one listener always opens the same screen; mode 1 or
        // -1 both reach the create/edit screen.
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, ImportPredefinedCustomUSSDActivity.class));
                break;

            default:
                activity.startActivity(new Intent(activity, CreateEditCustomUSSD.class));
                break;
        }
    }

}
