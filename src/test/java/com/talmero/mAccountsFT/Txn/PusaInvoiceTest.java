/*
 * Robolectric tests that drive the item sale invoice screen by clicks and result intents, then
 * read back what the save wrote. setUp resets the database helper and builds an inventory-based
 * company with a debtor party, a sales ledger and one item. The saleOf helper picks the party and
 * adds one item line without saving, so each test can save it, save it again or add a ledger line
 * first. The amount helper then sums one column of the first sale's non-party lines for a given
 * tr_isinv flag.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.talmero.mAccountsFT.R;

/** Sale invoice with items (Txn.PUSA_INV), opened as the main menu opens it for an inventory company. */
@RunWith(RobolectricTestRunner.class)
public class PusaInvoiceTest {
    /**
     * Set in setUp for each test; JUnit builds a new test instance per test method, so none of
     * these values carries over between tests.
     */
    long party, salesAccount, item;

    @Before
    public void setUp() throws Exception {
        // The reset must run first so each test works on a fresh database. company() must come
        // before ledger() and item(), because item() takes its company from the session that
        // company() selects.
        TradingFixture.reset();
        TradingFixture.company("Y");
        party = TradingFixture.ledger("Asha Stores", "Sundry Debtors");
        salesAccount = TradingFixture.ledger("Sales @ 5.0%", "Sales Accounts");
        // Both rates start at zero, so the 100.25 the first test later finds in it_salesrate can
        // only have come from the saved invoice.
        item = TradingFixture.item("Steel Cup", 0, 0);
    }

