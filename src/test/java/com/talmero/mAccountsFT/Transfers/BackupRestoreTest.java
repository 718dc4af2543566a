/*
 * Drives the main menu's database jobs end to end on Robolectric. AsyncTasks are forced to run
 * inline so that each click finishes its work before the assertions run. A backup zip is made, and
 * its share and e-mail offers are followed. A ledger deleted afterwards is then brought back first
 * by the Tools restore and again by the company list's restore, with the menu receiving the
 * restore screen's result in between. Separate tests cover the backup dialog surviving a recreate
 * and the overwrite button importing a database file while keeping the local device_details row.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.click;
import static com.talmero.mAccountsFT.Transfers.TransfersFixture.cocode;
import static com.talmero.mAccountsFT.Transfers.TransfersFixture.count;
import static com.talmero.mAccountsFT.Transfers.TransfersFixture.db;
import static com.talmero.mAccountsFT.Transfers.TransfersFixture.ledger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.MenuFixture;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Services.BackupDB;
import com.talmero.mAccountsFT.Services.RestoreDB;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.mHelp.Company_List;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The database jobs of the main menu: Tools -> Backup, then Tools -> Restore (and the company list's
 * restore), and the overwrite button's import of a database file.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    @Before
    public void setUp() throws Exception {
        // Running every AsyncTask on the calling thread makes backup, restore and import complete
        // inside click. tearDown resets the executor so other test classes are not affected.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MenuFixture.reset();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void aLedgerDeletedAfterTheBackupComesBackWithTheRestore() {
        mAccountsMenu menu = MenuFixture.openMenuAndRunTrial();
        // The shared static cocode in TransfersFixture is pointed at the company the menu opened,
        // so the ledger made next belongs to it.
        cocode = M_Accounts.getInstance().toBundle().getInt("COMPANY");
        String id = String.valueOf(ledger("Kept Traders", "Sundry Debtors", 0));
        menu.findViewById(R.id.mac_tool_icon).performClick();
        ListView rows = menu.findViewById(R.id.menu_listview);
        MenuFixture.started(menu);

        MenuFixture.tapRow(rows, MenuFixture.rows(menu).indexOf("Backup"));
        BackupDB backup = MenuFixture.start(BackupDB.class, MenuFixture.startedOf(menu, BackupDB.class));
        click(backup.findViewById(R.id.backupButton1));
        // The backup must leave only the zip in mAccountsFT/data on external storage, with no
        // loose copy of m_Accounts.db beside it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "mAccountsFT/data/mAcc_Zip.zip").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "mAccountsFT/data/m_Accounts.db").exists());
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.button3_backup));
        // The share button starts a chooser. The real share intent is carried inside it as
        // EXTRA_INTENT, and that inner intent is the one whose type is checked.
        Intent share = shadowOf(backup).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", share.getType());
        click(done.findViewById(R.id.cb_yes));
        assertNotNull(MenuFixture.startedOf(backup, SendEmail.class));

        // The ledger is deleted only after the backup, so finding it again can only come from the
        // restore.
        db().delete("m_ledger", "_id=?", new String[] {id});
        MenuFixture.tapRow(rows, MenuFixture.rows(menu).indexOf("Restore"));
        // Restore is started for a result, and the same request intent is used to build RestoreDB
        // so the screen sees what the menu sent.
        IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        RestoreDB restore = MenuFixture.start(RestoreDB.class, asked.intent);
        click(restore.findViewById(R.id.restore_confirm_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes));
        assertTrue(restore.isFinishing());
        assertEquals(1, count("SELECT count(*) FROM m_ledger WHERE _id = ? AND led_name = 'Kept Traders'", id));

        // The restore's result code is handed back to the menu, and with RESULT_OK the menu goes
        // on to open Company_List.
        shadowOf(menu).receiveResult(asked.intent, shadowOf(restore).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(restore).getResultCode());
        assertNotNull(MenuFixture.startedOf(menu, Company_List.class));
        // The ledger is deleted a second time, so the company list's restore button is proved on
        // its own.
        db().delete("m_ledger", "_id=?", new String[] {id});
        Company_List list = MenuFixture.start(Company_List.class, null);
        click(list.findViewById(R.id.company_restore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals(1, count("SELECT count(*) FROM m_ledger WHERE _id = ? AND led_name = 'Kept Traders'", id));
    }

    @Test
    public void theBackupDialogOutlivesARotationAndItsShareLeavesTheScreen() {
        MenuFixture.openMenuAndRunTrial();
        // setup takes the screen through create, start and resume. The backup click then shows the
        // done dialog before recreate simulates a rotation.
        ActivityController<BackupDB> screen = Robolectric.buildActivity(BackupDB.class).setup();
        click(screen.get().findViewById(R.id.backupButton1));
        BackupDB backup = screen.recreate().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button3_backup));
        // The share started from the recreated screen is answered with RESULT_OK, and that answer
        // must close the screen.
        shadowOf(backup).receiveResult(shadowOf(backup).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(backup.isFinishing());
    }

    @Test
    public void theOverwriteButtonImportsTheDatabaseFileThereAndKeepsThisDevice() throws Exception {
        mAccountsMenu menu = MenuFixture.openMenuAndRunTrial();
        // Before any file sits at the root of external storage, the import reports failure.
        assertEquals("Import Failed", overwrite(menu));

        File file = new File(Environment.getExternalStorageDirectory(), "m_Accounts.db");
        db().execSQL("UPDATE m_company SET company_name = 'Imported Co' WHERE _id = 501");
        // The copy is taken while the company is named Imported Co. The local database is then
        // renamed and given a different device row, so the checks can tell which values came from
        // the file and which were kept.
        Files.copy(menu.getDatabasePath("m_Accounts.db").toPath(), file.toPath());
        db().execSQL("UPDATE m_company SET company_name = 'Local Co' WHERE _id = 501");
        db().execSQL("DELETE FROM device_details");
        db().execSQL("INSERT INTO device_details (dev_deviceId) VALUES ('this-device')");
        assertEquals("Import Successful", overwrite(menu));
        assertEquals(1, count("SELECT count(*) FROM m_company WHERE company_name = 'Imported Co'"));
        assertEquals(1, count("SELECT count(*) FROM device_details WHERE dev_deviceId = 'this-device'"));
    }

    /** Taps the overwrite button, confirms, and gives the toast's text. */
    private static String overwrite(mAccountsMenu menu) {
        click(menu.findViewById(R.id.mac2_btn_overwrite));
        // The AlertDialog's positive button is the confirmation that starts the import.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The app's toast uses a custom view, and the message is read from its txt_toast_msg text
        // view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_msg);
        return toast.getText().toString();
    }
}
