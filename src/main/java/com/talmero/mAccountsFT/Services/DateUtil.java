/*
 * Static date helpers: daysBetween lets SQLite's JULIANDAY do the calendar arithmetic on
 * dd/MM/yyyy strings, the timestamp methods format the current or a given time with
 * SimpleDateFormat, and formatLongDate turns dd/MM/yyyy text into a spelled-out date with an
 * ordinal day. No state is kept between calls.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * Returns date1 minus date2 in days, so it is positive when date1 is later; the 10th minus the
	 * 3rd of the same month gives 7. Both inputs must be dd/MM/yyyy with at least 10 characters.
	 */
	public static int daysBetween(Context context,String date1,String date2) {
		SQLiteDatabase database = MAccountsDbHelper.getInstance(context).getWritableDatabase();
		
		//Convert the given date to yyyy-MM-dd in here
        String dt1 = date1.substring(6,10)+'-'+date1.substring(3,5)+'-'+date1.substring(0,2);
        String dt2 = date2.substring(6,10)+'-'+date2.substring(3,5)+'-'+date2.substring(0,2);		
		
		String sql = "SELECT JULIANDAY(?) - JULIANDAY(?) num_days;";
		Cursor cursor = database.rawQuery(sql, new String[]{dt1, dt2});
		// A SELECT without FROM always returns exactly one row, so the first row always holds the
		// difference.
		cursor.moveToFirst();
		int diff = cursor.getInt(0);
		cursor.close();
		Log.v("TAG", "days diff: " + diff);
		
		return diff;
	}
	
	public static String getCurrentTimestamp () {		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"); // Get time
		Long tsLong = System.currentTimeMillis(); // Create timestamp as a long from the system time
		
		return sdf.format(new Date(tsLong));
	}
	
	/**
	 * The caller supplies the pattern; SimpleDateFormat throws IllegalArgumentException for an
	 * invalid one.
	 */
	public static String getCurrentDateFormatted (String format) {		
		SimpleDateFormat sdf = new SimpleDateFormat(format); // Get time
		Long tsLong = System.currentTimeMillis(); // Create timestamp as a long from the system time
		
		return sdf.format(new Date(tsLong));
	}
	
	/**
	 * timestamp is milliseconds since the epoch, as returned by System.currentTimeMillis.
	 */
	public static String formatDate(String format,Long timestamp){
		SimpleDateFormat sdf = new SimpleDateFormat(format); // Get time
		
		return sdf.format(new Date(timestamp));
	}
	
	/**
	 * Slashes are removed so the day, month and year sit at fixed offsets in ddMMyyyy. A day of 22
	 * gives "22nd March, " followed by the year.
	 */
	public static String formatLongDate(String input){
		String output = "";
		
		String date = input.replace("/", "");
		
		int day  = Integer.parseInt(date.substring(0,2));
        int month = Integer.parseInt(date.substring(2,4));
        int year = Integer.parseInt(date.substring(4,8));
        
        
        // 11, 12 and 13 are excluded so they take "th" rather than "st", "nd" or "rd".
        if((day%10)==1 && day!=11){
        	output = day+"st";
        }
        else if(day%10==2 && day!=12){
        	output = day+"nd";
        }else if(day%10==3 && day!=13){
        	output = day+"rd";
        }else	{
        	output = day+"th";
        }
        
        // Every suffix has two letters, so a length of 3 means a one-digit day: "3rd" becomes
        // "03rd".
        if(output.length()==3){
        	output = "0"+output;
        }
		
		// A month outside 1 to 12 adds no name, leaving only the day and year.
		switch(month){
			case 1:output+=" January";break;
			case 2:output+=" February";break;
			case 3:output+=" March";break;
			case 4:output+=" April";break;
			case 5:output+=" May";break;
			case 6:output+=" June";break;
			case 7:output+=" July";break;
			case 8:output+=" August";break;
			case 9:output+=" September";break;
			case 10:output+=" October";break;
			case 11:output+=" November";break;
			case 12:output+=" December";break;
		}
		
		output = output+", "+year;
		
		return output;
		
	}
	

}
