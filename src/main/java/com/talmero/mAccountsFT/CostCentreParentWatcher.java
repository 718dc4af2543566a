/*
 * Keeps the parent field limited to text that matches an existing cost centre. After each edit it
 * searches, and when nothing matches it shows an error and removes the last typed character.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

class CostCentreParentWatcher implements TextWatcher {
    final M_CostCentreDE costCentre;

    CostCentreParentWatcher(M_CostCentreDE costCentre) {
        this.costCentre = costCentre;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        Cursor parents = this.costCentre.costCentre.searchCostCentres(s.toString());
        int matches = parents.getCount();
        // Only the match count is needed, so the cursor is closed straight away.
        parents.close();
        if (matches < 1) {
            this.costCentre.parentField.setError("Parent not found");
            String str = s.toString();
            if (s.length() > 0) {
                // setText fires this watcher again with the shorter string. Trimming therefore
                // repeats until some prefix finds a match or the text is empty; for example,
                // "Salx" with no match becomes "Sal".
                this.costCentre.parentField.setText(str.substring(0, str.length() - 1).toString());
                this.costCentre.parentField.setSelection(this.costCentre.parentField.getText().toString().length());
            }
        }
    }
}
