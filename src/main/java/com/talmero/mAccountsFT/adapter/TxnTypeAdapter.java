/*
 * Lists Transaction rows in txn_row2 views for the voucher type given to the constructor. The
 * debit column gets a type-specific amount, the two code views get the item's glcode and slcode,
 * and the balance view gets its balance text. The constructor builds a LedgerListCursorAdapter
 * with no cursor for CN and a LedgerCursorAdapter otherwise, plus Txn_Details, M_Ledger and a
 * parenthesised two-decimal format. getView holds the views in a TxnRowHolder, retags each one
 * with the current item, then picks the amount rule from the item's own voucher type.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerListCursorAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TxnTypeAdapter extends ArrayAdapter {
	private final Activity activity;
	private final List items;
	/**
	 * All totals start at zero. Within getView only creditTotal is read, for the new-row balance
	 * placeholder.
	 */
	Double debitTotal = 0.00, creditTotal = 0.00,
			balanceTotal = 0.00, runningTotal = 0.00;
	String transactionType, text;
	Txn_Details details;
	M_Ledger ledger;
	NumberFormat numberFormat;
	int rowCount = 0, checkedCount = 0;
	String zeroText = "0.00";
	Boolean showZero = false;
	LedgerCursorAdapter partySelector;
	LedgerListCursorAdapter contraSelector;
	int position;
	DecimalFormat amountFormat;

	public TxnTypeAdapter(Activity activity, List items,
			String transactionType) {
		super(activity, R.layout.txn_row2, items);

		this.activity = activity;
		this.items = items;
		this.transactionType = transactionType;
		// transactionType must not be null, or equals throws. Only one of the two selectors is
		// created; the other stays null.
		if (transactionType.equals("CN"))
			this.contraSelector = new LedgerListCursorAdapter(activity, null);
		else
			partySelector = new LedgerCursorAdapter(activity, null);
		details = new Txn_Details(activity);
		ledger = new M_Ledger(activity);
		numberFormat = NumberFormat.getInstance();
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {

		// Holds the position of the latest getView call and is overwritten on each call.
		position = p;
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = this.activity.getLayoutInflater();
			rowView = inflater.inflate(R.layout.txn_row2, null);

			TxnRowHolder viewHolder = new TxnRowHolder();
			viewHolder.nameView = (TextView) rowView
					.findViewById(R.id.ledger_name);
			viewHolder.debitView = (TextView) rowView
					.findViewById(R.id.debit_amount);
			viewHolder.creditView = (TextView) rowView
					.findViewById(R.id.for_glcode);

			viewHolder.glcodeView = (TextView) rowView
					.findViewById(R.id.for_slcode);

			viewHolder.balanceView = (TextView) rowView.findViewById(R.id.info_balance);
			
			viewHolder.nameView.setTag(items.get(position));
			viewHolder.debitView.setTag(items.get(position));
			viewHolder.creditView.setTag(items.get(position));
			
			viewHolder.balanceView.setTag(items.get(position));
			
			// On a fresh view the name is read from the item and written back to that same item
			// through the name view's tag. The binding below sets the name and balance texts again
			// for both new and recycled views.
			text = ((Transaction) items.get(position)).getLedgerName();

			// This reads the field creditTotal, not the SA branch's local of the same name. Unless
			// set elsewhere it is 0.00, which formats as 0.00.
			zeroText = amountFormat.format(creditTotal);
			if (zeroText == null)
				zeroText = "0.00";

			viewHolder.balanceView.setText(zeroText);

			viewHolder.nameView.setText(text);

			((Transaction) viewHolder.nameView.getTag()).setLedgerName(text);
			Transaction creditTag = (Transaction) viewHolder.creditView.getTag();
			Transaction balanceTag = (Transaction) viewHolder.balanceView.getTag();

			viewHolder.debitView.requestFocus();

			viewHolder.tags.add(viewHolder.nameView);

			rowView.setTag(viewHolder);
		} else {

			((TxnRowHolder) rowView.getTag()).nameView.setTag(items.get(position));
			((TxnRowHolder) rowView.getTag()).debitView.setTag(items.get(position));
			((TxnRowHolder) rowView.getTag()).creditView.setTag(items.get(position));
			((TxnRowHolder) rowView.getTag()).balanceView.setTag(items
					.get(position));

		}
		TxnRowHolder holder = (TxnRowHolder) rowView.getTag();

		holder.nameView.setText(((Transaction) items.get(position))
				.getLedgerName());
		// This local shadows the field, so the amount rule follows each item's voucher type and a
		// mixed list is handled row by row. A null voucher type makes equals throw.
		String transactionType = ((Transaction) items.get(position))
				.getVoucherType();
		Double amount =0.00;
		// PY shows the debit, while RP and CN show the credit. A value of zero or less leaves the
		// column empty rather than showing 0.00.
		if (transactionType.equals("PY")) {
			if (((Transaction) items.get(position)).getDebit() <= 0.00)
				holder.debitView.setText("");
			else
				holder.debitView.setText(((Transaction) items.get(position))
						.getDebitText());
		} else if (transactionType.equals("RP")) {
			if (((Transaction) items.get(position)).getCredit() <= 0.00)
				holder.debitView.setText("");
			else
				holder.debitView.setText(((Transaction) items.get(position))
						.getCreditText());
		} else if (transactionType.equals("CN")) {

			Log.v("BR_LVAdapter", "It is Contra ");

			if (((Transaction) items.get(position)).getCredit() <= 0.00)
				holder.debitView.setText("");
			else
				holder.debitView.setText(((Transaction) items.get(position))
						.getCreditText());

		} else if (transactionType.equals("PU")) {
			// For PU, a positive debit is shown, otherwise the credit. For example, debit 0 and
			// credit 75 shows 75.00, and a negative credit appears in parentheses.
			Double debitTotal = ((Transaction) items.get(position)).getDebit();
			amount = debitTotal != null ? debitTotal : 0.00;
			if (amount <= 0.00)
				amount = ((Transaction) items.get(position)).getCredit();
			else
				amount = ((Transaction) items.get(position)).getDebit();
			Log.v("BR_LVAdapter", "Adapter Purchase "+amount+" Position "+position+" Get Debit "+((Transaction) items.get(position)).getDebitText()+" Numeric Debit "+((Transaction) items.get(position)).getDebit());
						
			holder.debitView.setText(amountFormat.format(amount));
		} else if (transactionType.equals("SA")) {
			// SA is PU with the sides swapped: a positive credit is shown, otherwise the debit.
			// For a voucher type outside the five handled, the debit column keeps whatever text
			// the view already had.
			Double creditTotal = ((Transaction) items.get(position))
					.getCredit();
			amount = creditTotal != null ? creditTotal : 0.00;
			if (amount <= 0.00)
				amount = ((Transaction) items.get(position)).getDebit();
			holder.debitView.setText(amountFormat.format(amount));
		}

		Bundle bundleTemp = new Bundle();
		// getLong gives 0 for an absent code key. A missing balance string shows as the text null,
		// because String.valueOf turns a null into that word.
		bundleTemp = ((Transaction) items.get(position)).toSummaryBundle();

		holder.creditView.setText(String.valueOf(bundleTemp
				.getLong("tr_glcode")));
		holder.glcodeView.setText(String.valueOf(bundleTemp
				.getLong("tr_slcode")));
		holder.balanceView.setText(String.valueOf(bundleTemp.getString("balance")));
		Log.v("BR_LVAdapter","ABC "+String.valueOf(bundleTemp
						.getString("balance")));

		return rowView;
	}



}
