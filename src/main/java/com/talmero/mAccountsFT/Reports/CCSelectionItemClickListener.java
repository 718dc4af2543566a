/*
 * Records the row id of the clicked list item in selection.costCentreId. The view and position are
 * ignored, so the id alone identifies the choice.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;
import android.widget.AdapterView;

class CCSelectionItemClickListener implements AdapterView.OnItemClickListener {
    final CCSelection selection;

    CCSelectionItemClickListener(CCSelection selection) {
        this.selection = selection;
    }
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        selection.costCentreId = id;
    }
}
