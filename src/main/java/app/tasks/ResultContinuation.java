package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

/**
 * Continuation after a Cloud Function call (kinds 26, 27, 28): the next listener gets the
 * function's returned data (a map), or the call's exception.
 */
public final class ResultContinuation implements Continuation {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        return ((HttpsCallableResult) task.getResult()).getData();
    }
}
