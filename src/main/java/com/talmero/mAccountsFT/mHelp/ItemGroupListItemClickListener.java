/*
 * Handles a tap on an item group row. The position, the row id, the group name (in filterText) and
 * the parent id (in savedId) are stored first. A horizontal swipe sends a what 2 message to the
 * list's handler to animate the row. With no swipe, the values go to M_ItemGroupDE under the keys
 * itg_name and itg_parent.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_ItemGroupDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class ItemGroupListItemClickListener implements AdapterView.OnItemClickListener {
	final ItemGroup_List itemGroupList;
	
	ItemGroupListItemClickListener(ItemGroup_List itemGroupList) {
		this.itemGroupList = itemGroupList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		itemGroupList.selectedPosition = position;
		Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
		// The id comes from the adapter's row id argument rather than from a cursor column.
		itemGroupList.groupId = id; 
		// Column indexes are looked up on itemGroupList.cursor but read from the tapped cursor, so
		// both cursors must share the same column layout.
		itemGroupList.filterText = currentCursor.getString(itemGroupList.cursor.getColumnIndex("it_group"));
		itemGroupList.savedId = currentCursor.getLong(itemGroupList.cursor.getColumnIndex("parent_id"));
		if(itemGroupList.touchListener.isSwiping()) {
			final Message aMessage = new Message();
			aMessage.arg1 = position;
			if(itemGroupList.touchListener.getDirection() == SwipeDirection.LR || itemGroupList.touchListener.getDirection() == SwipeDirection.RL) {
				aMessage.what = 2;
				aMessage.arg2 = (itemGroupList.touchListener.getDirection() == SwipeDirection.LR)?1:0;
				aMessage.obj = v;
				itemGroupList.handler.sendMessage(aMessage);
			}
		}
		else {
			Intent itemIntent = new Intent(itemGroupList.context, M_ItemGroupDE.class);
			itemIntent.putExtra("_id", itemGroupList.groupId);
			itemIntent.putExtra("itg_name", itemGroupList.filterText);
			itemIntent.putExtra("itg_parent", itemGroupList.savedId);
			itemGroupList.startActivity(itemIntent);
		}
	}
}
