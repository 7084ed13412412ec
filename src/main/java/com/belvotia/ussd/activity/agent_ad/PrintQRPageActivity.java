/*
 * Sets up a page with a QR layout and a save button whose clicks go to ClickRouter with selector
 * 2. It also registers a multiple-permission request whose result goes to
 * StoragePermissionCallback with selector 6.
 */
package com.belvotia.ussd.activity.agent_ad;

import results.StoragePermissionCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ussd.handlers.ClickRouter;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvotia.ussd.R;

import androidx.activity.result.ActivityResultLauncher;

import base.ActivityHost;

public class PrintQRPageActivity extends ActivityHost {

    /**
     * Static array of the two external-storage permissions, in the form RequestMultiplePermissions
     * takes as input.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public ConstraintLayout qrLayout;
    public Bitmap qrBitmap;
    public Button saveButton;
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_qr_page);

        saveButton = findViewById(R.id.saveButton);
        qrLayout = findViewById(R.id.qrLayout);
        ImageView qrImageView = findViewById(R.id.qrImageView);

        saveButton.setOnClickListener(new ClickRouter(PrintQRPageActivity.this,2));

        // Registration happens in onCreate because AndroidX requires registerForActivityResult to
        // be called before the activity is started; the callback receives a map from each
        // permission to its granted flag.
        permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),new StoragePermissionCallback(this,6));

    }

}
