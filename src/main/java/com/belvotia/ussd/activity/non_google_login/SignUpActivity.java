/*
 * Shows the sign-up form with an email field and two password fields. onCreate binds these fields,
 * the sign-up button and the progress bar, gets the Firebase Auth and Analytics instances, and
 * sends sign-up taps to a ClickRouter built with this activity and code 9. setLoading is the
 * single switch that locks all four inputs while work runs and unlocks them afterwards.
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

public class SignUpActivity
        extends ActivityHost
        
{
    
    //Firebase
    public FirebaseAnalytics analytics;
    
    public FirebaseAuth auth;
    
    
    
    //View
    public Button signUpButton;
    
    public EditText emailField, passwordField, confirmPasswordField;
    
    public LinearProgressIndicator progressIndicator;
    
    
    
    
    /**
     * True shows the bar and disables all three fields and the button; false hides the bar and
     * enables all four again. Because it touches every bound view, it must not run before onCreate
     * has bound them.
     */
    public final void setLoading(boolean isLoading)
    {
        if (isLoading)
        {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE frees the bar's layout space while it is idle.
            progressIndicator.setVisibility(View.GONE);
        }
        
        
        boolean state = (!isLoading);
        
        emailField.setEnabled(state);
        
        passwordField.setEnabled(state);
        
        confirmPasswordField.setEnabled(state);
        
        signUpButton.setEnabled(state);
        
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_signup);
        
        signUpButton = findViewById(R.id.signup);
        
        emailField = findViewById(R.id.email_field);
        
        passwordField = findViewById(R.id.password_field);
        
        confirmPasswordField = findViewById(R.id.confirm_password_field);
        
        progressIndicator = findViewById(R.id.progress_bar);
        
        
        // Both Firebase fields are set before the listener is attached, so they are not null once
        // a tap can arrive.
        auth = FirebaseAuth.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        
        // Code 9 selects the sign-up action inside ClickRouter; the password reset screen uses 8
        // with the same class.
        signUpButton.setOnClickListener(
                new ClickRouter(this, 9));
        
    }
}
