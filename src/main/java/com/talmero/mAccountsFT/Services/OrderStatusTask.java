/*
 * Posts an order id and the stored email id to TrialService.resetPasswordUrl in the background. On
 * success it saves the returned license key in Personal_Details. Any non-null reply sets
 * service.started, and handleResult uses that flag to stop the PaidService. With no reply, the
 * service keeps running.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusTask extends AsyncTask<String, Object, Object> {
    int result = 0;
    String message, orderId, storedToken, licenseKey;
    final PaidService service;

    OrderStatusTask(PaidService service){
	this.service=service;
	}
	 
	protected String checkOrderStatus(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
	
		Personal_Details personalDetails = new Personal_Details(service.context);
		
		// storedToken stays null without a saved row, and the request below is then skipped.
		if(personalDetails.getRowCount() > 0){	
			storedToken = personalDetails.getEmailId();
		}
        
        List mainParams = new ArrayList();
        mainParams.add(new BasicNameValuePair("orderId", orderId));
        mainParams.add(new BasicNameValuePair(TrialService.emailIdKey, storedToken));
    
		JSONObject json = null;
	
		if (storedToken != null) {		
			json = httpClient.sendRequest(TrialService.resetPasswordUrl, "POST", mainParams);
		}
		
		if (json != null) {
					// Set before parsing, so even a reply without the expected keys lets
					// handleResult stop the service.
					service.started = true;
					try {
						result = json.getInt(TrialService.successKey);
								
						// Only result 1 stores the key and clears the reset flag with "N". Any
						// other value just keeps the message.
						if (result == 1){
							licenseKey = json.getString(TrialService.passwordKey);
							message = json.getString(TrialService.messageKey);
							personalDetails.setServerChecked("Y");
							personalDetails.setResetPassword("N",licenseKey);
						}else{
							message = json.getString(TrialService.messageKey);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
		
		// Runs on every path, whether or not a request was sent or parsed.
		personalDetails.clearDetails();
	
		return null;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);

		// started is written on the background thread in checkOrderStatus and read here after it
		// finishes.
		if(service.started){
			service.stopSelf();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return checkOrderStatus(params);
	}
	 
	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
