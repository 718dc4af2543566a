/*
 * Verifies the first stored purchase with the server for OfflineService. It posts that purchase's
 * order, token, package, product and state, with device id, serial number and account type, to
 * OfflineService.verifyPurchasesUrl. A success reply marks the purchase verified and the install
 * paid, or unverified and free, then records the version code and the check time. handleResult
 * always stops the service and shows a toast when isUpdateRequired reports a newer version.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifyTask2 extends AsyncTask<String, Object, Object> {
	final OfflineService service;
	/**
	 * Stays -1 until a success reply supplies version_code. handleResult passes it to
	 * isUpdateRequired even when it is still -1.
	 */
	int versionCode = -1;
 
	PurchaseVerifyTask2(OfflineService service){
		this.service= service;
	}
   
	protected String verifyPurchase(String...strings) {

		HttpJsonClient httpClient = new HttpJsonClient();
		PurchaseDetails purchaseDetails = new PurchaseDetails(service.context);
		Personal_Details personalDetails = new Personal_Details(service.context);
	
		List mainParams = new ArrayList();
		// Only element 0 is checked, so the purchase list must hold at least one entry when the
		// task runs.
		Bundle purchase = (Bundle) purchaseDetails.getAllPurchases().get(0);

		mainParams.add(new BasicNameValuePair("device_id", DeviceInfoProvider.getDeviceId(service.context)));
		mainParams.add(new BasicNameValuePair("serial_number", DeviceInfoProvider.getSerialNumber()));	
		mainParams.add(new BasicNameValuePair("order_id", purchase.getString("order_id")));
		mainParams.add(new BasicNameValuePair("purchase_token", purchase.getString("purchase_token")));
		mainParams.add(new BasicNameValuePair("package_name", purchase.getString("package_name")));
		mainParams.add(new BasicNameValuePair("product_id", purchase.getString("product_id")));	
		mainParams.add(new BasicNameValuePair("purchase_state", purchase.getString("purchase_state")));	
		mainParams.add(new BasicNameValuePair("mAccounts_type", FileUtils.readMAccountsType(service.context)));
		
		JSONObject json = null;

		// Sent unconditionally. A null reply leaves the database untouched.
		json = httpClient.sendRequest(OfflineService.verifyPurchasesUrl, "POST", mainParams);
		
		try {
			if (json != null){
				int success = json.getInt("success");
			   			
				if(success == 1){
					String productId = purchase.getString("product_id");
                    int result = json.getInt("ver_result");
					// ver_result 1 stores state "0" with flag "Y" and a paid install. Any other
					// value stores "1", "N" and a free install.
					if(result == 1){
						purchaseDetails.updateServerVerification("0", productId, "Y");
						personalDetails.setInstallType("P");
					}else{
						purchaseDetails.updateServerVerification("1", productId, "N");
						personalDetails.setInstallType("F");
					}
					// A missing version_code throws and skips setServerChecked and
					// updateLastVerification, though the purchase and install type are already
					// written.
					versionCode = json.getInt("version_code");
					service.isUpdateRequired(versionCode);
					personalDetails.setServerChecked("Y");
					personalDetails.updateLastVerification();
				}
			}
		} catch (JSONException e) {
				e.printStackTrace();
			}

		return null;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		// Stops the service unconditionally, unlike the PaidService tasks that check started
		// first.
		service.stopSelf();

		if(service.isUpdateRequired(versionCode)){
			Toast.makeText(service.context, "A newer version is available", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return verifyPurchase(params);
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
