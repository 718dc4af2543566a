/*
 * Lists opening stock for the session's company and year. Each row joins m_op_stock to
 * m_item_master so it shows the item name and its stock figure. refreshList rebuilds the adapter
 * from queryOpeningStock with an empty prefix. The search field and OPStockFilterQueryProvider
 * narrow the list by item-name prefix. Deleting goes through a ConfirmDialog: its yes button
 * reaches onClick, which deletes stockId through OpeningStockTable and then posts
 * OPStockSelectRunnable. onRestart clears the search and rebuilds the list so new entries appear.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_OPStockDE;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;

public class OPStock_List extends TalmeroActivity implements View.OnClickListener,NoticeDialogListener {
	/**
	 * Not the code passed when opening M_OPStockDE; that call uses 100.
	 */
	private static int requestCode=1;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	public Context context;
	String filterText;
	/**
	 * stockId is the opening-stock row that checkDependency deletes, so it must be set before the
	 * yes button is pressed.
	 */
	Cursor cursor;long stockValue,stockId,quantity;
	android.widget.SimpleCursorAdapter adapter;
    OpeningStockTable stockHelper;
	String [] columnNames = new String[]{"op_itgroup","op_stock"};
	int [] columnIds = new int[]{R.id.record_grpcode,R.id.record_amount};
    int selectedIndex;
    EditText searchField;
    ListView listView;
	ImageButton backButton;
	ImageButton addButton;
	ConfirmDialog confirmDialog;
	SwipeTouchListener touchListener;
	public boolean refreshing=false;
	 Handler handler=new OPStockHandler(this);
	
	 final Animation createSlideAnimation(float x1, float x2, int position) {
		  Animation slide = new TranslateAnimation(x1, x2, 0, 0);
	        slide.setStartOffset(100);
	        slide.setDuration(800);
	        slide.setAnimationListener(new OPStockAnimationListener(this, position));
	        slide.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
	        return slide;
	    }
	 
	  /**
	   * An empty prefix becomes the pattern "%", which matches every item. The old cursor is
	   * closed only after the list has the new adapter.
	   */
	  public void refreshList(){
		  	Cursor oldCursor = adapter != null ? adapter.getCursor() : null;
		  	cursor = queryOpeningStock("");
		  	adapter=new android.widget.SimpleCursorAdapter(this,R.layout.opstock_master_list,cursor,columnNames,columnIds);
		  	adapter.setFilterQueryProvider(new OPStockFilterQueryProvider(this));
			listView.setAdapter(adapter);
			if (oldCursor != null) oldCursor.close();
			listView.requestFocus();
	  }
	 
	  /**
	   * Opening stock rows of the current company and year whose item name starts with the given
	   * text, with the item name under op_itgroup as the row layout and the entry screen take it.
	   */
	  Cursor queryOpeningStock(String itemPrefix){
		  	Bundle session = ((M_Accounts) getApplicationContext()).toBundle();
		  	// This is an inner join, so a stock row without a matching item does not appear.
		  	// Company and year are bound as strings. With prefix "Ri" the pattern "Ri%" matches
		  	// "Rice" and "rice", since SQLite LIKE ignores ASCII case, but not "Brick". A typed %
		  	// or _ acts as a wildcard.
		  	return database.rawQuery("SELECT a._id, a.op_itemid, b.it_desc AS op_itgroup, a.op_stock"
		  			+ " FROM m_op_stock a, m_item_master b WHERE a.op_itemid = b._id"
		  			+ " AND a.op_cocode = ? AND a.op_coyear = ? AND b.it_desc LIKE ? ORDER BY b.it_desc",
		  			new String[]{String.valueOf(session.getInt("COMPANY")), String.valueOf(session.getInt("YEAR")), itemPrefix + "%"});
	  }
	 
	  public void checkDependency(){
  		  // A result below 1 means no row was removed and is shown as a dependency message.
  		  long  itemId =stockHelper.deleteOpeningStock(stockId);
  		  if (itemId<1) 
  			  ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ",
  			            Toast.LENGTH_SHORT);
  }
	  public void showConfirmDialog(){
   		// A new dialog is made each time and kept in the field so onClick can dismiss it.
   		confirmDialog= new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {

		case R.id.ib_back:
			finish();
			break;
		case R.id.ib_add:
			startActivityForResult(new Intent(this, M_OPStockDE.class),100);
			break;
		// cb_no and cb_yes are the confirm dialog's buttons.
		case R.id.cb_no:
			confirmDialog.dismiss();
            break;
		// The delete runs first, then the runnable is posted so it runs after this click has been
		// handled, then the dialog closes.
		case R.id.cb_yes:
			checkDependency();
			handler.post(new OPStockSelectRunnable(this));
			confirmDialog.dismiss();
            break;
		
	}
	}
	 @Override  
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.opstock_frag);
				setTitle("Opening Stock");
				dbHelper =MAccountsDbHelper.getInstance(this);
				database=dbHelper.getWritableDatabase();
				context = this;
				listView = (ListView) findViewById(R.id.listView);
				addButton = (ImageButton) this.findViewById(R.id.ib_add);
				backButton = (ImageButton) this.findViewById(R.id.ib_back);
				addButton.setOnClickListener(this);
				backButton.setOnClickListener(this);
				Log.v("OPStock_Master_List", "ib click");
				stockHelper = new OpeningStockTable(this);					
				refreshList();
				touchListener = new SwipeTouchListener();
				listView.setOnTouchListener(touchListener);
		    	listView.setOnItemClickListener(new OPStockItemClickListener(this)); 
				searchField= (EditText)findViewById(R.id.et_search_list);
				searchField.addTextChangedListener(new OPStockTextWatcher(this));
				adapter.setFilterQueryProvider(new OPStockFilterQueryProvider(this));
}
	 
	 @Override
		public void onRestart() {
		    super.onRestart();
		    // The search text is cleared so the field matches the full list that refreshList
		    // loads.
		    searchField.setText("");
		    refreshList();
		}
}
