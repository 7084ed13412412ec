package com.belvotia.ussd.activity;

import P2.D0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.belvotia.ussd.R;

import g.a_2;
import base.ActivityHost;

import t0.n_2;
import t0.r;

public class DeveloperSettingsActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_settings);
        // The fragment is added only on the first create. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.f(R.id.settings, new SettingsFragment(), null);
            transaction.i(false);
        }
        a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }
    }

    public static class SettingsFragment extends n_2 {

        // Inflates the developer preferences and installs them as the shown screen
        @Override
        public final void n(String rootKey) {
            // The manager is set during super.onCreate. Calling this earlier fails fast instead of
            // failing with a null pointer later.
            D0_2 preferenceManager = this.b;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = getContext();
            // The flag c is true only while the XML is inflated and attached. Any pending editor
            // in f is applied before the flag is cleared.
            preferenceManager.c = true;
            r inflater = new r(context, preferenceManager);
            XmlResourceParser xml = context.getResources().getXml(R.xml.developer_preferences);
            PreferenceGroup group;
            try {
                group = inflater.c(xml);
            } finally {
                xml.close();
            }
            // The cast assumes the root element of developer_preferences is a PreferenceScreen.
            PreferenceScreen root = (PreferenceScreen) group;
            Preference preference = root;
            preference.j(preferenceManager);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.f;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.c = false;
            // With a rootKey, that nested screen is shown instead of the root. The key must name a
            // PreferenceScreen, otherwise this throws.
            if (rootKey != null) {
                preference = root.y(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(v0.a_2.i("Preference object with key ", rootKey,
                            " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen screen = (PreferenceScreen) preference;
            D0_2 manager = this.b;
            PreferenceGroup current = (PreferenceScreen) manager.g;
            // The screen is swapped only when it differs from the current one, and the old screen
            // is detached first.
            if (screen != current) {
                if (current != null) {
                    current.m();
                }
                manager.g = screen;
                if (screen != null) {
                    d = true;
                    if (e) {
                        Handler handler = this.i;
                        // The hasMessages check keeps repeated calls from queuing more than one
                        // pending message 1.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
        }
    }

}