    @Test
    public void invoiceWritesItemTaxRoundOffPartyAndBillAndUpdatesTheItem() {
        // VOUTYPE "SA" opens the screen as a sale. saleOf fills one line of 3 at 100.25 with 5%
        // tax.
        PUSA_INV invoice = saleOf(Robolectric.buildActivity(PUSA_INV.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup().get(), "3", 100.25, 5.0);
        invoice.findViewById(R.id.saveButton).performClick();
        // Runs the work posted to the main looper so the save's writes finish before the queries
        // below.
        TradingFixture.idle();

        // 3 x 100.25 = 300.75, tax 5% = 15.04, rounded off by 0.21 to a whole 316.00
        assertEquals(300.75, amount("tr_credit", "Y"), 0.001);
        assertEquals(15.04, amount("tr_credit", "N"), 0.001);
        // The flags split the lines: 'Y' is the item line, 'N' the tax line and 'X' the round-off
        // line.
        assertEquals(0.21, amount("tr_credit", "X"), 0.001);
        assertEquals(5, TradingFixture.count("SELECT tr_rateoftax FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_isinv='N' AND tr_srno>0"));
        // The party line is the one with tr_srno 0, and it is debited with the rounded total.
        Cursor partyLine = TradingFixture.query("SELECT tr_glcode, tr_debit FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA' AND tr_srno=0");
        partyLine.moveToFirst();
        assertEquals(party, partyLine.getLong(0));
        assertEquals(316.0, partyLine.getDouble(1), 0.001);
        // A sale leaves one bill for the party at the negative of the invoice total.
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_bills WHERE bl_cocode=" + TradingFixture.cocode + " AND bl_doctype='SA' AND bl_amount=-316"));

        Cursor itemLine = TradingFixture.query("SELECT od_qty, od_itrate, od_value, od_taxperc, od_itgl, od_taxgl"
                + " FROM m_order_detail WHERE od_cocode=" + TradingFixture.cocode + " AND od_doctype='SA' AND od_docno=1");
        itemLine.moveToFirst();
        assertEquals(3.0, itemLine.getDouble(0), 0.001);
        assertEquals(300.75, itemLine.getDouble(2), 0.001);
        // setUp never creates this tax ledger, so finding it by name shows the save created or
        // looked up the output tax account for the 5% rate.
        long taxAccount = itemLine.getLong(5);
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_ledger WHERE _id=? AND led_name='OUTPUT TAX @ 5.0%'",
                String.valueOf(taxAccount)));
        // The sale writes its rate, sales account, tax account and tax rate back onto the item as
        // its defaults.
        Cursor defaults = TradingFixture.query("SELECT it_salesrate, it_salesgl, it_salestaxgl, it_taxrate"
                + " FROM m_item_master WHERE _id=?", String.valueOf(item));
        defaults.moveToFirst();
        assertEquals(100.25, defaults.getDouble(0), 0.001);
        assertEquals(salesAccount, defaults.getLong(1));
        assertEquals(taxAccount, defaults.getLong(2));
        assertEquals(5.0, defaults.getDouble(3), 0.001);
        // The sale takes 3 units out of stock, so trade_qty sums to -3.
        assertEquals(-3.0, TradingFixture.count("SELECT sum(trade_qty) FROM stock_report WHERE _id=?",
                String.valueOf(item)), 0.001);
    }

    /** The sale screen with the party picked and one line of the item at rate each, not yet saved. */
    private PUSA_INV saleOf(PUSA_INV invoice, String qty, double rate, double taxRate) {
        // Each pick starts an activity for a result, and answer() hands that result back to the
        // invoice. The steps therefore have to run in this order.
        invoice.findViewById(R.id.ledgerLookupIcon).performClick();
        TradingFixture.answer(invoice, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Asha Stores", "SD"));
        invoice.findViewById(R.id.addItemButton).performClick();
        // Reads the item dialog that addItemButton has just opened.
        Dialog itemDialog = ShadowDialog.getLatestDialog();
        itemDialog.findViewById(R.id.discountButton).performClick();
        // The picked item's rate travels in it_purrate, and the line takes that rate even on a
        // sale.
        TradingFixture.answer(invoice, Activity.RESULT_OK, new Intent().putExtra("_id", item)
                .putExtra("it_desc", "Steel Cup").putExtra("it_purrate", rate).putExtra("it_taxrate", taxRate)
                .putExtra("it_salesgl", salesAccount).putExtra("SALES_AC_NAME", "Sales @ 5.0%"));
        ((EditText) itemDialog.findViewById(R.id.Row3Value)).setText(qty);
        // Saves only the line dialog. The invoice itself is saved by the caller.
        itemDialog.findViewById(R.id.saveButton).performClick();
        return invoice;
    }

    @Test
    public void secondInvoiceOfASittingIsDeletedWithoutTheFirstOnesBill() {
        // One screen is saved twice in a row: document 1 is 3 x 100 = 300 and document 2 is 2 x
        // 100 = 200, both with no tax.
        PUSA_INV invoice = Robolectric.buildActivity(PUSA_INV.class, new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        saleOf(invoice, "3", 100.0, 0.0).findViewById(R.id.saveButton).performClick();
        saleOf(invoice, "2", 100.0, 0.0).findViewById(R.id.saveButton).performClick();

        // The tr_doctype and tr_docno extras open the saved document 2 instead of a blank sale.
        PUSA_INV second = Robolectric.buildActivity(PUSA_INV.class, new Intent().putExtra("VOUTYPE", "SA")
                .putExtra("tr_doctype", "SA").putExtra("tr_docno", 2)).setup().get();
        second.findViewById(R.id.deleteButton).performClick();
        // Deleting document 2 must leave document 1's bill of -300 untouched.
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_bills WHERE bl_doctype='SA' AND bl_docno=1 AND bl_amount=-300"));
    }

    @Test
    public void minusLineOnASaleIsTakenOffTheShownAndSavedTotal() {
        long freight = TradingFixture.ledger("Freight", "Indirect Expenses");
        PUSA_INV invoice = saleOf(Robolectric.buildActivity(PUSA_INV.class, new Intent().putExtra("VOUTYPE", "SA")).setup().get(), "3", 100.0, 0.0);
        // Opens the ledger-line dialog, where the freight account gets an amount of -50.
        invoice.findViewById(R.id.new_entry_button).performClick();
        Dialog line = ShadowDialog.getLatestDialog();
        line.findViewById(R.id.showLedgerList).performClick();
        TradingFixture.answer(invoice, Activity.RESULT_OK, TradingFixture.ledgerResult(freight, "Freight", "IE"));
        ((EditText) line.findViewById(R.id.amountField)).setText("-50");
        ((EditText) line.findViewById(R.id.entryNarrationField)).setText("freight back");
        line.findViewById(R.id.saveButton).performClick();
        // The shown net total is 3 x 100 - 50 = 250.
        assertEquals("250.00", ((android.widget.TextView) invoice.findViewById(R.id.netTotalView)).getText().toString());
        ((EditText) invoice.findViewById(R.id.narrationField)).setText("as agreed");
        invoice.findViewById(R.id.saveButton).performClick();

        Cursor partyLine = TradingFixture.query("SELECT tr_debit, tr_narration FROM txn_details WHERE tr_doctype='SA' AND tr_srno=0");
        partyLine.moveToFirst();
        assertEquals(250.0, partyLine.getDouble(0), 0.001);
        assertEquals("as agreed", partyLine.getString(1));
        // On the sale, the minus line is saved as a debit of 50 on the freight account.
        assertEquals(50.0, TradingFixture.count("SELECT tr_debit FROM txn_details WHERE tr_doctype='SA' AND tr_glcode=?", String.valueOf(freight)), 0.001);
    }

    private double amount(String column, String inventoryFlag) {
        // Limits the sum to the first sale of the test's company. The condition tr_srno>0 leaves
        // out the party line.
        Cursor c = TradingFixture.query("SELECT sum(" + column + ") FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA' AND tr_docno=1"
                + " AND tr_srno>0 AND tr_isinv=?", inventoryFlag);
        c.moveToFirst();
        return c.getDouble(0);
    }
}
