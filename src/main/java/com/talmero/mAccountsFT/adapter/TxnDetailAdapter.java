/*
 * Lists Transaction objects in txn_browse_row views showing the short document date, ledger name,
 * debit text and credit text. A new view gets a SimpleRowHolder as its tag, and all four views are
 * retagged with the current item on every bind, recycled or not. The constructor also creates
 * Txn_Details and M_Ledger objects from the activity and a grouped two-decimal format with
 * negatives in parentheses.
 */
package com.talmero.mAccountsFT.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TxnDetailAdapter extends ArrayAdapter {
	private final Activity context;
	private final List items;
	/**
	 * Holds the position passed to the latest getView call and is overwritten on each call.
	 */
	int position;
	String title;
	Txn_Details details;
	M_Ledger ledger;
	NumberFormat nf;
	Double totalDebit=0.00, totalCredit =0.00,
			totalBalance = 0.00, openingBalance =0.00;
	DecimalFormat amountFormat;
	int rowCount =0, selectedCount=0;
	String zeroText = "0.00";
	Boolean showZero=false;

	public TxnDetailAdapter(Activity context, List items) {
		super(context, R.layout.txn_row2, items);

		this.context = context;
		this.items = items;
		this.title = title;
		details = new Txn_Details(context);
		ledger = new M_Ledger(context);
		nf = NumberFormat.getInstance();
		// Groups of three digits with two decimals: 1234567 formats as 1,234,567.00 and -5 as
		// (5.00).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {
		position = p;
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();

			rowView = inflater.inflate(R.layout.txn_browse_row, null);

			SimpleRowHolder viewHolder = new SimpleRowHolder();
			viewHolder.dateView = (TextView) rowView.findViewById(R.id.second);
			viewHolder.nameView = (TextView) rowView.findViewById(R.id.first);
			viewHolder.debitView = (TextView) rowView.findViewById(R.id.third);
			viewHolder.creditView = (TextView) rowView.findViewById(R.id.fourth);

			// Each view carries the row's Transaction, so code holding a single view can find its
			// item. The recycled branch below refreshes these tags to keep them current.
			viewHolder.dateView.setTag(items.get(position));
			viewHolder.nameView.setTag(items.get(position));
			viewHolder.debitView.setTag(items.get(position));
			viewHolder.creditView.setTag(items.get(position));

			rowView.setTag(viewHolder);
		} else {

			((SimpleRowHolder) rowView.getTag()).dateView.setTag(items.get(position));
			((SimpleRowHolder) rowView.getTag()).nameView.setTag(items.get(position));
			((SimpleRowHolder) rowView.getTag()).debitView.setTag(items.get(position));
			((SimpleRowHolder) rowView.getTag()).creditView.setTag(items.get(position));

		}
		SimpleRowHolder holder = (SimpleRowHolder) rowView.getTag();

		// All four texts come preformatted from Transaction; this adapter does no arithmetic on
		// them.
		holder.dateView.setText(((Transaction) items.get(position)).getShortDocDate());
		holder.nameView.setText(((Transaction) items.get(position)).getLedgerName());
		holder.debitView.setText(((Transaction) items.get(position)).getDebitText());
		holder.creditView.setText(((Transaction) items.get(position)).getCreditText());
		String transactionType = ((Transaction) items.get(position))
				.getVoucherType();
		Double total =0.00;

		return rowView;
	}

	

}
