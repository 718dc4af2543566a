/*
 * Handles taps on the company-year list. It copies the tapped row's year id, company code and
 * dates into Coyear_List. A horizontal swipe is then handed to the list's handler for the
 * slide-out animation. A plain tap loads the year into the application object and login
 * preferences, opens the menu screen and finishes the list.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class CoyearItemClickListener implements AdapterView.OnItemClickListener {
	final Coyear_List list;

    CoyearItemClickListener(Coyear_List list) {
        this.list = list;
    }

	@Override
	public void onItemClick(AdapterView parent, View rowView, int position,
			long id) {
		// The item is cast to a Cursor; the reads below assume it is positioned on the tapped row.
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);
		list.yearId = cursor.getInt(cursor
				.getColumnIndex("_id"));
		list.companyId = cursor.getInt(cursor
				.getColumnIndex("co_code"));
		list.yearStartText = cursor.getString(cursor
				.getColumnIndex("co_start"));
		list.yearEndText = cursor.getString(cursor
				.getColumnIndex("co_end"));
		
		// The row fields are filled before this check, so after a swipe the list still holds the
		// swiped year's ids and dates.
		if(list.gestureListener.isSwiping()){
			Message sendMessage = new Message(); 
			 sendMessage.arg1 = position;
			// Swipes in any other direction send no message, so such a tap is neither animated nor
			// opened.
			if(list.gestureListener.getDirection() == SwipeDirection.LR || list.gestureListener.getDirection() == SwipeDirection.RL){
			 sendMessage.what = 2;
			 // arg2 carries the swipe direction
			 sendMessage.arg2 = (list.gestureListener.getDirection() == SwipeDirection.LR ? 1 : 0);
			 sendMessage.obj = rowView;
			 list.handler.sendMessage(sendMessage);
			 Log.v("Coyear_List", "IN swipe Detection");
			 
		   }
		} else {
		// Besides the tapped row's values, the bundle carries list fields such as primaryFlag,
		// displayName and amtDivision that this listener does not set.
		Bundle yearBundle = new Bundle();
		yearBundle.putInt("COCODE", list.companyId);
		yearBundle.putInt("COYEAR", list.yearId);
		yearBundle.putInt("PRIMARY", list.primaryFlag);
		yearBundle.putString("FROM_DATE", list.yearStartText);
		yearBundle.putString("TO_DATE", list.yearEndText);
		yearBundle.putString("NAME", list.displayName);
		yearBundle.putInt("amt_division", list.amtDivision);
		yearBundle.putString("inventory_based", list.inventoryBased);
		yearBundle.putString("inv_declaretext", list.invDeclareText);
		yearBundle.putString("billwise", list.billWise);
		list.app.loadFromBundle(yearBundle);

		Log.v("Coyear_List", "In YearLIST Setting cocode " + list.companyId);

		

		// The same company and year also go into the private preferences file named by
		// Coyear_List.loginKey; commit writes them synchronously before the menu starts.
		SharedPreferences loginSettings = list.getSharedPreferences(Coyear_List.loginKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor loginEditor = loginSettings.edit();
		loginEditor.putInt("_id", list.companyId);
		loginEditor.putInt("_id", list.yearId);
		loginEditor.putInt("primary_company", list.primaryFlag);
		loginEditor.putString("company_name", list.displayName);
		loginEditor.putInt("amt_division", list.amtDivision);
		loginEditor.putInt("COMPANYCODE", list.companyId);
		loginEditor.putInt("COMPANYYEAR", list.yearId);
		loginEditor.commit();
		// The menu activity receives the row's codes and dates as extras, with FROMYEAR set to
		// "Y".
		Intent intent = new Intent(list.context, mAccountsMenu.class);
		intent.putExtra("co_code", list.companyId);
		intent.putExtra("_id", list.yearId);
		intent.putExtra("co_start", list.yearStartText);
		intent.putExtra("co_end", list.yearEndText);
		intent.putExtra("FROMYEAR", "Y");
		intent.putExtra("_id", list.companyId);
		list.startActivity(intent);
		// Finishing removes the year list, so leaving the menu does not come back to this screen.
		list.finish();
		}
	}
}
