/*
 * Reads, searches and deletes company data. The constructor copies company, year and primary from
 * the application settings and keeps company as given. Lookups return open cursors that callers
 * must close. getCompanyDetails and hasDependentCompanies are the exceptions: they close their own
 * cursors and return plain values. The three delete methods clear rows keyed by company, or by
 * company and year, across many tables with one delete call per table. Each delete stands alone,
 * so an exception partway through leaves the earlier tables already cleared.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

/**
 * Gateway class for company table
 */
public class M_Company extends Application {
    /**
     * Static and overwritten by every constructor; the search methods and getCompanyDetails use it
     * to reach the helper or to build a new instance.
     */
    public static Context context;
    int company;
    int year;
    int primary;

    SQLiteDatabase db;
    /**
     * Columns returned by getCompanies and getCompanyByRowId; getCompanyById selects every column
     * instead.
     */
    String[] columns = {"_id", "company_name", "address", "address1",
            "address2", "telephone_no", "mobile_no", "email", "ca_email_id",
            "direct_delete", "it_thumb", "it_image", "primary_company",
            "amt_division","inventory_based", "vat_no","billwise", "inv_declare", "inv_declaretext"};


    protected MAccountsDbHelper dbHelper;

    M_Accounts accounts;
    public M_Company(Context acontext){
        dbHelper = MAccountsDbHelper.getInstance(acontext);
        context = acontext;
        accounts = ((M_Accounts)context.getApplicationContext());
        Bundle settings = accounts.toBundle();
        company = settings.getInt("COMPANY");
        year = settings.getInt("YEAR");
        primary = settings.getInt("PRIMARY");
    }

    /**
     * All companies sorted by name, with no company filter.
     */
    public Cursor getCompanies(){
        db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("m_company", columns,
                null, null, null, null, "company_name");

        return cursor;
    }

    /**
     * Returns every column of the row whose _id equals id, or an empty cursor if there is none.
     */
    public Cursor getCompanyById(int id){
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT * FROM m_company";
        orderBy += " WHERE _id =" + id;

        Cursor cursor= db.rawQuery(orderBy, null);

        return cursor;
    }

    /**
     * Same lookup as getCompanyById, limited to the columns array and ordered by name.
     */
    public Cursor getCompanyByRowId(long row_id) {
        db = dbHelper.getWritableDatabase();

        String selection = "_id" + "='" + row_id + "'";

        Cursor cursor = db.query("m_company", columns,
                selection, null, null, null, "company_name");

        return cursor;
    }

    /**
     * A primary company is a row whose primary_company equals its own _id. Only those rows are
     * matched, by name prefix, so "Ac" binds as "Ac%".
     */
    public Cursor searchPrimaryCompanies(CharSequence company) {
        // The helper is fetched again from the static context before use.
        dbHelper = MAccountsDbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        String orderBy = " SELECT * FROM m_company";
        orderBy += " WHERE _id =primary_company ";
        orderBy += " AND company_name" +" like ?";

        // company is a CharSequence; string concatenation turns it into the bound pattern.
        Cursor cursor= db.rawQuery(orderBy, new String[] {company + "%"});

        return cursor;
    }

    /**
     * Prefix search over every company, primary or not; the row count is only written to the log.
     */
    public Cursor searchCompaniesByName(String query) {
        dbHelper = MAccountsDbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        String orderBy = "SELECT * FROM m_company";
        orderBy += " WHERE company_name " +" like ?";

        Cursor cursor= db.rawQuery(orderBy, new String[] {query + "%"});
        Log.v("M_Company", "Count is "+cursor.getCount());
        return cursor;
    }


