/*
 * Handles a tap on a group row. The tapped row's id, name (in filterText), root (in savedId) and
 * GROUP_SUBLEDGER value (in groupName) are stored on the group list with the position. Type,
 * parent, default and internal are kept only in locals for the intent. If a horizontal swipe is
 * under way, a what 2 message goes to the list's handler to animate the row. Otherwise every value
 * is passed under its column name to start M_GroupDE with FROM_LIST "Y".
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_GroupDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

@SuppressWarnings("rawtypes")
class GroupListItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMaster_List groupList;
	
	GroupListItemClickListener(GroupMaster_List groupList) {
		this.groupList = groupList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
		groupList.selectedPosition = position;
		groupList.groupId = currentCursor.getInt(currentCursor.getColumnIndex("_id"));
		// These locals are used only as intent extras and are not kept on the group list after the
		// tap.
		String groupType = currentCursor.getString(currentCursor.getColumnIndex("group_type"));
		groupList.filterText = currentCursor.getString(currentCursor.getColumnIndex("group_name"));
		int groupParent = currentCursor.getInt(currentCursor.getColumnIndex("group_parent"));
		String groupDefault = currentCursor.getString(currentCursor.getColumnIndex("group_default"));
		String groupInternal = currentCursor.getString(currentCursor.getColumnIndex("group_internal"));
		groupList.savedId = currentCursor.getInt(currentCursor.getColumnIndex("group_root"));
		groupList.groupName = currentCursor.getString(currentCursor.getColumnIndex("GROUP_SUBLEDGER"));
		if(groupList.touchListener.isSwiping()){
			final Message aMessage = new Message();
			aMessage.arg1 = position;
			// A swipe in any other direction sends no message and opens no screen.
			if(groupList.touchListener.getDirection() == SwipeDirection.LR || groupList.touchListener.getDirection() == SwipeDirection.RL) {
				aMessage.what = 2;
				// LR becomes arg2 1 (slide right) and RL becomes 0 (slide left) in the handler.
				aMessage.arg2 = (groupList.touchListener.getDirection() == SwipeDirection.LR)?1:0;
				aMessage.obj = v;
				groupList.handler.sendMessage(aMessage);
			}
		}
		else {
			Intent itemIntent = new Intent(groupList.context, M_GroupDE.class);
			itemIntent.putExtra("_id", groupList.groupId);
			itemIntent.putExtra("group_type", groupType);
			itemIntent.putExtra("group_name", groupList.filterText);
			itemIntent.putExtra("group_parent", groupParent);
			itemIntent.putExtra("group_default", groupDefault);
			itemIntent.putExtra("group_internal", groupInternal);
			itemIntent.putExtra("group_root", groupList.savedId);
			itemIntent.putExtra("GROUP_SUBLEDGER", groupList.groupName);
			itemIntent.putExtra("FROM_LIST", "Y");
			groupList.startActivity(itemIntent);
		}
	}
}
