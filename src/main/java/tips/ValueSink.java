/*
 * Declares the output target that ViewUtilsBase.writeValue feeds, one abstract method per kind of
 * value written. It also holds static helpers for task completion, email-link credentials, layout
 * suppression and duration encoding, none of which use the sink methods. The only shared state is
 * tryHiddenSuppressLayout, which suppressLayoutCompat clears once.
 */
package tips;

import android.os.Build;
import android.view.ViewGroup;

import auth.EmailLinkCredential;

import runtime.checks.NullChecks;
import runtime.duration.TimeUnitKind;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.ByteString;

import runtime.ranges.LongSpan;
import runtime.ranges.LongSteps;

public abstract class ValueSink {
    public abstract void writeInt64(long value);
    public abstract void writeDouble(double value);
    public abstract void writeString(String value);
    public abstract void writeNull();
    public abstract void writeMessage(ByteString value);

    /**
     * Starts true; set false for good after the first NoSuchMethodError, so later calls below
     * Android Q skip the call.
     */
    public static boolean tryHiddenSuppressLayout = true;

    /**
     * Completes the task with result when isSuccess() is true, otherwise with the exception
     * ApiExceptionUtil.fromStatus builds from status.
     */
    public static void completeTask(
            Status status, Object result, TaskCompletionSource taskSource) {
        if (status.isSuccess()) {
            taskSource.setResult(result);
        } else {
            taskSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }


    public static EmailLinkCredential getCredentialWithLink(String email, String emailLink) {
        // Rejects the link before any credential is built; the credential gets the email and link,
        // with the other arguments null and false.
        if (!EmailLinkCredential.isSignInLink(emailLink)) {
            throw new IllegalArgumentException(
                    "Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink"
                            + "(String) to determine this before calling this function");
        }
        return new EmailLinkCredential(email, null, emailLink, null, false);
    }


    public static void suppressLayoutCompat(ViewGroup view, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.suppressLayout(suppress);
        } else if (tryHiddenSuppressLayout) {
            try {
                view.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                tryHiddenSuppressLayout = false;
            }
        }
    }

    /**
     * Packs a duration into a long whose low bit gives the unit, 0 for nanoseconds and 1 for
     * milliseconds. For example, 2 SECONDS becomes 2,000,000,000 ns, shifted to 4,000,000,000.
     */
    public static final long toDuration(int value, TimeUnitKind unit) {
        NullChecks.checkParam(unit, "unit");
        long result;
        // Units ordered at or before SECONDS in TimeUnitKind always take the nanosecond form,
        // since any int count of them still fits after the shift.
        if (unit.compareTo(TimeUnitKind.SECONDS) <= 0) {
            result = ViewUtilsBase.convertDuration(value, unit, TimeUnitKind.NANOSECONDS) << 1;
        } else {
            long longValue = value;
            TimeUnitKind nanosUnit = TimeUnitKind.NANOSECONDS;
            long maxNanosInUnit = ViewUtilsBase.convertDuration(4611686018426999999L, nanosUnit, unit);
            long lowerBound;
            LongSteps clampRange = new LongSpan(lowerBound = -maxNanosInUnit, maxNanosInUnit);
            // Inside the bound the nanosecond form is kept; outside it the value falls back to
            // milliseconds.
            if (lowerBound <= longValue && longValue <= clampRange.end) {
                result = ViewUtilsBase.convertDuration(longValue, unit, nanosUnit) << 1;
            } else {
                TimeUnitKind millisUnit = TimeUnitKind.MILLISECONDS;
                long millis = millisUnit.timeUnit.convert(longValue, unit.timeUnit);
                long bound = -4611686018427387903L;
                // Clamps millis to ±4611686018427387903 so the shift and the added bit stay within
                // long range.
                if (millis >= -4611686018427387903L) {
                    bound = 4611686018427387903L;
                    if (millis > 4611686018427387903L) {
                        millis = bound;
                    }
                } else {
                    millis = bound;
                }
                // The low bit set marks a value held in milliseconds
                result = (millis << 1) + 1L;
            }
        }
        return result;
    }
}
