/*
 * Stores the tapped row's id, narrowed to int, as the company form's primary company; the list
 * position is not used.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final M_CompanyDE company;

    CompanyItemClickListener(M_CompanyDE company) {
        this.company = company;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        this.company.primaryCompany = (int) id;
    }
}
