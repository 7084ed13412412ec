/*
 * Hosts the developer preference screen. On first creation it puts a SettingsFragment into the
 * settings container. It shows the action bar's up arrow when an action bar exists.
 */
package com.belvotia.ussd.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import com.belvotia.ussd.R;

import androidx.appcompat.app.ActionBar;
import base.ActivityHost;

public class DeveloperSettingsActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_settings);
        // Only on first creation; after a recreate the fragment manager restores the fragment, and
        // replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment(), null);
            transaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        // Inflates the developer preferences and installs them as the shown screen
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.developer_preferences, rootKey);
        }
    }

}
