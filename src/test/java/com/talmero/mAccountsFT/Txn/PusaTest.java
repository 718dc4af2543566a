/*
 * Tests the sale screen without stock. A sale is entered line by line and the test checks the
 * party line, ledger lines and bill it writes. setUp builds a company without inventory, a debtor
 * party and a sales ledger. The sale helper picks the party and then adds one entry per account
 * and amount pair. It reads the shown total, saves and idles, leaving the queries to the test.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.talmero.mAccountsFT.R;

/** Purchase and sale without stock (Txn.PUSA), opened as the main menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class PusaTest {
    long party, salesAccount;
    String totalShown;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("N");
        party = TradingFixture.ledger("Ravi Traders", "Sundry Debtors");
        salesAccount = TradingFixture.ledger("Sales Local", "Sales Accounts");
    }

    /** A sale to Ravi Traders, one entry line per account and amount; totalShown is read before the save. */
    private PUSA sale(long[] accounts, String... amounts) {
        // VOUTYPE "SA" opens the screen as a sale.
        PUSA pusa = Robolectric.buildActivity(PUSA.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        pusa.findViewById(R.id.ImageView_LedName).performClick();
        TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Ravi Traders", "SD"));
        // Each pass opens the entry dialog, answers its ledger pick and enters that line's amount.
        // accounts must have at least as many entries as amounts.
        for (int i = 0; i < amounts.length; i++) {
            pusa.findViewById(R.id.focus_button).performClick();
            Dialog entry = ShadowDialog.getLatestDialog();
            entry.findViewById(R.id.btn_new_ledger).performClick();
            TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(accounts[i], "Line " + i, "SA"));
            ((EditText) entry.findViewById(R.id.txt_amount)).setText(amounts[i]);
            entry.findViewById(R.id.btn_form_save).performClick();
        }
        // Captured before the save, while the screen still holds the entered lines.
        totalShown = ((TextView) pusa.findViewById(R.id.txt_total_amount_11)).getText().toString();
        pusa.findViewById(R.id.btn_form_save).performClick();
        TradingFixture.idle();
        return pusa;
    }

    @Test
    public void saleWithADiscountLineWritesPartyAndLedgerLinesAndOneBill() {
        long freight = TradingFixture.ledger("Freight", "Indirect Incomes");
        long discount = TradingFixture.ledger("Trade Discount", "Indirect Expenses");
        // The total is 10000 + 500 - 200 = 10300.
        PUSA pusa = sale(new long[] {salesAccount, freight, discount}, "10000", "500", "-200");
        assertEquals("10,300.00", totalShown);

        Cursor lines = TradingFixture.query("SELECT tr_srno, tr_glcode, tr_debit, tr_credit, tr_docno"
                + " FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA' ORDER BY tr_srno");
        // Four rows: the party line at tr_srno 0, then the three entered lines.
        assertEquals(4, lines.getCount());
        lines.moveToFirst();
        assertEquals(party, lines.getLong(1));
        // The party is debited the full 10300 on document 1.
        assertEquals(10300, lines.getDouble(2), 0.001);
        assertEquals(1, lines.getInt(4));
        lines.moveToNext();
        assertEquals(salesAccount, lines.getLong(1));
        assertEquals(10000, lines.getDouble(3), 0.001);
        lines.moveToLast();
        assertEquals(discount, lines.getLong(1));
        // The -200 discount line is stored as a debit of 200 with no credit.
        assertEquals(200, lines.getDouble(2), 0.001);
        assertEquals(0, lines.getDouble(3), 0.001);
        Cursor bill = TradingFixture.query("SELECT bl_amount, bl_glcode, bl_name FROM m_bills WHERE bl_cocode=" + TradingFixture.cocode + " AND bl_doctype='SA'");
        assertEquals(1, bill.getCount());
        bill.moveToFirst();
        // There is one bill for the party of -10300, named type/number, here "SA/1".
        assertEquals(-10300, bill.getDouble(0), 0.001);
        assertEquals(party, bill.getLong(1));
        assertEquals("SA/1", bill.getString(2));
        // After the save, the document number field is left empty.
        assertEquals("", ((TextView) pusa.findViewById(R.id.txt_doc_no)).getText().toString());
    }
}
