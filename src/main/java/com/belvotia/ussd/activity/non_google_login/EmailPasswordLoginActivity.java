/*
 * Shows the email and password sign-in screen. onCreate binds the two input fields, the sign-in
 * button, two text links and the progress bar into public fields, and gets the Firebase Auth and
 * Analytics instances. Taps on the sign-in button, the sign-up text and the forgot-password text
 * each go to a LoginClickListener built with this activity and the codes 0, 1 and 2, so that
 * listener tells the three apart by code. setLoading locks the form while work runs and unlocks it
 * afterwards, and needs onCreate to have bound the views first.
 */
package com.belvotia.ussd.activity.non_google_login;

import app.callbacks.LoginClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class EmailPasswordLoginActivity
        extends ActivityHost
        
{
    
    //Firebase
    public FirebaseAnalytics analytics;
    
    public FirebaseAuth auth;
    
    
    
    //View
    public TextView forgotPasswordText, signUpText;
    
    public Button loginButton;
    
    public EditText emailField, passwordField;
    
    public LinearProgressIndicator progressIndicator;
    
    
    /**
     * Code given to the sign-in button's listener; the sign-up and forgot-password listeners get
     * the literals 1 and 2 instead.
     */
    public static final int DEFAULT_STATE = 0;
    
    
    
    /**
     * True shows the bar and disables both fields and the sign-in button; false hides the bar and
     * enables them again. The sign-up and forgot-password texts stay clickable either way.
     */
    public final void setLoading(boolean isLoading)
    {
        if (isLoading)
        {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the bar gives up its layout space while idle.
            progressIndicator.setVisibility(View.GONE);
        }
        
        
        boolean state = (!isLoading);
        
        emailField.setEnabled(state);
        
        passwordField.setEnabled(state);
        
        loginButton.setEnabled(state);
        
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_email_password_login);
        
        loginButton = findViewById(R.id.signin);
        
        emailField = findViewById(R.id.email_field);
        
        passwordField = findViewById(R.id.password_field);
        
        signUpText = findViewById(R.id.signup_textview);
        
        forgotPasswordText = findViewById(R.id.forgot_pass);
        
        progressIndicator = findViewById(R.id.progress_bar);
        
        
        // Both Firebase fields are set before the listeners below are attached, so neither is null
        // by the time any tap can be handled.
        auth = FirebaseAuth.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        
        loginButton.setOnClickListener(new LoginClickListener(this, DEFAULT_STATE));
        signUpText.setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordText.setOnClickListener(new LoginClickListener(this, 2));
        
        
    }
}
