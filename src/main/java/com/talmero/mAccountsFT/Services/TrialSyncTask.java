/*
 * Registers or refreshes this install with the server in the background and folds the reply into
 * local trial state. doInBackground builds a device bundle and posts it to insertDetailsUrl with
 * the hardware ids, account email, developer payload and version code. On success it saves any
 * purchased products, the server dates and the larger of the stored and server maximum days. When
 * the reply's newUserKey flag is false, it also raises the elapsed-day count to the server's value
 * and, once the limit is reached, stops the service and its alarm. Results land on the shared
 * TrialService fields and personalDetails; onPostExecute adds nothing.
 */
package com.talmero.mAccountsFT.Services;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.assets.AppVersion;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;
import com.talmero.mAccountsFT.Tables.HttpJsonClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

class TrialSyncTask extends  AsyncTask<String, String, String> {
    final  TrialService service;
    String message;
    String deviceKey;
    String devPayload;
    int storedVersionCode;
    int resultCode = 0;
    boolean purchased  = false;
    TrialSyncTask(TrialService service)
    {
        this.service = service;
        // Built once per task and sent as dev_payload.
        devPayload = BuymAccounts.buildDeveloperPayload(service.getApplicationContext());

    }
    @Override
    protected String doInBackground(String... params) {
        service.txnTable   = new HttpJsonClient();
        service.trialBundle = service.buildDeviceBundle();
        // storedVersionCode holds personalDetails.getMaxDays(), the locally saved day limit
        // compared below.
        storedVersionCode  = service.personalDetails.getMaxDays();
        deviceKey  = Personal_DetailsTrial.findAccountEmail(TrialService.context);
        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair(TrialService.deviceIdKey,service.trialBundle.getString(TrialService.deviceIdKey)));
        requestParams.add(new BasicNameValuePair(TrialService.installTypeKey,service.trialBundle.getString(TrialService.installTypeKey)));
        requestParams.add(new BasicNameValuePair(TrialService.mobileNoKey,service.trialBundle.getString(TrialService.mobileNoKey)));
        requestParams.add(new BasicNameValuePair(TrialService.versionIdKey,service.trialBundle.getString(TrialService.versionIdKey)));
        requestParams.add(new BasicNameValuePair(TrialService.osIdKey,service.trialBundle.getString(TrialService.osIdKey)));
        requestParams.add(new BasicNameValuePair(TrialService.osVersionKey,service.trialBundle.getString(TrialService.osVersionKey)));
        requestParams.add(new BasicNameValuePair(TrialService.deviceModelKey,service.trialBundle.getString(TrialService.deviceModelKey)));
        requestParams.add(new BasicNameValuePair(TrialService.elapsedDaysKey,""+service.trialBundle.getInt(TrialService.elapsedDaysKey)));
        requestParams.add(new BasicNameValuePair(TrialService.maxDaysKey,""+service.trialBundle.getInt(TrialService.maxDaysKey)));
        requestParams.add(new BasicNameValuePair(TrialService.macAddressKey,service.macAddress));
        requestParams.add(new BasicNameValuePair(TrialService.androidIdKey,service.androidId));
        requestParams.add(new BasicNameValuePair(TrialService.serialNumberKey,service.serialNumber));
        requestParams.add(new BasicNameValuePair(TrialService.emailIdKey,deviceKey));
        requestParams.add(new BasicNameValuePair("dev_payload",devPayload));
        try {
            // If the package lookup fails, version_code is left out and the rest of the request is
            // still sent.
            requestParams.add(new BasicNameValuePair("version_code",String.valueOf(AppVersion.getVersionCode(TrialService.context))));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The reply replaces service.json; a null reply skips all parsing and only logs.
        service.json = service.txnTable.sendRequest(TrialService.insertDetailsUrl,"POST", requestParams);
        if(service.json != null){
            try {
                resultCode = service.json.getInt(TrialService.successKey);
                if(resultCode==1){
                    JSONArray purchaseRecords = service.json.optJSONArray(PaidService.purchasedProductsKey);
                    // The value is discarded, but getString throws when the key is missing. That
                    // skips the rest of this block and the max version check below.
                    service.json.getString("getPurchaseRecord");
                    if(purchaseRecords != null && purchaseRecords.length()>0)
                    {
                        // Only a non-empty product array updates the install type, to the value
                        // savePurchases returns.
                        String sku = service.savePurchases(purchaseRecords);
                        service.personalDetails.setInstallType(sku);
                    }
                    purchased = service.json.getBoolean(TrialService.newUserKey);
                    message = service.json.getString(TrialService.messageKey);
                    service.serverInstallDate = service.json.getString(TrialService.serverInstDateKey);
                    service.serverDate        = service.json.getString(TrialService.serverDateKey);
                    service.maxDays        = service.json.getInt(TrialService.maxDaysKey);
                    // Keeps the larger limit. A stored 30 and a server 45 saves 45; a server 20
                    // leaves maxDays at 30 and writes nothing.
                    if(service.maxDays > storedVersionCode)
                        service.personalDetails.setMaxDays(service.maxDays);
                    else service.maxDays = storedVersionCode;
                    service.trialBundle.putString(TrialService.serverDateKey,service.serverDate);
                    service.trialBundle.putString(TrialService.serverInstDateKey,service.serverInstallDate);
                    service.personalDetails.setServerDates(service.serverDate,service.serverInstallDate);
                    service.personalDetails.setServerChecked("Y");
                    if(!purchased) {
                        int elapsedFromServer = service.json.getInt(TrialService.serverElapsedDaysKey);
                        // Elapsed days only move forward. Local 10 and server 12 gives 12 and
                        // saves it; server 8 keeps 10.
                        if (elapsedFromServer > service.elapsedDays) {
                            service.elapsedDays = elapsedFromServer;
                            service.personalDetails.setElapsedDays(service.elapsedDays);
                        }
                        // With maxDays 30, day 30 already counts as over, because the test is >=.
                        if (service.elapsedDays >= service.maxDays) {
                            // trial period is over: flag it, cancel the alarm and stop the service
                            service.personalDetails.setTrialPeriodOver("Y");
                            service.personalDetails.setServiceStopped("Y");
                            TrialService.cancelAlarm();
                            service.stopSelf();
                        }
                    }
                }
                else {
                    Log.v(TrialService.TAG,"Success is != 1" );
                }
                // Read whatever the success value is, as long as the reply parsed this far.
                if(service.json.has(TrialService.maxVersionCodeKey)){
                    int maxVersionCode = service.json.getInt(TrialService.maxVersionCodeKey);
                    service.personalDetails.setMaxVersionCode(maxVersionCode);
                    Log.v(TrialService.TAG,"Max Version Code From Server: "+maxVersionCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else Log.v(TrialService.TAG,"JSON is null" );

        return null;
    }
    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

    }
}
