/*
 * Callback that delivers two untyped lists, named products and purchases.
 */
package com.talmero.mAccountsFT.inAppBill;

import java.util.List;

public interface ListsCallback {
    void onLists(List products, List purchases);
}
