/*
 * Drives the main menu the way a user reaches it through MenuFixture (company list, first company,
 * first year), and checks the trial and the section rows. Each test starts from reset(), so the
 * database helpers and TrialService's static context are dropped; openMenuAndRunTrial() then opens
 * the menu and runs the TrialService it starts, which seeds the trial. Section rows are read with
 * rows() and tapped with tapRow(). The screens they start are read from the shadow's
 * started-activity queue, which started() empties first so later lookups see only new intents.
 */
package com.talmero.mAccountsFT.AccordMenu;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.Trial_Over;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Txn.DayBookDE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void sectionsListTheirRowsAndOpenTheirScreensWhileTheTrialRuns() {
        mAccountsMenu menu = openMenuAndRunTrial();
        assertEquals("N", new Personal_Details(menu).getTrialPeriodOver());

        // Each section icon fills the one menu list, so rows() is read right after each click;
        // containsAll lets a section hold more rows than the ones named.
        menu.findViewById(R.id.mac_master_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Company", "Financial Year", "Account Group", "Ledger")));
        menu.findViewById(R.id.mac_report_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Trial Balance", "Balance Sheet", "MIS", "Bank Reconcilation")));
        menu.findViewById(R.id.mac_tool_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Backup", "Restore", "Export Masters", "Import Transactions")));
        menu.findViewById(R.id.mac_transaction_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Purchase", "Sales", "Day Book", "Receipt", "Journal Voucher")));

        // Empties the queue of started screens, so startedOf finds only what the Day Book tap
        // starts.
        started(menu);
        tapRow((ListView) menu.findViewById(R.id.menu_listview), rows(menu).indexOf("Day Book"));
        Intent dayBook = startedOf(menu, DayBookDE.class);
        assertNotNull(dayBook);
        // Day Book opens DayBookDE with voucher type "RP" in the VOUTYPE extra.
        assertEquals("RP", dayBook.getStringExtra("VOUTYPE"));

        menu.findViewById(R.id.mac_report_icon).performClick();
        tapRow((ListView) menu.findViewById(R.id.menu_listview), rows(menu).indexOf("Bank Reconcilation"));
        // The report row opens ACSelection, named here by class name, and tells it which row it
        // came from in the FROM extra.
        assertEquals("Bank Reconcilation", startedOf(menu, "com.talmero.mAccountsFT.Reports.ACSelection").getStringExtra("FROM"));
    }

    @Test
    public void onceTheTrialIsOverEveryTouchGoesToTrialOver() {
        openMenuAndRunTrial();
        // Sets the last hour of the last trial day and fires the hourly alarm; the trial flag must
        // then read "Y".
        lastHourOfTrialPasses();
        assertEquals("Y", new Personal_Details(RuntimeEnvironment.getApplication()).getTrialPeriodOver());

        // A new menu is built, so it reads the expired flag as it opens.
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        menu.findViewById(R.id.mac_master_icon).performClick();
        // rows() returns an empty list when the list is hidden or has no adapter, so either case
        // counts as a section that stays shut.
        assertTrue("a locked section does not open", rows(menu).isEmpty());

        // Any touch on the root layout must start Trial_Over.
        touch(menu.findViewById(R.id.macroot_main_layout));
        assertNotNull(startedOf(menu, Trial_Over.class));
    }

    @Test
    public void theTrialCountsDaysOnlyAfterTwentyFourHours() {
        openMenuAndRunTrial();
        Personal_Details details = new Personal_Details(RuntimeEnvironment.getApplication());
        // Sets one day and two hours short: days at max - 1, hours at 22. One alarm must move
        // hours to 23 without rolling the day, the flag must stay "N", and a menu opened now must
        // warn of 1 day left.
        details.setElapsedDays(details.getMaxDays() - 1);
        details.setElapsedHrs(22);
        new com.talmero.mAccountsFT.Services.AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        assertEquals(23, details.getElapsedHrs());
        assertEquals(details.getMaxDays() - 1, details.getElapsedDays());
        assertEquals("N", details.getTrialPeriodOver());
        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        assertEquals("the last days warn", "Trial Period will expire in 1 day",
                ((android.widget.TextView) menu.findViewById(R.id.mac_trial_warning)).getText().toString());
    }

    /** Each Masters, Reports and Tools row and each MIS row, for an inventory company and a plain one. */
    @Test
    public void everyMastersReportsToolsAndMisRowOpensAWorkingScreen() throws Exception {
        // Runs twice from a fresh install, once with inventory_based and billwise both "Y" and
        // once with both "N".
        for (String inventory : new String[] {"Y", "N"}) {
            reset();
            // The UPDATE has no WHERE clause, so it sets both flags on every m_company row before
            // the menu reads them.
            MAccountsDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                    "UPDATE m_company SET inventory_based=?, billwise=?", new Object[] {inventory, inventory});
            mAccountsMenu menu = openMenuAndRunTrial();
            // opened is static and counts every screen open() builds, so it is zeroed for each
            // pass.
            opened = 0;
            for (int icon : new int[] {R.id.mac_master_icon, R.id.mac_report_icon, R.id.mac_tool_icon}) {
                menu.findViewById(icon).performClick();
                List<String> rows = rows(menu);
                for (int i = 0; i < rows.size(); i++) {
                    // Drains earlier intents, so the next started activity is the one this row's
                    // tap starts.
                    started(menu);
                    tapRow((ListView) menu.findViewById(R.id.menu_listview), i);
                    Activity screen = open(inventory + rows.get(i), shadowOf(menu).getNextStartedActivity());
                    if (rows.get(i).startsWith("Import")) {
                        // The import screens ask for the XML file (request 1) and wait for it.
                        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
                        assertEquals(1, picker.requestCode);
                        open(rows.get(i) + " picker", picker.intent);
                    }
                    ListView reports = screen.findViewById(R.id.listView_reports);
                    // The instanceof check comes first in the condition, so reports.getCount() is
                    // only read on an MISReport screen; on other screens findViewById may find no
                    // such list.
                    for (int r = 0; screen instanceof MISReport && r < reports.getCount(); r++) {
                        tapRow(reports, r);
                        open(inventory + "MIS " + r, shadowOf(screen).getNextStartedActivity());
                    }
                }
                menu.findViewById(icon).performClick();
            }
            // Expected opens: for "Y", 21 menu rows + 6 MIS rows + 2 import pickers = 29; for "N",
            // 19 + 3 + 2 = 24.
            assertEquals("menu rows + MIS rows + import pickers", inventory.equals("Y") ? 21 + 6 + 2 : 19 + 3 + 2, opened);
        }
    }

    private static int opened;

    /**
     * Builds and sets up the activity named by the intent's component, lets the main looper run,
     * and counts it. It fails with the row's label as the message if the screen is already
     * finishing.
     */
    private static Activity open(String row, Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        opened++;
        assertEquals(row, false, screen.isFinishing());
        return screen;
    }
}
