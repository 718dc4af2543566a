/*
 * Registers the install with the server for DirectService. onPreExecute reads the device details
 * and, on a first run with no personal-details row, seeds that table as a free install with zero
 * elapsed days and replaces the device-details record. doInBackground then posts the stored
 * identifiers, usage counters, email, developer payload and app type. On success it saves any
 * purchases the server already knows, stores the server's install date, and marks the service as
 * checked and stopped. onPostExecute stops the service in every case.
 */
package com.talmero.mAccountsFT.Services;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.DeviceDetails;
import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegistrationTask extends AsyncTask<String, Object, Object> {

	final DirectService service;
	int success = 0;
	/**
	 * Set in onPreExecute on the UI thread and read by register and saveInitialRecords, so the
	 * task must run through execute for it to be filled.
	 */
	Bundle deviceInfo;
	Personal_Details personalDetails;
	String devPayload, serverId;
	String buyPayload;
	boolean registered = false;

	RegistrationTask(DirectService service) {
		this.service = service;
		personalDetails = new Personal_Details(service.context);
		// Built once at construction and sent as dev_payload.
		buyPayload = BuymAccounts
				.buildDeveloperPayload(service.getApplicationContext());
	}

	protected String register(String... params) {
		HttpJsonClient httpClient = new HttpJsonClient();
		JSONObject json = null;
		// Personal fields come from the stored row, which onPreExecute creates on a first run. OS
		// version and model come from Build, and version_id and os_id come from the fresh device
		// details.
		Bundle personalBundle = personalDetails.getAllDetails();
		List<NameValuePair> urlparams = new ArrayList<NameValuePair>();
		urlparams.add(new BasicNameValuePair("device_id",
				personalBundle.getString("device_id")));
		urlparams.add(new BasicNameValuePair("mac_address",
				personalBundle.getString("mac_address")));
		urlparams.add(new BasicNameValuePair("android_id",
				personalBundle.getString("android_id")));
		urlparams.add(new BasicNameValuePair(
				"serial_number", personalBundle
						.getString("serial_number")));
		urlparams.add(new BasicNameValuePair(
				"mobile_number", personalBundle
						.getString("mobile_number")));
		urlparams.add(new BasicNameValuePair(
				"app_version", personalBundle
						.getString("app_version")));
		urlparams.add(new BasicNameValuePair(
				"os_version", Build.VERSION.RELEASE));
		urlparams.add(new BasicNameValuePair(
				"device_model", Build.MODEL));
		urlparams.add(new BasicNameValuePair(("max_days"), String
				.valueOf(personalBundle.getInt("max_days"))));
		urlparams.add(new BasicNameValuePair("elapsed_days",
				String
						.valueOf(personalBundle.getInt("elapsed_days"))));
		urlparams.add(new BasicNameValuePair("email_id",
				DeviceInfoProvider.getEmailId(service.context)));
		urlparams.add(new BasicNameValuePair("dev_payload",
				buyPayload));
		urlparams.add(new BasicNameValuePair("version_id",
				deviceInfo.getString("app_version")));

		urlparams.add(new BasicNameValuePair("os_id",
				deviceInfo.getString("os_id")));
		urlparams.add(new BasicNameValuePair(
				"mAccounts_type", FileUtils
						.readMAccountsType(service.context)));

		for (int i = 0; i < urlparams.size(); i++) {
			NameValuePair nameValuePair = urlparams.get(i);
		}
		json = httpClient.sendRequest(DirectService.insertDetailsNewUrl,
				"POST", urlparams);
		if (json != null) {
			try {
				success = json.getInt("success");
				if (success == 1) {
					JSONArray purchasedArray = json
							.optJSONArray(PaidService.purchasedProductsKey);
					// An empty or absent purchased-products array leaves the install type and
					// stored purchases untouched.
					if (purchasedArray != null && purchasedArray.length() > 0) {
						personalDetails
								.setInstallType("P");
						service.savePurchases(purchasedArray);
					}
					// Both stored values come from the same server install-date key; the second
					// has ;direct appended, so a value D is saved as D and D;direct.
					devPayload = json
							.getString(TrialService.serverInstDateKey);
					devPayload = devPayload + ";direct";
					serverId = json
							.getString(TrialService.serverInstDateKey);
					personalDetails.setServerDates(serverId, devPayload);	
					personalDetails.setServerChecked("Y");
					personalDetails
							.setServiceStopped("Y");
					// On success the service is stopped here and again in finishRegister.
					service.stopSelf();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;

	}
	public void saveInitialRecords(){
		ContentValues values = new ContentValues();				
		// The seeded row uses _id 0, install type F and elapsed days 0. DeviceDetails also
		// receives email_id from the device lookup, which the personal row does not.
		values.put("_id", 0);
		values.put("install_type", "F");
		values.put("elapsed_days", 0);
		values.put("device_id", deviceInfo.getString("device_id"));
		values.put("mac_address", deviceInfo.getString("mac_address"));
		values.put("android_id", deviceInfo.getString("android_id"));
		values.put("serial_number", deviceInfo.getString("serial_number"));
		personalDetails.saveDetails(values);		
		ContentValues dev_values = new ContentValues();
		dev_values.put("dev_deviceId", deviceInfo.getString("device_id"));
		dev_values.put("dev_macAddress", deviceInfo.getString("mac_address"));
		dev_values.put("dev_androidId", deviceInfo.getString("android_id"));
		dev_values.put("dev_serialNumber", deviceInfo.getString("serial_number"));
		dev_values.put("dev_emailId", deviceInfo.getString("email_id"));
		DeviceDetails deviceDetails = new DeviceDetails(service.context);
		deviceDetails.replaceDeviceDetails(dev_values);		
	}
	protected void finishRegister(String result) {
		super.onPostExecute(result);
		service.stopSelf();

	}
	@Override
	protected Object doInBackground(String... params) {
		return register(params);
	}
	@Override
	protected void onPostExecute(Object result) {
		finishRegister((String) result);
	}
	/**
	 * Runs on the UI thread before register, so the device lookup and any first-run database
	 * writes happen there.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		deviceInfo = DeviceInfoProvider.getDeviceDetails(service.context);
		if (personalDetails.getRowCount() <= 0) {		
			saveInitialRecords();
		}
	}

}
