/*
 * Stores and reads trial, credential and install state in the personal_details table of an
 * encrypted SQLCipher database. The constructor opens the database with the key from
 * MAccountsDbHelper.getConstantKey, so an instance must be built before any other call. Setters
 * run UPDATE statements with no WHERE clause, so each one changes every row. Getters read only the
 * first row and fall back to a fixed default when the table is empty. insertTrialInfo creates a
 * row from a Bundle keyed by TrialService constants. The install checks compare the flavor read by
 * FileUtils with the text in srv_inst_date.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Services.TrialService;
import com.talmero.mAccountsFT.Services.FileUtils;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class Personal_Details extends Application {
    
	/**
	 * The helper is a shared singleton; database is opened once in the constructor and reused by
	 * every method below.
	 */
	EncryptedDbHelper dbHelper;
    SQLiteDatabase database;
            
    /**
     * Static and overwritten by each new instance; the install checks pass it to FileUtils to read
     * the flavor.
     */
    public static Context appContext;
    
    String[] columns = {"_id","device_id","server_date","email_id","password","app_version","password_required","reset_password","srv_inst_date",
    		"service_stopped"};
    

    int pendingCount = 0, retryCount = 0;
     
    /**
     * lastQuery holds the SQL text most recently run by getAllDetails, getPassword,
     * getResetPassword or getEmailId.
     */
    String statusNote = "", lastQuery;
    
  public Personal_Details(Context context) {
	    // The key must match the one the database file was created with, or the writable database
	    // cannot be opened.
	    dbHelper = EncryptedDbHelper.getInstance(context);
	    appContext = context;
	    database = dbHelper.getWritableDatabase(MAccountsDbHelper.getConstantKey(context));
  	}
  
  // Updates and Inserts: 
  
  public long saveDetails(ContentValues values) {
	// values must contain _id, because the Long is unboxed into a primitive and a missing key
	// would throw.
	long pid = values.getAsLong("_id");
	long createID;
	// An _id of 0 means a new row: _id is nulled so SQLite assigns one, and insert returns that
	// new id or -1. Otherwise update returns the number of rows changed, so pid 7 gives the clause
	// "_id =7" and returns 1 if that row exists or 0 if it does not.
	if (pid == 0) {
		  values.put("_id", (String) null); 
		  createID = database.insert("personal_details", null, values);
	} else {
		  String where = "_id =" + pid;
		  createID = database.update("personal_details", values, where, null);
	}
	return createID;
  }

  public void setCredentials(String pwd, String email, String pr) {
	    // Values are bound as arguments, so quotes in the password or email cannot break the
	    // statement.
	    String updateQuery = "Update personal_details set password = ?, email_id = ?, password_required = ?";
	    database.execSQL(updateQuery, new Object[] {pwd, email, pr});
  }
    
  public void setMaxDays(int maxDays) {
	  // The int is written straight into the SQL text. The string setters below bind their values
	  // instead.
	  String updQuery = "UPDATE personal_details SET max_days = " + maxDays;
	  database.execSQL(updQuery);
  }
  
  public void setElapsedHrs(int elapsedHrs) {
	  
	  String updQuery = "UPDATE personal_details SET elapsed_hrs = " + elapsedHrs;
	  database.execSQL(updQuery);
  }
  
  public void setTrialPeriodOver(String b) {
	  
	  String updQuery = "UPDATE personal_details SET trial_period_over = ?";
	  database.execSQL(updQuery, new Object[] {b});
  }
  
  public void setElapsedDays(int elapsedDays) {
	  
	  String updQuery = "UPDATE personal_details SET elapsed_days = " + elapsedDays;
	  database.execSQL(updQuery);
  }
  
  public void setInstallType(String val) {
	  
	  String updQuery = "UPDATE personal_details SET install_type = ?";
	  database.execSQL(updQuery, new Object[] {val});
  }
  
  public void setServerDates(String srvDate, String srvInstDate) {
	  
	  // Both dates change in one statement, so they cannot get out of step.
	  String updQuery = "UPDATE personal_details SET server_date = ?,srv_inst_date = ?";
	  
	  database.execSQL(updQuery, new Object[] {srvDate, srvInstDate});
  }

   public void setServerChecked(String val) {
	  
	  String updQuery = "UPDATE personal_details SET server_checked = ?";
	  database.execSQL(updQuery, new Object[] {val});
	  
   }

    public void setResetPassword(String val, String password) {
	  
	  String updQuery = "UPDATE personal_details SET reset_password = ?,password = ?";
	  database.execSQL(updQuery, new Object[] {val, password});
 	  
    }
    
    public void setServiceStopped(String val) {
    	  
  	      String updQuery = "UPDATE personal_details SET service_stopped = ?";
  	
  	      database.execSQL(updQuery, new Object[] {val});
    }

    /**
     * Always inserts a new row, even when one already exists; getters read only the first row.
     * Bundle keys that are absent give null strings and 0 for the int fields.
     */
    public void insertTrialInfo(Bundle pData) {
    	ContentValues pValues  = new ContentValues();
    	pValues.put("app_version", pData.getString(TrialService.KEY_APP_VERSION));
    	pValues.put("device_id", pData.getString(TrialService.KEY_DEVICE_ID));
    	pValues.put("install_type", pData.getString(TrialService.KEY_INSTALL_TYPE));
    	pValues.put("server_date", pData.getString(TrialService.KEY_SERVER_DATE));
    	pValues.put("srv_inst_date", pData.getString(TrialService.KEY_SRV_INST_DATE));
    	pValues.put("mobile_number", pData.getString(TrialService.KEY_MOBILE_NUMBER));
    	
    	pValues.put("max_days", pData.getInt(TrialService.KEY_MAX_DAYS));
    	pValues.put("elapsed_hrs", pData.getInt(TrialService.KEY_ELAPSED_HRS));
    	pValues.put("elapsed_days", pData.getInt(TrialService.KEY_ELAPSED_DAYS));
    	pValues.put("trial_period_over", pData.getString(TrialService.KEY_TRIAL_PERIOD_OVER));
    	pValues.put("server_checked", pData.getString(TrialService.KEY_SERVER_CHECKED));
    	pValues.put("reset_password", pData.getString("reset_password"));
        pValues.put("mac_address", pData.getString(TrialService.KEY_MAC_ADDRESS));
        pValues.put("android_id", pData.getString(TrialService.KEY_ANDROID_ID));
        pValues.put("serial_number", pData.getString(TrialService.KEY_SERIAL_NUMBER));

       database.insert("personal_details", null, pValues);
		
	}

    /**
     * Copies the first row into a Bundle keyed by column name. An empty table gives an empty
     * Bundle.
     */
    public Bundle getAllDetails() {
    	Bundle iBundle = new Bundle();
    	lastQuery = "SELECT * FROM personal_details";
    	Cursor c = database.rawQuery(lastQuery, null);
    	boolean moved = c.moveToFirst();
    	
    		if (c.getCount() > 0 & moved){
	    	for(int i=0; i < c.getColumnCount(); i++){
	    		
	    		// Types 3 and 1 are the Cursor string and integer field types. Null, float and
	    		// blob columns are left out of the Bundle.
	    		switch (c.getType(i)){
	    		case ( 3) :
	    			iBundle.putString(c.getColumnName(i),c.getString(i));
	    			break;
	    			
	    		case (1) :
	    			iBundle.putInt(c.getColumnName(i), c.getInt(i));
	    			break;
	    		}
    		}
	    }
    	
    	c.close();
    	return iBundle;
    }

    public int getMaxDays() {
    	int maxDays;
    	// Falls back to 30 only when the table has no row. A row whose max_days is null reads as
    	// 0.
    	Cursor dCursor = database.rawQuery("SELECT max_days FROM personal_details", null);
    	
    	if(dCursor.moveToFirst() && dCursor.getCount() > 0)
    		maxDays = dCursor.getInt(dCursor.getColumnIndex("max_days"));
        else
        	maxDays = 30; // 30 is default value //
    	
    	dCursor.close();
    	return maxDays;
    }

    public void setMaxVersionCode(int maxVersionCode) {
    	
    	 // Any failure is logged and not thrown, so the caller gets no sign that the value was not
    	 // stored.
    	 String updStr = "UPDATE personal_details SET max_version_code = " + maxVersionCode;
		 try {
			 database.execSQL(updStr);
		 } catch (Exception e) {
			 Log.v("Personal_Details","Max Version Code Error " + e.toString());
		 }
    	
    }
    
    /**
     * Returns 0 when there is no row or the query throws SQLException. The cursor is closed in
     * both cases.
     */
    public int getMaxVersionCode() {
    	int maxVersionCode = 0;
    	Cursor mCursor = null;
    	try {
    		mCursor = database.rawQuery("SELECT max_version_code FROM personal_details", null);
    		if (mCursor.getCount() > 0) {
    			mCursor.moveToFirst();
    			maxVersionCode = mCursor.getInt(mCursor.getColumnIndex("max_version_code"));
    		}
    	} catch (SQLException e) {
    		Log.v("Personal_Details", "Max Version Code Select Error " + e.toString());
    	}
    	if (mCursor != null) mCursor.close();
    	return maxVersionCode;
    }

    /**
     * Returns 0 when the table has no row.
     */
    public int getElapsedHrs() {
    	int elapsedHrs;
    	Cursor eCursor = database.rawQuery("SELECT elapsed_hrs FROM personal_details", null);
    	
    	if(eCursor.moveToFirst() && eCursor.getCount() > 0)
    		elapsedHrs = eCursor.getInt(eCursor.getColumnIndex("elapsed_hrs"));
        else
        	elapsedHrs = 0;
    	
    	eCursor.close();
    	return elapsedHrs;
    }

    /**
     * Returns 0 when the table has no row.
     */
    public int getElapsedDays() {
    	int elapsedDays;
    	Cursor eCursor = database.rawQuery("SELECT elapsed_days FROM personal_details", null);
    	
    	if(eCursor.moveToFirst() && eCursor.getCount() > 0)
    		elapsedDays = eCursor.getInt(eCursor.getColumnIndex("elapsed_days"));
        else
        	elapsedDays = 0;
    	
    	eCursor.close();
    	return elapsedDays;
    }
    
    /**
     * Gives "N" only when there is no row. An existing row with a null column returns null.
     */
    public String getServerChecked() {
    	String sCheck;
    	Cursor sCursor = database.rawQuery("SELECT server_checked FROM personal_details", null);
    	
    	if(sCursor.moveToFirst() && sCursor.getCount() > 0)
    		sCheck = sCursor.getString(sCursor.getColumnIndex("server_checked"));
        else
        	sCheck = "N";
    	
    	sCursor.close();
    	return sCheck;
    }
    
    /**
     * Gives "N" only when there is no row. An existing row with a null column returns null.
     */
    public String getServiceStopped() {
    	
    	String stopped;
    	Cursor sCursor = database.rawQuery("SELECT service_stopped FROM personal_details", null);
    	
    	if(sCursor.moveToFirst() && sCursor.getCount() > 0)
    		stopped = sCursor.getString(sCursor.getColumnIndex("service_stopped"));
        else
        	stopped = "N";
    	
    	sCursor.close();
    	return stopped;
    }

    /**
     * Gives "N" only when there is no row. An existing row with a null column returns null.
     */
    public String getTrialPeriodOver() {
    	String trialPeriodOver;
    	Cursor tCursor = database.rawQuery("SELECT trial_period_over FROM personal_details", null);
    	
    	if(tCursor.moveToFirst() && tCursor.getCount() > 0)
    		trialPeriodOver = tCursor.getString(tCursor.getColumnIndex("trial_period_over"));
        else
        	trialPeriodOver = "N";
    	
    	tCursor.close();
    	return trialPeriodOver;
    }

    /**
     * True only if the stored string equals today's date formatted as dd/MM/yy in the device's
     * default time zone. A null or absent value gives false.
     */
    public boolean isVerifiedToday() { 
    	boolean verified = false;
    	Cursor tCursor = database.rawQuery("SELECT last_verification FROM personal_details", null);
    	if(tCursor.moveToFirst()) {
    		String lastVerification = tCursor.getString(tCursor.getColumnIndex("last_verification"));
    		if (lastVerification != null) {
    			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
    			Date date = new Date(System.currentTimeMillis());
    			String todaysDate = sdf.format(date);
    			if (todaysDate.equals(lastVerification)) verified = true;
    		}
    	}
    	tCursor.close();
    	return verified;
       }
    
    public void updateLastVerification() {
    	// Uses the same dd/MM/yy pattern as isVerifiedToday, so a check later on the same day
    	// matches. The value is written to every row.
    	String todaysDate = DateUtil.getCurrentDateFormatted("dd/MM/yy");
        String updateQuery = "UPDATE personal_details SET last_verification =  '" +
               todaysDate + "'";
        database.execSQL(updateQuery);
    }

