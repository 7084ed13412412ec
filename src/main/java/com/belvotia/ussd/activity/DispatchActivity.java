/*
 * Runs startup setup in a fixed order: optional Firestore and Functions emulator hosts from
 * developer preferences, then the Remote Config fetch interval, then Remote Config defaults parsed
 * from an XML resource, and only then the sign-in check that picks a route. A signed-in user goes
 * to MainActivity, with any launch extras copied. Done and skip on the intro both write
 * IS_FIRST_RUN false to the MPrefs file and open LoginActivity. Because routing comes last, all
 * the Firebase setup runs even when this screen finishes at once.
 */
package com.belvotia.ussd.activity;

import functions.FunctionsClient;

import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.SetConfigSettingsCall;

import com.google.firebase.concurrent.DirectExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroCustomLayoutFragment;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.MBanqerApplication;
import com.belvotia.ussd.R;

import app.log.AppLogger;

import com.google.firebase.emulators.EmulatedServiceSettings;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.remoteconfig.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetDefaultsContinuation;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

/**
 * Launch screen. It configures Firebase, sends a signed-in user straight to
 * MainActivity, and shows the intro slides to everyone else.
 */
public class DispatchActivity extends AppIntro2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Emulator hosts are used only when the developer setting is on. IP and ports fall back to
        // the defaults shown when unset. They can be set only before the Firestore client exists,
        // so a later launch in the same process keeps the hosts the first one set.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("developer_setting_use_local_emulators", false) && firestore.clientProvider.client == null) {
            AppLogger.d(DispatchActivity.class, "configuring emulators");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String ip = preferences.getString("developer_setting_firebase_emulator_ip_address", "192.168.100.4");
            // Ports are stored as strings, so a non-numeric value such as "80a" makes
            // Integer.valueOf throw NumberFormatException.
            int port = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString("developer_setting_firebase_emulator_firestore_port", "8080"));
            // The emulator can only be set before the Firestore client exists
            synchronized (firestore.clientProvider) {
                // The check is repeated inside the lock because another thread may have built the
                // client after the outer check; in that case this throws instead of changing
                // hosts.
                if (firestore.clientProvider.client != null) {
                    throw new IllegalStateException("Cannot call useEmulator() after instance has already been initialized.");
                }
                EmulatedServiceSettings emulatorSettings = firestore.emulatorSettings = new EmulatedServiceSettings(ip, port);
                // The emulator host is merged into the current settings before the new settings
                // below are applied.
                firestore.settings = FirebaseFirestore.mergeEmulatorSettings(firestore.settings, emulatorSettings);
            }
            FirebaseFirestoreSettings.Builder firestoreSettingsBuilder = new FirebaseFirestoreSettings.Builder();
            // SSL is turned off because the local emulator speaks plain HTTP.
            firestoreSettingsBuilder.sslEnabled = false;
            firestore.setFirestoreSettings(firestoreSettingsBuilder.build());

            FunctionsClient functions = FunctionsClient.getInstance();
            // Functions uses the same IP preference but has its own port key, default 5001. Only
            // its emulatorSettings field is set.
            ip = PreferenceManager.getDefaultSharedPreferences(this).getString("developer_setting_firebase_emulator_ip_address", "192.168.100.4");
            port = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString("developer_setting_firebase_emulator_functions_port", "5001"));
            functions.emulatorSettings = new EmulatedServiceSettings(ip, port);
        }


        RemoteConfig config = RemoteConfig.getInstance();
        // This object only carries the interval: it starts at the library default and is
        // overwritten below by cacheExpiration.
        FirebaseRemoteConfigSettings remoteConfigBuilder = new FirebaseRemoteConfigSettings();
        remoteConfigBuilder.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        long cacheExpiration = 3600; // 1 hour in seconds.

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MBanqerApplication.instance);
        // With this developer setting on, the interval drops to 1 second, so fetches are not held
        // back by the hour-long wait.
        if (preferences.getBoolean("developer_setting_remote_config_fetch_interval_secs", false)) {
            cacheExpiration = 1;
        }

        // cacheExpiration can only be 3600 or 1 here, so this guard does not fire.
        if (cacheExpiration < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + cacheExpiration + " is an invalid argument");
        }
        remoteConfigBuilder.minimumFetchIntervalInSeconds = cacheExpiration;
        // The interval is copied into a second settings object, and that object is the one
        // applied. Tasks.call runs SetConfigSettingsCall in mode 4 on the config's executor, and
        // onCreate does not wait for it.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings();
        remoteConfigSettings.minimumFetchIntervalInSeconds = remoteConfigBuilder.minimumFetchIntervalInSeconds;
        Tasks.call(config.executor, new SetConfigSettingsCall(4, config, remoteConfigSettings));

        // Remote config defaults are read from an XML resource
        HashMap<String, Object> defaults = new HashMap<>();
        // tag holds the name of the element whose text is being read; key and value collect the
        // text of the current entry.
        XmlResourceParser parser = null;
        String tag = null;
        String value = null;
        String key = null;
        Context appContext = config.context;

        try {
            Resources resources = appContext.getResources();
            // With no resources, only an error is logged; defaults stays empty, and an empty
            // defaults container is still built and stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                parser = resources.getXml(R.xml.firebase_remote_config);

                // The loop reads until the end of the document.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType != XmlPullParser.START_TAG) {
                        if (eventType != XmlPullParser.END_TAG) {
                            // Text is read only while tag is set; text after a closing tag is
                            // ignored because every end tag resets tag to null.
                            if (eventType == XmlPullParser.TEXT && tag != null) {
                                byte tagIndex = -1;
                                // Each hashCode case is followed by an equals check, so only the
                                // exact tags key and value set tagIndex. Text under any other tag
                                // keeps -1, logs a warning and is dropped.
                                switch (tag.hashCode()) {
                                    case 106079:
                                        if (tag.equals("key")) {
                                            tagIndex = 0;
                                        }
                                        break;
                                    case 111972721:
                                        if (tag.equals("value")) {
                                            tagIndex = 1;
                                        }
                                }

                                switch (tagIndex) {
                                    case 0:
                                        key = parser.getText();
                                        break;
                                    case 1:
                                        value = parser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        } else {
                            // A closing entry stores the pair only when both parts were seen. For
                            // example, an entry with a key but no value logs a warning and adds
                            // nothing, and a repeated key overwrites the earlier value. Clearing
                            // both parts afterwards keeps an incomplete entry from borrowing from
                            // the next one.
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                key = null;
                                value = null;
                            }

                            tag = null;
                        }
                    } else {
                        tag = parser.getName();
                    }
                }

            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error logs and keeps the entries read so far; the finally block closes the
            // parser either way.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        ConfigContainer defaultsConfig;
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // Every default is stored as a String, since the parser collects only text.
            defaultsBuilder.builderConfigsJson = new JSONObject(defaults);
            defaultsConfig = defaultsBuilder.build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // On failure defaultsConfig is null and nothing is stored; the result of
            // Tasks.forResult is discarded.
            Tasks.forResult(null);
            defaultsConfig = null;
        }

        if (defaultsConfig != null) {
            // The put completes asynchronously. Through DirectExecutor, SetDefaultsContinuation in
            // mode 26 runs on whichever thread completes it, and onCreate does not wait for it.
            config.defaultConfigsCache.put(defaultsConfig).onSuccessTask(DirectExecutor.INSTANCE, new SetDefaultsContinuation(26));
        }

        FirebaseAuth auth = FirebaseAuth.getInstance();

        if (auth.getCurrentUser() != null) {
            Bundle extras = null;
            // Both branches open MainActivity; only this one copies the launch extras into it.
            if (this.getIntent().getExtras() != null) {
                extras = this.getIntent().getExtras();
                Intent mainIntent = new Intent(this, MainActivity.class);
                if (extras != null) {
                    mainIntent.putExtras(extras);
                }
                startActivity(mainIntent);
            } else {
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
            }
            // Finishing removes this screen, so Back from MainActivity does not return here.
            finish();
        } else {
            // Without a signed-in user, the three intro slides are shown instead.
            setImmersiveMode();

            // Slides are added in this order and shown in this order.
            addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.activity_intro_0));
            addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.activity_intro_1));
            addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.activity_intro_2));
        }
    }

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // commit writes synchronously, so the flag is stored before LoginActivity opens. MPrefs is
        // a separate file from the default preferences read in onCreate.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("IS_FIRST_RUN", false);
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping the intro also marks the first run over and routes to login, the same as done.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("IS_FIRST_RUN", false);
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
