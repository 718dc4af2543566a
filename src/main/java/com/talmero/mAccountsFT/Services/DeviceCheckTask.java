/*
 * Runs a one-off device check for the owning DirectService on a background thread. It gathers the
 * device identifiers and the stored email, and posts them to the service's reset-password URL. On
 * a success reply it stores the returned password and marks the server as checked. onPostExecute
 * then stops the service, so the service ends after one check whatever the outcome.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceCheckTask extends AsyncTask<String, Object, Object> {

	/**
	 * Supplies the Context for the database helper and the device lookups, and is stopped once the
	 * check finishes.
	 */
	final DirectService service;	
	int success =0;
	Personal_Details personalDetails;
	String deviceId,macAddress,androidId,serialNumber,serverToken, errorMessage,storedPayload,accountType;
	
	DeviceCheckTask(DirectService service){
		this.service = service;
		personalDetails = new Personal_Details(service.context);
		
	}
	
	protected String checkDevice(String... params) {
		HttpJsonClient httpClient = new HttpJsonClient();		
		JSONObject json = null;	
		// The email is read only when the personal-details table has a row; otherwise
		// storedPayload stays null.
		if(personalDetails.getRowCount()>0)
		storedPayload = personalDetails.getEmailId();
		Bundle bundle = DeviceInfoProvider.getDeviceDetails(service.context);
		deviceId = bundle.getString("device_id");
		macAddress = bundle.getString("mac_address");
		androidId = bundle.getString("android_id");
		serialNumber = bundle.getString("serial_number");
		accountType = FileUtils.readMAccountsType(service.context);
		List<NameValuePair> urlparams = new ArrayList<NameValuePair>();
		urlparams.add(new BasicNameValuePair("device_id",deviceId));
		urlparams.add(new BasicNameValuePair("mac_address",macAddress));
		urlparams.add(new BasicNameValuePair("android_id",androidId));
		urlparams.add(new BasicNameValuePair("serial_number",serialNumber));
		urlparams.add(new BasicNameValuePair("device_id",storedPayload));
		urlparams.add(new BasicNameValuePair("mAccounts_type",accountType));
		// Without a stored email, json stays null, so the parsing block is skipped and the task
		// just ends.
		if(storedPayload!=null)	
		json = httpClient.sendRequest(DirectService.resetPasswordUrl,"POST", urlparams); 
		if(json != null){
			try {
				success = json.getInt("success");
					// Any other value leaves the stored details untouched and keeps only the
					// server's message. A missing key throws JSONException, which is printed and
					// swallowed.
					if(success==1){
						serverToken = json.getString(TrialService.passwordKey);
						errorMessage = json.getString(TrialService.messageKey);
						personalDetails.setServerChecked("Y");
						personalDetails.setResetPassword("N", serverToken);						
					}
					else errorMessage = json.getString(TrialService.messageKey);					
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	
	}

	protected void finishCheck(String result) {
		super.onPostExecute(result);
		service.stopSelf();
	}

	@Override
	protected Object doInBackground(String... params) {
		
		return checkDevice(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishCheck((String) result);
	}
	
}
