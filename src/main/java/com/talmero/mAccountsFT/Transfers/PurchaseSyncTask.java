/*
 * Fetches the purchases that were transferred to this device from the server, stores each one
 * locally and switches the install type. onPreExecute shows a non-cancellable wait dialog.
 * sendRequest posts the device details together with the values typed into the target screen and
 * saves the rows that come back. onRequestDone dismisses the dialog and updates the screen.
 * message, connected and transferSuccess carry the outcome from the worker thread to the UI
 * thread.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.DeviceInfoProvider;
import com.talmero.mAccountsFT.Services.FileUtils;
import com.talmero.mAccountsFT.Services.TrialReceiver;
import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task that fetches the transferred purchases from the server and stores them.
 */
final class PurchaseSyncTask extends AsyncTask<String, Void, String> {
    Dialog dialog;
    TalmeroTextView statusText;
    final TransferTarget target;
    /**
     * Created once per task in the constructor, which therefore needs target.context to be set
     * already.
     */
    Personal_Details personalDetails;

    String message = "";
    int transferSuccess = 0;
    boolean connected = false;

    PurchaseSyncTask(TransferTarget transferSource) {
        this.target = transferSource;
        this.personalDetails = new Personal_Details(this.target.context);
    }

    /**
     * Posts the order id and request number with the device details and saves the returned purchases.
     */
    protected String sendRequest(String... params) {
        HttpJsonClient httpJsonClient = new HttpJsonClient();

        Bundle authBundle = DeviceInfoProvider.getDeviceDetails(this.target.context);
        // Here dev_payload comes from the device details, not from a stored purchase.
        String devPayload = authBundle.getString("dev_payload");

        ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        String deviceId = authBundle.getString("device_id");
        String serialNumber = authBundle.getString("serial_number");
        postParameters.add(new BasicNameValuePair("device_id", deviceId));
        postParameters.add(new BasicNameValuePair("serial_number", serialNumber));
        postParameters.add(new BasicNameValuePair("dev_payload", devPayload));
        // order_id is read from accountField and req_num from amountField, so those inputs must be
        // filled before the task runs.
        postParameters.add(new BasicNameValuePair("order_id", this.target.accountField.getText().toString()));
        postParameters.add(new BasicNameValuePair("req_num", this.target.amountField.getText().toString()));
        postParameters.add(new BasicNameValuePair("mAccounts_type", FileUtils.readMAccountsType(this.target.context)));

        // Without a connection nothing is posted, nothing is saved and message stays empty.
        this.connected = TrialReceiver.isConnectedToNetwork(this.target.context);
        if(this.connected) {
            JSONObject jObject = httpJsonClient.sendRequest(TransferTarget.url, "POST", postParameters);

            if (null != jObject) {
                try {
                    this.message = jObject.getString("message");
                    if (jObject.getInt("success") == 1) {
                        this.transferSuccess = jObject.getInt("transfer_success");
                        // Rows are stored only when success and transfer_success are both 1; an
                        // empty purchase_details array stores nothing and leaves the install type
                        // unchanged.
                        if (this.transferSuccess == 1) {
                            PurchaseDetails purchaseDetails = new PurchaseDetails(this.target.context);
                            // One ContentValues is reused for every row; each pass overwrites all
                            // ten keys, so no value carries over from the previous purchase.
                            ContentValues insertValues = new ContentValues();
                            JSONArray purchaseArray = jObject.getJSONArray("purchase_details");
                            for (int i = 0; i < purchaseArray.length(); i++) {
                                JSONObject jData = purchaseArray.getJSONObject(i);
                                // The server's transfer_dp is stored as dev_payload, and the
                                // server's dev_payload is stored as purchase_dp.
                                insertValues.put("dev_payload", jData.getString("transfer_dp"));
                                insertValues.put("purchase_dp", jData.getString("dev_payload"));
                                insertValues.put("order_id", jData.getString("order_id"));
                                insertValues.put("package_name", jData.getString("package_name"));
                                insertValues.put("product_id", jData.getString("product_id"));
                                insertValues.put("purchase_token", jData.getString("purchase_token"));
                                insertValues.put("purchase_time", jData.getString("purchase_time"));
                                insertValues.put("purchase_state", jData.getString("purchase_state"));
                                insertValues.put("gp_status", jData.getString("gp_status"));
                                // purchase_time is stored a second time under pur_time_device.
                                insertValues.put("pur_time_device", jData.getString("purchase_time"));
                                // Set on every stored row, always to the same value.
                                personalDetails.setInstallType("P");
                                purchaseDetails.savePurchase(insertValues);
                            }
                        }
                    } else {
                        Toast.makeText(this.target.context, jObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                    Log.v(TransferTarget.TAG, "Message: " + jObject.getString("message"));
                } catch (Exception exception) {
                    // A missing key stops the loop at that row; rows saved before it stay saved.
                    exception.printStackTrace();
                }
            }
        }

        // Always returns null; the outcome travels through the fields instead.
        return null;
    }

    protected void onRequestDone(String result) {
        super.onPostExecute(result);

        this.dialog.dismiss();

        // Unlike OrderRequestTask, the amount layout stays visible; only the header, order number
        // and date layouts are hidden.
        if(this.connected) {
            this.target.label.setText(this.message);
            this.target.layoutHeader.setVisibility(View.GONE);
            this.target.layoutOrderNo.setVisibility(View.GONE);
            this.target.layoutDate.setVisibility(View.GONE);
        }
        else
        {
            Toast.makeText(this.target.context,"No Internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onRequestDone(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Same non-cancellable wait dialog as OrderRequestTask, dismissed in onRequestDone.
        this.dialog = new Dialog(this.target.context, R.style.customeDialog);
        this.dialog.setContentView(R.layout.custom_text_view);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        statusText = (TalmeroTextView) this.dialog.findViewById(R.id.view_text);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("Processing request. Please wait...  ");
        this.dialog.show();
    }
}
