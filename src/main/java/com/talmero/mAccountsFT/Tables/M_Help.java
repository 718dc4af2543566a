/*
 * Reads help content from the m_help and m_helpheader tables through the shared MAccountsDbHelper.
 * Each of the four list getters selects the rows for one fixed help_id in sort_id order and wraps
 * each row in a HelpItem. The Cursor getters return open query results, which the caller must
 * close. Every method fetches the database from the helper again and overwrites the shared
 * database field, so the methods can be called in any order.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talmero.mAccountsFT.Services.HelpItem;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.util.ArrayList;

public class M_Help extends Application {

	/**
	 * Comes from getInstance, so every instance of this class works on the same helper.
	 */
	protected MAccountsDbHelper dbHelper;
	public static Context appContext;
	SQLiteDatabase database;
	String[] columns = { 
			"_id",
			"help_id",
			"help_subid",
			"help_text",
			"help_image",
			"nav_header",
			"help_group",
			"sort_id"};
	String query;
	
	public M_Help(Context context){
		dbHelper = MAccountsDbHelper.getInstance(context);
		appContext = context;
	}
	/**
	 * Returns one HelpItem per GESTURES row. On an empty result, moveToFirst fails and isAfterLast
	 * is true, so the loop is skipped and an empty list is returned.
	 */
	public ArrayList getGestureHelp(){
		ArrayList gesture = new ArrayList (); 
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery(" select * from m_help"
				+ " where help_id IN('GESTURES')"
				+ " ORDER BY sort_id", null);
		// One Bundle serves every row: each pass overwrites the same five keys before a HelpItem
		// is built from it.
		Bundle gestureData = new Bundle();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			gestureData.putLong("_id",cursor.getLong(cursor.getColumnIndex("_id")));
			gestureData.putString("help_id",cursor.getString(cursor.getColumnIndex("help_id")));
			gestureData.putString("help_subid",cursor.getString(cursor.getColumnIndex("help_subid")));
			gestureData.putString("help_text",cursor.getString(cursor.getColumnIndex("help_text")));
			gestureData.putString("help_image",cursor.getString(cursor.getColumnIndex("help_image")));
			HelpItem helpItem = new HelpItem(gestureData);
			gesture.add(helpItem);			
			cursor.moveToNext();
		}	
		cursor.close();
		return gesture;
	}
	/**
	 * Uses the same row-to-HelpItem loop as getGestureHelp, for LICENSES rows.
	 */
	public ArrayList getLicenseHelp(){
		ArrayList license = new ArrayList (); 
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery(" select * from m_help"
				+ " where help_id IN('LICENSES')"
				+ " ORDER BY sort_id", null);
		Bundle licenseData = new Bundle();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			licenseData.putLong("_id",cursor.getLong(cursor.getColumnIndex("_id")));
			licenseData.putString("help_id",cursor.getString(cursor.getColumnIndex("help_id")));
			licenseData.putString("help_subid",cursor.getString(cursor.getColumnIndex("help_subid")));
			licenseData.putString("help_text",cursor.getString(cursor.getColumnIndex("help_text")));
			licenseData.putString("help_image",cursor.getString(cursor.getColumnIndex("help_image")));
			HelpItem helpItem = new HelpItem(licenseData);
			license.add(helpItem);			
			cursor.moveToNext();
		}	
		cursor.close();
		return license;
	}
	
	/**
	 * Uses the same loop for ICONS rows.
	 */
	public ArrayList getIconHelp(){
		ArrayList icon = new ArrayList (); 
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery(" select * from m_help"
				+ " where help_id IN('ICONS')"
				+ " ORDER BY sort_id", null);
		Bundle iconData = new Bundle();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			iconData.putLong("_id",cursor.getLong(cursor.getColumnIndex("_id")));
			iconData.putString("help_id",cursor.getString(cursor.getColumnIndex("help_id")));
			iconData.putString("help_subid",cursor.getString(cursor.getColumnIndex("help_subid")));
			iconData.putString("help_text",cursor.getString(cursor.getColumnIndex("help_text")));
			iconData.putString("help_image",cursor.getString(cursor.getColumnIndex("help_image")));
			HelpItem helpItem = new HelpItem(iconData);
			icon.add(helpItem);			
			cursor.moveToNext();
		}	
		cursor.close();
		return icon;
	}

	/**
	 * Uses the same loop for VIDEOS rows.
	 */
	public ArrayList getVideoHelp(){
		ArrayList icon = new ArrayList (); 
		database = dbHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery(" select * from m_help"
				+ " where help_id IN('VIDEOS')"
				+ " ORDER BY sort_id", null);
		Bundle iconData = new Bundle();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			iconData.putLong("_id",cursor.getLong(cursor.getColumnIndex("_id")));
			iconData.putString("help_id",cursor.getString(cursor.getColumnIndex("help_id")));
			iconData.putString("help_subid",cursor.getString(cursor.getColumnIndex("help_subid")));
			iconData.putString("help_text",cursor.getString(cursor.getColumnIndex("help_text")));
			iconData.putString("help_image",cursor.getString(cursor.getColumnIndex("help_image")));
			HelpItem helpItem = new HelpItem(iconData);
			icon.add(helpItem);			
			cursor.moveToNext();
		}	
		cursor.close();
		return icon;
	}

	/**
	 * Aliasing help_group as _id gives the cursor the _id column that Android's CursorAdapter
	 * requires.
	 */
	public Cursor getHelpHeaders(){
		database = dbHelper.getWritableDatabase();
		query = "select distinct(nav_header),help_group _id,"
				+ "help_image"
				+ " from m_helpheader"
				+ " ORDER BY sort_id ";
		return database.rawQuery(query, null);
	}

	/**
	 * navHeader must not be null, because equals is called on it.
	 */
	public Cursor getHelpGroups(String navHeader){
		String[] args = null;
		// ABOUT and LICENSES have no groups: return an empty result
		if (navHeader.equals("ABOUT") || navHeader.equals("LICENSES") ){
			// The always-false condition yields an empty cursor that still has m_help's columns,
			// so a bound adapter shows no rows.
			query = " select * from m_help"
					+ " where 1 = 2";
		}
		else {
			// help_group is exposed as _id here as well, and the header is bound as an argument.
			query = "select distinct help_id ,"
					+ "help_group as _id from "
					+ "m_help"
					+ " where nav_header = ?"
					+ " ORDER BY sort_id" ;
			args = new String[]{ navHeader };
		}
		database = dbHelper.getWritableDatabase();
		return database.rawQuery(query,args);
	}

	/**
	 * The numeric id is written into the SQL as a quoted literal; for example, 4 gives help_group
	 * ='4'.
	 */
	public Cursor getHelpByGroup(long helpGroupId){
		database = dbHelper.getWritableDatabase();	
		query = " select * from m_help"
				+ " where "
				+ "help_group ='"
				+ helpGroupId + "'" ;
		return database.rawQuery(query, null);
	}

	/**
	 * Returns every m_help row whose help_id equals the argument.
	 */
	public Cursor getHelpById(String helpId){
		database = dbHelper.getWritableDatabase();
		query = " select * from m_help"
				+ " where "
				+ "help_id =?" ;
		return database.rawQuery(query, new String[]{ String.valueOf(helpId) });
	}

	/**
	 * Works like getHelpById, but matches on help_subid.
	 */
	public Cursor getHelpBySubId(String helpSubId){
		database = dbHelper.getWritableDatabase();
		query = " select * from m_help"
				+ " where " 
				+ "help_subid =?" ;
		return database.rawQuery(query, new String[]{ String.valueOf(helpSubId) });
	}
}
