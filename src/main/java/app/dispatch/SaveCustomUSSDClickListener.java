/*
 * Saves a new custom USSD entry when a dialog button is clicked. The listener holds the entered
 * name, steps, SIM number and type, and posts a kind-0 DispatchRunnable on the disk executor,
 * which inserts the row and reloads the activity's list.
 */
package app.dispatch;

import android.content.DialogInterface;

import app.data.AppExecutors;

import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;

public final class SaveCustomUSSDClickListener implements DialogInterface.OnClickListener {
    
    public final CustomUSSDActivity activity;
    public final String name;
    public final String steps;
    public final String simNumber;
    public final String type;

    
    public SaveCustomUSSDClickListener(CustomUSSDActivity activity, String name, String steps, String simNumber, String type) {
        this.activity = activity;
        this.name = name;
        this.steps = steps;
        this.simNumber = simNumber;
        this.type = type;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any dialog button given this listener starts the save.
        AppExecutors.getInstance().diskIO.execute(new DispatchRunnable(this, 0));
    }
    
}
