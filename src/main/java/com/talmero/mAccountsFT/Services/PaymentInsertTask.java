/*
 * Submits a manual payment (instrument, bank and deposit details) for a product on behalf of a
 * DirectDetails screen and shows the outcome. onPreExecute puts up a non-cancelable spinner
 * dialog. doInBackground posts the payment fields plus device details and records any purchase the
 * server returns. onPostExecute dismisses the dialog and picks one of four results: no connection,
 * deposit date in the future, a confirm dialog, or the success panel. The fields hasInternet,
 * inserted, dateInFuture, message and purchaseState carry the background outcome to the UI step,
 * and directDetails.note carries the server's order id to the confirm dialog.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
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

final class PaymentInsertTask extends AsyncTask<Boolean, Object, Object> {

		String message, purchaseState;
		Personal_Details personalDetails;
		PurchaseDetails purchaseDetails;
		/**
		 * All three start false, so a missing or failed reply reads as not inserted and not
		 * future-dated.
		 */
		boolean hasInternet = false, inserted = false, dateInFuture = false;
		final DirectDetails directDetails;
		
		PaymentInsertTask(DirectDetails directDetails){
			this.message = "";
			this.directDetails = directDetails;
			personalDetails = new Personal_Details(directDetails.context);
			purchaseDetails = new PurchaseDetails(directDetails.context);
		}

		protected String insertPayment(Boolean... args){
			hasInternet = TrialReceiver.isConnectedToNetwork(directDetails.context);
			if (hasInternet) {
				// The first argument tells the server whether this is a resubmission and is sent
				// as the text true or false. execute must be given at least one Boolean, or this
				// index fails.
				Boolean reinsert = args[0];
				HttpJsonClient httpClient = new HttpJsonClient();
				List<NameValuePair> urlparams = new ArrayList<NameValuePair>();
				JSONObject json = null;
				Bundle deviceBundle = DeviceInfoProvider.getDeviceDetails(directDetails.context);

				urlparams.add(new BasicNameValuePair("reinsert", String.valueOf(reinsert)));
				Log.v(DirectDetails.TAG,"lb_reinsert "+reinsert);
				// The payment fields are read from the screen's params Bundle by key; a key absent
				// from it yields a null value in the pair.
				urlparams.add(new BasicNameValuePair("email", directDetails.params
						.getString("email")));
				urlparams.add(new BasicNameValuePair("mobile", directDetails.params
						.getString("mobile")));
				urlparams.add(new BasicNameValuePair("instr_num", directDetails.params
						.getString("instr_num")));
				urlparams.add(new BasicNameValuePair("instr_type",
						directDetails.params.getString("instr_type")));
				urlparams.add(new BasicNameValuePair("instr_date",
						directDetails.params.getString("instr_date")));
				urlparams.add(new BasicNameValuePair("dep_date_srv_format",
						directDetails.params.getString("dep_date_srv_format")));
				urlparams.add(new BasicNameValuePair("amount",
						directDetails.params.getString("amount")));
				urlparams.add(new BasicNameValuePair("bank", directDetails.params
						.getString("bank")));
				urlparams.add(new BasicNameValuePair("branch", directDetails.params
						.getString("branch")));
				urlparams.add(new BasicNameValuePair("acc_num",
						directDetails.params.getString("acc_num")));
				urlparams.add(new BasicNameValuePair("deposit_date", directDetails.params
						.getString("deposit_date")));

				urlparams.add(new BasicNameValuePair("product_id", directDetails.params
						.getString("product_id")));
				urlparams.add(new BasicNameValuePair("prodPrice", directDetails.params
						.getString("prodPrice")));

				urlparams.add(new BasicNameValuePair("device_id", deviceBundle
						.getString("device_id")));
				urlparams.add(new BasicNameValuePair("serial_number", deviceBundle
						.getString("serial_number")));
				urlparams.add(new BasicNameValuePair("dev_payload", deviceBundle
						.getString("dev_payload")));
				urlparams.add(new BasicNameValuePair("email_id", deviceBundle
						.getString("email_id")));
				urlparams.add(new BasicNameValuePair("device_model", deviceBundle
						.getString("device_model")));
				urlparams.add(new BasicNameValuePair("version_id", deviceBundle
						.getString("app_version")));
				urlparams.add(new BasicNameValuePair("os_version", deviceBundle
						.getString("os_version")));
				urlparams.add(new BasicNameValuePair("os_name", deviceBundle
						.getString("os_id")));
				urlparams.add(new BasicNameValuePair("elapsed_days",
						String.valueOf(personalDetails.getElapsedDays())));
				urlparams.add(new BasicNameValuePair("package_name",
						directDetails.getPackageName()));

				// Only parameter names are logged, not their values.
				for (int i = 0; i < urlparams.size(); i++) {
					NameValuePair nameValuePair = urlparams.get(i);
					Log.v(DirectDetails.TAG, "Name: " + nameValuePair.getName());
				}
				json = httpClient.sendRequest("http://www.vendor.example/mAccountsDirect/insert_payment_detailsNew.php", "POST",
						urlparams);
				Log.v(DirectDetails.TAG, " direct insert response :" + json);
				if (json != null) {
					try {
						int success = 0;
						success = json.getInt("success");
						// The reply is checked in layers: success, then dep_date_future, then
						// insert_success. A future deposit date stops there and leaves inserted
						// false; a refused insert keeps the server's purchase_state for the UI
						// step.
						if (success == 1) {
							dateInFuture = json.getBoolean("dep_date_future");
							directDetails.note = json.getString("cancel orderId");
							if (!dateInFuture) {
								message = json.getString("message");
								int insertSuccess = json.getInt("insert_success");								
								if (insertSuccess == 1) {
									inserted = true;
									JSONArray purchaseArray = json
											.getJSONArray("purchase_details");
									// Only the first element of purchase_details is stored
									// locally. It is stamped with the device's own time in
									// pur_time_device, and the install type is switched to P.
									JSONObject jsonPurchase = purchaseArray.getJSONObject(0);
									ContentValues values = new ContentValues();

									values.put("dev_payload",
											jsonPurchase.getString("dev_payload"));
									values.put("order_id",
											jsonPurchase.getString("order_id"));
									values.put("package_name",
											jsonPurchase.getString("package_name"));
									values.put("product_id", jsonPurchase
											.getString("product_id"));
									values.put("purchase_token",
											jsonPurchase.getString("purchase_token"));
									values.put("purchase_time",
											jsonPurchase.getString("purchase_time"));
									values.put("purchase_state",
											jsonPurchase.getString("purchase_state"));
									values.put("pur_time_device",
											DateUtil.getCurrentTimestamp());
									
									Log.v(DirectDetails.TAG, "Purchase CV built: "
											+ values.toString());
									purchaseDetails.savePurchase(values);
									personalDetails.setInstallType("P");									
								} else
									purchaseState = json.getString("purchase_state");
							}
						}
						Log.v(DirectDetails.TAG, "Message: " + message);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}
		
		protected void showResult(String result){
			super.onPostExecute(result);
			directDetails.dateDialog.dismiss();
			// Null becomes an empty string so the equals check below works when no purchase_state
			// came back.
			if(purchaseState==null)purchaseState="";
			Log.v(DirectDetails.TAG, "instr_date_future: "+dateInFuture);
			if(hasInternet){
				if(dateInFuture){ 
					Toast.makeText(directDetails.context, "Deposit date cannot be in future!", Toast.LENGTH_SHORT).show();					
				}else if(!inserted && !purchaseState.equals("0")){
					directDetails.confirmDialog = new ConfirmDialog(directDetails.context,directDetails.note);
					directDetails.confirmDialog.show(directDetails.getFragmentManager(), DirectDetails.TAG);
				}else{
					directDetails.topLayout.setVisibility(View.GONE);
					directDetails.bottomLayout.setVisibility(View.VISIBLE);
					directDetails.titleText.setText(message);
					purchaseDetails.updatePurchaseState(purchaseState);
					personalDetails.setServerChecked("Y");
					personalDetails.updateLastVerification();	
					personalDetails.setInstallType("P");
				}
			}else{
				Toast.makeText(directDetails.context, "No Internet connection!",Toast.LENGTH_SHORT).show();
			}

		}
		@Override
		protected Object doInBackground(Boolean... params) {
			return insertPayment(params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			showResult((String) result);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A fresh dialog replaces any earlier one. showResult dismisses this instance, so it
			// must exist before the background work starts.
			directDetails.dateDialog = null;
			directDetails.dateDialog = new Dialog(directDetails.context,R.style.Theme_Translucent_NoTitleBar);
			directDetails.dateDialog.setContentView(R.layout.glass_spinner_layout);
			directDetails.statusView = (TalmeroTextView)directDetails.dateDialog.findViewById(R.id.glass_spinner_status);
			directDetails.statusView.setVisibility(View.GONE);
			directDetails.dateDialog.setCancelable(false);
			directDetails.dateDialog.setCanceledOnTouchOutside(false);
			directDetails.dateDialog.show();
		}
			
	}
