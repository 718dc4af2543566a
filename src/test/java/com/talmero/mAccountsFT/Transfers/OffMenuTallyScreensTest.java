/*
 * Drives Tally screens that no menu opens. An export screen is started to write a file into the
 * mAccounts folder on external storage, then a different company is made current and an import
 * screen is picked that file. The assertions read the target company's rows through the fixture's
 * count, using the fixture's shared cocode for the newest company. Each test starts from the
 * fixture reset through the class rule.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Tally screens that no menu opens (README names them), started as their code expects, on
 * files written by the Tools menu's exports.
 */
@RunWith(RobolectricTestRunner.class)
public class OffMenuTallyScreensTest {

    /**
     * The rule built from TransfersFixture::reset takes the place of the setUp and tearDown pair
     * used by the other transfer tests.
     */
    @Rule
    public final TestRule freshInstall = AppFixture.inlineAsyncTasksAfter(TransfersFixture::reset);

    private static File exported(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "mAccounts"), name);
    }

    @Test
    public void goyalMastersImportLandsTheExportedLedger() {
        company("Source Co", "N");
        ledger("Acme Traders", "Sundry Debtors", 2500);
        // Starting the export screen writes Source Co_Masters.xml with no further input. The file
        // name is built from the company name.
        start(TallyMasters.class);

        // Making Target Co moves the fixture's cocode to the new company, and the import and check
        // below act on it.
        company("Target Co", "N");
        ImportMastersGoyal screen = start(ImportMastersGoyal.class);
        pick(screen, exported("Source Co_Masters.xml"));

        String target = String.valueOf(cocode);
        // The 2500 opening debit set on the source ledger must arrive under the same ledger name,
        // group and target company.
        assertEquals(2500, count("SELECT op_debit FROM m_opbalance a, m_ledger b, m_group c WHERE a.op_glcode = b._id"
                + " AND b.led_group = c._id AND c.group_name = 'Sundry Debtors' AND b.led_name = 'Acme Traders'"
                + " AND a.op_cocode = ?", target));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void taxDetailsImportReadsTheInventoryMastersFile() {
        company("Tax Co", "Y");
        ledger("Sales", "Sales Accounts", 0);
        // Only Output VAT @ 5% is left among the tax classifications, so the exported masters file
        // carries just that one.
        db().delete("m_tax_classification", "tc_name <> ?", new String[] {"Output VAT @ 5%"});
        start(TallyMastersINV.class);

        // The rate is set to zero after the export, so a rate of 5 afterwards can only have come
        // from the import.
        db().execSQL("UPDATE m_tax_classification SET tc_rateofvat = 0");
        ImportTaxDetails screen = start(ImportTaxDetails.class);
        pick(screen, exported("Masters_Tax Co.xml"));
        assertEquals(5, count("SELECT tc_rateofvat FROM m_tax_classification WHERE tc_name = 'Output VAT @ 5%'"));
    }

    @Test
    public void taxDetailsImportTakesEachStatesEffectiveDate() {
        company("Tax Co", "Y");
        db().delete("m_tax_classification", "tc_name <> ?", new String[] {"Output VAT @ 5%"});
        start(TallyMastersINV.class);

        // A Kerala state row is added, and the import must then write one tax-state row from
        // 01/04/2005.
        db().execSQL("INSERT INTO m_state (st_name) VALUES ('Kerala')");
        pick(start(ImportTaxDetails.class), exported("Masters_Tax Co.xml"));
        assertEquals(1, count("SELECT count(*) FROM m_tax_state WHERE tcs_periodfrom = '01/04/2005'"));
    }

    @Test
    public void ngsExportWritesTheJournal() throws Exception {
        company("Ngs Co", "Y");
        long rent = ledger("Office Rent", "Indirect Expenses", 0);
        long bank = ledger("City Bank", "Bank Accounts", 0);
        line("JV", 1, 1, rent, 1200, 0);
        line("JV", 1, 2, bank, 0, 1200);
        start(TallyDataINVNGS.class);
        Dialog options = ShadowDialog.getLatestDialog();
        // Confirming before a voucher type is ticked must show a toast and export nothing. Double
        // spaces are collapsed because the message text contains them.
        click(options.findViewById(R.id.confirm_action));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_msg);
        assertEquals("Please select transactions type to export", toast.getText().toString().replace("  ", " "));
        click(options.findViewById(R.id.trn_journal));
        click(options.findViewById(R.id.confirm_action));

        String xml = new String(Files.readAllBytes(exported("Transactions_Ngs Co.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<VOUCHERTYPENAME>Journal</VOUCHERTYPENAME>"));
        assertTrue(xml, xml.contains("<LEDGERNAME>Office Rent</LEDGERNAME>"));
        // The debit leg is written as a negative AMOUNT, and either one or two decimal places is
        // accepted.
        assertTrue(xml, xml.contains("<AMOUNT>-1200.00</AMOUNT>") || xml.contains("<AMOUNT>-1200.0</AMOUNT>"));

        company("New Ngs Co", "Y");
        // The new company gets ledgers with the same names because the import resolves entries by
        // ledger name.
        ledger("Office Rent", "Indirect Expenses", 0);
        ledger("City Bank", "Bank Accounts", 0);
        pick(start(ImportDataINV.class), exported("Transactions_Ngs Co.xml"));
        assertEquals(1200, count("SELECT a.tr_debit FROM txn_details a, m_ledger b WHERE a.tr_glcode = b._id"
                + " AND b.led_name = 'Office Rent' AND a.tr_doctype = 'JV' AND a.tr_cocode = ?", String.valueOf(cocode)));
        assertEquals(1200, count("SELECT a.tr_credit FROM txn_details a, m_ledger b WHERE a.tr_glcode = b._id"
                + " AND b.led_name = 'City Bank' AND a.tr_doctype = 'JV' AND a.tr_cocode = ?", String.valueOf(cocode)));
    }
}
