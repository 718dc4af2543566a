/*
 * Handles picking an account suggestion: it reads the chosen ledger's codes and name from the
 * adapter's cursor, shows them in the row, stores them on the row's Transaction, then moves focus
 * to the debit field.
 */
package com.talmero.mAccountsFT.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Txn.Transaction;

class LedgerItemClickListener implements AdapterView.OnItemClickListener {
       final LedgerEntryAdapter owner;
        private final LedgerEntryRowHolder holder;

        LedgerItemClickListener(LedgerEntryAdapter owner, LedgerEntryRowHolder holder) {
            this.owner = owner;
            this.holder = holder;
        }
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                Cursor cursor = owner.cursorSource.getCursor();
                // The clicked list position is used as the cursor row, so the dropdown order must
                // match the cursor's.
                cursor.moveToPosition(position);
                // getColumnIndex gives -1 when a column is missing.
                int tGlcode = cursor.getInt(cursor.getColumnIndex("glcode"));
                int tSlcode = cursor.getInt(cursor.getColumnIndex("slcode"));
                String ledgerName  = cursor.getString(cursor.getColumnIndex("name"));

                holder.glCode.setText(String.valueOf(tGlcode));
                holder.slCode.setText(String.valueOf(tSlcode));
                holder.account.setText(ledgerName);

               // Both tags were set in getView to the same entry, so the name and the codes land
               // on one Transaction.
               Transaction curLedger = (Transaction) holder.account.getTag();
               curLedger.setLedgerName(ledgerName);
               Transaction curTxn = (Transaction) holder.glCode.getTag();
               curTxn.setCodes(tGlcode,tSlcode);

                //Shift cursor to debit field after account value is added.
                holder.debit.requestFocus();
            }
    }
