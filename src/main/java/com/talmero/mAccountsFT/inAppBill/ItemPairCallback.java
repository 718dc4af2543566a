/*
 * Callback that delivers a billing result along with the populated BillRegistry.
 */
package com.talmero.mAccountsFT.inAppBill;

public interface ItemPairCallback {
    void onItemPair(BillingResult result, BillRegistry registry);
}
