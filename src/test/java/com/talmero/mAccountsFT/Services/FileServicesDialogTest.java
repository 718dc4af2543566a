/*
 * Drives the file services screens: choosing email on FileServicesDialog, SendEmail with and
 * without a network, a backup on the Trial_Over screen that finishes after the screen has stopped,
 * and the two XML file pickers. The email test first writes a small PDF under mAccounts. It then
 * follows the intents from the dialog to SendEmail and on to the system chooser, checking that the
 * report reaches the mail inside a zip named after ZIPNAME.
 */
package com.talmero.mAccountsFT.Services;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class FileServicesDialogTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule inlineTasks = com.talmero.mAccountsFT.AppFixture.inlineAsyncTasksAfter(() -> {});

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /** The extras a report screen (TFormTB) hands the dialog after exporting a PDF. */
    private static Intent exported(String fileName) {
        // In the email test, FILENAME points at a file written under the mAccounts folder of
        // external storage, and ZIPNAME becomes the base name of the zip mailed with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileServicesDialog.class);
        intent.putExtra("FILENAME", fileName);
        intent.putExtra("SUBJECT", "mAccounts: Trial Balance of Demo");
        intent.putExtra("BODY", "Hello Sir / Madam,<br/><br/>PFA the Trial Balance of Demo");
        intent.putExtra("ZIPNAME", "Trial Balance_Demo");
        intent.putExtra("COMPANYNAME", "Demo");
        intent.putExtra("TO_CA", "");
        intent.putExtra("DOC_TYPE", "PDF");
        return intent;
    }

    @Test
    public void theEmailChoiceHandsTheZippedReportToTheMailApp() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "mAccounts");
        dir.mkdirs();
        // Only a few bytes starting with a PDF header are written, which is enough for the zip
        // entry checked below.
        FileOutputStream out = new FileOutputStream(new File(dir, "TrialBalance.pdf"));
        out.write("%PDF-1.4 report".getBytes("UTF-8"));
        out.close();

        FileServicesDialog dialog = start(FileServicesDialog.class, exported("TrialBalance.pdf"));
        // Item 1 of the dialog's list is the email choice, which starts SendEmail with the same
        // FILENAME.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent email = startedOf(dialog, SendEmail.class);
        assertEquals("TrialBalance.pdf", email.getStringExtra("FILENAME"));

        SendEmail sender = start(SendEmail.class, email);
        // SendEmail starts a chooser whose EXTRA_INTENT carries the actual ACTION_SEND mail.
        Intent chooser = shadowOf(sender).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mAccounts: Trial Balance of Demo", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        File zip = new File(attachment.getPath());
        // The zip is written at the root of external storage, not inside mAccounts, and is named
        // ZIPNAME plus .zip.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Trial Balance_Demo.zip"), zip);
        ZipFile entries = new ZipFile(zip);
        assertNotNull(entries.getEntry("TrialBalance.pdf"));
        entries.close();
        // Having handed the report on, the dialog finishes itself.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withoutANetworkTheMailIsNotSentAndTheUserIsTold() {
        // A null active network makes the device look offline, so SendEmail opens
        // MessageBoxForConnectivity instead of the chooser. missing.pdf is never written, and the
        // outcome is still the connectivity message.
        shadowOf(((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE))).setActiveNetworkInfo(null);
        Intent intent = exported("missing.pdf");
        intent.setClass(RuntimeEnvironment.getApplication(), SendEmail.class);
        SendEmail sender = start(SendEmail.class, intent);
        Intent next = shadowOf(sender).getNextStartedActivity();
        assertEquals(MessageBoxForConnectivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aBackupThatEndsAfterTheTrialScreenWasLeftToldByAToast() {
        openMenuAndRunTrial();
        java.util.List<Runnable> work = new java.util.ArrayList<Runnable>();
        // Collects AsyncTask work in a list instead of running it, so the backup can be held back
        // until the screen has gone through pause, state save and stop.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(work::add);
        org.robolectric.android.controller.ActivityController<Trial_Over> screen =
                org.robolectric.Robolectric.buildActivity(Trial_Over.class).setup();
        screen.get().findViewById(com.talmero.mAccountsFT.R.id.restore_button).performClick();
        screen.pause().saveInstanceState(new android.os.Bundle()).stop();
        // Runs the queued backup only now, after the screen has stopped; the toast must still show
        // the success text.
        work.get(0).run();
        idle();
        assertEquals("Data Backed up Successfully!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilePickersShowTheirListsAfterTheScan() throws Exception {
        // An empty Masters.xml at the storage root gives the scan an .xml file to find, matching
        // the FILETYPE extra.
        new File(Environment.getExternalStorageDirectory(), "Masters.xml").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XploreXml.class).putExtra("FILETYPE", ".xml");
        assertTrue(start(XploreXml.class, intent).findViewById(com.talmero.mAccountsFT.R.id.listView1).isShown());
        // The same intent is reused for the backup picker by changing only its target class.
        intent.setClass(RuntimeEnvironment.getApplication(), XploreXmlbackup.class);
        assertTrue(start(XploreXmlbackup.class, intent).findViewById(com.talmero.mAccountsFT.R.id.dir_list).isShown());
    }
}
