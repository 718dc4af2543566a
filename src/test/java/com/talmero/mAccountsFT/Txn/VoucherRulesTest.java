/*
 * Checks the rules behind the voucher screens on a fresh database per test: document numbering and
 * the debit or credit side for each voucher kind, refusal of an unbalanced journal, and clearing
 * of a sale bill. Each test first calls books with its own billwise flag, then saves through the
 * screens and reads rows back with count and sum. The voucher helper types one line of a receipt,
 * payment or contra and saves it. line condenses one row into "glcode/net", where net is debit
 * minus credit.
 */
package com.talmero.mAccountsFT.Txn;

import static com.talmero.mAccountsFT.Txn.VoucherFixture.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the voucher screens rest on: balanced totals, document numbers, bill-wise clearing. */
@RunWith(RobolectricTestRunner.class)
public class VoucherRulesTest {
    long cash, bank, party, rent;

    private void books(String billwise) throws Exception {
        reset();
        company(billwise);
        cash = ledger("Cash", "Cash-in-hand");
        bank = ledger("State Bank", "Bank Accounts");
        party = ledger("Ravi Traders", "Sundry Debtors");
        rent = ledger("Rent", "Indirect Expenses");
    }

    /**
     * The toast uses a custom view, so its message is read from txt_toast_msg.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_msg)).getText().toString();
    }

    /** One line of a receipt (RP), payment (PY) or contra (CN), typed in and saved. */
    private TxnDE voucher(String kind, String bankCash, String account, String amount) {
        TxnDE screen = start(TxnDE.class, kind);
        pick(screen.findViewById(R.id.et_headAcName), bankCash, 0);
        click(screen.findViewById(R.id.cb_addEntry));
        Dialog entry = dialog();
        pick(entry.findViewById(R.id.et_Account), account, 0);
        type(entry.findViewById(R.id.et_Amount), amount);
        click(entry.findViewById(R.id.cb_save));
        click(screen.findViewById(R.id.cb_save));
        return screen;
    }

    private static String line(String docType, int docNo, int srNo) {
        // For a party credited 200, gives "<party>/-200.0". count reads the row's single tr_glcode
        // value, and sum reads tr_debit - tr_credit.
        return count("SELECT tr_glcode FROM txn_details WHERE tr_doctype=? AND tr_docno=? AND tr_srno=?",
                docType, String.valueOf(docNo), String.valueOf(srNo)) + "/"
                + sum("SELECT tr_debit - tr_credit FROM txn_details WHERE tr_doctype=? AND tr_docno=? AND tr_srno=?",
                docType, String.valueOf(docNo), String.valueOf(srNo));
    }

    @Test
    public void eachKindNumbersItsOwnDocumentsAndPostsItsOwnSide() throws Exception {
        books("N");
        voucher("RP", "Cash", "Ravi", "100");
        voucher("RP", "Cash", "Ravi", "200");
        voucher("PY", "State Bank", "Rent", "50");
        voucher("CN", "Cash", "State Bank", "70");

        // The two receipts become BR documents 1 and 2. The payment and contra each start their
        // own numbering at 1.
        assertEquals(2, count("SELECT max(tr_docno) FROM txn_details WHERE tr_doctype='BR'"));
        // On a receipt the account is credited at serial 1 and the head account debited at serial
        // 0. On a payment the sides are reversed.
        assertEquals(party + "/-200.0", line("BR", 2, 1));
        assertEquals(cash + "/200.0", line("BR", 2, 0));
        assertEquals(rent + "/50.0", line("BP", 1, 1));
        assertEquals(bank + "/-50.0", line("BP", 1, 0));
        assertEquals(bank + "/-70.0", line("CN", 1, 1));
        assertEquals(cash + "/70.0", line("CN", 1, 0));
    }

    @Test
    public void journalWhoseDebitsAndCreditsDifferIsNotSaved() throws Exception {
        books("N");
        TxnJV journal = start(TxnJV.class, "JV");
        click(journal.findViewById(R.id.transaction_detail_dialog_add_button));
        Dialog line = dialog();
        pick(line.findViewById(R.id.transaction_detail_field_ledger_name), "Rent", 0);
        type(line.findViewById(R.id.transaction_detail_field_amount), "300");
        click(line.findViewById(R.id.transaction_save_button));
        click(journal.findViewById(R.id.transaction_save_button));

        // The message is matched exactly, including its trailing space.
        assertEquals("Debit - Credit are not Matching ", toast());
        // The refused journal writes no rows at all.
        assertEquals(0, count("SELECT count(*) FROM txn_details WHERE tr_doctype='JV'"));
    }

    @Test
    public void receiptClearsABillUpToItsOutstandingOnly() throws Exception {
        books("Y");
        sale(party, "SA/1", 1500);

        TxnDE receipt = start(TxnDE.class, "RP");
        pick(receipt.findViewById(R.id.et_headAcName), "Cash", 0);
        click(receipt.findViewById(R.id.cb_addEntry));
        Dialog entry = dialog();
        pick(entry.findViewById(R.id.et_Account), "Ravi", 0);
        click(entry.findViewById(R.id.ll_addReferenceText));
        agstRef(entry, receipt.spinnerBaseIdInit + 1);
        pick(entry.findViewById(receipt.nameBaseIdInit + 1), "SA", 0);
        TextView clear = (TextView) entry.findViewById(receipt.clearBaseIdInit + 1);
        // The clearing amount starts at the bill's outstanding amount.
        assertEquals("1,500.00", clear.getText().toString());

        type(clear, "1600");
        assertEquals("Clearing amount cannot be more than 1,500.00", toast());
        // Typing 1600 over the 1500 outstanding is refused, and the field is cut back to "160",
        // losing the last digit.
        assertEquals("160", clear.getText().toString());
        type(clear, "1500");
        type(entry.findViewById(R.id.et_Amount), "1500");
        click(entry.findViewById(R.id.cb_save));
        click(receipt.findViewById(R.id.cb_save));

        assertEquals(1500.0, sum("SELECT bl_amount FROM m_bills WHERE bl_doctype='BR' AND bl_docno=1"
                + " AND bl_srno=1 AND bl_name='SA/1' AND bl_glcode=" + party), 0.001);
        // The receipt's bill row of +1500 and the sale's -1500 must sum to zero.
        assertEquals(0.0, sum("SELECT sum(bl_amount) FROM m_bills WHERE bl_name='SA/1'"), 0.001);
    }
}
