/*
 * Exercises the master list screens over a new-install database holding one company, Acme Traders,
 * with its 2023-24 year selected before each test. Rows are inserted straight into the tables with
 * ContentValues, and Robolectric builds the list activity. Results are read from the adapter, the
 * database, started Intents, dialogs and a written CSV file. Searches filter on another thread, so
 * waitForFilter polls the adapter count, and deletes go through ListFixture.swipe and the
 * confirmation dialog. Several tests stop and restart a screen first so that search is checked on
 * a reloaded list.
 */
package com.talmero.mAccountsFT.mHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_OPStockDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.FileServicesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Master lists opened from the main menu: search, refused delete, opening stock and opening balances. */
@RunWith(RobolectricTestRunner.class)
public class MasterListsTest {
    /**
     * Ids of the company and year made in setUp; they scope the inserted rows and the queries.
     */
    int cocode, coyear;

    @Before
    public void setUp() throws Exception {
        ListFixture.newInstall();
        cocode = ListFixture.company("Acme Traders");
        coyear = ListFixture.year(cocode, "01/04/2023", "31/03/2024");
        // Selects the company and year as the year list would; the session name set there is Test
        // Co, which names the exported CSV.
        ListFixture.select(cocode, coyear, "01/04/2023", "31/03/2024");
    }

    /** The search filter runs on its own thread, then posts the new rows to the screen. */
    private static void waitForFilter(ListView list, int before) throws InterruptedException {
        // Polls up to 50 times at 50 ms, about 2.5 seconds, stopping as soon as the count changes.
        // Each idle delivers results posted to the main looper. If the count never changes, the
        // loop just ends and the assertion that follows fails.
        for (int i = 0; i < 50 && list.getAdapter().getCount() == before; i++) {
            Thread.sleep(50);
            ListFixture.idle();
        }
    }

    @Test
    public void groupSearchFiltersTheList() throws Exception {
        GroupMaster_List groups = Robolectric.buildActivity(GroupMaster_List.class).setup().get();
        ListView list = groups.findViewById(R.id.lview);
        int all = list.getAdapter().getCount();
        // A new company's imported groups number more than ten, so a filter that narrowed the list
        // would be visible.
        assertTrue(all > 10);

        ((EditText) groups.findViewById(R.id.search_box)).setText("Sundry");
        waitForFilter(list, all);

        // Sundry matches exactly two groups, debtors and creditors.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(ListFixture.positionOf(list, "group_name", "Sundry Debtors") >= 0);
        assertTrue(ListFixture.positionOf(list, "group_name", "Sundry Creditors") >= 0);
    }

    @Test
    public void swipeDeleteOfGroupIsRefusedWhileLedgersUseIt() {
        // Gives Sundry Debtors a ledger, so deleting that group must be refused.
        ListFixture.ledger("Ravi Traders", "Sundry Debtors");
        GroupMaster_List groups = Robolectric.buildActivity(GroupMaster_List.class).setup().get();
        ListView list = groups.findViewById(R.id.lview);
        int all = list.getAdapter().getCount();

        ListFixture.swipe(list, ListFixture.positionOf(list, "group_name", "Sundry Debtors"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes).performClick();
        ListFixture.idle();
        // The group is still present after answering yes, so the refusal comes from the ledger
        // check, not from the answer.
        assertEquals(1, ListFixture.count("SELECT count(*) FROM m_group WHERE group_name = 'Sundry Debtors' AND group_company = " + cocode));

        String unused;
        // Picks the alphabetically first group of the company that has neither child groups nor
        // ledgers, so nothing blocks its delete. ORDER BY makes the pick the same on every run.
        try (android.database.Cursor leaf = ListFixture.db().rawQuery("SELECT group_name FROM m_group a WHERE group_company = " + cocode
                + " AND NOT EXISTS (SELECT 1 FROM m_group b WHERE b.group_parent = a._id)"
                + " AND NOT EXISTS (SELECT 1 FROM m_ledger l WHERE l.led_group = a._id) ORDER BY group_name", null)) {
            leaf.moveToFirst();
            unused = leaf.getString(0);
        }
        ListFixture.swipe(list, ListFixture.positionOf(list, "group_name", unused));
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes).performClick();
        ListFixture.idle();
        // The group name is bound as an argument rather than joined into the SQL text.
        assertEquals(0, ListFixture.count("SELECT count(*) FROM m_group WHERE group_name = ? AND group_company = " + cocode, unused));
        // The list reloads with exactly one row fewer.
        assertEquals(all - 1, list.getAdapter().getCount());
    }