    /**
     * Removes one year of a company. Each listed table is cleared where its company and year
     * columns match. The year row itself is removed from m_coyear, where yearId is matched against
     * the row _id. Masters such as ledgers, items and customers are left in place.
     */
    public void deleteYearData(int companyId, int yearId) {
        db = dbHelper.getWritableDatabase();
        String where  = "";
        where = "tr_cocode ='"+companyId+"' AND tr_coyear='"+yearId+"'";
        db.delete("txn_details", where, null);

        where = "om_cocode ='" +companyId+"' AND om_coyear='"+yearId+"'";
        db.delete("m_order_master",where,null);

        where = "od_cocode ='" +companyId+"' AND od_coyear='"+yearId+"'";
        db.delete("m_order_detail",where,null);

        where = "ot_cocode ='" +companyId+"' AND ot_coyear='"+yearId+"'";
        db.delete("m_ot_tax",where,null);

        where = "ot_cocode ='" +companyId+"' AND ot_coyear='"+yearId+"'";
        db.delete("m_ot_expenses",where,null);

        where = "tr_cocode ='"+companyId+"' AND tr_coyear='"+yearId+"'";
        db.delete("tally_txn_details", where, null);

        where = "co_code ='"+companyId+ "' AND _id ='"+yearId+"'";
        db.delete("m_coyear", where, null);

        where = "st_company ='"+companyId+"' AND st_coyear ='"+yearId+"'";
        db.delete("m_stock", where, null);

        where = "op_cocode ='"+companyId+"' AND op_coyear ='"+yearId+"'";
        db.delete("m_op_stock", where, null);

        where = "od_cocode ='"+companyId+"' AND od_coyear ='"+yearId+"'";
        db.delete("m_order_detail", where, null);

        where = "to_cocode ='"+companyId+"' AND to_coyear ='"+yearId+"'";
        db.delete("m_taxobject", where, null);

        where = "bl_cocode ='"+companyId+"' AND bl_coyear ='"+yearId+"'";
        db.delete("m_bills", where, null);

        where = "op_cocode ='"+companyId+"' AND op_coyear ='"+yearId+"'";
        db.delete("m_opbalance", where, null);

        where = "bl_cocode ='"+companyId+"' AND bl_coyear ='"+yearId+"'";
        db.delete("m_bills", where, null);

        where = "tcc_company ='"+companyId+"' AND tcc_coyear ='"+yearId+"'";
        db.delete("m_txncc", where, null);
    }

    /**
     * Builds a fresh M_Company on the static context and reads the row for the settings company.
     * When no row matches, every value stays an empty string, and a NULL column comes through as
     * null. The cursor is closed before the Bundle is filled, and the Bundle keys reuse the column
     * names.
     */
    public Bundle getCompanyDetails(){

        M_Company cpy = new M_Company(context);
        Cursor cursor = cpy.getCompanyById(company);
        String company_name = "";
        String address = "";
        String address1 = "";
        String address2 = "";
        String telphone_no = "";
        String moblie_number = "";
        String email_id ="";
        String inv_declaretext = "";

        if (cursor.moveToFirst()){
            company_name = cursor.getString(cursor.getColumnIndex("company_name"));
            address = cursor.getString(cursor.getColumnIndex("address"));
            address1 = cursor.getString(cursor.getColumnIndex("address1"));
            address2 = cursor.getString(cursor.getColumnIndex("address2"));
            telphone_no = cursor.getString(cursor.getColumnIndex("telephone_no"));
            moblie_number = cursor.getString(cursor.getColumnIndex("mobile_no"));
            email_id = cursor.getString(cursor.getColumnIndex("email"));
            inv_declaretext = cursor.getString(cursor.getColumnIndex("inv_declaretext"));
        }

        cursor.close();

        Bundle args = new Bundle();
        args.putString("company_name", company_name);
        args.putString("address", address);
        args.putString("address1", address1);
        args.putString("address2", address2);
        args.putString("telephone_no", telphone_no);
        args.putString("mobile_no", moblie_number);
        args.putString("email", email_id);

        args.putString("inv_declaretext", inv_declaretext);
        return args;
    }

    /**
     * Counts companies that name primary_id as their primary while having a different _id.
     * Example: rows 5 and 7 that both have primary_company 5 give a count of 1, so the result is
     * true; row 5 alone gives 0 and false.
     */
    public boolean hasDependentCompanies(int primary_id) {
        String SQL = "SELECT COUNT(*) li_count FROM m_company" + " WHERE " +
                "primary_company ='" +primary_id+"' AND _id!='"+primary_id+"'";
        Boolean result = false;
        dbHelper = MAccountsDbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(SQL, null);
        int holder = 0;
        // COUNT(*) always yields one row, so moveToFirst succeeds and holder takes the count.
        if (cursor.moveToFirst()){
            holder = cursor.getInt(cursor.getColumnIndex("li_count"));
        }
        cursor.close();
        if (holder> 0 ) {
            result = true;
        }
        return result;
    }

