/*
 * Drives the help screen's expandable list: each group's children come from the help table, looked
 * up by that group row's help_subid.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorTreeAdapter;

public class HelpTreeAdapter extends SimpleCursorTreeAdapter
{
	final TalmeroHelp help;
	
	public HelpTreeAdapter(TalmeroHelp help,Cursor cursor,Context context,int groupLayout,int childLayout,String[] groupFrom,int[] groupTo,String[] childFrom,int[] childTo)
	{
		super(context,cursor,groupLayout,groupFrom,groupTo,childLayout,childFrom,childTo);
		this.help=help;
	}
	
	@Override
	protected Cursor getChildrenCursor(Cursor cursor)
	{
		String sub_id=cursor.getString(cursor.getColumnIndex("help_subid"));
		
		Cursor childCursor=help.helpTable.getHelpBySubId(sub_id);
		return childCursor;
	}
	
	@Override
	public void onGroupExpanded(int groupPosition)
	{		
		// Keeps a single group open by collapsing the previously selected one before storing the
		// new position in the help object's selectedIndex.
		if(help.selectedIndex!=groupPosition)
			help.expandableList.collapseGroup(help.selectedIndex);
		
		help.selectedIndex=groupPosition;
	}
}
