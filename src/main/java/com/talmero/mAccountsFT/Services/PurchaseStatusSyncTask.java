/*
 * Re-verifies stored purchases with the server. It sends the service's purchase list as one JSON
 * string, plus device identifiers, to PaidService.verifyPurchasesUrl. App, OS, email and
 * elapsed-day values are added only when a Personal_Details row exists. For a success reply it
 * writes each product's verification result and state into PurchaseDetails and recomputes the
 * install type. handleResult then records the verification time and stops the service if a reply
 * arrived.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseStatusSyncTask extends AsyncTask<String, Object, Object> {
   
	int result = 0;
	String deviceId, macAddress, androidId, serialNumber;
    final PaidService service;
	 
	PurchaseStatusSyncTask(PaidService service){
		this.service=service;
	}

	protected String syncPurchaseStatus(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
		Personal_Details personalDetails = new Personal_Details(service.context);
		  
		try {
			
			// Serialized with toString into the purchase_details field. For example, an empty list
			// is sent as "[]".
			JSONArray pTokenArray = service.purchasesToJson();
			    
			List mainParams = new ArrayList();
		
			mainParams.add(new BasicNameValuePair("purchase_details", pTokenArray.toString()));
		
			Bundle deviceDetails = DeviceInfoProvider.getDeviceDetails(service.context);
            deviceId = deviceDetails.getString("device_id");
            macAddress = deviceDetails.getString("mac_address");
            androidId = deviceDetails.getString("android_id");
            serialNumber = deviceDetails.getString("serial_number");
              
             // Without a saved row, only the purchases and the device identifiers are sent.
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
	
			for (int i = 0; i < mainParams.size(); i++) {
				   NameValuePair nvp = (NameValuePair) mainParams.get(i);
	        }
			
			JSONObject json = null;
			json = httpClient.sendRequest(PaidService.verifyPurchasesUrl, "POST", mainParams);
			
			if (json != null){
				// Marks that the server answered. handleResult uses it to decide whether to stop
				// the service.
				service.started = true;
				int success = json.getInt(PaidService.successKey);
				
				if(success == 1){
					 String message = json.getString(PaidService.messageKey);
					 JSONArray productArray = json.getJSONArray(PaidService.verResultsKey);
					 PurchaseDetails purchaseDetails = new PurchaseDetails(service.context);
					 // Starts as free on each sync, so the install becomes paid only if this reply
					 // lists a qualifying product.
					 String installType = "F";
					 
					 for(int i=0; i<productArray.length(); i++){
						 JSONObject object = productArray.getJSONObject(i);
						 String productId = object.getString("productId");
						 String product=object.getString(PaidService.verResultKey);
                         String purchaseState=object.getString("purchase_state");
					     purchaseDetails.updateServerVerification(purchaseState, productId, product);
					     
					     // A product counts toward a paid install only when its purchase_state is
					     // "0" and its id is maccounts_paid or maccounts_total. For example,
					     // maccounts_paid with state "1" keeps "F".
					     if(purchaseState.equals("0"))
					     {
					    	 if(productId.equals("maccounts_paid") || productId.equals("maccounts_total"))
					    	 {
					    		 installType = "P";
					    	 }
					     }
					     
					     // ver_result_gp is optional per product, and has() avoids a JSONException
					     // when it is absent.
					     if(object.has("ver_result_gp")){
					    	purchaseDetails.updateGpStatus(productId, object.getString("ver_result_gp"));	 
					     }
					     
					     if(json.has(PaidService.maxVersionCodeKey)){
					    	 personalDetails.setMaxVersionCode(json.getInt(PaidService.maxVersionCodeKey));
					     }
					 }
					     
					 // Reached only if every element parsed. A JSONException partway leaves
					 // install_type as it was, even though earlier products are already updated.
					 personalDetails.setInstallType(installType);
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
		    // Uses a fresh instance, since the one in syncPurchaseStatus is local. The
		    // verification time is updated even when the server did not answer.
		    Personal_Details personalDetails = new Personal_Details(service.context);
		    personalDetails.updateLastVerification();
		    personalDetails.clearDetails();
		    
		  if(service.started){
		  	service.stopSelf();
		  }
	  }

	@Override
	protected Object doInBackground(String... params) {
		return syncPurchaseStatus(params);
	}
	
	 @Override
	 protected void onPostExecute(Object result) {
		 handleResult((String) result);
	  }
	}
