/*
 * Edits one row of the m_scheme_details table: an item with quantity, rate and discount percent,
 * tied to the scheme id passed in the launching intent. onCreate binds the views and loads that
 * row when the intent carries a positive _id. Edits to rate, quantity or discount percent flow
 * through recalcDiscount, computeGross and recalcTotals to refresh the discount, tax and net
 * fields. The row id shown in rowIdView decides between insert and update on save, and clearForm
 * resets it so "save and new" starts a fresh row. Items picked in other screens come back through
 * onActivityResult and fill the form through loadFromExtras and loadItem.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Scheme_Details;
import com.talmero.mAccountsFT.Tables.M_TaxMaster;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;
import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Item_Master_List;

public class M_SchemeDetailDE extends TalmeroActivity 
implements TextWatcher,View.OnClickListener {

	public Context activityContext;
	M_Item_Master itemMaster;
	EditText quantityField,discountPercField,rateField,remarkField,itemIdField;
	EditText netField,discountAmountField,groupField,taxAmountField,taxPercField;
	AutoCompleteTextView itemDescField,taxAutoComplete;
	Cursor cursor;
	ImageButton deleteButton,saveNewButton,saveCloseButton,cancelButton,
	itemLookupButton;
	TextView rowIdView,rateLabel,taxLabel,quantityLabel,discountLabel,taxIdView;
	/**
	 * Set only when deleteScheme removes a stored row; it is returned to the caller as the DELETED
	 * extra.
	 */
	Boolean deleted=false;
	double quantity,rate,discountPerc,discountAmount,amount,taxAmount,taxPerc,baseAmount;
	int itemId,groupId,docNo,taxId,companyId,coYear;
	String discountText,rateText,quantityText,taxDescText,discountPercText,groupName,
	taxIdText,netText,itemDesc,itemIdText,taxAmountText,taxPercText,docType;
	M_TaxMaster taxMaster;
	M_Accounts app;
	/**
	 * rowId is 0 while the row is not yet stored and holds the table's _id afterwards; schemeId
	 * comes from the intent and is written into every saved row.
	 */
	long rowId,schemeId;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	
	
	/**
	 * Fills quantity, rate, discount percent, item description and row id from the stored row, and
	 * sets itemId, which saveScheme requires to be positive. A rowId with no matching row leaves
	 * the form untouched.
	 */
	public void loadScheme() {
		M_Scheme_Details scheme = new M_Scheme_Details(activityContext);
		Cursor cursor = scheme.getByRowId(rowId);
		String item;
		if(cursor.moveToFirst()) {
			itemId = cursor.getInt(cursor.getColumnIndex("scheme_item"));
			quantity = cursor.getDouble(cursor.getColumnIndex("scheme_qty"));
			rate = cursor.getDouble(cursor.getColumnIndex("scheme_rate"));
			discountPerc = cursor.getDouble(cursor.getColumnIndex("scheme_discperc"));
			item = cursor.getString(cursor.getColumnIndex("it_desc"));
			
			quantityField.setText(String.valueOf(quantity));
			rateField.setText(String.valueOf(rate));
			discountPercField.setText(String.valueOf(discountPerc));
			itemDescField.setText(item);
			rowIdView.setText(String.valueOf(rowId));
			
			quantityField.requestFocus();
		}
		cursor.close();
	}
	
	
	/**
	 * Looks up the item, shows its description and, when the current rate is not positive, its
	 * purchase rate; then shows the name of the item's group. If the item is not found, groupId
	 * keeps its previous value and the group lookup uses that.
	 */
	public void loadItem(long itemid) {
		M_Item_Master item = new M_Item_Master(this);
		Cursor cursor = item.getItemById(itemid);
		Double rateTemp;
		String desc,groupname="";
		if(cursor.moveToFirst()) {
			groupId = cursor.getInt(cursor.getColumnIndex("it_group"));
			// A rate already parsed into the rate field is kept; only a zero or negative rate is
			// replaced by the item's purchase rate.
			if(rate <= 0) {
				rateTemp = cursor.getDouble(cursor.getColumnIndex("it_purrate"));
				rateField.setText(String.valueOf(rateTemp));
			}
			desc = cursor.getString(cursor.getColumnIndex("it_desc"));
			itemDescField.setText(desc);
		}
		cursor.close();
		ItemGroupTable grpTbl = new ItemGroupTable(activityContext);
		Cursor cur = grpTbl.getItemGroup(groupId);
		if(cur.moveToFirst()) {
			groupname = cur.getString(cur.getColumnIndex("itg_name"));
			groupField.setText(groupname);
		}
		cur.close();
		Log.v("M_OrderDetailDE","The group is" + groupname);
	}
	
	
	
	
	/**
	 * The row id returned by insert is shown in rowIdView, so the next saveScheme call, which
	 * reads it back, updates this row instead of inserting another one.
	 */
	public void insertScheme(ContentValues cv) {
		database = dbHelper.getWritableDatabase();
		rowId = database.insert("m_scheme_details", null, cv);
		rowIdView.setText(String.valueOf(rowId));
		Log.v("M_OrderDetailDE","In Save " + rowId);
	}
	
	/**
	 * Takes item id, discount percent and purchase rate from a bundle returned by an item picker,
	 * then fills tax description, percent and id from the item's tax details. A missing double
	 * extra reads as 0.0, so a bundle without it_purrate sets the rate to 0. The rate, discount
	 * and quantity texts are fully selected so typing replaces them.
	 */
	public void loadFromExtras( Bundle extras) {
		itemId = (int) extras.getLong("_id");
		itemDesc = extras.getString("it_desc");
		discountPerc = extras.getDouble("it_discperc");
		rate = extras.getDouble("it_purrate");

		itemIdField.setText(String.valueOf(itemId));
		discountPercField.setText(String.valueOf(discountPerc));
		rateField.setText(String.valueOf(rate));
		rateField.setSelection(0,rateField.getText().length());
		discountPercField.setSelection(0,discountPercField.getText().length());
		quantityField.setSelection(0,quantityField.getText().length());
		M_Item_Master item = new M_Item_Master(activityContext);
		Cursor cursor = item.getTaxDetails(itemId);
		double dTax;
		String sTax;
		if(cursor.moveToFirst()) {
			dTax = cursor.getDouble(cursor.getColumnIndex("tax_perc"));
			sTax = cursor.getString(cursor.getColumnIndex("tax_desc"));
			taxId = cursor.getInt(cursor.getColumnIndex("ID"));
			taxPercField.setText(String.valueOf(dTax));
			taxIdView.setText(String.valueOf(taxId));
			taxAutoComplete.setText(sTax);
		}
		cursor.close();
	}
	
	/**
	 * Discount is gross times percent / 100: rate 50 and quantity 4 give a gross of 200, and 10
	 * percent gives a discount of 20, which recalcTotals then subtracts. Writing
	 * discountAmountField does not re-enter afterTextChanged because that field has no watcher.
	 */
	public void recalcDiscount() {
		discountPerc = Double.valueOf(AppUtils.formatAmount(discountPercField.getText().toString(),
				"Rs",false));
		amount = computeGross();
		discountAmount = amount * (discountPerc / 100) ;
		String value = AppUtils.formatAmount(Double.toString(discountAmount),"Rs",true);
		discountAmountField.setText(value);
		
		recalcTotals();
	}
	
	/**
	 * Updates the row whose _id equals rowId, through the database opened in onCreate.
	 */
	public void updateScheme(ContentValues cv) {
		String whereClause = "_id =" + rowId;
		database.update("m_scheme_details",cv,whereClause,null);
	}
	
	
	/**
	 * Parses rate and quantity after AppUtils.formatAmount, stores them in the rate and quantity
	 * fields and returns their product; text that Double.valueOf cannot parse throws
	 * NumberFormatException, which afterTextChanged catches.
	 */
	public double computeGross() {
		String rateTextTemp=rateField.getText().toString();
		String quantityTextTemp=quantityField.getText().toString();
		String discountPercTextTemp=discountPercField.getText().toString();
		String discountAmountTextTemp=discountAmountField.getText().toString();
		String rateValue = AppUtils.formatAmount(rateTextTemp,"Rs",true);
		String quantityValue = AppUtils.formatAmount(quantityTextTemp,"Rs",true);
		AppUtils.formatAmount(discountPercTextTemp,"Rs",false);
		AppUtils.formatAmount(discountAmountTextTemp,"Rs",true);
		
		rate = Double.valueOf(rateValue);
		quantity = Double.valueOf(quantityValue);
		amount = rate * quantity;
		return amount;
	}
	
	
	/**
	 * Parses each amount field as typed and computes net = (rate × quantity − discount) + tax,
	 * with tax = (rate × quantity − discount) × tax percent / 100. Continuing the example, 200 −
	 * 20 = 180 is kept in baseAmount, 5 percent tax gives 9 and the net is 189; tax amount and net
	 * are written back after AppUtils.formatAmount.
	 */
	public void recalcTotals() {
		String prefix;
		String rateTextTemp=rateField.getText().toString();
		String quantityTextTemp=quantityField.getText().toString();
		String discountPercTextTemp=discountPercField.getText().toString();
		String discountAmountTextTemp=discountAmountField.getText().toString();
		String taxPercTextTemp=taxPercField.getText().toString();
		String taxAmountTextTemp=taxAmountField.getText().toString();
		// This check sees the values from the previous calculation and only logs.
		if(rate==0 || quantity==0) {
			Log.v("M_OrderDetailDE","Rate And/Or Qty is 0");
		}

		rate = Double.valueOf(rateTextTemp);
		quantity = Double.valueOf(quantityTextTemp);
		discountPerc = Double.valueOf(discountPercTextTemp);
		discountAmount = Double.valueOf(discountAmountTextTemp);
		taxAmount = Double.valueOf(taxAmountTextTemp);
		taxPerc = Double.valueOf(taxPercTextTemp);
		amount = rate * quantity;
		amount = amount - discountAmount;
		taxAmount = amount * (taxPerc/100);
		baseAmount = amount;
		amount = amount + taxAmount;
		taxAmountField.setText(String.valueOf(taxAmount));
		netText = String.valueOf(amount);
		
		prefix = "Rs";
		String taxAmountText = taxAmountField.getText().toString();
		AppUtils.formatAmount(rateTextTemp,"Rs",false);
		AppUtils.formatAmount(quantityTextTemp,"Rs",false);
		AppUtils.formatAmount(discountPercTextTemp,"Rs",false);
		AppUtils.formatAmount(discountAmountTextTemp,"Rs",true);
		AppUtils.formatAmount(taxPercTextTemp,"Rs",false);
		taxAmountText = AppUtils.formatAmount(taxAmountText,"Rs",true);
		netText = AppUtils.formatAmount(netText, prefix, true);
		netField.setText(netText);
		taxAmountField.setText(taxAmountText);
		}
	
	/**
	 * Refuses to save without a positive itemId (toast, focus on the item field, returns -1);
	 * otherwise inserts when the shown row id is 0, updates that row otherwise, and returns 1.
	 * Only company, year, scheme id, item, quantity, rate and discount percent are stored, the
	 * last three as the fields' text.
	 */
	public int saveScheme() {
		// The row id is read back from the view, which insertScheme and clearForm keep current.
		rowId = Integer.valueOf(rowIdView.getText().toString());
		taxDescText = taxAutoComplete.getText().toString();
		itemDesc = itemDescField.getText().toString();
		itemIdText = itemIdField.getText().toString();
		groupName = groupField.getText().toString();
		quantityText = quantityField.getText().toString();
		rateText = rateField.getText().toString();
		discountPercText = discountPercField.getText().toString();
		discountText = discountAmountField.getText().toString();
		netText = netField.getText().toString();
		taxPercText = taxPercField.getText().toString();
		taxAmountText = taxAmountField.getText().toString();
		taxIdText = taxIdView.getText().toString();
		
		if(itemId <= 0 ) {
			ToastUtil.showToast(M_SchemeDetailDE.this, "Please Select the Item", Toast.LENGTH_SHORT);
			itemDescField.requestFocus();
			return -1;
		}
		else {
			ContentValues cv = new ContentValues();
			cv.put("company", companyId);
			cv.put("scheme_coyear", coYear);
			cv.put("scheme_id", schemeId);
			cv.put("scheme_item", itemId);
			cv.put("scheme_qty", quantityText);
			cv.put("scheme_rate", rateText);
			cv.put("scheme_discperc", discountPercText);
			if(rowId==0) {
				insertScheme(cv);
			}
			else
			{
				updateScheme(cv);
			}
			return 1;
		}
	}
	
	/**
	 * Deletes the shown row only if it has been stored, then returns RESULT_OK with the DELETED
	 * flag and finishes, so the caller learns whether anything was removed.
	 */
	public void deleteScheme() {
		rowId = Integer.valueOf(rowIdView.getText().toString());
		if(rowId != 0) {
			String whereClause = "_id ='" + rowId + "'";
			database.delete("m_scheme_details", whereClause,null);
			deleted = true;
		}
		Intent goBack = new Intent();
		goBack.putExtra("DELETED",deleted);
		setResult(RESULT_OK,goBack);
		finish();
	}
	
	
	/**
	 * Setting rowIdView to "0" makes the next save insert a new row. The quantity, rate and
	 * discount setText calls each fire afterTextChanged and recalculate with the cleared values.
	 */
	public void clearForm() {
		rowId = 0;
		itemId = 0;
		groupId = 0;
		taxId = 0;
		itemDescField.setText("");
		itemIdField.setText("");
		groupField.setText("");
		quantityField.setText("0");
		rateField.setText("0.00");
		discountPercField.setText("0.00");
		discountAmountField.setText("0.00");
		netField.setText("0.00");
		taxPercField.setText("0.00");
		taxAmountField.setText("0.00");
		taxIdView.setText("0");
		rowIdView.setText("0");
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case 1 :
				Log.v("M_OrderDetailDE","IN RESULT OK ");
				Bundle extras = data.getExtras();
				loadFromExtras(extras);
			break;
			}
			switch(requestCode) {
			case 2:
				Bundle itemBundle = data.getExtras();
				itemId = (int) itemBundle.getLong("_id");
				loadItem(itemId);
				rateField.requestFocus();
				rateField.setSelection(0,rateField.length());
				loadFromExtras(itemBundle);
				}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_schemedetail_de);
		app = (M_Accounts) getApplicationContext();
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		coYear = bundle.getInt("YEAR");
		activityContext = this;
		docNo = getIntent().getIntExtra("od_docno",0);
		docType = getIntent().getStringExtra("od_doctype");
		itemLookupButton = (ImageButton) findViewById(R.id.item_lookup);
		itemLookupButton.setOnClickListener(this);
		rowIdView = (TextView) findViewById(R.id.schemedetail_rowid);
		rateLabel = (TextView) findViewById(R.id.rate_lbl);
		taxIdView = (TextView) findViewById(R.id.taxId);
		quantityLabel = (TextView) findViewById(R.id.quantity_lbl);
		discountLabel = (TextView) findViewById(R.id.discountperc_lbl);
		taxLabel = (TextView) findViewById(R.id.tax_lbl);
				
		itemIdField = (EditText) findViewById(R.id.scheme_item);
		taxAutoComplete = (AutoCompleteTextView) findViewById(R.id.tax_desc);
		groupField = (EditText) findViewById(R.id.scheme_group);
		rateField = (EditText) findViewById(R.id.scheme_rate);
		quantityField = (EditText) findViewById(R.id.scheme_quantity);
		remarkField = (EditText) findViewById(R.id.scheme_remarks);
		discountPercField = (EditText)findViewById(R.id.scheme_discountperc);
		discountAmountField = (EditText) findViewById(R.id.scheme_discountamount);
		netField = (EditText) findViewById(R.id.scheme_net_amount);
		taxPercField = (EditText) findViewById(R.id.scheme_tax_perc);
		taxAmountField = (EditText) findViewById(R.id.scheme_tax_amount);
		
		ItemMasterCursorAdapter cAdapter = new ItemMasterCursorAdapter(this,cursor);
		itemDescField = (AutoCompleteTextView) findViewById(R.id.scheme_item_desc);
		// AutoCompleteTextView applies a threshold of 1 when given 0 or less, so suggestions start
		// after one typed character.
		itemDescField.setThreshold(0);
		itemDescField.setAdapter(cAdapter);
	
		itemMaster = new M_Item_Master(activityContext);
		taxMaster = new M_TaxMaster(activityContext);
		itemDescField.setOnItemClickListener(new SchemeDetailItemClickListener(this,cAdapter));
		
		TaxDescCursorAdapter tdcAdapter = new TaxDescCursorAdapter(this,cursor);
		taxAutoComplete.setThreshold(1);
		taxAutoComplete.setAdapter(tdcAdapter);
		taxAutoComplete.setOnItemClickListener(new SchemeDetailTaxClickListener(this,tdcAdapter));
			
		schemeId = getIntent().getLongExtra("scheme_id",0);
		rowId = getIntent().getLongExtra("_id",0);
		// loadScheme runs before the database field is set, which works because it reads through
		// M_Scheme_Details and not through that field.
		if(rowId>0) {
			loadScheme();
		}
		
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
			
		activityContext = this;
		cancelButton = (ImageButton) findViewById(R.id.scheme_cancel_button);
		saveCloseButton = (ImageButton) findViewById(R.id.scheme_save_close_button);
		saveNewButton = (ImageButton) findViewById(R.id.scheme_save_new_button);
		deleteButton = (ImageButton) findViewById(R.id.scheme_delete_button);
		
		cancelButton.setOnClickListener(this);
		saveCloseButton.setOnClickListener(this);
		saveNewButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
		// Tax percent and tax amount get no watcher, so only these three fields trigger
		// recalculation.
		rateField.addTextChangedListener(this);
		quantityField.addTextChangedListener(this);
		discountPercField.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every edit to rate, quantity or discount percent reruns the discount and the totals. An
		// empty or half-typed number makes Double.valueOf throw NumberFormatException, which is
		// caught here, so the fields keep whatever was set before the failing parse; an
		// unparsable discount percent resets the discount to 0.
		try {
			recalcDiscount();
		}
		catch (NumberFormatException nfe) {
			// Comparing the Editable by identity tells whether the discount percent field failed
			// to parse. Setting its text to "0" re-enters afterTextChanged, which reruns the
			// calculation with that 0.
			if(s == discountPercField.getText()) {
				discountAmountField.setText("0");
				discountAmount=0;
				discountPerc=0;
				discountPercField.setText("0");
				discountPercField.setSelection(0, discountPercField.length());
			}
			
			Log.v("M_OrderDetailDE","NFE in AfterTextChanged ");
		}
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}


	/**
	 * Item lookup opens the item master screen as request 2; save and new saves, clears the form
	 * and opens the item list as request 1 for the next row; save and close finishes only after a
	 * successful save; delete goes through deleteScheme.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.item_lookup :
			Intent intent = new Intent(this,M_ItemMasterDE.class);
			intent.putExtra("FROM_TXN","Y");
			this.startActivityForResult(intent,2);
			break;
		case R.id.scheme_cancel_button:
			finish();
			break;
		case R.id.scheme_save_new_button:
			int save = saveScheme();
			if(save>=0){
				this.clearForm();
				Intent itemRequest = new Intent(this,Item_Master_List.class);
				itemRequest.putExtra("FROM","ORDER_DETAILDE");
				startActivityForResult(itemRequest,1);
			}
			break;
		case R.id.scheme_save_close_button:
			if(saveScheme()>=0){
				finish();
				}
			break;
		case R.id.scheme_delete_button:
			deleteScheme();
			if(deleted) {
				finish();
			}
			break;
		}		
	}

}
