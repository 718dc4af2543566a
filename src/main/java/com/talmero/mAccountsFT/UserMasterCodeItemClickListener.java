/*
 * Fills the user form from a row picked by code. The row id becomes recordId and is shown in
 * idText, and the row's um_code, um_name and um_password values go into the code, name and
 * password fields.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.UserCodeCursorAdapter;

class UserMasterCodeItemClickListener implements AdapterView.OnItemClickListener {
    final M_User_MasterDE activity;
    private final UserCodeCursorAdapter cursorAdapter;

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.recordId = id;
        activity.idText.setText(String.valueOf(activity.recordId));

        // A CursorAdapter's getItem returns its cursor moved to position, so the columns below come
        // from the clicked row.
        Cursor cursor = (Cursor)cursorAdapter.getItem(position);

        String code = cursor.getString(cursor.getColumnIndex("um_code"));
        activity.codeField.setText(code);

        String name = cursor.getString(cursor.getColumnIndex("um_name"));
        activity.nameField.setText(name);

        // The caret is placed after the last character of the loaded name.
        activity.nameField.setSelection(activity.nameField.length());
        
        // The stored password is copied into its field exactly as read from the row.
        String password = cursor.getString(cursor.getColumnIndex("um_password"));
        activity.passwordField.setText(password);
    }

    UserMasterCodeItemClickListener(M_User_MasterDE activity, UserCodeCursorAdapter cursorAdapter)
    {
    	super();
        this.activity = activity;
        this.cursorAdapter = cursorAdapter;
    }
}
