/*
 * Drives an editable journal: each row binds a Transaction to an auto-complete account field,
 * debit and credit edit fields, and code labels. Listeners are attached once per inflated row and
 * read the entry from view tags at event time, so every bind first re-tags the row's views and
 * then sets their text, which lets the text watchers write the shown amounts straight back. Only
 * one of debit and credit stays visible when the other is above zero.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Txn.Transaction;

import java.util.List;

public class LedgerEntryAdapter extends ArrayAdapter {
    int position;
     private final Activity activity;
     private final List entries;
     /**
      * Suggestion source for every row's account field; LedgerItemClickListener reads its cursor
      * to fill the codes.
      */
     com.talmero.mAccountsFT.adapters.LedgerListCursorAdapter cursorSource;
     
    public LedgerEntryAdapter(Activity activity, List entries) {
        super(activity, R.layout.ledgerdatarow, entries);

        this.activity = activity;
        this.entries = entries;

        // Cursor adapter over the ledgers, used for the account auto-complete
        M_Ledger ledgerTable = new M_Ledger(activity);
        // The cursor from getBankCashLedgers is fetched once here and shared by all rows.
        Cursor cursor =  ledgerTable.getBankCashLedgers();
        cursorSource = new com.talmero.mAccountsFT.adapters.LedgerListCursorAdapter(activity,cursor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        LedgerEntryRowHolder viewHolder;
        this.position = position;
                
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.ledgerdatarow, null);
            viewHolder = new LedgerEntryRowHolder();

            viewHolder.account = (AutoCompleteTextView) view.findViewById(R.id.ledgerName);
            viewHolder.debit = (EditText) view.findViewById(R.id.debit);
            viewHolder.credit = (EditText) view.findViewById(R.id.credit);
            viewHolder.glCode = (TextView) view.findViewById(R.id.glcode);
            viewHolder.slCode = (TextView) view.findViewById(R.id.slcode);

            viewHolder.account.setAdapter(cursorSource);
            // Threshold 1 starts suggestions after one typed character.
            viewHolder.account.setThreshold(1);
            viewHolder.account.setOnItemClickListener(new LedgerItemClickListener(this,viewHolder));

            // The label and IME_ACTION_NEXT only set what the action key shows and reports; the
            // editor action listener moves focus to account whatever id arrives.
            viewHolder.debit.setImeActionLabel("Add", EditorInfo.IME_ACTION_NEXT);
            //add numbers only key listener to edittext for amount capture
            viewHolder.debit.setKeyListener(new DigitsKeyListener(false,true)); 
            // The key listener set above allows digits and one decimal point but no sign; an
            // editor action then returns focus to the account field.
            viewHolder.debit.setOnEditorActionListener(new DebitEditorActionListener(this,viewHolder));
            viewHolder.debit.addTextChangedListener(new DebitTextWatcher(this,viewHolder));

            viewHolder.credit.setImeActionLabel("Add", EditorInfo.IME_ACTION_NEXT);
            viewHolder.credit.setKeyListener(new DigitsKeyListener(false,true));
            viewHolder.credit.setOnEditorActionListener(new CreditEditorActionListener(this,viewHolder));
            viewHolder.credit.addTextChangedListener(new CreditTextWatcher(this,viewHolder));


            // Tags point every child view at this row's Transaction; the listeners find their
            // entry only through them.
            viewHolder.account.setTag(entries.get(position));    
            viewHolder.debit.setTag(entries.get(position));
            viewHolder.credit.setTag(entries.get(position));
                
            viewHolder.glCode.setTag(entries.get(position));
            viewHolder.slCode.setTag(entries.get(position));

            viewHolder.pendingViews.add(viewHolder.account);
            view.setTag(viewHolder);
        } else {
            // A recycled row keeps its listeners but must be re-tagged before setText below, or
            // the watchers would write this entry's amounts into the previous one.
            view = convertView;
            ((LedgerEntryRowHolder) view.getTag()).account.setTag(entries.get(position));
            ((LedgerEntryRowHolder) view.getTag()).debit.setTag(entries.get(position));
            ((LedgerEntryRowHolder) view.getTag()).credit.setTag(entries.get(position));

            ((LedgerEntryRowHolder) view.getTag()).glCode.setTag(entries.get(position));
            ((LedgerEntryRowHolder) view.getTag()).slCode.setTag(entries.get(position));
        }

        // Now updated views with new item values from list
        LedgerEntryRowHolder holder = (LedgerEntryRowHolder) view.getTag();

        // Each setText fires the row's text watchers, which parse the text and store it back on
        // the same entry.
        holder.account.setText(((Transaction) entries.get(position)).getLedgerName());
        holder.debit.setText(((Transaction) entries.get(position)).getDebitText());
        holder.credit.setText(((Transaction) entries.get(position)).getCreditText());

        //If debit value is greater than "0" then make credit invisible and vice versa
       if (AppUtils.parseAmount(((Transaction) entries.get(position)).getDebitText()).doubleValue() > 0) {
           // Debit text 250.00 parses above 0, so credit is hidden; a row with both above 0 shows
           // neither field.
           holder.credit.setVisibility(View.INVISIBLE);
           Log.v("JV_LVAdapter","In Credit Invisibility");
       }   else {
            holder.credit.setVisibility(View.VISIBLE);
        }
     
       if (AppUtils.parseAmount(((Transaction) entries.get(position)).getCreditText()).doubleValue() > 0) {
            holder.debit.setVisibility(View.INVISIBLE);
        }
       else {
            holder.debit.setVisibility(View.VISIBLE);
        }
        
        // The codes come from the summary bundle as longs and are narrowed to int, which keeps
        // only the low 32 bits of larger values.
        Bundle rowData = ((Transaction) entries.get(position)).toSummaryBundle();
        int glcodeValue = (int) rowData.getLong("tr_glcode");
        int slcodeValue = (int) rowData.getLong("tr_slcode");

        holder.glCode.setText(String.valueOf(glcodeValue));
        holder.slCode.setText(String.valueOf(slcodeValue));
        
        return view;
    }

   
}
