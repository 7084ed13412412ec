/*
 * Runs one of two deferred jobs on whatever thread executes it, picked by kind. Kind 0 stores the
 * current time in MPrefs when the InternetCheck found the device online. It then completes the
 * check's TaskCompletionSource with a ShowPromptResult that is true when more than seven whole
 * days have passed since the stored LAST_ONLINE_DATE. Kind 1 reads the persisted installation
 * entry under both locks, then registers it or fetches a new auth token from the server. It saves
 * and announces the new entry, and reports the resulting status to the installation's listeners or
 * as an exception.
 */
package app.payment;

import app.common.InternetStatusChecker;
import prompts.ShowPromptResult;
import app.log.AppLogger;
import app.network.InternetCheck;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.CrossProcessLock;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose kind picks the job: 0 finishes an InternetCheck, 1 works on a
 * FirebaseInstallations target.
 */
public final class DeferredTask implements Runnable {
    /**
     * Set by the constructor: 0 for the InternetCheck form, 1 for the FirebaseInstallations form;
     * run() treats any value other than 0 like 1.
     */
    public final int kind;
    public final Object target;
    public final boolean online;

    /**
     * Kind 0: online is logged as the check's status and decides whether LAST_ONLINE_DATE is
     * refreshed.
     */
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
                // Storing the time before it is read back makes an online check give a difference
                // near zero, and so a false result.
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
                // With no stored date the default 0 makes the difference the whole epoch time, so
                // a device never recorded online counts as offline too long.
                long timeInMillis2 = timeInMillis - applicationContext.getSharedPreferences("MPrefs", 0).getLong("LAST_ONLINE_DATE", 0L);
                // More than seven days since the last successful check
                boolean offlineTooLong = true;
                // toDays truncates: 7 days 23 hours gives 7 and false, 8 days gives 8 and true.
                if (TimeUnit.MILLISECONDS.toDays(timeInMillis2) <= 7) {
                    offlineTooLong = false;
                }
                ShowPromptResult onlineStatus = new ShowPromptResult(offlineTooLong);
                ((TaskCompletionSource) internetCheck.taskSource).setResult(onlineStatus);
                return;
            }
            default: {
                FirebaseInstallations installations = (FirebaseInstallations) this.target;
                boolean online = this.online;
                PersistedInstallationEntry entry;
                // Reads the entry under the class-wide lock and the lock from CrossProcessLock.acquire.
                // The latter may be null and is released in finally even if the read throws.
                synchronized (FirebaseInstallations.lockGenerateFid) {
                    FirebaseApp app = installations.firebaseApp;
                    // checkNotDeleted throws if the app was deleted, before the cross-process lock
                    // is taken.
                    app.checkNotDeleted();
                    CrossProcessLock lock = CrossProcessLock.acquire(app.applicationContext);
                    try {
                        entry = installations.persistedInstallation.readPersistedInstallationEntryValue();
                    } finally {
                        if (lock != null) {
                            lock.releaseAndClose();
                        }
                    }
                }
                Exception exception;
                PersistedInstallationEntry updated;
                try {
                    // entry was assigned inside the synchronized block and is used only after both
                    // locks are released.
                    int status = entry.registrationStatus;
                    // Status 5 or 3 sends the entry to registerFidWithServer; every other status
                    // refreshes the auth token instead.
                    if (status != 5 && status != 3) {
                        // When not online, the entry is left alone unless
                        // installations.utils.isAuthTokenExpired accepts it.
                        if (!online && !installations.utils.isAuthTokenExpired(entry)) {
                            return;
                        }
                        updated = installations.fetchAuthTokenFromServer(entry);
                    } else {
                        updated = installations.registerFidWithServer(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.triggerOnException(e);
                    return;
                }
                // insertOrUpdatePrefs and updateFidListener run with the new entry before its status
                // is inspected.
                installations.insertOrUpdatePrefs(updated);
                installations.updateFidListener(entry, updated);
                // Only status 4 stores the installation ID through updateCacheFid.
                if (updated.registrationStatus == 4) {
                    installations.updateCacheFid(updated.firebaseInstallationId);
                }
                int newStatus = updated.registrationStatus;
                // Status 5 is reported as FirebaseInstallationsException, and statuses 1 and 2 as
                // IOException. Any other status goes to triggerOnStateReached.
                if (newStatus == 5) {
                    exception = new FirebaseInstallationsException();
                } else {
                    if (newStatus != 2 && newStatus != 1) {
                        installations.triggerOnStateReached(updated);
                        return;
                    }
                    exception = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                installations.triggerOnException(exception);
                return;
            }
        }
    }

    public DeferredTask(FirebaseInstallations target) {
        this.kind = 1;
        this.target = target;
        // Kind 1 always runs with online false, so the isAuthTokenExpired check always applies.
        this.online = false;
    }
}
