/*
 * Checks this device with the server in the background. It collects the hardware identifiers from
 * DeviceInfoProvider, the value stored in Personal_Details and the account type, and posts them to
 * OfflineService.resetPasswordUrl. When the reply reports success, it saves the returned license
 * key and marks the record as server-checked. No request is sent unless Personal_Details has a row
 * to supply the stored value. doInBackground does all the work and returns null, so onPostExecute
 * has nothing to act on.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceCheckTask2 extends AsyncTask<String, Object, Object> {
    /**
     * Success flag from the last reply. It stays 0 when no request was sent or when "success"
     * could not be read from the reply.
     */
    int result = 0;
    String message, deviceId, macAddress, androidId, serialNumber, storedDeviceId, licenseKey, accountType;
    final OfflineService service;
    Personal_Details personalDetails;
    
    DeviceCheckTask2(OfflineService service){
		this.service=service;
		// Built on the thread that creates the task, so service.context must already be set at
		// construction time.
		this.personalDetails = new Personal_Details(service.context);
	}
	 
	protected String sendDeviceCheck(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
	
		// storedDeviceId is filled only when a row exists. Otherwise it stays null and the request
		// below is skipped.
		if(personalDetails.getRowCount() > 0){	
			storedDeviceId = personalDetails.getEmailId();
		}
				
		Bundle deviceDetails = DeviceInfoProvider.getDeviceDetails(service.context);
        deviceId = deviceDetails.getString("device_id");
        macAddress = deviceDetails.getString("mac_address");
        androidId = deviceDetails.getString("android_id");
        serialNumber = deviceDetails.getString("serial_number");
        this.accountType = FileUtils.readMAccountsType(service.context);
        
        List mainParams = new ArrayList();
        mainParams.add(new BasicNameValuePair("device_id", deviceId));
        mainParams.add(new BasicNameValuePair("mac_address", macAddress));
        mainParams.add(new BasicNameValuePair("android_id", androidId));
        mainParams.add(new BasicNameValuePair("serial_number", serialNumber));
        // A second pair named device_id carries the stored value and follows the hardware one in
        // the request.
        mainParams.add(new BasicNameValuePair("device_id", storedDeviceId));
        mainParams.add(new BasicNameValuePair("mAccounts_type", this.accountType)); 
    
		JSONObject json = null;
	
		if (storedDeviceId != null) {		
			json = httpClient.sendRequest(OfflineService.resetPasswordUrl, "POST", mainParams);
		}
		
		if (json != null) {
			try {
				result = json.getInt("success");
						
				// Only success == 1 writes to the database. Any other value just keeps the
				// server's message in the field.
				if (result == 1){
					licenseKey = json.getString(TrialService.passwordKey);
					message = json.getString(TrialService.messageKey);
					personalDetails.setServerChecked("Y");
					personalDetails.setResetPassword("N",licenseKey);
				}else{
					message = json.getString(TrialService.messageKey);
				}
				
			} catch (JSONException e) {
				// A missing key aborts the rest of the parsing. Fields read before it keep their
				// values, and the database writes after it do not happen.
				e.printStackTrace();
			}
		}
	
		// Always null. The outcome lives only in the fields and in Personal_Details.
		return null;
	}

    protected void handleResult(String result) {
        super.onPostExecute(result);
    }

	@Override
	protected Object doInBackground(String... params) {
		return sendDeviceCheck(params);
	}
	 
	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
