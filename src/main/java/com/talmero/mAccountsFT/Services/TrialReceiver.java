/*
 * Broadcast receiver that starts either TrialService or PaidService, depending on the stored
 * install type. It reacts to connectivity changes, a custom alarm action, boot completion and a
 * reset-password action. The first three are handled only when FileUtils reports the matching
 * type. The static helpers classify the active network, and OfflinePurchase uses getNetworkType.
 */
package com.talmero.mAccountsFT.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.talmero.mAccountsFT.Tables.Personal_Details;

public class TrialReceiver extends BroadcastReceiver
{
	public String logTag = "TrialReceiver";

	Context context;
	SharedPreferences alarmPrefs;
	/**
	 * Return values of getNetworkType; callers compare against 0 to mean "no usable connection".
	 */
	public static int networkWifi = 1, networkMobile = 2, networkNone = 0;

	/**
	 * @param context
	 *            Context to be passed to getSystemService
	 * @return int: 0 -->Not Connected 1-->Connected to WIFI 2-->Connected to MOBILE NETWORK
	 */
	public static int getNetworkType(Context context)
	{
		// Only Wi-Fi and mobile are recognised. Any other active network type is reported as
		// networkNone, the same as having no network.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		if (info != null)
		{
			if (info.getType() == ConnectivityManager.TYPE_WIFI)
				return networkWifi;
			else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
				return networkMobile;
		}

		return networkNone;
	}

	/**
	 * Checks whether a Network connection is available
	 * 
	 * @param context
	 *            Context which is to be passed to getSystemservice
	 * @return whether Network is available
	 */
	public static boolean isConnectedToNetwork(Context context)
	{
		// True in exactly the cases where getNetworkType returns a non-zero value.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo
						.getType() == ConnectivityManager.TYPE_MOBILE);
	}

	/**
	 * A null install type is treated as "F". "F" gives a TrialService intent with no extras; any
	 * other value, for example "P", gives a PaidService intent with TASK 0. clearDetails() is
	 * called only after the type has been read.
	 */
	public static Intent buildServiceIntent(Context context)
	{
		Intent intent = null;
		Personal_Details details = new Personal_Details(context);
		String type = details.getInstallType();
		if (type == null)
			type = "F";
		boolean isTrial = type.equals("F");

		if (isTrial)
			intent = new Intent(context, TrialService.class);
		else
		{
			intent = new Intent(context, PaidService.class);
			intent.putExtra("TASK", 0);
		}

		details.clearDetails();

		return intent;
	}

	@Override
	public void onReceive(Context receivedContext, Intent intent)
	{
		context = receivedContext;
		// This check covers only the connectivity, alarm and boot actions; the reset-password
		// branch below runs whatever this returns.
		String flavor = FileUtils.readMAccountsType(context);

		// Start the trial or paid service on connectivity and alarm events
		if (flavor.equals("mAccounts"))
		{
			if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")
					|| intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION))
			{
				Log.v(logTag, "Connection event trapped !");

				receivedContext.startService(buildServiceIntent(context));
			} else if (intent.getAction().equals("com.example.trialservice"))
			{
				Log.v(logTag, "Service event trapped !");
				receivedContext.startService(buildServiceIntent(context));

			} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
			{
				Log.v(logTag, "Captured boot completed event");
				// On boot, the "alarm_prefs" entry in the preferences file of the same name is
				// reset to "N" and saved with commit(), before any service is started.
				alarmPrefs = receivedContext.getSharedPreferences("alarm_prefs",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = alarmPrefs.edit();
				editor.putString("alarm_prefs", "N");
				editor.commit();

				Personal_Details details = new Personal_Details(context);

				// Only the "F" install type starts a service on boot, TrialService with TASK 1;
				// other install types start nothing here.
				if (details.getInstallType().equals("F"))
				{
					Intent trialServiceIntent = new Intent(context, TrialService.class);
					trialServiceIntent.putExtra("TASK", 1);
					receivedContext.startService(trialServiceIntent);
				}

				details.clearDetails();
			}
		}

		if (intent.getAction().equals("com.example.reset_password"))
		{
			Log.v(logTag, "Captured reset password event");
			
			Intent serviceIntent = buildServiceIntent(context);
			// Overrides the TASK 0 set for paid installs, so PaidService runs task 2,
			// OrderStatusTask. A trial intent gets TASK 2 added as a new extra.
			serviceIntent.putExtra("TASK", 2);
			receivedContext.startService(serviceIntent);
		}
	}
}
