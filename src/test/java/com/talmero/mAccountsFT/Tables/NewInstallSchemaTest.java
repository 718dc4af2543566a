/*
 * Checks what a new install's database holds, and the company, expense, bill and group rules that
 * rest on it, through MAccountsDbHelper and the table classes. Before each test, the static
 * instance fields of both helper singletons are cleared by reflection, so getInstance builds a new
 * helper against a fresh Robolectric app. Each test then reads the database through raw SQL, using
 * the single-value count helper. It sets up rows the same way before calling one table class,
 * often a newly made instance, so the check does not depend on state kept inside one object.
 */
package com.talmero.mAccountsFT.Tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new install's database, and the rules the company job rests on. */
@RunWith(RobolectricTestRunner.class)
public class NewInstallSchemaTest {

    private Application app;
    private MAccountsDbHelper helper;

    @Before
    public void freshInstall() throws Exception {
        // The helpers are process-wide singletons; each test is a new install with its own files.
        for (Class<?> type : new Class<?>[]{MAccountsDbHelper.class, EncryptedDbHelper.class}) {
            // getDeclaredField throws NoSuchFieldException if a helper ever renames its instance
            // field, and this setup would then fail every test.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The static field is set to null with a null target object, so the next getInstance
            // call creates a new helper.
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        helper = MAccountsDbHelper.getInstance(app);
    }

    /**
     * Returns column 0 of the first row as a long. It serves both count(*) queries and
     * single-value selects such as the rounded balance difference.
     */
    private static long count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void newInstallCreatesWholeSchemaAndSeeds() {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String name : new String[]{"m_company", "m_coyear", "m_group", "m_ledger", "txn_details",
                "m_order_master", "m_order_detail", "m_bills", "m_opbalance", "m_subledger", "in_msgs",
                "tally_txn_details", "tally_txn_cc", "Path", "ledger_help", "current_balance", "os_view"}) {
            // sqlite_master lists views as well as tables, so this check covers names such as
            // os_view and current_balance whatever their kind. The name is passed as the assertion
            // message, so a failure says which object is missing.
            assertEquals(name, 1, count(db, "SELECT count(*) FROM sqlite_master WHERE name = ?", name));
        }
        // These fixed counts pin the seed data, so any change to the seeds must update them here.
        assertEquals(29, count(db, "SELECT count(*) FROM internal_group"));
        assertEquals(3, count(db, "SELECT count(*) FROM product_details"));
        assertEquals(68, count(db, "SELECT count(*) FROM m_help"));
        assertEquals(35, count(db, "SELECT count(*) FROM ind_states"));
        assertEquals(1131, count(db, "SELECT count(*) FROM m_tax_classification"));
        assertEquals(1, count(db, "SELECT count(*) FROM m_company WHERE company_name = 'Inventory Demo Company'"));
        assertEquals(229, count(db, "SELECT count(*) FROM m_ledger WHERE led_company = 501"));
        assertEquals(22, count(db, "SELECT count(*) FROM m_vouchermaster"));
        assertEquals(293, count(db, "SELECT count(*) FROM m_order_detail"));
        // Every demo group hangs under a group that exists, and the opening balances are even.
        assertEquals(0, count(db, "SELECT count(*) FROM m_group a WHERE NOT EXISTS (SELECT 1 FROM m_group b WHERE b._id = a.group_parent)"));
        // The sum is rounded to two places so that floating-point residue from adding many amounts
        // still compares equal to 0.
        assertEquals(0, count(db, "SELECT round(sum(op_debit) - sum(op_credit), 2) FROM m_opbalance WHERE op_cocode = 501"));
    }

    @Test
    public void companyWithDependantsIsReportedAndDeleteClearsItsData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues branch = new ContentValues();
        branch.put("company_name", "Branch Co");
        // Setting primary_company to 501 makes the new row a dependant of the demo company. The
        // branch itself has no row pointing at it, so only 501 reports dependants.
        branch.put("primary_company", 501);
        long branchId = db.insert("m_company", null, branch);

