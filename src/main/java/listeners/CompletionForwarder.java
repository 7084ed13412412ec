package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands a completed task on to another completion listener (kind 3: the fraud database read to
 * FraudReportsCallback).
 */
public final class CompletionForwarder implements OnCompleteListener {
    public final int kind;
    public final OnCompleteListener target;

    public CompletionForwarder(OnCompleteListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        target.onComplete(task);
    }
}
