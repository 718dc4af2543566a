/*
 * Binds navigation header rows: it sets the header text from nav_header and a left icon whose
 * drawable name comes from help_image. For any other view id it returns false, so the adapter's
 * default binding applies.
 */
package com.talmero.mAccountsFT.Services;

import android.database.Cursor;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

class NavHeaderViewBinder implements SimpleCursorTreeAdapter.ViewBinder
{
	final TalmeroActivity activity;
	
	NavHeaderViewBinder(TalmeroActivity act)
	{
		activity=act;
	}
	
	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex)
	{
		boolean isSet=false;
		switch(view.getId())
		{
			case R.id.txt_help_page_list_header:
				String image_name=cursor.getString(cursor.getColumnIndex("help_image"));
				String header_str=cursor.getString(cursor.getColumnIndex("nav_header"));
				
				Log.v("TalmeroActivity","Image is "+image_name);
				
				// getIdentifier returns 0 when there is no drawable with that name, and a 0
				// resource leaves the header without a left icon.
				int resId=activity.context.getResources().getIdentifier(image_name,"drawable",activity.context.getPackageName());
				
				// The view being bound already has this id, and findViewById returns the view
				// itself when the ids match.
				TextView t=(TextView)view.findViewById(R.id.txt_help_page_list_header);
				t.setCompoundDrawablesWithIntrinsicBounds(resId,0, 0, 0);
				
				t.setText(header_str);
				t.setGravity(Gravity.CENTER_VERTICAL);

				isSet=true;
				break;
		}
		return isSet;
	}

}
