/*
 * Records the tapped row's id, cast to int, as the cost centre form's parent id, and ignores the
 * list position.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class CostCentreItemClickListener implements AdapterView.OnItemClickListener {
    final M_CostCentreDE costCentre;

    CostCentreItemClickListener(M_CostCentreDE costCentre) {
        this.costCentre = costCentre;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.costCentre.parentId = (int) id;
    }
}
