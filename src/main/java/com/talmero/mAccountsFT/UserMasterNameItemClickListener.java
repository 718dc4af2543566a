/*
 * Fills the user form from a row picked by name. The row id becomes recordId and is shown in
 * idText, then the row's um_name, um_code and um_password fill the name, code and password fields.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.UserNameCursorAdapter;

class UserMasterNameItemClickListener implements AdapterView.OnItemClickListener {
    final M_User_MasterDE activity;
    private final UserNameCursorAdapter cursorAdapter;

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // recordId is kept as the long row id, without narrowing.
        activity.recordId = id;

        activity.idText.setText(String.valueOf(activity.recordId));

        // A CursorAdapter's getItem returns its cursor moved to position, so the columns below come
        // from the clicked row.
        Cursor cursor = (Cursor)cursorAdapter.getItem(position);

        String name = cursor.getString(cursor.getColumnIndex("um_name"));
        // Unlike the code-list listener, this one does not move the caret in the name field after
        // loading.
        activity.nameField.setText(name);

        String code = cursor.getString(cursor.getColumnIndex("um_code"));
        activity.codeField.setText(code);
        
        String password = cursor.getString(cursor.getColumnIndex("um_password"));
        activity.passwordField.setText(password);
    }

    UserMasterNameItemClickListener(M_User_MasterDE activity, UserNameCursorAdapter cursorAdapter)
    {
    	super();
        this.activity = activity;
        this.cursorAdapter = cursorAdapter;
    }
}
