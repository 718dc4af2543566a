/*
 * Calls follow a fixed order: startSetup binds to Play, and service must be set by onConnected
 * before queryInventory or launchPurchaseFlow, which call it directly. Every outcome, success or
 * failure, reaches the caller as a BillingResult through the callback it passed rather than as a
 * return value. launchPurchaseFlow leaves its request code and callback in fields, and
 * handleActivityResult uses them up once when the buy screen returns. dispose unbinds and drops
 * the service, so the helper needs startSetup again after it.
 */
package com.talmero.mAccountsFT.inAppBill;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to Google Play's in-app billing service (billing API 3): binds to it, lists the owned
 * purchases and the products, and runs a purchase. The data of the last completed purchase is kept
 * for PaidService, which submits it to the licence server; nothing here unlocks the app.
 */
public class BillingHelper {
    static final String logTag = "BillingHelper";
    /**
     * Passed to every service call here; isBillingSupported checks that Play supports this version
     * for in-app items.
     */
    static final int apiVersion = 3;
    static final String itemTypeInApp = "inapp";

    /**
     * Only resultOk is compared with Play's answers; the other codes are what this class puts in a
     * BillingResult for its own failures.
     */
    static final int resultOk = 0;
    static final int resultUserCanceled = 1;
    static final int resultBillingUnavailable = 3;
    static final int resultError = 6;

    // INAPP_PURCHASE_DATA of the last completed purchase
    static JSONObject purchaseData;

    Context context;
    IInAppBillingService service;
    BillingServiceConnection connection;

    /**
     * Set only when a buy screen is launched; handleActivityResult matches incoming results
     * against it.
     */
    int requestCode;
    /**
     * Non-null only while a purchase awaits its result.
     */
    PairCallback purchaseCallback;

    public BillingHelper(Context context) {
        // The application context is kept so bindService and unbindService go through the same
        // context and no activity is held.
        this.context = context.getApplicationContext();
    }

    public static JSONObject getPurchaseData() {
        return purchaseData;
    }

