/*
 * Registers this install with the server. Before the background work starts, onPreExecute checks
 * Personal_Details. If it has no row, it seeds one and a DeviceDetails row from the current device
 * identifiers. doInBackground then reads that row back, adds OS, model, payload, email and
 * account-type values, and posts everything to OfflineService.insertDetailsUrl. On a success reply
 * it records any purchased products as a paid install, stores the server dates, sets the checked
 * and stopped flags, and stops the service.
 */
package com.talmero.mAccountsFT.Services;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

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

class DeviceRegisterTask extends AsyncTask<String, Object, Object> {
	
	 Bundle deviceInfo;
	 String serverId;
	 String serverToken;
	 boolean flag = false;
	 int result = 0;
	 final OfflineService service;
	 Personal_Details personalDetails;
	 String devPayload;
	 
	 DeviceRegisterTask(OfflineService service){
		this.service=service;
		personalDetails = new Personal_Details(service.context);
		// Computed once per task from the application context and sent later as dev_payload.
		// deviceInfo is read here too, and createNewUser reads it again before seeding a new user.
		devPayload = BuymAccounts.buildDeveloperPayload(service.getApplicationContext());
		deviceInfo = DeviceInfoProvider.getDeviceDetails(service.context);
	}
	 
	protected String sendRegistration(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();

		// Called without a row-count check. This relies on onPreExecute having created the row on
		// a first run.
		Bundle mainDetails = personalDetails.getAllDetails();

		List mainParams = new ArrayList();
		mainParams.add(new BasicNameValuePair("device_id", mainDetails.getString("device_id")));
		mainParams.add(new BasicNameValuePair("mac_address", mainDetails.getString("mac_address")));
		mainParams.add(new BasicNameValuePair("android_id", mainDetails.getString("android_id")));
		mainParams.add(new BasicNameValuePair("serial_number", mainDetails.getString("serial_number")));	
		mainParams.add(new BasicNameValuePair("mobile_number", mainDetails.getString("mobile_number")));	
		mainParams.add(new BasicNameValuePair("app_version", mainDetails.getString("app_version")));
		mainParams.add(new BasicNameValuePair("os_version", Build.VERSION.RELEASE));
		mainParams.add(new BasicNameValuePair("device_model", Build.MODEL));	
		// max_days and elapsed_days are stored as ints and sent as decimal strings. For example,
		// 30 becomes "30".
		mainParams.add(new BasicNameValuePair("max_days", String.valueOf(mainDetails.getInt("max_days"))));
		mainParams.add(new BasicNameValuePair("elapsed_days", String.valueOf(mainDetails.getInt("elapsed_days"))));
		mainParams.add(new BasicNameValuePair("email_id", DeviceInfoProvider.getEmailId(service.context)));
		mainParams.add(new BasicNameValuePair("dev_payload", devPayload));
		// version_id and os_id come from deviceInfo (constructor or createNewUser), not from the
		// saved row.
		mainParams.add(new BasicNameValuePair("version_id", deviceInfo.getString("app_version")));
		mainParams.add(new BasicNameValuePair("os_id", deviceInfo.getString("os_id")));
		mainParams.add(new BasicNameValuePair("mAccounts_type", FileUtils.readMAccountsType(service.context)));
	
		JSONObject json = null;
	
		// Logs every outgoing pair at verbose level, values included.
		for (int i = 0; i < mainParams.size(); i++) {
			NameValuePair nvp = (NameValuePair) mainParams.get(i);
			Log.v(OfflineService.logTag, "Name: " + nvp.getName() + ", Value: " + nvp.getValue());
		}
		
		// Unlike the check task, this has no guard, so the request is always sent.
		json = httpClient.sendRequest(OfflineService.insertDetailsUrl, "POST", mainParams);
		
		if (json != null) {
			try {
				result = json.getInt("success");
				Log.v(OfflineService.logTag, "I was called!");
						
				if (result == 1){
					// optJSONArray returns null when the key is absent or not an array. In that
					// case the missing list is logged instead of throwing.
					JSONArray productArray = json.optJSONArray(PaidService.purchasedProductsKey);
					
					if(productArray != null){
						int length = productArray.length();
						
						// An empty array leaves install_type unchanged. One or more products
						// switch it to "P" and hand the array to the service to store.
						if(length > 0){
							personalDetails.setInstallType("P");
							service.savePurchases(productArray);
						}
					}else{
						Log.v(OfflineService.logTag, "tag purchased_products not set !");
					}
									   
					// getString throws if the key is missing. That skips the dates, the flags and
					// stopSelf, while products already saved above stay saved.
					serverId = json.getString(TrialService.serverInstDateKey);	
					serverToken = json.getString(TrialService.serverInstDateKey);	
					personalDetails.setServerDates(serverToken, serverId);
					personalDetails.setServerChecked("Y");
					personalDetails.setServiceStopped("Y");
					// The service is stopped only after a fully parsed success reply. On failure
					// or with no reply, it keeps running.
					service.stopSelf();
				}
						
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
 
		return null;
	}
	
	/**
	 * Seeds a free install on the UI thread. It writes a Personal_Details row with _id 0,
	 * install_type "F" and zero elapsed days, plus a DeviceDetails row that repeats the
	 * identifiers and adds the email id through replaceDeviceDetails.
	 */
	public void createNewUser() {
		Log.v(OfflineService.logTag, "New user");
		deviceInfo = DeviceInfoProvider.getDeviceDetails(service.context);
		ContentValues deviceValues, personalValues;
		
		personalValues = new ContentValues();
		personalValues.put("_id", 0);
		personalValues.put("install_type", "F");
		personalValues.put("elapsed_days", 0);
		personalValues.put("device_id", deviceInfo.getString("device_id"));
		personalValues.put("mac_address", deviceInfo.getString("mac_address"));
		personalValues.put("android_id", deviceInfo.getString("android_id"));
		personalValues.put("serial_number", deviceInfo.getString("serial_number"));
		
		personalDetails.saveDetails(personalValues);
		
		deviceValues = new ContentValues();
		deviceValues.put("dev_deviceId", deviceInfo.getString("device_id"));
		deviceValues.put("dev_macAddress", deviceInfo.getString("mac_address"));
		deviceValues.put("dev_androidId", deviceInfo.getString("android_id"));
		deviceValues.put("dev_serialNumber", deviceInfo.getString("serial_number"));
		deviceValues.put("dev_emailId", deviceInfo.getString("email_id"));
		
		new DeviceDetails(service.context).replaceDeviceDetails(deviceValues);
	} 
	
	    protected void handleResult(String result) {
	    	super.onPostExecute(result);
	    }

		@Override
		protected Object doInBackground(String... params) {
			return sendRegistration(params);
		}
		
		 @Override
		 protected void onPostExecute(Object result) {
			 handleResult((String) result);
		 }
		 
		 @Override
		 protected void onPreExecute() {
			 super.onPreExecute();
			// Runs only when the table is empty, so an existing row and its elapsed days are never
			// reset here.
			if(personalDetails.getRowCount() <= 0){
					createNewUser();
			}
		 }

	}
