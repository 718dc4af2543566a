/*
 * Shows the main menu as an expandable list, sending child and group clicks to separate listener
 * classes that receive this activity. The adapter is built from two new empty lists of
 * LinkedHashMap rows.
 */
package com.talmero.mAccountsFT;

import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Main_Menu extends ExpandableListActivity {

	ExpandableListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		ExpandableListView expandView = (ExpandableListView) findViewById(android.R.id.list);
		expandView.setOnChildClickListener(new MainMenuChildClickListener(this));
		expandView.setOnGroupClickListener(new MainMenuGroupClickListener(this));
		mAdapter = new CustomExpandableListAdapter(this,new ArrayList<LinkedHashMap<String, String>>(),new ArrayList<LinkedHashMap<String, String>>());
		setListAdapter( mAdapter);
		// Equal left and right bounds of 10 pixels give the group indicator zero width.
		expandView.setIndicatorBounds(10,10);
	}

}
