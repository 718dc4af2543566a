package com.talmero.mAccountsFT.mHelp;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test data and gestures for the list screens: companies and years saved as their entry screens save them. */
final class ListFixture {
    private ListFixture() {
    }

    /** Each test starts on a new install: the shared database helper is dropped. */
    static void newInstall() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class);
        ((M_Accounts) RuntimeEnvironment.getApplication()).loadFromBundle(new Bundle());
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    static M_Accounts app() {
        return AppFixture.application();
    }

    static long count(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** A primary company with its groups, as M_CompanyDE saves a new one; it becomes the session's company. */
    static int company(String name) {
        int cocode = AppFixture.company(name, 1, "N", "N");
        AppFixture.roundOffLedgerAndPrimaryItemGroup(cocode);
        return cocode;
    }

    /** A financial year row as M_CoYearDE writes it. */
    static int year(int cocode, String start, String end) {
        return AppFixture.year(cocode, start, end);
    }

    /** Selects company and year the way Coyear_List does. */
    static void select(int cocode, int coyear, String start, String end) {
        AppFixture.selectYear(cocode, coyear, start, end, "Test Co", 1, "N", "N", null);
    }

    /** A ledger under the named group, as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        return AppFixture.ledgerOfSession(name, group);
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
