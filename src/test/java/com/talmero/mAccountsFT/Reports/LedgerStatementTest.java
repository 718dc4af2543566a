/*
 * Tests the ledger statement and bank reconciliation screens end to end on a fresh company with
 * two journals: 10,000 from capital into the bank, then 2,500 of rent paid from the bank. select
 * opens ACSelection with the menu label in "FROM", and pick fills in its ledger input, loads the
 * filtered cursor, clicks the first match and presses OK. pick returns the intent that ACSelection
 * starts. Each test builds the started screen from that intent and idles the main looper, so the
 * loaded rows and totals are in place before they are read.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Txn.TxnJV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ledger statement (menu "Ledger Statement") and bank reconciliation (menu "Bank Reconcilation"). */
@RunWith(RobolectricTestRunner.class)
public class LedgerStatementTest {
    /**
     * Ledger ids, assigned again by setUp before each test.
     */
    long bank, capital, rent;

    @Before
    public void setUp() throws Exception {
        // Amount division 1 and billwise "N", so amounts appear as entered and no bill references
        // are kept.
        ReportsFixture.freshCompany(1, "N");
        bank = ReportsFixture.ledger("City Bank", "Bank Accounts");
        capital = ReportsFixture.ledger("Owner Capital", "Capital Account");
        rent = ReportsFixture.ledger("Rent", "Indirect Expenses");
        // The bank gets a 10,000 debit here and a 2,500 credit below, which leaves a 7,500 debit
        // balance for the statement totals.
        ReportsFixture.journal("10/04/2023", bank, capital, 10000);
        ReportsFixture.journal("20/06/2023", rent, bank, 2500);
    }

    /** Opens ACSelection as the menu does, picks the ledger from its drop-down and presses OK. */
    static Intent select(String from, String ledgerName) {
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ACSelection.class);
        menu.putExtra("FROM", from);
        return pick(Robolectric.buildActivity(ACSelection.class, menu).setup().get(), ledgerName);
    }

    /** Picks the ledger from the drop-down of an open ACSelection and presses OK. */
    static Intent pick(ACSelection selection, String ledgerName) {
        TalmeroAutoCompleteTextView input = selection.findViewById(R.id.acInput);
        input.setText(ledgerName);
        CursorAdapter ledgers = (CursorAdapter) input.getAdapter();
        // Runs the filter query at once and installs its cursor, so the adapter already holds the
        // matching ledger when the click at position 0 reads it.
        ledgers.changeCursor(ledgers.runQueryOnBackgroundThread(ledgerName));
        // Position 0 is the first row of the filtered cursor, so ledgerName must match an existing
        // ledger or the click has no row to take.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        selection.findViewById(R.id.okButton).performClick();
        // The intent started when OK is pressed; the tests read its target class and extras.
        return shadowOf(selection).getNextStartedActivity();
    }

    @Test
    public void statementShowsTheRunningBalanceAndOpensTheVoucher() {
        Intent opened = select("Ledger Statement", "City Bank");
        assertEquals(AccLedger.class.getName(), opened.getComponent().getClassName());
        AccLedger ledger = Robolectric.buildActivity(AccLedger.class, opened).setup().get();
        ReportsFixture.idle();
        assertEquals("10,000.00", FinalAccountsTest.text(ledger, R.id.pdebit_total));
        assertEquals("2,500.00", FinalAccountsTest.text(ledger, R.id.p_credit_total));
        assertEquals("7,500.00", FinalAccountsTest.text(ledger, R.id.op_dr_balance));

        // The test expects row 1 to be the 20/06 rent payment, the second journal saved, so the
        // voucher it opens has number 2.
        ReportsFixture.tap((ListView) ledger.findViewById(R.id.op_listview), 1);
        Intent voucher = shadowOf(ledger).getNextStartedActivity();
        assertEquals(TxnJV.class.getName(), voucher.getComponent().getClassName());
        assertEquals(2, voucher.getIntExtra("tr_docno", 0));
    }

    @Test
    public void newJournalOfACreditBalanceIsPrefilledAsACredit() {
        // Owner Capital was credited 10,000 in setUp, so its balance is on the credit side.
        AccLedger ledger = Robolectric.buildActivity(AccLedger.class, select("Ledger Statement", "Owner Capital")).setup().get();
        ReportsFixture.idle();
        ledger.findViewById(R.id.new_jv).performClick();
        Intent journal = shadowOf(ledger).getNextStartedActivity();
        assertEquals(10000.0, journal.getDoubleExtra("tr_credit", 0), 0.001);
        // The default of -1 makes this fail when tr_debit is absent, instead of passing on a
        // missing extra read as 0.
        assertEquals(0.0, journal.getDoubleExtra("tr_debit", -1), 0.001);
    }

    @Test
    public void reconciliationWritesTheClearingDate() {
        Intent opened = select("Bank Reconcilation", "City Bank");
        assertEquals(BRS.class.getName(), opened.getComponent().getClassName());
        BRS brs = Robolectric.buildActivity(BRS.class, opened).setup().get();
        ReportsFixture.idle();
        ListView rows = brs.findViewById(R.id.account_list);
        // Advances the main looper clock by 500 ms so that delayed work runs and the list has
        // child views before getChildAt(0) is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
        ReportsFixture.idle();
        ((EditText) brs.popupView.findViewById(R.id.date_edittext)).setText("12/04/2023");
        brs.findViewById(R.id.save_btn).performClick();
        // Journal 1 has two lines, bank and capital, and both are expected to be marked cleared;
        // the date typed as 12/04/2023 is expected back as 2023/04/12.
        assertEquals(2, ReportsFixture.count("SELECT count(*) FROM txn_details WHERE tr_doctype='JV' AND tr_docno=1"
                + " AND txn_cleared='Y' AND txn_clrdate='2023/04/12'"));
    }
}
