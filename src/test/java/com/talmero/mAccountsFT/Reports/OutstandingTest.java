/*
 * Tests the outstanding reports: receivable and payable balances by party, bill-wise ageing into
 * day buckets, bill statements opened from ACSelection with their journals, and the opening trial
 * balance with its PDF export and print. setUp makes AsyncTasks run inline and drops the database
 * helper, so each test builds its own company through ReportsFixture before opening a screen.
 * entries, bill and opening add shared data. mis builds the receivable intent that RecPayable and
 * AllLedgerOS read. amount strips the zero padding from ageing figures so they can be compared as
 * text.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Txn.BillRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/** Receivables (MIS -> Receivable, by billwise) and the opening trial balance. */
@RunWith(RobolectricTestRunner.class)
public class OutstandingTest {
    /**
     * Set by entries or by the test itself; a test that builds its own company must assign debtor
     * before calling bill, which reads it.
     */
    long cash, sales, debtor;

    @Before
    public void setUp() throws Exception {
        // Paused AsyncTasks then run on the calling thread, so report queries finish inside
        // setup() and idle() rather than later.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReportsFixture.reset();
    }

    /**
     * Two sales on credit to one debtor, 3,000 and 2,000, for a 5,000 debit balance; billwise
     * decides whether bill references are tracked.
     */
    void entries(String billwise) {
        ReportsFixture.company(1, billwise);
        cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        sales = ReportsFixture.ledger("Sales Income", "Sales Accounts");
        debtor = ReportsFixture.ledger("Alpha Traders", "Sundry Debtors");
        ReportsFixture.journal("15/05/2023", debtor, sales, 3000);
        ReportsFixture.journal("16/05/2023", debtor, sales, 2000);
    }

    /**
     * Receivable is the default report type; callers that need payables overwrite the same key on
     * the returned intent.
     */
    static Intent mis(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(AllLedgerOS.osTypeKey, AllLedgerOS.receivableType);
        return intent;
    }

    @Test
    public void receivablesListThePartyBalanceAndOpenItsLedger() {
        entries("N");
        // With billwise "N" the list holds a single party balance of 3,000 + 2,000 = 5,000.
        RecPayable receivables = Robolectric.buildActivity(RecPayable.class, mis(RecPayable.class)).setup().get();
        ReportsFixture.idle();
        assertEquals("5,000.00", FinalAccountsTest.text(receivables, R.id.DebitBalanceAmount));
        ReportsFixture.tap((ListView) receivables.findViewById(R.id.list), 0);
        Intent ledger = shadowOf(receivables).getNextStartedActivity();
        assertEquals(AccLedger.class.getName(), ledger.getComponent().getClassName());
        // Tapping the party row opens its ledger statement, keyed by the ledger id put in
        // tr_glcode.
        assertEquals(debtor, ledger.getLongExtra("tr_glcode", 0));
    }

