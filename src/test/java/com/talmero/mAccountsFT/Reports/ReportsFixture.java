package com.talmero.mAccountsFT.Reports;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnJV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Report test data: a company and its year set up as M_CompanyDE and M_CoYearDE save them, ledgers
 * saved as M_LedgerDE saves them, and vouchers saved by the journal voucher screen (TxnJV).
 */
public final class ReportsFixture {
    static final String FROM = "01/04/2023";
    static final String TO = "31/03/2024";

    private ReportsFixture() {
    }

    /** Drops the shared database helper, so each test starts on the fresh database of its run. */
    static void reset() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class);
    }

    /** AsyncTasks run at once, a fresh database, and the company of {@link #company(int, String)}. */
    static void freshCompany(int amountDivision, String billwise) throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        reset();
        company(amountDivision, billwise);
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    /** A primary company with the year 01/04/2023 to 31/03/2024, selected as the year list selects it. */
    static void company(int amountDivision, String billwise) {
        company(amountDivision, billwise, "N");
    }

    /** The same company, inventory based when inventory is "Y". */
    static void company(int amountDivision, String billwise, String inventory) {
        int cocode = AppFixture.company("Report Co", amountDivision, inventory, billwise);
        AppFixture.roundOffLedgerAndPrimaryItemGroup(cocode);
        int coyear = AppFixture.year(cocode, FROM, TO);
        AppFixture.selectYear(cocode, coyear, FROM, TO, "Report Co", amountDivision, inventory, billwise, inventory);
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        return AppFixture.ledgerOfSession(name, group);
    }

    /** A journal voucher of one debit and one credit line, saved by TxnJV as its save button does. */
    public static void journal(String date, long debitLedger, long creditLedger, double amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TxnJV.class);
        intent.putExtra("VOUTYPE", "JV");
        TxnJV screen = Robolectric.buildActivity(TxnJV.class, intent).setup().get();
        idle();
        ArrayList<Transaction> lines = new ArrayList<Transaction>();
        lines.add(line(debitLedger, amount, 0));
        lines.add(line(creditLedger, 0, amount));
        try {
            Field field = TxnJV.class.getDeclaredField("txnLines");
            field.setAccessible(true);
            field.set(null, lines);
            Field date1 = TxnJV.class.getDeclaredField("dateInput");
            date1.setAccessible(true);
            ((android.widget.TextView) date1.get(screen)).setText(date);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (screen.saveTransaction() < 0) {
            throw new AssertionError("journal not saved");
        }
        idle();
    }

    /** An item of the primary company, saved as M_ItemMasterDE saves one. */
    static long item(String desc) {
        Bundle session = M_Accounts.getInstance().toBundle();
        ContentValues item = new ContentValues();
        item.put("_id", 0);
        item.put("it_company", session.getInt("COMPANY"));
        item.put("it_primary", session.getInt("PRIMARY"));
        item.put("it_desc", desc);
        item.put("it_group", new ItemGroupTable(RuntimeEnvironment.getApplication()).getIdByName("Primary Group"));
        item.put("it_salesrate", 0);
        item.put("it_purrate", 0);
        item.put("it_discperc", 0);
        item.put("it_taxrate", 0);
        return new M_Item_Master(RuntimeEnvironment.getApplication()).saveItem(item);
    }

    /**
     * A purchase (PU) or sale (SA) invoice of one item line, typed into PUSA_INV as the main menu
     * opens it: party from the ledger lookup, the item from the item lookup, quantity, then save.
     */
    static void invoice(String type, String date, long party, String partyName, long account, String accountName,
            long item, String itemName, double quantity, double rate, double taxRate) {
        invoice(type, date, party, partyName, account, accountName, item, itemName, quantity, rate, taxRate, "");
    }

    /** The same invoice with credit days typed in, which give its bill's due date. */
    static void invoice(String type, String date, long party, String partyName, long account, String accountName,
            long item, String itemName, double quantity, double rate, double taxRate, String creditDays) {
        PUSA_INV invoice = Robolectric.buildActivity(PUSA_INV.class,
                new Intent().putExtra("VOUTYPE", type)).setup().get();
        ((android.widget.EditText) invoice.findViewById(com.talmero.mAccountsFT.R.id.txnDateField)).setText(date);
        invoice.findViewById(com.talmero.mAccountsFT.R.id.ledgerLookupIcon).performClick();
        answer(invoice, new Intent().putExtra("_id", party).putExtra("led_name", partyName).putExtra("group_internal", "SD"));
        invoice.findViewById(com.talmero.mAccountsFT.R.id.addItemButton).performClick();
        android.app.Dialog itemDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        itemDialog.findViewById(com.talmero.mAccountsFT.R.id.discountButton).performClick();
        String accountKey = type.equals("SA") ? "it_salesgl" : "it_purchasegl";
        String accountNameKey = type.equals("SA") ? "SALES_AC_NAME" : "PURCHASE_AC_NAME";
        answer(invoice, new Intent().putExtra("_id", item).putExtra("it_desc", itemName).putExtra("it_purrate", rate)
                .putExtra("it_taxrate", taxRate).putExtra(accountKey, account).putExtra(accountNameKey, accountName));
        ((android.widget.EditText) itemDialog.findViewById(com.talmero.mAccountsFT.R.id.Row3Value)).setText(String.valueOf(quantity));
        itemDialog.findViewById(com.talmero.mAccountsFT.R.id.saveButton).performClick();
        ((android.widget.EditText) invoice.findViewById(com.talmero.mAccountsFT.R.id.creditDaysField)).setText(creditDays);
        invoice.findViewById(com.talmero.mAccountsFT.R.id.saveButton).performClick();
        idle();
    }

    private static void answer(android.app.Activity screen, Intent data) {
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(started, android.app.Activity.RESULT_OK, data);
        idle();
    }

    private static Transaction line(long ledger, double debit, double credit) {
        Bundle row = new Bundle();
        row.putString("led_name", "");
        row.putLong("tr_glcode", ledger);
        row.putLong("tr_slcode", 0);
        row.putDouble("tr_debit", debit);
        row.putDouble("tr_credit", credit);
        row.putString("balance", "0.00");
        row.putString("VOUTYPE", "JV");
        return new Transaction(row);
    }

    /** Taps a list row as a user does, on the row view its adapter builds. */
    static void tap(android.widget.ListView list, int position) {
        android.view.View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(String sql, String... args) {
        return AppFixture.count(sql, args);
    }
}
