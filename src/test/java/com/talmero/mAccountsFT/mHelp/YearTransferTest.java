/*
 * Builds two years of one company with opening balances in the first year and posts three journals
 * in it. It then goes from the year list to the transfer screen and copies the closing balances
 * into the second year as its openings. A second test picks the same year on both sides and checks
 * that nothing is written and the screen stays open. setUp makes AsyncTask work run inline so that
 * the lists load and the transfer finishes before the assertions.
 */
package com.talmero.mAccountsFT.mHelp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Year-end transfer: the closing balances of one year become the opening balances of the next. */
@RunWith(RobolectricTestRunner.class)
public class YearTransferTest {
    /**
     * Company code and the two year codes; setUp makes firstYear the working year.
     */
    int cocode, firstYear, nextYear;
    /**
     * Ledger ids whose next-year openings the transfer test reads back.
     */
    long capital, bank, ravi;

    @Before
    public void setUp() throws Exception {
        ListFixture.newInstall();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cocode = ListFixture.company("Acme Traders");
        firstYear = ListFixture.year(cocode, "01/04/2022", "31/03/2023");
        nextYear = ListFixture.year(cocode, "01/04/2023", "31/03/2024");
        ListFixture.select(cocode, firstYear, "01/04/2022", "31/03/2023");
        capital = ListFixture.ledger("Owner Capital", "Capital Account");
        bank = ListFixture.ledger("City Bank", "Bank Accounts");
        ravi = ListFixture.ledger("Ravi", "Sundry Debtors");
        // The first year's openings balance: a capital credit of 50000 against debits of 30000 for
        // the bank and 20000 for Ravi.
        opening(capital, firstYear, "", "50000.00");
        opening(bank, firstYear, "30000.00", "");
        opening(ravi, firstYear, "20000.00", "");
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Writes one m_opbalance row for a ledger, with sub-ledger 0 and not marked as opening stock.
     * Amounts go in as strings, with an empty string for the unused side.
     */
    private void opening(long ledger, int year, String debit, String credit) {
        ContentValues row = new ContentValues();
        row.put("op_cocode", cocode);
        row.put("op_coyear", year);
        row.put("op_glcode", ledger);
        row.put("op_slcode", 0);
        row.put("is_openingstock", "N");
        row.put("op_debit", debit);
        row.put("op_credit", credit);
        ListFixture.db().insert("m_opbalance", null, row);
    }

    @Test
    public void transferWritesTheClosingBalancesAsNextYearsOpening() {
        long rent = ListFixture.ledger("Rent", "Indirect Expenses");
        long consulting = ListFixture.ledger("Consulting Income", "Indirect Incomes");
        // The assertions below read each journal as debiting the first ledger and crediting the
        // second. The bank ends at 30000 - 6000 + 12000 = 36000, and Ravi at 20000 + 15000 - 12000
        // = 23000.
        com.talmero.mAccountsFT.Reports.ReportsFixture.journal("10/05/2022", rent, bank, 6000);
        com.talmero.mAccountsFT.Reports.ReportsFixture.journal("15/06/2022", ravi, consulting, 15000);
        com.talmero.mAccountsFT.Reports.ReportsFixture.journal("20/07/2022", bank, ravi, 12000);
        Coyear_List years = Robolectric.buildActivity(Coyear_List.class).setup().get();
        years.findViewById(R.id.transfer_button).performClick();
        Intent transferIntent = shadowOf(years).getNextStartedActivity();
        Coyear_TransferList transfer = Robolectric.buildActivity(Coyear_TransferList.class, transferIntent).setup().get();
        ListFixture.idle();
        ListView from = transfer.findViewById(R.id.from_list);
        ListView to = transfer.findViewById(R.id.to_list);
        from.performItemClick(from.getChildAt(0), 0, firstYear);   // oldest first
        to.performItemClick(to.getChildAt(0), 0, nextYear);        // newest first
        // Starts the transfer from firstYear into nextYear, as picked on the two lists.
        transfer.findViewById(R.id.transfer_transactions).performClick();
        ListFixture.idle();

        assertEquals(50000, ListFixture.count("SELECT op_credit FROM m_opbalance WHERE op_coyear = ? AND op_glcode = ?",
                String.valueOf(nextYear), String.valueOf(capital)));
        assertEquals(36000, ListFixture.count("SELECT op_debit FROM m_opbalance WHERE op_coyear = ? AND op_glcode = ?",
                String.valueOf(nextYear), String.valueOf(bank)));
        assertEquals(23000, ListFixture.count("SELECT op_debit FROM m_opbalance WHERE op_coyear = ? AND op_glcode = ?",
                String.valueOf(nextYear), String.valueOf(ravi)));
        // Consulting income of 15000 less rent of 6000 leaves a profit of 9000, carried as a net
        // credit on the Profit & Loss ledger.
        assertEquals(9000, ListFixture.count("SELECT a.op_credit - a.op_debit FROM m_opbalance a, m_ledger b WHERE a.op_glcode = b._id"
                + " AND a.op_coyear = ? AND b.led_name = 'Profit & Loss A/c'", String.valueOf(nextYear)));
        // Debits of 36000 + 23000 = 59000 match credits of 50000 + 9000 = 59000, so the new
        // openings balance to zero.
        assertEquals(0, ListFixture.count("SELECT sum(op_debit) - sum(op_credit) FROM m_opbalance WHERE op_coyear = ?",
                String.valueOf(nextYear)));
        // The source year still has its three opening rows.
        assertEquals(3, ListFixture.count("SELECT count(*) FROM m_opbalance WHERE op_coyear = ?", String.valueOf(firstYear)));
        // The screen closes once the transfer is done.
        assertEquals(true, transfer.isFinishing());
    }

    @Test
    public void sameYearOnBothSidesIsRefused() {
        // Started without an intent, unlike the first test, which reaches this screen from the
        // year list.
        Coyear_TransferList transfer = Robolectric.buildActivity(Coyear_TransferList.class).setup().get();
        ListFixture.idle();
        ListView from = transfer.findViewById(R.id.from_list);
        ListView to = transfer.findViewById(R.id.to_list);
        from.performItemClick(from.getChildAt(0), 0, firstYear);
        // Row 0 of the from list and row 1 of the to list both carry firstYear's id, so the source
        // and target are the same year.
        to.performItemClick(to.getChildAt(1), 1, firstYear);
        transfer.findViewById(R.id.transfer_transactions).performClick();
        ListFixture.idle();
        // No openings reach the next year, and the screen stays open.
        assertEquals(0, ListFixture.count("SELECT count(*) FROM m_opbalance WHERE op_coyear = ?", String.valueOf(nextYear)));
        assertEquals(false, transfer.isFinishing());
    }
}