    @Test
    public void payablesCsvKeepsACreditClosingBalanceUnderCreditOnEveryExport() throws Exception {
        // Creates a company without setUp's data, then makes one purchase on credit so the
        // creditor has a 1,200 credit balance.
        ReportsFixture.company(1, "N");
        long purchase = ReportsFixture.ledger("Purchase Stock", "Purchase Accounts");
        long creditor = ReportsFixture.ledger("Beta Supplies", "Sundry Creditors");
        ReportsFixture.journal("15/05/2023", purchase, creditor, 1200);
        // The same intent as mis, with the report type switched to payables.
        Intent intent = mis(RecPayable.class).putExtra(AllLedgerOS.osTypeKey, AllLedgerOS.payableType);
        RecPayable payables = Robolectric.buildActivity(RecPayable.class, intent).setup().get();
        ReportsFixture.idle();
        // Exports twice in a row, so a second export must still write the balance under credit,
        // not only the first.
        for (int export = 0; export < 2; export++) {
            payables.findViewById(R.id.ListViewButton3).performClick();
            ReportsFixture.idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cb_csv).performClick();
            ReportsFixture.idle();
            // The export writes under the mAccounts folder of external storage and passes the file
            // name in the FILENAME extra of the screen it starts.
            String csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory()
                    + "/mAccounts", shadowOf(payables).getNextStartedActivity().getStringExtra("FILENAME")).toPath()));
            // The empty second field is the debit column, so 1,200.00 has to sit in the credit
            // column.
            assertTrue(csv, csv.contains("\"Closing Balance\",\"\",\"1,200.00\""));
        }
    }

    @Test
    public void billWiseAgeingPutsAnOldBillInTheLastBucket() {
        // Billwise is on, and bill() below assigns 2,000 of the second journal to bill INV-7.
        entries("Y");
        bill();

        AllLedgerOS ageing = Robolectric.buildActivity(AllLedgerOS.class, mis(AllLedgerOS.class)).setup().get();
        ReportsFixture.idle();
        // INV-7 is dated 16/05/2023, so counted to today it falls in the 91-and-above bucket.
        assertEquals("2,000.00", amount(ageing, R.id.tv_os_91_and_above));
        // The first journal has no bill reference, so its 3,000 is reported as no-ref; the total
        // is 2,000 + 3,000 = 5,000.
        assertEquals("3,000.00", amount(ageing, R.id.tv_os_no_ref));
        assertEquals("5,000.00", amount(ageing, R.id.total_os));
    }

    @Test
    public void billStatementRowOpensTheBillLedgerOfItsBill() {
        // Billwise and inventory are both on, so the invoice below makes a bill for the party.
        ReportsFixture.company(1, "Y", "Y");
        long sales = ReportsFixture.ledger("Sales @ 5.0%", "Sales Accounts");
        debtor = ReportsFixture.ledger("Alpha Traders", "Sundry Debtors");
        long cup = ReportsFixture.item("Steel Cup");
        // Four cups at 500 make a 2,000 sale; the test expects its bill to be named "1".
        ReportsFixture.invoice("SA", "06/05/2023", debtor, "Alpha Traders", sales, "Sales @ 5.0%", cup, "Steel Cup", 4, 500, 0);
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ACSelection.class).putExtra("FROM", "Ledger Statement");
        ACSelection selection = Robolectric.buildActivity(ACSelection.class, menu).setup().get();
        // Switches ACSelection to the bill statement before the ledger is picked.
        selection.findViewById(R.id.statermentBillLabel).performClick();
        AccLedger ledger = Robolectric.buildActivity(AccLedger.class, LedgerStatementTest.pick(selection, "Alpha Traders")).setup().get();
        ReportsFixture.idle();
        // Row 0 is the bill, and tapping it opens BillLedger with the bill name and the ledger.
        ReportsFixture.tap((ListView) ledger.findViewById(R.id.op_listview), 0);
        Intent opened = shadowOf(ledger).getNextStartedActivity();
        assertEquals(BillLedger.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("bl_name"));
        BillLedger bills = Robolectric.buildActivity(BillLedger.class, opened).setup().get();
        ReportsFixture.idle();
        // Only the 2,000 invoice touches the bill, so its total debit and its debit balance are
        // equal.
        assertEquals("2,000.00", FinalAccountsTest.text(bills, R.id.tv_totalDebit));
        assertEquals("2,000.00", FinalAccountsTest.text(bills, R.id.tv_balanceDebit));
    }

    @Test
    public void billLedgerJournalTakesTheCreditBalanceAsACredit() {
        ReportsFixture.company(1, "Y", "Y");
        long purchases = ReportsFixture.ledger("Purchase @ 5.0%", "Purchase Accounts");
        long supplier = ReportsFixture.ledger("Beta Supplies", "Sundry Creditors");
        long cup = ReportsFixture.item("Steel Cup");
        // A purchase of 4 × 500 leaves the supplier's bill "1" with a 2,000 credit balance.
        ReportsFixture.invoice("PU", "06/05/2023", supplier, "Beta Supplies", purchases, "Purchase @ 5.0%", cup, "Steel Cup", 4, 500, 0);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), BillLedger.class).putExtra("bl_name", "1").putExtra("tr_glcode", supplier);
        BillLedger bills = Robolectric.buildActivity(BillLedger.class, opened).setup().get();
        ReportsFixture.idle();
        bills.findViewById(R.id.tf_addJournal).performClick();
        Intent journal = shadowOf(bills).getNextStartedActivity();
        // The journal started from the bill ledger carries that balance on the credit side,
        // matching the side of the bill.
        assertEquals(2000.0, journal.getDoubleExtra("tr_credit", 0), 0.001);
        // The default of -1 makes this fail when tr_debit is absent, instead of passing on a
        // missing extra read as 0.
        assertEquals(0.0, journal.getDoubleExtra("tr_debit", -1), 0.001);
    }

    @Test
    public void billLedgerStaysOpenForTheJournalItStarts() {
        ReportsFixture.company(1, "Y", "Y");
        long purchases = ReportsFixture.ledger("Purchase @ 5.0%", "Purchase Accounts");
        long supplier = ReportsFixture.ledger("Beta Supplies", "Sundry Creditors");
        long cup = ReportsFixture.item("Steel Cup");
        ReportsFixture.invoice("PU", "06/05/2023", supplier, "Beta Supplies", purchases, "Purchase @ 5.0%", cup, "Steel Cup", 4, 500, 0);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), BillLedger.class).putExtra("bl_name", "1").putExtra("tr_glcode", supplier);
        BillLedger bills = Robolectric.buildActivity(BillLedger.class, opened).setup().get();
        ReportsFixture.idle();
        bills.findViewById(R.id.tf_addJournal).performClick();
        // Starting the journal must not close BillLedger, so the user can come back to it.
        assertFalse(bills.isFinishing());
    }

    @Test
    public void billModeListsOnlyOutstandingBillsUntilToggledToAllBills() {
        ReportsFixture.company(1, "Y", "Y");
        long sales = ReportsFixture.ledger("Sales @ 5.0%", "Sales Accounts");
        debtor = ReportsFixture.ledger("Alpha Traders", "Sundry Debtors");
        cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        long cup = ReportsFixture.item("Steel Cup");
        // Bill "1" for 2,000 (4 × 500) and, on the next line, a second bill for 500 (1 × 500).
        ReportsFixture.invoice("SA", "06/05/2023", debtor, "Alpha Traders", sales, "Sales @ 5.0%", cup, "Steel Cup", 4, 500, 0);
        ReportsFixture.invoice("SA", "07/05/2023", debtor, "Alpha Traders", sales, "Sales @ 5.0%", cup, "Steel Cup", 1, 500, 0);
        // A 2,000 receipt from the debtor, journal 1 in this company's numbering.
        ReportsFixture.journal("08/05/2023", cash, debtor, 2000);
        Bundle receipt = new Bundle();
        receipt.putString("bl_name", "1");
        receipt.putString("bl_type", "Agst Ref");
        receipt.putLong("bl_glcode", debtor);
        receipt.putInt("bl_srno", 1);
        receipt.putDouble("bl_clramount", 2000);
        // A CR Agst Ref record of 2,000 against bill "1" clears that bill in full.
        receipt.putString("bl_drcr", "CR");
        ArrayList<BillRecord> bills = new ArrayList<BillRecord>();
        bills.add(new BillRecord(receipt));
        // Saved against JV number 1 dated 08/05/2023, the receipt journal above.
        new M_Bills(RuntimeEnvironment.getApplication()).saveBills(bills, "08/05/2023", "JV", 1);

        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ACSelection.class).putExtra("FROM", "Ledger Statement");
        ACSelection selection = Robolectric.buildActivity(ACSelection.class, menu).setup().get();
        selection.findViewById(R.id.statermentBillLabel).performClick();
        Intent opened = LedgerStatementTest.pick(selection, "Alpha Traders");
        // Bill mode starts on the outstanding sub-type, which lists only bills with a balance
        // left.
        assertEquals("statement_sub_type_osbill", opened.getStringExtra("statement_sub_type"));
        AccLedger outstanding = Robolectric.buildActivity(AccLedger.class, opened).setup().get();
        ReportsFixture.idle();
        // Bill "1" is fully cleared, so only the 500 bill is listed.
        assertEquals(1, ((ListView) outstanding.findViewById(R.id.op_listview)).getAdapter().getCount());

        // The toggle switches to all bills, and the same ACSelection is picked again to start the
        // second screen.
        selection.findViewById(R.id.toggleButton).performClick();
        AccLedger all = Robolectric.buildActivity(AccLedger.class, LedgerStatementTest.pick(selection, "Alpha Traders")).setup().get();
        ReportsFixture.idle();
        // Both bills are listed, cleared or not.
        assertEquals(2, ((ListView) all.findViewById(R.id.op_listview)).getAdapter().getCount());
    }

    @Test
    public void outstandingBillStatementShowsTheSubTypeRow() {
        entries("Y");
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ACSelection.class).putExtra("FROM", "Ledger Statement");
        ACSelection selection = Robolectric.buildActivity(ACSelection.class, menu).setup().get();
        selection.findViewById(R.id.statermentBillLabel).performClick();
        // The sub-type row appears only in bill mode and is hidden again after the toggle.
        assertEquals(android.view.View.VISIBLE, selection.findViewById(R.id.subTypeRow).getVisibility());
        selection.findViewById(R.id.toggleButton).performClick();
        assertEquals(android.view.View.GONE, selection.findViewById(R.id.subTypeRow).getVisibility());
    }

    @Test
    public void ageingCountsFromTheDueDate() {
        ReportsFixture.company(1, "Y", "Y");
        long sales = ReportsFixture.ledger("Sales @ 5.0%", "Sales Accounts");
        debtor = ReportsFixture.ledger("Alpha Traders", "Sundry Debtors");
        long cup = ReportsFixture.item("Steel Cup");
        // Credit days reaching 10 days before today put the due date 10 days in the past; the bill
        // is dated 06/05/2023.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2023, 5, 6), java.time.LocalDate.now()) - 10;
        ReportsFixture.invoice("SA", "06/05/2023", debtor, "Alpha Traders", sales, "Sales @ 5.0%", cup, "Steel Cup", 4, 500, 0, "" + days);
        AllLedgerOS ageing = Robolectric.buildActivity(AllLedgerOS.class, mis(AllLedgerOS.class)).setup().get();
        ReportsFixture.idle();
        // Aged from the due date, the bill is 10 days old and lands in 0 to 30, although the bill
        // date is far older.
        assertEquals("2,000.00", amount(ageing, R.id.tv_os_0_to_30));
    }

    @Test
    public void outstandingModeAgesTheLedgerBills() {
        entries("Y");
        bill();
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ACSelection.class).putExtra("FROM", "Ledger Statement");
        ACSelection selection = Robolectric.buildActivity(ACSelection.class, menu).setup().get();
        // Outstanding mode sends the picked ledger to OutstandingAgeing instead of AccLedger.
        selection.findViewById(R.id.outstandingButton).performClick();
        Intent opened = LedgerStatementTest.pick(selection, "Alpha Traders");
        assertEquals(OutstandingAgeing.class.getName(), opened.getComponent().getClassName());
        OutstandingAgeing ageing = Robolectric.buildActivity(OutstandingAgeing.class, opened).setup().get();
        ReportsFixture.idle();
        // The debtor's full 5,000, billed and unbilled, is shown on the debit side.
        assertEquals("5,000.00", FinalAccountsTest.text(ageing, R.id.totalAmount));
        assertEquals("Dr.", FinalAccountsTest.text(ageing, R.id.totalSide));
    }

    /** Bill INV-7 of 2,000 against the second journal, saved as the bill screen saves it. */
    void bill() {
        // Needs debtor set first; the record is saved against JV number 2, the 2,000 journal of
        // 16/05/2023 made by entries.
        Bundle bill = new Bundle();
        bill.putString("bl_name", "INV-7");
        bill.putString("bl_type", "New Ref");
        bill.putLong("bl_glcode", debtor);
        bill.putInt("bl_srno", 1);
        bill.putDouble("bl_clramount", 2000);
        bill.putString("bl_drcr", "DR");
        ArrayList<BillRecord> bills = new ArrayList<BillRecord>();
        bills.add(new BillRecord(bill));
        new M_Bills(RuntimeEnvironment.getApplication()).saveBills(bills, "16/05/2023", "JV", 2);
    }

    @Test
    public void openingTrialBalanceTotalsTheOpeningBalances() {
        // Builds a company with opening balances only and no vouchers.
        ReportsFixture.company(1, "N");
        cash = ReportsFixture.ledger("Cash Box", "Cash-in-hand");
        long capital = ReportsFixture.ledger("Owner Capital", "Capital Account");
        // Cash gets a 7,500 debit and capital a 7,500 credit, so both totals read 7,500.00.
        opening(cash, 7500, 0);
        opening(capital, 0, 7500);
        TFormOpening openings = Robolectric.buildActivity(TFormOpening.class).setup().get();
        ReportsFixture.idle();
        assertEquals("7,500.00", FinalAccountsTest.text(openings, R.id.opdebit_total_amount));
        assertEquals("7,500.00", FinalAccountsTest.text(openings, R.id.opcredit_total_amount));
        // Only cash has a debit opening, so the debit list has one row.
        assertEquals(1, ((ListView) openings.findViewById(R.id.opdebit_listview)).getAdapter().getCount());

        openings.findViewById(R.id.actionbutton_csvpdf_layout).performClick();
        ReportsFixture.idle();
        // Choosing PDF writes the file and hands its name to FileServicesDialog in the FILENAME
        // extra.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cb_pdf).performClick();
        ReportsFixture.idle();
        Intent handed = shadowOf(openings).getNextStartedActivity();
        assertEquals(com.talmero.mAccountsFT.Services.FileServicesDialog.class.getName(), handed.getComponent().getClassName());
        java.io.File pdf = new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/mAccounts", handed.getStringExtra("FILENAME"));
        // A non-empty file under mAccounts shows the PDF was written.
        assertTrue(pdf.getName(), pdf.length() > 0);

        openings.findViewById(R.id.printer_job_trigger).performClick();
        ReportsFixture.idle();
        Intent print = shadowOf(openings).getNextStartedActivity();
        assertEquals(com.talmero.mAccountsFT.Printing.PrintDialogActivity.class.getName(), print.getComponent().getClassName());
        // The print screen gets the first page as a URI string in "page0", which must point to a
        // non-empty file.
        assertTrue(new java.io.File(android.net.Uri.parse(print.getStringExtra("page0")).getPath()).length() > 0);
    }

    /** An opening balance saved as M_OPBalanceDE saves one. */
    static void opening(long ledger, double debit, double credit) {
        // Company and year come from the session, so a company must be selected first.
        Bundle session = M_Accounts.getInstance().toBundle();
        ContentValues values = new ContentValues();
        values.put("_id", 0);
        values.put("op_cocode", session.getInt("COMPANY"));
        values.put("op_coyear", session.getInt("YEAR"));
        values.put("op_glcode", ledger);
        values.put("op_slcode", 0);
        values.put("op_debit", debit);
        values.put("op_credit", credit);
        new M_OPBalance(RuntimeEnvironment.getApplication()).saveBalance(values);
    }

    /** The amount shown, without the coloured zeros that pad it for alignment. */
    static String amount(android.app.Activity screen, int id) {
        // Removes leading zeros before a digit or "(", so "0002,000.00" becomes "2,000.00" and
        // "00(1,500.00)" becomes "(1,500.00)".
        return FinalAccountsTest.text(screen, id).replaceFirst("^0+(?=[\\d(])", "");
    }
}
