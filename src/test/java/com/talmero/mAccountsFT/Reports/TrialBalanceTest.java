/*
 * Checks the trial balance screen over the three journals set up by ThreeJournalBooks. It covers
 * the closing totals, opening a ledger from a tapped row, a reload after changing the end date,
 * the search box, and the CSV and PDF exports. Every total follows from the journals: cash holds
 * 10,000 plus 3,000 less 500, so 12,500, and with rent's 500 the debits reach 13,000.00, matched
 * by capital's 10,000 and sales' 3,000 on the credit side. Each export writes a file under the
 * mAccounts folder of external storage, named after the report and the company, then starts
 * FileServicesDialog with it.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.FileServicesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Trial balance (menu "Trial Balance" -> TFormTB) on vouchers saved by the journal screen. */
@RunWith(RobolectricTestRunner.class)
public class TrialBalanceTest extends ThreeJournalBooks {
    long debtor;

    @Test
    public void balancesAndOpensTheLedgerOfATappedRow() {
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        assertEquals("13,000.00", ((TextView) screen.findViewById(R.id.TClosingDebitTotal)).getText().toString());
        assertEquals("13,000.00", ((TextView) screen.findViewById(R.id.TClosingCreditTotal)).getText().toString());

        ListView debits = screen.findViewById(R.id.TFLDebitList);
        // Only cash and rent carry debit balances, so the debit list has two rows.
        assertEquals(2, debits.getAdapter().getCount());
        ReportsFixture.tap(debits, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccLedger.class.getName(), opened.getComponent().getClassName());
        // Row 0 of the debit list is the cash ledger, and its id travels to the ledger screen in
        // the tr_glcode extra.
        assertEquals(cash, opened.getLongExtra("tr_glcode", 0));
    }

    @Test
    public void changeDateReloadsWithTotalsFromZero() {
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        ((TextView) screen.findViewById(R.id.TBTo_Changeable)).setText("30/06/2023");
        // 30/06/2023 still covers all three journals, the last dated 20/06/2023, so the totals
        // must stay 13,000.00; had the reload added to the first load's figures, they would read
        // 26,000.00.
        screen.findViewById(R.id.TBChangeDate).performClick();
        ReportsFixture.idle();
        assertEquals("13,000.00", ((TextView) screen.findViewById(R.id.TClosingDebitTotal)).getText().toString());
        assertEquals("13,000.00", ((TextView) screen.findViewById(R.id.TClosingCreditTotal)).getText().toString());
    }

    @Test
    public void typingInTheSearchBoxNarrowsTheList() throws Exception {
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        ListView debits = screen.findViewById(R.id.TFLDebitList);
        ((TextView) screen.findViewById(R.id.TBAcc_SearchBox)).setText("Rent");
        // The filter lands after a delay, so the list is polled: up to 100 rounds of a 20 ms sleep
        // followed by idle, about two seconds in all, stopping as soon as one row is left.
        for (int i = 0; i < 100 && debits.getAdapter().getCount() != 1; i++) {
            Thread.sleep(20);
            ReportsFixture.idle();
        }
        assertEquals(1, debits.getAdapter().getCount());
        // The adapter's items are cursors, and column 1 holds the ledger name shown in the list.
        assertEquals("Rent", ((android.database.Cursor) debits.getAdapter().getItem(0)).getString(1));
    }

    @Test
    public void csvExportWritesTheBalancesAndHandsTheFileOn() throws Exception {
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        screen.findViewById(R.id.TBExport).performClick();
        ReportsFixture.idle();
        // The export dialog offers each format as its own view; clicking cb_csv picks CSV.
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_csv).performClick();
        ReportsFixture.idle();

        File file = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "Trial Balance_Report Co.csv");
        String text = new String(Files.readAllBytes(file.toPath()));
        // The cash balance 12,500.00 appears as a quoted field next to its ledger name; the
        // message argument prints the whole file when the check fails.
        assertTrue(text, text.contains("\"Cash Box\",\"12,500.00\""));
        assertTrue(text, text.contains("\"Owner Capital\""));
        Intent handed = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileServicesDialog.class.getName(), handed.getComponent().getClassName());
        assertEquals("CSV", handed.getStringExtra("DOC_TYPE"));
    }

    @Test
    public void pdfExportWritesAPdfAndHandsItOn() throws Exception {
        TFormTB screen = Robolectric.buildActivity(TFormTB.class).setup().get();
        ReportsFixture.idle();
        screen.findViewById(R.id.TBExport).performClick();
        ReportsFixture.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_pdf).performClick();
        ReportsFixture.idle();

        File file = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "Trial Balance_Report Co.pdf");
        // ISO-8859-1 maps every byte to one character, so the binary file can be read as a string
        // and checked for the %PDF header.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent handed = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileServicesDialog.class.getName(), handed.getComponent().getClassName());
        assertEquals("Trial Balance_Report Co.pdf", handed.getStringExtra("FILENAME"));
    }
}
