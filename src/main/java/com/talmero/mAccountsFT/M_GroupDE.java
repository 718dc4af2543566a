/*
 * Edits one account group, always stored under the primary company id. onCreate reads the app's
 * company ids and wires the buttons and the two suggestion fields. When launched with FROM_LIST
 * set to Y, it fills the form from the launch extras and then reads the parent group through
 * loadGroup; a result with request code 1 refills the same fields in onActivityResult. The save
 * branch of onClick builds the row from these shared fields, checks the name and, for non-default
 * groups, the parent name, and stores it through groupTable. When FROM_TXN is Y, the saved id goes
 * back to the caller as the result; clearForm returns the fields to a new-group state.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.adapters.GroupCursorAdapter;

/**
 * Every form value lives in fields so that onCreate, onActivityResult, loadGroup and the save
 * branch can each fill or read them; whichever writes last before a save decides what is stored.
 */
public class M_GroupDE extends TalmeroActivity implements View.OnClickListener {
	M_Accounts app;	
	AppUtils screenHelper;
	long groupId, parentId, sortOrder;
	int companyId, primaryId, financialYear;
	/**
	 * Empty until a group is loaded; save stores an empty value as N, and Y marks a default group,
	 * which needs no parent and hides the parent, subledger and sort views.
	 */
	String defaultFlag = "";
	String[] columns = new String[] {
			"group_name"
	};	
	/**
	 * originalInternal keeps the internal type the group had when opened or picked, because
	 * loadGroup later overwrites internalType with the parent's value.
	 */
	String parentGroupName = "", groupName, groupType, internalType, originalInternal;
    String subledgerFlag, parentName;
	int[] resourceIds = { R.id.label };
	/**
	 * subledgerState is the checkbox state that the next subledger click flips from.
	 */
	int rootFlag, width = 0, height = 0, subledgerState = 0;
	Cursor cursor, suggestionCursor;
	TalmeroAutoCompleteTextView nameInput, parentInput;
	EditText remarksInput;
	M_Group groupTable;
	Bundle launchExtras;
	ImageButton deleteButton, saveButton, closeButton, backButton, clearButton,
			lookupButton,subledgerButton;
	MAccountsDbHelper database;
	TextView idView, parentLabel, sortLabel;

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.saveButton:
			groupName = nameInput.getText().toString();
			ContentValues saveValues = new ContentValues();
			// A group that was never loaded has no flag yet, so it is saved as non-default.
			if(defaultFlag.isEmpty()) {
				defaultFlag = "N";
			}
			saveValues.put("group_company", companyId);
			saveValues.put("_id", groupId);
			saveValues.put("group_primary", primaryId);
			saveValues.put("group_name", groupName);
			saveValues.put("group_type", groupType);
			saveValues.put("group_parent", parentId);
			saveValues.put("group_default", defaultFlag);
			// internalType may hold the parent's value from loadGroup; for the internal types
			// listed below, the check replaces it with the group's own.
			saveValues.put("group_internal", internalType);
			saveValues.put("group_root", rootFlag);
			saveValues.put("GROUP_SUBLEDGER", subledgerFlag);
			saveValues.put("group_sort", sortOrder);
			// originalInternal is only set when an existing group is opened or picked, so it is null
			// for new groups; the equals checks below need a non-null value.
			if(originalInternal == null) {
				originalInternal = "";
			}
			// Reapply the internal type the group was opened with
			if((originalInternal.equals("B"))|| (originalInternal.equals("C"))|| 
					(originalInternal.equals("SC"))|| (originalInternal.equals("SD"))||
					(originalInternal.equals("SA"))|| (originalInternal.equals("PU"))||
					(originalInternal.equals("OI"))|| (originalInternal.equals("OE"))||
					(originalInternal.equals("TI"))|| (originalInternal.equals("TE"))) {
				saveValues.put("group_internal", originalInternal);
			} 
			
