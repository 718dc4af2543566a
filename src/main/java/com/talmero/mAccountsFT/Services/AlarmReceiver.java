/*
 * Counts hourly alarm broadcasts into persisted trial progress. Each receipt reloads the hour
 * count from Personal_Details and adds one. On reaching 24 it resets the hours, adds a day, clears
 * the server-checked flag and starts TrialService. When elapsed days reach the stored maximum, it
 * cancels the alarm, marks the trial over and the service stopped, and stops TrialService. The
 * hour count is saved last.
 */
package com.talmero.mAccountsFT.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

	private String logTag = "AlarmReceiver";

	int hourCount, dayCount = 0, trialDays;

	Personal_Details details;

	public void logMessage(String text)
	{
	}
	public void logTrialEnd(String text)
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
        Log.v(logTag, "In onReceive()");
       
        details = new Personal_Details(context);
        
        // With no stored row, the field's current value is used as is and the 24-hour rollover is
        // skipped.
        if(details.getRowCount() > 0 )
        	hourCount = details.getElapsedHrs();
        
        hourCount++;
	    String dtString = new SimpleDateFormat().format(new Date());
	    logMessage("Hour " +hourCount + " completed at: " + dtString + "\n");
	        
	    // Example: stored hours of 23 become 24 here, so the hours reset to 0 and one day is
	    // added.
	    if(hourCount >= 24 && details.getRowCount() > 0)
		{
			hourCount = 0;
		    trialDays = details.getMaxDays();
		    dayCount = details.getElapsedDays();
		    
		    dayCount++;
		    logMessage("***********\nDays " +dayCount + " completed at: " + dtString + "\n***********\n");
		    
		    details.setElapsedDays(dayCount);
		    details.setServerChecked("N");
		    
		    Log.v(logTag, "Days completed: " + dayCount);
		    
		    Intent serviceIntent = new Intent(context, TrialService.class);
		    context.startService(serviceIntent);
		    
		    // Trial end is checked only at a day rollover, so it fires the first time the
		    // incremented day count meets or passes getMaxDays.
		    if(dayCount >= trialDays)
		    {
		    	Log.v(logTag, " 71 in Alaram!");
		    	TrialService.cancelAlarm();		    	
		    	details.setTrialPeriodOver("Y");
		    	details.setServiceStopped("Y");
		    	serviceIntent = new Intent(context, TrialService.class);
		    	context.stopService(serviceIntent);
		    	logTrialEnd("Trial period over at: " + dtString);
		    	Log.v(logTag, "Trial Period Over !");
		    	
		    }
		}
		// This is saved after the rollover, so a completed day stores 0 hours.
		details.setElapsedHrs(hourCount);
		Log.v(logTag, "Hrs completed: " + hourCount);
		details.clearDetails();
       
	}
 
}
