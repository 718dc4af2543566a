package com.talmero.mAccountsFT.Transfers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.talmero.mAccountsFT.AppFixture;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.XploreXml;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps shared by the Tally tests: companies set up as the company screens save them, ledgers as
 * the ledger screen saves them, and the XML file handed back by the file picker.
 */
final class TransfersFixture {
    static int cocode;
    static int coyear;
    static String fromDate;

    private TransfersFixture() {
    }

    /** Drops the database helpers kept in static fields, so each test opens a fresh database. */
    static void reset() throws Exception {
        AppFixture.dropHelpers(MAccountsDbHelper.class, EncryptedDbHelper.class);
    }

    static SQLiteDatabase db() {
        return AppFixture.database();
    }

    /** A new primary company with its groups and its 2024-25 year, selected as the year list does. */
    static void company(String name, String inventory) {
        cocode = AppFixture.company(name, 1, inventory, "N");
        fromDate = "01/04/2024";
        coyear = AppFixture.year(cocode, fromDate, "31/03/2025");
        AppFixture.selectYear(cocode, coyear, fromDate, "31/03/2025", name, 1, inventory, "N", null);
    }

    /** A ledger under the named group, saved as M_LedgerDE saves one, with an opening debit. */
    static long ledger(String name, String group, double openingDebit) {
        long id = AppFixture.ledger(cocode, cocode, name, group);
        if (openingDebit != 0) {
            ContentValues op = new ContentValues();
            op.put("op_cocode", cocode);
            op.put("op_coyear", coyear);
            op.put("op_glcode", id);
            op.put("op_slcode", 0);
            op.put("op_debit", openingDebit > 0 ? openingDebit : 0);
            op.put("op_credit", openingDebit < 0 ? -openingDebit : 0);
            db().insert("m_opbalance", null, op);
        }
        return id;
    }

    /** One line of a voucher as the voucher screens write it to txn_details. */
    static void line(String docType, int docNo, int srNo, long glcode, double debit, double credit) {
        ContentValues line = new ContentValues();
        line.put("tr_cocode", cocode);
        line.put("tr_coyear", coyear);
        line.put("tr_doctype", docType);
        line.put("tr_docno", docNo);
        line.put("tr_srno", srNo);
        line.put("tr_docdate", "15/05/2024");
        line.put("tr_glcode", glcode);
        line.put("tr_slcode", 0);
        line.put("tr_debit", debit);
        line.put("tr_credit", credit);
        line.put("tr_narration", "Office rent May");
        line.put("tr_sysid", docType + "/" + docNo);
        line.put("txn_acallocation", "0");
        line.put("tr_isinv", "N");
        db().insert("txn_details", null, line);
    }

    static long count(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** Answers the XML picker the import screen opened with the chosen file, as XploreXml does. */
    static void pick(Activity screen, File xml) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (!XploreXml.class.getName().equals(asked.getComponent().getClassName())) {
            throw new AssertionError("expected the XML picker, got " + asked);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("XMLFILENAME", xml.getAbsolutePath()));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
