package com.talmero.mAccountsFT.mHelp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test data and gestures for the list screens: companies and years saved as their entry screens save them. */
final class ListFixture {
    private ListFixture() {
    }

    /** Each test starts on a new install: the shared database helper is dropped. */
    static void newInstall() throws Exception {
        Field instance = MAccountsDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        MAccountsDbHelper helper = (MAccountsDbHelper) instance.get(null);
        if (helper != null) {
            helper.close();
        }
        instance.set(null, null);
        ((M_Accounts) RuntimeEnvironment.getApplication()).loadFromBundle(new Bundle());
    }

    static SQLiteDatabase db() {
        return MAccountsDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static M_Accounts app() {
        return (M_Accounts) RuntimeEnvironment.getApplication();
    }

    static long count(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** A primary company with its groups, as M_CompanyDE saves a new one; it becomes the session's company. */
    static int company(String name) {
        ContentValues values = new ContentValues();
        values.put("company_name", name);
        values.put("amt_division", "1");
        values.put("inventory_based", "N");
        values.put("billwise", "N");
        int cocode = (int) db().insert("m_company", null, values);
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        app().loadFromBundle(session);
        M_Group groups = new M_Group(app());
        groups.importTopLevelInternalGroups();
        groups.importSubInternalGroups();
        new M_Ledger(app()).getOrCreateRoundOff(cocode);
        new ItemGroupTable(app()).createPrimaryGroup(cocode);
        ContentValues primary = new ContentValues();
        primary.put("primary_company", cocode);
        db().update("m_company", primary, "_id=?", new String[] {String.valueOf(cocode)});
        return cocode;
    }

    /** A financial year row as M_CoYearDE writes it. */
    static int year(int cocode, String start, String end) {
        ContentValues year = new ContentValues();
        year.put("co_code", cocode);
        year.put("co_start", start);
        year.put("co_end", end);
        year.put("co_fin", start.substring(8, 10) + end.substring(8, 10));
        return (int) db().insert("m_coyear", null, year);
    }

    /** Selects company and year the way Coyear_List does. */
    static void select(int cocode, int coyear, String start, String end) {
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        session.putInt("COYEAR", coyear);
        session.putInt("PRIMARY", cocode);
        session.putString("FROM_DATE", start);
        session.putString("TO_DATE", end);
        session.putString("NAME", "Test Co");
        session.putInt("amt_division", 1);
        session.putString("inventory_based", "N");
        session.putString("billwise", "N");
        app().loadFromBundle(session);
    }

    /** A ledger under the named group, as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        Bundle session = app().toBundle();
        ContentValues ledger = new ContentValues();
        ledger.put("_id", 0);
        ledger.put("led_company", session.getInt("COMPANY"));
        ledger.put("led_primary", session.getInt("PRIMARY"));
        ledger.put("led_name", name);
        ledger.put("reserved_name", name);
        ledger.put("led_group", new M_Group(app()).findGroupIdByName(group));
        ledger.put("led_subledger", "N");
        return new M_Ledger(app()).saveLedger(ledger);
    }

    /** The list position of the row whose column holds the value, or -1. */
    static int positionOf(ListView list, String column, String value) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Cursor row = (Cursor) list.getAdapter().getItem(i);
            if (value.equals(row.getString(row.getColumnIndexOrThrow(column)))) {
                return i;
            }
        }
        return -1;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger dragged sideways over the list, then lifted on the row: the list's swipe gesture. */
    static void swipe(ListView list, int position) {
        list.setSelection(position);
        idle();
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener touch = shadowOf(list).getOnTouchListener();
        touch.onTouch(list, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        touch.onTouch(list, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 20, 12, 0));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
