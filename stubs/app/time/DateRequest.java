// Stands in for com.google.firebase.Timestamp (the name DateRequest stays, the payment check reads it): a point in time as seconds and nanoseconds.
package app.time;

import java.util.Date;

public class DateRequest {
    public final long seconds;
    public final int nanos;

    public DateRequest(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanos = (int) Math.floorMod(millis, 1000L) * 1000000;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanos / 1000000);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateRequest && ((DateRequest) o).seconds == seconds && ((DateRequest) o).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanos + ")";
    }
}
