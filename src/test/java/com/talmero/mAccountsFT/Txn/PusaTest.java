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

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("N");
        party = TradingFixture.ledger("Ravi Traders", "Sundry Debtors");
        salesAccount = TradingFixture.ledger("Sales Local", "Sales Accounts");
    }

    private PUSA sale(String amount) {
        PUSA pusa = Robolectric.buildActivity(PUSA.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        pusa.findViewById(R.id.ImageView_LedName).performClick();
        TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Ravi Traders", "SD"));
        pusa.findViewById(R.id.focus_button).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        entry.findViewById(R.id.btn_new_ledger).performClick();
        TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(salesAccount, "Sales Local", "SA"));
        ((EditText) entry.findViewById(R.id.txt_amount)).setText(amount);
        entry.findViewById(R.id.btn_form_save).performClick();
        pusa.findViewById(R.id.btn_form_save).performClick();
        TradingFixture.idle();
        return pusa;
    }

    @Test
    public void saleWritesPartyAndLedgerLinesAndOneBill() {
        PUSA pusa = sale("1250.50");

        Cursor lines = TradingFixture.query("SELECT tr_srno, tr_glcode, tr_debit, tr_credit, tr_docno"
                + " FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA' ORDER BY tr_srno");
        assertEquals(2, lines.getCount());
        lines.moveToFirst();
        assertEquals(party, lines.getLong(1));
        assertEquals(1250.50, lines.getDouble(2), 0.001);
        assertEquals(1, lines.getInt(4));
        lines.moveToNext();
        assertEquals(salesAccount, lines.getLong(1));
        assertEquals(1250.50, lines.getDouble(3), 0.001);
        Cursor bill = TradingFixture.query("SELECT bl_amount, bl_glcode, bl_name FROM m_bills WHERE bl_cocode=" + TradingFixture.cocode + " AND bl_doctype='SA'");
        assertEquals(1, bill.getCount());
        bill.moveToFirst();
        assertEquals(-1250.50, bill.getDouble(0), 0.001);
        assertEquals(party, bill.getLong(1));
        assertEquals("SA/1", bill.getString(2));
        assertEquals("", ((TextView) pusa.findViewById(R.id.txt_doc_no)).getText().toString());
    }

    @Test
    public void nextSaleTakesTheNextNumber() {
        sale("100");
        sale("200");
        assertEquals(2, TradingFixture.count("SELECT max(tr_docno) FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA'"));
        assertEquals(2, TradingFixture.count("SELECT count(*) FROM m_bills WHERE bl_cocode=" + TradingFixture.cocode + " AND bl_doctype='SA'"));
    }
}
