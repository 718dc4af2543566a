/*
 * Handles a tap on a group list row by copying that row's columns from the adapter's cursor into
 * the owning M_GroupDE's fields, then filling its editing widgets. A second query on groupTable
 * fetches the parent group's name. The row's group_default flag switches the form between the
 * default and the ordinary group layouts. After the tap, the selected group's state lives in the
 * owner's fields, not in the listener.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.GroupCursorAdapter;

class GroupItemClickListener implements AdapterView.OnItemClickListener{

	private final GroupCursorAdapter adapter;
	final M_GroupDE owner;
	GroupItemClickListener(M_GroupDE owner, GroupCursorAdapter adapter){

		this.adapter = adapter;
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Cursor displayCursor;
		owner.groupId = id;
		owner.defaultFlag = "";
		displayCursor = (Cursor) adapter.getItem(position);
		owner.groupName = displayCursor.getString(displayCursor.getColumnIndex("group_name"));
		owner.groupType = displayCursor.getString(displayCursor.getColumnIndex("group_type"));
		owner.parentId = displayCursor.getInt(displayCursor.getColumnIndex("group_parent"));
		owner.defaultFlag = displayCursor.getString(displayCursor.getColumnIndex("group_default"));
		owner.internalType = displayCursor.getString(displayCursor.getColumnIndex("group_internal"));
		// Keeps the loaded internal type in a separate field, so later edits to internalType leave
		// this copy unchanged.
		owner.originalInternal = owner.internalType;
		owner.rootFlag = displayCursor.getInt(displayCursor.getColumnIndex("group_root"));
		owner.subledgerFlag = displayCursor.getString(displayCursor.getColumnIndex("GROUP_SUBLEDGER"));
		owner.sortOrder = displayCursor.getLong(displayCursor.getColumnIndex("group_sort"));
		Log.v("M_groupDE","Sort id in item click is " + owner.sortOrder);
		// A null subledger column counts as N before the equals checks below.
		if (owner.subledgerFlag == null ) owner.subledgerFlag = "N";
		if (owner.subledgerFlag.equals("Y")) {
			owner.subledgerButton.setBackgroundResource(R.drawable.actionbar_subledger_enabled);
		}
		else {
			owner.subledgerButton.setBackgroundResource(R.drawable.actionbar_subledger_disable);
		}
		Cursor parentCursor = owner.groupTable.getGroup(owner.parentId);

		owner.idView.setText(String.valueOf(owner.groupId));
		owner.nameInput.setText(owner.groupName);
		// If the parent row is not found, parentGroupName is cleared.
		if (parentCursor.moveToFirst()) {
			owner.parentGroupName = parentCursor.getString(parentCursor.getColumnIndex("group_name"));
		} else {
			owner.parentGroupName = "";
		}
		parentCursor.close();
		// Default groups hide the parent inputs and make the name the last field (IME done). Other
		// groups show the parent inputs and move on with IME next.
		if (owner.defaultFlag.equals("Y")) {
			owner.parentInput.setVisibility(View.GONE);
			owner.parentLabel.setVisibility(View.GONE);
			owner.nameInput.setSelection(owner.nameInput.length());
			owner.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

		}
		else {
			owner.parentInput.setVisibility(View.VISIBLE);
			owner.parentLabel.setVisibility(View.VISIBLE);
			// For non-default groups both flags are forced to N. So subledgerState below is 0 for
			// them, even when the button background above was set from a stored Y.
			owner.defaultFlag = "N";

			owner.subledgerFlag = "N";
			owner.nameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}
		owner.subledgerState = owner.subledgerFlag.equals("Y") ? 1 : 0;
		owner.parentInput.setText(owner.parentGroupName);
		// Closes any suggestion list that setting the parent text may have opened, then puts the
		// caret at the end.
		owner.parentInput.dismissDropDown();
		owner.parentInput.requestFocus();
		owner.parentInput.setSelection(owner.parentInput.length());

	}
}
