/*
 * Searches groups on each edit of the group name and adjusts the form according to the match
 * count. The result cursor is kept in the form after the previous one is closed.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
        // appear, and the IME action becomes Next.
        if (this.group.cursor.getCount() < 1 && this.group.groupId == 0) {
            this.group.lookupButton.setVisibility(View.GONE);
            this.group.parentLabel.setVisibility(View.VISIBLE);
            this.group.parentInput.setVisibility(View.VISIBLE);
            this.group.sortLabel.setVisibility(View.VISIBLE);
            this.group.nameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (this.group.cursor.getCount() > 1) {
            this.group.lookupButton.setVisibility(View.GONE);
        } else {
            // A single match, or no match while a group is loaded, changes nothing in the form.
            this.group.cursor.getCount();
        }
    }
}