    /**
     * The callback gets a failure when Play's billing service cannot be bound.
     */
    public void startSetup(ItemCallback callback) {
        connection = new BillingServiceConnection(this, callback);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the bind intent explicit, which bindService requires on recent
        // Android releases.
        serviceIntent.setPackage("com.android.vending");
        if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            // A failed bind leaves no connection, so dispose will not try to unbind it.
            connection = null;
            callback.onItem(new BillingResult(resultBillingUnavailable, "Billing service unavailable on device."));
        }
    }

    void onConnected(IBinder binder, ItemCallback callback) {
        service = IInAppBillingService.Stub.asInterface(binder);
        try {
            int response = service.isBillingSupported(apiVersion, context.getPackageName(), itemTypeInApp);
            if (response == resultOk)
                callback.onItem(new BillingResult(response, "Setup successful."));
            else
                callback.onItem(new BillingResult(response, "Google Play billing is not supported."));
        } catch (RemoteException e) {
            callback.onItem(new BillingResult(resultError, "Could not reach Google Play billing."));
        }
    }

    /**
     * Fills a registry with the purchases the account owns and the details of the given products.
     */
    public void queryInventory(List<String> productIds, ItemPairCallback callback) {
        BillRegistry registry = new BillRegistry();
        try {
            // A null continuation token asks Play for the list from its start.
            Bundle owned = service.getPurchases(apiVersion, context.getPackageName(), itemTypeInApp, null);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != resultOk) {
                // On failure the callback still gets the registry, empty at this point.
                callback.onItemPair(new BillingResult(response, "Could not read your purchases."), registry);
                return;
            }
            ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The data and signature lists are index-aligned, so entry i of each forms one
            // Purchase.
            for (int i = 0; i < dataList.size(); i++) {
                registry.addEntry(new Purchase(itemTypeInApp, dataList.get(i), signatureList.get(i)));
            }

            Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(productIds));
            Bundle details = service.getSkuDetails(apiVersion, context.getPackageName(), itemTypeInApp, query);
            response = details.getInt("RESPONSE_CODE");
            if (response != resultOk) {
                // The registry already holds the owned purchases, so they are handed back even
                // though the product query failed.
                callback.onItemPair(new BillingResult(response, "Could not read the product list."), registry);
                return;
            }
            ArrayList<String> detailsList = details.getStringArrayList("DETAILS_LIST");
            for (int i = 0; i < detailsList.size(); i++) {
                registry.addItem(new SkuDetails(itemTypeInApp, detailsList.get(i)));
            }
            callback.onItemPair(new BillingResult(resultOk, "Inventory refresh successful."), registry);
        } catch (RemoteException e) {
            callback.onItemPair(new BillingResult(resultError, "Could not reach Google Play billing."), registry);
        } catch (JSONException e) {
            // A JSON error may come after some entries were added, so this registry can be partly
            // filled.
            callback.onItemPair(new BillingResult(resultError, "Could not read Google Play's answer."), registry);
        }
    }

    /**
     * Asks Play for the buy screen of the product; its result comes back through
     * handleActivityResult, a refusal straight to the callback.
     */
    public void launchPurchaseFlow(Activity activity, String productId, int requestCode, String developerPayload,
            PairCallback callback) {
        try {
            Bundle buy = service.getBuyIntent(apiVersion, context.getPackageName(), productId, itemTypeInApp,
                    developerPayload);
            int response = buy.getInt("RESPONSE_CODE");
            if (response != resultOk) {
                Log.v(logTag, "getBuyIntent answered " + response);
                callback.onPair(new BillingResult(response, "Google Play did not accept the purchase."), null);
                return;
            }
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            // Stored only after Play accepts, so a refused request leaves any earlier pending
            // callback in place.
            this.requestCode = requestCode;
            purchaseCallback = callback;
            // The empty Intent and zero flags add nothing to the buy intent; the result arrives in
            // the activity's onActivityResult under this request code.
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            callback.onPair(new BillingResult(resultError, "Could not reach Google Play billing."), null);
        } catch (IntentSender.SendIntentException e) {
            callback.onPair(new BillingResult(resultError, "Could not open Google Play's buy screen."), null);
        }
    }

    /**
     * Returns false for results of other requests.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Also false when no purchase is pending, such as a second result with the same code after
        // the callback was used.
        if (requestCode != this.requestCode || purchaseCallback == null)
            return false;
        PairCallback callback = purchaseCallback;
        // Cleared before any callback runs, so a repeat of this result returns false.
        purchaseCallback = null;

        if (data == null) {
            callback.onPair(new BillingResult(resultError, "Google Play gave no answer."), null);
            return true;
        }
        // A missing RESPONSE_CODE extra defaults to resultOk, leaving resultCode and the JSON to
        // decide.
        int response = data.getIntExtra("RESPONSE_CODE", resultOk);
        String json = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        if (resultCode == Activity.RESULT_OK && response == resultOk && json != null) {
            try {
                Purchase purchase = new Purchase(itemTypeInApp, json, signature);
                // Static, so it stays readable through getPurchaseData after this helper is
                // disposed; it is set only when both parses succeed.
                purchaseData = new JSONObject(json);
                callback.onPair(new BillingResult(resultOk, "Purchase successful."), purchase);
            } catch (JSONException e) {
                callback.onPair(new BillingResult(resultError, "Could not read the purchase."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onPair(new BillingResult(resultUserCanceled, "Purchase cancelled."), null);
        } else {
            // An OK response code with a failing outcome becomes resultError: resultCode
            // RESULT_FIRST_USER with response 0 gives 6, as does RESULT_OK with no JSON.
            callback.onPair(new BillingResult(response == resultOk ? resultError : response,
                    "Problem purchasing the item."), null);
        }
        return true;
    }

    public void dispose() {
        // On a second call connection is already null, so no unbind happens.
        if (connection != null)
            context.unbindService(connection);
        connection = null;
        service = null;
    }
}
