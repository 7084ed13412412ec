/*
 * Keeps the single Application object in a static field for global access.
 */
package com.belvotia.ussd;

import android.app.Application;

public class MBanqerApplication extends Application {

    public static MBanqerApplication instance;

    public MBanqerApplication() {
        instance = this;
    }

}
