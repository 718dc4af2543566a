/*
 * Lists the financial years returned by M_CoYear.getCoYears and lets the user create a year,
 * delete one, or open the balance-transfer screen. onCreate copies the company settings from the
 * application bundle once. refreshList then binds the years, closes the previous cursor and sets
 * which controls are visible from the row count. The list is rebuilt after onCreate, when the
 * create screen returns with request code 100, on every restart, and through a posted
 * CoyearReloadRunnable once a deletion is confirmed with cb_yes.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_CoYearDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.CompanyOverlay;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Tables.M_CoYear;
import com.talmero.mAccountsFT.Tables.M_Company;

import java.text.DecimalFormat;

public class Coyear_List extends TalmeroActivity implements View.OnClickListener,
		NoticeDialogListener {
	static String loginKey = "MAccounts_Login";
	int primaryFlag;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	protected SimpleCursorAdapter yearAdapter;
	Cursor yearCursor;
	M_CoYear yearTable;
	public Context context;
	EditText searchBox;
	String[] listColumns = new String[] { "co_start", "co_end",
			"co_fin_format" };
	int[] viewIds = new int[] { R.id.list_start_date, R.id.list_end_date,
			R.id.list_format };
	ListView yearListView;
	ImageButton addButton, closeButton, transferButton;
	M_Accounts app;
	int companyId, yearId, amtDivision;
	String displayName, yearEndText, yearStartText, companyName;
	DecimalFormat amountFormat;
	String invDeclareText, inventoryBased, billWise;
	LinearLayout emptyLayout;
	TextView emptyText;
	SwipeTouchListener gestureListener;
	ConfirmDialog confirmDialog;
	Handler handler = new CoyearHandler(this);

	// Horizontal slide used for list gestures
	final Animation slideAnimation(float fromX, float toX, int position) {
		// The same horizontal slide as the company list: a 100 ms delay, an 800 ms run and
		// anticipate-overshoot easing, with the row position handed to CoyearAnimationListener.
		Animation animation = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
		animation.setStartOffset(100L);
		animation.setDuration(800L);
		animation.setAnimationListener(new CoyearAnimationListener(this, position));
		animation.setInterpolator(AnimationUtils.loadInterpolator(context,
				android.R.anim.anticipate_overshoot_interpolator));
		return animation;
	}

	private void deleteYear() {
		// Removal goes through M_Company.deleteYearData with both ids, so yearId has to hold the
		// chosen year before cb_yes is handled.
		M_Company mcompany = new M_Company(context);
		mcompany.deleteYearData(companyId, yearId);
	}

	public void refreshList() {
		yearTable = new M_CoYear(this);
		// The old cursor is closed only after the new adapter is attached, and it is not closed if
		// the query returned the same object.
		Cursor oldCursor = yearCursor;
		yearCursor = yearTable.getCoYears();
		yearAdapter = new SimpleCursorAdapter(this, R.layout.year_list_layout, yearCursor,
				listColumns, viewIds);
		yearListView.setAdapter(yearAdapter);
		if (oldCursor != null && oldCursor != yearCursor) {
			oldCursor.close();
		}
		// Balance transfer needs at least two years
		if (yearCursor.getCount() < 2) {
			transferButton.setVisibility(View.INVISIBLE);
		} else {
			transferButton.setVisibility(View.VISIBLE);
		}
		// Example: zero years hides transfer and shows the empty layout; one year hides both; two
		// or more show transfer and hide the empty layout.
		if (yearCursor.getCount() < 1) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	public void openYearCreate() {
		// YEARCREATED goes into the same COMPANYLIST_GESTURE preferences the company list uses,
		// and the companyName field is passed to M_CoYearDE as company_name.
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"COMPANYLIST_GESTURE", 0).edit();
		editor.putString("YEARCREATED", "Y");
		editor.commit();
		Intent browseApplicationsIntent = new Intent(this, M_CoYearDE.class);
		browseApplicationsIntent.putExtra("company_name", companyName);
		// Request code 100 is the code onActivityResult answers with a refresh.
		startActivityForResult(browseApplicationsIntent, 100);
	}

	public void showConfirmDialog() {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "CoYear List");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is ignored, so the list is rebuilt whether or not a year was saved; any
		// other request code does nothing.
		switch (requestCode) {
		case 100:
			refreshList();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.create_button:
			openYearCreate();
			break;
		case R.id.m_close:
			finish();
			break;
		case R.id.transfer_button:
			Intent transferIntent = new Intent(context,
					Coyear_TransferList.class);
			startActivity(transferIntent);
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		// The deletion runs inside the click, then the reload is posted to the handler and the
		// dialog is closed.
		case R.id.cb_yes:
			deleteYear();
			handler.post(new CoyearReloadRunnable(this));
			confirmDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.year_list);
		setTitle("FY List");
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		app = (M_Accounts) context.getApplicationContext();
		// These values are copied once here, so later changes to the application state are not
		// reflected in the fields until the activity is created again.
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		primaryFlag = bundle.getInt("PRIMARY");
		displayName = bundle.getString("NAME");
		amtDivision = bundle.getInt("amt_division");
		inventoryBased = bundle.getString("inventory_based");
		invDeclareText = bundle.getString("inv_declaretext");
		billWise = bundle.getString("billwise");
		emptyLayout = (LinearLayout) findViewById(R.id.year_empty_layout);
		emptyLayout.setVisibility(View.GONE);
		// The pattern always prints two decimals, e.g. 1234.5 becomes 1234.50.
		amountFormat = new DecimalFormat("###########.00");
		addButton = (ImageButton) findViewById(R.id.create_button);
		addButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.m_close);
		closeButton.setOnClickListener(this);
		transferButton = (ImageButton) findViewById(R.id.transfer_button);
		transferButton.setOnClickListener(this);
		transferButton.setVisibility(View.VISIBLE);
		searchBox = (EditText) findViewById(R.id.search_box);
		// The search box is hidden, though a YearSearchWatcher is still attached to it below.
		searchBox.setVisibility(View.GONE);
		yearListView = (ListView) findViewById(R.id.list);
		gestureListener = new SwipeTouchListener();
		yearListView.setOnTouchListener(gestureListener);
		emptyText = (TextView) findViewById(R.id.year_empty_message);
		// refreshList needs transferButton and emptyLayout, so both are looked up first; its
		// visibility rules override the VISIBLE set above.
		refreshList();
		
		// When shouldShowGesture allows it, CompanyOverlay is launched with FROMSCREEN YEAR.
		if(shouldShowGesture("Coyear_List", "YEAR")){
			Intent browseApplicationsIntent = new Intent(this,
					CompanyOverlay.class);
			browseApplicationsIntent.putExtra("FROMSCREEN", "YEAR");
			startActivity(browseApplicationsIntent);
		}
		
		yearListView.setOnItemClickListener(new CoyearItemClickListener(this));
		searchBox.addTextChangedListener(new YearSearchWatcher(this));
		yearListView.requestFocus();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// The restart refresh covers returns from Coyear_TransferList and any other screen started
		// with plain startActivity.
		refreshList();
	}
}
