/*
 * Lists discounts by name, description and percent from M_Discount and lets the user add one,
 * search, or delete one through a ConfirmDialog. refreshList swaps in a new cursor and filter
 * provider and closes the old cursor; it runs in onCreate and on every restart. On cb_yes,
 * checkDependency attempts the delete and its status is posted to the handler inside a
 * DiscountSelectionRunnable, so the follow-up is queued rather than run inside the click.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;

import com.talmero.mAccountsFT.Discount_MasterDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Discount;

public class DiscountMaster_List extends TalmeroActivity implements
		NoticeDialogListener, View.OnClickListener {
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	SimpleCursorAdapter listAdapter;
	Cursor discountCursor;
	public Context context;
	ImageButton addButton, closeButton;
	ListView discountList;
	SwipeTouchListener gestureListener;
	int selectedPosition;
	long selectedId;
	M_Discount discountTable;
	String[] listColumns = new String[] { "name", "disc_desc", "disc_perc" };
	int[] viewIds = new int[] { R.id.name, R.id.description, R.id.percent };
	public boolean isBusy = false;
	/**
	 * The row that checkDependency deletes; it has to be set before cb_yes is handled.
	 */
	long discountId;
	String discountName;
	Double discountPercent;
	EditText searchBox;
	ConfirmDialog confirmDialog;
	Handler handler = new DiscountListHandler(this);

	// Horizontal slide used for list gestures
	final Animation slideAnimation(float fromX, float toX, int position) {
		// The same slide as the other lists: a 100 ms delay, an 800 ms run and
		// anticipate-overshoot easing, with the row position passed to DiscountAnimationListener.
		Animation animation = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
		animation.setStartOffset(100L);
		animation.setDuration(800L);
		animation.setAnimationListener(new DiscountAnimationListener(this, position));
		animation.setInterpolator(AnimationUtils.loadInterpolator(context,
				android.R.anim.anticipate_overshoot_interpolator));
		return animation;
	}

	public void refreshList() {
		// On the first call there is no adapter and nothing to close; later the old cursor is
		// closed only after the new adapter is attached.
		Cursor oldCursor = listAdapter == null ? null : listAdapter.getCursor();
		// discountTable has to exist already, which is why onCreate creates it before the first
		// refresh.
		discountCursor = discountTable.getAllDiscounts();
		listAdapter = new SimpleCursorAdapter(this, R.layout.discount_list,
				discountCursor, listColumns, viewIds);
		discountList.setAdapter(listAdapter);
		// Each new adapter gets its own DiscountFilterQueryProvider, because the previous
		// adapter's provider does not carry over.
		listAdapter.setFilterQueryProvider(new DiscountFilterQueryProvider(this));
		if (oldCursor != null) {
			oldCursor.close();
		}
	}

	// Tries the delete; no deleted row means the discount is still in use
	public int checkDependency() {
		int status = 0;
		// The delete itself serves as the dependency test, with no separate query. Example: one
		// row deleted returns 1, while zero rows shows the toast and returns -1.
		long noOfRowsDeleted = discountTable.deleteDiscount(discountId);
		if (noOfRowsDeleted < 1) {
			ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ",
					0);
			status = -1;
		} else {
			status = 1;
		}

		return status;
	}

	public void showConfirmDialog() {
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent browseApplicationsIntent;
		switch (v.getId()) {
		case R.id.create_button:
			browseApplicationsIntent = new Intent(this, Discount_MasterDE.class);
			startActivity(browseApplicationsIntent);
			break;
		case R.id.m_close:
			finish();
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		case R.id.cb_yes:
			int status = checkDependency();
			// status reaches the runnable exactly as computed, so both -1 and 1 are passed on to
			// the handler.
			handler.post(new DiscountSelectionRunnable(this, status));
			confirmDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discounts);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		discountList = (ListView) findViewById(R.id.list);
		addButton = (ImageButton) findViewById(R.id.create_button);
		closeButton = (ImageButton) findViewById(R.id.m_close);
		addButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		setTitle("Discount Master");
		discountTable = new M_Discount(this);
		refreshList();
		gestureListener = new SwipeTouchListener();
		discountList.setOnTouchListener(gestureListener);
		discountList.requestFocus();
		discountList
				.setOnItemClickListener(new DiscountListItemClickListener(this));
		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.addTextChangedListener(new DiscountSearchWatcher(this));
		listAdapter.setFilterQueryProvider(new DiscountFilterQueryProvider(this));
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// The restart refresh shows discounts added in Discount_MasterDE, which is started without
		// asking for a result.
		refreshList();
	}
}
