package app.log;

import com.belvotia.ussd.MBanqerApplication;

/** The application, for code that has no context of its own. */
public final class AppContextHolder {
    public static MBanqerApplication getInstance() {
        return MBanqerApplication.instance;
    }
}