/**
 * Maps the direct flavor name to "direct" and the offline flavor name to "offline". Any other name
 * leaves type empty, and contains("") is true, so that case always matches. The test is
 * case-sensitive, unlike getInstallStatus.
 */
public boolean matchesInstallFlavor() {
	boolean result;
    String type = "";
	String installType = FileUtils.readMAccountsType(appContext);
	if (installType.equals("mAccountsDirect")) type = "direct";
	else if (installType.equals("mAccountsOffline")) type = "offline";
	String srvInstDate = getServerInstallDate();
	// A null or absent server value becomes an empty string. It then matches only when type is
	// also empty.
	if (srvInstDate == null) srvInstDate = "";
	
	if(srvInstDate.contains(type)) result = true;
	else result = false;
	
	return result;
}

 /**
  * Returns null when the table has no row.
  */
 public String getInstallType() {
 	
	 String type = null;
 	
 	Cursor tCursor = database.rawQuery("SELECT install_type FROM personal_details", null);
 	
 	if(tCursor.moveToFirst()) 
 		        type = tCursor.getString(tCursor.getColumnIndex("install_type"));
   
 	tCursor.close();
 	return type;
 }

public int getInstallStatus() {
	
	/* Returns the following values()
	 * 1 - valid the apk and install type are compatible
	 * 2 - invalid  the install type is direct but apk is non-direct
	 * 3 - invalid  the apk is direct but install type is non-direct 
	 */
	
	String serverDate = getServerInstallDate();
	
	// A null or empty server value falls to the else branch and counts as compatible.
	if(serverDate == null) serverDate = "";
	
	String apkType = FileUtils.readMAccountsType(appContext);
	
	if (!serverDate.equals("")) {
		// Lower-cases the server text, so "Direct" also counts. With the direct flavor, a value
		// that lacks "direct" returns 2. Flavor names other than the two tested reach the final
		// return 1.
		if (apkType.equals("mAccountsDirect")) {
			if(serverDate.toLowerCase().contains("direct")) return 1;
			else return 2;
		} else if (apkType.equals("mAccounts")) {
			if (serverDate.toLowerCase().contains("direct")) return 3;
			else return 1;
		}
	} else return 1;
	
	return 1;
}

 /**
  * The text of srv_inst_date is searched for flavor words by both install checks. Returns null
  * when there is no row.
  */
 public String getServerInstallDate() {
 	
	 String type = null;
 	
 	Cursor tCursor = database.rawQuery("SELECT srv_inst_date FROM personal_details", null);
 	
 	if(tCursor.moveToFirst()) 
 		        type = tCursor.getString(tCursor.getColumnIndex("srv_inst_date"));
   
 	tCursor.close();
 	return type;
 }

 /**
  * Returns null when there is no row.
  */
 public String getPassword() {
 	String pwd = null;
 	lastQuery = "SELECT password FROM personal_details";
 	Cursor pcursor = database.rawQuery(lastQuery, null);
     
 	if(pcursor.moveToFirst() && pcursor.getCount() > 0)
          pwd = pcursor.getString(pcursor.getColumnIndex("password"));
 	pcursor.close();
 	
 	return pwd;
}

/**
 * Returns null when there is no row.
 */
public String getResetPassword() {
	String pwd = null;
	lastQuery = "SELECT reset_password FROM personal_details";
	Cursor pcursor = database.rawQuery(lastQuery, null);
    
	if(pcursor.moveToFirst() && pcursor.getCount() > 0)
         pwd = pcursor.getString(pcursor.getColumnIndex("reset_password"));
	pcursor.close();
	
	return pwd;
}

/**
 * Returns null when there is no row.
 */
public String getEmailId() {
	String emailid = null;
	lastQuery = "SELECT email_id FROM personal_details";
	Cursor pcursor = database.rawQuery(lastQuery, null);
    
	if(pcursor.moveToFirst() && pcursor.getCount() > 0)
        emailid = pcursor.getString(pcursor.getColumnIndex("email_id"));
	pcursor.close();
	
	return emailid;
}

/**
 * The count of the full SELECT is the number of rows; the callers above assume there is at most
 * one.
 */
public int getRowCount() {
	
	Cursor tCursor = database.rawQuery("SELECT * FROM personal_details", null);
	int cCount = tCursor.getCount();
	tCursor.close();
	return cCount;
}

public void clearDetails() {
}

  }
