/*
 * Reads and writes item groups in m_item_group for one company taken from the application's
 * session bundle. The constructor builds companyFilter once, and the query methods splice it, or
 * companyId, into their SQL, so lookups return only that company's groups. Saves insert or update
 * depending on whether _id is zero. A delete is refused while m_item_master still refers to the
 * group. Methods returning a Cursor leave closing it to the caller.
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

public class ItemGroupTable {

	private MAccountsDbHelper helper;
	SQLiteDatabase database;

	M_Accounts accountsApp;
	public static Context appContext;

	String[] columns = { "_id", "itg_company","itg_name", "itg_tax", "itg_parent" };
	String selection;
	String companyFilter;

	int companyId = 0;
	int yearId = 0;
	int primaryGroupId = 0;

	public ItemGroupTable(Context context) {

		helper = MAccountsDbHelper.getInstance(context);
		appContext = context;

		database = helper.getWritableDatabase();

		accountsApp = (M_Accounts) context.getApplicationContext();
		Bundle userdata = accountsApp.toBundle();

		companyId = userdata.getInt("COMPANY");
		yearId = userdata.getInt("YEAR");
		primaryGroupId = userdata.getInt("PRIMARY");

		// After this step companyId always holds the PRIMARY value, and that value is what
		// companyFilter and the join queries use.
		if (companyId == primaryGroupId) {
			companyId = primaryGroupId;
		} else {
			companyId = primaryGroupId;
		}

		companyFilter = "(itg_company='" + companyId + "')";

	}

	/**
	 * Returns the _id of the first exact name match in the current company, or 0 when no group
	 * matches; the name is a bound argument.
	 */
	public int getIdByName(String name) {

		int id = 0;

		helper = MAccountsDbHelper.getInstance(appContext);
		database = helper.getWritableDatabase();

		selection = companyFilter + " AND " + "itg_name" + " = ?";
		Cursor cursor = database.query("m_item_group", columns, selection, new String[] { String.valueOf(name) }, null, null, "itg_name");

		if (cursor.moveToFirst()) {
			id = cursor.getInt(cursor.getColumnIndex("_id"));
		}

		cursor.close();

		return id;
	}

	public long deleteItemGroup(long primaryKey) {

		long result = -1; // 1 is SUCCESS, -1 is FAIL (group still used by items)

		AppUtils au = new AppUtils(appContext);

		// AppUtils.countRows counts m_item_master rows whose it_group equals this key, and any
		// count above zero blocks the delete.
		if (au.countRows("m_item_master", "it_group", (int) primaryKey) > 0) {

			result = -1;

		} else {

			String where = "_id = " + "'" + (primaryKey) + "'";
			database.delete("m_item_group", where, null);

			result = 1;
		}

		return result;
	}

	public long saveItemGroup(ContentValues itemGroup) {

		long primaryKey = itemGroup.getAsLong("_id");
		long result = 0;

		// itemGroup must contain _id, because unboxing a missing value throws. Zero means a new
		// group: _id is put as null so no 0 key is written, and the new row id (or -1) is
		// returned. Any other value updates that row and returns the updated row count.
		if (primaryKey == 0) {

			itemGroup.put("_id", (String) null);

			result = database.insert("m_item_group", null, itemGroup);

		} else {

			String where = "_id =" + primaryKey;

			result = database.update("m_item_group", itemGroup, where, null);
		}

		return result;
	}

	public Cursor getItemGroups() {

		database = helper.getWritableDatabase();

		selection = companyFilter;

		String query = " SELECT * FROM  m_item_group" + " WHERE "
				+ companyFilter + " ORDER BY itg_name";

		return database.rawQuery(query, null);
	}

	/**
	 * The self left join pairs each group with its parent; groups whose itg_parent matches no _id
	 * still appear, with null parent columns.
	 */
	public Cursor getItemGroupsWithParent() {

		database = helper.getWritableDatabase();

		selection = companyFilter;

		String query = " SELECT a.itg_name it_group,a._id as _id, b.itg_name as parent_group,b._id as parent_id "
				+ " FROM m_item_group a "
				+ " LEFT OUTER JOIN  m_item_group b "
				+ " ON a.itg_parent = b._id "
				+ " WHERE  a.itg_company = " + companyId;

		return database.rawQuery(query, null);
	}

	public Cursor getItemGroup(long primaryKey) {

		database = helper.getWritableDatabase();

		selection = companyFilter + " AND " + "_id" + "=" + "'" + primaryKey
				+ "'";

		return database.query("m_item_group", columns, selection, null, null,
				null, "itg_name");
	}

	public Cursor searchItemGroups(String name) {

		database = helper.getWritableDatabase();

		selection = companyFilter;

		String query = " SELECT a.itg_name it_group,a._id as _id, b.itg_name as parent_group,b._id as parent_id "
				+ " FROM m_item_group a "
				+ " LEFT OUTER JOIN  m_item_group b ON a.itg_parent = b._id "
				+ " WHERE it_group like ?" + " AND a.itg_company = " + companyId;

		// The name becomes a prefix pattern, so "Sp" matches both Spares and Spices; SQLite LIKE
		// ignores case for ASCII letters.
		return database.rawQuery(query, new String[] { name + "%" });
	}

	/**
	 * Uses the companyId argument rather than the field, and stores it in both itg_company and
	 * itg_primary.
	 */
	public void createPrimaryGroup(long companyId) {

		database = helper.getWritableDatabase();

		ContentValues primaryGroup = new ContentValues();
		primaryGroup.put("itg_company", companyId);
		primaryGroup.put("itg_name", "Primary Group");
		primaryGroup.put("itg_primary", companyId);

		database.insert("m_item_group", null, primaryGroup);
	}

}
