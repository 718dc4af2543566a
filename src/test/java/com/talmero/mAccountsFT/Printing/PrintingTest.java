/*
 * Checks PrintDialogActivity and TrialBalancePrinter under Robolectric. The first two tests write
 * a small PDF into the cache directory and hand it to the activity as the intent's data. One reads
 * the file back through the web view's JavaScript bridge and closes the screen by a bridge
 * message. The other checks that a file named in the fileToDelete extra lasts through a stop and
 * is removed on destroy. The third loads a session bundle into the application and checks each
 * page path the printer returns.
 */
package com.talmero.mAccountsFT.Printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The print page and the printouts drawn as PNG pages for it. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest {

    @Test
    public void printPageBridgeServesTheFileHandedIn() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintDialogActivity.class)
                .setDataAndType(Uri.fromFile(pdf), "application/pdf");
        PrintDialogActivity screen = Robolectric.buildActivity(PrintDialogActivity.class, intent).setup().get();

        // The bridge is the object the activity registers on its WebView under the name
        // AndroidPrintDialog; the shadow hands it back.
        PrintDialogBridge bridge = (PrintDialogBridge) shadowOf((WebView) screen.findViewById(R.id.webview))
                .getJavascriptInterface("AndroidPrintDialog");
        // getContent() returns the file as Base64 text, so decoding it must give back the written
        // bytes exactly.
        assertEquals("%PDF-1.4 report", new String(Base64.decode(bridge.getContent(), Base64.DEFAULT), StandardCharsets.US_ASCII));
        // The close message must finish the activity.
        bridge.onPostMessage("cp-dialog-on-close");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void printFileOutlivesAStopAndGoesAtDestroy() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stop.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintDialogActivity.class)
                .setDataAndType(Uri.fromFile(pdf), "application/pdf").putExtra("fileToDelete", pdf.getPath());
        ActivityController<PrintDialogActivity> screen = Robolectric.buildActivity(PrintDialogActivity.class, intent).setup();

        screen.pause().stop().restart().start().resume(); // covered by the scanner, then back
        // A stop alone must not delete the file, since the screen comes back and still needs it.
        assertTrue(pdf.exists());
        screen.pause().stop().destroy();
        // Only destroy removes the file named by fileToDelete.
        assertFalse(pdf.exists());
    }

    @Test
    public void openingBalancesPrintAsPngPages() {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        Bundle session = new Bundle();
        session.putInt("COCODE", 501);
        session.putInt("COYEAR", 501);
        session.putInt("PRIMARY", 501);
        session.putString("NAME", "Inventory Demo Company");
        session.putString("FROM_DATE", "01/04/2014");
        session.putString("TO_DATE", "31/03/2015");
        app.loadFromBundle(session);
        // Opens the database through the helper's shared instance before the printer queries it.
        MAccountsDbHelper.getInstance(app).getWritableDatabase();

        // buildPrintData returns one file path per page; each must sit directly in
        // BitmapFileStore's directory and be non-empty.
        String[] pages = new TrialBalancePrinter(app).buildPrintData();
        assertTrue(pages.length > 0);
        for (String page : pages) {
            File png = new File(page);
            assertEquals(new File(BitmapFileStore.getDirectory()), png.getParentFile());
            assertTrue(page, png.length() > 0);
        }
    }
}
