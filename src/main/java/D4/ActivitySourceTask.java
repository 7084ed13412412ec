package D4;

import app.network.InternetCheck;
import app.payment.DeferredTask;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a start-up task of MainActivity. Kind 15: the internet check's answer (online) is
 * stored and the source gets the ShowPromptResult (DeferredTask).
 */
public final class ActivitySourceTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final TaskCompletionSource source;
    public boolean online;

    public ActivitySourceTask(int kind, Object activity, TaskCompletionSource source) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void run() {
        new DeferredTask(new InternetCheck(activity, source), online).run();
    }
}
