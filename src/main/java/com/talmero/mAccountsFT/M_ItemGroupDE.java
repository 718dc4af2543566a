/*
 * Edits one product group. onCreate wires the buttons and the parent suggestion field and, when
 * the launch carries extras, fills the id, name and parent name from them. Saving checks the name,
 * builds the row with the company ids, the parent and any picked tax, and stores it through
 * itemGroupTable. A launch with FROM_TXN set to Y gets the saved id and parent back as its result.
 * The tax button opens the tax screen with request code 2, and onActivityResult keeps the returned
 * id in taxId for the next save.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.EditTextSwipeDetector;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.adapters.ItemGroupCursorAdapter;

public class M_ItemGroupDE extends TalmeroActivity implements View.OnClickListener {

	SQLiteDatabase database;
	ItemGroupTable itemGroupTable;
	MAccountsDbHelper dbHelper;
	protected static final String tag = null;
	TalmeroAutoCompleteTextView nameInput;
	TextView idView;
	Context activityContext;
	Bundle launchExtras;
	EditText noteInput;
	/**
	 * A taxId of 0 means no tax has been picked, and save then leaves itg_tax out.
	 */
	long groupId, parentId = 0, taxId = 0;
	Cursor suggestionCursor;
	String name, parentName;
	int companyId, primaryId;
	M_Accounts app;
	ImageButton deleteButton, saveButton, backButton, clearButton,
	closeButton, taxButton, pickButton;
	TalmeroAutoCompleteTextView parentInput;
	Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_m_item_groupde);
		this.setTitle("Product Group Maintenance");
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		app = (M_Accounts) this.getApplicationContext();
		activity = this;
		Bundle appBundle = app.toBundle();
		companyId = appBundle.getInt("COMPANY");
		primaryId = appBundle.getInt("PRIMARY");
		// From here companyId always equals primaryId.
		if (companyId != primaryId) {
			companyId = primaryId;
		}	

		final Context context = this;
		activityContext = this;
		itemGroupTable = new ItemGroupTable(this);

		launchExtras = this.getIntent().getExtras();
		// FROM_TXN defaults to N so the equals check on save has a value.
		if (launchExtras != null) {
			if (launchExtras.getString("FROM_TXN") == null) {
				launchExtras.putString("FROM_TXN", "N");
			}
		}
		deleteButton = (ImageButton) findViewById(R.id.deleteButton);
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		backButton = (ImageButton) findViewById(R.id.backButton);
		clearButton = (ImageButton) findViewById(R.id.clearButton);
		taxButton = (ImageButton) findViewById(R.id.taxButton);
		pickButton = (ImageButton) findViewById(R.id.lookupButton);
		parentInput = (TalmeroAutoCompleteTextView) findViewById(R.id.itg_parent);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		taxButton.setOnClickListener(this);
		nameInput = (TalmeroAutoCompleteTextView) findViewById(R.id.itg_name);
		noteInput = (EditText) findViewById(R.id.itg_note);

		idView = (TextView) findViewById(R.id.reference_id_check);
		// Any extras, even only FROM_TXN, take this branch; absent keys give an id and parent of 0
		// and a null name.
		if (launchExtras != null) {
			groupId = launchExtras.getLong("_id");
			idView.setText(String.valueOf(groupId));
			nameInput.setText(launchExtras
					.getString("itg_name"));
			nameInput.setSelection(nameInput.length());
			pickButton.setVisibility(View.GONE);
			parentId = launchExtras.getLong("itg_parent");
			// The parent's name is looked up by id; when no row matches, parentName keeps its
			// value, null on a first open.
			Cursor cursor = itemGroupTable.getItemGroup(parentId);
			if(cursor.moveToFirst()) {
				parentName = cursor.getString(cursor
						.getColumnIndex("itg_name"));
			}
			cursor.close();
			parentInput.setText(parentName);
		}

		EditTextSwipeDetector editListener = new EditTextSwipeDetector(this);
		nameInput.setOnTouchListener(editListener);
		ItemGroupCursorAdapter adapter = new ItemGroupCursorAdapter(this,
				suggestionCursor);

		nameInput.setDropDownAnchor(R.id.backButton);
		nameInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.textbox_dropdown));
		Bundle sizeBundle = AppUtils.getScreenSize(this);
		int width = sizeBundle.getInt("WIDTH");
		int height = sizeBundle.getInt("HEIGHT");
		nameInput.setDropDownWidth(width / 2);
		nameInput.setThreshold(100);
		parentInput.setDropDownAnchor(R.id.backButton);
		parentInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.textbox_dropdown));
		parentInput.setDropDownWidth(width / 2);
		parentInput.setAdapter(adapter);
		parentInput.setThreshold(1);
		// Suggestions and item clicks are wired on the parent field only; the name field gets the
		// swipe and focus listeners.
		parentInput
				.setOnItemClickListener(new ItemGroupParentItemClickListener(this));
		ItemGroupNameFocusListener nameListener = new ItemGroupNameFocusListener(
				this);
		nameInput.setOnFocusChangeListener(nameListener);
		AppUtils.hideKeyboard(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.saveButton:
			name = nameInput.getText().toString();
			if (name == null || name.length() == 0) {
				ToastUtil.showToast(M_ItemGroupDE.this,
						"Please enter the Group Name", Toast.LENGTH_SHORT);
			} else {
				// An empty parent field stores parent 0, detaching the group even when parentId
				// came from the launch.
				if (parentInput.getText().toString().length() <= 0) {
					parentId = 0;
				}
				ContentValues values = new ContentValues();
				values.put("itg_company", companyId);
				values.put("itg_primary", primaryId);
				values.put("_id", groupId);
				values.put("itg_name", name);
				values.put("itg_parent", parentId);
				// A tax picked on the tax screen is stored; otherwise the group keeps its tax.
				if (taxId != 0) values.put("itg_tax", taxId);
				// The returned value replaces groupId and is what goes back to a transaction
				// caller.
				groupId = itemGroupTable.saveItemGroup(values);
				if (launchExtras != null) {
					// FROM_TXN is never null here, as onCreate fills in N.
					if (launchExtras.getString("FROM_TXN").equals("Y")) {
						Intent intent = new Intent();
						intent.putExtra("_id", groupId);
						intent.putExtra("itg_parent", parentId);
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				finish();

			}
			break;
		case R.id.deleteButton:
			// The id is read from the id view, so delete acts on whatever id the form shows, 0 for
			// a cleared form.
			groupId = Long.parseLong(idView.getText().toString());
			Log.v("m_itemgroupde", " id is " + groupId);
			long delete = itemGroupTable.deleteItemGroup(groupId);
			// A result below 1 is reported as a dependency and the form stays filled; on success
			// the form is cleared.
			if (delete < 1) {
				ToastUtil.showToast(M_ItemGroupDE.this,
						"Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);
			} else {
				clearForm();
			}
			break;
		case R.id.closeButton:
		case R.id.backButton:
			finish();
			break;
		case R.id.clearButton:
			clearForm();
			break;
		case R.id.taxButton:
			Intent myIntent = new Intent(this,
					Tax_MasterDE.class);
			myIntent.putExtra("FROM_TXN", "Y");
			// Request code 2 brings back the saved or picked tax, see onActivityResult.
			startActivityForResult(myIntent, 2);
			break;
		}
	}

	/**
	 * Resets only the id and name; parentId, taxId and the parent and note fields keep their
	 * values and carry into the next save.
	 */
	private void clearForm() {
		groupId = 0;
		idView.setText("0");
		nameInput.setText("");
		nameInput.requestFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request code 1 returns a group's id and name, which are shown with the pick button
			// hidden; the parent and tax stay as they were.
			if (requestCode == 1) {
				Bundle bundle = data.getExtras();
				groupId = bundle.getInt("_id");
				Toast.makeText(activityContext, "Id is " + groupId, Toast.LENGTH_SHORT)
						.show();
				idView.setText(String.valueOf(groupId));
				nameInput.setText(bundle
						.getString("itg_name"));
				pickButton.setVisibility(View.GONE);
			}
			// Request code 2 returns from the tax screen with the tax's id.
			if (requestCode == 2) {
				taxId = data.getLongExtra("_id", 0);
			}
		}
	}

}
