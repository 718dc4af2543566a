package com.talmero.mAccountsFT.Reports;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnJV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Report test data: a company and its year set up as M_CompanyDE and M_CoYearDE save them, ledgers
 * saved as M_LedgerDE saves them, and vouchers saved by the journal voucher screen (TxnJV).
 */
final class ReportsFixture {
    static final String FROM = "01/04/2023";
    static final String TO = "31/03/2024";

    private ReportsFixture() {
    }

    /** Drops the shared database helper, so each test starts on the fresh database of its run. */
    static void reset() throws Exception {
        Field instance = MAccountsDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        MAccountsDbHelper helper = (MAccountsDbHelper) instance.get(null);
        if (helper != null) {
            helper.close();
        }
        instance.set(null, null);
    }

    static SQLiteDatabase db() {
        return MAccountsDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** A primary company with the year 01/04/2023 to 31/03/2024, selected as the year list selects it. */
    static void company(int amountDivision, String billwise) {
        company(amountDivision, billwise, "N");
    }

    /** The same company, inventory based when inventory is "Y". */
    static void company(int amountDivision, String billwise, String inventory) {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        ContentValues company = new ContentValues();
        company.put("company_name", "Report Co");
        company.put("amt_division", String.valueOf(amountDivision));
        company.put("inventory_based", inventory);
        company.put("billwise", billwise);
        int cocode = (int) db().insert("m_company", null, company);
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        app.loadFromBundle(session);
        M_Group groups = new M_Group(app);
        groups.importTopLevelInternalGroups();
        groups.importSubInternalGroups();
        new M_Ledger(app).getOrCreateRoundOff(cocode);
        new ItemGroupTable(app).createPrimaryGroup(cocode);
        ContentValues primary = new ContentValues();
        primary.put("primary_company", cocode);
        db().update("m_company", primary, "_id=?", new String[] {String.valueOf(cocode)});
        ContentValues year = new ContentValues();
        year.put("co_code", cocode);
        year.put("co_start", FROM);
        year.put("co_end", TO);
        year.put("co_fin", "2324");
        int coyear = (int) db().insert("m_coyear", null, year);
        session.putInt("COYEAR", coyear);
        session.putInt("PRIMARY", cocode);
        session.putString("FROM_DATE", FROM);
        session.putString("TO_DATE", TO);
        session.putString("NAME", "Report Co");
        session.putInt("amt_division", amountDivision);
        session.putString("inventory_based", inventory);
        session.putString("billwise", billwise);
        session.putString("inv_purchased", inventory);
        app.loadFromBundle(session);
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        Bundle session = app.toBundle();
        ContentValues ledger = new ContentValues();
        ledger.put("_id", 0);
        ledger.put("led_company", session.getInt("COMPANY"));
        ledger.put("led_primary", session.getInt("PRIMARY"));
        ledger.put("led_name", name);
        ledger.put("reserved_name", name);
        ledger.put("led_group", new M_Group(app).findGroupIdByName(group));
        ledger.put("led_subledger", "N");
        return new M_Ledger(app).saveLedger(ledger);
    }

    /** A journal voucher of one debit and one credit line, saved by TxnJV as its save button does. */
    static void journal(String date, long debitLedger, long creditLedger, double amount) {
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
        Cursor c = db().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
