/*
 * Shows the stored companies in a searchable list and handles creating, restoring and deleting
 * them. refreshList builds a new adapter from M_Company.getCompanies, swaps in its cursor and
 * closes the old one. It runs in onCreate and again on every restart, so returning from the create
 * screen shows new rows. Deletion takes two steps: showConfirmDialog opens a ConfirmDialog, and
 * its cb_yes and cb_no clicks come back through onClick, where cb_yes calls deleteCompany and then
 * queues a refresh on the handler. The restore button opens a custom alert whose OK button starts
 * a UsbCheckTask.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleCursorAdapter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_CompanyDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.CompanyOverlay;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Company;

public class Company_List extends TalmeroActivity implements View.OnClickListener,
NoticeDialogListener, View.OnTouchListener {
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	SimpleCursorAdapter listAdapter;
	Cursor companyCursor;
	M_Company companyTable;
	public Context context;
	Activity activity;
	M_Accounts app;
	FilterQueryProvider filterProvider;
	ListView companyListView;
	/**
	 * Id of the active company, read from the application bundle under COMPANY; deleteCompany
	 * compares the deleted id against it to decide whether to reset the app's selection.
	 */
	int companyId;
	ConfirmDialog confirmDialog;
	Dialog dialog;
	TextWatcher searchWatcher;
	EditText searchBox;
	LinearLayout emptyLayout;
	TextView emptyMessage, emptyHint;
	String[] listColumns = new String[] { "company_name" };
	int[] viewIds = new int[] { R.id.list_text };
	boolean listBusy = false;
	/**
	 * Row id the delete acts on; deleteCompany reads it and treats 0 as no m_company row to
	 * remove.
	 */
	int selectedId;
	Dialog dialogWindow;
	TalmeroTextView titleText, messageText;
	Button cancelButton, okButton;
	Cursor filterCursor;
	ImageButton addButton, restoreButton;
	SwipeTouchListener gestureListener;
	String companyName, companyAddress, companyCity, companyState, companyPin,
			companyPhone, companyEmail, companyFax, companyWebsite, companyTaxNo,
			companyRemarks;
	int yearId, primaryId;
	int unusedFlag;
	String inventoryBased, companyPrefix, companyFormat;
	boolean usbConnected;
	Handler handler = new CompanyListHandler(this);

	// Horizontal slide used for list gestures
	final Animation slideAnimation(float fromX, float toX, int position) {
		// Moves only along X, from fromX to toX, starting after 100 ms and lasting 800 ms; the
		// listener receives the row position.
		Animation animation = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
		animation.setStartOffset(100L);
		animation.setDuration(800L);
		animation.setAnimationListener(new CompanyListAnimationListener(this, position));
		// The anticipate-overshoot interpolator pulls back slightly before moving and overshoots
		// toX before settling.
		animation.setInterpolator(AnimationUtils.loadInterpolator(context,
				android.R.anim.anticipate_overshoot_interpolator));
		return animation;
	}

	private void deleteCompany() {
		String whereClause;
		int noOfRowsDeleted = 0;
		Boolean isDependencyExists = false;
		String selectedStr = String.valueOf(selectedId);
		if (!selectedStr.isEmpty() && selectedStr != null) {
			int id = Integer.valueOf(selectedStr);
			M_Company mcompany = new M_Company(context);
			
			// When other companies depend on this one, its m_company row is kept and
			// deleteCompanyRecords clears only its records; otherwise both the data and the row
			// are removed.
			isDependencyExists=mcompany.hasDependentCompanies(id);
			if(isDependencyExists) {
				// Dependant companies keep their master, only transactions go
				mcompany.deleteCompanyRecords(selectedId);
				ToastUtil.showToast(this, "Dependant Company Exists, Only Transactions will be Deleted", Toast.LENGTH_SHORT);
			}
			
			else{
				Log.v("Company List", "In Flush Company " + id);
				// deleteCompanyData runs even for id 0; only the row delete and the active-company
				// reset below are guarded against 0.
				mcompany.deleteCompanyData(id);
				if (selectedStr != null && !selectedStr.equals("0")) {
					selectedId = Integer.parseInt(selectedStr);
					// The id is quoted into the clause, e.g. id 12 gives _id = '12'.
					whereClause = "_id = '" + selectedId + "'";
					database = dbHelper.getWritableDatabase();
					noOfRowsDeleted = database.delete("m_company", whereClause,
							null);
					Log.v("Company List", "In Delete Txn " + noOfRowsDeleted);
					// Deleted the active company: clear the current selection
					if (selectedId == companyId) {
						// Example: deleting id 5 while companyId is 5 loads COCODE, COYEAR and
						// PRIMARY as 0, while deleting id 6 leaves the app state untouched.
						Bundle bundle = new Bundle();
						Log.v("Company List", "In CompanyLIST Delete Setting cocode " + selectedId);
						bundle.putInt("COCODE", 0);
						bundle.putInt("COYEAR", 0);
						bundle.putInt("PRIMARY", 0);
						app.loadFromBundle(bundle);
					}
				}
			}
			
			
		}
	}

	public void refreshList() {
		companyTable = new M_Company(this);
		// The cursor to close is whatever the current adapter holds, falling back to companyCursor
		// on the first call; it is closed only after the new adapter is set, so the list never
		// points at a closed cursor.
		Cursor oldCursor = listAdapter != null ? listAdapter.getCursor() : companyCursor;
		companyCursor = companyTable.getCompanies();
		listAdapter = new SimpleCursorAdapter(this, R.layout.company_list_layout, companyCursor,
				listColumns, viewIds);
		companyListView.setAdapter(listAdapter);
		if (oldCursor != null && !oldCursor.isClosed()) {
			oldCursor.close();
		}
		// A fresh SwipeTouchListener replaces the previous one on every refresh.
		gestureListener = new SwipeTouchListener();
		companyListView.setOnTouchListener(gestureListener);
		
		// With no companies the empty layout shows and the search box cannot take focus, so
		// nothing can be typed into an empty list; one or more rows reverse both.
		if(companyCursor.getCount() < 1){
			emptyLayout.setVisibility(View.VISIBLE);
			searchBox.setFocusable(false);
			searchBox.setFocusableInTouchMode(false);
		}
		else{
			emptyLayout.setVisibility(View.GONE);
			searchBox.setFocusable(true);
			searchBox.setFocusableInTouchMode(true);
		}
		
		filterProvider = new CompanyListFilterQueryProvider(this);
	}

	public void openCompanyCreate() {
		// Mode 0 opens the preferences privately, and commit writes the COMPANYCREATED flag
		// synchronously before the create screen starts.
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"COMPANYLIST_GESTURE", 0).edit();
		editor.putString("COMPANYCREATED", "Y");
		editor.commit();
		Intent browseApplicationsIntent = new Intent(this, M_CompanyDE.class);
		startActivity(browseApplicationsIntent);
	}

	public void showConfirmDialog() {
		// A new ConfirmDialog is built for each request; onClick dismisses this instance on cb_no
		// or cb_yes, so it has to be shown before those clicks arrive.
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// cancelButton and okButton stay null until the restore alert is first built, so these
		// comparisons fail for every other view; a match still falls through to the id switch
		// below.
		if (v == cancelButton) { 
			dialogWindow.dismiss(); 
			
		} 
		else if (v == okButton) {
			// OK starts a UsbCheckTask for this activity and closes the alert without waiting for
			// the task.
			new UsbCheckTask(Company_List.this).execute();
			dialogWindow.dismiss();
			
		}
		switch (v.getId()) {
		case R.id.company_create:
			openCompanyCreate();
			break;
		case R.id.company_restore:			
			// The restore alert is rebuilt on each press, and its buttons are wired to this
			// activity for both clicks and touches, so their presses return through onClick and
			// onTouch.
			Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumText25L003.otf");									
			dialogWindow = new Dialog(context,R.style.talmeroDialogStyle);
			dialogWindow.setContentView(R.layout.alert_layout);									
			dialogWindow.setCanceledOnTouchOutside(false);
			cancelButton = (Button) dialogWindow.findViewById(R.id.cancel_btn);
			okButton=(Button) dialogWindow.findViewById(R.id.ok_btn);
			titleText = (TalmeroTextView) dialogWindow.findViewById(R.id.title);
			messageText = (TalmeroTextView) dialogWindow.findViewById(R.id.message);
			titleText.setText("Restore Data");
			messageText.setText("This will overwrite existing data in mAccounts");
			cancelButton.setTypeface(tf);
			okButton.setTypeface(tf);		
			cancelButton.setText("Cancel");
			okButton.setText("OK");
			cancelButton.setOnClickListener(this);
			okButton.setOnClickListener(this);
			cancelButton.setOnTouchListener(this);
			okButton.setOnTouchListener(this);
			dialogWindow.show();
			
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		// The deletion runs synchronously inside the click, then the refresh is posted to the
		// handler rather than run here, and the dialog is dismissed.
		case R.id.cb_yes:			
			deleteCompany();
			handler.post(new CompanyListRefreshRunnable(this));
			confirmDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_list);
		setTitle("Company List");
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyMessage = (TextView) findViewById(R.id.empty_message);
		emptyHint = (TextView) findViewById(R.id.empty_hint);
		emptyLayout.setVisibility(View.GONE);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		app = (M_Accounts) context.getApplicationContext();
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		activity = this;
		companyListView = (ListView) findViewById(R.id.list);
		companyListView.requestFocus();
		searchBox = (EditText) findViewById(R.id.search_box);
		addButton = (ImageButton) findViewById(R.id.company_create);
		addButton.setOnClickListener(this);
		restoreButton = (ImageButton) findViewById(R.id.company_restore);
		restoreButton.setOnClickListener(this);
		// refreshList uses emptyLayout, searchBox and companyListView, so all three are looked up
		// before this call.
		refreshList();
		companyListView.setOnItemClickListener(new CompanyListItemClickListener(this));
		companyListView.requestFocus();
		searchWatcher = new CompanyListTextWatcher(this);
		searchBox.addTextChangedListener(searchWatcher);
		
		// shouldShowGesture decides whether CompanyOverlay is launched on top, tagged with
		// FROMSCREEN COMPANY.
		if(shouldShowGesture("Company List", "COMPANY")){
			Intent browseApplicationsIntent = new Intent(this,
					CompanyOverlay.class);
			browseApplicationsIntent.putExtra("FROMSCREEN", "COMPANY");
			startActivity(browseApplicationsIntent);
		}
		
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Rebuilding on restart picks up companies added in M_CompanyDE or changed while this
		// screen was stopped.
		refreshList();
	}

	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(v.getId()){
    	case R.id.cancel_btn:
    		// Touching either alert button paints it with the inherited primaryColor; returning
    		// false leaves the event unconsumed, so the click still reaches onClick.
    		cancelButton.setBackgroundColor(primaryColor);
			 break;
    	case R.id.ok_btn:
    			okButton.setBackgroundColor(primaryColor);
    		break;
    }
    return false;
	}
}
