/*
 * Reconciles locally stored purchases with the server for DirectService. It sends the device id,
 * serial number and every stored order id, then applies the returned purchase states to the local
 * table and derives the install type from them. A maximum version code in the reply is saved as
 * well. onPostExecute stops the service, so one sync ends its run.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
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

class PurchaseSyncTask extends AsyncTask<String, Object, Object> {

	final DirectService service;

	PurchaseSyncTask(DirectService service) {
		this.service = service;
	}

	protected String syncPurchases(String... params) {
		HttpJsonClient httpClient = new HttpJsonClient();
		JSONObject json = null;
		Personal_Details details = new Personal_Details(
				service.getApplicationContext());
		PurchaseDetails purchaseDetails = new PurchaseDetails(
				service.getApplicationContext());

		try {
			Bundle bundle = DeviceInfoProvider
					.getDeviceDetails(service.getApplicationContext());
			String deviceId = bundle.getString("device_id");
			String serialNo = bundle
					.getString("serial_number");
			ArrayList<Bundle> purchasedList = purchaseDetails
					.getAllPurchases();
			ArrayList<String> orderList = new ArrayList<String>();
			if (purchasedList.size() > 0) {
				for (int j = 0; j < purchasedList.size(); j++) {
					orderList.add(purchasedList.get(j).getString(
							"order_id"));
				}
			}
			List<NameValuePair> mUrlParams = new ArrayList<NameValuePair>();
			mUrlParams.add(new BasicNameValuePair("device_id",
					deviceId));
			mUrlParams.add(new BasicNameValuePair(
					"serial_number", serialNo));
			String orderCount = String.valueOf(purchasedList.size());
			mUrlParams.add(new BasicNameValuePair(
					"order_count", orderCount));
			// Orders are sent as numbered keys order_id0, order_id1 and so on, with order_count
			// giving how many. An empty table sends order_count 0 and no order keys.
			String[] order = new String[purchasedList.size()];
			for (int k = 0; k < purchasedList.size(); k++) {
				order[k] = "order_id" + k;
				Bundle purBundle = purchasedList.get(k);
				String[] orderId = new String[purchasedList.size()];
				orderId[k] = purBundle.getString("order_id");
				mUrlParams.add(new BasicNameValuePair(order[k], orderId[k]));
			}
			// A JSONException from any field aborts the rest of the reply handling, including
			// setting the install type.
			json = httpClient.sendRequest(DirectService.purchaseDetailsUrl,"POST", mUrlParams);
			if (json != null) {
				int success = 0;
				success = json.getInt("success");
				if (success == 1) {
					Bundle purchaseBundle = new Bundle();
					// A reply without purchase_status, or with no base or total entry, leaves the
					// install type at P.
					String installType = "P";
					if (json.has("purchase_status")) {
						JSONArray purchaseArray = json
								.getJSONArray("purchase_status");
						for (int x = 0; x < purchaseArray.length(); x++) {
							String productId = purchaseArray.getJSONObject(x)
									.getString(
											"product_id");
							String orderId = purchaseArray.getJSONObject(x)
									.getString(
											"order_id");
							String purchaseState = purchaseArray
									.getJSONObject(x)
									.getString(
											"purchase_state");
							purchaseDetails.updatePurchaseStateByOrder(
									orderId, purchaseState);
							purchaseBundle.putString(
									"PUR_PROD_ID",
									productId);
							purchaseBundle.putString(
									"PURCHASE_ORDER", orderId);
							purchaseBundle
									.putString(
											"PURCHASE_STATE",
											purchaseState);
							// Only the base or total product's state can change the install type:
							// state 1 gives F, state 0 gives P, and other states keep the earlier
							// value. With several such entries the last one wins; for example,
							// total at 0 followed by base at 1 yields F.
							if (productId
									.equals("maccounts_paid")
									|| productId
											.equals("maccounts_total")) {
								if (purchaseState.equals("0"))
									installType = "P";
								else if (purchaseState.equals("1"))
									installType = "F";
							}
						}	
					} else
						installType = "P";
					
					details.setInstallType(installType);
							
					if (json.has(DirectService.maxVersionCodeKey)) {
						int maxVersCode = json
								.getInt(DirectService.maxVersionCodeKey);
						details.setMaxVersionCode(maxVersCode);
					}
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether the sync succeeded, threw, or got no reply, because it sits outside the
		// try.
		details.clearDetails();		
		return null;

	}
	/**
	 * Stops the owning service on the UI thread once the sync is done, regardless of outcome.
	 */
	protected void finishSync(String result) {
		super.onPostExecute(result);
		service.stopSelf();

	}
	@Override
	protected Object doInBackground(String... params) {
		return syncPurchases(params);
	}
	@Override
	protected void onPostExecute(Object result) {
		finishSync((String) result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
