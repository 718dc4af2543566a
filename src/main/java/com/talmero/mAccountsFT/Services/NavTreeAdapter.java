/*
 * Drives the navigation expandable list: each group's children are the help groups returned by the
 * activity's help database for that row's nav_header value. It keeps one group open at a time
 * through the activity's lastPosition.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorTreeAdapter;

public class NavTreeAdapter extends SimpleCursorTreeAdapter
{
	final TalmeroActivity activity;
	public NavTreeAdapter(TalmeroActivity activity, Cursor cursor, Context context, int groupLayout, int childLayout, String[] groupFrom, int[] groupTo, String[] childFrom, int[] childTo)
	{
		super(context,cursor,groupLayout,groupFrom,groupTo,childLayout,childFrom,childTo);
		this.activity=activity;
	}
	
	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor)
	{
		// The activity's lookupCursor and helpCursor are overwritten on each call, so they always
		// point to the most recently requested group and its children.
		activity.lookupCursor=groupCursor;
		String sub_id=groupCursor.getString(groupCursor.getColumnIndex("nav_header"));
		
		activity.helpCursor=activity.helpDb.getHelpGroups(sub_id);
		
		return activity.helpCursor;
	}
	
	@Override
	public void onGroupExpanded(int groupPosition)
	{
		// Collapses the previously open group before recording the new position, so only one group
		// stays open.
		if(activity.lastPosition!=groupPosition)
			activity.navList.collapseGroup(activity.lastPosition);
		
		activity.lastPosition=groupPosition;
	}
}
