/*
 * Handles a pick from the parent-group list. It rejects the group being edited as its own parent,
 * and otherwise copies the picked row's columns into groupDE and shows the parent's name.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talmero.mAccountsFT.adapters.GroupCursorAdapter;

class GroupParentItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_GroupDE groupDE;
    private final GroupCursorAdapter cursorAdapter;

    GroupParentItemClickListener(M_GroupDE groupDE, GroupCursorAdapter cursorAdapter)
    {
        this.groupDE = groupDE;
        this.cursorAdapter = cursorAdapter;
    }

    public void onItemClick(AdapterView adapterview, View viw, int position, long id)
    {
        groupDE.parentId = id;
        // The row id is stored first and then compared with groupId. On a match, parentId is reset
        // to 0 and the text is cleared, so no self-parent value is left behind.
        if(groupDE.parentId == groupDE.groupId)
        {
            Toast.makeText(groupDE, "Parent Group cannot be same as selected Group", Toast.LENGTH_SHORT).show();
            groupDE.parentId = 0L;
            groupDE.parentInput.setText("");
        } else
        {
            groupDE.parentInput.setError(null);
            // The adapter item for the clicked position is cast to Cursor, and its columns give
            // the type, internal type, root flag, sort order and parent name.
            Cursor cursor = (Cursor)cursorAdapter.getItem(position);
            groupDE.parentGroupName = cursor.getString(cursor.getColumnIndex("group_name"));
            groupDE.groupType = cursor.getString(cursor.getColumnIndex("group_type"));
            groupDE.internalType = cursor.getString(cursor.getColumnIndex("group_internal"));
            groupDE.rootFlag = cursor.getInt(cursor.getColumnIndex("group_root"));
            groupDE.sortOrder = cursor.getLong(cursor.getColumnIndex("group_sort"));
            groupDE.parentName = cursor.getString(cursor.getColumnIndex("parent_name"));
            Log.v("M_groupDE", (new StringBuilder("SortId  on parentgroupclick is ")).append(groupDE.sortOrder).toString());
            // Setting the name and then moving the selection to its length puts the caret after
            // the picked name.
            groupDE.parentInput.setText(groupDE.parentGroupName);
            groupDE.parentInput.setSelection(groupDE.parentInput.length());
        }
    }
}