    /**
     * Deletes everything tied to the company, each table matched on its own company column. This
     * covers transactions, orders, years, customers, areas, groups, items, ledgers, opening
     * balances, taxes, users, expenses, stock, vouchers, cost centres, bills and units. The
     * m_company row itself is not touched here.
     */
    public void deleteCompanyData(int companyId) {
        db = dbHelper.getWritableDatabase();
        String where  = "";
        where = "PRIMARY_GROUP.PG_COCODE ='"+companyId+"' ";
        db.delete("PRIMARY_GROUP", where, null);
        where = "tr_cocode ='"+companyId+"' ";
        db.delete("txn_details", where, null);

        where = "tr_cocode ='"+companyId+"'";
        db.delete("tally_txn_details", where, null);

        where = "om_cocode ='" +companyId+"'";
        db.delete("m_order_master",where,null);

        where = "od_cocode ='" +companyId+"'";
        db.delete("m_order_detail",where,null);

        where = "ot_cocode ='" +companyId+"'";
        db.delete("m_ot_tax",where,null);

        where = "am_company ='"+companyId+"'";
        db.delete("m_area_master", where, null);

        where = "co_code ='"+companyId+"'";
        db.delete("m_coyear", where, null);

        where = "cm_cocode ='"+companyId+"'";
        db.delete("m_customer_master", where, null);

        where = "am_company ='"+companyId+"'";
        db.delete("m_area_master", where, null);

        where = "group_company ='"+companyId+"'";
        db.delete("m_group", where, null);

        where = "itg_company ='"+companyId+"'";
        db.delete("m_item_group", where, null);

        where = "it_company ='"+companyId+"'";
        db.delete("m_item_master", where, null);

        where = "led_company ='"+companyId+"'";
        db.delete("m_ledger", where, null);

        where = "op_cocode ='"+companyId+"'";
        db.delete("m_op_stock", where, null);

        where = "op_cocode ='"+companyId+"'";
        db.delete("m_opbalance", where, null);

        where = "tax_company ='"+companyId+"'";
        db.delete("m_taxmaster", where, null);

        where = "um_company ='"+companyId+"'";
        db.delete("m_user_master", where, null);

        where = "exp_company ='"+companyId+"'";
        db.delete("m_expenses", where, null);

        where = "ot_cocode ='" +companyId+"'";
        db.delete("m_ot_expenses",where,null);

        where = "st_company ='"+companyId+"'";
        db.delete("m_stock", where, null);

        where = "op_cocode ='"+companyId+"'";
        db.delete("m_op_stock", where, null);

        where = "od_cocode ='"+companyId+"'";
        db.delete("m_order_detail", where, null);

        where = "to_cocode ='"+companyId+"'";
        db.delete("m_taxobject", where, null);

        where = "vm_company ='"+companyId+"'";
        db.delete("m_vouchermaster", where, null);

        where = "tcc_company ='"+companyId+"'";
        db.delete("m_txncc", where, null);

        where = "cc_company ="+companyId;
        db.delete("m_costcentre", where, null);

        where = "bl_cocode ='"+companyId+"'";
        db.delete("m_bills", where, null);

        where = "um_company ='"+companyId+"'";
        db.delete("m_uom", where, null);
    }

    /**
     * Narrower than deleteCompanyData. It clears transactions, orders, years, customers, areas,
     * opening stock and balances, expenses, bills, vouchers and cost centres. It keeps
     * PRIMARY_GROUP, m_group, m_item_group, m_item_master, m_ledger, m_taxmaster, m_user_master,
     * m_stock, m_taxobject and m_uom.
     */
    public void deleteCompanyRecords(int companyId) {
        db = dbHelper.getWritableDatabase();
        String where  = "";

        where = "tr_cocode ='"+companyId+"' ";
        db.delete("txn_details", where, null);

        where = "om_cocode ='" +companyId+"'";
        db.delete("m_order_master",where,null);

        where = "od_cocode ='" +companyId+"'";
        db.delete("m_order_detail",where,null);

        where = "ot_cocode ='" +companyId+"'";
        db.delete("m_ot_tax",where,null);

        where = "co_code ='"+companyId+"'";
        db.delete("m_coyear", where, null);

        where = "cm_cocode ='"+companyId+"'";
        db.delete("m_customer_master", where, null);

        where = "am_company ='"+companyId+"'";
        db.delete("m_area_master", where, null);

        where = "op_cocode ='"+companyId+"'";
        db.delete("m_op_stock", where, null);

        where = "op_cocode ='"+companyId+"'";
        db.delete("m_opbalance", where, null);

        where = "ot_cocode ='"+companyId+"'";
        db.delete("m_ot_expenses", where, null);
        where = "exp_company ='"+companyId+"'";
        db.delete("m_expenses", where, null);

        where = "tr_cocode ='"+companyId+"'";
        db.delete("tally_txn_details", where, null);

        where = "bl_cocode ='"+companyId+"'";
        db.delete("m_bills", where, null);

        where = "vm_company ='"+companyId+"'";
        db.delete("m_vouchermaster", where, null);

        where = "tcc_company ="+companyId;
        db.delete("m_txncc", where, null);

        where = "cc_company ="+companyId;
        db.delete("m_costcentre", where, null);
    }


}
