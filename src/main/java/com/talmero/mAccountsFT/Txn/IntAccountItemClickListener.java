/*
 * Stores the ledger picked from a cursor-backed list into the interest calculation's shared
 * fields.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class IntAccountItemClickListener
     implements AdapterView.OnItemClickListener
   {
     IntAccountItemClickListener(IntCalculation calculation, LedgerNameCursorAdapter cursorAdapter)
     {
       this.calculation = calculation;
       this.cursorSource = cursorAdapter;
     }

     /**
      * Records the tapped row's glcode, its slcode as ledgerId, and its name.
      */
     public void onItemClick(AdapterView parent, View v, int position, long id)
     {
       Cursor gCursor = this.cursorSource.getCursor();
       // The cursor is moved to the tapped row first, so the three reads below come from that row.
       gCursor.moveToPosition(position);
       this.calculation.glCode = gCursor.getLong(gCursor.getColumnIndex("glcode"));
       this.calculation.ledgerId = gCursor.getLong(gCursor.getColumnIndex("slcode"));
       // The row's name goes into placeholderText, not into a name field.
       this.calculation.placeholderText = gCursor.getString(gCursor.getColumnIndex("name"));
     }
   /**
    * This is the calculation whose glCode, ledgerId and placeholderText are overwritten on each
    * pick.
    */
   final IntCalculation calculation;
   /**
    * The adapter supplies the cursor fresh on each tap, so a swapped cursor is picked up.
    */
   private final LedgerNameCursorAdapter cursorSource;
   }
