/*
 * Builds each row of the item-group value table from the host list's cursor and shows opening,
 * purchase, sales and closing values, with closing derived as opening plus purchase minus sales. A
 * newly inflated row gets a ValueRowHolder and registers its horizontal scroll view in the list's
 * shared scrollViews, so RowScrollTouchListener can scroll all rows together. It also gets click,
 * touch and delayed scroll-animation handlers. Cells are tagged with their row position so the
 * click listeners can tell which row was tapped. The per-row amounts pass through the list's
 * extraTotal fields, which the export task also overwrites.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;

class ItemGroupValueWiseAdapter extends android.widget.SimpleCursorAdapter {

	/**
	 * Host list that supplies the cursor, inflater, number format, text size and the shared
	 * scroll-view list.
	 */
	final ItemGroupValueWiseList list;

	/**
	 * Constructor that assigns the host list instance and resource views to the
	 * host.
	 */
	ItemGroupValueWiseAdapter(ItemGroupValueWiseList list, Context context,
			int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.list = list;
	}
	
	/**
	 * Returns a row of value amounts for an item group.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ValueRowHolder holder;

		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and cached in the holder.
		if (convertView == null) {
			holder = new ValueRowHolder();
			LayoutInflater inflater = list.getLayoutInflater();
			convertView = inflater.inflate(
					R.layout.fragment_itemgroupvaluerow, null);
			holder.rightCell = (LinearLayout) convertView
					.findViewById(R.id.itemGroupValueRightCell);
			holder.leftCell = (LinearLayout) convertView
					.findViewById(R.id.itemGroupValueLeftCell);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.itemGroupValueScrollView);
			holder.itemName = (TextView) convertView
					.findViewById(R.id.itemGroupValueLeftText);
			holder.openingValue = (TextView) convertView
					.findViewById(R.id.itemGroupValueOpeningText);
			holder.purchaseValue = (TextView) convertView
					.findViewById(R.id.itemGroupValuePurchaseText);
			holder.salesValue = (TextView) convertView
					.findViewById(R.id.itemGroupValueSalesText);
			holder.closingValue = (TextView) convertView
					.findViewById(R.id.itemGroupValueClosingText);
			// Added only when a row is inflated, so the list grows by one scroll view per inflated
			// row, not per getView call.
			list.scrollViews.add(holder.scrollView);
			holder.rightCell.setTag(position);
			holder.leftCell.setTag(position);
			holder.scrollView.setTag(position);
			holder.itemName.setTag(position);
			holder.openingValue.setTag(position);
			holder.purchaseValue.setTag(position);
			holder.salesValue.setTag(position);
			holder.closingValue.setTag(position);
			convertView.setTag(holder);

			// The touch listener keeps all rows scrolling together, and the left and right cells
			// both open the item list for the position stored in their tag.
			holder.scrollView.setOnTouchListener(new RowScrollTouchListener(
					this, holder));
			holder.leftCell.setOnClickListener(new RowGroupClickListener(this,
					holder));

			holder.rightCell.setOnClickListener(new RowHeaderClickListener(
					this, holder));

			holder.scrollView.postDelayed(new RowScrollAnimationRunnable(this,
					holder), AmountFormatter.animationDurationMs);
			convertView.setTag(holder);
		} else {
			((ValueRowHolder) convertView.getTag()).leftCell.setTag(position);
			((ValueRowHolder) convertView.getTag()).rightCell.setTag(position);
			((ValueRowHolder) convertView.getTag()).itemName.setTag(position);
			((ValueRowHolder) convertView.getTag()).openingValue
					.setTag(position);
			((ValueRowHolder) convertView.getTag()).purchaseValue
					.setTag(position);
			((ValueRowHolder) convertView.getTag()).salesValue.setTag(position);
			((ValueRowHolder) convertView.getTag()).closingValue
					.setTag(position);

		}

		// A recycled row keeps its holder and listeners, and only the position tags are refreshed,
		// so the same listeners open the row now shown.
		holder = (ValueRowHolder) convertView.getTag();
		// Values come from list.cursor moved to this position, not from the columns bound through
		// the constructor.
		list.cursor.moveToPosition(position);
		list.extraTotalA = 0;
		list.extraTotalB = 0;
		list.extraTotalC = 0;

		list.extraTotalA = list.cursor.getDouble(list.cursor
				.getColumnIndex("op_value"));
		list.extraTotalB = list.cursor.getDouble(list.cursor
				.getColumnIndex("purchase_value"));
		list.extraTotalC = list.cursor.getDouble(list.cursor
				.getColumnIndex("sales_value"));

		// Closing value is opening + purchase - sales; for example 100 + 50 - 30 gives 120.
		list.extraTotalD = list.extraTotalA + list.extraTotalB
				- list.extraTotalC;

		holder.itemName
				.setText(list.cursor.getString(list.cursor
						.getColumnIndex("itg_name")));
		// Each amount is first formatted with the list's number format, then passed to
		// formatAmount with false.
		holder.openingValue.setText(list.utils.formatAmount(
				list.numberFormat.format(list.extraTotalA), false));
		holder.purchaseValue.setText(list.utils.formatAmount(
				list.numberFormat.format(list.extraTotalB), false));
		holder.salesValue.setText(list.utils.formatAmount(
				list.numberFormat.format(list.extraTotalC), false));
		holder.closingValue.setText(list.utils.formatAmount(
				list.numberFormat.format(list.extraTotalD), false));

		holder.itemName.setTextSize(list.textSize);
		holder.openingValue.setTextSize(list.textSize);
		holder.purchaseValue.setTextSize(list.textSize);
		holder.salesValue.setTextSize(list.textSize);
		holder.closingValue.setTextSize(list.textSize);

		return convertView;

	}
}
