/*
 * Drives the order and sales screens end to end. OrderDetail_List launches line, expense and
 * discount entry screens; each test builds those screens from the intent the list recorded and
 * answers their pickers through TradingFixture.answer. The search button's account dialog then
 * saves the document. Checks read m_order_master, m_order_detail, the tax, expense and discount
 * tables and txn_details for the fixture's company. The print test swaps in PageCanvas and
 * DevicePaint so every bitmap canvas is recorded and its drawn text can be read back as
 * pipe-separated page strings. setUp builds the party, account ledgers, a taxed item and a freight
 * expense that most tests share.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPaint;

import com.talmero.mAccountsFT.Discount_MasterDE;
import com.talmero.mAccountsFT.Printing.BitmapFileStore;
import com.talmero.mAccountsFT.R;

/** Sales document with item, tax and expense lines (Txn.OrderDetail_List and its entry screens). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Ids of the ledgers, the taxed item and the freight expense made in setUp.
     */
    long party, salesAccount, taxAccount, freightAccount, item, freight;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("Y");
        party = TradingFixture.ledger("Meena Stores", "Sundry Debtors");
        // the address M_LedgerDE saves with the party
        TradingFixture.db().execSQL("UPDATE m_ledger SET led_address='12 Mill Road', led_address1='Camp', led_address2='Pune' WHERE _id=" + party);
        salesAccount = TradingFixture.ledger("Sales Local", "Sales Accounts");
        taxAccount = TradingFixture.ledger("Output VAT 5%", "Duties & Taxes");
        freightAccount = TradingFixture.ledger("Freight Collected", "Indirect Incomes");
        // Brass Lamp sells at 200 with VAT 5% posted to Output VAT 5%, so two lamps give 400 plus
        // 20 tax.
        item = TradingFixture.taxedItem("Brass Lamp", 200, TradingFixture.tax("VAT 5%", 5, taxAccount));
        // Freight is an expense that posts to the Freight Collected ledger.
        freight = TradingFixture.expense("Freight", freightAccount);
    }

    @Test
    public void postedSaleLandsInOrderTablesAndLedger() {
        // VOUTYPE "SA" opens the list as a sales document.
        ActivityController<OrderDetail_List> controller = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup();
        OrderDetail_List order = controller.get();
        order.findViewById(R.id.ordDetNewButton).performClick();
        // New asks for a party, answered here with the Meena Stores ledger.
        TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Meena Stores", "SD"));

        order.findViewById(R.id.ordDetEditButton).performClick();
        // Robolectric only records the intent the edit button starts, so the line screen is built
        // from it by hand.
        M_OrderDetailDE line = Robolectric.buildActivity(M_OrderDetailDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        line.findViewById(R.id.buttonItems).performClick();
        TradingFixture.answer(line, Activity.RESULT_OK, new Intent().putExtra("_id", item)
                .putExtra("it_desc", "Brass Lamp").putExtra("it_purrate", 200.0));
        ((EditText) line.findViewById(R.id.od_qty)).setText("2");
        // Saves the line and closes the line screen.
        line.findViewById(R.id.saveExit).performClick();

        order.findViewById(R.id.ordExpenseEmptyButton).performClick();
        M_OT_ExpensesDE expense = Robolectric.buildActivity(M_OT_ExpensesDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        expense.findViewById(R.id.openExpense).performClick();
        TradingFixture.answer(expense, Activity.RESULT_OK, new Intent().putExtra("_id", freight));
        ((EditText) expense.findViewById(R.id.exp_rateedit)).setText("50");
        expense.findViewById(R.id.exp_savebtn).performClick();
        // Puts the list through the stop and restart callbacks it gets when the child screens
        // close.
        controller.restart();

        // Search opens the account dialog. Clear empties its account, the answer picks Sales
        // Local, and OK saves the sale.
        order.findViewById(R.id.ordDetSearchButton).performClick();
        Dialog accountDialog = ShadowDialog.getLatestDialog();
        accountDialog.findViewById(R.id.acledgerClear).performClick();
        TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(salesAccount, "Sales Local", "SA"));
        accountDialog.findViewById(R.id.acledgerOk).performClick();

        Cursor master = TradingFixture.query("SELECT om_docno, om_custid, om_amount, om_acdoctype, om_acdocno"
                + " FROM m_order_master WHERE om_cocode=" + TradingFixture.cocode + " AND om_doctype='SA'");
        assertEquals(1, master.getCount());
        master.moveToFirst();
        assertEquals(1, master.getInt(0));
        assertEquals(party, master.getLong(1));
        // 470 = 2 × 200 = 400 for goods, plus 20 tax at 5%, plus 50 freight.
        assertEquals(470.0, master.getDouble(2), 0.001);
        // The line's value 420 includes its 20 tax.
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_order_detail WHERE od_cocode=" + TradingFixture.cocode + " AND od_doctype='SA' AND od_docno=1"
                + " AND od_qty=2 AND od_value=420 AND od_taxamt=20"));
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_ot_tax WHERE ot_cocode=" + TradingFixture.cocode + " AND ot_doctype='SA' AND ot_docno=1"
                + " AND ot_taxamt=20 AND ot_acccode=?", String.valueOf(taxAccount)));
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_ot_expenses WHERE ot_cocode=" + TradingFixture.cocode + " AND ot_doctype='SA' AND ot_docno=1"
                + " AND ot_expamt=50 AND ot_expid=?", String.valueOf(freight)));
        // txn_details splits the 470 party debit into credits of 400 sales, 20 tax and 50 freight.
        assertEquals(400.0, amount("tr_credit", salesAccount), 0.001);
        assertEquals(20.0, amount("tr_credit", taxAccount), 0.001);
        assertEquals(50.0, amount("tr_credit", freightAccount), 0.001);
        assertEquals(470.0, amount("tr_debit", party), 0.001);
    }

    @Test
    @Config(shadows = {PageCanvas.class, DevicePaint.class})
    public void printedOrderNumbersEveryLineAndTotalsOnTheSavedPage() {
        // Plain items without tax, so line amounts are rate × quantity.
        long bread = TradingFixture.item("Bread Tray", 45, 45);
        long bun = TradingFixture.item("Bun Pack", 20, 20);
        OrderDetail_List order = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "OD")).setup().get();
        order.findViewById(R.id.ordDetNewButton).performClick();
        TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Meena Stores", "SD"));
        // Lines come to 3 × 45 = 135, 5 × 20 = 100 and 2 × 12 = 24; the third keeps the typed rate
        // 12.
        line(order, bread, "45", "3");
        line(order, bun, "20", "5");
        line(order, bun, "12", "2");
        order.findViewById(R.id.ordExpenseEmptyButton).performClick();
        M_OT_ExpensesDE expense = Robolectric.buildActivity(M_OT_ExpensesDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        expense.findViewById(R.id.openExpense).performClick();
        TradingFixture.answer(expense, Activity.RESULT_OK, new Intent().putExtra("_id", freight));
        ((EditText) expense.findViewById(R.id.exp_rateedit)).setText("15");
        expense.findViewById(R.id.exp_savebtn).performClick();
        order.findViewById(R.id.ordDetSearchButton).performClick();
        // OK without clearing keeps the account the dialog already shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.acledgerOk).performClick();

        // printed with the party's name read from its ledger
        List<String> pages = print(order);
        // One order printed gives one saved bitmap file.
        assertEquals(1, new File(BitmapFileStore.getDirectory()).list().length);
        String text = pages.get(0);
        assertTrue(text, text.contains("|Meena Stores|"));
        // Each row holds serial, item, rate, quantity, two 0.00 columns and amount.
        assertTrue(text, text.contains("|1|Bread Tray|45.00|3.00|0.00|0.00|135.00|2|Bun Pack|20.00|5.00|0.00|0.00|100.00|"
                + "3|Bun Pack|12.00|2.00|0.00|0.00|24.00|"));
        // Net Amount is the sum of the three line amounts, 135 + 100 + 24 = 259.
        assertTrue(text, text.contains("|Net Amount : |259.0|"));
        assertTrue(text, text.contains("|Two Hundred Fifty Nine Only|"));

        // 17 lines fit one page; 20 fill page 1 and page 2 holds the totals; 33 put rows 21-33 and the totals on page 2
        int lines = 4;
        for (int count : new int[] {17, 20, 33}) {
            for (; lines <= count; lines++) line(order, bread, "45", String.valueOf(lines - 3));
            pages = print(order);
            text = pages.get(pages.size() - 1);
            // Only 17 lines fit on one page; 20 and 33 lines both need two pages.
            assertEquals(count == 17 ? 1 : 2, pages.size());
            // Each round's net is 259 + 45 × (1 + … + (count - 3)) = 259 + 45 × (count - 3)(count
            // - 2) / 2; for 17 that is 259 + 45 × 105 = 4984.
            assertTrue(text, text.contains("|Meena Stores|") && text.contains("|Net Amount : |" + (259 + 45 * (count - 3) * (count - 2) / 2) + ".0|"));
            assertTrue(text, String.join("", pages).contains("|" + count + "|Bread Tray|45.00|" + (count - 3) + ".00|"));
            if (count > 17) {
                // Past 17 lines, page 1 stops at row 20 and carries the Continued footer, and the
                // totals move to page 2.
                assertTrue(pages.get(0), pages.get(0).contains("|20|Bread Tray|45.00|17.00|") && pages.get(0).contains("|Page No 1|Continued.....|"));
                assertTrue(text, !pages.get(0).contains("|21|") && !pages.get(0).contains("Net Amount") && !text.contains("Continued"));
            }
        }
        // text is page 2 of the 33-line print: row 21 has quantity 18, and the net is 259 + 45 ×
        // 30 × 31 / 2 = 21184.
        assertTrue(text, text.contains("|21|Bread Tray|45.00|18.00|") && text.contains("|Twenty One Thousand One Hundred Eighty Four Only|"));
    }

    /** Prints the order; gives the text of each saved page, whose rows all start at the table's top and end above the tax table (y 900). */
    private List<String> print(OrderDetail_List order) {
        // The canvas list is static, so it is emptied before every print.
        PageCanvas.pages.clear();
        order.findViewById(R.id.ordDetPrintButton).performClick();
        List<String> saved = new ArrayList<>();
        float top = 0;
        for (PageCanvas page : PageCanvas.pages) {
            StringBuilder text = new StringBuilder("|");
            float first = 0;
            // Only canvases whose description mentions PNG compression give text; any other canvas
            // leaves just the opening bar.
            for (int i = 0; page.getDescription().contains("compressed as PNG") && i < page.getTextHistoryCount(); i++) {
                ShadowLegacyCanvas.TextHistoryEvent drawn = page.getDrawnTextEvent(i);
                if (drawn.text.matches("Bread Tray|Bun Pack")) {
                    // first keeps the y of the page's first item row; every item row must sit
                    // above y 900.
                    first = first == 0 ? drawn.y : first;
                    assertTrue(drawn.y + text.toString(), drawn.y < 900);
                }
                text.append(drawn.text).append('|');
            }
            // top is the first item row's y on the first page with items; each later page with
            // items must start at that same y.
            top = top == 0 ? first : top;
            assertTrue(first + text.toString(), first == 0 || first == top);
            // Text of length 1 is only the opening bar, so canvases that drew nothing are dropped.
            if (text.length() > 1) saved.add(text.toString());
        }
        return saved;
    }

    @Test
    public void itemPickedFromTheSuggestionsKeepsItsRate() {
        OrderDetail_List order = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        order.findViewById(R.id.ordDetNewButton).performClick();
        TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Meena Stores", "SD"));
        order.findViewById(R.id.ordDetEditButton).performClick();
        M_OrderDetailDE line = Robolectric.buildActivity(M_OrderDetailDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // Types "Brass" and picks suggestion 0, the Brass Lamp.
        VoucherFixture.pick(line.findViewById(R.id.item_desc), "Brass", 0);
        // The rate field must show the item's 200 after a pick from the suggestions.
        assertEquals(200.0, Double.parseDouble(((EditText) line.findViewById(R.id.od_itrate)).getText().toString()), 0.001);
    }

    @Test
    public void orderDiscountLandsUnderTheSavedNumber() {
        OrderDetail_List order = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "OD")).setup().get();
        order.findViewById(R.id.ordDetNewButton).performClick();
        TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Meena Stores", "SD"));

        order.findViewById(R.id.ordDiscountAddButton).performClick();
        M_OT_DiscountDE discount = Robolectric.buildActivity(M_OT_DiscountDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // a new discount made on the discount master, which hands it back
        discount.findViewById(R.id.openDiscount).performClick();
        // The discount master is built from the intent the discount screen asked for, and its
        // result is fed back by hand below.
        Intent asked = shadowOf(discount).getNextStartedActivityForResult().intent;
        Discount_MasterDE master = Robolectric.buildActivity(Discount_MasterDE.class, asked).setup().get();
        ((EditText) master.findViewById(R.id.edt_discription)).setText("Festival");
        master.findViewById(R.id.ib_pick_ledger).performClick();
        TradingFixture.answer(master, Activity.RESULT_OK, TradingFixture.ledgerResult(salesAccount, "Sales Local", "SA"));
        master.findViewById(R.id.btn_save).performClick();
        shadowOf(discount).receiveResult(asked, shadowOf(master).getResultCode(), shadowOf(master).getResultIntent());
        TradingFixture.idle();
        // count's first column here is the new discount's _id.
        long discountId = TradingFixture.count("SELECT _id FROM m_discount WHERE disc_desc='Festival' AND disc_account=?", String.valueOf(salesAccount));
        ((EditText) discount.findViewById(R.id.disc_rateedit)).setText("30");
        discount.findViewById(R.id.disc_savebtn).performClick();
        order.findViewById(R.id.ordDetSearchButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.acledgerOk).performClick();

        // The 30 discount must be stored under document OD 1 with the new discount's id.
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_ot_discount WHERE ot_cocode=" + TradingFixture.cocode
                + " AND ot_doctype='OD' AND ot_docno=1 AND ot_discamt=30 AND ot_discid=?", String.valueOf(discountId)));
    }

    @Test
    public void saleSavedAfterClearingASavedSaleKeepsTheFirstSalesLedgerLines() {
        OrderDetail_List order = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        // Two sales in turn: 2 × 200 + 5% tax = 420, then 3 × 200 + 5% = 630; Clear after each
        // starts a fresh document.
        for (String qty : new String[] {"2", "3"}) {
            order.findViewById(R.id.ordDetNewButton).performClick();
            TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Meena Stores", "SD"));
            line(order, item, "200", qty);
            order.findViewById(R.id.ordDetSearchButton).performClick();
            Dialog accountDialog = ShadowDialog.getLatestDialog();
            accountDialog.findViewById(R.id.acledgerClear).performClick();
            TradingFixture.answer(order, Activity.RESULT_OK, TradingFixture.ledgerResult(salesAccount, "Sales Local", "SA"));
            accountDialog.findViewById(R.id.acledgerOk).performClick();
            order.findViewById(R.id.ordDetClearButton).performClick();
        }
        assertEquals(420.0, amount("tr_debit", party), 0.001); // sale 1 still posted
        // The second sale is saved as number 2 with its own 630 debit to the party.
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode
                + " AND tr_doctype='SA' AND tr_docno=2 AND tr_debit=630 AND tr_glcode=?", String.valueOf(party)));
    }

    @Test
    public void saveAndNewThenNoItemPickedSavesNoSecondLine() {
        OrderDetail_List order = Robolectric.buildActivity(OrderDetail_List.class,
                new Intent().putExtra("VOUTYPE", "OD")).setup().get();
        // No party is picked before the line screen opens.
        order.findViewById(R.id.ordDetEditButton).performClick();
        M_OrderDetailDE line = Robolectric.buildActivity(M_OrderDetailDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        line.findViewById(R.id.buttonItems).performClick();
        TradingFixture.answer(line, Activity.RESULT_OK, new Intent().putExtra("_id", item));
        ((EditText) line.findViewById(R.id.od_qty)).setText("2");
        // Save and new stores the first line and opens the item picker again, which is cancelled
        // below.
        line.findViewById(R.id.saveNew).performClick();
        TradingFixture.answer(line, Activity.RESULT_CANCELED, null); // the item list left without a pick
        ((EditText) line.findViewById(R.id.od_itrate)).setText("200");
        ((EditText) line.findViewById(R.id.od_qty)).setText("1");
        // Rate and quantity are typed with no item picked; saving must not add a row, so the count
        // stays 1.
        line.findViewById(R.id.saveExit).performClick();
        assertEquals(1, TradingFixture.count("SELECT count(*) FROM m_order_detail WHERE od_cocode=" + TradingFixture.cocode));
    }

    /** Adds a line of the item at the rate and quantity typed, as M_OrderDetailDE saves it. */
    private void line(OrderDetail_List order, long item, String rate, String qty) {
        order.findViewById(R.id.ordDetEditButton).performClick();
        M_OrderDetailDE line = Robolectric.buildActivity(M_OrderDetailDE.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        line.findViewById(R.id.buttonItems).performClick();
        // The answer carries only the item id, so the typed rate sets the line amount.
        TradingFixture.answer(line, Activity.RESULT_OK, new Intent().putExtra("_id", item));
        ((EditText) line.findViewById(R.id.od_itrate)).setText(rate);
        ((EditText) line.findViewById(R.id.od_qty)).setText(qty);
        line.findViewById(R.id.saveExit).performClick();
    }

    /** The canvases pages are drawn on; ShadowLegacyCanvas keeps each one's text and its bitmap's save. */
    @Implements(Canvas.class)
    public static class PageCanvas extends ShadowLegacyCanvas {
        /**
         * Filled by each canvas made on a bitmap, in creation order, which print reads as page
         * order.
         */
        static final List<PageCanvas> pages = new ArrayList<>();

        @Implementation
        protected void __constructor__(Bitmap bitmap) {
            super.__constructor__(bitmap);
            pages.add(this);
        }
    }

    /** Measures each text 12 px high, as a device measures a line of size 16; the legacy Paint leaves the bounds unset. */
    @Implements(Paint.class)
    public static class DevicePaint extends ShadowPaint {
        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            // Gives every text a bounds height of 12, from top -12 to baseline 0, with zero width.
            bounds.set(0, -12, 0, 0);
        }
    }

    @Test
    public void orderAdapterShowsTheRowsItIsGiven() {
        ArrayList<com.talmero.mAccountsFT.Model_OrderDetail> rows = new ArrayList<>();
        rows.add(new com.talmero.mAccountsFT.Model_OrderDetail());
        android.widget.ArrayAdapter<?> adapter = new com.talmero.mAccountsFT.OrderAdapter(
                org.robolectric.RuntimeEnvironment.getApplication(), R.layout.order_view, rows) { };
        assertEquals(1, adapter.getCount());
        android.view.View row = adapter.getView(0, null, null);
        // A default Model_OrderDetail shows its quantity as "0".
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.quantity)).getText().toString());
    }

    /**
     * Sums the column over the ledger's lines of sale SA 1, the sale the callers check.
     */
    private double amount(String column, long ledger) {
        Cursor c = TradingFixture.query("SELECT sum(" + column + ") FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND tr_doctype='SA' AND tr_docno=1"
                + " AND tr_glcode=?", String.valueOf(ledger));
        c.moveToFirst();
        return c.getDouble(0);
    }
}
