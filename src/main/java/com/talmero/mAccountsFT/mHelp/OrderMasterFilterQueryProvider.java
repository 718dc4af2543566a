/*
 * Supplies the order list's filter by passing the typed text to the order lookup by customer
 * prefix and returning the resulting cursor to the adapter.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class OrderMasterFilterQueryProvider implements FilterQueryProvider {

    private final OrderMaster_List list;

    OrderMasterFilterQueryProvider(OrderMaster_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence filterstr) {

        // The cursor is returned directly; unlike some other providers, it is not stored on the
        // list.
        return list.orderMaster.getOrdersByCustomerPrefix(filterstr.toString());
    }
}
