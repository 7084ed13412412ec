/*
 * Shows a one-field password reset screen. onCreate binds the email field, the reset button and
 * the progress bar, gets the Firebase Auth and Analytics instances, and sends reset-button taps to
 * a ClickRouter built with this activity and code 8. setLoading locks the field and button while
 * work runs and unlocks them afterwards; it uses the bound views, so it needs onCreate to have run
 * first.
 */
package com.belvotia.ussd.activity.non_google_login;

import app.ussd.handlers.ClickRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class PasswordResetActivity
        extends ActivityHost
        
{
    
    //Firebase
    public FirebaseAnalytics analytics;
    
    public FirebaseAuth auth;
    
    
    
    //View
    public Button resetButton;
    
    public EditText emailField;
    
    public LinearProgressIndicator progressIndicator;
    
    
    public static final int DEFAULT_STATE = 0;
    
    
    
    /**
     * True shows the bar and disables the email field and the reset button, so the button cannot
     * be tapped again while loading; false hides the bar and enables both again.
     */
    public final void setLoading(boolean isLoading)
    {
        if (isLoading)
        {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            progressIndicator.setVisibility(View.GONE);
        }
        
        
        boolean state = (!isLoading);
        
        emailField.setEnabled(state);
        
        resetButton.setEnabled(state);
        
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_password_reset);
        
        resetButton = findViewById(R.id.reset);
        
        emailField = findViewById(R.id.email_field);
        
        progressIndicator = findViewById(R.id.progress_bar);
        
        
        // The Firebase fields are set before the listener is attached, so they are not null when a
        // tap is handled.
        auth = FirebaseAuth.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        
        // ClickRouter picks its action by code: this screen passes 8 and the sign-up screen passes
        // 9 to the same class.
        resetButton.setOnClickListener(
                new ClickRouter(this, 8));
        
    }
    
    
    
    
}
