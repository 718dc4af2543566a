/*
 * Copies the code field's text into the activity's code on every focus change. When the et_code
 * view loses focus and that text is empty, the code field shows a mandatory-value error.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class UserMasterFocusListener implements android.view.View.OnFocusChangeListener {
    final M_User_MasterDE activity;

    public void onFocusChange(View view, boolean hasFocus)
    {
        activity.code = activity.codeField.getText().toString();
        switch (view.getId())
        {
        case R.id.et_code:
            // Mandatory field must not be left empty
            if(!hasFocus && (activity.code == null || activity.code.length() == 0))
            {
                activity.codeField.setError("Enter the Mandatory Values!");
            }
            break;
        default:
            break;
        }
    }

    UserMasterFocusListener(M_User_MasterDE activity)
    {
    	super();
        this.activity = activity;
    }
}
