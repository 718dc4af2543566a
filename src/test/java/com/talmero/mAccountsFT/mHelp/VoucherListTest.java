/*
 * Runs the bank receipt voucher list and the older all-vouchers list against two receipts, each
 * stored as two lines. One test deletes a voucher through a swipe and its confirm dialog, and
 * another writes the list to CSV and then to PDF through a choice dialog. The last two tests use
 * the older list's filter rows, its search and a row tap. setUp makes AsyncTask work run inline so
 * that each click's database and file work is done before the assertions, and tearDown undoes
 * that.
 */
package com.talmero.mAccountsFT.mHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.FileServicesDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/** The voucher list of one type (Txn_List): swipe-and-confirm delete and the CSV export. */
@RunWith(RobolectricTestRunner.class)
public class VoucherListTest {
    /**
     * Company and year codes from setUp, which receipt writes on every line.
     */
    int cocode, coyear;
    long bank, party;

    @Before
    public void setUp() throws Exception {
        ListFixture.newInstall();
        // AsyncTask bodies now run on the calling thread, so the delete and the exports finish
        // within the click and ListFixture.idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cocode = ListFixture.company("Acme Traders");
        coyear = ListFixture.year(cocode, "01/04/2023", "31/03/2024");
        ListFixture.select(cocode, coyear, "01/04/2023", "31/03/2024");
        bank = ListFixture.ledger("City Bank", "Bank Accounts");
        party = ListFixture.ledger("Ravi Traders", "Sundry Debtors");
        // Receipt 1 of 1500 and receipt 2 of 250 give the list two vouchers and the table four
        // lines.
        receipt(1, "05/04/2023", 1500);
        receipt(2, "06/04/2023", 250);
    }

    @After
    public void tearDown() {
        // Puts back the default executor so that the inline one does not carry over into other
        // test classes.
        ShadowPausedAsyncTask.reset();
    }

    /** A bank receipt as TxnDE saves one: the bank line (srno 0) and the party line. */
    private void receipt(int docNo, String date, double amount) {
        long[] ledgers = {bank, party};
        for (int srno = 0; srno < 2; srno++) {
            ContentValues line = new ContentValues();
            line.put("tr_cocode", cocode);
            line.put("tr_coyear", coyear);
            line.put("tr_doctype", "BR");
            line.put("tr_docno", docNo);
            line.put("tr_srno", srno);
            line.put("tr_docdate", date);
            line.put("tr_glcode", ledgers[srno]);
            line.put(srno == 0 ? "tr_debit" : "tr_credit", amount);
            line.put("tr_narration", "Receipt " + docNo);
            ListFixture.db().insert("txn_details", null, line);
        }
    }

    /**
     * Walks the view tree depth first and returns the first Button whose text matches, or null if
     * none does. contentEquals compares the characters of whatever CharSequence getText returns.
     */
    private static Button buttonWithText(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = buttonWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Txn_List open() {
        return Robolectric.buildActivity(Txn_List.class, new Intent().putExtra("VOUTYPE", "BR")).setup().get();
    }

    @Test
    public void swipeAndConfirmDeletesTheVoucher() {
        Txn_List list = open();
        ListView vouchers = list.findViewById(R.id.list);
        assertEquals(2, vouchers.getAdapter().getCount());

        // The row for voucher 1 is looked up by its tr_docno rather than assumed to be at a fixed
        // position.
        ListFixture.swipe(vouchers, ListFixture.positionOf(vouchers, "tr_docno", "1"));
        // Presses cb_yes on the dialog that the swipe opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_yes).performClick();
        ListFixture.idle();

        // Both lines of voucher 1 are gone, the two lines of voucher 2 remain, and the list drops
        // to one row.
        assertEquals(0, ListFixture.count("SELECT count(*) FROM txn_details WHERE tr_doctype = 'BR' AND tr_docno = 1"));
        assertEquals(2, ListFixture.count("SELECT count(*) FROM txn_details WHERE tr_doctype = 'BR' AND tr_docno = 2"));
        assertEquals(1, vouchers.getAdapter().getCount());
    }

    @Test
    public void csvExportWritesEveryLineOfTheVouchers() throws Exception {
        Txn_List list = open();
        list.findViewById(R.id.csv_export_button).performClick();
        ListFixture.idle();
        // The export button opens a dialog whose CSV and PDF buttons are found by their text.
        buttonWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "CSV").performClick();
        ListFixture.idle();

        File csv = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "Receipts_Test Co.csv");
        String text = new String(Files.readAllBytes(csv.toPath()));
        // Voucher 1's bank line: a debit of 1500 written with grouping as 1,500.00, and a zero
        // credit.
        assertTrue(text, text.contains("\"1\",\"City Bank\",\"05/04/2023\",\"1,500.00\",\"0.00\",\"Receipt 1\""));
        assertTrue(text, text.contains("\"2\",\"Ravi Traders\",\"06/04/2023\",\"0.00\",\"250.00\",\"Receipt 2\""));
        // The export leaves the stored lines in place.
        assertEquals(1, ListFixture.count("SELECT count(*) FROM txn_details WHERE tr_docno = 1 AND tr_srno = 0"));

