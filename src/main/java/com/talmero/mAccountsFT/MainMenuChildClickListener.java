/*
 * Opens the screen behind a clicked main-menu entry. The MenuOptions child supplies a label, a
 * class name held in its summary, and extras, which all go into an Intent that the Main_Menu
 * activity starts.
 */
package com.talmero.mAccountsFT;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

class MainMenuChildClickListener implements
ExpandableListView.OnChildClickListener {
	final Main_Menu activity;


	public boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id) {


			MenuOptions menuOption = (MenuOptions) activity.mAdapter.getChild(groupPosition, childPosition);
			String label = menuOption.getLabel();
			// The summary string is passed to Class.forName, so it must be a fully qualified
			// activity class name.
			String className = menuOption.getSummary();
			Bundle bundle = menuOption.getExtras();

			Class activityClass = null;
			try {
				activityClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			Intent intent = new Intent(activity.getBaseContext(), activityClass);

			 intent.putExtras(bundle);

			// Seven exact, case-sensitive labels add a VOUTYPE extra. It is put after the bundle's
			// extras, so it overrides any VOUTYPE the bundle carries; every other label adds none.
			if (label.equals("Receipts")) {
				intent.putExtra("VOUTYPE", "RP");
			} else if (label.equals("Payments")) {
				intent.putExtra("VOUTYPE", "PY");
			} else if (label.equals("Journal Voucher")) {
				intent.putExtra("VOUTYPE", "JV");
			} else if (label.equals("Bank <-> Cash")) {
				intent.putExtra("VOUTYPE", "CN");
			} else if (label.equals("Order")) {
				intent.putExtra("VOUTYPE", "OD");
			} else if (label.equals("Purchase")) {
				intent.putExtra("VOUTYPE", "PU");
			} else if (label.equals("Sales")) {
				intent.putExtra("VOUTYPE", "SA");
			}

			Log.v("Main_Menu", label);

			activity.startActivity(intent);

		// Returning false leaves the click unconsumed by this handler.
		return false;
	}
	
	MainMenuChildClickListener(Main_Menu activity)
	{
		super();
		this.activity = activity;
	}
}
