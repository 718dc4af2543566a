/*
 * Background task that asks the server for the purchases tied to this device and stores each one
 * returned in the local purchase table. It then shows either the activity's confirmation for the
 * last order or a short error toast. A non-cancelable progress dialog is shown before the request.
 * The worker thread fills purchasesFound, lastOrderId and message, and the finish step on the UI
 * thread reads them.
 */
package com.talmero.mAccountsFT.Services;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.widget.Toast;

import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OfflinePurchaseFetchTask extends AsyncTask<String, Object, Object> {

    final OfflinePurchase activity;
    ProgressDialog progressDialog;
    /**
     * Set on the worker thread and read in onFetchFinished. lastOrderId ends up as the order id of
     * the last array entry.
     */
    String message = "", lastOrderId = "";
    boolean purchasesFound = false;

    OfflinePurchaseFetchTask(OfflinePurchase activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchPurchasedProducts(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // doInBackground always returns null, so result is null here, and the outcome is carried
        // by the fields instead.
        onFetchFinished((String) o);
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

    protected String fetchPurchasedProducts(String... args) {
        String url = "https://www.appvendor.example/mAccountsOffline/get_purchased_products.php";
        HttpJsonClient jParser = new HttpJsonClient();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device_id", DeviceInfoProvider.getDeviceId(this.activity.context)));
        params.add(new BasicNameValuePair("serial_number", DeviceInfoProvider.getSerialNumber()));

        JSONObject json = jParser.sendRequest(url, "POST", params);

        try {
            if (json != null) {
                if (json.getInt("success") == 1) {
                    PurchaseDetails pd = new PurchaseDetails(this.activity.context);
                    JSONArray purchasedProducts = json.getJSONArray("purchased_products");
                    for (int i = 0; i < purchasedProducts.length(); i++) {
                        // Set inside the loop, so an empty array with success 1 still counts as no
                        // purchase and ends in the error toast.
                        purchasesFound = true;
                        ContentValues cv = new ContentValues();
                        JSONObject details = purchasedProducts.getJSONObject(i);
                        cv.put("dev_payload", details.getString("dev_payload"));
                        cv.put("order_id", details.getString("order_id"));
                        cv.put("package_name", details.getString("package_name"));
                        cv.put("product_id", details.getString("product_id"));
                        cv.put("purchase_state", details.getString("purchase_state"));
                        cv.put("purchase_time", details.getString("purchase_time"));
                        // Unlike in the submit task, the device-side time here carries an RI
                        // suffix.
                        cv.put("pur_time_device", DateUtil.getCurrentTimestamp() + " RI");
                        cv.put("purchase_token", details.getString("purchase_token"));
                        cv.put("verification_result", "Y");
                        pd.savePurchase(cv);
                        lastOrderId = details.getString("order_id");
                    }
                }
                // Read for any non-null response, whether it succeeded or not. A response without
                // message throws a JSONException, which is only printed, and the fields set
                // earlier keep their values.
                message = json.getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onFetchFinished(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        if (purchasesFound) {
            // orderChecked is passed on from the activity unchanged, together with the order id
            // stored last.
            activity.showConfirmation(activity.orderChecked, lastOrderId);
        } else {
            Toast.makeText(activity.context, "Invalid Order Id", Toast.LENGTH_SHORT).show();
        }
    }
}
