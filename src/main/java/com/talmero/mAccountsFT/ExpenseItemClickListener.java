/*
 * Stores the tapped row's id as the expense form's account id. ExpenseAccountWatcher resets it to
 * 0 whenever the field text is edited.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ExpenseItemClickListener implements AdapterView.OnItemClickListener {
    final Expenses_MasterDE expenses;

    ExpenseItemClickListener(Expenses_MasterDE expenses) {
        this.expenses = expenses;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.expenses.accountId = id;
    }
}
