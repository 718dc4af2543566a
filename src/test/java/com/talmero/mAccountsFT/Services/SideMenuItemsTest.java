/*
 * Opens the main menu's side panel and taps its entries, checking that each starts the expected
 * target. Share and rate hand off to system intents, buy and transfer open their screens, and the
 * two rows under ACCOUNT SETTINGS open the password and version screens. A second test copies the
 * database with CopyDBService and checks that the transaction filter dialog adds one row of
 * controls per click.
 */
package com.talmero.mAccountsFT.Services;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Version_Details;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Transfers.TransferChoice;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SideMenuItemsTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Returns the index of the group whose nav_header column equals name, reading each group as a
     * cursor; the loop returns only on a match.
     */
    private static int group(ExpandableListView help, String name) {
        for (int i = 0; ; i++) {
            Cursor row = (Cursor) help.getExpandableListAdapter().getGroup(i);
            if (name.equals(row.getString(row.getColumnIndex("nav_header")))) {
                return i;
            }
        }
    }

    @Test
    public void sideMenuItemsOpenTheirTargets() {
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        menu.findViewById(R.id.menuImageView).performClick();
        idle();
        ExpandableListView help = menu.findViewById(R.id.helplist);

        tapRow(help, group(help, "SHARE"));
        // SHARE wraps its intent in a chooser, while RATE opens a view intent directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());
        tapRow(help, group(help, "RATE"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
        tapRow(help, group(help, "BUY mAccounts"));
        assertNotNull(startedOf(menu, BuymAccounts.class));
        tapRow(help, group(help, "TRANSFER mAccounts"));
        assertNotNull(startedOf(menu, TransferChoice.class));

        int settings = group(help, "ACCOUNT SETTINGS");
        help.expandGroup(settings);
        idle();
        // Expanding ACCOUNT SETTINGS puts its children on the rows just below it: settings + 1 is
        // the password screen and settings + 2 the version screen.
        tapRow(help, settings + 1);
        Intent password = startedOf(menu, Personal_DetailsTrial.class);
        // DEFAULT is NOTDEFAULT when the password screen is opened from the menu.
        assertEquals("NOTDEFAULT", password.getStringExtra("DEFAULT"));
        start(Personal_DetailsTrial.class, password);
        tapRow(help, settings + 2);
        start(Version_Details.class, startedOf(menu, Version_Details.class));
    }

    @Test
    public void copyServiceAndFilterDialogRun() throws Exception {
        start(mAccountsMenu.class, mainMenuIntent());
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.db");
        Intent copyIntent = new Intent(RuntimeEnvironment.getApplication(), CopyDBService.class)
                .setAction("copy_db_file").putExtra("copy_to_path", copy.getPath());
        // The service finishes its copy within startCommand, so the file can be checked straight
        // after.
        Robolectric.buildService(CopyDBService.class, copyIntent).create().startCommand(0, 1);
        assertTrue(Files.readAllBytes(copy.toPath()).length > 0);
        // The copy must be exactly as long as m_Accounts.db in the app's database folder.
        assertEquals(RuntimeEnvironment.getApplication().getDatabasePath("m_Accounts.db").length(), copy.length());

        start(TxnFilter.class, null);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.button_add_filter).performClick();
        // Two clicks add two filter rows.
        filter.findViewById(R.id.button_add_filter).performClick();
        LinearLayout rows = filter.findViewById(R.id.filter_container);
        assertEquals(2, rows.getChildCount());
        // The second row carries id 2, and its spinner and text field carry 1002 and 2002, that
        // is, 1000 and 2000 plus the row's id.
        assertTrue(rows.findViewById(2).findViewById(1002) instanceof Spinner);
        assertTrue(rows.findViewById(2).findViewById(2002) instanceof EditText);
    }
}
