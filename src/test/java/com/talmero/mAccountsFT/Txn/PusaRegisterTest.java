package com.talmero.mAccountsFT.Txn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.CheckBox;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.mHelp.Txn_ListAll;

import java.io.File;

/** Transaction register (Txn.Transaction_Register): the filter it hands to the voucher list. */
@RunWith(RobolectricTestRunner.class)
public class PusaRegisterTest {
    Transaction_Register register;

    @Before
    public void setUp() throws Exception {
        TradingFixture.reset();
        TradingFixture.company("N");
        long party = TradingFixture.ledger("Nila Agencies", "Sundry Debtors");
        line("SA", party, "cash sale");
        line("BR", party, "cheque received");
        line("JV", party, "transfer");
        register = Robolectric.buildActivity(Transaction_Register.class).setup().get();
    }

    private void line(String docType, long ledger, String narration) {
        ContentValues values = new ContentValues();
        values.put("tr_cocode", ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("COMPANY"));
        values.put("tr_coyear", ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("YEAR"));
        values.put("tr_doctype", docType);
        values.put("tr_docno", 1);
        values.put("tr_srno", 0);
        values.put("tr_docdate", TradingFixture.today);
        values.put("tr_glcode", ledger);
        values.put("tr_debit", 500);
        values.put("tr_narration", narration);
        TradingFixture.db().insert("txn_details", null, values);
    }

    Intent list;

    private int matchingRows() {
        list = shadowOf(register).getNextStartedActivity();
        assertEquals(Txn_ListAll.class.getName(), list.getComponent().getClassName());
        assertEquals("ALL", list.getStringExtra("VOUTYPE"));
        return TradingFixture.count("SELECT count(*) FROM txn_details WHERE tr_cocode=" + TradingFixture.cocode + " AND " + list.getStringExtra("FILTER_SQL"));
    }

    @Test
    public void salesWithNarrationFilterOpensTheVoucherListOnThatSale() {
        ((CheckBox) register.findViewById(R.id.allcheckbox)).setChecked(false);
        ((CheckBox) register.findViewById(R.id.salescheckbox)).setChecked(true);
        ((EditText) register.findViewById(R.id.remarksfiltertext)).setText("cash");
        register.findViewById(R.id.runbutton).performClick();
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
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/mAccounts", share.getStringExtra("FILENAME")).length() > 0);
    }

    @Test
    public void noTypeTickedFallsBackToEveryVoucherTypeIncludingBankReceipts() {
        ((CheckBox) register.findViewById(R.id.allcheckbox)).setChecked(false);
        register.findViewById(R.id.runbutton).performClick();
        assertEquals(3, matchingRows());
    }
}
