/*
 * Runs the app's main menu screen, where four section icons each open a list of screens to launch.
 * On create, the screen reads the current company, year and inventory flag from the M_Accounts
 * singleton and rebuilds the Path table. It then runs one of three licence checks chosen by app
 * type. Those checks decide whether the section icons get click listeners and set trialExpired,
 * which onTouch reads to send the user to a trial-over or purchase screen. Each load method puts
 * rows of label and class name into menuCursor, and onItemClick reads the tapped row back to start
 * that class. selectedSection and inventoryBased2 control which list is shown and which rows it
 * holds.
 */
package com.talmero.mAccountsFT.AccordMenu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.CompanyOverlay;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.DirectLanding;
import com.talmero.mAccountsFT.Services.DirectService;
import com.talmero.mAccountsFT.Services.FileUtils;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.OfflinePurchase;
import com.talmero.mAccountsFT.Services.OfflineService;
import com.talmero.mAccountsFT.Services.PaidService;
import com.talmero.mAccountsFT.Services.TrialService;
import com.talmero.mAccountsFT.Services.Trial_Over;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.mHelp.Company_List;
import com.talmero.mAccountsFT.assets.AppVersion;

import java.util.ArrayList;

/**
 * The activity is itself the click, long-click, touch and list-item listener for its views, so
 * onClick, onTouch and onItemClick receive events from several views and tell them apart by view
 * id.
 */
public class mAccountsMenu extends TalmeroActivity implements View.OnLongClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, NoticeDialogListener{
	
    /**
     * Section codes are compared with selectedSection, where 0 means no list is open; the four
     * non-zero values must stay distinct.
     */
    static private int MODE_MASTERS 			= 1;
    static private int MODE_TRANSACTIONS 		= 2;
    static private int MODE_REPORTS 			= 3;
    static private int MODE_TOOLS 				= 4;
    /**
     * These request codes are matched in onActivityResult; onItemClick passes the literal 100 for
     * Restore, which equals REQUEST_RESTORE.
     */
    static private int REQUEST_RESTORE 			=100;
    static private int REQUEST_COMPANY			=200;
    
    /**
     * Set to this at the start of onCreate; preferences, adapters, dialogs and service intents all
     * use it, so nothing may touch it before then.
     */
    Context context3;
    RelativeLayout mainLayout;
    ImageView masterIcon,transactionIcon, reportIcon, toolsIcon, overwriteButton, helpButton;
	View masterRow, transactionRow;
	/**
	 * Both flags are refreshed on every setMenuButtonsVisible call; hasLicense holds the last
	 * isRated() result and decides whether showScreen counts a view.
	 */
	boolean showDialog = false, hasLicense = false;
    
    Bundle companyBundle;
    /**
     * Taken from the M_Accounts bundle keys "COMPANY" and "YEAR"; ensureCompanySelected treats 0
     * in either as no company or year chosen.
     */
    int companyId, yearId;
    /**
     * Holds "Y" or "N" from the company's "inventory_based" value, with null defaulted to "N" in
     * onCreate; the load methods use it to pick menu rows and target classes.
     */
    String inventoryBased2;
    
    ListView menuList;
    RelativeLayout.LayoutParams listParams;
    /**
     * Replaced by each load method. onItemClick reads the tapped row from it by position, so it
     * must stay the same cursor that backs the adapter currently set on menuList.
     */
    MatrixCursor menuCursor;
    /**
     * SimpleCursorAdapter needs an _id column, which is why BaseColumns._ID comes first; only
     * "name" is shown, and "class" holds the fully qualified activity name that onItemClick passes
     * to Class.forName.
     */
    final String[] masterColumns = new String[]{BaseColumns._ID, "name", "class"};
    final String[] reportColumns = new String[]{BaseColumns._ID, "name", "class"};
    LinearLayout menuBottomLayout;
    RelativeLayout bottomPanel;
    
  	/**
  	 * 0 while no section list is open, otherwise one of the MODE_ values.
  	 */
  	private int selectedSection=0;
  	
  	//License Variables
  	String licenseState, pendingPurchase, appType;
  	Typeface titleFont;
  	TextView welcomeText, promptText, trialWarning, upgradeWarning, linkText;
  	Personal_Details personalDetails;
  	PurchaseDetails purchaseDetails;
  	Button buttonLeft, buttonRight;
  	Txn_Details txnDetails;
  	String selectedName;
  	String selectedClass;
  	/**
  	 * Filled by onItemClick from the tapped row's class string and used as the target of the
  	 * launch intent.
  	 */
  	Class targetClass = null;
  	/**
  	 * onTouch reads this to decide whether to leave the menu for a trial-over or landing screen.
  	 */
  	boolean trialExpired = false; 
  	
  	//dispose dialog
  	ConfirmDialog exitDialog;
  	
  	// Animation Variables
  	Animation slideAnimation;

  	// M_Accounts Data
  	M_Accounts accountsInstance;
  	
  	/**
  	 * Called from onResume. If either id is 0, it reads both again from the singleton and then
  	 * opens Company_List whatever the new values are. For example, with companyId 0 and yearId 3
  	 * the ids are reloaded and the list opens. CLEAR_TOP with SINGLE_TOP brings back an existing
  	 * Company_List instance and removes the activities above it instead of stacking a new copy.
  	 */
  	public void ensureCompanySelected() {
  	    if (companyId == 0 || yearId == 0) {
  	        companyBundle = accountsInstance.toBundle();
  	        companyId = companyBundle.getInt("COMPANY");
  	        yearId    = companyBundle.getInt("YEAR");

  	        Intent intent = new Intent(this, Company_List.class);
  	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  	        startActivity(intent);
  	    }
  	}
	  
    String lastTitle = null, lastSubtitle = null;

    int pageIndex = 0;
    
