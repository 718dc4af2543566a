/*
 * Background task that sends the purchase list built by the service to the verify endpoint, along
 * with the device id, serial number and the bundled type setting. For each verdict it updates the
 * stored purchase's state and verification flag and the install type. It then marks the server
 * check as done, records the verification time and, if present, the highest version code. Finally
 * it stops the service, whether or not the request worked.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;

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

final class PurchaseVerifyTask extends AsyncTask<String, Object, Object> {

    final DirectService service;

    PurchaseVerifyTask(DirectService service) {
        this.service = service;
    }

    @Override
    protected Object doInBackground(String... objects) {
        return verifyPurchases(objects);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((String) o);
    }

    protected String verifyPurchases(String... args) {

        HttpJsonClient jParser = new HttpJsonClient();

        PurchaseDetails pd = new PurchaseDetails(service.context);
        Personal_Details personalDetails = new Personal_Details(service.context);

        JSONObject json = null;
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONArray purchaseDetails = service.buildPurchaseJson();
            params.add(new BasicNameValuePair("purchase_details", purchaseDetails.toString()));
            params.add(new BasicNameValuePair("device_id", DeviceInfoProvider.getDeviceId(service.context)));
            params.add(new BasicNameValuePair("serial_number", DeviceInfoProvider.getSerialNumber()));
            params.add(new BasicNameValuePair("mAccounts_type", FileUtils.readMAccountsType(service.context)));
            // Sent to the URL held in a static field of the service. The call runs on the worker
            // thread, because Android does not allow network calls on the main thread.
            json = jParser.sendRequest(DirectService.verifyProductsUrl, "POST", params);
            if (json != null) {
                if (json.getInt("success") == 1) {
                    // The key contains a space, so the response must use exactly that spelling;
                    // without it, nothing local is updated.
                    if (json.has("verify result")) {
                        String orderId = "";
                        String purchaseState = "";
                        JSONArray purchases = json.getJSONArray("verify result");
                        for (int i = 0; i < purchases.length(); i++) {
                            orderId = purchases.getJSONObject(i).getString("order_id");
                            purchaseState = purchases.getJSONObject(i).getString("purchase_state");
                            // Each entry starts with install type F and verification N. A
                            // ver_result of 1 turns verification to Y, and a purchase_state of "0"
                            // turns the install type to P.
                            String installType = "F";
                            String verificationResult = "N";
                            if (purchases.getJSONObject(i).getInt("ver_result") == 1) {
                                verificationResult = "Y";
                            }
                            if (purchaseState.equals("0")) {
                                installType = "P";
                            }
                            pd.updateVerificationByOrder(purchaseState, orderId, verificationResult);
                            // Called once per entry, so with several purchases the install type
                            // left stored is the one from the last entry.
                            personalDetails.setInstallType(installType);
                        }
                        // Reached only when the verify list is present, even if it is empty.
                        personalDetails.setServerChecked("Y");
                        personalDetails.updateLastVerification();

                        if (json.has(DirectService.maxVersionCodeKey)) {
                            personalDetails.setMaxVersionCode(json.getInt(DirectService.maxVersionCodeKey));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void handleResult(String result) {
        super.onPostExecute(result);
        // Runs after every outcome, including a null response or a JSON error, so the service ends
        // once this single check is done.
        service.stopSelf();
    }
}
