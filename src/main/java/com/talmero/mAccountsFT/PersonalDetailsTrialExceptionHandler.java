/*
 * Uncaught-exception handler that stores "N" under the alarm_prefs key in the alarm_prefs
 * preferences of the activity's context23, then logs the exception.
 */
package com.talmero.mAccountsFT;

import android.content.SharedPreferences;
import android.util.Log;

class PersonalDetailsTrialExceptionHandler implements Thread.UncaughtExceptionHandler {

	final Personal_DetailsTrial activity;
	
	public void uncaughtException(Thread thread, Throwable ex)
	{
		
		Log.v("Personal_DetailsTrial", "In UncaughtException");
		
		SharedPreferences settings = activity.context23.getSharedPreferences("alarm_prefs", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("alarm_prefs", "N");
		// commit writes synchronously, so the value is stored before the handler returns.
		editor.commit();
		
		Log.v("Personal_DetailsTrial", "Exception in App " + ex.toString());
	}
	
	PersonalDetailsTrialExceptionHandler(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}
}
