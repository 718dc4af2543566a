/*
 * Runs the Tally export screens in one company, reads the XML they write to the mAccounts folder
 * of external storage, then imports that file into a second company through the import screens,
 * answering their file picker. The shared fixture's cocode holds the code of the latest company
 * made. The checks after the second company() call therefore read the rows the import wrote into
 * the new company. Each test first checks the exported text and then those rows.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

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

/**
 * Tally XML from the Tools menu: masters and vouchers exported from one company land, through the
 * import screens, in a new company.
 */
@RunWith(RobolectricTestRunner.class)
public class TallyRoundTripTest {

    /**
     * Built from TransfersFixture::reset, which drops the static database helpers so each test
     * starts on a fresh database.
     */
    @Rule
    public final TestRule freshInstall = AppFixture.inlineAsyncTasksAfter(TransfersFixture::reset);

    /**
     * Reads the whole file as UTF-8 so the checks can search the XML as text; a missing export
     * file makes this throw and fails the test.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Exports are looked up by company name in the mAccounts folder of external storage, e.g.
     * "Source Co_Masters.xml".
     */
    private static File exported(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "mAccounts"), name);
    }

    @Test
    public void mastersExportedFromOneCompanyImportIntoANewOne() throws Exception {
        company("Source Co", "N");
        ledger("Acme Traders", "Sundry Debtors", 2500);
        start(TallyMasters.class);

        String xml = read(exported("Source Co_Masters.xml"));
        assertTrue(xml, xml.contains("<LEDGER NAME=\"Acme Traders\""));
        // The 2500 opening debit is written as -2500.0; the import must turn it back into a
        // positive op_debit, checked below.
        assertTrue(xml, xml.contains("<OPENINGBALANCE>-2500.0</OPENINGBALANCE>"));
        // The masters file carries voucher type definitions as well as ledgers, even though this
        // company has no sales.
        assertTrue(xml, xml.contains("<VOUCHERTYPE NAME=\"mAccounts Sales\""));

        // Making a second company replaces the fixture's cocode, so the queries below target
        // Target Co, not Source Co.
        company("Target Co", "N");
        ImportMasters screen = start(ImportMasters.class);
        // Hands the exported file back as the picker's result; pick fails the test if the screen
        // asked for anything but XploreXml.
        pick(screen, exported("Source Co_Masters.xml"));

        String target = String.valueOf(cocode);
        // Exactly one Acme Traders row joined to a Sundry Debtors group of the target company
        // shows the group was matched by name.
        assertEquals(1, count("SELECT count(*) FROM m_ledger a, m_group b WHERE a.led_group = b._id"
                + " AND a.led_name = 'Acme Traders' AND b.group_name = 'Sundry Debtors' AND a.led_company = ?", target));
        // count returns the first column of the first row as a long, so here it yields op_debit
        // itself; 0 would mean no opening balance row.
        assertEquals(2500, count("SELECT op_debit FROM m_opbalance a, m_ledger b WHERE a.op_glcode = b._id"
                + " AND b.led_name = 'Acme Traders' AND a.op_cocode = ?", target));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vouchersExportedFromOneCompanyImportIntoANewOne() throws Exception {
        company("Books Co", "N");
        long rent = ledger("Office Rent", "Indirect Expenses", 0);
        long bank = ledger("City Bank", "Bank Accounts", 0);
        line("JV", 1, 1, rent, 1200, 0);
        line("JV", 1, 2, bank, 0, 1200);
        // Masters are exported too, because the import below needs Books Co_Masters.xml.
        start(TallyMasters.class);
        start(TallyData.class);
        // TallyData shows an options dialog; the journal box is ticked and button3 starts the
        // export.
        Dialog options = ShadowDialog.getLatestDialog();
        click(options.findViewById(R.id.tallyimport_journal));
        click(options.findViewById(R.id.button3));

        String xml = read(exported("Books Co_Transactions.xml"));
        assertTrue(xml, xml.contains("<VOUCHERTYPENAME>mAccounts Journal</VOUCHERTYPENAME>"));
        assertTrue(xml, xml.contains("<LEDGERNAME>Office Rent</LEDGERNAME>"));
        // A debit is written negative here as well, as -1200.0.
        assertTrue(xml, xml.contains("<AMOUNT>-1200.0</AMOUNT>"));

        company("New Books Co", "N");
        // Masters go in first so the ledgers the vouchers name exist in New Books Co.
        pick(start(ImportMasters.class), exported("Books Co_Masters.xml"));
        ImportData importer = start(ImportData.class);
        pick(importer, exported("Books Co_Transactions.xml"));
        assertTrue(importer.isFinishing());
        // No dialog shown during the test may contain a result_message view.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.result_message));
        }

        String target = String.valueOf(cocode);
        // Both lines arrive under the new company, each side on its own ledger.
        assertEquals(2, count("SELECT count(*) FROM txn_details WHERE tr_doctype = 'JV' AND tr_cocode = ?", target));
        assertEquals(1200, count("SELECT a.tr_debit FROM txn_details a, m_ledger b WHERE a.tr_glcode = b._id"
                + " AND b.led_name = 'Office Rent' AND a.tr_cocode = ?", target));
        assertEquals(1200, count("SELECT a.tr_credit FROM txn_details a, m_ledger b WHERE a.tr_glcode = b._id"
                + " AND b.led_name = 'City Bank' AND a.tr_cocode = ?", target));
    }
}
