/*
 * Runs the final-account screens on the journal books that ThreeJournalBooks sets up. Totals are
 * read from the screens' text views and rows from their public cursors. The group trial balance is
 * followed from a group down to a ledger by tapping rows and building each started screen from its
 * intent. closingStock() adds closing stock values for the CSV check, and the two helpers at the
 * end read a text view and find a row by its trimmed column value.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Group trial balance with its drill-down, profit and loss, and balance sheet, on journal vouchers. */
@RunWith(RobolectricTestRunner.class)
public class FinalAccountsTest extends ThreeJournalBooks {

    @Test
    public void groupTrialBalanceDrillsFromGroupToLedger() {
        TFormGroupTB groups = Robolectric.buildActivity(TFormGroupTB.class).setup().get();
        ReportsFixture.idle();
        // Debit and credit totals of the group trial balance must match at 13,000.00.
        assertEquals("13,000.00", text(groups, R.id.TBTDDebit));
        assertEquals("13,000.00", text(groups, R.id.TBTDCredit));

        ListView debitGroups = groups.findViewById(R.id.repListView);
        // Finds the Current Assets row by its name, not by a fixed position.
        int current = position(groups.debitCursor, "group_name", "Current Assets");
        ReportsFixture.tap(debitGroups, current);
        Intent sub = shadowOf(groups).getNextStartedActivity();
        assertEquals(TFormSubGroupTB.class.getName(), sub.getComponent().getClassName());

        TFormSubGroupTB subGroups = Robolectric.buildActivity(TFormSubGroupTB.class, sub).setup().get();
        ReportsFixture.idle();
        // Runs the debit adapter's filter query at once with "Cash"; its first row must be the
        // Cash-in-hand group.
        android.database.Cursor typed = subGroups.debitAdapter.getFilterQueryProvider().runQuery("Cash");
        typed.moveToFirst();
        assertEquals("Cash-in-hand", typed.getString(typed.getColumnIndexOrThrow("group_name")));
        int cashGroup = position(subGroups.debitCursor, "group_name", "Cash-in-hand");
        // This tap must start no screen, since the next started intent read below has to be
        // AccLedger. It refills debitCursor with the group's ledgers, which is why the field is
        // searched again after the tap.
        ReportsFixture.tap((ListView) subGroups.findViewById(R.id.listDebit), cashGroup);
        ReportsFixture.idle();
        int cashRow = position(subGroups.debitCursor, "group_name", "Cash Box");
        subGroups.debitCursor.moveToPosition(cashRow);
        // Cash Box must carry a debit balance of 12500.
        assertEquals(12500.0, subGroups.debitCursor.getDouble(subGroups.debitCursor.getColumnIndex("Balance")), 0.001);
        ReportsFixture.tap((ListView) subGroups.findViewById(R.id.listDebit), cashRow);
        Intent ledger = shadowOf(subGroups).getNextStartedActivity();
        assertEquals(AccLedger.class.getName(), ledger.getComponent().getClassName());
        // The ledger screen gets the cash ledger's id in tr_glcode.
        assertEquals(cash, ledger.getLongExtra("tr_glcode", 0));
    }

    @Test
    public void profitAndLossShowsTheNetProfit() {
        TFormPL pl = Robolectric.buildActivity(TFormPL.class).setup().get();
        ReportsFixture.idle();
        int profit = position(pl.debitCursor, "group_name", "Net Profit");
        pl.debitCursor.moveToPosition(profit);
        // Net Profit of 2500 sits on the debit side, and each side totals 3,000.00.
        assertEquals(2500.0, pl.debitCursor.getDouble(pl.debitCursor.getColumnIndex("Balance")), 0.001);
        assertEquals("3,000.00", text(pl, R.id.tot_debit));
        assertEquals("3,000.00", text(pl, R.id.tot_credit));
    }

    @Test
    public void profitAndLossCsvListsEveryClosingStockItem() throws Exception {
        // Two Stock-in-hand ledgers with closing stock of 400 and 600.
        closingStock(ReportsFixture.ledger("Stock Cups", "Stock-in-hand"), 400);
        closingStock(ReportsFixture.ledger("Stock Plates", "Stock-in-hand"), 600);
        TFormPL pl = Robolectric.buildActivity(TFormPL.class).setup().get();
        ReportsFixture.idle();
        pl.findViewById(R.id.export).performClick();
        ReportsFixture.idle();
        // Chooses CSV in the export dialog. The activity started next carries the file's name in
        // FILENAME, and the file is read from the mAccounts folder of external storage.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cb_csv).performClick();
        ReportsFixture.idle();
        String csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory()
                + "/mAccounts", shadowOf(pl).getNextStartedActivity().getStringExtra("FILENAME")).toPath()));
        // Each stock ledger must appear as its own quoted pair of name and amount.
        assertTrue(csv, csv.contains("\"Stock Cups\",\"400.00\"") && csv.contains("\"Stock Plates\",\"600.00\""));
    }

    /** A closing stock value, saved as M_StockMasterDE saves one. */
    static void closingStock(long ledger, double amount) {
        android.os.Bundle session = com.talmero.mAccountsFT.M_Accounts.getInstance().toBundle();
        android.content.ContentValues values = new android.content.ContentValues();
        // Company and year come from the session bundle's COMPANY and YEAR keys, so the value
        // belongs to the selected year.
        values.put("st_company", session.getInt("COMPANY"));
        values.put("st_coyear", session.getInt("YEAR"));
        values.put("_id", 0);
        values.put("st_glcode", ledger);
        values.put("st_debit", amount);
        values.put("st_opening", "N");
        new com.talmero.mAccountsFT.Tables.M_Stock(org.robolectric.RuntimeEnvironment.getApplication()).saveStock(values);
    }

    @Test
    public void balanceSheetSidesAgree() {
        TFormBS bs = Robolectric.buildActivity(TFormBS.class).setup().get();
        ReportsFixture.idle();
        // Asset and liability totals must agree at 12,500.00.
        assertEquals("12,500.00", text(bs, R.id.asset_totals));
        assertEquals("12,500.00", text(bs, R.id.liability_totals));
    }

    @Test
    public void balanceSheetKeepsACreditOpeningDifferenceOnTheCreditSideAfterResume() {
        // Gives the capital ledger an opening amount of 500 through OutstandingTest.opening; the
        // test expects that amount on the credit side.
        OutstandingTest.opening(capital, 0, 500);
        org.robolectric.android.controller.ActivityController<TFormBS> screen = Robolectric.buildActivity(TFormBS.class).setup();
        ReportsFixture.idle();
        // A pause and resume must not move the 500.00 to the debit field, which stays blank.
        screen.pause().resume();
        assertEquals("500.00", text(screen.get(), R.id.opening_balance_credit));
        assertEquals("", text(screen.get(), R.id.opening_balance_debit));
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int position(Cursor rows, String column, String value) {
        // moveToPosition returns false past the last row, which ends the loop. The column value is
        // trimmed, so a padded label such as " Cash Box " still matches.
        for (int i = 0; rows.moveToPosition(i); i++) {
            if (value.equals(rows.getString(rows.getColumnIndex(column)).trim())) {
                return i;
            }
        }
        // Fails the test with the missing label when no row holds it.
        throw new AssertionError(value + " not listed");
    }
}
