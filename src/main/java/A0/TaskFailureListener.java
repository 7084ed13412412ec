package A0;

import app.ui2.Callback;

import android.content.Intent;

import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.mmaagActivity;

/**
 * Boom-menu entries of the main screen; kind 4 is "Join Agent Associations" and opens the
 * association screen.
 */
public final class TaskFailureListener implements Callback {
    public final int kind;
    public final MainActivity activity;

    public TaskFailureListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            default:
                activity.startActivity(new Intent(activity, mmaagActivity.class));
                return;
        }
    }
}
