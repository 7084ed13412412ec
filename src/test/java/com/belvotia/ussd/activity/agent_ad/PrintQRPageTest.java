/*
 * Checks that saving the QR page, with storage permission already granted, writes a PDF into
 * public Documents and opens it with a view intent through a content URI. Native graphics mode
 * lets Bitmap and Canvas really draw. ShadowPdf replaces PdfDocument, so the activity's drawing
 * lands on a bitmap that writeTo serialises as a one-page, one-image PDF.
 */
package com.belvotia.ussd.activity.agent_ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;

import com.belvotia.ussd.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** The QR page's save once storage is granted. Robolectric has no PdfDocument (its natives return 0), so ShadowPdf stands in for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintQRPageTest.ShadowPdf.class)
public class PrintQRPageTest {

    @Test
    public void saveWritesTheQrPagePdfAndOpensItThroughTheFileProvider() throws Exception {
        // On a device Documents lies under the external storage root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granting both permissions up front takes Save past the permission request that
        // AgentAdsTest checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PrintQRPageActivity.storagePermissions);
        // visible() attaches the activity's window, as on a shown screen, before Save is pressed.
        PrintQRPageActivity activity = Robolectric.buildActivity(PrintQRPageActivity.class).setup().visible().get();
        activity.findViewById(R.id.saveButton).performClick();

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "QRPage.pdf");
        // More than 100 bytes rules out an empty or header-only file, and the first four bytes
        // must be the PDF signature.
        assertTrue(pdf.length() > 100);
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(pdf)) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals("%PDF".getBytes("US-ASCII"), head);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The expected URI has the provider authority, then the external root name, then
        // Documents/QRPage.pdf.
        assertEquals(Uri.parse("content://com.belvotia.ussd.provider/external/Documents/QRPage.pdf"), view.getData());
    }

    /** Stands in for android.graphics.pdf.PdfDocument: each page is a bitmap, written out as a one-image PDF page. */
    @Implements(PdfDocument.class)
    public static class ShadowPdf {
        /**
         * Holds only the latest page, because each startPage replaces it; writeTo therefore emits
         * a single page.
         */
        private Bitmap page;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            // ARGB_8888 gives 8 bits per channel, which matches the 8-bit RGB samples that writeTo
            // emits.
            page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            // Page's constructor is not public, so reflection builds a Page around a Canvas on the
            // bitmap. Whatever the activity draws on that canvas ends up in the bitmap.
            Constructor<PdfDocument.Page> c = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            c.setAccessible(true);
            return c.newInstance(new Canvas(page), info);
        }

        /**
         * Has nothing to flush, since drawing already went straight into the bitmap.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page p) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            int w = page.getWidth(), h = page.getHeight();
            int[] px = new int[w * h];
            // Reads the pixels row by row with stride w, top row first, which is the sample order
            // a PDF image expects.
            page.getPixels(px, 0, w, 0, 0, w, h);
            ByteArrayOutputStream img = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(img)) {
                for (int p : px) {
                    // write(int) keeps only the low 8 bits, so shifts of 16, 8 and 0 emit red,
                    // green and blue, and alpha is dropped. For example, 0xFF336699 yields 0x33,
                    // 0x66, 0x99.
                    z.write(p >> 16);
                    z.write(p >> 8);
                    z.write(p);
                }
            }
            // The content stream scales the unit image square to w by h at the origin. For a
            // 595x842 page the matrix is "595 0 0 842 0 0".
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /I Do Q";
            // Array index i becomes object i+1 (catalog, pages, page, image, content), and the "n
            // 0 R" references rely on that order. The image entry stops right after "stream"
            // because the loop splices its binary data in.
            String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                    "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</I 4 0 R>>>>/Contents 5 0 R>>",
                    "<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + img.size() + ">>stream\n",
                    "<</Length " + draw.length() + ">>stream\n" + draw + "\nendstream"};
            ByteArrayOutputStream doc = new ByteArrayOutputStream();
            doc.write("%PDF-1.4\n".getBytes("US-ASCII"));
            // The xref needs each object's byte offset, so it is built while writing: entry 0 is
            // the free head, then one 10-digit offset per object, and "0 6" counts those six
            // entries.
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int i = 0; i < objs.length; i++) {
                xref.append(String.format("%010d 00000 n \n", doc.size()));
                doc.write(((i + 1) + " 0 obj\n" + objs[i]).getBytes("US-ASCII"));
                // Index 3 is object 4, the image, whose compressed bytes are copied raw rather
                // than through a String.
                if (i == 3) {
                    img.writeTo(doc);
                    doc.write("\nendstream".getBytes("US-ASCII"));
                }
                doc.write("\nendobj\n".getBytes("US-ASCII"));
            }
            // startxref must give the byte where the xref table begins, which is the document size
            // after the last object.
            int start = doc.size();
            doc.write((xref + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + start + "\n%%EOF\n").getBytes("US-ASCII"));
            doc.writeTo(out);
        }

        @Implementation
        protected void close() {
        }
    }
}
