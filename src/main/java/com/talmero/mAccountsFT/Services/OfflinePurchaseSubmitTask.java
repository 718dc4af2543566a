/*
 * Background task that sends a manual purchase request with device details, the three vendor
 * fields typed on the activity, and the mobile number and email from its intent. When the server
 * reports success, it stores the returned purchase locally. A non-cancelable progress dialog is
 * shown meanwhile. The worker thread sets success, message and orderId, and the finish step on the
 * UI thread dismisses the dialog, shows message in a toast and opens the confirmation only on
 * success.
 */
package com.talmero.mAccountsFT.Services;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OfflinePurchaseSubmitTask extends AsyncTask<String, Object, Object> {

    final OfflinePurchase activity;
    ProgressDialog progressDialog;
    boolean success = false;
    /**
     * message stays empty when the response is null or its success flag is not 1, so the toast
     * then shows empty text.
     */
    String message = "", orderId = "";

    OfflinePurchaseSubmitTask(OfflinePurchase activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(String... params) {
        return submitOfflinePurchase(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onSubmitFinished((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setTitle("Processing request");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected String submitOfflinePurchase(String... args) {
        String url = "https://www.appvendor.example/mAccountsOffline/offline_insert_details.php";
        HttpJsonClient jParser = new HttpJsonClient();
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("package_name", this.activity.getPackageName()));
        params.add(new BasicNameValuePair("product_id", "maccounts_paid"));
        params.add(new BasicNameValuePair("device_id", DeviceInfoProvider.getDeviceId(this.activity.context)));
        params.add(new BasicNameValuePair("serial_number", DeviceInfoProvider.getSerialNumber()));
        params.add(new BasicNameValuePair("dev_payload", BuymAccounts.buildDeveloperPayload(this.activity.context)));
        // Fields and request keys are paired as written: the key field goes to tm_token, the code
        // field to the user name, and the name field to the password.
        params.add(new BasicNameValuePair("tm_token", this.activity.vendorKeyField.getText().toString()));
        params.add(new BasicNameValuePair("vndr_userName", this.activity.vendorCodeField.getText().toString()));
        params.add(new BasicNameValuePair("vndr_pwd", this.activity.vendorNameField.getText().toString()));
        params.add(new BasicNameValuePair("mobile_num", this.activity.getIntent().getStringExtra("mobile")));
        params.add(new BasicNameValuePair("email_id", this.activity.getIntent().getStringExtra("email")));
        // Build.VERSION.RELEASE is the user-visible Android release string, sent as version_id,
        // while os_version is a fixed platform name.
        params.add(new BasicNameValuePair("device_model", android.os.Build.MODEL));
        params.add(new BasicNameValuePair("version_id", android.os.Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("os_version", "Android"));

        JSONObject json = jParser.sendRequest(url, "POST", params);

        try {
            if (json != null) {
                if (json.getInt("success") == 1) {
                    // There are two levels of result. success reports that the request was
                    // handled, and purchase_success, when present, says whether the purchase
                    // itself went through. Without purchase_success, the general message is shown
                    // instead of purchase_msg.
                    if (json.has("purchase_success")) {
                        if (json.getInt("purchase_success") == 1) {
                            success = true;
                            ContentValues cv = new ContentValues();
                            JSONArray purchaseDetails = json.getJSONArray("purchase_details");
                            // Only the first entry of purchase_details is stored, and its order_id
                            // becomes orderId for the confirmation.
                            JSONObject details = purchaseDetails.getJSONObject(0);
                            cv.put("dev_payload", details.getString("dev_payload"));
                            cv.put("order_id", details.getString("order_id"));
                            cv.put("package_name", details.getString("package_name"));
                            cv.put("product_id", details.getString("product_id"));
                            cv.put("purchase_state", details.getString("purchase_state"));
                            cv.put("purchase_time", details.getString("purchase_time"));
                            // Stamped with the device's current time, while purchase_time keeps
                            // the server's value. verification_result is set to Y at once because
                            // this branch runs only on purchase_success 1.
                            cv.put("pur_time_device", DateUtil.getCurrentTimestamp());
                            cv.put("purchase_token", details.getString("purchase_token"));
                            cv.put("verification_result", "Y");

                            orderId = details.getString("order_id");
                            PurchaseDetails pd = new PurchaseDetails(this.activity.context);
                            pd.savePurchase(cv);
                        }
                        message = json.getString("purchase_msg");
                    } else {
                        message = json.getString("message");
                    }
                }
                // Logged for every non-null response. A response without message throws here after
                // the fields above are set, and the catch only prints it.
                Log.v(OfflinePurchase.logTag, "Message: " + json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onSubmitFinished(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();

        // The toast is shown in every case, but the confirmation only when a purchase was stored.
        if (success) {
            activity.showConfirmation(activity.orderChecked, orderId);
        }
    }
}
