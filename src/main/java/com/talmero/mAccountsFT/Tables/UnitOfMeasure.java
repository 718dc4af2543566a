/*
 * Maintains the m_uom table of units of measure: lookups by name or id, prefix search, listing,
 * insert or update, and delete. The constructor opens the writable database and builds
 * companyFilter from the primary company in the application bundle. Every read that uses that
 * filter therefore sees only the primary company's units, whichever company is active. getAllUoms
 * and searchUoms leave their cursors open for the caller, while the id and name lookups close
 * their own.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class UnitOfMeasure {
	public static Context appContext;
	private MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	M_Accounts app;
	String companyFilter;
	String searchFilter;
	int company = 0;
	int year = 0;
	int primary =0;

	String[] columns = new String[] { "_id", "um_company", "um_name",
			"um_baseunit", "um_addtnlUnit", "um_issimple", "um_conversion",
			"um_primary", "um_reservedname", "um_noofdecimal" };
			

	public UnitOfMeasure(Context context) {
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
		database = dbHelper.getWritableDatabase();
		
		app = (M_Accounts) context.getApplicationContext();
		Bundle appBundle = app.toBundle();
		company = appBundle.getInt("COMPANY");
		year = appBundle.getInt("YEAR");
		primary= appBundle.getInt("PRIMARY");
		
		// Units of measure belong to the primary company
		if(company != primary){
			company = primary;
		}
		
		companyFilter = "(" + "um_company" + "='" + company + "')";
	}
	
	/**
	 * Returns 0 when name is null or no unit of the primary company has that name; the name is
	 * bound as a parameter.
	 */
	public int findUomId(String name){
		int uomId = 0;
		
		if(name != null){
		String query  = "SELECT _id FROM m_uom WHERE um_name=? ";
		query = query + " AND " + companyFilter;
		Cursor cursor = this.database.rawQuery(query, new String[]{name});
		if(cursor.moveToFirst()){
			uomId = cursor.getInt(0);
		}
		cursor.close();
		}
		return uomId;
	}
	
	/**
	 * Returns -1 without deleting while any m_item_master row refers to this id through it_uom;
	 * otherwise it deletes and returns 1, whether or not a row with that id existed.
	 */
	public long deleteUom(long id) {
		int count = new AppUtils(appContext).countRows("m_item_master", "it_uom",(int) id);
		long delRec = -1;
		if(count > 0){
			return delRec;
		}

		String where = "_id" + " = '" + id + "'";
		database.delete("m_uom", where, null);
		delRec = 1;
		return delRec;
	}

	/**
	 * values must carry _id. A value of 0 means a new row: _id is set to null so SQLite assigns
	 * the rowid, and the result is that id or -1 on failure. Any other value updates that row and
	 * returns the count of rows changed.
	 */
	public long saveUom(ContentValues values) {
		long uomId = values.getAsLong("_id");
		long saveRec = -1;

		if (uomId == 0) {
			values.put("_id", (String) null);
			saveRec = database.insert("m_uom", null, values);
		} else {
			String where = "_id" + " =" + uomId;
			saveRec = database.update("m_uom", values, where, null);
		}
		return saveRec;
	}

	public Cursor getAllUoms() {

		String sql = " SELECT *" + " FROM " + "m_uom";

		sql += " WHERE " + companyFilter;

		sql += " ORDER BY " + "um_name";
		Cursor cursor = database.rawQuery(sql, null);
		
		return cursor;
	}

	public Cursor searchUoms(String searchText, String screenid) {
		database = dbHelper.getWritableDatabase();

		searchFilter = companyFilter + " AND " + "um_name" + " like ?";

		// screenid must not be null; the SI and CP screens list only units whose um_issimple is
		// Yes.
		if (screenid.equals("SI") || screenid.equals("CP")) {
			searchFilter = searchFilter + " AND " + "um_issimple" + " ='Yes'";
		}

		String sql = " SELECT *" + " FROM " + "m_uom" + " WHERE " + searchFilter;

		Cursor cursor = database.rawQuery(sql, new String[] { searchText + "%" });
		
		Log.v("M_UOM", "UOM Query " + sql);

		return cursor;
	}

	public String getUomName(long uomId) {
		// An id of 0, or an id not found for the primary company, yields an empty name.
		String uomName = "";
		if (uomId != 0) {
			String sqlQuery = "SELECT * FROM " + "m_uom" + " WHERE " + "_id"
					+ "= '" + uomId + "'";
			sqlQuery = sqlQuery + " AND " + companyFilter;

			Cursor cursor = database.rawQuery(sqlQuery, null);
			if (cursor.moveToFirst()) {
				uomName = cursor.getString(cursor.getColumnIndex("um_name"));
			}

			cursor.close();
		}
		return uomName;
	}
}