			// Validation runs only after the values are built; nothing is saved while the name is
			// empty.
			if (groupName == null || groupName.length() == 0) {
				ToastUtil.showToast(M_GroupDE.this,
						"Please enter the Mandatory Values", Toast.LENGTH_SHORT);
			} else {
				// Only non-default groups must name a parent; the break leaves the switch with the
				// form still open so the parent can be entered.
				if(!defaultFlag.equals("Y")) {
					if(parentGroupName == null || parentGroupName.length() == 0) {
						ToastUtil.showToast(M_GroupDE.this,
								"Please enter the Parent Group", Toast.LENGTH_SHORT);		
						break;
					}					
				}
				// The value returned by saveGroup replaces groupId and is what is sent back to a
				// transaction caller.
				groupId = groupTable.saveGroup(saveValues);
				if (launchExtras != null) {
					// FROM_TXN is never null here because onCreate stores N when the launch lacks
					// it.
					if (launchExtras.getString("FROM_TXN").equals("Y")) {
						Intent intent = new Intent();
						intent.putExtra("_id", groupId);
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				finish();
			}
			break;
		case R.id.deleteButton:
			// Deletes by the id held in groupId; a result below 1 is reported as a dependency, and
			// the form is left as it is either way.
			long delete = groupTable.deleteGroup(groupId);
			if (delete < 1) {
				ToastUtil.showToast(M_GroupDE.this,
						"Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.closeButton:
		case R.id.backButton:
			finish();
			break;
		case R.id.clearButton:
			clearForm();
			break;
		case R.id.subledgerButton:
			setSubledgerFlag(subledgerState);
			break;
		}
	}

	/**
	 * Puts the form back into the new-group state: id 0, empty name and parent, non-default, no
	 * internal type, no subledger, not root, with the parent field and label shown again.
	 */
	private void clearForm() {
		groupId = 0;
		idView.setText("0");
		nameInput.setText("");
		parentId = 0;
		parentInput.setText("");
		nameInput.requestFocus();
		defaultFlag = "N";
		internalType = "";
		parentGroupName = "";
		// Null so the next save applies no original internal type.
		originalInternal = null;
		subledgerFlag = "N";
		subledgerState = 0;
		rootFlag = 0;
		parentInput.setVisibility(View.VISIBLE);
		parentLabel.setVisibility(View.VISIBLE);
		nameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
		subledgerButton.setBackgroundResource(R.drawable.unchecked);
	}

	/**
	 * The parameter is the state before the click, so onClick passes subledgerState and each click
	 * toggles: from 0 the flag becomes Y with the checked image and state 1, and the next click
	 * sets N, unchecked and 0.
	 */
	public void setSubledgerFlag(int subledgerState) {
		if (subledgerState == 0) {
			subledgerFlag = "Y";
			subledgerButton.setBackgroundResource(R.drawable.checked);
			this.subledgerState = 1;
		} else {
			subledgerFlag = "N";
			subledgerButton.setBackgroundResource(R.drawable.unchecked);
			this.subledgerState = 0;
		}
	}
	
	/**
	 * Reads the row for the given id, which onCreate passes as the parent's id. Its name becomes
	 * parentGroupName and fills the parent field, and its type, internal type, root flag and sort
	 * order replace the form's values, so a later save takes them from the parent. When no row
	 * matches, nothing changes.
	 */
	public void loadGroup(long groupId) {
		Cursor groupCursor = groupTable.getGroup(groupId);
		if(groupCursor.moveToFirst()) {
			parentGroupName = groupCursor.getString(groupCursor
					.getColumnIndex("group_name"));
			groupType = groupCursor.getString(groupCursor
					.getColumnIndex("group_type"));
			internalType = groupCursor.getString(groupCursor
					.getColumnIndex("group_internal"));
			rootFlag = groupCursor.getInt(groupCursor
					.getColumnIndex("group_root"));
			sortOrder = groupCursor.getLong(groupCursor.getColumnIndex("group_sort"));
			parentName = groupCursor.getString(groupCursor
					.getColumnIndex("parent_name"));
				parentInput.setText(parentGroupName);	
				parentInput.setSelection(parentInput.length());
		}	
		groupCursor.close();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request code 1 returns a group's fields in the result extras and replaces the whole
			// form; the parent's name is then read by id from groupTable.
			if (requestCode == 1) {
				Bundle bundle = data.getExtras();
				groupId = bundle.getInt("_id");
				idView.setText(String.valueOf(groupId));
				nameInput
						.setText(bundle.getString("group_name"));
				groupType = bundle.getString("group_type");
				defaultFlag = bundle.getString("group_default");
				parentId = bundle.getInt("group_parent");
				internalType = bundle.getString("group_internal");
				// Captured here too, so a save keeps this group's own internal type for the listed
				// codes.
				originalInternal = internalType;
				rootFlag = bundle.getInt("group_root");	
				subledgerFlag = bundle.getString("GROUP_SUBLEDGER");
				sortOrder = bundle.getLong("group_sort");
				Cursor parentCursor = groupTable.getGroup(parentId);
				if(parentCursor.moveToFirst()) {
					parentGroupName = parentCursor.getString(parentCursor
							.getColumnIndex("group_name"));
				}
				parentCursor.close();
				parentInput.setText(parentGroupName);
				nameInput.setSelection(nameInput.length());	
				if (subledgerFlag.equals("Y")) {
					subledgerButton.setBackgroundResource(R.drawable.checked);
				} else {
					subledgerButton.setBackgroundResource(R.drawable.unchecked);
				}
				nameInput.dismissDropDown();
				nameInput.setSelection(nameInput.length());	
				nameInput.requestFocus();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Context context = this;
		app = (M_Accounts) this.getApplicationContext();
		Bundle appBundle = app.toBundle();
		companyId = appBundle.getInt("COMPANY");
		financialYear = appBundle.getInt("YEAR");
		primaryId = appBundle.getInt("PRIMARY");
		// From here companyId always equals primaryId.
		if (companyId != primaryId) {
			companyId = primaryId;
		}
		screenHelper = new AppUtils(context);
		setContentView(R.layout.activity_m_groupde);

		database = MAccountsDbHelper.getInstance(this);
		this.setTitle("Account Group Master");

		// When the launch has extras, FROM_TXN defaults to N so later equals checks on it have a
		// value.
		launchExtras = this.getIntent().getExtras();
		if (launchExtras != null) {
			if (launchExtras.getString("FROM_TXN") == null) {
				launchExtras.putString("FROM_TXN", "N");
			}
		}

		idView = (TextView) findViewById(R.id.reference_id_check);
		parentLabel = (TextView) findViewById(R.id.parent_label);
		remarksInput = (EditText) findViewById(R.id.gr_note);
		deleteButton = (ImageButton) findViewById(R.id.deleteButton);
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		backButton = (ImageButton) findViewById(R.id.backButton);
		clearButton = (ImageButton) findViewById(R.id.clearButton);
		lookupButton = (ImageButton) findViewById(R.id.lookupButton);
		subledgerButton = (ImageButton) findViewById(R.id.subledgerButton);
		sortLabel = (TextView) findViewById(R.id.group_sort);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		subledgerButton.setOnClickListener(this);
		nameInput = (TalmeroAutoCompleteTextView) findViewById(R.id.et_groupname);
		parentInput = (TalmeroAutoCompleteTextView) findViewById(R.id.input_parent);
		groupTable = new M_Group(this);
		GroupCursorAdapter adapter = new GroupCursorAdapter(this,
				suggestionCursor);
		nameInput.setDropDownAnchor(R.id.saveButton);
		nameInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.textbox_dropdown));
		nameInput.setDropDownWidth(width / 2);
		nameInput.setAdapter(adapter);
		nameInput.setThreshold(100);
		// Typing in the name field feeds GroupSearchWatcher and a chosen suggestion goes to
		// GroupItemClickListener; the parent field below gets its own pair of listeners sharing
		// the same adapter.
		GroupSearchWatcher groupSearch = new GroupSearchWatcher(this);
		nameInput.addTextChangedListener(groupSearch);
		nameInput.setOnItemClickListener(new GroupItemClickListener(this,
				adapter));

		parentInput.setDropDownAnchor(R.id.saveButton);
		parentInput.setDropDownBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.textbox_dropdown));
		Bundle sizeBundle = AppUtils.getScreenSize(this);
		width = sizeBundle.getInt("WIDTH");
		height = sizeBundle.getInt("HEIGHT");
		nameInput.setDropDownWidth(width / 2);
		parentInput.setDropDownWidth(width / 2);
		parentInput.setAdapter(adapter);
		parentInput.setThreshold(1);
		GroupNameWatcher nameSearch = new GroupNameWatcher(this);
		parentInput.addTextChangedListener(nameSearch);
		parentInput
				.setOnItemClickListener(new GroupParentItemClickListener(this,
						adapter));
		GroupNameFocusListener nameListener = new GroupNameFocusListener(this);
		nameInput.setOnFocusChangeListener(nameListener);

