/*
 * Shows tax master rows (name, description and percentage) from M_TaxMaster, with search, add and
 * confirm-then-delete. refreshList builds a plain SimpleCursorAdapter over taxTable.getAll, swaps
 * it into listView and closes the previous cursor; onCreate and onRestart both call it. A delete
 * needs showConfirmDialog first; cb_yes then runs checkDependency on selectedId and posts the
 * result through handler to TaxMasterSelection. No empty-state layout is toggled here, so an empty
 * table shows an empty list.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_TaxMaster;
import com.talmero.mAccountsFT.Tax_MasterDE;

public class TaxMaster_List extends TalmeroActivity implements View.OnClickListener,NoticeDialogListener
{
	M_TaxMaster taxTable;
	ListView listView;

	EditText searchBox;
	ConfirmDialog confirmDialog;
	SwipeTouchListener touchListener;
	ImageButton backButton ;
	ImageButton addButton;
     
	String taxName;
	String taxDesc;
	long selectedId;
	long pendingId;
	int position;

	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	android.widget.SimpleCursorAdapter listAdapter;
	public Context context;
	Cursor cursor;

	/**
	 * Index-matched to toViewIds. name, tax_desc and tax_perc fill three columns of
	 * tax_master_list_view as raw text, since a plain SimpleCursorAdapter applies no formatting.
	 */
	String[] fromColumns = {"name","tax_desc","tax_perc"};
	int[] toViewIds= {R.id.masterlist_name,R.id.col_tax_desc,R.id.col_tax_perc};
	

	/**
	 * Same slide as the stock list: a 100 ms delay, an 800 ms run and an anticipate-overshoot
	 * curve. TaxMasterAnimationListener is handed the row position. It needs context, which
	 * onCreate sets.
	 */
	final Animation createSlideAnimation(float fromX, float  toX, int position) 
	{
		Animation slideAnimation = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
		slideAnimation.setStartOffset(100);
		slideAnimation.setDuration(800);
		slideAnimation.setAnimationListener(new TaxMasterAnimationListener(this,position));
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
		return slideAnimation;
	}

	public boolean flag = false;
	Handler handler = new TaxMasterHandler(this);

	public void refreshList()
	{
		// The old cursor is kept until the new adapter is on the list, and only then closed.
		Cursor oldCursor = listAdapter != null ? listAdapter.getCursor() : null;
		cursor = taxTable.getAll();	

		listAdapter = new android.widget.SimpleCursorAdapter(this, R.layout.tax_master_list_view, cursor, fromColumns, toViewIds);
		// The provider is set on every new adapter, because each adapter holds its own.
		listAdapter.setFilterQueryProvider(new TaxMasterFilter(this));
		listView.setAdapter(listAdapter);
		if (oldCursor != null)
			oldCursor.close();

	}



	@Override
	public void onClick(View view )
	{
		super.onClick(view);

		switch(view.getId())  
		{    
		case R.id.back_button:
			finish();
			break;  
		case R.id.add_button:
			Intent intent = new Intent(this, Tax_MasterDE.class);
			startActivity(intent);	
			break;
		case R.id.cb_yes:
			// checkDependency performs the delete. Its result, 1 or -1, goes to TaxMasterSelection
			// via handler.post, which queues it to run after this click returns.
			int result = checkDependency();
			handler.post(new TaxMasterSelection(this,result));
			confirmDialog.dismiss();
			break;

		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		}  
	}
	/**
	 * deleteById returns a row count. 0 means nothing was removed: a dependency toast is shown and
	 * -1 returned. 1 or more returns 1.
	 */
	public int checkDependency()
	{
		int result;
		long deletedRows = taxTable.deleteById(selectedId);
		if (deletedRows < 1)
		{
			ToastUtil.showToast(this, "Dependency Exists - cannot Delete", Toast.LENGTH_SHORT);
			result = -1;
		}
		else
			result = 1;
		return result;
	}
	public void showConfirmDialog()
	{
		// A new ConfirmDialog is made on each call, and onClick dismisses whichever one is stored
		// last.
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_tax_master);
		setTitle("Tax Master");
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;

		listView = (ListView) findViewById(R.id.list);
		addButton = (ImageButton) findViewById(R.id.add_button);
		backButton = (ImageButton) findViewById(R.id.back_button);


		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// taxTable is created just before refreshList, which needs both it and listView.
		taxTable = new M_TaxMaster(this);
		refreshList();

		touchListener = new SwipeTouchListener(); 
		listView.setOnTouchListener(touchListener);
		listView.requestFocus();
		listView.setOnItemClickListener(new TaxMasterItemClick(this));
		searchBox = (EditText)findViewById( R.id.search_box);
		searchBox.addTextChangedListener(new TaxMasterSearchWatcher(this));
		// Repeats the provider setting that refreshList already made on this adapter.
		listAdapter.setFilterQueryProvider(new TaxMasterFilter(this));
		listView.requestFocus();
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Reloading on return picks up rows added in Tax_MasterDE.
		refreshList();
	}
}
