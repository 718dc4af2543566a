package com.talmero.mAccountsFT.Txn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Steps shared by the voucher tests: a company and year set up as the company screens save them,
 * ledgers saved as the ledger screen saves them, and typing and tapping on the voucher screens.
 */
final class VoucherFixture {
    static int cocode;
    static String fromDate;

    private VoucherFixture() {
    }

    /** Drops the database helpers kept in static fields, so each test opens a fresh database. */
    static void reset() throws Exception {
        for (Class<?> type : new Class<?>[] {MAccountsDbHelper.class, EncryptedDbHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object helper = instance.get(null);
            if (helper instanceof android.database.sqlite.SQLiteOpenHelper) {
                ((android.database.sqlite.SQLiteOpenHelper) helper).close();
            }
            instance.set(null, null);
        }
    }

    static SQLiteDatabase db() {
        return MAccountsDbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** A primary company and its current year, selected as the year list selects it. */
    static void company(String billwise) {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        ContentValues company = new ContentValues();
        company.put("company_name", "Voucher Co");
        company.put("amt_division", "1");
        company.put("inventory_based", "N");
        company.put("billwise", billwise);
        cocode = (int) db().insert("m_company", null, company);
        Bundle session = new Bundle();
        session.putInt("COCODE", cocode);
        app.loadFromBundle(session);
        M_Group groups = new M_Group(app);
        groups.importTopLevelInternalGroups();
        groups.importSubInternalGroups();
        ContentValues primary = new ContentValues();
        primary.put("primary_company", cocode);
        db().update("m_company", primary, "_id=?", new String[] {String.valueOf(cocode)});

        Calendar now = Calendar.getInstance();
        int startYear = now.get(Calendar.MONTH) >= Calendar.APRIL ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        fromDate = "01/04/" + startYear;
        String toDate = "31/03/" + (startYear + 1);
        ContentValues year = new ContentValues();
        year.put("co_code", cocode);
        year.put("co_start", fromDate);
        year.put("co_end", toDate);
        year.put("co_fin", fromDate.substring(8, 10) + toDate.substring(8, 10));
        int coyear = (int) db().insert("m_coyear", null, year);
        session.putInt("COYEAR", coyear);
        session.putInt("PRIMARY", cocode);
        session.putString("FROM_DATE", fromDate);
        session.putString("TO_DATE", toDate);
        session.putString("NAME", "Voucher Co");
        session.putInt("amt_division", 1);
        session.putString("inventory_based", "N");
        session.putString("billwise", billwise);
        app.loadFromBundle(session);
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        M_Accounts app = (M_Accounts) RuntimeEnvironment.getApplication();
        ContentValues ledger = new ContentValues();
        ledger.put("_id", 0);
        ledger.put("led_company", cocode);
        ledger.put("led_primary", cocode);
        ledger.put("led_name", name);
        ledger.put("reserved_name", name);
        ledger.put("led_group", new M_Group(app).findGroupIdByName(group));
        ledger.put("led_subledger", "N");
        return new M_Ledger(app).saveLedger(ledger);
    }

    static <T extends Activity> T start(Class<T> type, String voucherType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("VOUTYPE", voucherType);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void type(View view, String text) {
        view.requestFocus();
        ((TextView) view).setText(text);
        idle();
    }

    /**
     * Types into a suggestion box and picks row {@code row} of its suggestions, as a finger does:
     * the box takes the row's text and its item listener gets the row.
     */
    static void pick(View view, String typed, int row) {
        AutoCompleteTextView box = (AutoCompleteTextView) view;
        box.requestFocus();
        box.setText(typed);
        idle();
        CursorAdapter adapter = (CursorAdapter) box.getAdapter();
        adapter.changeCursor(adapter.runQueryOnBackgroundThread(typed));
        Cursor item = (Cursor) adapter.getItem(row);
        long id = adapter.getItemId(row);
        ListView list = new ListView(box.getContext());
        list.setAdapter(adapter);
        box.setText(adapter.convertToString(item));
        item.moveToPosition(row);
        box.getOnItemClickListener().onItemClick(list, null, row, id);
        idle();
    }

    /** Taps row {@code position} of a list, the way a finger does (no swipe). */
    static void tapRow(AdapterView<?> list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Hands the result to the activity for the last activity it started for a result. */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle();
        return started;
    }

    /** A sale bill of the party, outstanding by the amount, as the sale screen writes it. */
    static void sale(long party, String name, double amount) {
        ContentValues sale = new ContentValues();
        sale.put("bl_cocode", cocode);
        sale.put("bl_coyear", ((M_Accounts) RuntimeEnvironment.getApplication()).toBundle().getInt("YEAR"));
        sale.put("bl_date", fromDate);
        sale.put("bl_doctype", "SA");
        sale.put("bl_docno", 1);
        sale.put("bl_srno", 0);
        sale.put("bl_glcode", party);
        sale.put("bl_name", name);
        sale.put("bl_amount", -amount);
        db().insert("m_bills", null, sale);
    }

    /** Sets a reference row's type to "Agst Ref" the way a finger does: touch, then choose. */
    static void agstRef(Dialog dialog, int spinnerId) {
        android.widget.Spinner type = (android.widget.Spinner) dialog.findViewById(spinnerId);
        type.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        type.setSelection(1);
        type.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        type.layout(0, 0, 200, 60);
        idle();
    }

    static int count(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    static double sum(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getDouble(0) : 0;
        } finally {
            c.close();
        }
    }
}
