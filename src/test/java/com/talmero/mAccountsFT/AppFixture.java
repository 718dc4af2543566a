package com.talmero.mAccountsFT;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/**
 * Steps the fixtures of every area share: a fresh database for each test, and a company, its year
 * and its ledgers saved the way M_CompanyDE, M_CoYearDE, Coyear_List and M_LedgerDE save them.
 */
public final class AppFixture {

    /** A step of a test's set-up that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    private AppFixture() {
    }

    /** Closes and drops the helpers the given classes keep in their static "instance" field. */
    public static void dropHelpers(Class<?>... helperTypes) throws Exception {
        for (Class<?> type : helperTypes) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object helper = instance.get(null);
            if (helper instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) helper).close();
            }
            instance.set(null, null);
        }
    }

    /**
     * Runs every AsyncTask at once on the calling thread, runs the reset, then the test, and puts
     * the AsyncTask executor back afterwards, whatever happened.
     */
    public static TestRule inlineAsyncTasksAfter(Step reset) {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
                try {
                    reset.run();
                    test.evaluate();
                } finally {
                    ShadowPausedAsyncTask.reset();
                }
            }
        };
    }

    /**
     * Lays the list out 480 wide and listHeight high, then clicks row {@code position} on its row
     * view, the way a finger taps it (no swipe).
     */
    public static void clickRow(AdapterView<?> list, int position, int listHeight) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(listHeight, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, listHeight);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Types into a list's search box and waits until the filter, on its own thread, hands the list its rows. */
    public static void search(View box, String text, ListView list) throws InterruptedException {
        Cursor before = ((CursorAdapter) list.getAdapter()).getCursor();
        ((EditText) box).setText(text);
        for (int i = 0; i < 50 && ((CursorAdapter) list.getAdapter()).getCursor() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static M_Accounts application() {
        return (M_Accounts) RuntimeEnvironment.getApplication();
    }

    public static SQLiteDatabase database() {
        return MAccountsDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** The first column of the first row as a whole number, 0 when there is no row. */
    public static int count(String sql, String... args) {
        Cursor c = database().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * A primary company with its groups, as M_CompanyDE saves a new one; the session holds only its
     * code until a year is selected. Returns the company code.
     */
    public static int company(String name, int amountDivision, String inventoryBased, String billwise) {
        ContentValues company = new ContentValues();
        company.put("company_name", name);
        company.put("amt_division", String.valueOf(amountDivision));
        company.put("inventory_based", inventoryBased);
        company.put("billwise", billwise);
        int cocode = (int) database().insert("m_company", null, company);
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        application().loadFromBundle(session);
        M_Group groups = new M_Group(application());
        groups.importTopLevelInternalGroups();
        groups.importSubInternalGroups();
        ContentValues primary = new ContentValues();
        primary.put("primary_company", cocode);
        database().update("m_company", primary, "_id=?", new String[] {String.valueOf(cocode)});
        return cocode;
    }

    /** The company's round-off ledger and primary item group, as M_CompanyDE adds them. */
    public static void roundOffLedgerAndPrimaryItemGroup(int cocode) {
        new M_Ledger(application()).getOrCreateRoundOff(cocode);
        new ItemGroupTable(application()).createPrimaryGroup(cocode);
    }

    /** A financial year row as M_CoYearDE writes it. Returns the year code. */
    public static int year(int cocode, String start, String end) {
        ContentValues year = new ContentValues();
        year.put("co_code", cocode);
        year.put("co_start", start);
        year.put("co_end", end);
        year.put("co_fin", start.substring(8, 10) + end.substring(8, 10));
        return (int) database().insert("m_coyear", null, year);
    }

    /**
     * Selects company and year the way Coyear_List does. A null inventoryPurchased leaves the
     * session's purchased-inventory flag as it was.
     */
    public static void selectYear(int cocode, int coyear, String start, String end, String name,
            int amountDivision, String inventoryBased, String billwise, String inventoryPurchased) {
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        session.putInt("COYEAR", coyear);
        session.putInt("PRIMARY", cocode);
        session.putString("FROM_DATE", start);
        session.putString("TO_DATE", end);
        session.putString("NAME", name);
        session.putInt("amt_division", amountDivision);
        session.putString("inventory_based", inventoryBased);
        session.putString("billwise", billwise);
        if (inventoryPurchased != null) {
            session.putString("inv_purchased", inventoryPurchased);
        }
        application().loadFromBundle(session);
    }

    /** A ledger under the named group, as M_LedgerDE saves one. Returns its id. */
    public static long ledger(int company, int primary, String name, String group) {
        ContentValues ledger = new ContentValues();
        ledger.put("_id", 0);
        ledger.put("led_company", company);
        ledger.put("led_primary", primary);
        ledger.put("led_name", name);
        ledger.put("reserved_name", name);
        ledger.put("led_group", new M_Group(application()).findGroupIdByName(group));
        ledger.put("led_subledger", "N");
        return new M_Ledger(application()).saveLedger(ledger);
    }

    /** A ledger of the session's company, as M_LedgerDE saves one. Returns its id. */
    public static long ledgerOfSession(String name, String group) {
        Bundle session = application().toBundle();
        return ledger(session.getInt("COMPANY"), session.getInt("PRIMARY"), name, group);
    }
}
