/*
 * Tests of the transaction register's filter screen, checking the SQL filter it hands to the
 * voucher list. setUp builds a company without inventory and posts one sale through the sale
 * screen. It then inserts one bank receipt line and a two-line journal straight into txn_details,
 * and opens the register. Each test sets check boxes or narration text and presses run.
 * matchingRows then takes the intent that was started and applies its FILTER_SQL to count distinct
 * documents. The first test also follows the list's PDF export and its search box.
 */
package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.CheckBox;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.mHelp.Txn_ListAll;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Transaction register (Txn.Transaction_Register): the filter it hands to the voucher list. */
@RunWith(RobolectricTestRunner.class)
public class PusaRegisterTest {
    Transaction_Register register;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("N");
        long party = TradingFixture.ledger("Nila Agencies", "Sundry Debtors");
        // The sale goes through the PUSA screen, so its rows and bill are written the way the app
        // writes them. It becomes SA document 1.
        sale(party, TradingFixture.ledger("Sales Local", "Sales Accounts"), "cash sale");
        // The receipt has only a tr_srno 0 line. The journal has two lines, the second to a
        // creditor.
        line("BR", 0, party, "cheque received");
        line("JV", 0, party, "transfer");
        line("JV", 1, TradingFixture.ledger("Kiran Rao", "Sundry Creditors"), "transfer");
        // The register is opened only after all documents exist.
        register = Robolectric.buildActivity(Transaction_Register.class).setup().get();
    }

    /** A sale of 500 to the party on the sale screen (Txn.PUSA), its line carrying the narration. */
    private void sale(long party, long salesAccount, String narration) {
        PUSA pusa = Robolectric.buildActivity(PUSA.class, new Intent().putExtra("VOUTYPE", "SA")).setup().get();
        pusa.findViewById(R.id.ImageView_LedName).performClick();
        TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(party, "Nila Agencies", "SD"));
        // Opens the entry dialog for one ledger line. The sales account, amount and narration are
        // filled in before both saves.
        pusa.findViewById(R.id.focus_button).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        entry.findViewById(R.id.btn_new_ledger).performClick();
        TradingFixture.answer(pusa, Activity.RESULT_OK, TradingFixture.ledgerResult(salesAccount, "Sales Local", "SA"));
        ((EditText) entry.findViewById(R.id.txt_amount)).setText("500");
        ((EditText) entry.findViewById(R.id.txt_narration_5)).setText(narration);
        entry.findViewById(R.id.btn_form_save).performClick();
        pusa.findViewById(R.id.btn_form_save).performClick();
        TradingFixture.idle();
    }

    /**
     * Every inserted line gets docno 1 and a debit of 500. Company and year come from the
     * application's session bundle.
     */
    private void line(String docType, int srno, long ledger, String narration) {
        ContentValues values = new ContentValues();
        values.put("tr_cocode", ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("COMPANY"));
        values.put("tr_coyear", ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("YEAR"));
        values.put("tr_doctype", docType);
        values.put("tr_docno", 1);
        values.put("tr_srno", srno);
        values.put("tr_docdate", TradingFixture.today);
        values.put("tr_glcode", ledger);
        values.put("tr_debit", 500);
        values.put("tr_narration", narration);
        TradingFixture.db().insert("txn_details", null, values);
    }

    /**
     * Keeps the last intent read by matchingRows, so a test can open the voucher list with the
     * same filter.
     */
    Intent list;

    private int matchingRows() {
        // Consumes the register's next started activity, so it should be called once per run
        // click.
        list = shadowOf(register).getNextStartedActivity();
        assertEquals(Txn_ListAll.class.getName(), list.getComponent().getClassName());
        assertEquals("ALL", list.getStringExtra("VOUTYPE"));
        // Joining type and number counts each document once. The seeded data gives at most three:
        // SA1, BR1 and JV1.
        return TradingFixture.count("SELECT count(DISTINCT tr_doctype || tr_docno) FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND " + list.getStringExtra("FILTER_SQL"));
    }

    @Test
    public void salesWithNarrationFilterOpensTheVoucherListOnThatSale() throws Exception {
        ((CheckBox) register.findViewById(R.id.allcheckbox)).setChecked(false);
        ((CheckBox) register.findViewById(R.id.salescheckbox)).setChecked(true);
        ((EditText) register.findViewById(R.id.remarksfiltertext)).setText("cash");
        register.findViewById(R.id.runbutton).performClick();
        // Only the sale type is ticked, and the narration filter "cash" matches "cash sale", so
        // exactly one document qualifies.
        assertEquals(1, matchingRows());

        // The list's export, PDF choice: TransactionPdfBuilder writes it, and the share screen gets it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Txn_ListAll all = Robolectric.buildActivity(Txn_ListAll.class, list).setup().get();
        TradingFixture.idle();
        all.findViewById(R.id.ib_exportcsv).performClick();
        TradingFixture.idle();
        ((DialogFragment) all.getFragmentManager().findFragmentByTag("csvpdfexport")).getDialog().findViewById(R.id.cb_pdf).performClick();
        TradingFixture.idle();
        Intent share = shadowOf(all).getNextStartedActivity();
        assertEquals(FileServicesDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("PDF", share.getStringExtra("DOC_TYPE"));
        // The file lies under mAccounts in external storage, named by the FILENAME extra. Only
        // page 1's text is checked.
        String pdf = new PdfTextExtractor(new PdfReader(Environment.getExternalStorageDirectory() + "/mAccounts/" + share.getStringExtra("FILENAME"))).getTextFromPage(1);
        assertTrue(pdf, pdf.contains("Nila Agencies") && pdf.contains("Sales Local") && pdf.contains("cash sale"));

        // All Transactions as the main menu opens it: its search keeps the vouchers whose account or cross leg starts with the text.
        org.robolectric.android.controller.ActivityController<Txn_ListAll> shown = Robolectric.buildActivity(Txn_ListAll.class, new Intent().putExtra("VOUTYPE", "ALL")).setup();
        all = shown.get();
        ListView vouchers = (ListView) all.findViewById(R.id.talmeroList);
        AppFixture.search(all.findViewById(R.id.et_search), "S", vouchers);
        // Of the three documents, only the sale has an account starting with "S", namely Sales
        // Local.
        assertEquals(1, vouchers.getAdapter().getCount());
        assertEquals("500.00", ((TextView) vouchers.getAdapter().getView(0, null, vouchers).findViewById(R.id.tv_debit)).getText().toString());
        // A tap on the row left opens that sale; back from it, the search still spans every type.
        vouchers.performItemClick(null, 0, vouchers.getAdapter().getItemId(0));
        Intent opened = shadowOf(all).getNextStartedActivity();
        assertEquals(PUSA.class.getName(), opened.getComponent().getClassName());
        assertEquals("SA", opened.getStringExtra("tr_doctype"));
        // Stopping the list, delivering a cancelled result and restarting it mimics coming back
        // from the opened sale.
        shown.pause().stop();
        shadowOf(all).receiveResult(opened, Activity.RESULT_CANCELED, null);
        shown.restart().start().resume();
        // "Kiran" finds the journal through its creditor leg. "Q" matches no account.
        AppFixture.search(all.findViewById(R.id.et_search), "Kiran", vouchers);
        assertEquals(1, vouchers.getAdapter().getCount());
        AppFixture.search(all.findViewById(R.id.et_search), "Q", vouchers);
        assertEquals(0, vouchers.getAdapter().getCount());
    }

    @Test
    public void filterMatchingNothingListsEveryVoucherInstead() {
        ((EditText) register.findViewById(R.id.remarksfiltertext)).setText("no such narration");
        register.findViewById(R.id.runbutton).performClick();
        assertEquals(0, matchingRows());
        // The list is opened with the filter that matched nothing.
        Txn_ListAll all = Robolectric.buildActivity(Txn_ListAll.class, list).setup().get();
        // The unfiltered list: the sale and the journal (the one-line receipt has no cross leg to show).
        assertEquals(2, ((ListView) all.findViewById(R.id.talmeroList)).getAdapter().getCount());
    }

    @Test
    public void noTypeTickedFallsBackToEveryVoucherTypeIncludingBankReceipts() {
        ((CheckBox) register.findViewById(R.id.allcheckbox)).setChecked(false);
        register.findViewById(R.id.runbutton).performClick();
        // With no box ticked, all three documents match, the bank receipt among them.
        assertEquals(3, matchingRows());
    }
}
