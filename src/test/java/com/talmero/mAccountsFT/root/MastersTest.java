/*
 * Drives the master entry screens one at a time on a fresh install that has one company and one
 * year. Each test types into a screen through the RootFixture helpers, saves, and checks the
 * stored rows with SQL. A screen that starts another is chained by taking the started intent with
 * next; where the called screen's result matters, it is passed back with receiveResult. Some tests
 * reopen a saved entry from its list to check that loading, clearing or saving again leaves
 * earlier rows intact. The user tests finish by going through the login screen.
 */
package com.talmero.mAccountsFT.root;

import static com.talmero.mAccountsFT.root.RootFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.Discount_MasterDE;
import com.talmero.mAccountsFT.Expenses_MasterDE;
import com.talmero.mAccountsFT.M_Area_MasterDE;
import com.talmero.mAccountsFT.M_CostCentreDE;
import com.talmero.mAccountsFT.M_CustomerMasterDE;
import com.talmero.mAccountsFT.M_DefaultACDE;
import com.talmero.mAccountsFT.M_GroupDE;
import com.talmero.mAccountsFT.M_ItemGroupDE;
import com.talmero.mAccountsFT.M_ItemMasterDE;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.M_OPStockDE;
import com.talmero.mAccountsFT.M_SchemeDE;
import com.talmero.mAccountsFT.M_SchemeDetailDE;
import com.talmero.mAccountsFT.M_StockMasterDE;
import com.talmero.mAccountsFT.M_User_MasterDE;
import com.talmero.mAccountsFT.Login;
import com.talmero.mAccountsFT.Main_Menu;
import com.talmero.mAccountsFT.QuickParty;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.SubLedgerDE;
import com.talmero.mAccountsFT.Tax_MasterDE;
import com.talmero.mAccountsFT.UOM_MasterDe;
import com.talmero.mAccountsFT.Version_Details;
import com.talmero.mAccountsFT.mHelp.Ledger_Master_List;
import com.talmero.mAccountsFT.mHelp.StockMaster_List;
import com.talmero.mAccountsFT.mHelp.UserMaster_List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * One test a master job: each entry screen is started as its list or caller starts it, typed
 * into, saved, and its table read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MastersTest {

    /**
     * Each test starts from reset with a company named Masters Co and its year; the area test
     * reads that company back by name.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        companyWithYear("Masters Co");
    }

    /**
     * Builds an explicit intent on the application context, for tests that add extras before
     * starting the screen.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void accountGroup() {
        M_GroupDE screen = start(M_GroupDE.class, null);
        type(screen, R.id.et_groupname, "Branch Expenses");
        // The prefix Indirect Exp ends up as the Indirect Expenses group, which the query checks
        // through the parent id.
        pick(screen, R.id.input_parent, "Indirect Exp", 0);
        click(screen, R.id.saveButton);

        // Self-join on m_group: the new group's group_parent must equal the _id of Indirect
        // Expenses.
        assertEquals(1, count("SELECT count(*) FROM m_group a, m_group b WHERE a.group_name='Branch Expenses'"
                + " AND a.group_parent=b._id AND b.group_name='Indirect Expenses'"));
    }

    @Test
    public void ledgerWithOpeningBalance() {
        M_LedgerDE screen = start(M_LedgerDE.class, null);
        type(screen, R.id.et_ledname, "Ramesh Traders");
        pick(screen, R.id.ledgerGroup, "Sundry Deb", 0);
        type(screen, R.id.ledgerOpening, "1500");
        click(screen, R.id.save_button);

        String id = text("SELECT a._id FROM m_ledger a, m_group b WHERE a.led_name='Ramesh Traders'"
                + " AND a.led_group=b._id AND b.group_name='Sundry Debtors'");
        assertNotNull(id);
        // An opening of 1500 typed for a debtor is stored as a debit with a zero credit.
        assertEquals(1500, count("SELECT op_debit FROM m_opbalance WHERE op_glcode=? AND op_credit=0", id));
    }

    @Test
    public void ledgerClearedAfterLoadingKeepsTheLoadedBalance() {
        M_LedgerDE screen = start(M_LedgerDE.class, null);
        type(screen, R.id.et_ledname, "Mehta Bros");
        pick(screen, R.id.ledgerGroup, "Sundry Cred", 0);
        // dr_cr_button switches the side, so the 1200 for this creditor lands in op_credit.
        click(screen, R.id.dr_cr_button);
        type(screen, R.id.ledgerOpening, "1200");
        click(screen, R.id.save_button);

        screen = start(M_LedgerDE.class, openFromList(Ledger_Master_List.class, R.id.lview, "led_name", "Mehta Bros"));
        // Clear is pressed after loading Mehta Bros, and a new ledger is entered. The asserts
        // check that saving Joshi Agencies left Mehta's credit of 1200 in place and gave Joshi its
        // own debit of 700.
        click(screen, R.id.clear_button);
        type(screen, R.id.et_ledname, "Joshi Agencies");
        pick(screen, R.id.ledgerGroup, "Sundry Deb", 0);
        type(screen, R.id.ledgerOpening, "700");
        click(screen, R.id.save_button);

        assertEquals(1200, count("SELECT op_credit FROM m_opbalance a, m_ledger b WHERE a.op_glcode=b._id AND b.led_name='Mehta Bros'"));
        assertEquals(700, count("SELECT op_debit FROM m_opbalance a, m_ledger b WHERE a.op_glcode=b._id AND b.led_name='Joshi Agencies'"));
    }

    @Test
    public void ledgerMadeOnTheFlyFromAVoucher() {
        Intent fromVoucher = intent(M_LedgerDE.class);
        // These extras preset the name and the group type SD, so saving without typing anything
        // creates a Sundry Debtors ledger.
        fromVoucher.putExtra("FROM_TXN", "Y");
        fromVoucher.putExtra("NEWNAME", "Walk-in Customer");
        fromVoucher.putExtra("GROUP_TYPE", "SD");
        M_LedgerDE screen = start(M_LedgerDE.class, fromVoucher);
        click(screen, R.id.save_button);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Walk-in Customer", result.getStringExtra("led_name"));
        // The returned _id is a long and text returns a string, so the two ids are compared as
        // text.
        assertEquals(String.valueOf(result.getLongExtra("_id", 0)),
                text("SELECT a._id FROM m_ledger a, m_group b WHERE a.led_name='Walk-in Customer'"
                        + " AND a.led_group=b._id AND b.group_name='Sundry Debtors'"));
    }

    @Test
    public void productWithOpeningStockAndBarcode() {
        // A unit Nos and two ledgers under the purchase and sales groups, picked below by their
        // prefixes.
        unit("Nos", "Numbers");
        long purchase = ledger("Grain Purchase", "Purchase Acc");
        long sales = ledger("Grain Sales", "Sales Acc");
        Intent newEntry = intent(M_ItemMasterDE.class);
        newEntry.putExtra("NEWENTRY", true);
        M_ItemMasterDE screen = start(M_ItemMasterDE.class, newEntry);
        type(screen, R.id.txt_item_name, "Basmati Rice");
        pick(screen, R.id.txt_purchase_ledger, "Grain P", 0);
        pick(screen, R.id.txt_purchase_tax_ledger, "Grain P", 0);
        pick(screen, R.id.txt_sales_ledger, "Grain S", 0);
        pick(screen, R.id.txt_sales_tax_ledger, "Grain S", 0);
        pick(screen, R.id.txt_group, "Primary", 0);
        pick(screen, R.id.txt_uom, "Nos", 0);
        type(screen, R.id.txt_purrate, "50");
        type(screen, R.id.txt_opening_stock, "10");
        // btn_browse opens the barcode dialog; generate and then OK leave the item with the code
        // 890100200 and a PNG image, as checked below.
        click(screen, R.id.btn_browse);
        Dialog barcode = ShadowDialog.getLatestDialog();
        ((TextView) barcode.findViewById(R.id.txt_barcode_input)).setText("890100200");
        barcode.findViewById(R.id.btn_barcode_generate).performClick();
        barcode.findViewById(R.id.btn_barcode_okbutton).performClick();
        click(screen, R.id.btn_save);
        // The product is reopened from the item list and saved again unchanged. The count of 1
        // below shows that this save did not add a second item.
        M_ItemMasterDE reopened = start(M_ItemMasterDE.class,
                openFromList(com.talmero.mAccountsFT.mHelp.Item_Master_List.class, R.id.lview, "it_desc", "Basmati Rice"));
        click(reopened, R.id.btn_save);

        assertEquals(1, count("SELECT count(*) FROM m_item_master WHERE it_purchasegl=? AND it_purchasetaxgl=?"
                + " AND it_salesgl=? AND it_salestaxgl=?", "" + purchase, "" + purchase, "" + sales, "" + sales));
        String id = text("SELECT _id FROM m_item_master WHERE it_desc='Basmati Rice' AND it_barcodeid='890100200'");
        assertNotNull(id);
        byte[] png = blob(id);
        // A PNG file starts with a fixed signature whose bytes 1 to 3 are the letters P, N and G.
        assertTrue(png != null && png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
        // The opening stock of 10 typed on the item screen is stored in m_op_stock under the
        // item's id.
        assertEquals(10, count("SELECT op_stock FROM m_op_stock WHERE op_itemid=?", id));
    }

    @Test
    public void barcodeLabelsPrintToAPngSheet() throws Exception {
        // Reuses the product test so that Basmati Rice already exists with its barcode.
        productWithOpeningStockAndBarcode();
        // Atta gets no barcode and Sugar gets one, so two of the three products carry a code.
        for (String[] item : new String[][] {{"Atta", ""}, {"Sugar", "890100300"}}) {
            M_ItemMasterDE screen = start(M_ItemMasterDE.class, intent(M_ItemMasterDE.class).putExtra("NEWENTRY", true));
            type(screen, R.id.txt_item_name, item[0]);
            pick(screen, R.id.txt_group, "Primary", 0);
            pick(screen, R.id.txt_uom, "Nos", 0);
            if (!item[1].isEmpty()) {
                click(screen, R.id.btn_browse);
                Dialog barcode = ShadowDialog.getLatestDialog();
                ((TextView) barcode.findViewById(R.id.txt_barcode_input)).setText(item[1]);
                barcode.findViewById(R.id.btn_barcode_generate).performClick();
                barcode.findViewById(R.id.btn_barcode_okbutton).performClick();
            }
            click(screen, R.id.btn_save);
        }
        // Started without NEWENTRY; btn_print then starts the print screen, which is taken with
        // next.
        M_ItemMasterDE product = start(M_ItemMasterDE.class, intent(M_ItemMasterDE.class));
        click(product, R.id.btn_print);
        // Set after btn_print but before the print screen starts, so the print screen's background
        // work runs inside start.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);   // the sheet is whole on return
        start(com.talmero.mAccountsFT.PrintingBarcode.PrintBarcodeActivity.class, next(product));
        // The printed sheet is looked for in BitmapFileStore's directory, where exactly one file
        // is expected.
        java.io.File dir = new java.io.File(com.talmero.mAccountsFT.Printing.BitmapFileStore.getDirectory());
        java.io.File[] sheets = dir.listFiles();
        assertEquals(1, sheets.length);
        byte[] head = new byte[4];
        java.io.FileInputStream in = new java.io.FileInputStream(sheets[0]);
        in.read(head);
        in.close();
        // Bytes 1 to 3 of the file spell PNG, the same signature check as for the stored blob.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        android.graphics.Bitmap sheet = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(sheets[0]));
        int labels = 0;
        // Each column counts at most once, because the scan breaks at its first non-white pixel on
        // row 110.
        for (int left : new int[] {45, 308, 571}) {   // the three label columns of the first row
            for (int x = left; x < left + 213; x++) {
                if (sheet.getPixel(x, 110) != android.graphics.Color.WHITE) {
                    labels++;
                    break;
                }
            }
        }
        // Two columns contain marks, matching the two products that were given a barcode.
        assertEquals(2, labels);
    }

    /**
     * Reads one item's stored barcode image and closes the cursor before returning the bytes;
     * callers pass an id already shown to exist.
     */
    private static byte[] blob(String id) {
        android.database.Cursor c = db().rawQuery("SELECT it_barcode_blob FROM m_item_master WHERE _id=?", new String[] {id});
        c.moveToFirst();
        byte[] b = c.getBlob(0);
        c.close();
        return b;
    }

    @Test
    public void productGroupTakesTheTaxPicked() {
        long account = ledger("Output VAT 5%", "Duties");
        M_ItemGroupDE screen = start(M_ItemGroupDE.class, null);
        type(screen, R.id.itg_name, "Grains");
        click(screen, R.id.taxButton);
        // The tax screen is started from the group screen's taxButton. Its saved result is passed
        // back to the group through receiveResult so that the group can take the new tax.
        Tax_MasterDE tax = start(Tax_MasterDE.class, next(screen));
        type(tax, R.id.taxname, "VAT 5%");
        type(tax, R.id.taxpercentage, "5");
        pick(tax, R.id.taxAccount, "Output", 0);
        click(tax, R.id.m_saveButton);
        shadowOf(screen).receiveResult(new Intent(RuntimeEnvironment.getApplication(), Tax_MasterDE.class),
                shadowOf(tax).getResultCode(), shadowOf(tax).getResultIntent());
        click(screen, R.id.saveButton);

        // The group's itg_tax must point at the new tax, whose account is the Output VAT 5%
        // ledger.
        assertEquals(1, count("SELECT count(*) FROM m_item_group g, m_taxmaster t WHERE g.itg_name='Grains'"
                + " AND g.itg_tax=t._id AND t.tax_desc='VAT 5%' AND t.tax_account=" + account));
    }

    /** A simple unit typed on the unit screen. */
    static void unit(String symbol, String name) {
        // Zero decimals; the product and scheme tests call this to get the unit Nos.
        UOM_MasterDe screen = start(UOM_MasterDe.class, null);
        type(screen, R.id.uom_standardName, symbol);
        type(screen, R.id.SL_Name_Input, name);
        type(screen, R.id.uom_noOfDecimal, "0");
        click(screen, R.id.m_saveButton);
    }

    @Test
    public void simpleUnit() {
        unit("Kg", "Kilogram");
        // um_issimple is stored as Yes for a unit made this way.
        assertEquals(1, count("SELECT count(*) FROM m_uom WHERE um_name='Kg' AND um_reservedname='Kilogram' AND um_issimple='Yes'"));
    }

    @Test
    public void closingStockValue() throws Exception {
        long stock = ledger("Closing Stock Account", "Stock-in");
        M_StockMasterDE screen = start(M_StockMasterDE.class, null);
        // The stock screen takes its input through a dialog, so its fields are found on the latest
        // dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        pick((AutoCompleteTextView) form.findViewById(R.id.stockmaster_ledger), "Closing", 0);
        ((TextView) form.findViewById(R.id.stockmaster_amount)).setText("25000");
        form.findViewById(R.id.stockmaster_savebutton).performClick();

        // Stored as a debit, with st_opening set to N, on the ledger that was picked.
        assertEquals(25000, count("SELECT st_debit FROM m_stock WHERE st_glcode=" + stock + " AND st_opening='N'"));

        // Masters > Closing Stock: a letter typed into the search box swaps the list's cursor; its rows still bind.
        StockMaster_List list = start(StockMaster_List.class, null);
        ListView rows = list.findViewById(R.id.list);
        AppFixture.search(list.findViewById(R.id.search_box), "C", rows);
        View row = rows.getAdapter().getView(0, null, rows);
        // After the search, the row shows 25000 with grouping and two decimals as 25,000.00.
        assertEquals("25,000.00", ((TextView) row.findViewById(R.id.Txn_list_debit)).getText().toString());
    }

    @Test
    public void discount() {
        long account = ledger("Discount Allowed", "Indirect Exp");
        Discount_MasterDE screen = start(Discount_MasterDE.class, null);
        type(screen, R.id.edt_discription, "Festival 10%");
        type(screen, R.id.edt_percentage, "10");
        pick(screen, R.id.edt_account, "Discount", 0);
        click(screen, R.id.btn_save);

        assertEquals(1, count("SELECT count(*) FROM m_discount WHERE disc_desc='Festival 10%' AND disc_perc=10 AND disc_account=" + account));
    }

    @Test
    public void discountAccountRetypedWithoutAPickIsNotSavedUnderTheOldPick() {
        ledger("Discount Allowed", "Indirect Exp");
        ledger("Other Rebate", "Indirect Exp");
        Discount_MasterDE screen = start(Discount_MasterDE.class, null);
        type(screen, R.id.edt_discription, "Festival 10%");
        pick(screen, R.id.edt_account, "Discount", 0);
        // After Discount Allowed is picked, the field is retyped to Other Rebate without a pick.
        // The save stores 0, not the earlier ledger's id.
        type(screen, R.id.edt_account, "Other Rebate");
        click(screen, R.id.btn_save);

        assertEquals("0", text("SELECT disc_account FROM m_discount WHERE disc_desc='Festival 10%'"));
    }

    @Test
    public void expenseMadeForAVoucherComesBackWithItsId() {
        long account = ledger("Freight Inward", "Direct Exp");
        Intent fromVoucher = intent(Expenses_MasterDE.class);
        fromVoucher.putExtra("FROM_TXN", "Y");
        // FROM_TXN Y makes the screen return the new expense's id in its result.
        Expenses_MasterDE screen = start(Expenses_MasterDE.class, fromVoucher);
        type(screen, R.id.description, "Freight");
        pick(screen, R.id.ledger, "Freight", 0);
        click(screen, R.id.save);

        String id = text("SELECT _id FROM m_expenses WHERE exp_desc='Freight' AND exp_account=" + account);
        assertNotNull(id);
        // The returned long must equal the _id stored with the Freight Inward account.
        assertEquals(Long.parseLong(id), shadowOf(screen).getResultIntent().getLongExtra("_id", 0));
    }

    @Test
    public void expenseAccountRetypedWithoutAPickIsNotSavedUnderTheOldPick() {
        ledger("Freight Inward", "Direct Exp");
        ledger("Other Carriage", "Direct Exp");
        Expenses_MasterDE screen = start(Expenses_MasterDE.class, null);
        type(screen, R.id.description, "Freight");
        pick(screen, R.id.ledger, "Freight", 0);
        // The same retype check as for discounts: exp_account is stored as 0.
        type(screen, R.id.ledger, "Other Carriage");
        click(screen, R.id.save);

        assertEquals("0", text("SELECT exp_account FROM m_expenses WHERE exp_desc='Freight'"));
    }

    @Test
    public void costCentre() {
        com.talmero.mAccountsFT.mHelp.CC_List list = start(com.talmero.mAccountsFT.mHelp.CC_List.class, null);
        // LocalAddBtn on the list starts the cost centre screen, which is taken with next.
        click(list, R.id.LocalAddBtn);
        M_CostCentreDE screen = start(M_CostCentreDE.class, next(list));
        type(screen, R.id.etCostCentreUName, "Pune Branch");
        click(screen, R.id.imageButton2);

        assertEquals(1, count("SELECT count(*) FROM m_costcentre WHERE cc_name='Pune Branch'"));
        click(list, R.id.LocalAddBtn);
        screen = start(M_CostCentreDE.class, next(list));
        type(screen, R.id.etCostCentreUName, "Mumbai Branch");
        // Mumbai Branch gets Pune Branch as its parent through the autocomplete.
        pick(screen, R.id.etCostCentreUParent, "Pune", 0);
        click(screen, R.id.imageButton2);

        list = start(com.talmero.mAccountsFT.mHelp.CC_List.class, null);
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.ldlistview);
        assertEquals(2, rows.getAdapter().getCount());
        // The adapter's items are cursors; row 1 holds Mumbai Branch, whose parent_name column
        // reads Pune Branch.
        android.database.Cursor mumbai = (android.database.Cursor) rows.getItemAtPosition(1);
        assertEquals("Mumbai Branch|Pune Branch", mumbai.getString(mumbai.getColumnIndex("cc_name"))
                + "|" + mumbai.getString(mumbai.getColumnIndex("parent_name")));
    }

    @Test
    public void openingBalance() {
        long bank = ledger("State Bank", "Bank Acc");
        M_OPBalanceDE screen = start(M_OPBalanceDE.class, null);
        pick(screen, R.id.ledger_name_input, "State", 0);
        type(screen, R.id.op_debit, "8000");
        click(screen, R.id.btn_save);

        assertEquals(8000, count("SELECT sum(op_debit) FROM m_opbalance WHERE op_glcode=" + bank));

        screen = start(M_OPBalanceDE.class, null);
        pick(screen, R.id.ledger_name_input, "State", 0);
        // Picking the ledger again loads its stored debit, shown as 8000.0.
        assertEquals("8000.0", ((TextView) screen.findViewById(R.id.op_debit)).getText().toString());
        type(screen, R.id.op_debit, "4200");
        click(screen, R.id.btn_save);
        // The sum is 4200 rather than 8000 + 4200 = 12200, so the second save did not add a row
        // alongside the first.
        assertEquals(4200, count("SELECT sum(op_debit) FROM m_opbalance WHERE op_glcode=" + bank));
    }

    @Test
    public void openingStock() {
        unit("Nos", "Numbers");
        Intent newEntry = intent(M_ItemMasterDE.class);
        newEntry.putExtra("NEWENTRY", true);
        M_ItemMasterDE product = start(M_ItemMasterDE.class, newEntry);
        type(product, R.id.txt_item_name, "Wheat");
        pick(product, R.id.txt_group, "Primary", 0);
        pick(product, R.id.txt_uom, "Nos", 0);
        click(product, R.id.btn_save);

        M_OPStockDE screen = start(M_OPStockDE.class, null);
        // Wheat was saved with no opening stock on its own screen; the quantity of 40 is entered
        // here.
        pick(screen, R.id.item_name, "Whe", 0);
        type(screen, R.id.op_stock, "40");
        click(screen, R.id.btn_save);

        assertEquals(40, count("SELECT op_stock FROM m_op_stock a, m_item_master b WHERE a.op_itemid=b._id AND b.it_desc='Wheat'"));
    }

    @Test
    public void newProductAfterALoadedOneKeepsItsOpeningStock() {
        unit("Nos", "Numbers");
        Intent newEntry = intent(M_ItemMasterDE.class);
        newEntry.putExtra("NEWENTRY", true);
        M_ItemMasterDE screen = start(M_ItemMasterDE.class, newEntry);
        type(screen, R.id.txt_item_name, "Jowar");
        pick(screen, R.id.txt_group, "Primary", 0);
        pick(screen, R.id.txt_uom, "Nos", 0);
        type(screen, R.id.txt_opening_stock, "10");
        click(screen, R.id.btn_save);

        screen = start(M_ItemMasterDE.class,
                openFromList(com.talmero.mAccountsFT.mHelp.Item_Master_List.class, R.id.lview, "it_desc", "Jowar"));
        // btn_new is pressed after loading Jowar, and Bajra is then entered. Jowar must keep its
        // 10, and Bajra gets its own 5.
        click(screen, R.id.btn_new);
        type(screen, R.id.txt_item_name, "Bajra");
        pick(screen, R.id.txt_group, "Primary", 0);
        type(screen, R.id.txt_opening_stock, "5");
        click(screen, R.id.btn_save);

        assertEquals(10, count("SELECT op_stock FROM m_op_stock a, m_item_master b WHERE a.op_itemid=b._id AND b.it_desc='Jowar'"));
        assertEquals(5, count("SELECT op_stock FROM m_op_stock a, m_item_master b WHERE a.op_itemid=b._id AND b.it_desc='Bajra'"));
    }

    @Test
    public void openingStockNameMatchingNoItemIsCutBack() {
        M_OPStockDE screen = start(M_OPStockDE.class, null);
        type(screen, R.id.item_name, "Z");
        // Z matches no item here, so the typed text is taken back out of the field.
        assertEquals("", ((TextView) screen.findViewById(R.id.item_name)).getText().toString());
    }

    /** A party ledger: a ledger under Sundry Debtors that keeps sub-ledgers. */
    static long partyLedger(String name) {
        // The ledgerSubLedger switch makes the saved ledger carry led_subledger Y. count then
        // returns that ledger's _id, the single value its query selects.
        M_LedgerDE screen = start(M_LedgerDE.class, null);
        type(screen, R.id.et_ledname, name);
        pick(screen, R.id.ledgerGroup, "Sundry Deb", 0);
        ((android.widget.Switch) screen.findViewById(R.id.ledgerSubLedger)).setChecked(true);
        click(screen, R.id.save_button);
        return count("SELECT _id FROM m_ledger WHERE led_name=? AND led_subledger='Y'", name);
    }

    @Test
    public void party() {
        long debtors = partyLedger("Retail Debtors");
        M_CustomerMasterDE screen = start(M_CustomerMasterDE.class, null);
        pick(screen, R.id.ledgerInput, "Retail", 0);
        type(screen, R.id.nameInput, "Kumar Stores");
        type(screen, R.id.addressInput, "MG Road");
        click(screen, R.id.saveButton);

        // The party is stored under Retail Debtors with cm_slcode 1 and the typed address.
        assertEquals(1, count("SELECT count(*) FROM m_customer_master WHERE cm_name='Kumar Stores' AND cm_glcode="
                + debtors + " AND cm_slcode='1' AND cm_address='MG Road'"));
    }

    @Test
    public void quickPartiesUnderOneLedger() {
        long debtors = partyLedger("Retail Debtors");
        QuickParty screen = start(QuickParty.class, null);
        pick(screen, R.id.QuickPartyEditText, "Retail", 0);
        click(screen, R.id.QuickPartyAdd);
        // Two Add clicks give two rows. The list is then measured and laid out so that it builds
        // its row views.
        click(screen, R.id.QuickPartyAdd);
        android.widget.ListView rows = (android.widget.ListView) screen.findViewById(R.id.QuickPartyListView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        ((com.talmero.mAccountsFT.Txn.AccountSelection) rows.getAdapter().getItem(0)).setLedgerName("Anil");
        ((com.talmero.mAccountsFT.Txn.AccountSelection) rows.getAdapter().getItem(1)).setLedgerName("Sunil");
        click(screen, R.id.QuickPartySave);

        assertEquals(2, count("SELECT count(*) FROM m_customer_master WHERE cm_glcode=" + debtors + " AND cm_name IN ('Anil','Sunil')"));
        click(screen, R.id.QuickPartyLoadParties);
        // Load Parties brings back both saved parties under the ledger.
        assertEquals(2, rows.getAdapter().getCount());
    }

    /** The phone's contacts as the legacy Contacts provider serves them. */
    public static class PhoneContacts extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same two contacts whatever the projection, selection or order,
         * and the write methods change nothing.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] args, String order) {
            android.database.MatrixCursor people = new android.database.MatrixCursor(new String[] {"_id", "display_name"});
            people.addRow(new Object[] {1, "Anil Mehta"});
            people.addRow(new Object[] {2, "Kumar Stores"});
            return people;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsImportedAsParties() {
        long debtors = partyLedger("Retail Debtors");
        // Registered under the authority contacts so that the contact screen's queries reach
        // PhoneContacts.
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, "contacts");
        QuickParty quick = start(QuickParty.class, null);
        pick(quick, R.id.QuickPartyEditText, "Retail", 0);
        click(quick, R.id.QuickPartyContacts);
        com.talmero.mAccountsFT.ContactList screen = start(com.talmero.mAccountsFT.ContactList.class, next(quick));
        android.widget.ListView rows = (android.widget.ListView) screen.findViewById(R.id.list_contacts);
        ((com.talmero.mAccountsFT.Txn.LedgerArgs) rows.getAdapter().getItem(0)).setSelected(true);
        // Only item 0 is marked as selected before saving; the assertion expects Anil Mehta under
        // Retail Debtors.
        screen.findViewById(R.id.btn_save).performClick();

        assertEquals(1, count("SELECT count(*) FROM m_customer_master WHERE cm_glcode=" + debtors + " AND cm_name='Anil Mehta'"));
    }

    @Test
    public void schemeWithADetailLine() {
        unit("Nos", "Numbers");
        Intent newEntry = intent(M_ItemMasterDE.class);
        newEntry.putExtra("NEWENTRY", true);
        M_ItemMasterDE product = start(M_ItemMasterDE.class, newEntry);
        type(product, R.id.txt_item_name, "Sugar");
        pick(product, R.id.txt_group, "Primary", 0);
        pick(product, R.id.txt_uom, "Nos", 0);
        type(product, R.id.txt_purrate, "40");
        click(product, R.id.btn_save);

        M_SchemeDE screen = start(M_SchemeDE.class, null);
        type(screen, R.id.scheme_name_input, "Diwali Offer");
        pick(screen, R.id.scheme_item_autotextview, "Sug", 0);
        // The scheme header: 12 of Sugar for a value of 1000.
        type(screen, R.id.scheme_item_count, "12");
        type(screen, R.id.scheme_value, "1000");
        click(screen, R.id.sku_details);
        // The detail screen, started from sku_details, takes Sugar with a quantity of 3; no rate
        // is typed there.
        M_SchemeDetailDE detail = start(M_SchemeDetailDE.class, next(screen));
        pick(detail, R.id.scheme_item_desc, "Sug", 0);
        type(detail, R.id.scheme_quantity, "3");
        click(detail, R.id.scheme_save_close_button);
        click(screen, R.id.btn_save);

        String item = text("SELECT _id FROM m_item_master WHERE it_desc='Sugar'");
        String scheme = text("SELECT _id FROM m_scheme_master WHERE scheme_name='Diwali Offer' AND scheme_qty=12"
                + " AND scheme_value=1000 AND scheme_item=?", item);
        assertNotNull(scheme);
        // scheme_rate 40 matches Sugar's purchase rate of 40, since the detail screen was given no
        // rate.
        assertEquals(1, count("SELECT count(*) FROM m_scheme_details WHERE scheme_id=? AND scheme_item=?"
                + " AND scheme_qty=3 AND scheme_rate=40", scheme, item));
    }

    @Test
    public void area() {
        M_Area_MasterDE screen = start(M_Area_MasterDE.class, null);
        type(screen, R.id.name, "Kothrud");
        click(screen, R.id.save);

        // am_company must be the id of Masters Co, the company that setUp made.
        assertEquals(1, count("SELECT count(*) FROM m_area_master WHERE am_name='Kothrud' AND am_company=(SELECT _id FROM m_company WHERE company_name='Masters Co')"));
    }

    @Test
    public void user() {
        M_User_MasterDE screen = start(M_User_MasterDE.class, null);
        type(screen, R.id.et_code, "U1");
        type(screen, R.id.edt_name, "Asha");
        type(screen, R.id.edt_password, "secret");
        click(screen, R.id.btn_save);

        // The password is stored in some form other than the typed text secret.
        assertEquals(1, count("SELECT count(*) FROM m_user_master WHERE um_code='U1' AND um_name='Asha' AND um_password<>'secret'"));
    }

    @Test
    public void userLogsInWithTheSavedPassword() {
        M_User_MasterDE screen = start(M_User_MasterDE.class, null);
        type(screen, R.id.et_code, "U2");
        type(screen, R.id.edt_name, "Ravi");
        type(screen, R.id.edt_password, "pass123");
        click(screen, R.id.btn_save);
        // The plain text pass123 is not stored, as with secret above.
        assertEquals(0, count("SELECT count(*) FROM m_user_master WHERE um_password='pass123'"));

        // loaded again and saved without retyping the password: the stored password is kept
        screen = start(M_User_MasterDE.class, null);
        click(screen, R.id.btn_list);
        Intent lookup = next(screen);
        Activity list = start(UserMaster_List.class, lookup);
        tapRow((ListView) list.findViewById(R.id.listView1), 0);
        // The picked row is passed back to the entry screen as the result for the lookup intent,
        // so Ravi is loaded before the save.
        shadowOf(screen).receiveResult(lookup, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        click(screen, R.id.btn_save);
        // A single Ravi row after the second save shows that loading and saving did not add
        // another user.
        assertEquals(1, count("SELECT count(*) FROM m_user_master WHERE um_name='Ravi'"));

        // Login works with the password as first typed, and a one-letter change fails.
        assertTrue(logsIn("Ravi", "pass123"));
        assertFalse(logsIn("Ravi", "pass124"));
    }

    private static boolean logsIn(String user, String password) {
        // Counts as a login only when Main_Menu is the next screen started; a null intent counts
        // as a failure.
        Login screen = start(Login.class, null);
        type(screen, R.id.txtUserName, user);
        type(screen, R.id.txtPassword, password);
        click(screen, R.id.login);
        Intent opened = next(screen);
        return opened != null && Main_Menu.class.getName().equals(opened.getComponent().getClassName());
    }

    @Test
    public void subLedger() {
        SubLedgerDE screen = start(SubLedgerDE.class, null);
        // The gl code 7 is typed straight into the field rather than picked from a ledger.
        type(screen, R.id.SubLedgerGlCode, "7");
        type(screen, R.id.SL_Name_Input, "Petty Contractor");
        type(screen, R.id.SL_EmailInput, "pc@example.com");
        click(screen, R.id.m_saveButton);

        assertEquals(1, count("SELECT count(*) FROM m_subledger WHERE sl_glcode=7 AND sl_name='Petty Contractor' AND sl_email='pc@example.com'"));
    }

    @Test
    public void defaultAccountGroup() {
        M_DefaultACDE screen = start(M_DefaultACDE.class, null);
        type(screen, R.id.groupInput, "Branch Assets");
        type(screen, R.id.typeInput, "A");
        click(screen, R.id.saveButton);

        // Written into m_group with the typed group type, A.
        assertEquals(1, count("SELECT count(*) FROM m_group WHERE group_name='Branch Assets' AND group_type='A'"));
    }

    @Test
    public void versionDetailsShowTheInstalledVersion() {
        Version_Details screen = start(Version_Details.class, null);
        assertEquals("2.1", ((TextView) screen.findViewById(R.id.VersionId)).getText().toString());
        // The version label and the hidden versionButton are read straight after start, with no
        // clicks.
        assertEquals(View.GONE, screen.findViewById(R.id.versionButton).getVisibility());
    }
}