		if (launchExtras != null) {
			// Only a launch from the list fills the form; any other launch starts as a new group.
			if (launchExtras.getString("FROM_LIST", "N")
					.equals("Y")) {
				// parentGroupName is still empty at this point; loadGroup below fills the parent
				// field with the parent's name.
				parentInput.setText(parentGroupName);
				parentInput.setSelection(parentInput.length());
				parentInput.requestFocus();
				groupId = launchExtras.getInt("_id");
				nameInput
						.setText(launchExtras.getString("group_name"));
				parentId = launchExtras.getInt("group_parent");
				groupType = launchExtras.getString("group_type");
				internalType = launchExtras.getString("group_internal");
				rootFlag = launchExtras.getInt("group_root");
				subledgerFlag = launchExtras.getString("GROUP_SUBLEDGER");
				defaultFlag = launchExtras.getString("group_default");
				sortOrder = launchExtras.getLong("group_sort");	
				// Captured before loadGroup overwrites internalType, groupType, rootFlag and
				// sortOrder with the parent's values.
				originalInternal = internalType;
				loadGroup(parentId);
				// A missing subledger value counts as N.
				if(subledgerFlag == null) {
					subledgerFlag = "N";
				}
				if (subledgerFlag.equals("Y")) {
					subledgerButton.setBackgroundResource(R.drawable.checked);
					subledgerState = 1;
				} else {
					subledgerButton.setBackgroundResource(R.drawable.unchecked);
				}			
				// Default groups hide the parent, subledger and sort views, matching save, which
				// skips the parent check for them.
				if(defaultFlag.equals("Y")) {
					parentInput.setVisibility(View.GONE);
					parentLabel.setVisibility(View.GONE);
					subledgerButton.setVisibility(View.GONE);
					sortLabel.setVisibility(View.GONE);
					nameInput.setSelection(nameInput.length());
				} else {
					parentInput.setVisibility(View.VISIBLE);
					parentLabel.setVisibility(View.VISIBLE);
					subledgerButton.setVisibility(View.VISIBLE);
					sortLabel.setVisibility(View.VISIBLE);
				}
				// For internal type B or C the parent field cannot take focus, so the parent
				// cannot be changed by typing.
				if((originalInternal.equals("B"))|| (originalInternal.equals("C"))) {
					parentInput.setFocusable(false);
				}
			}
			

		}
		AppUtils.hideKeyboard(M_GroupDE.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.m__groupde, menu);
		return true;
	}

}