        // The same choice dialog's PDF writes the list through ReportPdfBuilder and hands it to the share screen.
        list.findViewById(R.id.csv_export_button).performClick();
        ListFixture.idle();
        buttonWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PDF").performClick();
        ListFixture.idle();
        File pdf = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "Receipts_Test Co.pdf");
        // Only a non-empty file is checked; the PDF's contents are not read.
        assertTrue(pdf.length() > 0);
        Intent share = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(FileServicesDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("Receipts_Test Co.pdf", share.getStringExtra("FILENAME"));
        assertEquals("PDF", share.getStringExtra("DOC_TYPE"));
    }

    @Test
    public void olderListAppliesAnAddedFilterRow() {
        AllTxn_List list = Robolectric.buildActivity(AllTxn_List.class, new Intent().putExtra("VOUTYPE", "ALL")).setup().get();
        // newRowButton opens the rows dialog, and addRowButton adds one filter row before the
        // filter is applied.
        list.findViewById(R.id.newRowButton).performClick();
        android.app.Dialog rows = ShadowDialog.getLatestDialog();
        rows.findViewById(R.id.addRowButton).performClick();
        rows.findViewById(2131492896).performClick();   // apply
        // After applying, the dialog stays open and the list still holds both vouchers.
        assertTrue(rows.isShowing());
        assertEquals(2, ((ListView) list.findViewById(R.id.ldlistview)).getAdapter().getCount());
    }

    @Test
    public void olderListShowsTheVouchersAndATapReturnsTheDocument() throws Exception {
        AllTxn_List list = Robolectric.buildActivity(AllTxn_List.class, new Intent().putExtra("VOUTYPE", "ALL")).setup().get();
        ListView vouchers = list.findViewById(R.id.ldlistview);
        // Two rows, one for each voucher, not one for each of the four stored lines.
        assertEquals(2, vouchers.getAdapter().getCount());
        // A letter typed into the search box swaps the list's cursor; the rows below bind from the new one.
        AppFixture.search(list.findViewById(R.id.edtSearchFrom_Ledger), "C", vouchers);
        // The search for C still leaves both vouchers in the list.
        assertEquals(2, vouchers.getAdapter().getCount());

        int row = ListFixture.positionOf(vouchers, "tr_docno", "2");
        // Voucher 2's row shows City Bank with 250.00 in its debit column, which is the bank side
        // of that receipt.
        View shown = vouchers.getAdapter().getView(row, null, vouchers);
        assertEquals("City Bank", ((android.widget.TextView) shown.findViewById(R.id.Aled_Name)).getText().toString());
        assertEquals("250.00", ((android.widget.TextView) shown.findViewById(R.id.Aled_Debit)).getText().toString());
        // Tapping the row ends the list with RESULT_OK and returns the voucher's type and number.
        // VOUTYPE comes back as RP, although the list was opened with ALL.
        vouchers.performItemClick(shown, row, vouchers.getAdapter().getItemId(row));
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(list);
        assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("BR", shadow.getResultIntent().getStringExtra("tr_doctype"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("tr_docno", 0));
        assertEquals("RP", shadow.getResultIntent().getStringExtra("VOUTYPE"));
        assertTrue(list.isFinishing());
    }
}
