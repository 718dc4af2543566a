/*
 * Restores purchases from the server. It posts the local purchase list and device identifiers to
 * PaidService.forceVerifyUrl, and app and OS details only when a Personal_Details row exists. It
 * then saves every product the server returns into PurchaseDetails. After the task, handleResult
 * records the verification time and stops the service if a reply came. It also broadcasts the
 * close.progress.dialog intent on every run, whatever the outcome.
 */
package com.talmero.mAccountsFT.Services;

import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseSyncTask2 extends AsyncTask<String, Object, Object> {
    
	int result = 0;
	String deviceId, macAddress, androidId, serialNumber;
    final PaidService service;
	 
	PurchaseSyncTask2(PaidService service){
		this.service = service;
	}

	protected String syncPurchases(String... strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
		Personal_Details personalDetails = new Personal_Details(service.context);
		  
		try {
			
			JSONArray pTokenArray = service.purchasesToJson();
			    
			List mainParams = new ArrayList();
		
			// The whole local list goes as one JSON string, for example "[]" when nothing is
			// stored.
			mainParams.add(new BasicNameValuePair("purchase_details", pTokenArray.toString()));
	
			Bundle deviceDetails = DeviceInfoProvider.getDeviceDetails(service.context);
            deviceId = deviceDetails.getString("device_id");
            macAddress = deviceDetails.getString("mac_address");
            androidId = deviceDetails.getString("android_id");
            serialNumber = deviceDetails.getString("serial_number");
                
            // Without a saved row, only the purchase list and the device identifiers are sent.
            if(personalDetails.getRowCount() > 0){
    			Bundle personalDetailsNew = personalDetails.getAllDetails();
    			mainParams.add(new BasicNameValuePair("version_id", personalDetailsNew.getString("app_version")));
    			mainParams.add(new BasicNameValuePair("os_version", Build.VERSION.RELEASE));
    			mainParams.add(new BasicNameValuePair("device_model", Build.MODEL));	
    			mainParams.add(new BasicNameValuePair("email_id", personalDetailsNew.getString("email_id")));	
    			mainParams.add(new BasicNameValuePair("elapsed_days", String.valueOf(personalDetailsNew.getInt("elapsed_days"))));
               }

                mainParams.add(new BasicNameValuePair("device_id", deviceId));
                mainParams.add(new BasicNameValuePair("mac_address", macAddress));
                mainParams.add(new BasicNameValuePair("android_id", androidId));
                mainParams.add(new BasicNameValuePair("serial_number", serialNumber));
				
			JSONObject json = null;
			json = httpClient.sendRequest(PaidService.forceVerifyUrl, "POST", mainParams);
			
			if (json != null){
				// Marks that the server answered, before any key is read. handleResult uses it to
				// decide on stopSelf.
				service.started = true;
				int success = json.getInt(PaidService.successKey);
				
				if(success == 1){
					 String message = json.getString(PaidService.messageKey);
					 // getJSONArray throws when the returned-products key is missing, which skips
					 // every save.
					 JSONArray productArray = json.getJSONArray(PaidService.returnedProductKey);	   			
					 PurchaseDetails purchaseDetails = new PurchaseDetails(service.context);
					 
					 // Each element becomes one savePurchase call with eight string columns. A
					 // missing key in any element ends the loop there, and earlier elements stay
					 // saved.
					 for(int i=0; i<productArray.length(); i++){
						 JSONObject object = productArray.getJSONObject(i);
						 ContentValues values = new ContentValues();
						 
						 values.put("order_id", object.getString("order_id"));
						 values.put("product_id", object.getString("product_id"));
						 values.put("purchase_token", object.getString("purchase_token"));
						 values.put("purchase_time", object.getString("purchase_time"));
						 values.put("purchase_state", object.getString("purchase_state"));
						 values.put("package_name", object.getString("package_name"));
						 values.put("dev_payload", object.getString("dev_payload"));
						 // gp_status is read from the top-level reply, so every row saved in this
						 // loop gets the same value.
						 values.put("gp_status", json.getString("ver_result_gp"));
						 
						 purchaseDetails.savePurchase(values);
					 }
				}else{
					String message = json.getString(PaidService.messageKey);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Runs after success, failure or a parse error alike.
		personalDetails.clearDetails();
		return null;
	}

	protected void handleResult(String result) {
	    super.onPostExecute(result);
		Personal_Details personalDetails = new Personal_Details(service.context);
		// The verification time is updated even when the server did not answer.
		personalDetails.updateLastVerification();
		personalDetails.clearDetails();
		
		if(service.started){
		  service.stopSelf();
		}
		
		// Sent after every run, success or not, after the service has possibly been stopped.
		Intent closeIntent = new Intent("com.talmero.close.progress.dialog");
		service.sendBroadcast(closeIntent);
	  }

	@Override
	protected Object doInBackground(String... params) {
		return syncPurchases(params);
	}
	 
	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
		
	@Override
	protected void onPreExecute() {
		 super.onPreExecute();
	}
}
