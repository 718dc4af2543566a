package com.talmero.mAccountsFT.root;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.M_CoYearDE;
import com.talmero.mAccountsFT.M_CompanyDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.mHelp.Company_List;
import com.talmero.mAccountsFT.mHelp.Coyear_List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Shared steps of the root-area tests: screens are started with the intents their callers give,
 * typed into and tapped, and the rows are read back from the app's database.
 */
final class RootFixture {

    private RootFixture() {
    }

    /** Drops the database helpers kept in static fields, so each test opens its own fresh database. */
    static void reset() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class, EncryptedDbHelper.class);
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        TextView view = (TextView) activity.findViewById(id);
        view.requestFocus();
        view.setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps row {@code position} of a list, the way a finger does (no swipe). */
    static void tapRow(AdapterView<?> list, int position) {
        AppFixture.clickRow(list, position, 800);
        idle();
    }

    /**
     * Types into a suggestion box and picks row {@code row} of its suggestions, as a finger does:
     * the box takes the row's text and its item listener gets the row.
     */
    static void pick(android.widget.AutoCompleteTextView box, String typed, int row) {
        box.requestFocus();
        box.setText(typed);
        idle();
        android.widget.CursorAdapter adapter = (android.widget.CursorAdapter) box.getAdapter();
        adapter.changeCursor(adapter.runQueryOnBackgroundThread(typed));
        Cursor item = (Cursor) adapter.getItem(row);
        long id = adapter.getItemId(row);
        android.widget.ListView list = new android.widget.ListView(box.getContext());
        list.setAdapter(adapter);
        box.setText(adapter.convertToString(item));
        item.moveToPosition(row);
        box.getOnItemClickListener().onItemClick(list, null, row, id);
        idle();
    }

    static void pick(Activity activity, int id, String typed, int row) {
        pick((android.widget.AutoCompleteTextView) activity.findViewById(id), typed, row);
    }

    /** Makes a ledger on the ledger screen, as the ledger list's new button does. */
    static long ledger(String name, String group) {
        com.talmero.mAccountsFT.M_LedgerDE screen = start(com.talmero.mAccountsFT.M_LedgerDE.class, null);
        type(screen, R.id.et_ledname, name);
        pick(screen, R.id.ledgerGroup, group, 0);
        click(screen, R.id.save_button);
        return count("SELECT _id FROM m_ledger WHERE led_name=?", name);
    }

    /** Opens the list screen and taps the row whose {@code column} holds {@code value}; returns the intent it starts. */
    static Intent openFromList(Class<? extends Activity> listType, int listId, String column, String value) {
        Activity list = start(listType, null);
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(listId);
        for (int i = 0; i < rows.getCount(); i++) {
            Cursor row = (Cursor) rows.getItemAtPosition(i);
            if (value.equals(row.getString(row.getColumnIndexOrThrow(column)))) {
                tapRow(rows, i);
                return next(list);
            }
        }
        throw new AssertionError(value + " is not listed");
    }

    static int count(String sql, String... args) {
        return AppFixture.count(sql, args);
    }

    /** The message of the last toast, as the app's own toast layout shows it. */
    static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast_msg)).getText().toString();
    }

    static String text(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Creates a company on the company screen and its first year on the year screen, the way a
     * new user does from the company list, then picks that year, which loads the session the way
     * the main menu expects it. Returns the intent that opens the main menu.
     */
    static Intent companyWithYear(String name) {
        Company_List companies = start(Company_List.class, null);
        click(companies, R.id.company_create);
        M_CompanyDE company = start(M_CompanyDE.class, next(companies));
        type(company, R.id.cmpName, name);
        click(company, R.id.imageButton2);

        Intent yearList = openFromList(Company_List.class, R.id.list, "company_name", name);
        Coyear_List years = start(Coyear_List.class, yearList);
        click(years, R.id.create_button);
        M_CoYearDE year = start(M_CoYearDE.class, next(years));
        type(year, R.id.aco_lyear_entry_startDate_WRK, "01/04/2024");
        type(year, R.id.aco_lyear_entry_endDate_WRK, "31/03/2025");
        click(year, R.id.saveTxnButton);

        years = start(Coyear_List.class, yearList);
        tapRow((AdapterView<?>) years.findViewById(R.id.list), 0);
        return next(years);
    }
}
