/*
 * Started service that copies the app's m_Accounts.db to a path chosen by the caller. Only intents
 * with the action copy_db_file do anything, and the destination comes from the copy_to_path extra.
 * The copy runs inside onStartCommand, which Android calls on the main thread. Binding is refused
 * by returning null from onBind.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CopyDBService extends Service {

	private static String logTag = CopyDBService.class.getSimpleName();
	public static String servicePackage = "com.talmero.mAccountsFT.Services";
	Context appContext;
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	   @Override
	    public void onCreate() {
	        super.onCreate();
	        Log.v(logTag,"Service started by foreign App");
	        appContext = getApplicationContext();
	                
	    }
	   static String copyAction = "copy_db_file";
	   static String copyPathExtra = "copy_to_path";
	   
	   @Override
	   public int onStartCommand(Intent intent, int flags, int startId)
	   {
	   	Log.v(logTag,"In onStartCommand()");
	   	// A null intent, as delivered when the system restarts a sticky service, is ignored.
	   	if(intent != null)
	   	{
		   String intentAction = intent.getAction();
		   if (copyAction.equals(intentAction)) 
		   {
		   	// getDatabasePath resolves the file inside the app's private database directory.
		   	String currentDBPath = getDatabasePath("m_Accounts.db").getPath();
		   	String copyDBPath = intent.getStringExtra(copyPathExtra);
		   	Log.v(logTag, "Dest path: " + copyDBPath);
		   	
		   	try 
		       {
		               File currentDB = new File(currentDBPath);
		               // A missing extra makes copyDBPath null, and new File(null) throws
		               // NullPointerException, which is caught below like any I/O failure.
		               File backupDB = new File(copyDBPath);

		               FileUtils.copyFile(new FileInputStream(currentDB), new FileOutputStream(backupDB));
		       }
		       catch (Exception e) 
		       {		           
		           // Failures are only printed, and the caller gets no result either way.
		           e.printStackTrace();
		       } 
		   }
	   	 }
	   	// Returns the default Service start mode.
	   	return super.onStartCommand(intent,flags,startId);
	   } 
	
	
	
}
