/*
 * Sets an error on the group name field when it loses focus while empty; the switch ignores focus
 * changes on any other view id.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class GroupNameFocusListener implements android.view.View.OnFocusChangeListener {

    final M_GroupDE groupDE;

    GroupNameFocusListener(M_GroupDE groupDE)
    {
        this.groupDE = groupDE;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        switch(v.getId())
        {
        default:
            break;

        case R.id.et_groupname: 
            if(!hasFocus && (groupDE.nameInput.getText() == null || groupDE.nameInput.getText().toString().length() == 0))
                groupDE.nameInput.setError("Enter the Group !");
            break;
        }
    }
}
