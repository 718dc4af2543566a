/*
 * Runs a background service that tracks a device's free trial. On creation it reads device
 * identifiers, then either seeds a new trial record (when the personal details table has no rows)
 * or checks the stored elapsed days against the maximum. dispatchTask then decides whether to sync
 * with the server, check purchases or arm an hourly alarm. State is shared through static fields
 * (context, alarm manager, pending intent) and through the Personal_Details record, whose flags
 * gate each task. On destruction it records the last verification, resets the alarm flag in
 * preferences, may send a broadcast, and clears the stored details.
 */
package com.talmero.mAccountsFT.Services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.Tables.DeviceDetails;
import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrialService extends Service {

		/**
		 * Application context shared with the static alarm methods; set in onCreate, or filled
		 * lazily from the app singleton by ensureContext.
		 */
		static Context context;
		/**
		 * Singleton that ensureContext falls back to when context is null; assigned in onCreate.
		 */
		static M_Accounts app;

		/**
		 * Preferences file "alarm_prefs". Its key of the same name holds "Y" once startAlarm has
		 * scheduled the alarm, and "N" after onDestroy.
		 */
		static SharedPreferences prefs;

		
		
	/**
	 * Kept static so cancelAlarm can cancel the same broadcast that startAlarm scheduled. Both
	 * fields are null until startAlarm runs, and until then cancelAlarm does nothing.
	 */
	static PendingIntent trialIntent;
	static AlarmManager alarmManager;
	
	int elapsedHrs;
	
	
	
	static String TAG = "TrialService";
	int trialState;
	
	/**
	 * Server endpoints, built from the shared base URL when the class loads.
	 */
	public static String insertDetailsUrl = AppUtils.getInvoiceBaseUrl() + "insert_details.php";
	public static String resetPasswordUrl = AppUtils.getInvoiceBaseUrl() + "reset_password.php";
	
	
	public static String successKey = "success";
	public static String messageKey = "message";
	public static String newUserKey = "new_user";
	public static String maxVersionCodeKey = "max_version_code";
	public static String versionNameKey = "version_name";
	public static String versionDescKey = "version_desc";
	public static String passwordKey = "password";
	public static String serverInstDateKey = "server_inst_date";
	
	
	public static String deviceIdKey = "device_id";
	public static String emailIdKey = "email_id";
	public static String installTypeKey = "install_type";
	public static String mobileNoKey = "mobile_no";
	public static String versionIdKey = "version_id";
	public static String osIdKey = "os_id";
	public static String osVersionKey = "os_version";
	public static String deviceModelKey = "device_model";
	public static String noDaysUsedKey = "no_days_used";
	
	public static String maxDaysKey = "max_days";
	public static String elapsedDaysKey = "elapsed_days";
	public static String elapsedHrsKey = "elapsed_hrs";
	
	public static String serverDateKey = "server_date";
	public static String serverElapsedDaysKey = "server_elapsed_days";
	public static String trialPeriodOverKey = "trial_period_over";
	public static String serverCheckedKey = "server_checked";
	public static String serialNumberKey = "serial_number";
	public static String androidIdKey = "android_id";
	public static String macAddressKey = "mac_address";
	
	// The names Personal_Details.insertTrialInfo reads the trial bundle by.
	public static String KEY_APP_VERSION = versionIdKey;
	public static String KEY_DEVICE_ID = deviceIdKey;
	public static String KEY_INSTALL_TYPE = installTypeKey;
	public static String KEY_SERVER_DATE = serverDateKey;
	public static String KEY_SRV_INST_DATE = serverInstDateKey;
	public static String KEY_MOBILE_NUMBER = mobileNoKey;
	public static String KEY_MAX_DAYS = maxDaysKey;
	public static String KEY_ELAPSED_HRS = elapsedHrsKey;
	public static String KEY_ELAPSED_DAYS = elapsedDaysKey;
	public static String KEY_TRIAL_PERIOD_OVER = trialPeriodOverKey;
	public static String KEY_SERVER_CHECKED = serverCheckedKey;
	public static String KEY_MAC_ADDRESS = macAddressKey;
	public static String KEY_ANDROID_ID = androidIdKey;
	public static String KEY_SERIAL_NUMBER = serialNumberKey;
	
	
	

	
	String deviceId;
	String phoneNumber;				
	TelephonyManager telephony;
	String versionName, osName , osVersion ,deviceModel ,macAddress ,androidId ,serialNumber, serverDate;
	
	/**
	 * Starting values only. dispatchTask overwrites paidStatus, serverFlag and purchaseFlag from
	 * the stored record whenever the record has a row.
	 */
	String installType = "F";
	String paidStatus  = "N";
	String serverFlag = "N";
	String purchaseFlag = "N";
	String broadcastFlag = "N";
	int elapsedDays;
	
	int maxDays;
	
	String serverInstallDate;
	

	JSONObject json;
	Bundle trialBundle;
	Personal_Details personalDetails;
	HttpJsonClient txnTable;
	
	boolean alarmSet = false;
	boolean serviceStarted = false;
	

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		
       // The singleton and the context must be set before Personal_Details or any static helper
       // uses them.
       app = M_Accounts.getInstance();
		
		context = getApplicationContext();
		
		personalDetails = new Personal_Details(context);
		trialBundle = buildDeviceBundle();
		
		// An empty table means a first run, so a new trial is seeded; otherwise the stored trial
		// is evaluated.
		if (personalDetails.getRowCount() <= 0) {
			initTrial();
		} else {
			checkTrialState();
		}
		
		// initTrial and checkTrialState already request task 1. Here it is requested again, but
		// the first run has already stored server_checked "Y", so paidStatus is no longer "N" and
		// this call skips the sync.
		dispatchTask(1);
		
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		ensureContext();

		personalDetails.updateLastVerification();
		
		SharedPreferences.Editor editor = context.getSharedPreferences("alarm_prefs", Context.MODE_PRIVATE).edit();
		editor.putString("alarm_prefs", "N");
		editor.commit();
		
		// A null service-stopped flag counts as "N". The broadcast goes out only while the flag is
		// "N"; checkTrialState sets it to "Y" when the trial runs out.
		broadcastFlag = personalDetails.getServiceStopped();
		if (broadcastFlag == null) {broadcastFlag = "N";}
		
		
		if (broadcastFlag.equals("N")) {
		
		Intent broadcastIntent = new Intent("com.example.trialservice");
		// FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach receivers in packages that are in
		// the stopped state.
		broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		sendBroadcast(broadcastIntent);

		}
		
				// Called last, because getServiceStopped above reads the same record that this
				// clears.
				personalDetails.clearDetails();    
				
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// A null intent means the system restarted this sticky service without a new start
		// request, so only explicit starts trigger the sync and purchase checks.
		if (intent != null) {
		
			dispatchTask(1);	
			dispatchTask(2);
		}
		
		// Once the stored record marks the trial over ("Y"), every start cancels the hourly alarm.
		serverFlag = personalDetails.getTrialPeriodOver();
		
		
		if (serverFlag.equals("Y")) {
			
				cancelAlarm();
		}
		
		
		super.onStartCommand(intent, 0, startId);
		return START_STICKY; // run until explicitly stopped.
		
		 
	}

	
	/**
	 * Schedules an hourly RTC_WAKEUP broadcast to AlarmReceiver. If called at 10:00 it first fires
	 * at 11:00, then every hour after that, and it stores "Y" in alarm_prefs. A repeat call
	 * replaces the earlier alarm rather than adding one, because the PendingIntent keeps request
	 * code 0 with FLAG_UPDATE_CURRENT and AlarmManager replaces alarms whose intent matches.
	 */
	public static void startAlarm() {
		
		ensureContext();
		
		prefs = context.getSharedPreferences("alarm_prefs", Context.MODE_PRIVATE);
		String alarmSet = prefs.getString("alarm_prefs", "N");
		if (alarmSet.equals("Y")) {
			// the alarm is set again even if it was already set
		}
		
		
		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		alarmIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		alarmIntent.putExtra("TESTING_ALARM", "1");
		
		
		trialIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Boolean alarmUp = false;
		
		

		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
				
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
				+ AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, trialIntent);
		   
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("alarm_prefs", "Y");
		editor.commit();
		
	}
	
	/**
	 * Only cancels something in a process where startAlarm has filled the static fields; otherwise
	 * the call does nothing.
	 */
	public static void cancelAlarm() {
		
		if ((alarmManager != null) && (trialIntent != null)) {
			alarmManager.cancel(trialIntent);
		}
	}
	
	