    /**
     * Toggles a section. With selectedSection 0, tapping Masters (1) opens its list. Tapping
     * Masters again matches 1 == 1 and closes it, resetting selectedSection to 0. Tapping Reports
     * while Masters is open switches straight to Reports.
     */
    @SuppressLint("InlinedApi")
	public void selectSection(int pos){
    	//Set Default Images
    	masterIcon.setImageResource(R.drawable.master_icon);
    	toolsIcon.setImageResource(R.drawable.tool_icon);
    	reportIcon.setImageResource(R.drawable.report_icon);
    	transactionIcon.setImageResource(R.drawable.transactions_icon);
    	// The same icon tapped twice closes the list. Passing false lets setMenuButtonsVisible
    	// show the rating prompt again when the preferences allow it.
    	if (selectedSection == pos) {
    		//Selected Section is already open. Close it.
    		menuList.setVisibility(View.GONE);
    		selectedSection = 0;
    		setMenuButtonsVisible(false);
    	} else {
    		// Passing true hides the prompt and its two buttons while a list is open, so they do
    		// not overlap it.
    		setMenuButtonsVisible(true);
        	//New Section is selected. Set the Selected-Icon and show the list
        	selectedSection = pos;
        	listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	if (selectedSection==MODE_MASTERS) {
        		masterIcon.setImageResource(R.drawable.master_icon_on);
        		// LayoutParams width is in pixels, not dp. Each section opening starts from a new
        		// listParams object.
        		listParams.width=350;
        		// The load method fills the cursor and sets the adapter before the layout rules
        		// are applied. The Masters list is placed to the right of its icon and above the
        		// Transactions icon.
        		loadMasterMenu();
        		listParams.addRule(RelativeLayout.RIGHT_OF, masterIcon.getId());
        		listParams.addRule(RelativeLayout.ABOVE, transactionIcon.getId());
        		menuList.setLayoutParams(listParams);
        	} else if (selectedSection==MODE_TRANSACTIONS) {
        		transactionIcon.setImageResource(R.drawable.transactions_icon_on);
        		listParams.width=350;
        		loadTransactionMenu();
        		listParams.addRule(RelativeLayout.RIGHT_OF, transactionIcon.getId());
        		listParams.addRule(RelativeLayout.ABOVE, menuBottomLayout.getId());
        		menuList.setLayoutParams(listParams);
        	} else if (selectedSection==MODE_TOOLS) {
        		toolsIcon.setImageResource(R.drawable.tool_icon_on);
        		listParams.width=350;
        		loadToolsMenu();
        		listParams.addRule(RelativeLayout.LEFT_OF, toolsIcon.getId());
        		listParams.addRule(RelativeLayout.ABOVE, reportIcon.getId());
        		menuList.setLayoutParams(listParams);
        	} else if (selectedSection==MODE_REPORTS) {
        		reportIcon.setImageResource(R.drawable.report_icon_on);
        		listParams.width=350;
        		loadReportMenu();
        		listParams.addRule(RelativeLayout.LEFT_OF, reportIcon.getId());
        		listParams.addRule(RelativeLayout.ABOVE, menuBottomLayout.getId());
        		menuList.setLayoutParams(listParams);
        	}
        	// Whatever section was chosen, the list is made visible here.
        	menuList.setVisibility(View.VISIBLE);
    	}
    }
	
	/**
	 * Called from every onCreate. It drops and recreates the Path table and its trigger, so Path
	 * starts empty each time the menu is built. After each insert into Path, the trigger inserts
	 * the m_group row whose _id equals the new row's group_parent, with that group's company, id,
	 * parent and root.
	 */
	public void createPathTable(SQLiteDatabase db){
		final String SQL_DROP_TABLE_PATH = "DROP TABLE IF EXISTS Path;";
		final String SQL_DROP_TRIGGER_PATH = "DROP TRIGGER IF EXISTS find_Path;";
		final String SQL_CREATE_TABLE_PATH = 
				"CREATE  TABLE Path (cocode INTEGER,group_id INTEGER, group_parent INTEGER, group_root INTEGER )" ;
		final String SQL_CREATE_TRIGGER_PATH =  " CREATE TRIGGER find_path AFTER INSERT ON Path " +
				"BEGIN " + "\tINSERT INTO Path SELECT group_company ,_id,group_parent," +
				"" + "group_root FROM m_group WHERE  _id = new.group_parent;" + "END;";
		    // Dropping first keeps CREATE TABLE and CREATE TRIGGER from failing when they already
		    // exist from an earlier run.
		    db.execSQL(SQL_DROP_TABLE_PATH);
	        db.execSQL(SQL_DROP_TRIGGER_PATH);
	        db.execSQL(SQL_CREATE_TABLE_PATH);
	        db.execSQL(SQL_CREATE_TRIGGER_PATH);
	}
       
    /**
     * Counts a screen view only while hasLicense is false, using the value last set by
     * setMenuButtonsVisible.
     */
    public void showScreen(String screenname){
    	if(!hasLicense) countScreenView(screenname);
    }
    
    /**
     * Shows the prompt and its two buttons only when isRated() is false, selection is false and
     * the SHOW_DIALOG preference is true. For example, unrated with no list open and SHOW_DIALOG
     * true gives VISIBLE, and any other mix gives INVISIBLE. The preference defaults to false here
     * when missing.
     */
    public void setMenuButtonsVisible(boolean selection){
    	showDialog = context3.getSharedPreferences("SCREEN_COUNT", MODE_PRIVATE).getBoolean("SHOW_DIALOG", false);
    	hasLicense = isRated();
    	if(hasLicense || selection){
    		promptText.setVisibility(View.INVISIBLE);
    		buttonLeft.setVisibility(View.INVISIBLE);
    		buttonRight.setVisibility(View.INVISIBLE);
    	} else if(showDialog){
    		promptText.setVisibility(View.VISIBLE);
    		buttonLeft.setVisibility(View.VISIBLE);
    		buttonRight.setVisibility(View.VISIBLE);
    	} else {
    		promptText.setVisibility(View.INVISIBLE);
    		buttonLeft.setVisibility(View.INVISIBLE);
    		buttonRight.setVisibility(View.INVISIBLE);
    	}
    }

