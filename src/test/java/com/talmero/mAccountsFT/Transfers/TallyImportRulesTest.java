/*
 * Feeds hand-written Tally XML into the import screens and checks that a file they cannot take
 * whole writes no vouchers at all. Each test has company Rules Co and a City Bank ledger. The XML
 * is written to the app's cache directory, and the screen's verdict is read from the latest
 * dialog. The cases are an unknown ledger, uneven debit and credit, an empty file, and an unknown
 * voucher type.
 */
package com.talmero.mAccountsFT.Transfers;

import static com.talmero.mAccountsFT.Transfers.TransfersFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the Tally import screens do with files they cannot take whole. */
@RunWith(RobolectricTestRunner.class)
public class TallyImportRulesTest {

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        reset();
        company("Rules Co", "N");
        ledger("City Bank", "Bank Accounts", 0);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The text is written as UTF-8 into the cache directory, overwriting any earlier file of the
     * same name.
     */
    private static File file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reads the text of the given view inside the latest dialog. The dialog's layout decides which
     * id holds the message.
     */
    private static String shownMessage(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void voucherNamingAnUnknownLedgerLandsNothingAndNamesTheLedger() throws Exception {
        // Ghost Traders has no ledger. Its entry is the debit side, with ISDEEMEDPOSITIVE Yes and
        // a negative amount, against a 500 credit to City Bank. The import must write nothing and
        // name the missing ledger.
        File xml = file("ghost.xml", "<ENVELOPE><HEADER><TALLYREQUEST>Import Data</TALLYREQUEST></HEADER><BODY><IMPORTDATA>"
                + "<REQUESTDATA><TALLYMESSAGE><VOUCHER ACTION=\"Create\" REMOTEID=\"JV/7\" VCHTYPE=\"mAccounts Journal\">"
                + "<DATE>20240601</DATE><VOUCHERTYPENAME>mAccounts Journal</VOUCHERTYPENAME><VOUCHERNUMBER>7</VOUCHERNUMBER>"
                + "<PARTYLEDGERNAME>Ghost Traders</PARTYLEDGERNAME>"
                + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>Ghost Traders</LEDGERNAME><ISDEEMEDPOSITIVE>Yes</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>-500.0</AMOUNT></ALLLEDGERENTRIES.LIST>"
                + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>City Bank</LEDGERNAME><ISDEEMEDPOSITIVE>No</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>500.0</AMOUNT></ALLLEDGERENTRIES.LIST>"
                + "</VOUCHER></TALLYMESSAGE></REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>");
        ImportData screen = start(ImportData.class);
        pick(screen, xml);

        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_cocode = ?", String.valueOf(cocode)));
        assertTrue(shownMessage(R.id.result_message), shownMessage(R.id.result_message).contains("Ghost Traders"));
    }

    @Test
    public void voucherWithMoreDebitThanCreditLandsNothing() throws Exception {
        ledger("Rent", "Indirect Expenses", 0);
        // The debit of 600 against a credit of 500 leaves the voucher uneven. ImportData must
        // reject it with Not Matching, and ImportDataINV must also write nothing.
        File xml = file("uneven.xml", "<ENVELOPE><BODY><IMPORTDATA><REQUESTDATA><TALLYMESSAGE>"
                + "<VOUCHER ACTION=\"Create\" REMOTEID=\"JV/8\" VCHTYPE=\"mAccounts Journal\"><DATE>20240601</DATE>"
                + "<VOUCHERTYPENAME>mAccounts Journal</VOUCHERTYPENAME><VOUCHERNUMBER>8</VOUCHERNUMBER>"
                + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>Rent</LEDGERNAME><ISDEEMEDPOSITIVE>Yes</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>-600.0</AMOUNT></ALLLEDGERENTRIES.LIST>"
                + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>City Bank</LEDGERNAME><ISDEEMEDPOSITIVE>No</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>500.0</AMOUNT></ALLLEDGERENTRIES.LIST>"
                + "</VOUCHER></TALLYMESSAGE></REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>");
        pick(start(ImportData.class), xml);

        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_cocode = ?", String.valueOf(cocode)));
        assertTrue(shownMessage(R.id.result_message), shownMessage(R.id.result_message).contains("Not Matching"));
        pick(start(ImportDataINV.class), xml);
        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_cocode = ?", String.valueOf(cocode)));
    }

    @Test
    public void emptyFileLandsNoVouchersAndNoMasters() throws Exception {
        File empty = file("empty.xml", "");
        // An empty file has no XML root, so ImportData shows its error message and writes no
        // transactions.
        pick(start(ImportData.class), empty);
        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_cocode = ?", String.valueOf(cocode)));
        assertEquals("Error! Could not import file.", shownMessage(R.id.result_message));

        // The ledger count is taken before the masters import so that it can be compared unchanged
        // afterwards.
        long ledgers = count("SELECT count(*) FROM m_ledger WHERE led_company = ?", String.valueOf(cocode));
        ImportMasters masters = start(ImportMasters.class);
        pick(masters, empty);
        assertEquals(ledgers, count("SELECT count(*) FROM m_ledger WHERE led_company = ?", String.valueOf(cocode)));
        assertEquals("Error! Could not import file.", shownMessage(R.id.msg_one_button_detail));
        // After the failure, the masters screen stays open with its one-button message rather than
        // finishing.
        assertFalse(masters.isFinishing());
    }

    @Test
    public void voucherOfAnUnknownTypeLandsNothingInTheInventoryImport() throws Exception {
        ledger("Rent", "Indirect Expenses", 0);
        // This tail closes both VOUCHER and TALLYMESSAGE, so one string ends each of the two
        // vouchers. Each voucher balances at 500.
        String entries = "<ALLLEDGERENTRIES.LIST><LEDGERNAME>Rent</LEDGERNAME><ISDEEMEDPOSITIVE>Yes</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>-500.0</AMOUNT></ALLLEDGERENTRIES.LIST>"
                + "<ALLLEDGERENTRIES.LIST><LEDGERNAME>City Bank</LEDGERNAME><ISDEEMEDPOSITIVE>No</ISDEEMEDPOSITIVE>"
                + "<AMOUNT>500.0</AMOUNT></ALLLEDGERENTRIES.LIST></VOUCHER></TALLYMESSAGE>";
        // The first voucher is a valid journal and the second is a Stock Journal. With a zero
        // count, not even the valid journal lands, so the unknown type rejects the whole file.
        File xml = file("unknown.xml", "<ENVELOPE><BODY><IMPORTDATA><REQUESTDATA><TALLYMESSAGE>"
                + "<VOUCHER ACTION=\"Create\" REMOTEID=\"JV/9\"><DATE>20240601</DATE>"
                + "<VOUCHERTYPENAME>mAccounts Journal</VOUCHERTYPENAME><VOUCHERNUMBER>9</VOUCHERNUMBER>" + entries
                + "<TALLYMESSAGE><VOUCHER ACTION=\"Create\" REMOTEID=\"SJ/1\"><DATE>20240601</DATE>"
                + "<VOUCHERTYPENAME>Stock Journal</VOUCHERTYPENAME><VOUCHERNUMBER>1</VOUCHERNUMBER>" + entries
                + "</REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>");
        pick(start(ImportDataINV.class), xml);
        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_cocode = ?", String.valueOf(cocode)));
    }
}
