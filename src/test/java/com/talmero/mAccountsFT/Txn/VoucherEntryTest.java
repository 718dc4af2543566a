/*
 * Drives the voucher entry screens under Robolectric with the VoucherFixture steps: each test
 * starts a screen, types and picks values as a user would, saves, then reads txn_details and
 * m_bills back through lines, count and sum. setUp builds a fresh database with a billwise "Y"
 * company and four ledgers, and the expected row strings embed those ledgers' ids. When a screen
 * starts a list, calculator or ledger screen for a result, the test builds that activity from the
 * started intent, acts on it, and feeds its result intent back to the screen, then idles the main
 * looper so the screen handles it before the next step.
 */
package com.talmero.mAccountsFT.Txn;

import static com.talmero.mAccountsFT.Txn.VoucherFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.AccordMenu.MenuFixture;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Calculator.Calci;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.mHelp.Txn_List;
import com.talmero.mAccountsFT.mHelp.Txn_ListMonthly;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voucher screens as the menu opens them: entries typed in, the rows that land in txn_details,
 * and a saved voucher reopened from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherEntryTest {
    /**
     * Ledger ids from setUp. Assertions build expected rows from these variables, so no test
     * depends on the actual id values.
     */
    long cash, bank, party, rent;

    @Before
    public void setUp() throws Exception {
        // reset has to run first so the company and ledgers below go into a new database and not
        // into the previous test's.
        reset();
        // The billwise flag is "Y" here, which the journal tests rely on when they pick bill
        // references against the SA/1 sale.
        company("Y");
        cash = ledger("Cash", "Cash-in-hand");
        bank = ledger("State Bank", "Bank Accounts");
        party = ledger("Ravi Traders", "Sundry Debtors");
        rent = ledger("Rent", "Indirect Expenses");
    }

    /** The txn_details lines of one document as "srno:glcode:debit:credit", in serial order. */
    static String lines(String docType, int docNo) {
        StringBuilder s = new StringBuilder();
        // Rows are ordered by tr_srno so the joined string is stable. A debit of 1500 to cash at
        // serial 0 reads "0:<cash>:1500.0:0.0" because doubles are appended with their ".0".
        android.database.Cursor c = db().rawQuery("SELECT tr_srno, tr_glcode, tr_debit, tr_credit FROM txn_details"
                + " WHERE tr_doctype=? AND tr_docno=? ORDER BY tr_srno", new String[] {docType, String.valueOf(docNo)});
        while (c.moveToNext()) {
            // A space goes only between lines, so a document with no rows gives "", which is what
            // the delete checks compare against.
            s.append(s.length() > 0 ? " " : "").append(c.getInt(0)).append(':').append(c.getLong(1)).append(':')
                    .append(c.getDouble(2)).append(':').append(c.getDouble(3));
        }
        c.close();
        return s.toString();
    }

    /** Opens the voucher list the screen asks for (request 100), types any search text, taps its first row and hands the choice back. */
    static void reopenFromList(Activity screen, String... search) throws InterruptedException {
        // Takes the intent the screen started for a result and checks it went to Txn_List before
        // building that list.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Txn_List.class.getName(), asked.getComponent().getClassName());
        // The list is built from the same intent so it receives whatever extras the screen put on
        // it.
        Txn_List list = Robolectric.buildActivity(Txn_List.class, asked).setup().get();
        idle();
        for (String text : search) {
            // Each search text filters the list in turn, so row 0 is the first match after all
            // filters have been applied.
            AppFixture.search(list.findViewById(R.id.search_box), text, (ListView) list.findViewById(R.id.list));
        }
        tapRow((ListView) list.findViewById(R.id.list), 0);
        // receiveResult matches the result to its request through the started intent, and passes
        // the intent the list set when its row was tapped.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
    }

    /** Opens the month-grouped list the receipt screen asks for (request 100), with the voucher's month open, and taps its first voucher. */
    static void reopenFromMonthList(Activity screen) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Txn_ListMonthly.class.getName(), asked.getComponent().getClassName());
        Txn_ListMonthly list = Robolectric.buildActivity(Txn_ListMonthly.class, asked).setup().get();
        ExpandableListView months = (ExpandableListView) list.findViewById(R.id.txnList);
        // Group 0 must hold exactly one voucher. The receipt tests create only one, so a second
        // would mean a stray row.
        assertEquals(1, months.getExpandableListAdapter().getChildrenCount(0));
        // In the expanded list, flat position 0 is the month header and position 1 is its first
        // voucher.
        months.performItemClick(null, 1, 0);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
    }

    @Test
    public void everyTransactionsRowOfTheMainMenuOpensAWorkingScreen() throws Exception {
        mAccountsMenu menu = MenuFixture.openMenuAndRunTrial();
        // Tapping the transaction icon fills the menu list with its rows. The count of 10 pins how
        // many screens this test walks through.
        click(menu.findViewById(R.id.mac_transaction_icon));
        java.util.List<String> rows = MenuFixture.rows(menu);
        assertEquals(10, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            MenuFixture.started(menu);
            MenuFixture.tapRow((ListView) menu.findViewById(R.id.menu_listview), i);
            Intent opened = shadowOf(menu).getNextStartedActivity();
            // The screen class is loaded by name from the started intent's component and built
            // with that same intent, so it gets the menu's extras.
            Activity screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                    .asSubclass(Activity.class), opened).setup().get();
            idle();
            // The row's text is the failure message. A screen that finishes itself during setup
            // makes the test fail and names the row.
            assertEquals(rows.get(i), false, screen.isFinishing());
        }
    }

    /** Presses the keys on the calculator the screen opened and hands its result back. */
    static void calculate(Activity screen, String... labels) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        Calci calci = Robolectric.buildActivity(Calci.class, asked).setup().get();
        // The keypad belongs to the dialog the calculator shows, so it is found through the latest
        // dialog and not the activity.
        GridView keypad = (GridView) dialog().findViewById(R.id.Calc_Keypad_Grid);
        for (String label : labels) {
            // For each label, every key in the adapter is checked, and each key whose text matches
            // is clicked. A label with no matching key presses nothing.
            for (int i = 0; i < keypad.getAdapter().getCount(); i++) {
                View key = keypad.getAdapter().getView(i, null, keypad);
                if (((TextView) key).getText().toString().equals(label)) {
                    key.performClick();
                }
            }
        }
        // The result code and intent are whatever Calci set when "Done" was pressed, passed back
        // unchanged.
        shadowOf(screen).receiveResult(asked, shadowOf(calci).getResultCode(), shadowOf(calci).getResultIntent());
        idle();
    }

    @Test
    public void receiptWithNewLedgerLandsReopensForEditAndDeletes() {
        // The "RP" screen posts under doc type "BR", as the expected rows below show.
        TxnDE receipt = start(TxnDE.class, "RP");
        pick(receipt.findViewById(R.id.et_headAcName), "Cash", 0);
        click(receipt.findViewById(R.id.cb_addEntry));
        Dialog entry = dialog();
        // The account is made on the fly on the ledger screen the dialog opens.
        type(entry.findViewById(R.id.et_Account), "Mohan Lal");
        click(entry.findViewById(R.id.cb_newLedger));
        // cb_newLedger starts the ledger screen for a result. Saving it there and passing its
        // result back is what lets the entry dialog take the new ledger.
        Intent newLedger = shadowOf(receipt).getNextStartedActivityForResult().intent;
        M_LedgerDE ledgerScreen = Robolectric.buildActivity(M_LedgerDE.class, newLedger).setup().get();
        pick(ledgerScreen.findViewById(R.id.ledgerGroup), "Sundry Debtors", 0);
        click(ledgerScreen.findViewById(R.id.save_button));
        shadowOf(receipt).receiveResult(newLedger, Activity.RESULT_OK, shadowOf(ledgerScreen).getResultIntent());
        idle();
        // The query's single value is the new ledger's id, which the expected rows then embed.
        long mohan = count("SELECT _id FROM m_ledger WHERE led_name='Mohan Lal'");
        // The amount comes back from the calculator (request 200), worked out on its keypad.
        click(entry.findViewById(R.id.iv_calci));
        // 1200 + 300 = 1500, which the amount field shows with grouping and two decimals as
        // "1,500.00".
        calculate(receipt, "1", "2", "0", "0", "+", "3", "0", "0", "Done");
        assertEquals("1,500.00", ((TextView) entry.findViewById(R.id.et_Amount)).getText().toString());
        click(entry.findViewById(R.id.cb_save));
        // The entry dialog's save only adds the line to the screen. Rows reach txn_details once
        // the voucher's own save is clicked.
        click(receipt.findViewById(R.id.cb_save));

        // Cash, the head account, is debited at serial 0 and the new ledger is credited at serial
        // 1.
        assertEquals("0:" + cash + ":1500.0:0.0 1:" + mohan + ":0.0:1500.0", lines("BR", 1));

        click(receipt.findViewById(R.id.cb_list));
        reopenFromMonthList(receipt);
        // The reopened voucher loads document number 1.
        assertEquals("1", ((TextView) receipt.findViewById(R.id.et_docno)).getText().toString());
        tapRow((ListView) receipt.findViewById(R.id.talmeroList), 0);
        // Changing the line to 1750 and saving rewrites both rows of document 1 instead of adding
        // another document.
        type(dialog().findViewById(R.id.et_Amount), "1750");
        click(dialog().findViewById(R.id.cb_save));
        click(receipt.findViewById(R.id.cb_save));
        assertEquals("0:" + cash + ":1750.0:0.0 1:" + mohan + ":0.0:1750.0", lines("BR", 1));

        click(receipt.findViewById(R.id.cb_list));
        reopenFromMonthList(receipt);
        // Deleting the reopened voucher removes every row of BR 1.
        click(receipt.findViewById(R.id.cb_delete));
        assertEquals("", lines("BR", 1));
    }

    /** The receipt entry's amount after the given calculator keys. */
    static String amountFromCalculator(String... keys) {
        // Each call uses a new receipt screen with no head account picked, and returns the amount
        // field's formatted text.
        TxnDE receipt = start(TxnDE.class, "RP");
        click(receipt.findViewById(R.id.cb_addEntry));
        Dialog entry = dialog();
        click(entry.findViewById(R.id.iv_calci));
        calculate(receipt, keys);
        return ((TextView) entry.findViewById(R.id.et_Amount)).getText().toString();
    }

    @Test
    public void calculatorGoesOnWhenANegativeResultIsCutBackToItsSign() {
        // 3 - 5 = -2. The backspace key cuts the display back to its sign, and the calculation
        // must still carry on so that "+ 4" gives 4.00.
        assertEquals("4.00", amountFromCalculator("3", "-", "5", "=", "\u2190", "+", "4", "Done"));
    }

    @Test
    public void calculatorGoesOnAfterZeroDividedByZero() {
        // 0 / 0 must not stop the calculator: the test expects "+ 2 + 3" to end at 5.00.
        assertEquals("5.00", amountFromCalculator("0", "/", "0", "+", "2", "+", "3", "Done"));
    }

    @Test
    public void calculatorWorksWithACommaAsDecimalSeparator() {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale uses a comma as the decimal separator. The finally block restores the
        // previous default so later tests are unaffected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // The "." key is still typed, and 1.5 + 1 = 2.5 must show as "2,50".
            assertEquals("2,50", amountFromCalculator("1", ".", "5", "+", "1", "=", "Done"));
            assertEquals("1,50", amountFromCalculator("1", ".", "5", "Done"));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void journalLinesWithABillReferenceLandReopenAndDelete() throws Exception {
        // Puts an outstanding sale bill SA/1 of 1500 on the party for the journal to clear.
        sale(party, "SA/1", 1500);
        TxnJV journal = start(TxnJV.class, "JV");
        click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
        Dialog line = dialog();
        pick(line.findViewById(R.id.transaction_detail_field_ledger_name), "Ravi", 0);
        click(line.findViewById(R.id.drcr_btn_detail));
        click(line.findViewById(R.id.ll_addReferenceText));
        // baseSpinnerId + 1 and baseNameId + 1 are the ids of the first reference row's type
        // spinner and bill name box.
        agstRef(line, journal.baseSpinnerId + 1);
        pick(line.findViewById(journal.baseNameId + 1), "SA", 0);
        // Picking the bill fills the line amount with the bill's outstanding 1500.
        assertEquals("1500.00", ((TextView) line.findViewById(R.id.transaction_detail_field_amount)).getText().toString());
        click(line.findViewById(R.id.transaction_save_button));
        click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
        line = dialog();
        pick(line.findViewById(R.id.transaction_detail_field_ledger_name), "Rent", 0);
        type(line.findViewById(R.id.transaction_detail_field_amount), "1500");
        click(line.findViewById(R.id.transaction_save_button));
        click(journal.findViewById(R.id.transaction_save_button));

        // After the side toggle the party is credited at serial 1, and Rent is debited at serial 2
        // to balance.
        assertEquals("1:" + party + ":0.0:1500.0 2:" + rent + ":1500.0:0.0", lines("JV", 1));
        // The sale's -1500 plus the journal's bill row must sum to zero, so the bill counts as
        // cleared.
        assertEquals(0.0, sum("SELECT sum(bl_amount) FROM m_bills WHERE bl_name='SA/1' AND bl_glcode=" + party), 0.001);

        click(journal.findViewById(R.id.transaction_list_label));
        reopenFromList(journal, "Re");
        assertEquals("1", ((TextView) journal.findViewById(R.id.detail_docnofield)).getText().toString());
        assertEquals("1,500.00", ((TextView) journal.findViewById(R.id.debittotal)).getText().toString());
        click(journal.findViewById(R.id.transaction_delete_button));
        assertEquals("", lines("JV", 1));
        // Deleting the journal also removes its bill rows.
        assertEquals(0, count("SELECT count(*) FROM m_bills WHERE bl_doctype='JV'"));
    }

    @Test
    public void journalBillsStayWithTheirLineAfterAMiddleLineIsRemoved() throws Exception {
        sale(party, "SA/1", 1500);
        TxnJV journal = start(TxnJV.class, "JV");
        for (String amount : new String[] {"1500", "200"}) {
            click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
            pick(dialog().findViewById(R.id.transaction_detail_field_ledger_name), "Rent", 0);
            type(dialog().findViewById(R.id.transaction_detail_field_amount), amount);
            click(dialog().findViewById(R.id.transaction_save_button));
        }
        click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
        Dialog line = dialog();
        pick(line.findViewById(R.id.transaction_detail_field_ledger_name), "Ravi", 0);
        click(line.findViewById(R.id.drcr_btn_detail));
        click(line.findViewById(R.id.ll_addReferenceText));
        agstRef(line, journal.baseSpinnerId + 1);
        pick(line.findViewById(journal.baseNameId + 1), "SA", 0);
        click(line.findViewById(R.id.transaction_save_button));
        // Removing the 200 line leaves Rent 1500 and the Ravi credit. The join below checks that
        // the bill row now carries the Ravi line's new serial.
        journal.removeLine(1); // the swiped middle line, confirmed
        click(journal.findViewById(R.id.transaction_save_button));

        assertEquals(1, count("SELECT count(*) FROM m_bills b, txn_details t WHERE b.bl_doctype='JV' AND t.tr_doctype='JV'"
                + " AND t.tr_docno=b.bl_docno AND t.tr_srno=b.bl_srno AND t.tr_glcode=b.bl_glcode AND t.tr_credit=1500"));
    }

    @Test
    public void journalOpenedFromTheLedgerKeepsTheBillOnItsLine() throws Exception {
        sale(party, "SA/1", 1500);
        // The extras give the journal a first line for Ravi Traders with a debit of 1500, as when
        // the screen is opened from the ledger.
        Intent fromLedger = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TxnJV.class).putExtra("VOUTYPE", "JV")
                .putExtra("FROM", "ACCLEDGER").putExtra("FOR", "NEWENTRY").putExtra("led_name", "Ravi Traders")
                .putExtra("tr_glcode", party).putExtra("tr_slcode", 0L).putExtra("tr_debit", 1500.0).putExtra("tr_credit", 0.0);
        TxnJV journal = Robolectric.buildActivity(TxnJV.class, fromLedger).setup().get();
        idle();
        ListView lines = (ListView) journal.findViewById(R.id.transaction_list);
        // Row 0 is the preset line, and the bill reference is added to it.
        tapRow(lines, 0);
        Dialog line = dialog();
        click(line.findViewById(R.id.ll_addReferenceText));
        agstRef(line, journal.baseSpinnerId + 1);
        pick(line.findViewById(journal.baseNameId + 1), "SA", 0);
        click(line.findViewById(R.id.transaction_save_button));
        tapRow(lines, 1);
        pick(dialog().findViewById(R.id.transaction_detail_field_ledger_name), "Rent", 0);
        type(dialog().findViewById(R.id.transaction_detail_field_amount), "1500");
        click(dialog().findViewById(R.id.transaction_save_button));
        click(journal.findViewById(R.id.transaction_save_button));

        // Exactly one JV bill row must share its serial and ledger with the line credited 1500.
        assertEquals(1, count("SELECT count(*) FROM m_bills b, txn_details t WHERE b.bl_doctype='JV' AND t.tr_doctype='JV'"
                + " AND t.tr_docno=b.bl_docno AND t.tr_srno=b.bl_srno AND t.tr_glcode=b.bl_glcode AND t.tr_credit=1500"));
    }

    @Test
    public void journalLineClearingTwoDecimalBillsSaves() {
        // Two bills with two-decimal amounts whose sum, 300.30, must match the line amount when it
        // is saved.
        sale(party, "SA/1", 100.10);
        sale(party, "SA/2", 200.20);
        TxnJV journal = start(TxnJV.class, "JV");
        click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
        Dialog line = dialog();
        pick(line.findViewById(R.id.transaction_detail_field_ledger_name), "Ravi", 0);
        click(line.findViewById(R.id.drcr_btn_detail));
        for (int row = 1; row <= 2; row++) {
            click(line.findViewById(R.id.ll_addReferenceText));
            agstRef(line, journal.baseSpinnerId + row);
            pick(line.findViewById(journal.baseNameId + row), "SA/" + row, 0);
        }
        // 100.10 + 200.20 = 300.30, filled in from the two bills picked.
        assertEquals("300.30", ((TextView) line.findViewById(R.id.transaction_detail_field_amount)).getText().toString());
        click(line.findViewById(R.id.transaction_save_button));
        assertFalse(line.isShowing()); // saved, not refused as "NOT matching"
    }

    @Test
    public void dayBookPaymentLandsAndShowsInTheDaysList() {
        // The day book posts a payment under doc type "BP".
        DayBookDE book = start(DayBookDE.class, "RP");
        pick(book.findViewById(R.id.bank_cash_name), "Cash", 0);
        click(book.findViewById(R.id.button_bp));
        Dialog entry = dialog();
        pick(entry.findViewById(R.id.ledger_name), "Rent", 0);
        type(entry.findViewById(R.id.amount_txt), "750");
        click(entry.findViewById(R.id.saveButton));

        // Cash is credited at serial 0 and Rent debited at serial 1.
        assertEquals("0:" + cash + ":0.0:750.0 1:" + rent + ":750.0:0.0", lines("BP", 1));
        ListView payments = (ListView) book.findViewById(R.id.paymentsList);
        assertEquals(1, payments.getAdapter().getCount());
        assertEquals("750.00", ((TextView) book.findViewById(R.id.d_total_v)).getText().toString());

        tapRow(payments, 0); // edited in the same sitting, before any refresh
        type(dialog().findViewById(R.id.amount_txt), "800");
        click(dialog().findViewById(R.id.saveButton));
        assertEquals("0:" + cash + ":0.0:800.0 1:" + rent + ":800.0:0.0", lines("BP", 1));
        // The edit rewrote document 1, and no document 2 was added.
        assertEquals("", lines("BP", 2));
        // The total shows 800.00 only after the list is refreshed.
        click(book.findViewById(R.id.refreshButton));
        assertEquals("800.00", ((TextView) book.findViewById(R.id.d_total_v)).getText().toString());
        tapRow(payments, 0);
        // okBtn on the tapped payment's dialog deletes the voucher.
        click(dialog().findViewById(R.id.okBtn));
        assertEquals("", lines("BP", 1));
    }

    @Test
    public void contraGridLinesLand() throws Exception {
        TxnContra contra = start(TxnContra.class, "CN");
        ListView grid = (ListView) contra.findViewById(R.id.listView1);
        // Tapping row 0 starts the grid, after which rows 0 and 1 each have ledger and amount
        // fields.
        tapRow(grid, 0);
        pick(grid.getChildAt(0).findViewById(R.id.ledgerName), "Cash", 0);
        type(grid.getChildAt(0).findViewById(R.id.debit), "2500");
        pick(grid.getChildAt(1).findViewById(R.id.ledgerName), "State Bank", 0);
        type(grid.getChildAt(1).findViewById(R.id.credit), "2500");
        type(contra.findViewById(R.id.editText8), "cash deposited");
        click(contra.findViewById(R.id.img_save));

        // Contra serials start at 1, unlike receipts and payments, which start at 0.
        assertEquals("1:" + cash + ":2500.0:0.0 2:" + bank + ":0.0:2500.0", lines("CN", 1));

        click(contra.findViewById(R.id.img_list));
        reopenFromList(contra);
        assertEquals("1", ((TextView) contra.findViewById(R.id.editText13)).getText().toString());
        // The reopened voucher fills both grid rows again.
        assertEquals(2, grid.getAdapter().getCount());
        click(contra.findViewById(R.id.img_delete));
        assertEquals("", lines("CN", 1));
    }

    @Test
    public void contraAmountEditedDownToZeroStoresZero() {
        TxnContra contra = start(TxnContra.class, "CN");
        ListView grid = (ListView) contra.findViewById(R.id.listView1);
        tapRow(grid, 0);
        pick(grid.getChildAt(0).findViewById(R.id.ledgerName), "Cash", 0);
        type(grid.getChildAt(0).findViewById(R.id.debit), "2500");
        pick(grid.getChildAt(1).findViewById(R.id.ledgerName), "State Bank", 0);
        type(grid.getChildAt(1).findViewById(R.id.debit), "2500"); // wrong side, then put back to 0
        type(grid.getChildAt(1).findViewById(R.id.debit), "0");
        type(grid.getChildAt(1).findViewById(R.id.credit), "2500");
        click(contra.findViewById(R.id.img_save));

        // The bank's debit typed back to 0 must store 0.0, so the bank row is a credit only.
        assertEquals("1:" + cash + ":2500.0:0.0 2:" + bank + ":0.0:2500.0", lines("CN", 1));
    }

    @Test
    public void gridReceiptLinesAndBankCreditLand() {
        // Built without extras, this screen defaults to a receipt posted as doc type "BR".
        TxnEntry grid = Robolectric.buildActivity(TxnEntry.class).setup().get();
        idle();
        pick(grid.findViewById(R.id.et_dfield), "State Bank", 0);
        type(grid.findViewById(R.id.et_dateFld), fromDate);
        pick(grid.accNameFld[1], "Ravi", 0);
        type(grid.amountFld[1], "600");
        click(grid.findViewById(R.id.saveButton_bcgrid));

        // The bank is credited at serial 0 and the party debited at serial 1, as this test
        // expects.
        assertEquals("0:" + bank + ":0.0:600.0 1:" + party + ":600.0:0.0", lines("BR", 1));
    }

    @Test
    public void gridDeleteAllOnTheBlankFormAfterASaveKeepsTheSavedReceipt() {
        TxnEntry grid = Robolectric.buildActivity(TxnEntry.class).setup().get();
        idle();
        pick(grid.findViewById(R.id.et_dfield), "Cash", 0);
        type(grid.findViewById(R.id.et_dateFld), fromDate);
        pick(grid.accNameFld[1], "Rent", 0);
        type(grid.amountFld[1], "250");
        click(grid.findViewById(R.id.saveButton_bcgrid));
        grid.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(1002)); // "Delete All"

        // "Delete All" on the form cleared after saving must leave the saved BR 1 rows unchanged.
        assertEquals("0:" + cash + ":0.0:250.0 1:" + rent + ":250.0:0.0", lines("BR", 1));
    }
}