    /**
     * The superclass handler runs first, then any visible warnings are hidden before the click is
     * sent on by view id.
     */
    @Override
    public void onClick(View v){
    	super.onClick(v);
    	hideWarnings();
    	switch(v.getId()){ 
	        
	    	// With a dialog present, No only closes it. Without one, control falls into the rating
	    	// case below.
	    	case R.id.cb_no:
	    		if (exitDialog != null) {
	        		exitDialog.dismiss();
	        		break;
		        }
	    		// without a dialog, falls through to the rating action
	    		
			case R.id.action_btn_left_text:
				rateApp("MENU");
				break;
				
	    	// Yes closes the exit dialog and ends the activity; with no dialog present the click
	    	// does nothing.
	    	case R.id.cb_yes:
	        	if (exitDialog != null) {
	        		exitDialog.dismiss();
		        	finish();
		        }
	    		break;
	        	
	    	case R.id.mac_master_icon:
	    		selectSection(MODE_MASTERS);
	    		break;
	    	
	    	case R.id.mac_transaction_icon:
	    		selectSection(MODE_TRANSACTIONS);
	    		break;
	    		
	    	case R.id.mac_report_icon:
	    		selectSection(MODE_REPORTS);
	    		break;
	    		
	    	case R.id.mac_tool_icon:
	    		selectSection(MODE_TOOLS);
	    		break;
	    		
	    	// Asks for confirmation before the database is overwritten; the work itself is left to
	    	// the dialog's OK listener.
	    	case R.id.mac2_btn_overwrite:
	    		showOverwriteConfirm();
				break;
				
	    	// The right-hand prompt button shares the app; the left one rates it with the tag
	    	// "MENU".
	    	case R.id.action_btn_right_text:
	    		shareApp();
				break;
	    		
	    	default:
	    		break;
        } 
    }
    
    /**
     * Rows 0 to 3 are always present. When inventoryBased2 and the purchased flag are both "Y",
     * three inventory rows follow with ids 4, 5 and 6. When either is "N", a single Closing Stock
     * row with id 4 is added instead.
     */
    public void loadMasterMenu(){
    	String[] from = new String[]{"name"};
    	int[] to = new int[]{R.id.txt_list_item};
    	menuCursor = new MatrixCursor(reportColumns);
	  
    	menuCursor.addRow(new Object[]{0, "Company", "com.talmero.mAccountsFT.M_CompanyDE"});
    	menuCursor.addRow(new Object[] { 1, "Financial Year","com.talmero.mAccountsFT.mHelp.Coyear_List" });
    	
    	if (accountsInstance.getInventoryPurchased().equals("Y") && inventoryBased2.equals("Y") ) {
    		inventoryBased2="Y";
		}
    	
		menuCursor.addRow(new Object[] { 2, "Account Group","com.talmero.mAccountsFT.mHelp.GroupMaster_List" });
		menuCursor.addRow(new Object[] { 3, "Ledger",	"com.talmero.mAccountsFT.mHelp.Ledger_Master_List" });
		
		
		// lastItemCode keeps the _id values in sequence after the fixed rows, whichever optional
		// rows are added.
		int lastItemCode =4;
	    if(inventoryBased2.equals("Y") && accountsInstance.getInventoryPurchased().equals("Y")) {
			menuCursor.addRow(new Object[] {lastItemCode++, "Product Group",    	"com.talmero.mAccountsFT.mHelp.ItemGroup_List" });
			menuCursor.addRow(new Object[] {lastItemCode++, "Product",    			"com.talmero.mAccountsFT.mHelp.Item_Master_List" });
			menuCursor.addRow(new Object[] {lastItemCode++, "Unit of Measure",    	"com.talmero.mAccountsFT.mHelp.UOM_List" });
    	}
		
	    if (inventoryBased2.equals("N") || accountsInstance.getInventoryPurchased().equals("N") ) {
	      	menuCursor.addRow(new Object[] { lastItemCode++, "Closing Stock", "com.talmero.mAccountsFT.mHelp.StockMaster_List" });
		}

	   
	   // Only the "name" column is bound to txt_list_item. The "class" column stays in the cursor
	   // for onItemClick to read.
	   SimpleCursorAdapter mAdapter=new SimpleCursorAdapter(context3,R.layout.list_item, menuCursor, from, to);	
       menuList.setVisibility(View.VISIBLE);
       menuList.setAdapter(mAdapter);	   
    }
  
    /**
     * Purchase and Sales target the inventory form PUSA_INV only when the company is inventory
     * based and inventory is purchased. Receipt, Payment and Bank & Cash all open TxnDE and differ
     * only in the VOUTYPE extra that onItemClick adds.
     */
    public void loadTransactionMenu(){
    	String[] from = new String[]{"name"};
        int[] to = new int[]{R.id.txt_list_item};
    	menuCursor = new MatrixCursor(masterColumns);
    	
	  
	  // Guards against a null value before equals() is called on it. The other load methods rely
	  // on onCreate's default instead.
	  if(inventoryBased2==null) 
			inventoryBased2 = "N";
	  if(inventoryBased2.equals("Y") && accountsInstance.getInventoryPurchased().equals("Y")){
		  menuCursor.addRow(new Object[]{0, "Purchase",         "com.talmero.mAccountsFT.Txn.PUSA_INV"});
		  menuCursor.addRow(new Object[]{1, "Sales",            "com.talmero.mAccountsFT.Txn.PUSA_INV"});
	  }else{
		  menuCursor.addRow(new Object[]{0, "Purchase",         "com.talmero.mAccountsFT.Txn.PUSA"});
		  menuCursor.addRow(new Object[]{1, "Sales",            "com.talmero.mAccountsFT.Txn.PUSA"});
	  }
	  menuCursor.addRow(new Object[] { 2, "Day Book",    		"com.talmero.mAccountsFT.Txn.DayBookDE" });
	  menuCursor.addRow(new Object[] { 3, "Receipt",    		"com.talmero.mAccountsFT.Txn.TxnDE" });
      menuCursor.addRow(new Object[] { 4, "Payment",    		"com.talmero.mAccountsFT.Txn.TxnDE" });
      menuCursor.addRow(new Object[] { 5, "Bank & Cash",    	"com.talmero.mAccountsFT.Txn.TxnDE" });
      menuCursor.addRow(new Object[] { 6, "Journal Voucher",    "com.talmero.mAccountsFT.Txn.TxnJV" });
      menuCursor.addRow(new Object[] { 7, "Transaction Register",    	"com.talmero.mAccountsFT.Txn.Transaction_Register" });
      menuCursor.addRow(new Object[] { 8, "Order",    	"com.talmero.mAccountsFT.mHelp.OrderMaster_List" });
      menuCursor.addRow(new Object[] { 9, "All Transactions",    	"com.talmero.mAccountsFT.mHelp.Txn_ListAll" });
    
      SimpleCursorAdapter mAdapter=new SimpleCursorAdapter(context3,R.layout.list_item, menuCursor, from, to);
      menuList.setAdapter(mAdapter);     
      menuList.setAdapter(mAdapter);
     
    }
    