        M_Company companies = new M_Company(app);
        assertTrue(companies.hasDependentCompanies(501));
        assertFalse(companies.hasDependentCompanies((int) branchId));

        // The checks below show that deleteCompanyData empties the company's groups, ledgers,
        // years and order lines, while the m_company row for 501 is kept.
        companies.deleteCompanyData(501);
        db = helper.getWritableDatabase();
        assertEquals(0, count(db, "SELECT count(*) FROM m_group WHERE group_company = 501"));
        assertEquals(0, count(db, "SELECT count(*) FROM m_ledger WHERE led_company = 501"));
        assertEquals(0, count(db, "SELECT count(*) FROM m_coyear WHERE co_code = 501"));
        assertEquals(0, count(db, "SELECT count(*) FROM m_order_detail WHERE od_cocode = 501"));
        assertEquals(1, count(db, "SELECT count(*) FROM m_company WHERE _id = 501"));
    }

    @Test
    public void areaMasterHasItsPrimaryColumn() {
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(1, count(db, "SELECT count(*) FROM pragma_table_info('m_area_master') WHERE name = 'am_primary'"));
    }

    @Test
    public void expenseUsedOnAnOrderIsNotDeleted() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Expense 2 is referenced by an order-expense row through ot_expid. deleteExpense
        // therefore refuses it with -1, while unused expense 1 is removed and returns 1.
        db.execSQL("INSERT INTO m_ot_expenses(_id, ot_expid, ot_expamt) VALUES (1, 2, 50)");
        db.execSQL("INSERT INTO m_expenses(_id, exp_desc) VALUES (1, 'Freight')");
        db.execSQL("INSERT INTO m_expenses(_id, exp_desc) VALUES (2, 'Packing')");
        M_Expenses expenses = new M_Expenses(app);

        assertEquals(-1, expenses.deleteExpense(2));
        assertEquals(1, expenses.deleteExpense(1));
        assertEquals(1, count(db, "SELECT count(*) FROM m_expenses WHERE exp_desc = 'Packing'"));
        assertEquals(0, count(db, "SELECT count(*) FROM m_expenses WHERE exp_desc = 'Freight'"));
    }

    @Test
    public void billDeletedByAFreshInstance() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The bill is written directly for company 0 and year 0. A newly made M_Bills must then
        // find and delete it by doc type JV and number 7 alone.
        db.execSQL("INSERT INTO m_bills(bl_cocode, bl_coyear, bl_doctype, bl_docno) VALUES (0, 0, 'JV', 7)");
        new M_Bills(app).deleteBill("JV", 7);
        assertEquals(0, count(db, "SELECT count(*) FROM m_bills WHERE bl_doctype = 'JV' AND bl_docno = 7"));
    }

    @Test
    public void groupsImportedBeforeACompanyIsLoadedAreFoundByTheSameInstance() {
        M_Group groups = new M_Group(app);
        android.os.Bundle session = new android.os.Bundle();
        // COCODE 9 is loaded into the application session after the M_Group instance was made. The
        // imported groups land under company 9, and the same instance must count exactly those
        // rows.
        session.putInt("COCODE", 9);
        ((com.talmero.mAccountsFT.M_Accounts) app).loadFromBundle(session);
        groups.importTopLevelInternalGroups();

        SQLiteDatabase db = helper.getWritableDatabase();
        long imported = count(db, "SELECT count(*) FROM m_group WHERE group_company = 9");
        assertTrue(imported > 0);
        assertEquals(imported, groups.countGroups());
    }

    @Test
    public void groupSavedAndResolvedByAFreshInstance() {
        ContentValues group = new ContentValues();
        // An _id of 0 goes in for a new group, and saveGroup must return a positive id. A second
        // new instance must then give the name back unchanged from resolveReservedName.
        group.put("_id", 0);
        group.put("group_company", 0);
        group.put("group_name", "Branch Expenses");
        assertTrue(new M_Group(app).saveGroup(group) > 0);
        assertEquals("Branch Expenses", new M_Group(app).resolveReservedName("Branch Expenses"));
    }
}
