package com.talmero.mAccountsFT.inAppBill;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as Google Play lists it (one DETAILS_LIST entry): id, title, price in micros and its
 * currency code.
 */
public class SkuDetails {
    String groupName;
    String productId;
    String title;
    double price;
    String currency;

    public SkuDetails(String groupName, String json) throws JSONException {
        this.groupName = groupName;
        JSONObject details = new JSONObject(json);
        productId = details.optString("productId");
        title = details.optString("title");
        price = details.optLong("price_amount_micros") / 1000000.0;
        currency = details.optString("price_currency_code");
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