    /**
     * Uses the multiline row layout. Ledger Statement and Bank Reconcilation both open ACSelection
     * and are told apart by the "FROM" extra set in onItemClick.
     */
    public void loadReportMenu(){
    	String[] from = new String[]{"name"};
        int[] to = new int[]{R.id.txt_list_item};
    	menuCursor = new MatrixCursor(masterColumns);
    	menuCursor.addRow(new Object[]{0, "Trial Balance",    	"com.talmero.mAccountsFT.Reports.TFormTB"});
    	menuCursor.addRow(new Object[]{1, "Profit & Loss Account",    "com.talmero.mAccountsFT.Reports.TFormPL"});
    	menuCursor.addRow(new Object[]{2, "Balance Sheet", "com.talmero.mAccountsFT.Reports.TFormBS"});
    	menuCursor.addRow(new Object[]{3, "Ledger Statement", 	"com.talmero.mAccountsFT.Reports.ACSelection"});
    	menuCursor.addRow(new Object[]{4, "Group Trial Balance",	"com.talmero.mAccountsFT.Reports.TFormGroupTB"});
    	menuCursor.addRow(new Object[]{5, "Opening Trial Balance",	"com.talmero.mAccountsFT.Reports.TFormOpening"});
    	menuCursor.addRow(new Object[]{6, "MIS",	"com.talmero.mAccountsFT.AccordMenu.MISReport"});
    	menuCursor.addRow(new Object[]{7, "Bank Reconcilation",	"com.talmero.mAccountsFT.Reports.ACSelection"});
    	SimpleCursorAdapter mAdapter=new SimpleCursorAdapter(context3,R.layout.list_multiline, menuCursor, from, to);
    	menuList.setAdapter(mAdapter);
    	menuList.setVisibility(View.VISIBLE);   
    }

    /**
     * Export and import rows switch to their INV classes on inventoryBased2 alone; the purchased
     * flag is not checked here. The ids stay 0 to 5 whichever branch runs.
     */
    public void loadToolsMenu(){
    	String[] from = new String[]{"name"};
        int[] to = new int[]{R.id.txt_list_item};
    	menuCursor = new MatrixCursor(masterColumns);
    	menuCursor.addRow(new Object[]{0, "Backup",			"com.talmero.mAccountsFT.Services.BackupDB"});
  
	   if (inventoryBased2.equals("Y")) {
		   menuCursor.addRow(new Object[] { 1, "Export Masters",   "com.talmero.mAccountsFT.Transfers.TallyMastersINV" });
           menuCursor.addRow(new Object[] { 2, "Export Transactions", "com.talmero.mAccountsFT.Transfers.TallyDataINV" });
            
	     } else {
		   menuCursor.addRow(new Object[] { 1, "Export Masters",   "com.talmero.mAccountsFT.Transfers.TallyMasters" });
           menuCursor.addRow(new Object[] { 2, "Export Transactions", "com.talmero.mAccountsFT.Transfers.TallyData" });
          
		}
    	
    	menuCursor.addRow(new Object[]{3, "Restore",		"com.talmero.mAccountsFT.Services.RestoreDB"});
    	
    	if (inventoryBased2.equals("Y")) {
    	
	    		menuCursor.addRow(new Object[]{4, "Import Masters",		"com.talmero.mAccountsFT.Transfers.ImportMastersINV"});
	    		menuCursor.addRow(new Object[]{5, "Import Transactions", "com.talmero.mAccountsFT.Transfers.ImportDataINV"});
    	}else{
    			menuCursor.addRow(new Object[]{4, "Import Masters",		"com.talmero.mAccountsFT.Transfers.ImportMasters"});
    			menuCursor.addRow(new Object[]{5, "Import Transactions", "com.talmero.mAccountsFT.Transfers.ImportData"});
    	 }
    	
    	
    	SimpleCursorAdapter mAdapter=new SimpleCursorAdapter(context3,R.layout.list_multiline , menuCursor, from, to);
    	menuList.setAdapter(mAdapter);
    	menuList.setVisibility(View.VISIBLE);    	
    }
    
    /**
     * The dialog cannot be cancelled, so the user has to press OK or Cancel. Both listeners
     * receive this activity and the dialog.
     */
    public void showOverwriteConfirm(){
    	AlertDialog alertbox = new AlertDialog.Builder(context3).create();
 	        // set the message to display
 	        alertbox.setTitle("Confirmation");
 	        alertbox.setMessage("This will Overwrite Current Database");
 	        alertbox.setIcon(R.drawable.alert_icon_on_orange_transparent);
 	        alertbox.setCancelable(false);
 	        // add the OK and Cancel buttons with their click listeners
 	        alertbox.setButton("OK", new ImportDatabaseClickListener(this, alertbox));
 	        alertbox.setButton2("Cancel", new DismissDialogClickListener(this, alertbox));
 	       
 	        alertbox.show();
    }
    
    /**
     * Each view is null-checked. linkText is only assigned in showUpgradeLink when a newer version
     * exists, so it can still be null here.
     */
    public void hideWarnings(){
    	if(promptText!=null && promptText.getVisibility()==View.VISIBLE){
    		promptText.setVisibility(View.INVISIBLE);
    	}
    	
    	if(trialWarning!=null && trialWarning.getVisibility()==View.VISIBLE){
    		trialWarning.setVisibility(View.INVISIBLE);
    	}
    	
    	if(upgradeWarning!=null){
    		if(upgradeWarning.getVisibility()==View.VISIBLE)
    			upgradeWarning.setVisibility(View.INVISIBLE);
    		if(linkText !=null && linkText.getVisibility()==View.VISIBLE)
    			linkText.setVisibility(View.INVISIBLE);
    	}
    }
    
