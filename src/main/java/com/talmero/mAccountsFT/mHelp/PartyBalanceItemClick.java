/*
 * Handles a tap on a party balance row. It copies the row's columns into fields of the owning
 * list, then opens M_OPBalanceDE with the same values as extras and expects a result back under
 * PartyBalance_List.requestCode.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_OPBalanceDE;

class PartyBalanceItemClick implements AdapterView.OnItemClickListener {
    final PartyBalance_List owner;

    PartyBalanceItemClick(final PartyBalance_List list) {
        this.owner = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        // The cursor values are stored in the owner's shared fields before the intent is built, so
        // the owner still holds the selected row while the detail screen is open.
        this.owner.selectedIndex = cursor.getInt(cursor.getColumnIndex("_id"));
        this.owner.debitTotal = cursor.getDouble(cursor.getColumnIndex("op_debit"));
        this.owner.creditTotal = cursor.getDouble(cursor.getColumnIndex("op_credit"));
        this.owner.recalculate = cursor.getInt(cursor.getColumnIndex("op_slcode"));
        this.owner.rowCount = cursor.getInt(cursor.getColumnIndex("op_glcode"));
        this.owner.partyName = cursor.getString(cursor.getColumnIndex("cm_name"));
        final Intent intent = new Intent(this.owner.context, M_OPBalanceDE.class);
        intent.putExtra("_id", this.owner.selectedIndex);
        intent.putExtra("op_debit", this.owner.debitTotal);
        intent.putExtra("op_credit", this.owner.creditTotal);
        // op_slcode and op_glcode were read as ints, so they are widened here and the detail
        // screen receives them as long extras.
        intent.putExtra("op_slcode", (long) this.owner.recalculate);
        intent.putExtra("op_glcode", (long) this.owner.rowCount);
        intent.putExtra("led_name", this.owner.partyName);
        this.owner.startActivityForResult(intent, PartyBalance_List.requestCode);
    }
}
