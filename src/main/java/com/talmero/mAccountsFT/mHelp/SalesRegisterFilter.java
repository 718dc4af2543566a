/*
 * Supplies the filter query for the sales register list: the typed text goes to the owner's
 * orderMaster as a customer prefix, and its cursor is returned.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class SalesRegisterFilter implements FilterQueryProvider {
    final SalesRegister_List owner;

    SalesRegisterFilter(final SalesRegister_List list) {
        this.owner = list;
    }

    @Override
    public Cursor runQuery(final CharSequence constraint) {
        return this.owner.orderMaster.getOrdersByCustomerPrefix(constraint.toString());
    }
}