    /**
     * Sets licenseState, trialExpired and the inventory-purchased flag from the install type,
     * which defaults to "F" when null. A free install warns when 1 to 5 days remain; for example,
     * max 30 with 27 elapsed gives diff 3 and "expire in 3 days". A diff of 1 uses the singular
     * "day".
     */
    public void checkTrialStatus(){
    	licenseState = personalDetails.getTrialPeriodOver();
    	
    	/*-----------Current version -Free/Paid/-----------*/
       
        String installType = personalDetails.getInstallType();
        if(installType==null)
        	installType ="F";
        if(installType.equals("F")){
        	int Periodelapsed = personalDetails.getElapsedDays();
	        int diff = personalDetails.getMaxDays() -Periodelapsed;
	        if(diff <= 5 && diff > 0){
	        	String message = "Trial Period will expire in " + diff + " days";
	        	if(diff==1)
		        	message = "Trial Period will expire in " + diff + " day";
		        if (trialWarning != null) {
		        	trialWarning.setVisibility(View.VISIBLE);	
		            trialWarning.setText(message);
		        }
	        }
	        // set full version preferences
        	accountsInstance.setInventoryPurchased("Y");
            startService(new Intent(context3, TrialService.class));
        }
        else{
        // Any install type other than "F" starts PaidService with TASK 0 unless it has already
        // been verified today.
        if (!personalDetails.isVerifiedToday()) {
            Intent intent = new Intent(context3, PaidService.class);
            intent.putExtra("TASK", 0);
            startService(intent);
         }
        
        // Check if trial period for inventory is still on, or if it has expired
        ArrayList<String> expiredProducts = purchaseDetails.getExpiredProductIds();
        String [] sFlag =  purchaseDetails.getAddonFlags(expiredProducts);
        licenseState = sFlag[0];
        String inventoryPurchased = sFlag[1];
        if(inventoryPurchased==null)
         inventoryPurchased = "N";
        accountsInstance.setInventoryPurchased(inventoryPurchased);
        boolean extended = purchaseDetails.isGracePeriodValid();
        if(extended){
        	licenseState = "N";
        	extended  = purchaseDetails.isPaidOrTotalPending();
        	if(!extended)
        		licenseState = "Y";
        }
        else{
        	licenseState = "Y";
        	accountsInstance.setInventoryPurchased("N");
        }
        }
        
        // Type "P" has already run the paid branch above; this block can still reopen it. While
        // days remain, licenseState is reset to "N", inventory is turned on and TrialService
        // starts. For example, diff 10 unlocks even after the grace test set "Y".
        if(installType.equals("P")){
	        int Periodelapsed = personalDetails.getElapsedDays();
	        int diff = personalDetails.getMaxDays() -Periodelapsed;
	        if(diff <= 5 && diff > 0){
	        	String message = "Trial Period for Inventory Manangement Module will expire in " + diff + " days";
	        	if(diff==1)
		        	message = "Trial Period for Inventory Manangement Module will expire in " + diff + " day";
		        if (trialWarning != null) {
		        	trialWarning.setVisibility(View.VISIBLE);
		            trialWarning.setText(message);
		        }
	        }
	        if(diff>0){
	        	licenseState = "N";
	        	trialExpired = false;
	        	accountsInstance.setInventoryPurchased("Y");
	        	startService(new Intent(context3, TrialService.class));
	        }
        }
        
        
       // A null state becomes "" so the equals() call cannot throw; "" counts as unlocked.
       if (licenseState==null) licenseState="";
       if (!licenseState.equals("Y")){
	       	// Add listeners
	       	masterIcon.setOnClickListener(this);
	       	transactionIcon.setOnClickListener(this);
	       	reportIcon.setOnClickListener(this);
	       	toolsIcon.setOnClickListener(this);
	       	trialExpired = false;
       } else {
       	trialExpired = true;
          	// When locked, the icons get no click listeners, and touches on the main layout and
          	// bottom panel reach onTouch, which redirects. bottomPanel is only found in one branch
          	// of onCreate, hence the null check.
          	if (mainLayout!=null) mainLayout.setOnTouchListener(this);
          	if (bottomPanel!=null) bottomPanel.setOnTouchListener(this);
       }
    }
    
    /**
     * Every free install ends with trialExpired true and no icon click listeners, after starting
     * DirectService task 1 when the install flavour does not match. A paid install with a pending
     * purchase starts task 2 and is also treated as expired.
     */
    public void checkDirectLicense(){
    	licenseState = "N";
    	String installType = null;
    	boolean isPending = false, hasAddonFlag = false, hasPaidFlag = false;
    	installType = personalDetails.getInstallType();
        if(installType==null)
        	installType ="F";
        
        if(installType.equals("F")){
        	//This is a free Install
        	boolean flavorMatch = personalDetails.matchesInstallFlavor();
        	if(!flavorMatch){
        		Intent intent = new Intent(context3, DirectService.class);
        		intent.putExtra("task_to_start", 1);
        		startService(intent);
        	}
        	trialExpired = true;
        } else {
        	//This is a Paid Install. Check Status
        	isPending = purchaseDetails.getPendingPurchases().getBoolean("isPendingPurchase");
        	hasAddonFlag = purchaseDetails.getPendingAddon().getBoolean("isPendingPurchase");
        	if(isPending){
        		Intent intent = new Intent(context3, DirectService.class);
        		intent.putExtra("task_to_start", 2);
        		startService(intent);
        		trialExpired = true;
        	} else {
            	// A pending add-on starts task 2 but still lets the paid check below unlock the
            	// menu.
            	if(hasAddonFlag){
            		Intent intent = new Intent(context3, DirectService.class);
            		intent.putExtra("task_to_start", 2);
            		startService(intent);
            	}
            	boolean isDailyVerificationRequired = !personalDetails.isVerifiedToday();
            	hasPaidFlag =  purchaseDetails.isPaidOrTotalPending();
            	// Only a paid or total-pending purchase attaches the icon listeners. It asks for
            	// task 3 when today's verification is missing and turns inventory on when an
            	// add-on or total is pending.
            	if(hasPaidFlag){
            		masterIcon.setOnClickListener(this);
            		transactionIcon.setOnClickListener(this);
            		reportIcon.setOnClickListener(this);
            		toolsIcon.setOnClickListener(this);
            		if(isDailyVerificationRequired){
            			Intent intent = new Intent(context3, DirectService.class);
                		intent.putExtra("task_to_start", 3);
                		startService(intent);
            		}
            		if(purchaseDetails.hasPendingAddonOrTotal()){
                    	pendingPurchase = "Y";
                    	accountsInstance.setInventoryPurchased("Y");
                	}
            		trialExpired = false;
            	} else {
            		trialExpired = true;
            	}
            }
        }
    }
    
