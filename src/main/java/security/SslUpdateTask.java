/*
 * Installs the security provider off the main thread and reports the outcome. doInBackground turns
 * the install into a code, 0 on success or the exception's error code on failure. onPostExecute
 * runs on the main thread and asks the availability helper to resolve any non-zero code. Either
 * way, FunctionsClient.providerInstalled is given a null result afterwards.
 */
package security;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import functions.FunctionsClient;

import providers.ProviderInstallListener;

import services.RepairableServicesException;
import services.ServicesNotAvailableException;

public final class SslUpdateTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final ProviderInstallListener listener;

    public SslUpdateTask(Context context, ProviderInstallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onPostExecute(Integer result) {
        if (result == 0) {
            FunctionsClient.providerInstalled.setResult(null);
        } else {
            SslProviderInstaller.apiAvailability.resolveError(result, this.context, "pi");
            Log.d("FirebaseFunctions", "Failed to update ssl context");
            FunctionsClient.providerInstalled.setResult(null);
        }
    }

    @Override
    public final Integer doInBackground(Void... params) {
        int resultCode;
        try {
            SslProviderInstaller.install(this.context);
            resultCode = 0;
        } catch (RepairableServicesException e) {
            resultCode = e.errorCode;
        } catch (ServicesNotAvailableException e) {
            resultCode = e.errorCode;
        }

        return resultCode;
    }
}
