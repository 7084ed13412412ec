/*
 * Logs the outcome of a finished write whose result needs nothing else; kind picks the message, or
 * no message.
 */
package app.ui2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.belvotia.ussd.activity.MainActivity;

import app.log.AppLogger;
import app.log.CloudFunctions;
import app.log.UserWriteLog;

public final class SuccessListener implements OnSuccessListener {
    public final int kind;

    /**
     * kind is the only state, so one instance can serve any number of tasks of the same kind.
     */
    public SuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object documentReference) {
        // Only kind 0 expects a DocumentReference and logs its id. Every other kind expects a Void result.
        // Kinds 1 to 4 do nothing, 5 logs under CloudFunctions, and the rest log under
        // UserWriteLog.
        switch (kind){
            case 0:
                // Only this branch reads the result, taking the new document's id for the log
                // line.
                String documentId = ((DocumentReference) documentReference).getId();
                AppLogger.d(MainActivity.class, "DocumentSnapshot written with ID: " + documentId);
                break;
            case 1:
                // A task that yields Void delivers null, which this cast always accepts; any
                // non-null result would throw ClassCastException.
                Void ignored = (Void) documentReference;
                break;
            case 2:
                ignored = (Void) documentReference;
                break;
            case 3:
                ignored = (Void) documentReference;
                break;
            case 4:
                ignored = (Void) documentReference;
                break;
            case 5:
                ignored = (Void) documentReference;
                AppLogger.d(CloudFunctions.class, "Successfully updated server payment due date!");
                break;
            default:
                // Every kind above 5 and every negative kind lands here.
                ignored = (Void) documentReference;
                AppLogger.d(UserWriteLog.class, "user successfully written!");
                break;
        }
    }
}
