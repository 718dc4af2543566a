package com.talmero.mAccountsFT.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.talmero.mAccountsFT.Tables.M_TxnCC;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cost-centre drill-down (TFormSubGroupCC) and the ledger search of the trial balance lists. */
@RunWith(RobolectricTestRunner.class)
public class CostCentreQueryTest {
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
        cc.put("cc_company", 1);
        cc.put("cc_name", "Shop");
        long centre = ReportsFixture.db().insert("m_costcentre", null, cc);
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
        Cursor group = ReportsFixture.db().rawQuery("SELECT led_group FROM m_ledger WHERE _id = ?",
                new String[] {String.valueOf(rent)});
        assertTrue(group.moveToFirst());

        Cursor rows = new M_TxnCC(RuntimeEnvironment.getApplication())
                .getSubgroupBalances(centre, group.getLong(0), "DR");
        assertTrue(rows.moveToLast());
        assertEquals("L", rows.getString(rows.getColumnIndex("led_type")));
        assertEquals("Rent", rows.getString(rows.getColumnIndex("group_name")));
        assertEquals(2500, rows.getDouble(rows.getColumnIndex("Balance")), 0.001);
    }

    @Test
    public void ledgerSearchMatchesTheTypedStartOfTheName() {
        Cursor found = new Txn_Details(RuntimeEnvironment.getApplication()).searchCurrentBalance("Re");
        assertEquals(1, found.getCount());
        found.moveToFirst();
        assertEquals("Rent", found.getString(found.getColumnIndex("name")));
    }
}
