/*
 * Shows two amount buttons, each wired to an AmountClickListener that receives this activity and a
 * selector.
 */
package com.belvotia.ussd.activity;

import ui.AmountClickListener;

import android.os.Bundle;
import android.widget.Button;

import com.belvotia.ussd.R;

import base.ActivityHost;

public class mmaagActivity extends ActivityHost {

    public Button secondButton, firstButton;
    public static final int SELECTED_INDEX=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmaag);
        firstButton = findViewById(R.id.firstAmountButton);
        secondButton = findViewById(R.id.secondAmountButton);
        // Selectors are SELECTED_INDEX and SELECTED_INDEX + 1, so 0 for the first button and 1 for
        // the second.
        firstButton.setOnClickListener(new AmountClickListener(this,SELECTED_INDEX));
        secondButton.setOnClickListener(new AmountClickListener(this,SELECTED_INDEX+1));
    }

}
