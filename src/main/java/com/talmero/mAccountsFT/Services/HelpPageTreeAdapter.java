/*
 * Feeds a help page's expandable list: group rows come from the given cursor, and each group's
 * children are loaded from the page's help table using that row's help_subid. Group rows are
 * restyled by their expanded state. Opening a group collapses the one recorded in the page's
 * pageIndex, so only one stays open.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class HelpPageTreeAdapter extends SimpleCursorTreeAdapter
{
	final TalmeroHelpPage page;
	public HelpPageTreeAdapter(TalmeroHelpPage page, Cursor cursor, Context context, int groupLayout, int childLayout, String[] groupFrom, int[] groupTo, String[] childFrom, int[] childTo)
	{
		super(context,cursor,groupLayout,groupFrom,groupTo,childLayout,childFrom,childTo);
		
		this.page=page;
	}
	
	@Override
	protected void bindChildView(View view,Context context,Cursor cursor,boolean isLastChild)
	{
		super.bindChildView(view,context,cursor,isLastChild);
	}
	
	@Override
	protected void bindGroupView(View view,Context context,Cursor cursor,boolean isExpanded)
	{
		super.bindGroupView(view,context,cursor,isExpanded);
		
		TextView t=(TextView)view.findViewById(R.id.txt_help_page_list_header);
		
		// An expanded group gets a help-coloured background with light text. A collapsed one gets
		// a white background with help-coloured text in the page's typeface.
		if(isExpanded){
			view.setBackgroundColor(page.getResources().getColor(R.color.help_txt));
			t.setTextColor(page.getResources().getColor(R.color.background_holo_light));
		}
		else
		{
			t.setTypeface(page.fontTypeface, Typeface.NORMAL);
			
			t.setTextColor(page.getResources().getColor(R.color.help_txt));
			view.setBackgroundColor(Color.WHITE);
		}
	}
	
	@Override
	protected Cursor getChildrenCursor(Cursor cursor)
	{
		// The group cursor must contain help_subid, because getColumnIndex returns -1 for a
		// missing column and getString then fails.
		String sub_id=cursor.getString(cursor.getColumnIndex("help_subid"));
		
		Cursor childCursor=page.helpTable.getHelpBySubId(sub_id);
		return childCursor;
	}
	
	@Override
	public void onGroupExpanded(int groupPosition)
	{		
		// The previous group is collapsed before the new position is recorded. On the first
		// expansion, whatever value pageIndex starts with is treated as the open group.
		if(page.pageIndex!=groupPosition)
			page.expandableList.collapseGroup(page.pageIndex);
		
		page.pageIndex=groupPosition;
	}
}
