package com.talmero.mAccountsFT.Txn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        AppFixture.dropHelpers(MAccountsDbHelper.class, EncryptedDbHelper.class);
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    /** A primary company and its current year, selected as the year list selects it. */
    static void company(String billwise) {
        cocode = AppFixture.company("Voucher Co", 1, "N", billwise);

        Calendar now = Calendar.getInstance();
        int startYear = now.get(Calendar.MONTH) >= Calendar.APRIL ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        fromDate = "01/04/" + startYear;
        String toDate = "31/03/" + (startYear + 1);
        int coyear = AppFixture.year(cocode, fromDate, toDate);
        AppFixture.selectYear(cocode, coyear, fromDate, toDate, "Voucher Co", 1, "N", billwise, null);
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one. */
    static long ledger(String name, String group) {
        return AppFixture.ledger(cocode, cocode, name, group);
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
        AppFixture.clickRow(list, position, 800);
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
        return AppFixture.count(sql, args);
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
