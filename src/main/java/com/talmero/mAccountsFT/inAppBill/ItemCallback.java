/*
 * Callback that receives only a billing result, with no item data.
 */
package com.talmero.mAccountsFT.inAppBill;

public interface ItemCallback {
    void onItem(BillingResult response);
}
