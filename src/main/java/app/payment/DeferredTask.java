package app.payment;

import app.common.InternetStatusChecker;
import prompts.ShowPromptResult;
import app.log.AppLogger;
import app.network.InternetCheck;

import com.google.firebase.FirebaseApp;

import a5.e_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose kind picks the job: 0 finishes an InternetCheck, 1 works on an a5.c_2 target.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean online;

    public DeferredTask(InternetCheck target, boolean online) {
        this.kind = 0;
        this.target = target;
        this.online = online;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InternetCheck internetCheck = (InternetCheck) this.target;
                boolean isOnline = this.online;
                AppLogger.debug(InternetStatusChecker.class, "Internet check completed with status=".concat(String.valueOf(isOnline)));
                Object obj = internetCheck.context;
                // Only a successful check moves the last-online time forward.
                if (isOnline) {
                    Context appContext = ((Context) obj).getApplicationContext();
                    long now = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences.Editor editor = appContext.getSharedPreferences("MPrefs", 0).edit();
                    editor.putLong("LAST_ONLINE_DATE", now);
                    editor.commit();
                }
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                Context applicationContext = ((Context) obj).getApplicationContext();
                SimpleDateFormat simpleDateFormat = PaymentUtils.dateFormat;
                // If no online time was ever stored, the default 0 makes the gap span the whole
                // epoch, so offlineTooLong is true.
                long timeInMillis2 = timeInMillis - applicationContext.getSharedPreferences("MPrefs", 0).getLong("LAST_ONLINE_DATE", 0L);
                // More than seven days since the last successful check
                boolean offlineTooLong = true;
                // toDays truncates. A gap of 7 days 23 hours counts as 7 and is not too long,
                // while 8 days is.
                if (TimeUnit.MILLISECONDS.toDays(timeInMillis2) <= 7) {
                    offlineTooLong = false;
                }
                ShowPromptResult onlineStatus = new ShowPromptResult(offlineTooLong);
                ((TaskCompletionSource) internetCheck.taskSource).setResult(onlineStatus);
                return;
            }
            default: {
                a5.c_2 installations = (a5.c_2) this.target;
                boolean online = this.online;
                b5.b_2 entry;
                // Reads the entry under the class-wide lock and the lock from X0.d_2.g. The latter
                // may be null and is released in finally even if the read throws.
                synchronized (a5.c_2.m) {
                    FirebaseApp app = installations.a;
                    app.checkNotDeleted();
                    X0.d_2 lock = X0.d_2.g(app.applicationContext);
                    try {
                        entry = installations.c.D();
                    } finally {
                        if (lock != null) {
                            lock.I();
                        }
                    }
                }
                Exception exception;
                b5.b_2 updated;
                try {
                    int status = entry.b;
                    if (status != 5 && status != 3) {
                        // When not online, the entry is left alone unless installations.d.a
                        // accepts it.
                        if (!online && !installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    } else {
                        updated = installations.i(entry);
                    }
                } catch (e_2 e) {
                    installations.j(e);
                    return;
                }
                // f and m run with the new entry before its status is inspected.
                installations.f(updated);
                installations.m(entry, updated);
                if (updated.b == 4) {
                    installations.l(updated.a);
                }
                int newStatus = updated.b;
                // Status 5 is reported as e_2, and statuses 1 and 2 as IOException. Any other
                // status goes to k.
                if (newStatus == 5) {
                    exception = new e_2();
                } else {
                    if (newStatus != 2 && newStatus != 1) {
                        installations.k(updated);
                        return;
                    }
                    exception = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                installations.j(exception);
                return;
            }
        }
    }

    public DeferredTask(a5.c_2 target) {
        this.kind = 1;
        this.target = target;
        // Kind 1 always runs with online false, so the d.a check always applies.
        this.online = false;
    }
}
