package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

class GroupSearchWatcher implements TextWatcher {
    final M_GroupDE group;

    GroupSearchWatcher(M_GroupDE group) {
        this.group = group;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        if (this.group.cursor != null) {
            this.group.cursor.close();
        }
        this.group.cursor = this.group.groupTable.searchGroups(s.toString());
        // No match and no group loaded (id 0) counts as a new group. Parent and sort inputs
        // appear, and the IME action becomes Next (5).
        if (this.group.cursor.getCount() < 1 && this.group.groupId == 0) {
            this.group.lookupButton.setVisibility(8);
            this.group.parentLabel.setVisibility(0);
            this.group.parentInput.setVisibility(0);
            this.group.sortLabel.setVisibility(0);
            this.group.nameInput.setImeOptions(5);
        } else if (this.group.cursor.getCount() > 1) {
            // Several matches hide the lookup button. Exactly one match changes nothing.
            this.group.lookupButton.setVisibility(8);
        } else {
            this.group.cursor.getCount();
        }
    }
}
