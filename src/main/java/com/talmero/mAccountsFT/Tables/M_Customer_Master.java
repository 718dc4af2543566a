/*
 * Reads and writes customer rows for the primary company. The constructor replaces the settings
 * company with the primary company when they differ and builds companyFilter, which every query
 * adds. Listing and search join each customer to its ledger row through cm_glcode. The two save
 * methods give each new customer the next cm_slcode under a ledger by asking getMaxLedgerCode for
 * the current maximum. Both save methods empty the list they are given when done.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Txn.AccountSelection;
import com.talmero.mAccountsFT.Txn.LedgerArgs;

import java.util.ArrayList;

/**
 * Gateway class for customer master table
 */
public class M_Customer_Master extends Application {

    public static Context context;
    int company = 0;
    int year = 0;
    int primary = 0;

    M_Accounts accounts;

    String companyFilter;
    protected MAccountsDbHelper dbHelper;
    SQLiteDatabase db;
    String[] columns = {"_id", "cm_cocode", "cm_name", "cm_address","cm_address1", "cm_address2",
            "cm_pincode", "cm_custno", "cm_vatno", "cm_glcode", "cm_slcode"};

    public M_Customer_Master(Context acontext){
        dbHelper = MAccountsDbHelper.getInstance(acontext);
        context = acontext;
        accounts = ((M_Accounts)context.getApplicationContext());
        Bundle settings = accounts.toBundle();
        company = settings.getInt("COMPANY");
        year = settings.getInt("YEAR");
        primary = settings.getInt("PRIMARY");
        if (company!= primary){
            company = primary;
        }
        // The company is quoted in the filter, e.g. company 2 gives (cm_cocode='2').
        companyFilter = " ("+"cm_cocode"+"='"+company+"')";
    }

    /**
     * Inner join, so a customer whose cm_glcode has no ledger row is left out. Rows sort by ledger
     * name, then customer name.
     */
    public Cursor getCustomers(){
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT a.*,b.led_name " + " FROM M_CUSTOMER_MASTER A, " +
                " M_LEDGER B WHERE a.cm_glcode = b._id ";

        orderBy += " AND " + companyFilter;

        orderBy += " ORDER BY b.led_name,a.cm_name";

        Cursor cursor= db.rawQuery(orderBy, null);

        return cursor;
    }

    /**
     * All customers under one ledger, sorted by name, without the ledger join.
     */
    public Cursor getCustomersByLedger(int glcode){
        db = dbHelper.getWritableDatabase();
        String where = " WHERE "+companyFilter+" AND cm_glcode="+"'"+glcode+"'";
        String orderBy = "SELECT * FROM m_customer_master"+where+" Order by "+"cm_name";
        Cursor cursor= db.rawQuery(orderBy, null);
        return cursor;
    }

    public Cursor getCustomerById(long id){
        db = dbHelper.getWritableDatabase();

        String selection = companyFilter+" AND "+ "_id" + "='" + id + "'";

        Cursor cursor = db.query("m_customer_master", columns,
                selection, null, null, null, "cm_name");

        return cursor;
    }

    public Cursor searchCustomers(String key){
        db = dbHelper.getWritableDatabase();

        // Starts with AND because it is appended after the join condition.
        String selection = " AND  "+companyFilter + " AND "+  "cm_name" +" like ?";

        String orderBy = " SELECT a.*,b.led_name " + " FROM M_CUSTOMER_MASTER A, " +
                " M_LEDGER B WHERE a.cm_glcode = b._id ";

        orderBy += selection;

        orderBy += " ORDER BY b.led_name,a.cm_name";

        Cursor cursor= db.rawQuery(orderBy, new String[] {key + "%"});

        return cursor;
    }


    /**
     * Each element is read as an AccountSelection. A tr_slcode of 0 marks a new customer; any
     * other value marks an existing one, updated by company, ledger and that code. Codes come from
     * the table maximum at each step, so entries added earlier in the same loop are counted: with
     * a maximum of 4, two new names get 5 and 6.
     */
    public void saveCustomerList(ArrayList selectElements, int glcode){
        db = dbHelper.getWritableDatabase();
        int count = selectElements.size();
        for(int cnt=0;cnt<count;cnt++){
            String txt = ((AccountSelection) selectElements.get(cnt)).getLedgerName();
            Bundle customer = ((AccountSelection) selectElements.get(cnt)).toBundle();
            int ledgercode = customer.getInt("tr_slcode");
            int row_count = 0;
            Cursor cur = null;
            boolean isinsert = false;
            ContentValues values = new ContentValues();

            // a new entry takes the next free sub-ledger code
            if (ledgercode == 0){
                cur = getMaxLedgerCode(glcode);
                // MAX always returns one row. With no customers under the ledger it is NULL, which
                // the cursor's getInt returns as 0, so the first code is 1.
                if (cur.moveToFirst()){
                    row_count = cur.getInt(cur.getColumnIndex("max_ledcode"));
                    row_count+=1;
                    ledgercode = row_count;
                    isinsert = true;
                }
                cur.close();
            }

            values.put("cm_cocode", company);
            values.put("cm_glcode", glcode);
            values.put("cm_slcode", ledgercode);
            values.put("cm_name", txt);
            values.put("cm_primary", primary);

            if (isinsert){
                db.insert("m_customer_master", null, values);
            }
            else {
                String where= "cm_cocode='" + company + "' AND cm_glcode='" + glcode + "' AND cm_slcode='" + ledgercode + "'";
                db.update("m_customer_master", values, where, null);
            }
        }
        // The caller's list is emptied after saving.
        selectElements.clear();
    }

    /**
     * Returns one row with max_ledcode for the company and ledger; the caller closes it.
     */
    public Cursor getMaxLedgerCode(long glcode){
        db = dbHelper.getWritableDatabase();
        String where = " WHERE "+companyFilter+" AND cm_glcode="+"'"+glcode+"'";

        String select = "SELECT MAX(cm_slcode) as max_ledcode";
        select+=" FROM "+"m_customer_master";

        select+=where;
        Cursor cursor= db.rawQuery(select, null);

        return cursor;
    }

    /**
     * Like saveCustomerList, but ledgercode starts at 0 for every element, so each LedgerArgs name
     * is inserted as a new customer with the next code.
     */
    public void saveCustomerNames(ArrayList list, int glcode){
        int count = list.size();
        for (int cnt = 0; cnt < count; cnt++) {
            String txt = ((LedgerArgs) list.get(cnt)).getLedgerName();
            int ledgercode = 0;
            int row_count = 0;
            Cursor cur = null;
            boolean isinsert = false;
            ContentValues values = new ContentValues();

            if (ledgercode == 0){
                cur = getMaxLedgerCode(glcode);
                if (cur.moveToFirst()){
                    row_count = cur.getInt(cur.getColumnIndex("max_ledcode"));
                    row_count+=1;
                    ledgercode = row_count;
                    isinsert = true;
                }
                cur.close();
            }

            values.put("cm_cocode", company);
            values.put("cm_glcode", glcode);
            values.put("cm_slcode", ledgercode);
            values.put("cm_name", txt);
            values.put("cm_primary", primary);

            // db is set by the getMaxLedgerCode call above, not earlier in this method.
            if (isinsert){
                db.insert("m_customer_master", null, values);
            }else {
                String where= "cm_cocode='" + company + "' AND cm_glcode='" + glcode + "' AND cm_slcode='" + ledgercode + "'";
                db.update("m_customer_master", values, where, null);
            }
        }
        list.clear();
    }

}
