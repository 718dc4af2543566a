/*
 * Drives a tabbed help screen. One set of tabs chooses About, Icons or Masters, and a second set
 * chooses Home, Transactions, Reports or Data. Each handled click in onClick recolours the tabs
 * and underlines, with sea green for the choice and gray for the others, and decides which of the
 * two lists is visible. For every case except Icons, onClick stores a section name in
 * currentSection and passes it to loadGroup, which queries the help table and binds the expandable
 * list to the returned cursor. Icons instead fills a flat list from icon help entries read once in
 * onCreate. The cursor field holds the cursor now bound; it is closed when replaced and in
 * onDestroy.
 */
package com.talmero.mAccountsFT.Services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Help;
import com.talmero.mAccountsFT.adapter.HelpAdapter;

import java.util.ArrayList;

/**
 * This activity is registered in onCreate as the click listener of all eight tab views, so the
 * single onClick switch handles every tab.
 */
public class TalmeroHelp extends Activity implements View.OnClickListener {


    /**
     * Made VISIBLE for the Masters case and at start, removed with GONE for About and made
     * INVISIBLE for Icons; the other cases leave it as it was.
     */
    LinearLayout mastersPanel;
    Bundle extras;
    /**
     * Cursor currently bound to expandableList through helpAdapter; loadGroup replaces it and
     * closes the previous one, and onDestroy closes the last one.
     */
    Cursor cursor;
    /**
     * Help data source created in onCreate; loadGroup and the icon list both read from it, so it
     * must exist before either runs.
     */
    M_Help helpTable;
    public Context context;
    TextView aboutTab, iconsTab, gesturesTab, mastersTab, 
    	homeTab, transactionsTab, reportsTab, dataTab;
    View underlineAbout, underlineIcons, underlineGestures, underlineMasters, underlineTransactions, underlineLicenses, underlineReports, underlineData;
    ExpandableListView expandableList;
    /**
     * Icon help entries loaded once in onCreate and handed to a new HelpAdapter on each Icons
     * click; the list is not reloaded per click.
     */
    ArrayList groups;
    HelpTreeAdapter helpAdapter;
    Typeface fontTypeface;
    ListView listView;
    int selectedIndex;
    protected float referenceWidth = 768;
    protected float referenceHeight = 1004;
    String[] textColumns=new String[]{ "help_text" };
    int[] textViewIds=new int[]{ R.id.textFirstLine };
    /**
     * Column and view arrays pair by index: help_subid fills R.id.itemSubID, and in the group pair
     * below help_text fills R.id.textFirstLineChild; both pairs go to HelpTreeAdapter in
     * loadGroup.
     */
    String[] subIdColumns=new String[]{ "help_subid" };
    int[] subIdViewIds=new int[]{ R.id.itemSubID };
    String[] groupTextColumns=new String[]{ "help_text" };
    int[] groupTextViewIds=new int[]{ R.id.textFirstLineChild};
    /**
     * Section last passed to loadGroup: MASTERS, TRANSACTIONS, REPORTS, DATA or ABOUT; it starts
     * empty and onCreate sets it to MASTERS.
     */
    String currentSection="";

    
    /**
     * Rebinds the expandable list to one section's help rows. A Reports click, for example, calls
     * loadGroup with REPORTS, which fetches getHelpById for that name, wraps the cursor in a new
     * HelpTreeAdapter with help_group_item_row as the group layout and help_item_row as the child
     * layout, and sets it on the list.
     */
    public void loadGroup(String section)
    {
    	
    	// The previous cursor is set aside and closed only after the new adapter is in place, so
    	// the list is never bound to a closed cursor while it switches.
    	Cursor oldCursor = cursor;
    	cursor = helpTable.getHelpById(section);
		
		helpAdapter =  new HelpTreeAdapter(this,
               cursor,
               this,
               R.layout.help_group_item_row,
               R.layout.help_item_row,
               subIdColumns,
               subIdViewIds,
               groupTextColumns,
               groupTextViewIds);    
    
		expandableList.setAdapter(helpAdapter);
		// Left and right bounds are both 10 pixels, so the group indicator area has zero width.
		expandableList.setIndicatorBounds(10, 10);

		// The null check covers the first call from onCreate, when there is no earlier cursor yet.
		if (oldCursor != null && !oldCursor.isClosed()) {
			oldCursor.close();
		}

	}
    
    
    @Override
    public void onClick(View v)
    {
        // Dispatch keys on the clicked view's id. The gestures tab is also registered in onCreate
        // but has no case here, so its clicks reach default and change nothing.
        switch (v.getId()) 
        {
		
        	// Masters highlights the masters tab and, in the second set, the home tab, using
        	// underlineTransactions as the home marker. It grays and hides the other second-set
        	// underlines, shows mastersPanel and the expandable list, and loads the MASTERS
        	// section.
        	case R.id.help_item_masters:
        		
        		underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));   
        		aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.sea_green)); 
        		underlineTransactions.setBackgroundColor(getResources().getColor(R.color.sea_green));
        		underlineLicenses.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineReports.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineData.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineTransactions.setVisibility(View.VISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		homeTab.setTextColor(getResources().getColor(R.color.sea_green));
        		transactionsTab.setTextColor(getResources().getColor(R.color.gray));
        		reportsTab.setTextColor(getResources().getColor(R.color.gray));
        		dataTab.setTextColor(getResources().getColor(R.color.gray));
        		
        		mastersPanel.setVisibility(View.VISIBLE);        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		
        		currentSection = "MASTERS";
        		
        		loadGroup(currentSection);
        		
        		break;     	
            
        	// Home sets the same colours and loads the same MASTERS section as the Masters case,
        	// but it does not set mastersPanel visibility.
        	case R.id.help_item_home:
        		
        		underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));   
        		underlineTransactions.setVisibility(View.VISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		
        		underlineTransactions.setBackgroundColor(getResources().getColor(R.color.sea_green));
        		underlineLicenses.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineReports.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineData.setBackgroundColor(getResources().getColor(R.color.gray));

        		homeTab.setTextColor(getResources().getColor(R.color.sea_green));
        		transactionsTab.setTextColor(getResources().getColor(R.color.gray));
        		reportsTab.setTextColor(getResources().getColor(R.color.gray));
        		dataTab.setTextColor(getResources().getColor(R.color.gray));
        		aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.sea_green)); 
        		        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		
        		currentSection = "MASTERS";
        		
        		loadGroup(currentSection);     
        		
        		break;   
            
        	// Transactions keeps the masters tab highlighted and marks its own choice with
        	// underlineLicenses, the only second-set underline made visible here; it loads the
        	// TRANSACTIONS section.
        	case R.id.help_item_transactions:
            	
            	underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));   
        		aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.sea_green)); 
        		underlineTransactions.setVisibility(View.INVISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.VISIBLE);
        		
        		underlineTransactions.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineLicenses.setBackgroundColor(getResources().getColor(R.color.sea_green));
        		underlineReports.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineData.setBackgroundColor(getResources().getColor(R.color.gray));

        		homeTab.setTextColor(getResources().getColor(R.color.gray));
        		transactionsTab.setTextColor(getResources().getColor(R.color.sea_green));
        		reportsTab.setTextColor(getResources().getColor(R.color.gray));
        		dataTab.setTextColor(getResources().getColor(R.color.gray));
        		        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		
        		currentSection = "TRANSACTIONS";
        		
        		loadGroup(currentSection);     
        		
        		break;   
            
        	// Reports keeps the masters tab highlighted and makes underlineReports the only
        	// visible, sea green second-set underline before loading REPORTS.
        	case R.id.help_item_reports:
            	
            	underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));   
        		aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.sea_green)); 
        		underlineTransactions.setVisibility(View.INVISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.VISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		
        		underlineTransactions.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineLicenses.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineReports.setBackgroundColor(getResources().getColor(R.color.sea_green));
        		underlineData.setBackgroundColor(getResources().getColor(R.color.gray));

        		homeTab.setTextColor(getResources().getColor(R.color.gray));
        		transactionsTab.setTextColor(getResources().getColor(R.color.gray));
        		reportsTab.setTextColor(getResources().getColor(R.color.sea_green));
        		dataTab.setTextColor(getResources().getColor(R.color.gray));
        		        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		
        		currentSection = "REPORTS";
        		
        		loadGroup(currentSection);     
        		
        		break;   
        	// Data keeps the masters tab highlighted and makes underlineData the only visible, sea
        	// green second-set underline before loading DATA.
        	case R.id.help_item_data:
            	
            	underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));   
        		aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.sea_green)); 
        		underlineTransactions.setVisibility(View.INVISIBLE);
        		underlineData.setVisibility(View.VISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		
        		underlineTransactions.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineLicenses.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineReports.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineData.setBackgroundColor(getResources().getColor(R.color.sea_green));

        		homeTab.setTextColor(getResources().getColor(R.color.gray));
        		transactionsTab.setTextColor(getResources().getColor(R.color.gray));
        		reportsTab.setTextColor(getResources().getColor(R.color.gray));
        		dataTab.setTextColor(getResources().getColor(R.color.sea_green));
        		        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		
        		currentSection = "DATA";
        		
        		loadGroup(currentSection);     
        		
        		break;  
       
            
            // About highlights only the about tab, hides all four second-set underlines and
            // removes mastersPanel from the layout with GONE before loading ABOUT; the second-set
            // tab text colours are left as they were.
            case R.id.help_item_about:
        		
            	underlineAbout.setBackgroundColor(getResources().getColor(R.color.sea_green));
        		underlineIcons.setBackgroundColor(getResources().getColor(R.color.gray));
        		underlineMasters.setBackgroundColor(getResources().getColor(R.color.gray));     		       		
        		
        		aboutTab.setTextColor(getResources().getColor(R.color.sea_green));
        		iconsTab.setTextColor(getResources().getColor(R.color.gray));
        		mastersTab.setTextColor(getResources().getColor(R.color.gray));
        		
        		underlineTransactions.setVisibility(View.INVISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		
        		expandableList.setVisibility(View.VISIBLE);
        		listView.setVisibility(View.GONE);
        		mastersPanel.setVisibility(View.GONE);
        		
        		currentSection = "ABOUT";
        		
        		loadGroup(currentSection);
        		
        		break;
        		
			// Icons swaps lists: the flat listView is shown and the expandable list is removed
			// with GONE. No cursor is loaded, so the previous section's cursor stays open until
			// the next loadGroup call or onDestroy.
			case R.id.help_item_icons:
				underlineIcons.setBackgroundColor(getResources().getColor(R.color.sea_green));
				iconsTab.setTextColor(getResources().getColor(R.color.sea_green));
				
				underlineAbout.setBackgroundColor(getResources().getColor(R.color.gray));
				underlineMasters.setBackgroundColor(getResources().getColor(R.color.gray));
				aboutTab.setTextColor(getResources().getColor(R.color.gray));
        		
				underlineTransactions.setVisibility(View.INVISIBLE);
        		underlineData.setVisibility(View.INVISIBLE);
        		underlineReports.setVisibility(View.INVISIBLE);
        		underlineLicenses.setVisibility(View.INVISIBLE);
        		mastersTab.setTextColor(getResources().getColor(R.color.gray));

		        // INVISIBLE, unlike the GONE used by About, keeps the panel's space in the layout.
		        mastersPanel.setVisibility(View.INVISIBLE);      		
				listView.setVisibility(View.VISIBLE);
        		expandableList.setVisibility(View.GONE);

        		// A new adapter over the same groups list is built on every Icons click, using the
        		// help_subtext row layout.
        		HelpAdapter item_adapter = new HelpAdapter(this, R.layout.help_subtext, groups);
                listView.setAdapter(item_adapter);

				break;

        default:
        	break;
        }
    }

   
    
    

    @Override
	protected void onStop() {
		super.onStop();
		
	}

    @Override
	protected void onDestroy() {
		// Closes the cursor still bound at shutdown; each earlier cursor was already closed by
		// loadGroup.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		super.onDestroy();
	}
    
    
    
    @SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		        
        extras = getIntent().getExtras();
 
        context=this;
		
		// Must run before the findViewById calls below, because those look up views in this
		// layout.
		setContentView(R.layout.help_activity);
       
        // Created before getIconHelp and the final loadGroup call, which both read from it.
        helpTable = new M_Help(this);
        
        // Loaded once and shared by seven tab labels below; the gestures tab is not given this
        // typeface.
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf"); 
				      
        expandableList=(ExpandableListView)findViewById(R.id.helplist);
        
        expandableList.setVisibility(View.VISIBLE);
        
        // Icon entries are read only here, so the Icons tab shows this snapshot on every click.
        groups = helpTable.getIconHelp();
       
        mastersPanel = (LinearLayout)findViewById(R.id.help_panel_masters);
        
        underlineAbout=(View)findViewById(R.id.help_underline_about);
        underlineIcons=(View)findViewById(R.id.help_underline_icons);               
        underlineGestures=(View)findViewById(R.id.help_underline_gestures);
        underlineMasters=(View)findViewById(R.id.help_underline_masters);
        underlineTransactions=(View)findViewById(R.id.help_underline_transactions);
        underlineLicenses=(View)findViewById(R.id.help_underline_licenses);
        underlineReports=(View)findViewById(R.id.help_underline_reports);
        underlineData=(View)findViewById(R.id.help_underline_data);      
        
      
		listView=(ListView)findViewById(R.id.list_tv);
		listView.requestFocus();
		listView.setVisibility(View.VISIBLE);
	
        aboutTab=(TextView)findViewById(R.id.help_item_about);
    	iconsTab=(TextView)findViewById(R.id.help_item_icons);
    	gesturesTab=(TextView)findViewById(R.id.help_item_gestures);
        mastersTab=(TextView)findViewById(R.id.help_item_masters);
        homeTab=(TextView)findViewById(R.id.help_item_home);
        transactionsTab=(TextView)findViewById(R.id.help_item_transactions);
        reportsTab=(TextView)findViewById(R.id.help_item_reports);
        dataTab=(TextView)findViewById(R.id.help_item_data);
           
        aboutTab.setTypeface(fontTypeface);
    	iconsTab.setTypeface(fontTypeface);
    	mastersTab.setTypeface(fontTypeface);
        homeTab.setTypeface(fontTypeface);
        transactionsTab.setTypeface(fontTypeface);
        reportsTab.setTypeface(fontTypeface);
        dataTab.setTypeface(fontTypeface);
        
        
        // All eight tabs, gestures included, send clicks to onClick.
        aboutTab.setOnClickListener(this);
        iconsTab.setOnClickListener(this);
        mastersTab.setOnClickListener(this);
        gesturesTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        transactionsTab.setOnClickListener(this);
        reportsTab.setOnClickListener(this);
        dataTab.setOnClickListener(this);
        
        
        // The starting look matches the Masters case: masters and home are sea green, mastersPanel
        // and underlineTransactions are visible, and the MASTERS section is loaded.
        underlineMasters.setBackgroundColor(getResources().getColor(R.color.sea_green));
		mastersTab.setTextColor(getResources().getColor(R.color.sea_green));
		homeTab.setTextColor(getResources().getColor(R.color.sea_green));
        
		mastersPanel.setVisibility(View.VISIBLE); 
		
		underlineTransactions.setVisibility(View.VISIBLE);
		
        currentSection = "MASTERS";
        
        loadGroup(currentSection);
		
	}

}
