/*
 * Displays the Transaction rows of an account ledger, each with a selection checkbox. getView
 * inflates ledger_row only when no view is recycled, caches its widgets in a LedgerRowHolder kept
 * as the view's tag, and attaches a CheckChangeListener that writes check changes back to the
 * Transaction held in the checkbox tag. Each call retags the checkbox with the current item before
 * binding, so the listener always acts on the row now shown.
 */
package com.talmero.mAccountsFT.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.Transaction;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AccountLedgerAdapter extends ArrayAdapter {
	private ArrayList items;
	Context context;
	DecimalFormat amountFormat;
	M_Accounts accounts;

	public AccountLedgerAdapter(Context context, int layoutResourceId,
			 ArrayList items) {
		super(context, layoutResourceId, items);
		this.items = items;
		this.context = context;
		accounts = M_Accounts.getInstance();
		// Java's DecimalFormat uses the last grouping interval, so groups are three digits. For
		// example, 1234567.5 formats as 1,234,567.50. The prefix and suffix set below turn -12
		// into (12.00).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.ledger_row, null);


				LedgerRowHolder viewHolder = new LedgerRowHolder();

				viewHolder.nameView = (TextView) convertView
						.findViewById(R.id.name);
				viewHolder.crossLegView = (TextView) convertView
						.findViewById(R.id.first);
				viewHolder.typeView = (TextView) convertView
						.findViewById(R.id.doc_type);
				viewHolder.dateView = (TextView) convertView
						.findViewById(R.id.txn_date);
				viewHolder.amountView = (TextView) convertView
						.findViewById(R.id.amount);
				viewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.select_box);
				viewHolder.docNoView = (TextView) convertView
						.findViewById(R.id.doc_no);

				// The position tag on the doc-number view and the item tag on the checkbox are
				// refreshed on both the new-view and the recycled-view paths, so they always
				// follow the row being shown.
				viewHolder.docNoView.setTag(Integer.valueOf(position));
				// One listener is created per inflated view and bound to its holder rather than to
				// a position. It finds its Transaction through the checkbox tag when the event
				// fires.
				viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,viewHolder));

				convertView.setTag(viewHolder);
				viewHolder.checkBox.setTag(items.get(position));

		}else {
				 ((LedgerRowHolder) convertView.getTag()).checkBox.setTag(items.get(position));
				 ((LedgerRowHolder) convertView.getTag()).docNoView.setTag(Integer.valueOf(position));

		}
		LedgerRowHolder holder = (LedgerRowHolder) convertView.getTag();

		Transaction txn = (Transaction) items.get(position);
		Bundle bundle = new Bundle();

		if (txn != null) {
			bundle = txn.toBundle();
			holder.crossLegView.setText(bundle.getString("cross_leg"));
			holder.dateView.setText(String.valueOf(bundle
					.getString("tr_docdate")));
			holder.nameView.setText(bundle.getString("name"));
			holder.docNoView.setText(String.valueOf(bundle.getInt("tr_docno")));
			String voucherType = bundle.getString("tr_doctype");
			// Only the PU and SA codes get a label; any other code clears the text, so a recycled
			// row keeps no earlier label. A null tr_doctype makes equals throw.
			if (voucherType.equals("PU"))
				holder.typeView.setText("Purchase");
			else if (voucherType.equals("SA"))
				holder.typeView.setText("Sales");
			else
				holder.typeView.setText("");

			double credit = bundle.getDouble("tr_credit");
			double debit = bundle.getDouble("tr_debit");
			double amount;
			// A positive credit is shown in preference to the debit. For example, credit 0 and
			// debit 250 shows 250.00, while credit 100 and debit 250 shows 100.00.
			if (credit > 0)
				amount = credit;
			else
				amount = debit;
			holder.amountView.setText(amountFormat.format(amount));
			
			// This runs after the checkbox tag was set to this item. Any listener call it triggers
			// therefore writes this item's own flag back and never touches another row's
			// Transaction.
			holder.checkBox.setChecked(((Transaction) items.get(position)).isSelected());

		}

		return convertView;

	}

	
}
