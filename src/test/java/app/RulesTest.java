/*
 * Robolectric unit tests of rule code: network resolution from phone numbers, step building in
 * TransactionTemplates, the referral program's active window, and parsing of tip configs and
 * impression records. Each test runs a table of inputs with expected outcomes through one entry
 * point. The referral test writes process-wide Remote Config defaults and restores the earlier
 * value in a finally block.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.log.NetworkResolver;
import app.log.SetupException;
import app.log.TipParseException;
import app.log.TransactionType;
import app.log.UssdException;
import app.referral.ReferralProgramConfig;
import app.support.ConfigList;
import com.google.firebase.remoteconfig.RemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import templates.TransactionTemplates;
import tips.ImpressionRecord;
import tips.TipType;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void networksFollowThePrefixInEveryWrittenForm() {
        // The same prefix counts whatever the written form: a leading 0, 233 with spaces and
        // dashes, or +233. The number 2335712345 and null both resolve to UNKNOWN.
        String[][] cases = {{"0241234567", "MTN"}, {"233 59-123 4567", "MTN"}, {"+233501234567", "VODAFONE"},
                {"233271234567", "AIRTELTIGO"}, {"2335712345", "UNKNOWN"}, {null, "UNKNOWN"}};
        // The input number is the assertion message, so a failure names its case.
        for (String[] c : cases) assertEquals(c[0], c[1], NetworkResolver.resolveNetwork(ctx, c[0]));
    }

    @Test
    public void templatesFillPlaceholdersAndRefuseWhatIsMissing() throws Exception {
        TransactionTemplates t = new TransactionTemplates(ctx, "{\"MTN\":{\"Cash_In\":[\"*171#\",\"{phone}\",\"{amount}\"],"
                + "\"PAY_TO_MERCHANT\":[\"*171#\",\"{reference}\"]}}");
        // The null reference is accepted because the Cash_In steps contain no {reference}.
        assertArrayEquals(new String[] {"*171#", "0241234567", "50"}, t.buildSteps("MTN", TransactionType.Cash_In, "50", "0241234567", null));
        assertArrayEquals(new String[] {"*171#", "r1"}, t.buildSteps("MTN", TransactionType.PAY_TO_MERCHANT, "5", "024", "r1"));
        // Each row must throw. The rows are an unknown network, a type absent under MTN,
        // unparsable JSON (the constructor swallows the error and keeps no templates), and
        // PAY_TO_MERCHANT.
        Object[][] bad = {{t, "VODAFONE", TransactionType.Cash_In}, {t, "MTN", TransactionType.AIRTIME},
                {new TransactionTemplates(ctx, "{broken"), "MTN", TransactionType.Cash_In},
                {t, "MTN", TransactionType.PAY_TO_MERCHANT}};
        for (Object[] b : bad) {
            try {
                ((TransactionTemplates) b[0]).buildSteps((String) b[1], (TransactionType) b[2], "5", "024", "");
                fail();
            } catch (SetupException e) {
                assertTrue(b[2] != TransactionType.PAY_TO_MERCHANT);
            } catch (UssdException e) {
                assertEquals(TransactionType.PAY_TO_MERCHANT, b[2]);
            }
        }
    }

    @Test
    public void theReferralProgramIsActiveOnlyWhileRunningAndBeforeItsEnd() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Each row is the running flag, the end time in seconds, and the expected isActive.
        // Running but ended 5 s ago is inactive; stopped with an hour left is inactive; running
        // with a later end is active.
        Object[][] cases = {{true, now - 5, false}, {false, now + 3600, false}, {true, 2000000000L, true}};
        // The defaults are the process's: what the app had goes back afterwards, for the tests that follow.
        ConfigContainer.Builder saved = new ConfigContainer.Builder();
        saved.builderConfigsJson.put("referral_program_config", RemoteConfig.getInstance().getString("referral_program_config"));
        try {
            for (Object[] c : cases) {
                ConfigContainer.Builder builder = new ConfigContainer.Builder();
                builder.builderConfigsJson = new JSONObject().put("referral_program_config", new JSONObject().put("isProgramRunning", c[0])
                        .put("endTimestampGMT", c[1]).put("minimumTransactionsForReferredAgent", 5)
                        .put("cashPerReferralAsReferrer", 5).put("cashPerReferralAsReferredAgent", 5).toString());
                // Each case replaces the defaults cache before fromRemoteConfig reads the program
                // config again.
                RemoteConfig.getInstance().defaultConfigsCache.put(builder.build());
                assertEquals(c[2], ReferralProgramConfig.fromRemoteConfig().isActive());
            }
        } finally {
            RemoteConfig.getInstance().defaultConfigsCache.put(saved.build());
        }
    }

    @Test
    public void tipConfigAndHistoryDropOrRefuseUnknownPieces() throws Exception {
        // Entries are separated by commas, with type, a middle number and windowDays split by
        // bars. The empty entries and the unknown tip name are dropped, which leaves one config.
        ConfigList config = new ConfigList("SHARE_APP_WITH_FRIENDS|1|3,,NO_SUCH_TIP|0|2,");
        assertEquals(1, config.configs.size());
        assertEquals(TipType.SHARE_APP_WITH_FRIENDS, config.configs.get(0).type);
        assertEquals(3, config.configs.get(0).windowDays);
        assertEquals(TipType.VISIT_MARKETPLACE, ImpressionRecord.fromString("4|VISIT_MARKETPLACE").tipType);
        // An unknown tip name, or a first field that is not a number, must throw
        // TipParseException.
        for (String bad : new String[] {"4|NO_SUCH_TIP", "x|VISIT_MARKETPLACE"}) {
            try {
                ImpressionRecord.fromString(bad);
                fail(bad);
            } catch (TipParseException expected) {
            }
        }
    }
}
