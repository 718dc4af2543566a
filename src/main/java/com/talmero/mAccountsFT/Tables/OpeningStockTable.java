/*
 * Stores opening stock rows per item in m_op_stock for the company and year read from the
 * application's session bundle. saveOpeningStock inserts or updates by _id, deleteOpeningStock
 * removes a row by key, and getOpeningStock returns one item's rows for the current company and
 * year. Each method fetches the writable database before use.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class OpeningStockTable {

	private MAccountsDbHelper helper;
	SQLiteDatabase database;

	M_Accounts accounts;
	public static Context appContext;

	String[] columns = { "_id", "op_cocode", "op_coyear", "op_itemid", "op_stock" };
	String yearFilter;

	int companyId;
	int yearId;

	public OpeningStockTable(Context context) {

		helper = MAccountsDbHelper.getInstance(context);
		appContext = context;

		accounts = (M_Accounts) context.getApplicationContext();
		Bundle bundle = accounts.toBundle();

		companyId = bundle.getInt("COMPANY");
		yearId = bundle.getInt("YEAR");

		// Example: company 3 and year 2 give (op_cocode='3' AND op_coyear='2').
		yearFilter = " (op_cocode=" + "'" + companyId + "'" + " AND "
				+ "op_coyear" + "=" + "'" + yearId + "')";
	}


	public long deleteOpeningStock(long primaryKey) {

		long result = 1;

		AppUtils au = new AppUtils(appContext);

		database = helper.getWritableDatabase();

		String where = "_id = " + "'" + (primaryKey) + "'";
		database.delete("m_op_stock", where, null);

		return result;
	}

	/**
	 * _id must be present. A value of 0 inserts with _id cleared to null and returns the new row
	 * id; any other value updates that row and returns the row count.
	 */
	public long saveOpeningStock(ContentValues OpeningStock) {

		database = helper.getWritableDatabase();

		long primaryKey = OpeningStock.getAsLong("_id");
		long result = 0;

		if (primaryKey == 0) {

			OpeningStock.put("_id", (String) null);

			result = database.insert("m_op_stock", null, OpeningStock);

		} else {

			String where = "_id =" + primaryKey;

			result = database.update("m_op_stock", OpeningStock, where, null);
		}

		return result;
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor getOpeningStock(long itemId) {

		helper = MAccountsDbHelper.getInstance(appContext);
		database = helper.getWritableDatabase();

		String query = "SELECT  *  FROM m_op_stock "
				+ " WHERE op_itemid = " +"'" + itemId+"'"
				+ " AND  op_cocode ="+ "'"+ companyId +"'"
			    + " AND op_coyear = "+ "'"+ yearId +"'";
		Cursor cursor = database.rawQuery(query, null);

		return cursor;
	}
}
