/*
 * Task failure listener whose kind code picks a fixed log message. Codes 0 to 2 and 7 log like,
 * unlike, document-add and payment-date errors, codes 3 through 6 return without logging, and
 * every other code logs a user-write error.
 */
package app.ui2;

import com.google.android.gms.tasks.OnFailureListener;
import com.belvotia.ussd.activity.MainActivity;

import app.log.AppLogger;
import app.log.CloudFunctions;
import app.log.UserWriteLog;

public final class LoggingFailureListener implements OnFailureListener {
    public final int kind;

    public LoggingFailureListener(int code) {
        this.kind = code;
    }

    private final void skipFailure(Exception ex) {}

    private final void dropFailure(Exception ex) {}

    private final void discardFailure(Exception ex) {}

    private final void suppressFailure(Exception ex) {}

    @Override
    public final void onFailure(Exception ex) {
        switch (kind) {
            case 0:
                // Codes 0 and 1 log fixed text and ignore ex. Code 2 appends only ex.getMessage(),
                // with no separator.
                AppLogger.logError(null, "failed to like post");
                return;
            case 1:
                AppLogger.logError(null, "Failed to delete like");
                return;
            case 2:
                AppLogger.logError(MainActivity.class, "Error adding document" + ex.getMessage());
                return;
            case 3:
            case 4:
            case 5:
            case 6:
                // These failures are ignored.
                return;
            case 7:
                // Here the exception is concatenated through its toString, so the log gets its
                // class name and message.
                AppLogger.logError(
                        CloudFunctions.class, "Error updating server payment due date" + ex
                );
                return;
            default:
                AppLogger.logError(
                        UserWriteLog.class, "Error writing user" + ex
                );
        }
    }
}
