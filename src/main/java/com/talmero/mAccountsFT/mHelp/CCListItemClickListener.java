/*
 * Handles taps on cost-centre rows. Every tap first records the row's id and position on the list.
 * If the touch listener reports a left or right swipe, a what-2 message goes to the list's
 * handler, which slides the row out. A plain tap opens the cost-centre entry screen for that row,
 * with request code 100.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_CostCentreDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class CCListItemClickListener implements AdapterView.OnItemClickListener {
    final CC_List list;

    CCListItemClickListener(CC_List ccList) {
        list = ccList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View currentLayout, int position, long id) {
        // id is the adapter's row id narrowed to int; selectedPosition is read back by
        // CCListSelectRunnable to reselect the row after a reload.
        list.costCentreId = (int) id;
        list.selectedPosition = position;
        Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);

        if (list.touchListener.isSwiping()) {
            Message touchMessage = new Message();
            touchMessage.arg1 = position;
            // A swipe in any other direction sends no message and opens nothing, so the tap is
            // dropped.
            if (list.touchListener.getDirection() == SwipeDirection.LR
                    || list.touchListener.getDirection() == SwipeDirection.RL) {
                touchMessage.what = 2;
                // LR gives arg2 1 (slide right) and RL gives 0 (slide left), matching the test in
                // CCListHandler.
                touchMessage.arg2 = (list.touchListener.getDirection() == SwipeDirection.LR) ? 1
                        : 0;
                touchMessage.obj = currentLayout;
                list.uiHandler.sendMessage(touchMessage);
            }
        } else {

            // The cursor is already on the tapped row, so these reads take that row's name, parent
            // name and parent code.
            String selectedCCName = currentCursor.getString(currentCursor.getColumnIndex("cc_name"));
            String selectedParentName = currentCursor.getString(currentCursor.getColumnIndex("parent_name"));
            int selectedParentCode = currentCursor.getInt(currentCursor.getColumnIndex("cc_parent"));

            Intent costCentreIntent = new Intent(list.context, M_CostCentreDE.class);
            costCentreIntent.putExtra("_id",
                    list.costCentreId);
            costCentreIntent.putExtra("cc_name",
                    selectedCCName);
            costCentreIntent.putExtra("cc_parent",
                    selectedParentCode);
            costCentreIntent
                    .putExtra("PARENTNAME", selectedParentName);
            costCentreIntent.putExtra("FROM_LIST", "Y");

            list.startActivityForResult(costCentreIntent,
                    100);

        }

    }
}
