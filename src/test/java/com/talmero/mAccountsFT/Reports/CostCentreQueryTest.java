/*
 * Runs the cost-centre report chain and the trial balance ledger search against a fresh company
 * built by ReportsFixture. setUp makes a bank and a rent ledger and one journal of 2500 between
 * them. The drill-down test books the rent line of that journal to a cost centre and picks the
 * centre in CCSelection. It then builds each next screen from the intent the previous one started:
 * TFormGroupCC, TFormSubGroupCC, then AccLedger.
 */
package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cost-centre drill-down (TFormSubGroupCC) and the ledger search of the trial balance lists. */
@RunWith(RobolectricTestRunner.class)
public class CostCentreQueryTest {
    /**
     * Ledger ids from setUp, used as the journal's accounts and to find its lines.
     */
    long bank, rent;

    @Before
    public void setUp() throws Exception {
        ReportsFixture.freshCompany(1, "N");
        bank = ReportsFixture.ledger("City Bank", "Bank Accounts");
        rent = ReportsFixture.ledger("Rent", "Indirect Expenses");
        ReportsFixture.journal("20/06/2023", rent, bank, 2500);
    }

    @Test
    public void subgroupBalancesListTheLedgerBookedToTheCostCentre() {
        ContentValues cc = new ContentValues();
        cc.put("cc_company", M_Accounts.getInstance().toBundle().getInt("COMPANY"));
        cc.put("cc_name", "Shop");
        // A cost centre of the session's company; its new row id is the centre code booked below.
        long centre = ReportsFixture.db().insert("m_costcentre", null, cc);
        // The rent line's key columns (company, year, document type, number and serial) are copied
        // into m_txncc, so the allocation of 2500 points at that exact voucher line.
        Cursor line = ReportsFixture.db().rawQuery(
                "SELECT tr_cocode, tr_coyear, tr_doctype, tr_docno, tr_srno FROM txn_details WHERE tr_glcode = ?",
                new String[] {String.valueOf(rent)});
        assertTrue(line.moveToFirst());
        ContentValues txn = new ContentValues();
        txn.put("tcc_company", line.getInt(0));
        txn.put("tcc_coyear", line.getInt(1));
        txn.put("tcc_doctype", line.getString(2));
        txn.put("tcc_docno", line.getInt(3));
        txn.put("tcc_srno", line.getInt(4));
        txn.put("tcc_gl", rent);
        txn.put("tcc_code", centre);
        txn.put("tcc_debit", 2500);
        ReportsFixture.db().insert("m_txncc", null, txn);

        CCSelection selection = Robolectric.buildActivity(CCSelection.class).setup().get();
        TalmeroAutoCompleteTextView input = selection.findViewById(R.id.costcentre_name_search_edittext);
        input.setText("Shop");
        CursorAdapter centres = (CursorAdapter) input.getAdapter();
        // Runs the adapter's query on the test thread and swaps the cursor in, so the suggestion
        // rows exist at once instead of after a filter run elsewhere.
        centres.changeCursor(centres.runQueryOnBackgroundThread("Shop"));
        // Calls the item listener as picking the first suggestion would, with position 0 and that
        // row's id; parent and view are passed as null.
        input.getOnItemClickListener().onItemClick(null, null, 0, centres.getItemId(0));
        selection.findViewById(R.id.costcentre_ok).performClick();
        TFormGroupCC groups = Robolectric.buildActivity(TFormGroupCC.class,
                shadowOf(selection).getNextStartedActivity()).setup().get();
        ReportsFixture.tap((ListView) groups.findViewById(R.id.badlist), 0);
        TFormSubGroupCC subgroups = Robolectric.buildActivity(TFormSubGroupCC.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        // The subgroup screen must show the whole 2500 on its debit side, with digit grouping and
        // two decimals.
        assertEquals("2,500.00", FinalAccountsTest.text(subgroups, R.id.debit_amount));
        ReportsFixture.tap((ListView) subgroups.findViewById(R.id.debit), 0);
        AccLedger ledger = Robolectric.buildActivity(AccLedger.class,
                shadowOf(subgroups).getNextStartedActivity()).setup().get();
        ReportsFixture.idle();
        // The ledger must list the single rent line, with a debit total of 2,500.00.
        assertEquals(1, ((ListView) ledger.findViewById(R.id.op_listview)).getAdapter().getCount());
        assertEquals("2,500.00", FinalAccountsTest.text(ledger, R.id.pdebit_total));
    }

    @Test
    public void ledgerSearchMatchesTheTypedStartOfTheName() {
        // Only Rent starts with "Re"; City Bank must not match, so the cursor has one row.
        Cursor found = new Txn_Details(RuntimeEnvironment.getApplication()).searchCurrentBalance("Re");
        assertEquals(1, found.getCount());
        found.moveToFirst();
        assertEquals("Rent", found.getString(found.getColumnIndex("name")));
    }
}
