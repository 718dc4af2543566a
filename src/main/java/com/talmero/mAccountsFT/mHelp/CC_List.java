/*
 * Lists cost centres with their parent names from M_CostCentre, and lets the user open the entry
 * screen or delete an entry. reloadList rebuilds the adapter over a fresh cursor and toggles the
 * empty-state layout. It runs on create, on restart, after a successful delete and on a result
 * with request code 100. The cb_yes click calls deleteCostCentre for costCentreId. Its 1 or -1
 * outcome is then posted to uiHandler inside a CCListSelectRunnable. Item clicks, search text and
 * the row animation are handled by helper classes built with this activity.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_CostCentreDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_CostCentre;

// =====================================================
// COST CENTRE MASTER LIST
// =====================================================
// This activity lists the cost centres with their parent
// cost centre and lets the user delete them.

public class CC_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener { 

    ListView listView;
    LinearLayout emptyView;
    TextView emptyText;
    EditText searchBox;
    ConfirmDialog confirmDialog; 
    
    android.widget.SimpleCursorAdapter listAdapter;
    TextWatcher searchWatcher;
    
    /**
     * cc_name fills ccName and parent_name fills parentcc; the two arrays pair by position.
     */
    String[] columnNames = new String[] {"cc_name", "parent_name"}; 				  
	int[] viewIds = new int[] {R.id.ccName, R.id.parentcc};  
	
	ImageButton addButton;
	ImageButton backButton;
	Cursor filteredCursor;
	Cursor cursor;
	
	M_CostCentre costCentreMaster;
	/**
	 * The cost centre that deleteCostCentre removes; it must be set before cb_yes is clicked.
	 */
	int costCentreId;
	
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	public Context context;
	FilterQueryProvider filterProvider; 
	SwipeTouchListener touchListener;
	public boolean confirmed = false;
	
	/**
	 * The row that deleteCostCentre scrolls back to after the list is rebuilt.
	 */
	int selectedPosition = 0;
	boolean refreshing = false; 	 
	
	Handler uiHandler = new CCListHandler(this);
	
	
	/**
	 * Slides a row horizontally over 800 ms after a 100 ms delay, using an anticipate-overshoot
	 * interpolator. The listener is given rowPosition so it knows which row finished.
	 */
	final Animation createSlideAnimation(float from, float to, int rowPosition) {
		
		TranslateAnimation newSlide = new TranslateAnimation(from,to,0,0);
		newSlide.setStartOffset(100);
		newSlide.setDuration(800);
		
		newSlide.setAnimationListener(new CCListAnimationListener(this, rowPosition));
		newSlide.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));

		return newSlide;
	}

	public void reloadList(){
		
		// The previous cursor is kept so it can be closed only after the new adapter is attached;
		// the list never binds a closed cursor.
		Cursor oldCursor = cursor;
		cursor = costCentreMaster.getCostCentres();
		listAdapter = new android.widget.SimpleCursorAdapter(this, R.layout.row_cc_list, cursor, columnNames, viewIds);
		listView.setAdapter(listAdapter);
		if (oldCursor != null && !oldCursor.isClosed())
			oldCursor.close();
		// Based on the unfiltered cursor, so the empty layout means the table itself has no cost
		// centres.
		if (cursor.getCount() < 1)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
		filterProvider = new CCListFilterQueryProvider(this);
	} 
	
	public int deleteCostCentre(){
		
		// A result below 1 means no row was removed, which this code reports as a dependency
		// blocking the delete.
		long ccdeleted = costCentreMaster.deleteCostCentre(costCentreId);
		
		// Returns -1 on failure and 1 on success; the cb_yes handler passes this to
		// CCListSelectRunnable.
		if (ccdeleted < 1L) {  
		    ToastUtil.showToast(this, "Dependency Exists - Cannot Delete",Toast.LENGTH_SHORT); 
		    return -1; 
        }  
		else{  
		   // The search box is emptied so its text matches the full list that reloadList shows
		   // next.
		   searchBox.setText("");
		   reloadList();
		   // Keeps the view near the deleted entry. If the list got shorter, ListView clamps the
		   // position.
		   listView.setSelection(selectedPosition);
		   return 1;
		} 
	}
	
	public void showConfirmDialog(){  
		confirmDialog = new ConfirmDialog(context);  
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
   }
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 100 triggers a reload; other results are ignored.
		if (requestCode == 100)
			reloadList();
	}

	  @Override
	public void onClick(View v) {
			super.onClick(v);
			
			switch (v.getId()) {
			case R.id.LocalBackBtn:
				this.finish();
				break;
				
			case R.id.LocalAddBtn:
				// FROM_LIST "N" is passed to the entry screen; the new entry appears through
				// onRestart when the user comes back.
				startActivity(new Intent(this,M_CostCentreDE.class).putExtra("FROM_LIST", "N"));
				break;
				
			case R.id.cb_yes:
				int costCentreDeleted = deleteCostCentre();
				// The result is posted to uiHandler, so the runnable runs after this click handler
				// returns.
				uiHandler.post(new CCListSelectRunnable(this,costCentreDeleted));
		    	confirmDialog.dismiss();
				break;
				
			case R.id.cb_no:
				confirmDialog.dismiss();
				break;
				
		}
		}

	@Override
	public void onCreate(Bundle savedInstanceState)   
	{     
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cc_list); 	
		setTitle("Cost Centre List");
		
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		
		addButton = (ImageButton)findViewById(R.id.LocalAddBtn);
		backButton = (ImageButton)findViewById(R.id.LocalBackBtn);
		
		addButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		emptyView = (LinearLayout)findViewById(R.id.emptyListLayout);
		emptyView.setVisibility(View.GONE);
		emptyText = (TextView)findViewById(R.id.emptyText);

		listView = (ListView)findViewById(R.id.ldlistview);  
		costCentreMaster = new M_CostCentre(this);
	    reloadList(); 

	    touchListener = new SwipeTouchListener();
	    listView.setOnTouchListener(touchListener);
		listView.requestFocus();  
		listView.setOnItemClickListener(new CCListItemClickListener(this));
		
		searchBox =(EditText)findViewById(R.id.edtSearchFrom_Ledger);  
		searchWatcher = new CCListTextWatcher(this);
		searchBox.addTextChangedListener(searchWatcher);
	}

	@Override  
	public void onRestart() {  
		super.onRestart();  
		// The search is cleared before reloading so the fresh full list is not left under old
		// filter text.
		searchBox.setText("");
		reloadList();  
		} 

}
