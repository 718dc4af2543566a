package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

/**
 * Reads the device identifiers the licence server is told about, the same way
 * TrialService.buildDeviceBundle does: IMEI, Wi-Fi MAC, ANDROID_ID, serial number, the account
 * e-mail and the app and OS versions.
 */
public class DeviceInfoProvider
{
	public static Bundle getDeviceDetails(Context context)
	{
		Bundle bundle = new Bundle();

		bundle.putString("device_id", getDeviceId(context));

		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		bundle.putString("mac_address", wifi == null ? null : wifi.getConnectionInfo().getMacAddress());

		bundle.putString("android_id", Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID));
		bundle.putString("serial_number", getSerialNumber());
		bundle.putString("email_id", getEmailId(context));

		String versionName = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		bundle.putString("app_version", versionName);
		bundle.putString("os_id", "Android");
		bundle.putString("os_version", Build.VERSION.RELEASE);
		bundle.putString("device_model", Build.MODEL);
		bundle.putString("dev_payload", BuymAccounts.buildDeveloperPayload(context));

		return bundle;
	}

	/**
	 * The IMEI; null when the phone refuses it (newer Android gives it only to system apps).
	 */
	public static String getDeviceId(Context context)
	{
		String deviceId = null;
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			if (telephony != null)
				deviceId = telephony.getDeviceId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * A serial containing "unknown" is given as null, as TrialService stores it.
	 */
	public static String getSerialNumber()
	{
		String serialNumber = Build.SERIAL;
		if (serialNumber != null && serialNumber.contains("unknown"))
			serialNumber = null;
		return serialNumber;
	}

	public static String getEmailId(Context context)
	{
		return Personal_DetailsTrial.findAccountEmail(context);
	}

	/**
	 * The SIM's country code (e.g. "in"), else the network's; null when neither is known.
	 */
	public static String getCountryIso(Context context)
	{
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony == null)
			return null;
		String iso = telephony.getSimCountryIso();
		if (iso == null || iso.length() == 0)
			iso = telephony.getNetworkCountryIso();
		return iso;
	}
}
