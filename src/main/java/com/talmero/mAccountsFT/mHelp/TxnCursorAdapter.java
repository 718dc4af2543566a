/*
 * Binds cursor columns to row views as SimpleCursorAdapter does, but passes each text value, with
 * its TextView, through list.formatCellValue before it is shown.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TxnCursorAdapter extends SimpleCursorAdapter
{
	final Txn_ListAll list;
	TxnCursorAdapter(Txn_ListAll txn_listAll, Context context, int layout,
							Cursor c, String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		list = txn_listAll;
	}

	@Override
	public void setViewText(TextView v, String text)
	{
        super.setViewText(v, list.formatCellValue(v, text));
	}
}
