/*
 * Round-trips an inventory company through the Tally masters and data exports and imports. Items,
 * units, opening stock, ledgers, a sale's ledger lines and its order line are seeded directly. The
 * export screens write files to mAccounts on external storage, and the import screens read them
 * into a newer company the fixture makes current. Masters are always imported before transactions,
 * so the ledgers and items the vouchers name exist. Another test checks that the export screens
 * close their item cursors once they finish.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Environment;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Item_Master;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The inventory company's Tally screens, which the Tools menu offers when inventory is on. */
@RunWith(RobolectricTestRunner.class)
public class TallyInventoryRoundTripTest {

    /**
     * The rule from TransfersFixture::reset gives each test a fresh install.
     */
    @Rule
    public final TestRule freshInstall = AppFixture.inlineAsyncTasksAfter(TransfersFixture::reset);

    private static File exported(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "mAccounts"), name);
    }

    @Test
    public void mastersImportedAgainKeepEachItemsOpeningStock() throws Exception {
        company("Bowl Co", "Y");
        ContentValues item = new ContentValues();
        item.put("it_company", cocode);
        item.put("it_primary", cocode);
        item.put("it_desc", "Bowl");
        // Only Bowl gets opening stock: 5 units valued 500 in the fixture's current year. Plate is
        // a second item with none.
        long bowl = db().insert("m_item_master", null, item);
        item.put("it_desc", "Plate");
        db().insert("m_item_master", null, item);
        ContentValues op = new ContentValues();
        op.put("op_cocode", cocode);
        op.put("op_coyear", coyear);
        op.put("op_itemid", bowl);
        op.put("op_stock", 5);
        op.put("op_value", 500);
        db().insert("m_op_stock", null, op);
        start(TallyMastersINV.class);

        // The masters are imported back into the same company. Bowl's opening value must still
        // read 500 afterwards.
        pick(start(ImportMastersINV.class), exported("Masters_Bowl Co.xml"));
        assertEquals(500, count("SELECT op_value FROM m_op_stock WHERE op_itemid = ?", String.valueOf(bowl)));
    }

    @Test
    public void inventoryMastersAndSaleImportIntoANewCompany() throws Exception {
        company("Cup Co", "Y");
        long sales = ledger("Sales", "Sales Accounts", 0);
        ledger("Purchase", "Purchase Accounts", 0);
        // Asha Stores opens with an 800 debit, which must arrive in the new company.
        long party = ledger("Asha Stores", "Sundry Debtors", 800);
        ContentValues unit = new ContentValues();
        unit.put("um_company", cocode);
        unit.put("um_name", "Nos");
        unit.put("um_issimple", "Yes");
        unit.put("um_noofdecimal", "0");
        long nos = db().insert("m_uom", null, unit);
        ContentValues item = new ContentValues();
        // An _id of 0 marks a new item, and saveItem returns the id the order line refers to.
        item.put("_id", 0);
        item.put("it_company", cocode);
        item.put("it_primary", cocode);
        item.put("it_desc", "Steel Cup");
        item.put("it_uom", nos);
        item.put("it_salesrate", 100);
        item.put("it_salesgl", sales);
        long cup = new M_Item_Master(RuntimeEnvironment.getApplication()).saveItem(item);
        // Sale SA 1 debits the party 300 and credits Sales 300. Its order line below is 3 cups at
        // 100, a value of 300.
        line("SA", 1, 0, party, 300, 0);
        line("SA", 1, 1, sales, 0, 300);
        ContentValues detail = new ContentValues();
        detail.put("od_cocode", cocode);
        detail.put("od_coyear", coyear);
        detail.put("od_doctype", "SA");
        detail.put("od_docno", 1);
        detail.put("od_srno", 1);
        detail.put("od_itcode", cup);
        detail.put("od_itgl", sales);
        detail.put("od_qty", 3);
        detail.put("od_billedqty", 3);
        detail.put("od_itrate", 100);
        detail.put("od_value", 300);
        detail.put("od_uom", nos);
        detail.put("od_sysid", "SA/1");
        db().insert("m_order_detail", null, detail);
        start(TallyMastersINV.class);
        start(TallyDataINV.class);
        // Only sales is ticked in the data export dialog before OK, so the transactions file
        // carries this sale.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sales_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okbutton));

        company("New Cup Co", "Y");
        // Masters go in first because a voucher naming an unknown ledger lands nothing.
        pick(start(ImportMastersINV.class), exported("Masters_Cup Co.xml"));
        pick(start(ImportDataINV.class), exported("Cup Co_Transactions.xml"));

        String target = String.valueOf(cocode);
        assertEquals(800, count("SELECT a.op_debit FROM m_opbalance a, m_ledger b WHERE a.op_glcode = b._id"
                + " AND b.led_name = 'Asha Stores' AND a.op_cocode = ?", target));
        // The party's 300 debit and the order line of 3 cups worth 300 must both arrive under the
        // new company.
        assertEquals(300, count("SELECT a.tr_debit FROM txn_details a, m_ledger b WHERE a.tr_glcode = b._id"
                + " AND b.led_name = 'Asha Stores' AND a.tr_doctype = 'SA' AND a.tr_cocode = ?", target));
        assertEquals(300, count("SELECT a.od_value FROM m_order_detail a, m_item_master b WHERE a.od_itcode = b._id"
                + " AND b.it_desc = 'Steel Cup' AND a.od_qty = 3 AND a.od_cocode = ?", target));

        // The same file through the string-import screen, into a third company.
        company("Third Cup Co", "Y");
        pick(start(ImportMastersINV.class), exported("Masters_Cup Co.xml"));
        // The same transactions file goes through ImportDataByString, after the masters import
        // into Third Cup Co.
        pick(start(ImportDataByString.class), exported("Cup Co_Transactions.xml"));
        assertEquals(300, count("SELECT a.od_value FROM m_order_detail a, m_item_master b WHERE a.od_itcode = b._id"
                + " AND b.it_desc = 'Steel Cup' AND a.od_cocode = ?", String.valueOf(cocode)));
    }

    @Test
    public void saleExportsCloseEachItemsLedgerCursor() throws Exception {
        company("Mug Co", "Y");
        long sales = ledger("Sales", "Sales Accounts", 0);
        long party = ledger("Ravi Stores", "Sundry Debtors", 0);
        line("SA", 1, 0, party, 300, 0);
        line("SA", 1, 1, sales, 0, 300);
        ContentValues item = new ContentValues();
        item.put("it_company", cocode);
        item.put("it_desc", "Mug");
        ContentValues detail = new ContentValues();
        detail.put("od_cocode", cocode);
        detail.put("od_coyear", coyear);
        detail.put("od_doctype", "SA");
        detail.put("od_docno", 1);
        detail.put("od_srno", 1);
        // The item has no unit or rate, and the order line carries only value, tax percent and
        // ledger.
        detail.put("od_itcode", db().insert("m_item_master", null, item));
        detail.put("od_itgl", sales);
        detail.put("od_taxperc", 0);
        detail.put("od_value", 300);
        detail.put("od_sysid", "SA/1");
        db().insert("m_order_detail", null, detail);

        TallyDataINV export = start(TallyDataINV.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sales_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okbutton));
        // stockCursor is read from the export screen after OK, and it must be closed once the
        // export has run.
        assertTrue(export.stockCursor.isClosed());
        TallyDataINVNGS ngs = start(TallyDataINVNGS.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.trn_sales));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action));
        // The second confirm_action click goes to whichever dialog is latest after the first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action));
        assertTrue(ngs.stockCursor.isClosed());
        // The NGS screen must also close its billCursor.
        assertTrue(ngs.billCursor.isClosed());
    }
}
