/*
 * Shows the login screen with the action bar hidden and wires two taps to LoginClickListener,
 * which tells them apart only by its int code: 0 for the login button and 1 for the help line. A
 * result launcher built when the activity is constructed hands the result of any activity it
 * starts to LoginResultCallback.
 */
package com.belvotia.ussd.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.res.ResourcesCompat;

import androidx.activity.result.ActivityResultLauncher;
import app.ui2.LoginClickListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.ussd.R;

import base.ActivityHost;

import callbacks.LoginResultCallback;

public class LoginActivity extends ActivityHost {
    public static final int FLAG_NONE = 0;

    public TextView helpTextView;
    /**
     * registerForActivityResult has to be called before the activity reaches the started state, so
     * it runs in the field initializer rather than inside onCreate.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LoginResultCallback(LoginActivity.this, 4));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();

        final Button btnLogin = findViewById(R.id.btn_enter);
        btnLogin.setOnClickListener(new LoginClickListener(LoginActivity.this, FLAG_NONE));

        helpTextView = findViewById(R.id.text_help);
        SpannableString spannedText= new SpannableString("If you are experiencing issues with your login,\nclick here to Whatsapp customer service.");
        // Index 48 is the first character after the newline (47 characters of the first line plus
        // the newline), and the end index 87 stops one short of the 88-character length. Only
        // "click here to Whatsapp customer service" is underlined and colored, and the final
        // period is not.
        spannedText.setSpan(new UnderlineSpan(),48,87,FLAG_NONE);
        Resources resources = getResources();
        int linkColor = ResourcesCompat.getColor(resources, R.color.teal_700, null);
        spannedText.setSpan(new ForegroundColorSpan(linkColor),48, 87, FLAG_NONE);
        helpTextView.setText(spannedText);
        // The listener is on the whole TextView, so a tap anywhere in the text triggers it, not
        // just a tap on the styled span.
        helpTextView.setOnClickListener(new LoginClickListener(LoginActivity.this, 1));

    }
}
