/*
 * Shows Transaction entries as read-only ledger rows with name, debit, credit, codes and balance.
 * Rows are recycled through a TxnListRowHolder in the row tag, with every child view re-tagged to
 * the current entry on each bind. Debit and credit are first filled from their text forms, then
 * one side is hidden when the other parses above zero, and finally any amount at or below zero is
 * blanked.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TxnListAdapter extends ArrayAdapter {
    /**
     * Last position asked for; stored only.
     */
    int position;
    private final Activity activity;
    private final List items;
    /**
     * Never assigned in this class, so it is still null when handed to the cursor adapter in the
     * constructor.
     */
    Cursor cursor;
    
    NumberFormat numberFormat;
    DecimalFormat decimalFormat;
    
    com.talmero.mAccountsFT.adapters.LedgerCursorAdapter cursorSource;
    
    Txn_Details txnDetails;
    M_Ledger ledger;
    
    /**
     * debitValue is rewritten on each bind with the parsed debit text of the row being bound.
     */
    Double debitValue = 0.00;
    Double creditValue = 0.00;
    String balanceText = "0.00";
    
    Boolean flagged = false;
    
    public TxnListAdapter(Activity activity, List items) {
    	super(activity, R.layout.ledgerdatarow, items);
 
        this.activity = activity;
        this.items = items;
      
        numberFormat = NumberFormat.getInstance();
        // Grouping follows the last interval of three digits, and negatives print in parentheses:
        // -1234.5 gives (1,234.50).
        decimalFormat = new DecimalFormat("##,##,##,##0.00");
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setNegativePrefix("(");
        decimalFormat.setNegativeSuffix(")");
        
        // The ledger cursor adapter and both table helpers are created once per adapter.
        cursorSource = new com.talmero.mAccountsFT.adapters.LedgerCursorAdapter(activity,cursor);
        txnDetails = new Txn_Details(activity);
        ledger = new M_Ledger(activity);
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TxnListRowHolder viewHolder;
        
        this.position = position;
        
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.ledgerdatarow, null);
            viewHolder = new TxnListRowHolder();
            viewHolder.description = (TextView) view.findViewById(R.id.ledgerName);
            viewHolder.debit = (TextView) view.findViewById(R.id.debit);    
            viewHolder.credit = (TextView) view.findViewById(R.id.credit);
            viewHolder.glCode = (TextView) view.findViewById(R.id.glcode);
            viewHolder.slCode = (TextView) view.findViewById(R.id.slcode);
            viewHolder.balance = (TextView) view.findViewById(R.id.balance);

            //Add tags to holders so that selected items can be picked up
                viewHolder.description.setTag(items.get(position));
                viewHolder.debit.setTag(items.get(position));    
                viewHolder.credit.setTag(items.get(position));

                viewHolder.glCode.setTag(items.get(position));
                viewHolder.slCode.setTag(items.get(position));
                viewHolder.balance.setTag(items.get(position));
                
            viewHolder.pendingViews.add(viewHolder.description);
            view.setTag(viewHolder);
        } else {
            // A recycled row gets its tags moved to the current entry; all text is set afresh
            // below.
            view = convertView;
            ((TxnListRowHolder) view.getTag()).description.setTag(items.get(position));
            ((TxnListRowHolder) view.getTag()).debit.setTag(items.get(position));
            ((TxnListRowHolder) view.getTag()).credit.setTag(items.get(position));

            ((TxnListRowHolder) view.getTag()).glCode.setTag(items.get(position));
            ((TxnListRowHolder) view.getTag()).slCode.setTag(items.get(position));
            ((TxnListRowHolder) view.getTag()).balance.setTag(items.get(position));
        } 
 
        // Now updated views with new item values from list
        TxnListRowHolder holder = (TxnListRowHolder) view.getTag();
        
        //To set Text Values        
        holder.description.setText(((Transaction) items.get(position)).getLedgerName());        
        // These amount texts are provisional; the blanking step below sets them again.
        holder.debit.setText(((Transaction) items.get(position)).getDebitText());
        holder.credit.setText(((Transaction) items.get(position)).getCreditText());
        
        Bundle rowData = ((Transaction) items.get(position)).toSummaryBundle();
        
        // Codes print as the summary bundle's longs; getLong gives 0 for a missing key.
        holder.glCode.setText(String.valueOf(rowData.getLong("tr_glcode")));
        holder.slCode.setText(String.valueOf(rowData.getLong("tr_slcode")));
        // A missing balance string shows as the text null.
        holder.balance.setText(String.valueOf(rowData.getString("balance")));
        
        //Hide credit or debit based on value of debit or credit
         debitValue = AppUtils.parseAmount((String) ((Transaction) items.get(position)).getDebitText()).doubleValue();
        // Debit text 120.00 parses above 0, so credit is hidden; when both sides are above 0
        // neither field shows.
        if (debitValue > 0) {
           holder.credit.setVisibility(View.INVISIBLE);
           Log.v("JV_LVAdapter","In Credit Invisibility");
       }   else {
            holder.credit.setVisibility(View.VISIBLE);
        }
     
        if (AppUtils.parseAmount((String) ((Transaction) items.get(position)).getCreditText()).doubleValue() > 0) {
            holder.debit.setVisibility(View.INVISIBLE);
        } else {
            holder.debit.setVisibility(View.VISIBLE);
        }

        //Blank out zero amounts
        Double debit;
        debit = 0.00;
        // Blanking uses the numeric getDebit while visibility used the parsed text, so the two
        // checks rest on different values.
        debit = (Double) ((Transaction)items.get(position)).getDebit();
        // A debit of 0 or less shows an empty field, so a credit-only row has no 0.00 under debit;
        // 120 shows its debit text.
        if (debit <= 0) {
            holder.debit.setText("");
        }
        else {
            holder.debit.setText(((Transaction) items.get(position)).getDebitText());                
        }
        
        Double credit;
        credit = 0.00;
        credit = ((Transaction)items.get(position)).getCredit();
        // Same rule for credit: 0 or below blanks it, so a debit-only row shows no credit figure.
        if (credit <= 0) {
            holder.credit.setText("");
        }
        else {
            holder.credit.setText(((Transaction) items.get(position)).getCreditText());                
        }
        
        return view;
    }
    
}
