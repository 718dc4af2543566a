/*
 * Lists units of measure from UnitOfMeasure with a search box, and lets the user open a unit for
 * editing or delete it by swiping. A tap copies every column of the row into fields. A plain tap
 * then opens UOM_MasterDe, while a horizontal swipe sends a message to swipeHandler. The cb_yes
 * button of the dialog from showConfirmDialog calls deleteUnit and posts UomSelectRunnable with
 * its result. selectedId and selectedPosition carry the tapped row through to the delete.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeDirection;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;
import com.talmero.mAccountsFT.UOM_MasterDe;

public class UOM_List extends TalmeroActivity implements
		AdapterView.OnItemClickListener, NoticeDialogListener {
	UnitOfMeasure unitTable;
	ImageButton addButton, closeButton;
	ListView listView;
	EditText searchBox;
	Cursor cursor;
	public Context context;
	String reservedName, unitName, simpleFlag;
	int decimals;
	long selectedId;
	long baseUnitId, additionalUnitId;
	int conversion;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	String[] displayColumns = new String[] { "um_name" };
	int[] viewIds = new int[] { R.id.unit_name };
	android.widget.SimpleCursorAdapter adapter;
	FilterQueryProvider filter;
	int selectedPosition = 0;
	SwipeTouchListener swipeListener;
	ConfirmDialog confirmDialog;
	/**
	 * Receives the swipe messages from onItemClick and the post made after a delete.
	 */
	private Handler swipeHandler = new UomListHandler(this);

	/**
	 * Slides along x only, from xfrom to xto, starting after 100 ms and lasting 800 ms; the
	 * anticipate-overshoot interpolator pulls back first and passes the end before settling. Each
	 * call attaches a new UomAnimationListener holding the row position, and context must already
	 * be set, which onCreate does.
	 */
	final Animation createSlideAnimation(float xfrom, float xto, int position) {
		Animation slideAnimation = new TranslateAnimation(xfrom, xto, 0.0f,
				0.0f);
		slideAnimation.setStartOffset(100);
		slideAnimation.setDuration(800);
		slideAnimation.setAnimationListener(new UomAnimationListener(this, position));
		Interpolator interpolator = AnimationUtils.loadInterpolator(context,
                android.R.anim.anticipate_overshoot_interpolator);
		slideAnimation.setInterpolator(interpolator);
		return slideAnimation;
	}

	/**
	 * The old cursor is taken before the adapter is replaced and closed only after the list view
	 * has the new adapter, so the view is never left on a closed cursor.
	 */
	public void reloadList() {

		Cursor oldCursor = (adapter != null) ? adapter.getCursor() : null;
		cursor = unitTable.getAllUoms();
		adapter = new android.widget.SimpleCursorAdapter(UOM_List.this, R.layout.uom_list,
				cursor, displayColumns, viewIds);
		listView.setAdapter(adapter);
		if (oldCursor != null && !oldCursor.isClosed()) {
			oldCursor.close();
		}
		filter = new UomQueryProvider(this);
	}

	/**
	 * Returns 1 when deleteUom reports at least one row, otherwise shows the dependency toast and
	 * returns -1; cb_yes passes this status to UomSelectRunnable.
	 */
	public int deleteUnit() {

		int actionStatus = 1;
		long refCount = unitTable.deleteUom(selectedId);

		if (refCount < 1) {

			ToastUtil.showToast(UOM_List.this,
					"Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);
			actionStatus = -1;
		} else {
			// Clearing the search and reloading shows the full list again, and setSelection
			// scrolls back to the position of the last tapped row.
			searchBox.setText("");
			reloadList();
			listView.setSelection(selectedPosition);
		}
		return actionStatus;
	}

	public void showConfirmDialog(){
		
		// A new dialog is made on each call, and its reference is kept so the cb_yes and cb_no
		// cases can dismiss it.
		confirmDialog = new ConfirmDialog(UOM_List.this);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}
	
	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {

		case R.id.closeButton:
			// Handle clicks for closeButton
			finish();
			break;

		case R.id.addButton:
			// Handle clicks for addButton
			Intent intent = new Intent(UOM_List.this, UOM_MasterDe.class);
			startActivity(intent);
			break;
		// The delete runs at once; UomSelectRunnable is posted, so it runs after this click
		// returns, on the handler's thread.
		case R.id.cb_yes:
			// Handle clicks for cb_yes
			int deleteStatus = deleteUnit();
			swipeHandler.post(new UomSelectRunnable(this, deleteStatus));
			confirmDialog.dismiss();
			break;
		case R.id.cb_no:
			// Handle clicks for btn_closedelete
			confirmDialog.dismiss();
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uom_listde);
		dbHelper = MAccountsDbHelper
				.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		setTitle("Unit of Measurement");
		unitTable = new UnitOfMeasure(UOM_List.this);
		searchBox = (EditText) findViewById(R.id.searchBox);
		addButton = (ImageButton) findViewById(R.id.addButton);
		addButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		addButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView1);
		swipeListener = new SwipeTouchListener();
		listView.setOnTouchListener(swipeListener);
		listView.setOnItemClickListener(this);

		searchBox.addTextChangedListener(new UomSearchWatcher(this));
		reloadList();

	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Coming back to this screen, for example from UOM_MasterDe, clears the search and queries
		// again, so added or edited units show up.
		searchBox.setText("");
		reloadList();
	}

	@Override
	public void onItemClick(AdapterView parent, View rowView, int position,
			long id) {
		// selectedId is first taken from the adapter id and then replaced by the row's _id column;
		// selectedPosition is kept for the scroll after a delete.
		selectedId = (int) id;
		selectedPosition = position;
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);
		selectedId = cursor.getLong(cursor
				.getColumnIndex("_id"));
		unitName = cursor.getString(cursor
				.getColumnIndex("um_name"));
		reservedName = cursor.getString(cursor
				.getColumnIndex("um_reservedname"));
		decimals = cursor.getInt(cursor
				.getColumnIndex("um_noofdecimal"));
		simpleFlag = cursor.getString(cursor
				.getColumnIndex("um_issimple"));
		baseUnitId = cursor.getLong(cursor
				.getColumnIndex("um_baseunit"));
		additionalUnitId = cursor.getLong(cursor
				.getColumnIndex("um_addtnlUnit"));
		conversion = cursor.getInt(cursor
				.getColumnIndex("um_conversion"));
		// The fields are read on both paths, so a delete after a swipe uses the swiped unit's
		// selectedId.
		if (swipeListener.isSwiping()) {
			Message sendMessage = new Message();
			sendMessage.arg1 = position;
			// Only left-right swipes send a message; other directions do nothing.
			if (swipeListener.getDirection() == SwipeDirection.LR
					|| swipeListener.getDirection() == SwipeDirection.RL) {
				sendMessage.what = 2;
				// arg2 carries the swipe direction
				sendMessage.arg2 = (swipeListener.getDirection() == SwipeDirection.LR ? 1
						: 0);
				sendMessage.obj = rowView;
				swipeHandler.sendMessage(sendMessage);
			}
		} else {

			// Every column is passed as an extra, and FROM_LIST is set to "Y".
			Intent intent = new Intent(UOM_List.this, UOM_MasterDe.class);
			intent.putExtra("_id", selectedId);
			intent.putExtra("um_name", unitName);
			intent.putExtra("um_reservedname", reservedName);
			intent.putExtra("um_noofdecimal", decimals);
			intent.putExtra("um_issimple", simpleFlag);
			intent.putExtra("um_baseunit", baseUnitId);
			intent.putExtra("um_addtnlUnit", additionalUnitId);
			intent.putExtra("um_conversion", conversion);
			intent.putExtra("FROM_LIST", "Y");

			startActivity(intent);
		}
	}

	

}
