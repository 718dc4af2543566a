/*
 * Lists monthly tax totals for purchases or sales in an expandable list, with tax rows under each
 * month. A spinner picks the document type; each change calls refreshList, which queries
 * TaxQuery.getTaxByMonth, binds a new TaxSummaryOldAdapter and then closes the previous cursor.
 * onGroupClick keeps at most one month open, tracking it in expandedGroup, and formatCell
 * reformats the total and amount cells.
 */
package com.talmero.mAccountsFT.Reports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.TaxQuery;

import java.text.DecimalFormat;

public class TaxSummaryOld extends TalmeroActivity implements AdapterView.OnItemSelectedListener,
		ExpandableListView.OnGroupClickListener {

	Context context;
	TaxQuery groupTable;
	OrderDetailTable dbTable;
	Cursor cursor;
	Spinner spinner;
	DecimalFormat formatter;
	/**
	 * expandedGroup is -1 when no group is open.
	 */
	int screenWidth, screenHeight, expandedGroup = -1;
	ExpandableListView groupList;
	TaxSummaryOldTreeAdapter adapter;
	String[] groupColumns = { "tax_total", "tax_month" };
	int[] groupIds = { R.id.tax_total, R.id.tax_month };
	String[] childColumns = { "tax_desc", "ot_taxperc", "ot_taxamt" };
	int[] childIds = { R.id.taxDesc, R.id.taxPercent, R.id.taxAmount };
	/**
	 * Starts as purchases, which the first refreshList in onCreate uses.
	 */
	String docType = "PU";

	/**
	 * Parses the tax_total and taxAmount text as doubles and reformats it; empty text is returned
	 * as is, and non-numeric text throws.
	 */
	public String formatCell(TextView tView, String text) {
		switch (tView.getId()) {
		case R.id.tax_total:
			if (!text.isEmpty()) {
				double value = Double.valueOf(text);
				text = formatter.format(value);
			}
			break;
		case R.id.taxAmount:
			if (!text.isEmpty()) {
				double value = Double.valueOf(text);
				text = formatter.format(value);
			}
			break;
		}
		return text;
	}

	@SuppressLint("WrongViewCast")
	public void refreshList() {

		// The old cursor is closed only after the list has its new adapter, so the list is
		// switched before its former cursor is closed.
		Cursor oldCursor = cursor;
		cursor = groupTable.getTaxByMonth(docType);
		adapter = new TaxSummaryOldAdapter(TaxSummaryOld.this, cursor, this, R.layout.taxhead_row, R.layout.tax_row,
				groupColumns, groupIds, childColumns, childIds);
		groupList = (ExpandableListView) findViewById(R.id.taxSumList);
		groupList.setAdapter(adapter);
		if (oldCursor != null) {
			oldCursor.close();
		}
		groupList.setIndicatorBounds(10, 10);
		groupList.setOnGroupClickListener(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_taxsummary_old);
		this.setTitle("Tax Summary");
		context = this;

		spinner = (Spinner) findViewById(R.id.taxDocType);
		// Uses the default locale's number format with at least two decimals and parentheses for
		// negatives.
		formatter = (DecimalFormat) DecimalFormat.getInstance();
		formatter.setMinimumFractionDigits(2);
		formatter.setNegativePrefix("(");
		formatter.setNegativeSuffix(")");

		ArrayAdapter<CharSequence> spinAdapter = ArrayAdapter.createFromResource(getApplicationContext(),
				R.array.spinnerDocType, android.R.layout.simple_spinner_dropdown_item);
		spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinAdapter);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		groupTable = new TaxQuery(this);
		dbTable = new OrderDetailTable(this);

		// The first load runs with PU before the spinner listener is attached.
		refreshList();
		spinner.setOnItemSelectedListener(this);
	}

	/**
	 * Collapses whatever group is open, then expands the clicked group unless it was the open one.
	 * With group 2 open, clicking 4 leaves only 4 open; clicking 4 again closes it and resets
	 * expandedGroup to -1. Returning true stops the list's own toggle.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		groupList.collapseGroup(expandedGroup);

		if (expandedGroup == groupPosition) {
			groupList.collapseGroup(expandedGroup);
			expandedGroup = -1;
		} else {
			groupList.expandGroup(groupPosition);
			expandedGroup = groupPosition;
		}
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only the labels "Sales" and "Purchase" change docType and reload; any other choice
		// leaves the list unchanged.
		String type = parent.getItemAtPosition(position).toString();
		if (type.equals("Sales")) {
			docType = "SA";
			refreshList();
		} else if (type.equals("Purchase")) {
			docType = "PU";
			refreshList();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
