/*
 * Shows the layout for creating or editing a marketplace item and nothing more: no listeners are
 * attached and no data is loaded.
 */
package com.belvotia.ussd.activity.marketplace;

import android.os.Bundle;

import com.belvotia.ussd.R;

import base.ActivityHost;

public class CreateEditItemActivity extends ActivityHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_edit_item);
    }
}