    /**
     * The free branch sets licenseState to "Y" but leaves the icons without click listeners and
     * does not change trialExpired. A paid install always gets the listeners and starts
     * OfflineService task 2 when not verified today.
     */
    public void checkOfflineLicense(){
    	licenseState = "N";
    	String installType = null;
    	installType = personalDetails.getInstallType();
        if(installType==null)
        	installType ="F";
        
        if(installType.equals("F")){
        	//This is a free Install
        	boolean flavorMatch = personalDetails.matchesInstallFlavor();
        	if(!flavorMatch){
        		Intent intent = new Intent(context3, OfflineService.class);
        		intent.putExtra("task_to_start", 1);
        		startService(intent);
        	} 
        	licenseState = "Y";
        } else {
        	//This is a paid App
      			masterIcon.setOnClickListener(this);
      	   		transactionIcon.setOnClickListener(this);
      	   		reportIcon.setOnClickListener(this);
      	   		toolsIcon.setOnClickListener(this);
      			boolean isDailyVerified = personalDetails.isVerifiedToday();
       			if(!isDailyVerified){
       				Intent intent = new Intent(context3, OfflineService.class);
               		intent.putExtra("task_to_start", 2);
               		startService(intent);
       			}
        }
    }
    
    /**
     * On the first run, with no SYS_UPDATED key, it updates system ids and stores counter 0. Each
     * later run adds one while the stored value is below 125; for example, 124 becomes 125 and the
     * next run stops. While the preferences persist, updateSystemIds runs at most 126 times.
     */
    public void incrementSysCounter(){
    	boolean isCounterAvailable = true;
    	long new_value = 0;
    	
    	SharedPreferences sp = context3.getSharedPreferences("SYSID", context3.MODE_PRIVATE);
    	long old_value = 0;
    	if(sp.contains("SYS_UPDATED")){
			old_value = sp.getLong("SYS_COUNTER", 0);
			if(old_value < 125) {
				new_value = old_value + 1;
			} else {
				isCounterAvailable = false;
			}
    	}
    	
    	if(isCounterAvailable){
			txnDetails = new Txn_Details(context3);
			txnDetails.updateSystemIds();
			SharedPreferences.Editor ed = sp.edit();
			ed.putString("SYS_UPDATED", "Y");
			ed.putLong("SYS_COUNTER", new_value);
			// commit() writes synchronously, so the new counter is stored before the caller
			// continues.
			ed.commit();
    	}
    }
 
