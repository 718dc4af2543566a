package com.talmero.mAccountsFT;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Opens the activity named by the clicked entry's summary, passing its extras. Voucher entries
 * also get a VOUTYPE code.
 */
class MainMenuChildClickListener implements
ExpandableListView.OnChildClickListener {
	final Main_Menu activity;


	public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {


			MenuOptions menuoptions = (MenuOptions) activity.mAdapter.getChild(i, j);
			String s = menuoptions.getLabel();
			String s1 = menuoptions.getSummary();
			Bundle bundle = menuoptions.getExtras();

			Class class1 = null;
			try {
				// The summary must hold a fully qualified activity class name.
				class1 = Class.forName(s1);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			Intent intent = new Intent(activity.getBaseContext(), class1);

			 intent.putExtras(bundle);

			// VOUTYPE is matched on the exact label text, so renaming a label drops its code.
			// Labels not listed get no VOUTYPE.
			if (s.equals("Receipts")) {
				intent.putExtra("VOUTYPE", "RP");
			} else if (s.equals("Payments")) {
				intent.putExtra("VOUTYPE", "PY");
			} else if (s.equals("Journal Voucher")) {
				intent.putExtra("VOUTYPE", "JV");
			} else if (s.equals("Bank <-> Cash")) {
				intent.putExtra("VOUTYPE", "CN");
			} else if (s.equals("Order")) {
				intent.putExtra("VOUTYPE", "OD");
			} else if (s.equals("Purchase")) {
				intent.putExtra("VOUTYPE", "PU");
			} else if (s.equals("Sales")) {
				intent.putExtra("VOUTYPE", "SA");
			}

			Log.v("Main_Menu", s);

			activity.startActivity(intent);

		// Returning false leaves the click unconsumed.
		return false;
	}
	
	MainMenuChildClickListener(Main_Menu main_menu)
	{
		super();
		activity = main_menu;
	}
}
