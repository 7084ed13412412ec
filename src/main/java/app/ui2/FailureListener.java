/*
 * Reacts to a failed task in one of two ways, fixed by the constructor that built it: the
 * MainActivity form hides the progress indicator and reports a failed module update, and the
 * two-string form writes a warning to Logcat.
 */
package app.ui2;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvotia.ussd.activity.MainActivity;

import app.log.AppLogger;
import app.log.UiMessages;

public final class FailureListener implements OnFailureListener {

    public final int kind;

    public final Object host;
    public final Object payload;

    public FailureListener(MainActivity activity, LinearProgressIndicator dialog){
        kind=0;
        host=activity;
        payload=dialog;
    }

    /**
     * The tag goes into payload and the message into host; onFailure reads them back in that order
     * for Log.w.
     */
    public FailureListener(String tag,String message){
        kind=1;
        payload=tag;
        host=message;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind){
            case 0:
                ((LinearProgressIndicator) payload).setVisibility(View.GONE);

                UiMessages.show(((MainActivity)host).getApplicationContext(), "Failed to update modules. Pls check internet and try again.");
                AppLogger.d(MainActivity.class, "remote config fetch completed: FAILURE");
                break;
            default:

                Log.w(((String) payload), ((String) host), e);
        }

    }
}
