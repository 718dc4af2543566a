/*
 * Callback that delivers a billing result paired with a single purchase.
 */
package com.talmero.mAccountsFT.inAppBill;

public interface PairCallback {
    void onPair(BillingResult result, Purchase purchase);
}
