/*
 * Callback that receives one purchase together with its billing result.
 */
package com.talmero.mAccountsFT.inAppBill;

public interface EntryCallback {
    void onEntry(Purchase entry, BillingResult result);
}
