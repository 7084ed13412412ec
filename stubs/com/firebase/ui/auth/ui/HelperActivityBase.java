// Stands in for FirebaseUI's HelperActivityBase: createBaseIntent(), getAuthUI(), and finish(data, resultCode) in the callers' argument order.
package com.firebase.ui.auth.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.FirebaseApp;

public class HelperActivityBase extends AppCompatActivity {
    public static Intent createBaseIntent(Context context, Class<?> activity, FlowParameters flowParams) {
        // The library stores all FlowParameters; this keeps only the app name.
        return new Intent(context, activity).putExtra("extra_app_name", flowParams.appName);
    }

    public void finish(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }

    public AuthUI getAuthUI() {
        return AuthUI.getInstance(FirebaseApp.getInstance());
    }
}
