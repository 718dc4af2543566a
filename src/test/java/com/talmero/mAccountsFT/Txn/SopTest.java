/*
 * Tests of the sales order pad. The test takes an order by tapping an item row, keying a quantity
 * on the keypad dialog, tapping a party row and pressing take order. setUp builds an inventory
 * company, a debtor party and an item selling at 45. The first test starts from the order list,
 * checks the saved order master and detail rows, and then checks the list's search against a copy
 * of the order in another company. The second test keys a discount percent as well. The click
 * helper taps list rows by their id.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.SOP.SOP;
import com.talmero.mAccountsFT.mHelp.OrderMaster_List;

/** Sales order pad (SOP.SOP), opened from the order list as the main menu's "Order" row opens it. */
@RunWith(RobolectricTestRunner.class)
public class SopTest {
    long party, item;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("Y");
        party = TradingFixture.ledger("Kiran Bakery", "Sundry Debtors");
        // The sales rate is 45 and the purchase rate 30. The order line is expected to take 45.
        item = TradingFixture.item("Bread Tray", 45, 30);
    }

    @Test
    public void takenOrderLandsAsAnOrderDocument() throws Exception {
        OrderMaster_List orders = Robolectric.buildActivity(OrderMaster_List.class,
                new Intent().putExtra("VOUTYPE", "OD")).setup().get();
        orders.findViewById(R.id.ib_new).performClick();
        // The pad is built from the intent the list started, so any extras the list passes reach
        // it.
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(SOP.class.getName(), started.getComponent().getClassName());
        SOP sop = Robolectric.buildActivity(SOP.class, started).setup().get();

        click((ListView) sop.findViewById(R.id.itemsList), item);
        Dialog keypad = ShadowDialog.getLatestDialog();
        assertNotNull(keypad);
        // Key 3 sets the quantity. cancelButton closes the keypad and keeps the quantity, since
        // the line is saved with 3.
        keypad.findViewById(R.id.button3).performClick();
        keypad.findViewById(R.id.cancelButton).performClick();
        click((ListView) sop.findViewById(R.id.ledgerList), party);
        sop.findViewById(R.id.takeOrderButton).performClick();

        Cursor master = TradingFixture.query("SELECT om_docno, om_custid, om_docdate FROM m_order_master WHERE om_cocode=" + TradingFixture.cocode + " AND om_doctype='OD'");
        assertEquals(1, master.getCount());
        master.moveToFirst();
        // The first order gets docno 1 and today's date.
        assertEquals(1, master.getInt(0));
        assertEquals(party, master.getLong(1));
        assertEquals(TradingFixture.today, master.getString(2));
        Cursor line = TradingFixture.query("SELECT od_itcode, od_qty, od_itrate, od_value FROM m_order_detail"
                + " WHERE od_cocode=" + TradingFixture.cocode + " AND od_doctype='OD' AND od_docno=1");
        assertEquals(1, line.getCount());
        line.moveToFirst();
        assertEquals(item, line.getLong(0));
        assertEquals(3.0, line.getDouble(1), 0.001);
        assertEquals(45.0, line.getDouble(2), 0.001);
        // The value is 3 x 45 = 135.
        assertEquals(135.0, line.getDouble(3), 0.001);

        // The order list's search box finds it by the party's name, and not another company's copy of it.
        TradingFixture.db().execSQL("INSERT INTO m_order_master (om_cocode, om_coyear, om_doctype, om_docno, om_docdate, om_custid)"
                + " SELECT om_cocode + 1, om_coyear, om_doctype, om_docno, om_docdate, om_custid FROM m_order_master");
        orders = Robolectric.buildActivity(OrderMaster_List.class, new Intent().putExtra("VOUTYPE", "OD")).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.listView);
        AppFixture.search(orders.findViewById(R.id.et_search_list), "Kir", list);
        assertEquals(1, list.getAdapter().getCount());
        // Opening the found order starts the detail list with its number and customer as extras.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetail_List.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("om_docno", 0));
        // The customer id travels as an int extra, which here equals the ledger id.
        assertEquals(party, opened.getIntExtra("om_custid", 0));
    }

    @Test
    public void aDiscountPercentIsSavedWithItsAmount() {
        SOP sop = Robolectric.buildActivity(SOP.class).setup().get();
        click((ListView) sop.findViewById(R.id.itemsList), item);
        Dialog keypad = ShadowDialog.getLatestDialog();
        // The keys are quantity 3 then OK, discount 10 then OK, then close. This gives 3 x 45 =
        // 135, a 10% discount of 13.5 and a value of 121.5.
        for (int key : new int[] {R.id.button3, R.id.okButton, R.id.button1, R.id.button0, R.id.okButton, R.id.cancelButton}) {
            keypad.findViewById(key).performClick();
        }
        click((ListView) sop.findViewById(R.id.ledgerList), party);
        sop.findViewById(R.id.takeOrderButton).performClick();

        // Only the company filter is needed, since this test saves a single line.
        Cursor line = TradingFixture.query("SELECT od_discamt, od_value FROM m_order_detail WHERE od_cocode=" + TradingFixture.cocode);
        line.moveToFirst();
        assertEquals(13.5, line.getDouble(0), 0.001);
        assertEquals(121.5, line.getDouble(1), 0.001);
    }

    /** Taps the row whose id is the given one. */
    private static void click(ListView list, long id) {
        // Scans the adapter for the row with that id, builds its view and taps it. It idles so the
        // tap's work finishes, and fails with an AssertionError if no row matches.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (list.getAdapter().getItemId(position) == id) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, id);
                TradingFixture.idle();
                return;
            }
        }
        throw new AssertionError("no row " + id);
    }
}
