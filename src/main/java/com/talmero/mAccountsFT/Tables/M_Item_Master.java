/*
 * Reads and writes m_item_master and derives item stock from stock_report, using the company and
 * year taken from the M_Accounts bundle at construction. Lookups and ledger updates filter by that
 * company. Stock is computed as the sum of op_stock plus the sum of trade_qty over rows of the
 * current year or year 999, with nulls counted as zero. Document types select columns: "SA"
 * selects the sales columns and "PU" the purchase columns.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.util.ArrayList;

public class M_Item_Master extends Application {

	public static Context appContext;
	SQLiteDatabase database;
	protected MAccountsDbHelper dbHelper;
	String whereClause;
	String[] columns = {"_id" ,
			"it_company" ,
			"it_desc" ,
			"it_alias" ,
			"it_rank" ,
			"it_salesrate" ,
			"it_purrate" ,
			"it_discperc" ,
			"it_stock" ,
			"it_group" ,
			"it_taxrate" ,
			"it_comment" ,
			"it_thumb" ,
			"it_image",
			"it_primary" ,
			"it_barcodeid" ,
			"it_barcode_blob" ,
			"it_uom" ,
			"it_additionaluom" ,
			"it_denominator",
			"it_conversion",
			"it_groupname",
			"it_costingmethod",
			"it_taxclassification",
			"it_image",
			"it_taxrate",
			"it_salesgl",
			"it_salestaxgl",
			"it_purchasegl",
			"it_purchasetaxgl"};

	int companyId = 0;
	int yearId = 0;
	int primaryCompanyId = 0;
	M_Accounts accounts;
	/**
	 * An SQL fragment such as (it_company='2'), built once in the constructor and reused by most
	 * queries.
	 */
	String companyFilter;

	public M_Item_Master(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		accounts = (M_Accounts)context.getApplicationContext();
		Bundle extras = accounts.toBundle();		
		companyId= extras.getInt("COMPANY");
		yearId= extras.getInt("YEAR");
		primaryCompanyId= extras.getInt("PRIMARY");
		// Items are stored under the primary company, so a secondary company reads and writes the
		// primary company's items. For example, COMPANY 5 with PRIMARY 2 produces it_company='2'.
		if (companyId != primaryCompanyId){
			companyId = primaryCompanyId;
		}
		companyFilter = "(it_company='"+ companyId  +"')";

	}


	/**
	 * Returns -1 without deleting when AppUtils.countRows finds the item as od_itcode in
	 * m_order_detail. Otherwise it deletes by _id and returns 1, whether or not a row matched.
	 */
	public long deleteItem(long siNo) {
		AppUtils utils = new AppUtils(appContext);
		database = dbHelper.getWritableDatabase();
		if (utils.countRows("m_order_detail", "od_itcode", (int)siNo)>0){
			return -1;
		}
		else{
			String condition = "_id ='"+ siNo +"'";
			database.delete("m_item_master", condition, null);
		}

		return 1;

	}


	/**
	 * values must contain _id, because getAsLong returns null for a missing key and unboxing that
	 * null throws.
	 */
	public long saveItem(ContentValues values) {
		database = dbHelper.getWritableDatabase();
		long id = values.getAsLong("_id");		
		// An _id of 0 marks a new item. Putting null lets SQLite assign the rowid, and insert
		// returns that rowid, or -1 on failure. For any other _id the result is the number of rows
		// updated, not an id.
		if (id==0){
			values.put("_id", (String) null);
			id = database.insert("m_item_master", null, values);}
		else{
			String condition = "_id =" + id;
			id = database.update("m_item_master", values, condition, null);
		}	
		return id;

	}


	public Cursor getAllItems() {
		database = dbHelper.getWritableDatabase();
		whereClause = companyFilter;
		return database.query("m_item_master", columns,
				whereClause, null, null, null, "it_desc");
	}

	/**
	 * Resolves the tax in two steps: the item's it_group selects an m_item_group row, and that
	 * row's itg_tax selects the m_taxmaster row. For example, item 12 in group 3 with itg_tax 7
	 * returns tax 7's row. A missing link gives an empty cursor.
	 */
	public Cursor getTaxDetails(int itemCode){
		String query = "select a._id as ID"
				+ " , a.tax_desc"
				+ ",a.tax_perc"
				+ " from m_taxmaster a "
				+ " where a._id " 
				+ " = (select  itg_tax from "
				+ "m_item_group  b"
				+ " where b._id"
				+ " = (select " 
				+ "it_group"
				+ " from m_item_master c"
				+ " where c._id='" + itemCode + "'"
				+" AND it_company"
				+ " ='" + companyId + "'" + "))";
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();
		Cursor c; 	
		c = database.rawQuery(query,null);
		return c;

	}

	/**
	 * Returns one stock row per item whose description starts with searchText.
	 */
	public Cursor searchStock(String searchText) {
		database = dbHelper.getWritableDatabase();
		whereClause = companyFilter +" AND "
				+ "it_desc" 
				+ " like'"
				+ searchText + "%'";
		// Year 999 rows are counted in every year. rawQuery binds strings, so the year is cast
		// back to INTEGER. For example, op_stock 10 and trade_qty -3 give a stock of 7.
		String query ="SELECT _id,it_desc,ifNull(sum(op_stock),0)+ifNull(sum(trade_qty),0) stock "
				+" FROM stock_report "
				+" WHERE "+ companyFilter
				+" AND (od_coyear = CAST(? AS INTEGER) OR od_coyear = 999) " ;
		query = query + " AND it_desc like ?";
		query = query + " GROUP BY _id,it_desc ORDER BY it_desc" ;
		return database.rawQuery(query,new String[]{ String.valueOf(yearId), searchText + "%" });

	}

	/**
	 * Items whose it_desc starts with the text: every m_item_master column plus the stock summed as
	 * in searchStock.
	 */
	public Cursor searchItems(String searchText) {
		database = dbHelper.getWritableDatabase();
		// The inner join leaves out items that have no stock_report row for this company and year.
		String query = "SELECT b.*,ifNull(sum(a.op_stock),0)+ifNull(sum(a.trade_qty),0) stock "
				+ " FROM m_item_master b, stock_report a WHERE a._id = b._id AND a.it_company = b.it_company"
				+ " AND b.it_company = CAST(? AS INTEGER) AND (a.od_coyear = CAST(? AS INTEGER) OR a.od_coyear = 999)"
				+ " AND b.it_desc like ? GROUP BY b._id ORDER BY b.it_desc";
		return database.rawQuery(query, new String[]{ String.valueOf(companyId), String.valueOf(yearId), searchText + "%" });
	}

	/**
	 * Returns _id, it_desc, one rate and the stock for items whose description starts with
	 * itemDesc. "SA" selects it_salesrate and any other type selects it_purrate.
	 */
	public Cursor getItemsWithRate(String itemDesc, String docType) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();
		String querySelectItems =  "SELECT b._id,"
				+ "a.it_desc,"; 
		if (docType.equals("SA")){
			querySelectItems += "b.it_salesrate,";
		}
		else {
			querySelectItems += "b.it_purrate,";	
		}
		querySelectItems = querySelectItems + " ifNull(sum(op_stock),0)+ifNull(sum(trade_qty),0) stock ";
		querySelectItems = querySelectItems + " FROM stock_report a , m_item_master b ";

		String whereClause = " WHERE a.it_company = "
				+ "b.it_company " ;
		whereClause = whereClause + " and a._id = b._id ";
		// Company and year are written into the SQL as numbers; only the description prefix is
		// bound.
		whereClause = whereClause + " and a.it_company"
				+ " = "+companyId ;
		whereClause = whereClause +" AND a.od_coyear"
				+ " in(999,"+yearId+")";
		whereClause = whereClause + " AND a.it_desc"
				+" like ?";
		// The rate column is added to the GROUP BY: it_purrate for "PU", and it_salesrate
		// otherwise.
		whereClause = whereClause +" group by a._id,a.it_desc,";
		if (docType.equals("PU")){
			whereClause = whereClause +" b.it_purrate";
		}
		else {
			whereClause = whereClause +" b.it_salesrate ";
		}
		whereClause = whereClause +" order by a.it_desc";
		return database.rawQuery(querySelectItems + whereClause, new String[]{ itemDesc + "%" });
	}		


	/**
	 * Sets one ledger column to glCode on each listed item of the company. glType "TAX" selects a
	 * tax ledger column and any other value an item ledger column; partyType "SA" selects sales
	 * and any other value purchase. For example, TAX with PU sets it_purchasetaxgl.
	 */
	public void updateItemLedgers(ArrayList itemList,long glCode, String partyType, String glType,double taxPerc){
		database = dbHelper.getWritableDatabase();
		String accountType;
		if (glType.equals("TAX")){
			if (partyType.equals("SA")){
				accountType = "it_salestaxgl";
			}
			else {
				accountType = "it_purchasetaxgl";
			}
		}
		else{
		if (partyType.equals("SA")){
			accountType = "it_salesgl";
		}
		else {
			accountType = "it_purchasegl";
		}
		}
		// Joins the ids with commas and adds the parenthesis that closes "IN (" below. For
		// example, items 3 and 7 give "3,7)", which makes "_id IN (3,7)".
		String itemIdString ="";
		for (int x =0; x < itemList.size(); x++){
			if (x==0){
				itemIdString =  String.valueOf(itemList.get(x));
			}
			else{
				itemIdString += "," + itemList.get(x);
			}
		}
		itemIdString += ")";
		String updateQuery = "UPDATE m_item_master SET "
				+ accountType + " = " + glCode  ;
				// A positive taxPerc becomes it_taxrate for a TAX ledger. For other ledgers it
				// becomes it_salesrate or it_purrate, and only for "SA" or "PU". A value of zero
				// or less changes no rate.
				if (taxPerc > 0 && glType.equals("TAX")){
					updateQuery += " , it_taxrate = " +taxPerc + " ";
				}
				else if (taxPerc >0 && ! glType.equals("TAX")){
					if (partyType.equals("SA")){
						updateQuery += " , it_salesrate = " +taxPerc + " ";
					}
					else if(partyType.equals("PU")){
						updateQuery += " , it_purrate = " +taxPerc + " ";
					}
				}
		updateQuery += " WHERE " + companyFilter + " AND _id"
				+  " IN (" + itemIdString; 
		database.execSQL(updateQuery);
	}

	/**
	 * Returns the _id of the first row with exactly this description in the company, or 0 when no
	 * row matches.
	 */
	public int getItemIdByDesc(String itemDesc) {
		database = dbHelper.getWritableDatabase();
		whereClause = companyFilter + " AND "
				+ "it_desc"
				+ " =?";
		String query = "SELECT * FROM m_item_master";
		query += " WHERE it_desc"
				+"=?";
		query += " AND " + companyFilter;
		Cursor cursor = database.rawQuery(query,new String[]{itemDesc});	
		int itemId = 0;
		if (cursor.moveToFirst())
		{
			itemId = cursor.getInt(cursor.getColumnIndex("_id"));
		}
		cursor.close();
		return itemId;

	}


	public Cursor getStockReport() {
		database = dbHelper.getWritableDatabase();
		String query ="SELECT _id,it_desc,ifNull(sum(op_stock),0)+ifNull(sum(trade_qty),0) stock "
				+" FROM stock_report "
				+" WHERE "+ companyFilter
				+" AND (od_coyear = CAST(? AS INTEGER) or od_coyear = 999) " ;
		query = query + " GROUP BY _id,it_desc ORDER BY it_desc" ;
		return database.rawQuery(query, new String[]{ String.valueOf(yearId) });

	}



	public Cursor getItemById(long itemId){
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();
		whereClause = companyFilter + " AND "
				+ "_id='"+ itemId +"'";
		String sqlQuery ="SELECT * from m_item_master" 
				+" WHERE "+ whereClause ;
		return database.rawQuery(sqlQuery, null);

	}

	/**
	 * values must hold od_itcode, od_itgl, od_taxgl, od_itrate, od_taxperc and od_doctype; a
	 * missing numeric key throws when unboxed.
	 */
	public void updateLedgersFromDoc(ContentValues values) {
		database = dbHelper.getWritableDatabase();
		String accountType = null;
		String taxAccountType = null;
		String rate=null;
		long itemCode = values.getAsLong("od_itcode");				
		long itemGL = values.getAsLong("od_itgl");
		long taxGL = values.getAsLong("od_taxgl");
		double itemRate = values.getAsDouble("od_itrate");
		double taxPerc = values.getAsDouble("od_taxperc");	
		String docType = values.getAsString("od_doctype");
		if (docType.equals("PU")){
			accountType = "it_purchasegl";
			taxAccountType = "it_purchasetaxgl";
			rate = "it_purrate";
		}
		else if (docType.equals("SA")){
			accountType = "it_salesgl";
			taxAccountType = "it_salestaxgl";
			rate = "it_salesrate";
		}
		// For document types other than "PU" and "SA", accountType stays null and nothing is
		// updated.
		if (accountType != null){
			String updateQuery = "UPDATE m_item_master SET "
					+ accountType + " = " + itemGL  
					+ " ," + taxAccountType + " = " + taxGL
					+ "," +rate+ " = "+ itemRate
					+ ",it_taxrate = "+ taxPerc;
			updateQuery += " WHERE " + companyFilter + " AND _id" 
					+  " = " + itemCode ; 
			database.execSQL(updateQuery);
		}
	}


	/**
	 * Returns the stock summed as in getStockReport, or 0 when the item has no rows for this
	 * company and year.
	 */
	public double getStockById(long itemId) {
		database = dbHelper.getWritableDatabase();
		String query ="SELECT _id,it_desc,ifNull(sum(op_stock),0)+ifNull(sum(trade_qty),0) stock "
				+" FROM stock_report "
				+" WHERE "+ companyFilter
				+" AND (od_coyear = CAST(? AS INTEGER) OR od_coyear = 999) " ;
		query = query + " AND _id ="+itemId;
		query = query + " GROUP BY _id,it_desc ORDER BY it_desc" ;
		Cursor cursor =database.rawQuery(query,new String[]{ String.valueOf(yearId) });

		double itemTotal = 0;
		if (cursor.moveToFirst()) {
			itemTotal = cursor.getDouble(cursor.getColumnIndex("stock"));
		}
		cursor.close();
		return itemTotal;
	}


	public Cursor getItemByBarcode(String barcode) {
		dbHelper = MAccountsDbHelper.getInstance(appContext);
		database = dbHelper.getWritableDatabase();
		whereClause = companyFilter+ " AND "
				+"it_barcodeid"
				+ "=?";
		return database.query("m_item_master", columns,
				whereClause, new String[]{ String.valueOf(barcode) }, null, null, "it_desc");

	}

	/**
	 * Resolves the item's four ledger ids to names. The LEFT OUTER JOINs keep the item row when a
	 * ledger is unset or belongs to another company, and that name comes back as null.
	 */
	public Bundle getLedgerNames(long itemId){
		database = dbHelper.getWritableDatabase();
		String sqlQuery ="SELECT  sales.led_name sales_ac,"
				+"sales_tax.led_name sales_tax_ac,  "
				+"purchase.led_name purchase_ac,"
				+"purchase_tax.led_name purchase_tax_ac"
				+ " FROM m_item_master a"
				+ " LEFT OUTER JOIN m_ledger sales on "
				+ "(a.it_company = "
				+ "sales.led_company" 
				+ " and a.it_salesgl = "
				+ "sales._id)"
				+ "  LEFT OUTER JOIN m_ledger sales_tax on "
				+ "(a.it_company = "
				+ "sales_tax.led_company" 
				+ " and a.it_salestaxgl = "
				+ "sales_tax._id)"
				+ " LEFT OUTER JOIN m_ledger purchase on "
				+ "(a.it_company = "
				+ "purchase.led_company" 
				+ " and a.it_purchasegl = "
				+ "purchase._id)"
				+ "  LEFT OUTER JOIN m_ledger purchase_tax on "
				+ "(a.it_company = "
				+ "purchase_tax.led_company" 
				+ " and a.it_purchasetaxgl = "
				+ "purchase_tax._id)"
				+ " WHERE " + companyFilter +" AND a._id ="  
				+ itemId;
		Cursor cursor = null;
		cursor = database.rawQuery(sqlQuery, null);
		String salesACName = null;
		String salesTaxACName = null;
		String purchaseACName = null;
		String purchaseTaxACName = null;
		// If the item is not found, all four keys are still put, each with a null value.
		if (cursor.moveToFirst()){
			salesACName = cursor.getString(cursor.getColumnIndex("sales_ac"));
			salesTaxACName = cursor.getString(cursor.getColumnIndex("sales_tax_ac"));
			purchaseACName = cursor.getString(cursor.getColumnIndex("purchase_ac"));
			purchaseTaxACName = cursor.getString(cursor.getColumnIndex("purchase_tax_ac"));
		}
		Bundle accounts = new Bundle();
		accounts.putString("SALES", salesACName);
		accounts.putString("SALESTAX", salesTaxACName);
		accounts.putString("PURCHASE", purchaseACName);
		accounts.putString("PURCHASETAX", purchaseTaxACName);
		return accounts;
	}
}
