package com.talmero.mAccountsFT.AccordMenu;

import static com.talmero.mAccountsFT.AccordMenu.MenuFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.Trial_Over;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Txn.DayBookDE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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

        menu.findViewById(R.id.mac_master_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Company", "Financial Year", "Account Group", "Ledger")));
        menu.findViewById(R.id.mac_report_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Trial Balance", "Balance Sheet", "MIS", "Bank Reconcilation")));
        menu.findViewById(R.id.mac_tool_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Backup", "Restore", "Export Masters", "Import Transactions")));
        menu.findViewById(R.id.mac_transaction_icon).performClick();
        assertTrue(rows(menu).containsAll(Arrays.asList("Purchase", "Sales", "Day Book", "Receipt", "Journal Voucher")));

        started(menu);
        tapRow((ListView) menu.findViewById(R.id.menu_listview), rows(menu).indexOf("Day Book"));
        Intent dayBook = startedOf(menu, DayBookDE.class);
        assertNotNull(dayBook);
        assertEquals("RP", dayBook.getStringExtra("VOUTYPE"));

        menu.findViewById(R.id.mac_report_icon).performClick();
        tapRow((ListView) menu.findViewById(R.id.menu_listview), rows(menu).indexOf("Bank Reconcilation"));
        assertEquals("Bank Reconcilation", startedOf(menu, "com.talmero.mAccountsFT.Reports.ACSelection").getStringExtra("FROM"));
    }

    @Test
    public void onceTheTrialIsOverEveryTouchGoesToTrialOver() {
        openMenuAndRunTrial();
        lastHourOfTrialPasses();
        assertEquals("Y", new Personal_Details(RuntimeEnvironment.getApplication()).getTrialPeriodOver());

        mAccountsMenu menu = start(mAccountsMenu.class, mainMenuIntent());
        started(menu);
        menu.findViewById(R.id.mac_master_icon).performClick();
        assertTrue("a locked section does not open", rows(menu).isEmpty());

        touch(menu.findViewById(R.id.macroot_main_layout));
        assertNotNull(startedOf(menu, Trial_Over.class));
    }

    @Test
    public void theTrialCountsDaysOnlyAfterTwentyFourHours() {
        openMenuAndRunTrial();
        Personal_Details details = new Personal_Details(RuntimeEnvironment.getApplication());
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
}