    @Test
    public void expenseSearchStillFiltersAfterReturningToTheList() throws Exception {
        long account = ListFixture.ledger("Vehicle Expenses", "Indirect Expenses");
        for (String name : new String[] {"Fuel", "Rent"}) {
            ContentValues expense = new ContentValues();
            expense.put("exp_company", cocode);
            expense.put("exp_primary", cocode);
            expense.put("exp_desc", name);
            expense.put("exp_account", account);
            ListFixture.db().insert("m_expenses", null, expense);
        }
        org.robolectric.android.controller.ActivityController<ExpenseMaster_List> screen =
                Robolectric.buildActivity(ExpenseMaster_List.class).setup();
        // Stops and restarts before searching, so the filter is tried on the list as reloaded on
        // return.
        screen.pause().stop().restart().start().resume();
        ListView list = screen.get().findViewById(R.id.lview);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) screen.get().findViewById(R.id.search_box)).setText("Fu");
        // Fu matches Fuel only.
        waitForFilter(list, 2);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void costCentreSwipeAnsweredNoKeepsTheList() {
        ContentValues centre = new ContentValues();
        centre.put("cc_company", cocode);
        centre.put("cc_name", "Pune Branch");
        ListFixture.db().insert("m_costcentre", null, centre);
        CC_List centres = Robolectric.buildActivity(CC_List.class).setup().get();
        ListView list = centres.findViewById(R.id.ldlistview);

        // Only one centre exists, so it sits at position 0.
        ListFixture.swipe(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_no).performClick();
        ListFixture.idle();
        // Answering no leaves the row in place at position 0.
        assertEquals(0, ListFixture.positionOf(list, "cc_name", "Pune Branch"));
    }

    @Test
    public void openingStockListShowsSavedStockAndOpensItForEdit() {
        ContentValues item = new ContentValues();
        item.put("it_company", cocode);
        item.put("it_primary", cocode);
        item.put("it_desc", "Steel Rod");
        long itemId = ListFixture.db().insert("m_item_master", null, item);
        ContentValues stock = new ContentValues();
        stock.put("op_cocode", cocode);
        stock.put("op_coyear", coyear);
        stock.put("op_itemid", itemId);
        stock.put("op_stock", 40);
        ListFixture.db().insert("m_op_stock", null, stock);

        OPStock_List stockList = Robolectric.buildActivity(OPStock_List.class).setup().get();
        ListView list = stockList.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        ListFixture.idle();
        // The row shows the item's description from m_item_master, although the stock row holds
        // only the item id.
        assertEquals("Steel Rod", ((TextView) list.getChildAt(0).findViewById(R.id.record_grpcode)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent edit = shadowOf(stockList).getNextStartedActivity();
        assertEquals(M_OPStockDE.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the item id and the stock quantity of 40 as long extras.
        assertEquals(itemId, edit.getLongExtra("op_itemid", 0));
        assertEquals(40, edit.getLongExtra("op_stock", 0));
    }

    @Test
    public void openingStockSearchStillFiltersAfterTheListReloads() throws Exception {
        for (String name : new String[] {"Steel Rod", "Copper Wire"}) {
            ContentValues item = new ContentValues();
            item.put("it_company", cocode);
            item.put("it_primary", cocode);
            item.put("it_desc", name);
            ContentValues stock = new ContentValues();
            stock.put("op_cocode", cocode);
            stock.put("op_coyear", coyear);
            stock.put("op_itemid", ListFixture.db().insert("m_item_master", null, item));
            stock.put("op_stock", 40);
            ListFixture.db().insert("m_op_stock", null, stock);
        }
        org.robolectric.android.controller.ActivityController<OPStock_List> shown = Robolectric.buildActivity(OPStock_List.class).setup();
        // The screen goes through stop and restart before the search, as in the expense test.
        shown.pause().stop().restart().start().resume();
        ListFixture.idle();
        ListView list = shown.get().findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) shown.get().findViewById(R.id.et_search_list)).setText("Cop");
        // Cop matches Copper Wire only.
        waitForFilter(list, 2);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** PartyBalance_List, which no screen opens, started with the ledger extra its code reads. */
    @Test
    public void partyBalanceSearchKeepsThisYearsPartiesOfTheTypedName() throws Exception {
        long debtors = ListFixture.ledger("Local Debtors", "Sundry Debtors");
        // Each entry pairs a name with the year of its opening balance; Anita's balance falls in
        // the following year.
        Object[][] parties = {{"Anil", coyear}, {"Sunil", coyear}, {"Anita", coyear + 1}};
        // slcode runs from 1 to 3 and ties each party to its balance row; the debits come to 100,
        // 200 and 300.
        for (int slcode = 1; slcode <= parties.length; slcode++) {
            ContentValues party = new ContentValues();
            party.put("cm_cocode", cocode);
            party.put("cm_name", (String) parties[slcode - 1][0]);
            party.put("cm_glcode", debtors);
            party.put("cm_slcode", slcode);
            ListFixture.db().insert("m_customer_master", null, party);
            ContentValues balance = new ContentValues();
            balance.put("op_cocode", cocode);
            balance.put("op_coyear", (Integer) parties[slcode - 1][1]);
            balance.put("op_glcode", debtors);
            balance.put("op_slcode", slcode);
            balance.put("op_debit", 100.0 * slcode);
            ListFixture.db().insert("m_opbalance", null, balance);
        }

        PartyBalance_List screen = Robolectric.buildActivity(PartyBalance_List.class,
                new Intent().putExtra("op_glcode", (int) debtors)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Only Anil and Sunil appear, since Anita's balance is in coyear + 1.
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.et_search_list)).setText("Ani");
        waitForFilter(list, 2);
        // Ani matches Anil and Anita by name, but Anita is outside the year, which leaves Anil
        // alone at position 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, ListFixture.positionOf(list, "cm_name", "Anil"));
    }

    @Test
    public void openingTrialBalanceTotalsAndSharesItsCsv() throws Exception {
        long capital = ListFixture.ledger("Owner Capital", "Capital Account");
        long bank = ListFixture.ledger("City Bank", "Bank Accounts");
        // Capital is credited 7500.5 and the bank debited 7500.5, so the two totals agree.
        for (Object[] row : new Object[][] {{capital, 0, 7500.5}, {bank, 7500.5, 0}}) {
            ContentValues values = new ContentValues();
            values.put("op_cocode", cocode);
            values.put("op_coyear", coyear);
            values.put("op_glcode", (Long) row[0]);
            values.put("op_slcode", 0);
            values.put("op_debit", ((Number) row[1]).doubleValue());
            values.put("op_credit", ((Number) row[2]).doubleValue());
            ListFixture.db().insert("m_opbalance", null, values);
        }

        OPBalance_List balances = Robolectric.buildActivity(OPBalance_List.class).setup().get();
        assertEquals(2, ((ListView) balances.findViewById(R.id.listView)).getAdapter().getCount());
        // Totals are shown with a thousands separator and two decimals, so 7500.5 becomes
        // 7,500.50.
        assertEquals("7,500.50", ((TextView) balances.findViewById(R.id.tv_debit_value)).getText().toString());
        assertEquals("7,500.50", ((TextView) balances.findViewById(R.id.tv_credit_value)).getText().toString());
        assertFalse(balances.findViewById(R.id.ib_new).isShown());

        // Sharing writes the CSV into mAccounts under external storage, named after the session
        // company Test Co, and then starts FileServicesDialog with that file name.
        balances.findViewById(R.id.ib_share).performClick();
        File csv = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "Opening_Trial_Balance_Test Co.csv");
        String text = new String(Files.readAllBytes(csv.toPath()));
        assertTrue(text, text.contains("\"City Bank\",\"7,500.50\",\"0.00\""));
        // The total row carries the spaced label T O T A L followed by both column totals.
        assertTrue(text, text.contains("\"T O T A L \",\"7,500.50\",\"7,500.50\""));
        Intent share = shadowOf(balances).getNextStartedActivity();
        assertEquals(FileServicesDialog.class.getName(), share.getComponent().getClassName());
        assertEquals(csv.getName(), share.getStringExtra("FILENAME"));
    }
}
