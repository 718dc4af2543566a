/*
 * Handles taps on company rows. Every tap first copies the tapped row's columns into fields on the
 * list. A left or right swipe becomes a what-2 message for the list's handler, which slides the
 * row out. A plain tap puts the company's values in a bundle for list.app.loadFromBundle. It then
 * finishes the list and opens the year list for that company.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Services.SwipeDirection;

class CompanyListItemClickListener implements AdapterView.OnItemClickListener {

    final Company_List list;

    CompanyListItemClickListener(Company_List companyList) {
        list = companyList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View currentLayout, int position, long id) {
        // The fields are filled before the swipe check, so even after a swipe they describe the
        // last touched row.
        Cursor currentCursor = (Cursor) parent.getItemAtPosition(position);
        list.selectedId = currentCursor.getInt(currentCursor
                .getColumnIndex("_id"));
        list.companyName = currentCursor.getString(currentCursor
                .getColumnIndex("company_name"));

        list.companyAddress = currentCursor.getString(currentCursor
                .getColumnIndex("address"));

        list.companyCity = currentCursor.getString(currentCursor
                .getColumnIndex("address1"));

        list.companyState = currentCursor.getString(currentCursor
                .getColumnIndex("address2"));

        list.companyPhone = currentCursor.getString(currentCursor
                .getColumnIndex("telephone_no"));

        list.companyTaxNo = currentCursor.getString(currentCursor
                .getColumnIndex("email"));

        list.companyEmail = currentCursor.getString(currentCursor
                .getColumnIndex("mobile_no"));

        list.primaryId = currentCursor.getInt(currentCursor
                .getColumnIndex("primary_company"));

        list.unusedFlag = currentCursor.getInt(currentCursor
                .getColumnIndex("amt_division"));

        list.inventoryBased = currentCursor.getString(currentCursor
                .getColumnIndex("inventory_based"));

        list.companyPrefix = currentCursor.getString(currentCursor
                .getColumnIndex("inv_declaretext"));

        list.companyFormat = currentCursor.getString(currentCursor
                .getColumnIndex("billwise"));

        // A null billwise column falls back to "N", so the bundle below never carries null for it.
        if (list.companyFormat == null) {
            list.companyFormat = "N";
        }

        // companyRemarks comes from the extra named FROM on the intent that launched the list, not
        // from the row.
        list.companyRemarks = list.getIntent().getStringExtra("FROM");

        // Only left or right swipes send a message; a swipe in any other direction does nothing
        // more.
        if (list.gestureListener.isSwiping()) {
            Message touchMessage = new Message();
            touchMessage.arg1 = position;
            if (list.gestureListener.getDirection() == SwipeDirection.LR
                    || list.gestureListener.getDirection() == SwipeDirection.RL) {
                touchMessage.what = 2;
                // LR maps to arg2 1 (slide right) and RL to 0 (slide left), as CompanyListHandler
                // expects.
                touchMessage.arg2 = (list.gestureListener.getDirection() == SwipeDirection.LR) ? 1
                        : 0;
                touchMessage.obj = currentLayout;
                list.handler.sendMessage(touchMessage);
                Log.v("Company List", "IN swipe Detection");
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("company_name",
                    list.companyName);

            intent.putExtra("primary_company",
                    list.primaryId);

            intent.putExtra("_id",
                    list.selectedId);

            Log.v("Company List", "In CompanyLIST Setting cocode " + list.selectedId);

            // The bundle goes to list.app before the next screen starts. COYEAR is fixed at 1, and
            // the other entries come from the row fields read above.
            Bundle bundle = new Bundle();
            bundle.putInt("COCODE", list.selectedId);
            bundle.putString("NAME", list.companyName);
            bundle.putInt("COYEAR", 1);
            bundle.putInt(
                    "PRIMARY",
                    list.primaryId);
            bundle.putInt(
                    "amt_division",
                    list.unusedFlag);
            bundle.putString(
                    "inventory_based",
                    list.inventoryBased);
            bundle.putString(
                    "inv_declaretext",
                    list.companyPrefix);
            bundle.putString(
                    "billwise",
                    list.companyFormat);

            list.app.loadFromBundle(bundle);

            intent.setClass(list.context, Coyear_List.class);
            // finish() takes the company list off the back stack, so Back from the year list does
            // not come back here; startActivity still runs from this same call.
            list.finish();
            list.startActivity(intent);

        }

    }

}
