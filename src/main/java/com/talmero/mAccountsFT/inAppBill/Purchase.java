package com.talmero.mAccountsFT.inAppBill;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as Google Play reports it (INAPP_PURCHASE_DATA): the JSON with orderId,
 * packageName, productId, purchaseTime, purchaseState, developerPayload and purchaseToken, and its
 * signature. The group is the item type ("inapp").
 */
public class Purchase {
    String groupName;
    String originalJson;
    String signature;
    String sku;
    int purchaseState;

    public Purchase(String groupName, String jsonPurchaseInfo, String signature) throws JSONException {
        this.groupName = groupName;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        sku = json.optString("productId");
        purchaseState = json.optInt("purchaseState");
    }

    public String getSku() {
        return sku;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
