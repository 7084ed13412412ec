/*
 * Reads the document's four fields, stores them as a custom USSD through the activity's database,
 * logs it, and then hops back to the main thread with runOnUiThread so the toast is shown there.
 */
package app.dispatch;

import app.log.AppLogger;
import app.log.UiMessages;

import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;

import com.google.firebase.firestore.DocumentData;

/**
 * Background import of a predefined custom USSD (kind 0): the document's name, USSD_steps,
 * SIM_number and procedure_type are saved as a custom USSD of this phone.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final ImportPredefinedCustomUSSDActivity activity;
    public final DocumentData item;

    public DispatchTask(int kind, ImportPredefinedCustomUSSDActivity activity, DocumentData item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        String name = item.getString("name");
        // getLong("SIM_number").intValue() narrows the stored long to the int that
        // insertCustomUssd takes.
        activity.database.getCustomUssdDao().insertCustomUssd(name, item.getString("USSD_steps"), item.getLong("SIM_number").intValue(), item.getString("procedure_type"));
        AppLogger.debug(DispatchTask.class, "Predefined custom USSD imported: " + name);
        // name is effectively final, so the anonymous Runnable can capture it for the message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiMessages.showMessage(activity, name + " imported to your custom USSDs.");
            }
        });
    }
}
