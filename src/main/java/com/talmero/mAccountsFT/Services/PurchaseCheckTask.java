/*
 * Asks the server in the background for a purchase record tied to this device and the stored
 * email, and saves it locally. The request goes out only when a personal-details row supplies that
 * email. A reply with success 1 marks the server as checked and stores the returned value through
 * setResetPassword. Results stay in fields and in personalDetails, because onPostExecute adds
 * nothing.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Bundle;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

class PurchaseCheckTask extends  AsyncTask<String, String, String> {
    final TrialService service;
    int resultCode = 0;
    String message;
    String purchaseRecord;
    String storedKey;
    PurchaseCheckTask(TrialService service)
    {
        this.service = service;
    }

    @Override
    protected String doInBackground(String... params) {
        service.txnTable   = new HttpJsonClient();
        Bundle bundle = service.buildDeviceBundle();

		if(service.personalDetails.getRowCount() > 0)
			storedKey = service.personalDetails.getEmailId();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair(TrialService.deviceIdKey,bundle.getString(TrialService.deviceIdKey)));
		requestParams.add(new BasicNameValuePair(TrialService.macAddressKey,service.macAddress));
		requestParams.add(new BasicNameValuePair(TrialService.androidIdKey,service.androidId));
		requestParams.add(new BasicNameValuePair(TrialService.serialNumberKey,service.serialNumber));
		requestParams.add(new BasicNameValuePair(TrialService.emailIdKey,storedKey));
        // service.json is a shared field, so with no stored email the parse below reads whatever
        // value it already held, or skips when that is null.
        if(storedKey != null)
		    service.json = service.txnTable.sendRequest(TrialService.resetPasswordUrl,"POST", requestParams);
		if(service.json != null){
			try {
				resultCode = service.json.getInt(TrialService.successKey);
				if(resultCode==1){
					purchaseRecord = service.json.getString(TrialService.passwordKey);
					message = service.json.getString(TrialService.messageKey);
					service.personalDetails.setServerChecked("Y");
					service.personalDetails.setResetPassword("N",purchaseRecord);
				}
				else {
					message  = service.json.getString(TrialService.messageKey);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
        return null;
    }
    @Override

    protected void onPostExecute(String result) {

        super.onPostExecute(result);

    }
}
