/*
 * Returns false for every group click, so the expandable list keeps its default
 * expand-and-collapse handling; the stored activity is never read.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.ExpandableListView;

class MainMenuGroupClickListener implements
ExpandableListView.OnGroupClickListener {
	final Main_Menu activity;

	public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
		return false;
	}

	MainMenuGroupClickListener(Main_Menu activity)
	{
		super();
		this.activity = activity;
		}
	}
