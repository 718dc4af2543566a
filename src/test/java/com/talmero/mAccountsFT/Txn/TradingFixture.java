package com.talmero.mAccountsFT.Txn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Item_Master;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Test data for the trading documents: a company with its first year (set up the way M_CompanyDE
 * and M_CoYearDE save them, then selected the way the year list selects it), ledgers and items.
 */
final class TradingFixture {
    static String fromDate, toDate, today;
    static int cocode;

    private TradingFixture() {
    }

    /** Drops the shared database helper, so each test starts on the fresh database of its run. */
    static void reset() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class);
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    /** A primary company whose year runs from the 1st April before today to the 31st March after. */
    static int company(String inventoryBased) {
        cocode = AppFixture.company("Trading Co", 1, inventoryBased, "N");
        AppFixture.roundOffLedgerAndPrimaryItemGroup(cocode);

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar now = Calendar.getInstance();
        today = format.format(now.getTime());
        int startYear = now.get(Calendar.MONTH) >= Calendar.APRIL ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        fromDate = "01/04/" + startYear;
        toDate = "31/03/" + (startYear + 1);
        int coyear = AppFixture.year(cocode, fromDate, toDate);
        AppFixture.selectYear(cocode, coyear, fromDate, toDate, "Trading Co", 1, inventoryBased, "N", inventoryBased);
        return cocode;
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        return AppFixture.ledgerOfSession(name, group);
    }

    /** An item of the primary company, saved as M_ItemMasterDE saves one. */
    static long item(String desc, double salesRate, double purchaseRate) {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        Bundle session = app.toBundle();
        ContentValues item = new ContentValues();
        item.put("_id", 0);
        item.put("it_company", session.getInt("COMPANY"));
        item.put("it_primary", session.getInt("PRIMARY"));
        item.put("it_desc", desc);
        item.put("it_salesrate", salesRate);
        item.put("it_purrate", purchaseRate);
        item.put("it_discperc", 0);
        item.put("it_taxrate", 0);
        return new M_Item_Master(app).saveItem(item);
    }

    /** A tax master row whose tax posts to the given ledger. */
    static long tax(String desc, double perc, long account) {
        int cocode = ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("COMPANY");
        ContentValues tax = new ContentValues();
        tax.put("tax_company", cocode);
        tax.put("tax_desc", desc);
        tax.put("tax_perc", perc);
        tax.put("tax_account", account);
        tax.put("tax_primary", cocode);
        return db().insert("m_taxmaster", null, tax);
    }

    /** An item in an item group of its own that carries the given tax. */
    static long taxedItem(String desc, double purchaseRate, long taxId) {
        int cocode = ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("COMPANY");
        ContentValues group = new ContentValues();
        group.put("itg_company", cocode);
        group.put("itg_name", desc + " group");
        group.put("itg_tax", taxId);
        group.put("itg_primary", cocode);
        long groupId = db().insert("m_item_group", null, group);
        long itemId = item(desc, 0, purchaseRate);
        ContentValues inGroup = new ContentValues();
        inGroup.put("it_group", groupId);
        db().update("m_item_master", inGroup, "_id=?", new String[] {String.valueOf(itemId)});
        return itemId;
    }

    /** An expense master row that posts to the given ledger. */
    static long expense(String desc, long account) {
        int cocode = ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("COMPANY");
        ContentValues expense = new ContentValues();
        expense.put("exp_company", cocode);
        expense.put("exp_desc", desc);
        expense.put("exp_account", account);
        expense.put("exp_primary", cocode);
        return db().insert("m_expenses", null, expense);
    }

    /** The result M_LedgerDE gives its caller after saving a ledger opened with FROM_TXN. */
    static Intent ledgerResult(long id, String name, String groupInternal) {
        Intent result = new Intent();
        result.putExtra("_id", id);
        result.putExtra("led_name", name);
        result.putExtra("group_internal", groupInternal);
        return result;
    }

    /** Hands the result to the activity for the last activity it started for a result. */
    static void answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Cursor query(String sql, String... args) {
        return db().rawQuery(sql, args);
    }

    static int count(String sql, String... args) {
        return AppFixture.count(sql, args);
    }
}
