package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Every text this adapter binds passes through allTxnList.getDisplayText, together with its target
 * view, before it is shown.
 */
class AllTxnCursorAdapter extends SimpleCursorAdapter {
	final AllTxn_List allTxnList;
	
    AllTxnCursorAdapter(AllTxn_List allTxnList, Context context, int layout, Cursor c,
            String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.allTxnList = allTxnList;
    }
    
    @Override
    public void setViewText(TextView v, String text) {
		super.setViewText(v, allTxnList.getDisplayText(v, text));
    }
}
