/*
 * Submits the purchase held by BillingHelper to PaidService.insertPurchaseUrl. The service
 * flattens the purchase JSON into name-value pairs. When a Personal_Details row exists, install
 * date, app, OS, email and device values are appended. The reply is only checked for its success
 * flag and message, and nothing is stored locally. handleResult updates the last-verification time
 * and stops the service when the server answered.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.inAppBill.BillingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseSubmitTask extends AsyncTask<String, Object, Object> {
   
	int result = 0;
	String deviceId, macAddress, androidId, serialNumber;
    final PaidService service;
	 
    PurchaseSubmitTask(PaidService service){
		this.service=service;
	}
	 
    protected String submitPurchaseInfo(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
		ArrayList nameValuePairs;
		JSONObject purchaseObject;
	try {
		// The purchase comes from BillingHelper's getter, not from the task's parameters.
		purchaseObject = BillingHelper.getPurchaseData();
		nameValuePairs = service.toNameValuePairs(purchaseObject);
		
		List mainParams = new ArrayList();

	    // Copied pair by pair, so the purchase fields come first in the request.
	    for(int i=0; i<nameValuePairs.size(); i++){
		      NameValuePair pair = (NameValuePair) nameValuePairs.get(i);
		      mainParams.add(pair);
        }
	    
		Personal_Details personalDetails = new Personal_Details(service.context);
		
		Bundle deviceDetails = DeviceInfoProvider.getDeviceDetails(service.context);
        deviceId = deviceDetails.getString("device_id");
        macAddress = deviceDetails.getString("mac_address");
        androidId = deviceDetails.getString("android_id");
        serialNumber = deviceDetails.getString("serial_number");
        
        // Device identifiers are added only inside this block. With no saved row, the request
        // carries just the purchase fields.
        if(personalDetails.getRowCount() > 0){
			Bundle personalDetailsNew = personalDetails.getAllDetails();
			        

			mainParams.add(new BasicNameValuePair("install_date", personalDetailsNew.getString("srv_inst_date")));
			mainParams.add(new BasicNameValuePair("version_id", personalDetailsNew.getString("app_version")));
			mainParams.add(new BasicNameValuePair("os_id", "Android"));
			mainParams.add(new BasicNameValuePair("os_version", Build.VERSION.RELEASE));
			mainParams.add(new BasicNameValuePair("device_model", Build.MODEL));	
			mainParams.add(new BasicNameValuePair("email_id", personalDetailsNew.getString("email_id")));	
			mainParams.add(new BasicNameValuePair("elapsed_days", String.valueOf(personalDetailsNew.getInt("elapsed_days"))));
			
			mainParams.add(new BasicNameValuePair("device_id", deviceId));
			mainParams.add(new BasicNameValuePair("mac_address", macAddress));
			mainParams.add(new BasicNameValuePair("android_id", androidId));
			mainParams.add(new BasicNameValuePair("serial_number", serialNumber));
			
			// Clears the instance as soon as the row has been read.
			personalDetails.clearDetails();
		}

		for (int i = 0; i < mainParams.size(); i++) {
			NameValuePair nvp = (NameValuePair) mainParams.get(i);
        }
		
		JSONObject json = null;
	
		// Sent even when no row existed.
		json = httpClient.sendRequest(PaidService.insertPurchaseUrl, "POST", mainParams);
		
			if (json != null) {
				// Set before any key is read, so a malformed reply still lets handleResult stop
				// the service.
				service.started = true;
				int success = json.getInt(PaidService.successKey);
				
				// Both branches read the message. A missing key throws and is caught below, after
				// started was already set.
				if(success == 1){
					String message = json.getString(PaidService.messageKey);
				}else{
					String message = json.getString(PaidService.messageKey);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	 protected void handleResult(String result) {
	    	super.onPostExecute(result);
	    	Personal_Details personalDetails = new Personal_Details(service.context);
	    	// Updated whether or not the submit reached the server.
	    	personalDetails.updateLastVerification();
	    	personalDetails.clearDetails();
	    	if(service.started){
	    	  service.stopSelf();
	    	}
	    }

		@Override
		protected Object doInBackground(String... params) {
			return submitPurchaseInfo(params);
		}
		 
		 @Override
		 protected void onPostExecute(Object result) {
			 handleResult((String) result);
		 }
		
	}