    /**
     * Shows the upgrade warning when the stored maximum version code is above the installed one.
     * The link label depends on app type. Other app types get the warning but no link, because
     * versionUpUrl stays null.
     */
    public void showUpgradeLink(){
    	try {
			int appVersion = AppVersion.getVersionCode(context3);
			int maxVersion = personalDetails.getMaxVersionCode();
			if(maxVersion > appVersion){
				upgradeWarning.setVisibility(View.VISIBLE);
				String url = TalmeroActivity.getAppUrl(context3);
				String versionUpUrl = null;
				if(FileUtils.readMAccountsType(context3).equals("mAccounts"))
					versionUpUrl = "<a href= "+url+">Google Play Store</a>";
				else if(FileUtils.readMAccountsType(context3).equals("mAccountsDirect"))
					versionUpUrl = "<a href= "+url+">Website</a>";
				linkText = (TextView) findViewById(R.id.mac_link_text);
	            if(linkText!=null && versionUpUrl!=null){
	        		linkText.setText(Html.fromHtml(versionUpUrl));
	        		Linkify.addLinks(linkText, Linkify.ALL);
	        		linkText.setMovementMethod(LinkMovementMethod.getInstance());
	        		linkText.setVisibility(View.VISIBLE);
	            }
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * After a Restore or Company screen returns RESULT_OK, the system counter is bumped,
     * Company_List is brought to the top and this menu finishes, so the next menu is built from
     * fresh company data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if((requestCode==REQUEST_RESTORE || requestCode==REQUEST_COMPANY) && resultCode==RESULT_OK){
    		incrementSysCounter();
    		Intent intent = new Intent(this, Company_List.class);
    		intent.setFlags(	Intent.FLAG_ACTIVITY_CLEAR_TOP |
    						Intent.FLAG_ACTIVITY_SINGLE_TOP);
    		startActivity(intent);
    		finish();
    	}
    }
    
    /**
     * super is not called, so Back only opens the confirm dialog; the activity finishes through
     * the dialog's Yes button.
     */
    @Override
    public void onBackPressed()
    {
       
        if (context3 != null)
        {
            exitDialog = new ConfirmDialog(context3);
            exitDialog.show(getFragmentManager(), "MACCOUNTS_MENU");
        }
    }
    
    /**
     * context3 must be set before anything else because every helper below uses it.
     * incrementSysCounter runs before the layout is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    context3 = this;
	    appType = FileUtils.readMAccountsType(context3);
	    personalDetails = new Personal_Details(context3);
		purchaseDetails = new PurchaseDetails(context3);
	    Bundle extras = getIntent().getExtras();
	    // An empty bundle keeps the containsKey("FROMYEAR") test below from failing on a null.
	    if(extras==null){
	        extras = new Bundle();
	        
	    }
	    
	    // Set Title
	    setTitle("Main Menu");
	    
	    // Load Slide Animation
	    slideAnimation = AnimationUtils.loadAnimation(context3, R.anim.slide_left);
	    
	    incrementSysCounter();
	    
	    // Set Up Controls
	    boolean showLink=false;
	   
	    // Font setup
	    titleFont = Typeface.createFromAsset(context3.getAssets(),"fonts/TitilliumText25L003.otf");
	    // The listener is attached before the first branch starts the animation on the main
	    // layout.
	    slideAnimation.setAnimationListener(new MenuAnimationListener(this));
	    accountsInstance = M_Accounts.getInstance();
	    // Both branches inflate the same layout. Without "FROMYEAR" the bottom panel is shown and
	    // the slide animation runs. With it, the title font is applied to the prompt and buttons
	    // straight away.
	    if(!extras.containsKey("FROMYEAR")){  
	      setContentView(R.layout.activity_main2);	
	      bottomPanel = (RelativeLayout) findViewById(R.id.mac_bottom_panel);
	      bottomPanel.setVisibility(View.VISIBLE);
	      welcomeText = (TextView) findViewById(R.id.mac_welcome_text);
	      welcomeText.setVisibility(View.VISIBLE);
	      promptText = (TextView) findViewById(R.id.mac_prompt_text);
	      buttonLeft = (Button) findViewById(R.id.action_btn_left_text);
	      buttonRight = (Button) findViewById(R.id.action_btn_right_text);
	       trialWarning = (TextView) findViewById(R.id.mac_trial_warning);
	       upgradeWarning = (TextView) findViewById(R.id.mac_upgrade_warning);
	       mainLayout = (RelativeLayout) findViewById(R.id.macroot_main_layout);
	       
	       mainLayout.startAnimation(slideAnimation);
	   		masterIcon      = (ImageView) findViewById(R.id.mac_master_icon);
			transactionIcon = (ImageView) findViewById(R.id.mac_transaction_icon);
			reportIcon      = (ImageView) findViewById(R.id.mac_report_icon);
			toolsIcon      = (ImageView) findViewById(R.id.mac_tool_icon);
			
			   masterRow        = findViewById(R.id.mac_master_row);
		       transactionRow   = findViewById(R.id.mac_transaction_row);
		    
		    overwriteButton  = (ImageView) findViewById(R.id.mac2_btn_overwrite);
		    helpButton = (ImageView) findViewById(R.id.mac2_btn_help);
		    menuBottomLayout = (LinearLayout) findViewById(R.id.bottom_rlayout);
		    

		    // Assign Click Listeners
		    
		    overwriteButton.setOnClickListener(this);
		    helpButton.setOnClickListener(this);
		    
		    // The company, year and inventory flag are loaded in both branches before any menu
		    // list can be built.
		    companyBundle = accountsInstance.toBundle();
		    companyId = companyBundle.getInt("COMPANY");
	        yearId    = companyBundle.getInt("YEAR");
	        inventoryBased2=companyBundle.getString("inventory_based");
	        if (inventoryBased2==null) inventoryBased2 = "N";
		    
		    menuList = (ListView) findViewById(R.id.menu_listview);
			menuList.setOnItemClickListener(this);
			menuList.setDivider(null);
			menuList.setVisibility(View.GONE);
			
			listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    } else{      
	    	setContentView(R.layout.activity_main2);	
	       mainLayout = (RelativeLayout) findViewById(R.id.macroot_main_layout);
	       welcomeText = (TextView) findViewById(R.id.mac_welcome_text);
	       welcomeText.setVisibility(View.VISIBLE);
	      
	      promptText = (TextView) findViewById(R.id.mac_prompt_text);
	       buttonLeft = (Button) findViewById(R.id.action_btn_left_text);
	       buttonRight = (Button) findViewById(R.id.action_btn_right_text);
	      
	       promptText.setTypeface(titleFont);
	       buttonLeft.setTypeface(titleFont);
	       buttonRight.setTypeface(titleFont);
	       trialWarning = (TextView) findViewById(R.id.mac_trial_warning);
	       upgradeWarning = (TextView) findViewById(R.id.mac_upgrade_warning);

	       masterIcon      = (ImageView) findViewById(R.id.mac_master_icon);
			transactionIcon = (ImageView) findViewById(R.id.mac_transaction_icon);
			reportIcon      = (ImageView) findViewById(R.id.mac_report_icon);
			toolsIcon      = (ImageView) findViewById(R.id.mac_tool_icon);
			
			   masterRow        = findViewById(R.id.mac_master_row);
		       transactionRow   = findViewById(R.id.mac_transaction_row);
		    
		    overwriteButton  = (ImageView) findViewById(R.id.mac2_btn_overwrite);
		    helpButton = (ImageView) findViewById(R.id.mac2_btn_help);
		    menuBottomLayout = (LinearLayout) findViewById(R.id.bottom_rlayout);
		    

		    // Assign Click Listeners
		    
		    overwriteButton.setOnClickListener(this);
		    helpButton.setOnClickListener(this);
		    
		    companyBundle = accountsInstance.toBundle();
		    companyId = companyBundle.getInt("COMPANY");
	        yearId    = companyBundle.getInt("YEAR");
	        inventoryBased2=companyBundle.getString("inventory_based");
	        if (inventoryBased2==null) inventoryBased2 = "N";
		    
		    menuList = (ListView) findViewById(R.id.menu_listview);
			menuList.setOnItemClickListener(this);
			menuList.setDivider(null);
			menuList.setVisibility(View.GONE);
			
			listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    }	    
	     // The Path table is rebuilt on the writable database on every create, whichever branch
	     // ran.
	     MAccountsDbHelper mHelper = MAccountsDbHelper.getInstance(context3);
	     SQLiteDatabase db = mHelper.getWritableDatabase();
	     createPathTable(db);
	     Personal_Details personal = new Personal_Details(context3);
	    
	   // Listen to touch events for managing the panes
	    mainLayout.setOnTouchListener(this);
	    licenseState = "N";
	    // Licence checks, prompt setup, the upgrade link and the overlay only run when the install
	    // status is 1. Otherwise the section icons keep no click listeners.
	    if(personal.getInstallStatus()==1){
	        if (appType.equals("mAccounts")){
	        	checkTrialStatus();
	        }
	        else if(appType.equals("mAccountsDirect")){
	        	checkDirectLicense();
	        }
	        else{
	        	// Any other app type is handled as the offline app
	        	checkOfflineLicense();
	        }
		    showDialog = context3.getSharedPreferences("SCREEN_COUNT", MODE_PRIVATE).getBoolean("SHOW_DIALOG", true);
		    promptText.setTypeface(titleFont);
		    buttonLeft.setTypeface(titleFont);
		    buttonRight.setTypeface(titleFont);
		    buttonLeft.setOnClickListener(this);
		    buttonRight.setOnClickListener(this);
		    // Passing false applies the preference and rating rules for the closed-menu state.
		    setMenuButtonsVisible(false);
		    showUpgradeLink();
		   
		    // When the superclass reports the gesture hint is due for this screen, CompanyOverlay
		    // opens over the menu with FROMSCREEN set to MAINMENU.
		    showLink = shouldShowGesture("mAccountsMenu","MAINMENU");
		    if(showLink){
		    	Intent intent = new Intent(this,CompanyOverlay.class);
				intent.putExtra("FROMSCREEN", "MAINMENU");
				startActivity(intent);
		    }
	    }
	}

    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

	/**
	 * Reads the name and class of the tapped row from menuCursor, resolves the class by reflection
	 * and starts it. Screens that share a class get a VOUTYPE or FROM extra chosen by label.
	 * Routing matches the label strings exactly, so renaming a row's label changes where it goes.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		switch(parent.getId()){
			case R.id.menu_listview:
				menuCursor.moveToPosition(pos);
				selectedName = menuCursor.getString(menuCursor.getColumnIndex("name"));
				selectedClass = menuCursor.getString(menuCursor.getColumnIndex("class"));
				break;
			default:
				break;
		}
		try {
			targetClass = Class.forName(selectedClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(getBaseContext(), targetClass);
		// Company opens with the current company id and a MAINMENU flag; it is launched for a
		// result further down.
		if(selectedName.equals("Company")){
			intent.putExtra("_id", companyId);
	    	intent.putExtra("MAINMENU", true);
		}
		
		if(selectedName.equals("Ledger")){
	    	showScreen(selectedName);
	    }
		
		if(selectedName.equals("Receipt")){
	    	showScreen(selectedName);
	    	intent.putExtra("VOUTYPE", "RP");
	    }
		else if(selectedName.equals("Day Book")){
			intent.putExtra("VOUTYPE", "RP");
	    }
	    else if(selectedName.equals("Payment")){
	    	showScreen(selectedName);
	    	intent.putExtra("VOUTYPE", "PY");
	    }
	    else if(selectedName.equals("Journal Voucher")){
	    	intent.putExtra("VOUTYPE", "JV");
	    }
	    else if(selectedName.equals("Bank & Cash")){
	    	intent.putExtra("VOUTYPE", "CN");
	    }
	    else if(selectedName.equals("Order")){
	    	intent.putExtra("VOUTYPE", "OD");
	    }
	    else if(selectedName.equals("Purchase")){
	    	showScreen(selectedName);
	    	intent.putExtra("VOUTYPE", "PU");
	    }
	    else if(selectedName.equals("Sales")){
	    	showScreen(selectedName);
	    	intent.putExtra("VOUTYPE", "SA");
	    } else if(selectedName.equals("Restore")){
	    	startActivityForResult(intent, 100);
	    	new Txn_Details(context3).updateSystemIds();
			return;
	    }
	    
        if(selectedName.equals("Bank Reconcilation")){
	    	intent.putExtra("FROM", "Bank Reconcilation");
	    }
        
        if(selectedName.equals("Ledger Statement")){
	    	 showScreen(selectedName);
	    	intent.putExtra("FROM", "Ledger Statement");
	    }
        
        if(selectedName.equals("All Transactions")){
			intent.putExtra("VOUTYPE", "ALL");
	    }
        
        // Trial Balance is counted through countScreenView directly, whatever hasLicense holds,
        // unlike the rows that go through showScreen.
        if(selectedName.equals("Trial Balance")){
			countScreenView(selectedName);
	    }
       
        // equalsIgnoreCase also matches the "Company" label, so that row returns a result that
        // onActivityResult checks against REQUEST_COMPANY.
        if(selectedName.equalsIgnoreCase("COMPANY")){
	    	startActivityForResult(intent, REQUEST_COMPANY);
			return;
	    }   
        startActivity(intent);
	}
	
	/**
	 * Returning false leaves the long press unconsumed after the superclass has handled it.
	 */
	@Override
	public boolean onLongClick(View v) {
		super.onLongClick(v);
		return false;
	}

	/**
	 * Checked on every resume, so returning with no company or year selected sends the user to
	 * Company_List.
	 */
	@Override
	public void onResume() {
		super.onResume();
		ensureCompanySelected();
	}

	/**
	 * Any touch hides the welcome text and warnings. For "mAccounts" and "mAccountsDirect" an
	 * expired state opens Trial_Over or DirectLanding and finishes the menu. The final branch
	 * opens OfflinePurchase and finishes whenever it is reached. Returning false lets the touch
	 * carry on to other handlers.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		welcomeText.setVisibility(View.GONE);
		hideWarnings();
		 if(appType.equals("mAccounts")){
	        	if(trialExpired){
	        		menuButton.setFocusable(false);
	        		menuButton.setFocusableInTouchMode(false);
	        		Intent intent = new Intent(this, Trial_Over.class);
	    	        intent.setFlags(	Intent.FLAG_ACTIVITY_CLEAR_TOP |
	    	        				Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    	        startActivity(intent);
	    	        finish();
	        	}
	        } 
	        else if(appType.equals("mAccountsDirect")){
	        	if(trialExpired){
	        		Intent intent = new Intent(this, DirectLanding.class);
	        		intent.setFlags(	Intent.FLAG_ACTIVITY_CLEAR_TOP |
	    	        				Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        		startActivity(intent);
	        		finish();
	        		
	        	}
	        }
	        else {
	        // Any other app type is handled as the offline app
	        	Intent intent = new Intent(this, OfflinePurchase.class);
		        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
		        				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        startActivity(intent);
		        finish();
	        }
		return false;
	}

}
