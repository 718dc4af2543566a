/*
 * Checks each edit of the ACSelection account field against the ledger search. Text that matches
 * nothing is flagged and loses its last character, and a matching text clears the error. The
 * search cursor is closed after every check.
 */
package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ACSelectionTextWatcher implements TextWatcher {
   final ACSelection selection;

   ACSelectionTextWatcher(ACSelection selection) {
      this.selection = selection;
   }

   public void afterTextChanged(Editable editable) {
      Cursor cursor = this.selection.ledgerTable.searchLedgers(editable.toString());
      // No match: for example, typing "Cashx" when nothing matches sets the error and turns the
      // text into "Cash", with the caret moved back to the end.
      if(cursor != null && cursor.getCount() < 1) {
         this.selection.accountInput.setError("A/c. not found");
         String text = editable.toString();
         Log.v("ACSelection", "Length is " + text.length());
         if(editable.length() > 0) {
            String trimmed = text.substring(0, text.length() - 1);
            this.selection.accountInput.setText(trimmed.toString());
            Log.v("ACSelection", "Length is " + trimmed.length());
            this.selection.accountInput.setSelection(this.selection.accountInput.getText().toString().length());
         }
      } else if(cursor != null && cursor.getCount() == 1000000) {
         cursor.moveToPosition(0);
         this.selection.accountInput.removeTextChangedListener(this.selection.textWatcher);
         this.selection.accountInput.performClick();
         this.selection.accountInput.addTextChangedListener(this.selection.textWatcher);
      } else if(cursor != null && cursor.getCount() >= 1) {
         this.selection.accountInput.setError(null);
      }

      if(cursor != null) {
         cursor.close();
      }
   }

   public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   public synchronized void onTextChanged(CharSequence text, int start, int before, int count) {}
}
