/*
 * Shows the payment-callback layout and routes its single proceed button to ClickHandler with code
 * 4, which this activity does not otherwise use.
 */
package com.belvotia.ussd.activity;

import app.ui.ClickHandler;

import android.os.Bundle;
import android.widget.Button;

import com.belvotia.ussd.R;

import base.ActivityHost;

public class MomagActivity extends ActivityHost {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_callback);

        final Button button = findViewById(R.id.btn_proceed);
        button.setOnClickListener(new ClickHandler(MomagActivity.this, 4));

    }
}
