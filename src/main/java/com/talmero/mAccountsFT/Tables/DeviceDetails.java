/*
 * Keeps the device_details table to a single row: replaceDeviceDetails deletes every existing row,
 * then inserts the given values and returns the new row id from insert, or -1 when the insert
 * fails.
 */
package com.talmero.mAccountsFT.Tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class DeviceDetails {

	MAccountsDbHelper helper;
	SQLiteDatabase database;
	Context context;
	
	public DeviceDetails(Context context) {
		this.context = context;

		helper = MAccountsDbHelper.getInstance(context);
		database = helper.getWritableDatabase();
	}
	
	public long replaceDeviceDetails(ContentValues deviceData){
		long result = 0;
		
		database.execSQL("DELETE FROM device_details");

		result = database.insert("device_details", null, deviceData);
		
		return result;
	}
	
}
