package com.belvotia.ussd.activity.agent_ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.belvotia.ussd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PDF itself needs native graphics (PdfDocument), which these tests do not run. */
@RunWith(RobolectricTestRunner.class)
public class PrintQRPageActivityTest {

    @Test
    public void saveAsksForBothStoragePermissionsBeforeWritingAnything() {
        PrintQRPageActivity activity = Robolectric.buildActivity(PrintQRPageActivity.class).setup().get();
        activity.findViewById(R.id.saveButton).performClick();
        assertArrayEquals(PrintQRPageActivity.storagePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(activity.qrBitmap);
    }
}