//---adds all purchases to database.  returns "P" if paid customer else "F"
	
	
	public String savePurchases(JSONArray purchases) {
		
		ensureContext();
		
		ArrayList<ContentValues> cv = new ArrayList<ContentValues>();
		
		// The result is "P" if any entry has state "0" with product maccounts_paid or
		// maccounts_total. Every parsed entry is stored, whether paid or not.
		String paidStatus = "F";
		
		// A missing field or a non-object entry ends the loop. The rows built up to that point are
		// still saved below, and the status found so far is returned. An empty array saves nothing
		// and returns "F".
		try {
			
			for (int i=0; i < purchases.length(); i++) {
	
				ContentValues v = new ContentValues();

				JSONObject json = (JSONObject) purchases.get(i);
				
				String purchase_state = json.getString("purchase_state");
				String product_id = json.getString("product_id");
				
				if (purchase_state.equals("0")) {		// active state
					if ((product_id.equals("maccounts_paid")) || (product_id.equals("maccounts_total"))) {
						paidStatus = "P";
					}
				}
				
				v.put("dev_payload", json.getString("dev_payload"));
				v.put("purchase_dp", json.getString("purchase_dp"));
				v.put("order_id", json.getString("order_id"));
				v.put("package_name", json.getString("package_name"));
				v.put("product_id",  product_id);
				v.put("purchase_token",  json.getString("purchase_token"));
				v.put("purchase_time",  json.getString("purchase_time"));
				v.put("purchase_state",  purchase_state);
				v.put("gp_status",  json.getString("gp_status"));
				// The device purchase time is given the same value as purchase_time.
				v.put("pur_time_device",  json.getString("purchase_time"));	
				
				
				cv.add(v);
			
			}
		
		}  catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		PurchaseDetails pd = new PurchaseDetails(context);
		pd.saveAll(cv);
		
		return paidStatus;
	}
	
	
	public void initTrial() {
		
		ensureContext();
		
		// A fresh trial starts at 0 days and 0 hours against a 30-day limit. Its server-checked,
		// trial-over and reset flags start at "N", so case 1 of dispatchTask can contact the
		// server.
		trialBundle.putInt(elapsedDaysKey, 0);
		trialBundle.putInt(elapsedHrsKey, 0);
		trialBundle.putInt(maxDaysKey, 30);
		trialBundle.putString(trialPeriodOverKey, "N");
		trialBundle.putString(serverCheckedKey, "N");
		trialBundle.putString("reset_password", "N");
		// macAddress, androidId, serialNumber and deviceId are filled by buildDeviceBundle, so
		// this method must run after it.
		trialBundle.putString(macAddressKey, macAddress);
		trialBundle.putString(androidIdKey, androidId);
		trialBundle.putString(serialNumberKey, serialNumber);
		trialBundle.putString(emailIdKey, Personal_DetailsTrial.findAccountEmail(context)); 
		
		
		ContentValues cv = new ContentValues();
		
		cv.put("dev_deviceId", deviceId);
		cv.put("dev_macAddress", macAddress);
		cv.put("dev_androidId", androidId);
		cv.put("dev_serialNumber", serialNumber);
		cv.put("dev_emailId", Personal_DetailsTrial.findAccountEmail(context));
		
		DeviceDetails dd = new DeviceDetails(context);
		dd.replaceDeviceDetails(cv);
		
		personalDetails.insertTrialInfo(trialBundle);

		dispatchTask(3);     // start the alarm first
		
		dispatchTask(1);     // check with server for trial
		
		
	}
	

	/**
	 * Runs one of three tasks. Task 1 starts a TrialSyncTask when there is a network, the trial is
	 * not over, the server has not yet been checked and no reset is pending. Task 2 starts a
	 * PurchaseCheckTask when there is a network and the reset flag is "Y". Task 3 starts the alarm
	 * while the trial is not over. Any other id does nothing.
	 */
	public void dispatchTask(int taskId) {

		ensureContext();
		
		// A network type of 0 blocks both task 1 and task 2.
		trialState = TrialReceiver.getNetworkType(context);
		if (personalDetails.getRowCount() > 0) {
			paidStatus = personalDetails.getServerChecked();
			serverFlag = personalDetails.getTrialPeriodOver();
			// purchaseFlag holds the stored reset-password flag, not a purchase state.
			purchaseFlag = personalDetails.getResetPassword();
		}
		
		switch (taskId) {
		
		case 1: if (paidStatus == null) {paidStatus = "N";}
		if (serverFlag == null) {serverFlag = "N";}
		if (purchaseFlag == null) {purchaseFlag = "N";}
		if (trialState != 0  && serverFlag.equals("N") && paidStatus.equals("N") && !purchaseFlag.equals("Y"))	{	 
			new TrialSyncTask(this).execute();
			// Stored as soon as the task is started, not when it finishes, so later calls skip the
			// sync whatever the task's outcome.
			personalDetails.setServerChecked("Y");
		}
		break;
		
		case 2: if (paidStatus == null) {paidStatus = "N";}
		if (purchaseFlag == null) {purchaseFlag = "N";}
		if (trialState != 0  && purchaseFlag.equals("Y")) {
			new PurchaseCheckTask(this).execute();

		}
		
		break;
		
		case 3: if (serverFlag.equals("N")) {
			startAlarm();
		}
			
		}
		
	}
	
		
	/**
	 * Ends the trial once elapsed days reach the maximum. At 30 of 30, both flags are set to "Y"
	 * and the service stops itself, and the stopped flag makes onDestroy skip its broadcast. At 29
	 * of 30, the alarm is armed and a server sync is attempted.
	 */
	public void checkTrialState() {
	
		ensureContext();
		elapsedDays = personalDetails.getElapsedDays();
		maxDays = personalDetails.getMaxDays();
		elapsedHrs = personalDetails.getElapsedHrs();
		trialBundle = buildDeviceBundle();
		trialBundle.putInt(elapsedHrsKey, elapsedHrs);
		
	if (elapsedDays >= maxDays) {
			
		personalDetails.setTrialPeriodOver("Y");
		personalDetails.setServiceStopped("Y");
			stopSelf();
		}
	else {
		
		dispatchTask(3);   // start the alarm first
		
		dispatchTask(1);
		
	}
	
	
	}
	
	/**
	 * Fills the service's identifier fields as a side effect and returns a bundle of the device,
	 * phone, version and OS values. serverDate and serverInstallDate go in with whatever values
	 * those fields hold at the time.
	 */
	public Bundle buildDeviceBundle() {
		
		Bundle bundle = new Bundle();

		telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = telephony.getDeviceId();
		
		WifiManager m_wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		macAddress = m_wm.getConnectionInfo().getMacAddress();
		
		androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
		
		// A serial containing "unknown" is treated the same as no serial.
		serialNumber = Build.SERIAL; 
		if (serialNumber != null) {
			if (serialNumber.contains("unknown")) serialNumber = null;
		}
		
		phoneNumber = telephony.getLine1Number();

		// find version info

		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		versionName = pInfo.versionName;
		osName = "Android";
		osVersion = Build.VERSION.RELEASE;
		deviceModel = Build.MODEL;

		bundle.putString(deviceIdKey, deviceId);
		bundle.putString(mobileNoKey, phoneNumber);
		bundle.putString(serverDateKey, serverDate);
		bundle.putString(serverInstDateKey, serverInstallDate);
		bundle.putString(installTypeKey, installType);
		bundle.putString(versionIdKey, versionName);
		bundle.putString(osIdKey, osName);
		bundle.putString(osVersionKey, osVersion);
		bundle.putString(deviceModelKey, deviceModel);
		
		
	return bundle;
		
	}
	
	
		
	/**
	 * Falls back to the application context of the singleton that onCreate sets. Static callers
	 * therefore need this service to have been created at least once in the process.
	 */
	public static void ensureContext() {
		if (context == null) {
			context = app.getApplicationContext();
		}
	}
	
}
