/*
 * Shows bank payment or receipt lines as rows of reference, ledger name, amount, codes and
 * balance, choosing the amount side from the voucher type. Rows are recycled through a
 * PaymentsRowHolder in the row tag; child views are re-tagged with the current Transaction on each
 * bind, and the texts set during inflation are then overwritten by the common bind code below. On
 * first inflation the adapter also writes a zero balance and the ledger name back into the entry.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.Transaction;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PaymentsAdapter extends ArrayAdapter {
  int position;
    private final Activity activity;
    private final List items;
    /**
     * BP shows the debit text and BR the credit text; any other value leaves the amount text as it
     * was.
     */
    String voucherType;
    
    M_Accounts accounts; 
    Typeface typeface;
    NumberFormat numberFormat;
    DecimalFormat decimalFormat;
    
    String name;
    String amount;
    String reference;
    /**
     * Nothing here changes debitTotal, so formattedZero becomes 0.00.
     */
    Double debitTotal = 0.00;
    Double creditTotal = 0.00;
    
    int glCodeValue = 0;
    int slCodeValue = 0;
    String formattedZero = "0.00";
    
    Boolean flagged = false;
    
    
    public PaymentsAdapter(Activity activity, List items, String voucherType) {
        super(activity, R.layout.paymentrecplistviewrow, items);
 
        this.activity = activity;
        this.items = items;
        this.voucherType = voucherType;
        
        
        accounts = M_Accounts.getInstance();
        typeface = accounts.getTypeface();
        
        numberFormat = NumberFormat.getInstance();
        // Grouping follows the last interval, three digits: 1234567.5 formats as 1,234,567.50, and
        // -12.5 as (12.50).
        decimalFormat = new DecimalFormat("##,##,##,##0.00");
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setNegativePrefix("(");
        decimalFormat.setNegativeSuffix(")");
        
        
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        PaymentsRowHolder viewHolder;
        
        // Last position requested; it is only stored.
        this.position = position;
        
        if (convertView == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.paymentrecplistviewrow, null);
            viewHolder = new PaymentsRowHolder();
            viewHolder.reference = (TextView) view.findViewById(R.id.reference);
            viewHolder.name = (TextView) view.findViewById(R.id.ledgerName);    
            viewHolder.amount = (TextView) view.findViewById(R.id.amount);
            viewHolder.glCode = (TextView) view.findViewById(R.id.glcode);
            viewHolder.slCode = (TextView) view.findViewById(R.id.slcode);
            viewHolder.balance = (TextView) view.findViewById(R.id.balance);

            //Add tags to holders so that selected items can be picked up
            viewHolder.reference.setTag(items.get(position));
            viewHolder.name.setTag(items.get(position));    
            viewHolder.amount.setTag(items.get(position));    
            
            viewHolder.glCode.setTag(items.get(position));
            viewHolder.balance.setTag(items.get(position));

            // These fields keep the last inflated row's values between calls; with another voucher
            // type amount keeps its older value.
            name = ((Transaction) items.get(position)).getLedgerName();
            reference = ((Transaction) items.get(position)).getDocType();
            if (voucherType.equals("BP")) {
                amount = ((Transaction) items.get(position)).getDebitText();                
            } else if (voucherType.equals("BR")) {
                amount = ((Transaction) items.get(position)).getCreditText();                
            }
            Log.v("PaymentsAdapter", "XY Position is " + position + " And amount is " + amount + " ANd voucher " + voucherType);
            formattedZero = decimalFormat.format(debitTotal);
            
            viewHolder.balance.setText(formattedZero);
            viewHolder.name.setText(name);
            viewHolder.amount.setText(amount);
            
            ((Transaction) viewHolder.name.getTag()).setLedgerName(name);
            
            Transaction glcode = (Transaction) viewHolder.glCode.getTag();
            
            Transaction balance = (Transaction) viewHolder.balance.getTag();
            // At first inflation the entry's balance is set to 0.00; the balance text shown is
            // then read back from the entry's summary bundle below.
            balance.setBalance(formattedZero);
            
            // pendingViews receives the name view once per inflated row.
            viewHolder.pendingViews.add(viewHolder.name);
            view.setTag(viewHolder);
            
            
        } else {
            // A recycled row only has its tags moved to the current entry; all text is set below.
            view = convertView;
            ((PaymentsRowHolder) view.getTag()).reference.setTag(items.get(position));    
            ((PaymentsRowHolder) view.getTag()).name.setTag(items.get(position));    
            ((PaymentsRowHolder) view.getTag()).amount.setTag(items.get(position));
            
            ((PaymentsRowHolder) view.getTag()).glCode.setTag(items.get(position));
            ((PaymentsRowHolder) view.getTag()).balance.setTag(items.get(position));
 
        }
 
        // Now updated views with new item values from list
        PaymentsRowHolder holder = (PaymentsRowHolder) view.getTag();
        
        // This common block runs for new and recycled rows alike, so any text set during inflation
        // is replaced here.
        holder.name.setText(((Transaction) items.get(position)).getLedgerName());
        holder.reference.setText(((Transaction) items.get(position)).getDocType());
        if (voucherType.equals("BP")) {
            holder.amount.setText(((Transaction) items.get(position)).getDebitText());                
        } else if (voucherType.equals("BR")) {
            holder.amount.setText(((Transaction) items.get(position)).getCreditText());                
        }
        
        Bundle summaryLedger = new Bundle();
        
        summaryLedger = ((Transaction) items.get(position)).toSummaryBundle();
        
        // Logs the debit text whatever the voucher type.
        Log.v("PaymentsAdapter", "XY Position Not Null is " + position + " And amount is " + ((Transaction) items.get(position)).getDebitText() + " ANd voucher " + voucherType);

        // Codes are shown as the longs from the summary bundle, so a missing key shows 0.
        holder.glCode.setText(String.valueOf(summaryLedger.getLong("tr_glcode")));
        holder.slCode.setText(String.valueOf(summaryLedger.getLong("tr_slcode")));
        
        // String.valueOf on a null balance yields the text null.
        holder.balance.setText(String.valueOf(summaryLedger.getString("balance")));
        
        return view;
    }

    

    
}
