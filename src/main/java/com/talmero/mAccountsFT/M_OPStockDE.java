/*
 * Edits one opening-stock row, made of an item, its name and a stock quantity, for the current
 * company and year. The item can come from the item master screen (request code 1), from the
 * autocomplete driven by OpStockTextWatcher and OpStockClickListener, or prefilled from the list
 * when the intent says FROM_LIST = Y. Request code 2 returns a whole stock row instead. loadItem
 * copies an item's description and master stock into the form. Save writes the form through
 * OpeningStockTable with stockId as _id and keeps the id the table returns. When FROM_TXN is Y, it
 * also returns that id, the name and the stock to the caller.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;

public class M_OPStockDE extends TalmeroActivity implements
		View.OnClickListener {
	TextView idLabel;
	
	EditText stockInput;
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton exitButton;
	ImageButton clearButton;
	ImageButton itemButton;

	public OpeningStockTable opStockTable;
	/**
	 * Id of the opening-stock row; it is 0 for a new or cleared form and is replaced by the value
	 * saveOpeningStock returns.
	 */
	long stockId;
	/**
	 * Item master id of the chosen item, written as op_itemid.
	 */
	long itemId;
	int itemStock;
	TalmeroAutoCompleteTextView itemNameInput;

	String itemGroupText;
	String stockText;
	Bundle intentExtras;
	M_Accounts app;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	Context context;
	int companyCode;
	int yearCode;

	Cursor itemCursor;

	M_Item_Master itemTable;

	Cursor cursor;

	int screenHeight = 0;
	int screenWidth = 0;

	private void clearForm() {
		TextView idLabel = (TextView) findViewById(R.id.balance_id);
		stockId = 0;
		itemId = 0;
		idLabel.setText(String.valueOf(stockId));
		itemNameInput.setText("");
		stockInput.setText("");
		itemNameInput.requestFocus();
	}

	/**
	 * Reads the item by id and shows its description and master stock; when no row matches, both
	 * inputs keep their current text.
	 */
	private void loadItem(long itemId) {
		M_Item_Master itemTable = new M_Item_Master(context);
		String itemName = null;
		Cursor cursor = itemTable.getItemById(itemId);
		if (cursor.moveToFirst()) {
			itemName = cursor.getString(cursor.getColumnIndex("it_desc"));
			itemStock = cursor.getInt(cursor.getColumnIndex("it_stock"));
			
			itemNameInput.setText(itemName);
			stockInput.setText(String.valueOf(itemStock));
		}
		cursor.close();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Bundle bundle = data.getExtras();
				this.itemId = bundle.getLong("_id");
				loadItem(itemId);
				// Closes any suggestion list that setting the name text may have opened, then
				// moves the user to the quantity.
				itemNameInput.dismissDropDown();
				stockInput.requestFocus();
				stockInput.setSelection(0, stockInput.length());
			}

			// For a returned stock row, loadItem first puts the item's master stock in the field,
			// and op_stock then overwrites it. As a result the row's own quantity is what shows
			// (master 40, row 25 shows 25).
			if (requestCode == 2) {
				Bundle bundle = data.getExtras();
				this.stockId = bundle.getInt("_id");
				idLabel.setText(String.valueOf(stockId));
				this.itemId = bundle.getInt("op_itemid");
				loadItem(itemId);
				stockInput.setText(String.valueOf(bundle.getInt("op_stock")));
				stockInput.requestFocus();
				stockInput.setSelection(0, stockInput.length());

			}
		}

	}

	@Override
	public void onClick(View target) {
		Intent itemIntent;
		super.onClick(target);
		switch (target.getId()) {
		// The batch_no button opens the item master in pick mode, and its result arrives as
		// request code 1.
		case R.id.batch_no:
			itemIntent = new Intent(this, M_ItemMasterDE.class);
			itemIntent.putExtra("FROM_TXN", "Y");
			startActivityForResult(itemIntent, 1);
			break;

		case R.id.btn_delete:
			// Deletes the row keyed by stockId; the form keeps its contents.
			opStockTable.deleteOpeningStock(this.stockId);
			break;

		case R.id.btn_save:
			itemGroupText = itemNameInput.getText().toString();
			stockText = stockInput.getText().toString();

			ContentValues initialValues = new ContentValues();

			initialValues.put("_id", this.stockId);
			initialValues.put("op_cocode", companyCode);
			initialValues.put("op_coyear", yearCode);
			initialValues.put("op_itemid", itemId);
			// The quantity is stored as the raw input text, together with the typed item name.
			initialValues.put("op_stock", stockText);
			initialValues.put("op_itname", itemGroupText);

			// The id returned by the table becomes stockId, so that is the id handed back to the
			// caller below.
			this.stockId = this.opStockTable
					.saveOpeningStock(initialValues);

			// onCreate stores "N" when FROM_TXN is missing, so this lookup returns a string
			// whenever extras exist.
			if (intentExtras != null
					&& intentExtras.getString("FROM_TXN").equals("Y")) {
				Intent i = new Intent();
				i.putExtra("_id", stockId);
				// The item name is returned under the key op_itgroup.
				i.putExtra("op_itgroup", itemGroupText);
				i.putExtra("op_stock", stockText);

				setResult(Activity.RESULT_OK, i);
				finish();
			}

			finish();
			break;

		case R.id.btn_clear:
			clearForm();
			break;
		case R.id.btn_exit:
			finish();
			break;
		case R.id.btn_close:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.opening_stock_details);
		setTitle("Opening Stock");

		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		// SQLite Table
		app = (M_Accounts) getApplicationContext();
		opStockTable = new OpeningStockTable(context);
		itemTable = new M_Item_Master(this);

		// Get the extras from intent
		intentExtras = getIntent().getExtras();

		// Makes FROM_TXN present in any extras, with "N" as the default.
		if (intentExtras != null && intentExtras.getString("FROM_TXN") == null) {
			intentExtras.putString("FROM_TXN", "N");
		}

		// Company and year from application-wide state are stamped on every saved row.
		Bundle bundle = app.toBundle();
		this.companyCode = bundle.getInt("COMPANY");
		this.yearCode = bundle.getInt("YEAR");

		// Buttons
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		exitButton = (ImageButton) findViewById(R.id.btn_exit);
		clearButton = (ImageButton) findViewById(R.id.btn_clear);
		itemButton = (ImageButton) findViewById(R.id.batch_no);

		// Listeners
		itemButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		idLabel = (TextView) this.findViewById(R.id.balance_id);

		stockInput = (EditText) this.findViewById(R.id.op_stock);

		ItemMasterCursorAdapter itemAdapter = new ItemMasterCursorAdapter(this, itemCursor);
		
		itemNameInput = (TalmeroAutoCompleteTextView) this
				.findViewById(R.id.item_name);
		
		// Item Auto Complete
		itemNameInput.setDropDownAnchor(R.id.btn_exit);
		itemNameInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.customer_list_grid));
		// Suggestions start after the first typed character.
		itemNameInput.setThreshold(1);
		
		Bundle b = AppUtils.getScreenSize(this);
	    screenWidth=b.getInt("WIDTH");
	    screenHeight=b.getInt("HEIGHT");
		
	    itemNameInput.setAdapter(itemAdapter);
	    
	    // The watcher and the click listener below both receive this activity so they can act on
	    // its fields.
	    itemNameInput.addTextChangedListener(new OpStockTextWatcher(this));
	    
		itemNameInput.setOnItemClickListener(new OpStockClickListener(this));
		
		// Opened from the opening stock list: fill in the selected entry
		if (intentExtras != null
				&& intentExtras.getString("FROM_LIST", "N").equals("Y")) {
			// The list passes the row id, item id and quantity as longs; the stored name arrives
			// under op_itgroup.
			this.stockId = intentExtras.getLong("_id");
			this.itemId = intentExtras.getLong("op_itemid");

			itemNameInput.setText(intentExtras.getString("op_itgroup"));
			stockInput.setText(String.valueOf(intentExtras.getLong("op_stock")));
			// Places the cursor after the item name, ready for editing.
			itemNameInput.setSelection(itemNameInput.length());
			itemNameInput.requestFocus();
		}
	}
}
