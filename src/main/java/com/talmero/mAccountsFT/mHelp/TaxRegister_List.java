/*
 * Shows a read-only list of tax detail rows for one voucher. The voucher type comes from the
 * VOUTYPE extra and a document number from om_docno, which is 0 if absent. onCreate queries
 * TaxQuery.getTaxDetails once and binds five columns through a SimpleCursorAdapter. There is no
 * refresh, search or delete, and onDestroy closes the cursor the adapter holds.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.TaxQuery;

public class TaxRegister_List extends TalmeroActivity implements View.OnClickListener
{
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	android.widget.SimpleCursorAdapter listAdapter;
	public Context context;
	int taxPosition;
	String voucherType;

	@Override
	public void onClick(View view )
	{
		super.onClick(view);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_tax_register_query);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		voucherType = getIntent().getStringExtra("VOUTYPE");
		taxPosition = getIntent().getIntExtra("om_docno", 0);
		// Columns and view ids pair by index, ending with ot_calcamt into col_calc_desc.
		String[] fromColumns = {"ot_docno","tax_desc","ot_taxperc","ot_taxamt","ot_calcamt"};
		int [] toViews = {R.id.col_invoice_no,R.id.col_tax_desc,R.id.col_tax_perc,R.id.col_tax_amount,R.id.col_calc_desc};
		ListView list = (ListView) findViewById(R.id.activity_m_tax_register_list);

		TaxQuery taxQuery = new TaxQuery(context); 
		Cursor cursor = taxQuery.getTaxDetails(voucherType, taxPosition);
		listAdapter = new android.widget.SimpleCursorAdapter(this, R.layout.register_list_view, cursor, fromColumns,toViews);
		list.setAdapter(listAdapter);
		list.requestFocus();

	}
	@Override
	public void onDestroy()
	{
		// Both checks cover an adapter or cursor that was never set. Closing here ends the query
		// cursor opened in onCreate.
		if (listAdapter != null && listAdapter.getCursor() != null)
			listAdapter.getCursor().close();
		super.onDestroy();
	}
}
