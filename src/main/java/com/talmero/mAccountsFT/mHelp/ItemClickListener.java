/*
 * Handles taps on rows of the transaction list. It records the tapped row's voucher type and
 * document number on the list. It then either sends a slide message to list.refreshHandler when
 * the touch listener reports a horizontal swipe, or opens the transaction at that position.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Services.SwipeDirection;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    final Txn_ListAll list;

    ItemClickListener(Txn_ListAll list)
    {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped row is read from the list, whose cursor a search may have replaced.
        list.cursor = (Cursor) parent.getItemAtPosition(position);
        // If moveToPosition fails, intentVoucherType and docNo keep their previous values, yet the
        // swipe or open below still runs.
        if (list.cursor.moveToPosition(position))
        {
            list.intentVoucherType = list.cursor.getString(list.cursor.getColumnIndex("tr_doctype"));
            list.docNo = list.cursor.getInt(list.cursor.getColumnIndex("tr_docno"));
        }
        if (list.touchListener.isSwiping())
        {
            Message m = new Message();
            m.arg1 = position;
            // A swipe in any other direction sends nothing and opens nothing. Left-to-right sets
            // arg2 to 1 and right-to-left sets it to 0, which AnimationHandler turns into a right
            // or left slide.
            if (list.touchListener.getDirection() == SwipeDirection.LR || list.touchListener.getDirection() == SwipeDirection.RL)
            {
                m.what = 2;
                if (list.touchListener.getDirection() == SwipeDirection.LR)
                {
                    m.arg2 = 1;
                } else
                {
                    m.arg2 = 0;
                }
                m.obj = view;
                list.refreshHandler.sendMessage(m);
                Log.v("Txn_ListALL", "IN swipe Detection");
            }
        } else
        {
            list.openTransaction(false, position);
        }

    }
}
