package app.log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how a background write ended. Kind 0 is the user record written again during the payment
 * check.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppLogger.d(PaymentChecker.class, "user written again");
        } else {
            AppLogger.e(PaymentChecker.class, "could not write the user again: " + task.getException());
        }
    }
}
