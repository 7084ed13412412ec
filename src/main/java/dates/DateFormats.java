package dates;

import android.icu.text.SimpleDateFormat;
import java.util.Locale;
import android.icu.util.TimeZone;

/** The date and time format of the timestamps the screens show. */
public final class DateFormats {
    public static SimpleDateFormat newFormat(Locale locale) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", locale);
    }

    public static TimeZone timeZone() {
        return TimeZone.getDefault();
    }
}
