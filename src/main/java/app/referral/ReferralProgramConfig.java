/*
 * Reads a JSON string from Firebase Remote Config under one key, parses five fields from it and
 * logs them, but keeps only the running flag and the end timestamp; isActive then checks that flag
 * and compares that timestamp, in seconds, with the current clock.
 */
package app.referral;

import com.google.firebase.remoteconfig.RemoteConfig;
import app.log.AppLogger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralProgramConfig {
	public final boolean programRunning;
	public final int endTimestamp;

	public ReferralProgramConfig(int endTimestamp, boolean programRunning) {
		this.programRunning = programRunning;
		this.endTimestamp = endTimestamp;
	}

    public static ReferralProgramConfig fromRemoteConfig() {
        boolean isRunning = false;
        int endTime = -1;
        // These three values are only parsed and logged; the returned object keeps none of them.
        int minimumTransactionsForReferredAgent = 0;
        int cashPerReferralAsReferrer = 0;
        int cashPerReferralAsReferredAgent = 0;

        String referralProgramConfigJson = RemoteConfig.getInstance().getString("referral_program_config");

        AppLogger.d(null, "referral program config string from remote config=".concat(referralProgramConfigJson));

        // Fields read before a parse error keep their values; the rest keep their defaults
        try {
            JSONObject configJson = new JSONObject(referralProgramConfigJson);
            // Each getter throws JSONException on a missing key or an unconvertible value, which
            // stops the remaining reads.
            isRunning = configJson.getBoolean("isProgramRunning");
            endTime = configJson.getInt("endTimestampGMT");
            minimumTransactionsForReferredAgent = configJson.getInt("minimumTransactionsForReferredAgent");
            cashPerReferralAsReferrer = configJson.getInt("cashPerReferralAsReferrer");
            cashPerReferralAsReferredAgent = configJson.getInt("cashPerReferralAsReferredAgent");
        } catch (JSONException e) {
            AppLogger.e(null, "Got error trying to read referral program config");
            AppLogger.e(null, e.getMessage());
        }

        AppLogger.d(null, "referral program config:" +
                " isRunning=" + isRunning +
                " endTime=" + endTime +
                " minimumTransactionsForReferredAgent=" + minimumTransactionsForReferredAgent +
                " cashPerReferralAsReferrer=" + cashPerReferralAsReferrer +
                " cashPerReferralAsReferredAgent=" + cashPerReferralAsReferredAgent);

        return new ReferralProgramConfig(endTime, isRunning);
    }

	public final boolean isActive() {
		// Milliseconds since the epoch divided by 1000 give whole seconds, the unit endTimestamp
		// is compared in.
		long currentTimeSecs = new Date().getTime() / 1000L;

		AppLogger.d(ReferralProgramConfig.class, "current time secs=" + currentTimeSecs + " end time=" + endTimestamp);

		// Both conditions must hold: with endTimestamp 1000, a current time of 999 is active but
		// 1000 is not.
		return programRunning && currentTimeSecs < endTimestamp;
	}
}
