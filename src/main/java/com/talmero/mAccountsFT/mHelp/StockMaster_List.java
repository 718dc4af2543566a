/*
 * Lists closing stock items from M_Stock in a ListView, with a search box, an add button that
 * opens M_StockMasterDE, and a confirm-then-delete flow. refreshList reads getClosingStockList
 * into a new StockMasterAdapter and swaps it into the list. It then closes the previous cursor and
 * shows the empty layout when no rows come back. It runs from onCreate and again from onRestart,
 * so changes made in the entry screen appear on return. A delete needs showConfirmDialog first;
 * the cb_yes click then calls checkDependency on the stored selectedId and posts the outcome
 * through handler.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_StockMasterDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.NumberFormatter;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Stock;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StockMaster_List extends TalmeroActivity implements View.OnClickListener,NoticeDialogListener
{
	M_Stock stockTable;
	ListView listView;

	ImageButton backButton ;
	ImageButton addButton;
	SwipeTouchListener touchListener;
	LinearLayout emptyLayout;
	EditText searchBox;

	ConfirmDialog confirmDialog;
	long selectedId;
	long pendingId;
	int position;
	String stockName;
	String stockDesc;
	double stockAmount;
	String amountText;


	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;

	android.widget.SimpleCursorAdapter listAdapter;
	public Context context;
	Cursor cursor;

	/**
	 * Pairs by index with toViewIds: name fills sm_list_name and st_debit fills Txn_list_debit,
	 * the view whose text formatStockAmount rewrites.
	 */
	String[] fromColumns = {"name", "st_debit"};
	int[] toViewIds= {R.id.sm_list_name, R.id.Txn_list_debit};
	

	/**
	 * Builds a horizontal slide from fromX to toX that waits 100 ms, runs 800 ms and uses an
	 * anticipate-overshoot curve. StockMasterAnimationListener is handed the row position. context
	 * must already be set by onCreate, because the interpolator is loaded from it.
	 */
	final Animation createSlideAnimation(float fromX, float  toX, int position) 
	{
		Animation slideAnimation = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
		slideAnimation.setStartOffset(100);
		slideAnimation.setDuration(800);
		slideAnimation.setAnimationListener(new StockMasterAnimationListener(this,position));
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
		return slideAnimation;
	}

	// Formats the closing stock amount column of a list row.
	public String formatStockAmount(TextView view , String columnText)
	{
		DecimalFormat decimalFormat = new DecimalFormat("##,##,##,##0.00");
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setNegativePrefix("(");
		decimalFormat.setNegativeSuffix(")");
		Cursor cursor = listAdapter.getCursor(); // the row being bound, also after a search
		switch (view.getId())
		{
		// st_debit is read as a double and passed through BigDecimal.valueOf. For 1234.5 the
		// string handed to NumberFormatter is "1234.5", together with "IN" and 2.
		case R.id.Txn_list_debit:
			// Only the debit view is rewritten; any other view gets columnText back unchanged.
			columnText = NumberFormatter.formatNumber(String.valueOf(BigDecimal.valueOf(cursor.getDouble(cursor.getColumnIndex("st_debit")))), "IN", 2);
			break;
		}
		return columnText;

	}
	public boolean flag = false;
	Handler handler = new StockMasterHandler(this);
	public void refreshList()
	{
		// The outgoing adapter's cursor is captured first and closed only after listView has
		// switched to the new adapter, so the list never binds against a closed cursor. On the
		// first call there is no adapter yet, so nothing is closed.
		Cursor oldCursor = listAdapter != null ? listAdapter.getCursor() : null;
		cursor = stockTable.getClosingStockList();	

		listAdapter = new StockMasterAdapter(this, context, R.layout.sm_list_view, cursor, fromColumns, toViewIds);
		listView.setAdapter(listAdapter);
		// The filter provider is held per adapter, so each new adapter needs it set again; without
		// one, a SimpleCursorAdapter filter just returns the current cursor.
		listAdapter.setFilterQueryProvider(new StockMasterFilter(this));
		if (oldCursor != null)
			oldCursor.close();
		// Zero rows shows emptyLayout; one or more rows hides it again.
		if (cursor .getCount() < 1)
			emptyLayout.setVisibility(View.VISIBLE);
		else
			emptyLayout.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View view )
	{
		super.onClick(view);

		switch (view.getId())
		{
		case R.id.back_button:
			finish();
			break;
		case R.id.add_button:
			Intent intent = new Intent(this, M_StockMasterDE.class);
			startActivity(intent);
			break;
		
		case R.id.cb_yes:
			// checkDependency performs the delete itself. Its result, -1 or 1, is queued through
			// handler.post for StockMasterSelection, and the dialog is dismissed after posting.
			int on_DeleteResult = checkDependency();
			handler.post(new StockMasterSelection(this,on_DeleteResult));
			confirmDialog.dismiss();
			break;

		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		}
	}

	/**
	 * Calls deleteStock on selectedId and treats a count below 1 as a blocked delete. For example,
	 * a return of 0 shows the dependency toast and yields -1, while 1 or more yields 1.
	 */
	public int checkDependency()
	{
		int on_DeleteResult;
		long result = stockTable.deleteStock(selectedId);
		if (result < 1)
		{
			ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ", Toast.LENGTH_SHORT);
			on_DeleteResult = -1;
		}
		else
			on_DeleteResult = 1;
		return on_DeleteResult;
	}
	public void showConfirmDialog()
	{
		// A new dialog is made on each call. confirmDialog must be set before cb_yes or
		// cb_no arrive, since onClick dismisses it.
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_stock_master_screen);
		setTitle("Closing Stock List");
		// database holds a writable handle from the shared helper; the list itself reads through
		// stockTable.
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;


		// stockTable and the views below must all exist before refreshList, which uses stockTable,
		// listView and emptyLayout.
		stockTable = new M_Stock(context);

		
		listView = (ListView) findViewById(R.id.list);
		backButton = (ImageButton) findViewById(R.id.back_button);
		addButton = (ImageButton) findViewById(R.id.add_button);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_list_layout);

		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		refreshList();
		// Touches on the list go to SwipeTouchListener, while plain row clicks go to
		// StockMasterItemClick.
		touchListener = new SwipeTouchListener();
		listView.setOnTouchListener(touchListener);
		listView.requestFocus();
		listView.setOnItemClickListener(new StockMasterItemClick(this));
		searchBox = (EditText) findViewById( R.id.search_box);
		// Each change in searchBox goes to StockMasterSearchWatcher, and the adapter's filter
		// provider turns the text into a query.
		searchBox.addTextChangedListener(new StockMasterSearchWatcher(this));
		// Must come after refreshList(). A later refreshList() builds a new adapter and sets the
		// provider on it again.
		listAdapter.setFilterQueryProvider(new StockMasterFilter(this));

	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Coming back from M_StockMasterDE or any other screen reloads the list, so added or
		// deleted stock shows at once.
		refreshList();
	}
}
