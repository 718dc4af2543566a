/*
 * Submits the device's pending purchase orders to the transfer server and, when the server accepts
 * the transfer, marks them transferred and switches the install type. onPreExecute shows a
 * non-cancellable wait dialog. sendRequest builds the POST fields from the pending purchases, the
 * device details and the source screen's email and mobile inputs. onRequestDone dismisses the
 * dialog and updates the screen. message, connected and transferSuccess are written on the worker
 * thread and read afterwards on the UI thread.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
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

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task that sends the pending purchase orders to the transfer server.
 */
final class OrderRequestTask extends AsyncTask<String, Void, String> {
    /**
     * Created in onPreExecute and dismissed in onRequestDone, so both callbacks belong to the same
     * execution.
     */
    Dialog dialog;
    TalmeroTextView statusText;
    String requestNumber;
    final TransferSource source;

    /**
     * Server message shown on the screen; it stays empty when no JSON response arrives.
     */
    String message = "";
    int transferSuccess = 0;
    /**
     * Recorded by sendRequest so onRequestDone can choose between updating the screen and showing
     * the offline toast.
     */
    boolean connected = false;

    OrderRequestTask(TransferSource transferSource) {
        this.source = transferSource;
    }

    /**
     * Collects each bundle's order_id in list order; an empty list gives an empty array,
     * serialised as [].
     */
    private JSONArray buildOrderArray(ArrayList<Bundle> arrayList){

        JSONArray jarray = new JSONArray();

        for(int i=0; i<arrayList.size(); i++){
            jarray.put(arrayList.get(i).getString("order_id"));
        }

        return jarray;
    }

    /**
     * Posts the pending order numbers with the device details and the contact data to the server.
     */
    protected String sendRequest(String... params) {
        ArrayList<Bundle> orderList = this.source.purchaseDetails.getPendingPurchaseList();
        JSONArray orderArray = buildOrderArray(orderList);
        // dev_payload is taken from the first pending purchase only, so the list must hold at
        // least one entry.
        String devPayload = orderList.get(0).getString("dev_payload");

        HttpJsonClient httpJsonClient = new HttpJsonClient();

        Bundle authBundle = DeviceInfoProvider.getDeviceDetails(this.source.context);
        String deviceId = authBundle.getString("device_id");
        String serialNumber = authBundle.getString("serial_number");

        ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        postParameters.add(new BasicNameValuePair("device_id", deviceId));
        postParameters.add(new BasicNameValuePair("serial_number", serialNumber));
        postParameters.add(new BasicNameValuePair("dev_payload", devPayload));
        // order_nums carries the JSON array text, e.g. ["A1","B2"] for two pending orders.
        postParameters.add(new BasicNameValuePair("order_nums", orderArray.toString()));
        postParameters.add(new BasicNameValuePair("email", this.source.emailField.getText().toString()));
        postParameters.add(new BasicNameValuePair("mobile", this.source.phoneField.getText().toString()));
        postParameters.add(new BasicNameValuePair("mAccounts_type", FileUtils.readMAccountsType(this.source.context)));

        // Without a connection nothing is posted and message keeps its empty default.
        this.connected = TrialReceiver.isConnectedToNetwork(this.source.context);
        if(this.connected) {
            JSONObject jObject = httpJsonClient.sendRequest(TransferSource.url, "POST", postParameters);

            if (null != jObject) {
                try {
                    this.message = jObject.getString("message");
                    // Local state changes only when success and transfer_success are both 1:
                    // req_num is kept, the purchase state becomes "3" and the install type becomes
                    // "F".
                    if (jObject.getInt("success") == 1) {
                        this.transferSuccess = jObject.getInt("transfer_success");
                        if( this.transferSuccess == 1){
                            this.requestNumber = jObject.getString("req_num");
                            this.source.purchaseDetails.updatePurchaseState("3");
                            Personal_Details personalDetails = new Personal_Details(this.source.context);
                            personalDetails.setInstallType("F");
                        }
                    } else {
                        Toast.makeText(this.source.context, jObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    Log.v(TransferSource.TAG, "Message: " + jObject.getString("message"));
                } catch (Exception exception) {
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
        // When connected, the label shows message, even if it is empty, and the header, order
        // number, amount and date layouts are hidden.
        if(this.connected) {
            this.source.label.setText(this.message);


            this.source.layoutHeader.setVisibility(View.GONE);
            this.source.layoutOrderNo.setVisibility(View.GONE);
            this.source.layoutAmount.setVisibility(View.GONE);
            this.source.layoutDate.setVisibility(View.GONE);
        }
        else
        {
            Toast.makeText(this.source.context,"No Internet connection!", Toast.LENGTH_SHORT).show();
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
        this.dialog = new Dialog(this.source.context, R.style.customeDialog);
        this.dialog.setContentView(R.layout.custom_text_view);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        statusText = (TalmeroTextView) this.dialog.findViewById(R.id.view_text);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("Processing request. Please wait...  ");
        this.dialog.show();
    }
}
