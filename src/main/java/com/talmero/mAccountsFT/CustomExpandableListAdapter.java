/*
 * Builds a fixed two-level navigation menu and serves it to an ExpandableListView. The constructor
 * appends seven group titles to the caller's groups list. At the matching index in children it
 * adds a list of MenuOptions, each pairing a label with a fully qualified activity class name and
 * a Bundle. The expandable-list callbacks then read those lists by position, inflating
 * listrow_group for headers and drawer_list_item for entries. The plain Adapter methods return 0
 * or null and supply no data.
 */
package com.talmero.mAccountsFT;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter implements Adapter {

    private Context context;
	/**
	 * Both lists belong to the caller and are filled in place; children.get(i) holds the
	 * MenuOptions for groups.get(i).
	 */
	public ArrayList groups, children;

    public CustomExpandableListAdapter(Context context, ArrayList groups,
			ArrayList children) {
	
    	this.context = context;
		this.groups = groups;
		this.children = children;
		
		// One Bundle instance is passed to every MenuOptions created below. Only the A/c.
		// Transactions section writes into it, overwriting VOUTYPE before each of its options.
		Bundle bundle = new Bundle();
			
		// setting up Company MainteMenu;
		groups.add("Company Maintainence");
		
		// indexOf returns the first matching title, so the pairing relies on the caller's lists
		// having equal sizes, for example both empty. In that case this title gets index 0 and
		// children.add(0, ...) lines up with it. If children were shorter than groups, add would
		// throw IndexOutOfBoundsException. If the title were already present, the child list would
		// be inserted at the older position, shifting the others.
		int index = groups.indexOf("Company Maintainence");
		children.add(index, new ArrayList());
		MenuOptions menu = new MenuOptions("Company", "com.talmero.mAccountsFT.M_CompanyDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Year Maintainence", "com.talmero.mAccountsFT.mHelp.Coyear_List", bundle);
		((ArrayList)children.get(index)).add(menu);
	
		// Trading Masters
		groups.add("Trading Masters");	
		index = groups.indexOf("Trading Masters");
		children.add(index, new ArrayList());
		menu = new MenuOptions("Quick Party", "com.talmero.mAccountsFT.QuickParty", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Party Master", "com.talmero.mAccountsFT.M_CustomerMasterDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Item Group", "com.talmero.mAccountsFT.M_ItemGroupDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Item Master", "com.talmero.mAccountsFT.M_ItemMasterDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Opening Stock", "com.talmero.mAccountsFT.M_OPStockDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Tax Master", "com.talmero.mAccountsFT.Tax_MasterDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Expenses Master", "com.talmero.mAccountsFT.Expenses_MasterDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		
		// Trading Transaction
		groups.add("Trading Txn");	
		index = groups.indexOf("Trading Txn");
		children.add(index, new ArrayList());
		menu = new MenuOptions("Purchase", "com.talmero.mAccountsFT.mHelp.OrderMaster_List", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Sales", "com.talmero.mAccountsFT.mHelp.OrderMaster_List", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		// Master List Options
		groups.add("A/c. Masters");	
		index = groups.indexOf("A/c. Masters");		
		children.add(index, new ArrayList());
		menu = new MenuOptions("Group", "com.talmero.mAccountsFT.M_GroupDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Ledger", "com.talmero.mAccountsFT.M_LedgerDE", bundle);
		((ArrayList)children.get(index)).add(menu);		
		menu = new MenuOptions("Opening Balance", "com.talmero.mAccountsFT.mHelp.OPBalance_List", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		
		

		
		// Transaction Options
		groups.add("A/c. Transactions");	
		index = groups.indexOf("A/c. Transactions");
		children.add(index, new ArrayList());
		// VOUTYPE is rewritten right before each transaction option is created, to BR, BP, CN and
		// JV in turn. After this section the bundle still holds JV when the Reports and MIS
		// options receive it.
		bundle.putString("VOUTYPE", "BR");
		menu = new MenuOptions("Receipts", "com.talmero.mAccountsFT.Txn.TxnDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		bundle.putString("VOUTYPE", "BP");
		menu = new MenuOptions("Payments", "com.talmero.mAccountsFT.Txn.TxnDE", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		// Starting from empty lists this logs index 4, because this is the fifth group added,
		// together with VOUTYPE BP.
		Log.v("CustomExpandableListAdapter", "Index is " + index + "  " + bundle.getString("VOUTYPE"));
		
		bundle.putString("VOUTYPE", "CN");
		menu = new MenuOptions("Bank <-> Cash", "com.talmero.mAccountsFT.Txn.TxnContra", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		bundle.putString("VOUTYPE", "JV");
		menu = new MenuOptions("Journal Voucher", "com.talmero.mAccountsFT.Txn.TxnJV", bundle);
		((ArrayList)children.get(index)).add(menu);
	
		// reports
		groups.add("Reports");	
		index = groups.indexOf("Reports");
		children.add(index, new ArrayList());
		menu = new MenuOptions("Trial Balance", "com.talmero.mAccountsFT.Reports.TFormTB", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Account Ledger", "com.talmero.mAccountsFT.Reports.ACSelection", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Tax Report", "com.talmero.mAccountsFT.Reports.TaxSummary", bundle);
		((ArrayList)children.get(index)).add(menu);
		
		// MIS
		groups.add("MIS");	
		index = groups.indexOf("MIS");
		children.add(index, new ArrayList());
		menu = new MenuOptions("Backup", "com.talmero.mAccountsFT.Services.BackupDB", bundle);
		((ArrayList)children.get(index)).add(menu);
		menu = new MenuOptions("Interest Calculation", "com.talmero.mAccountsFT.Txn.IntCalculation", bundle);
		((ArrayList)children.get(index)).add(menu);
			
		
	}
    
    /**
     * Casts the stored entry back to MenuOptions. Positions outside either list make ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    public MenuOptions getOption(int groupPosition, int childPosition) {
	    //get child (or submenu) for a particular group (or menu)
    	        	
    	return (MenuOptions) ((ArrayList)children.get(groupPosition)).get(childPosition);		
	}
    
    @Override
	public Object getChild(int groupPosition, int childPosition) {
	    //get child (or submenu) for a particular group (or menu)
    	        	
    	return getOption(groupPosition, childPosition);		
	}
    
    
      @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, so an id is unique only within its group.
        // BaseExpandableListAdapter's combined ids add the group id to tell them apart.
        return childPosition;
    }

    

    @Override
    
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {

        MenuOptions child = getOption(groupPosition, childPosition);

        // A recycled row is reused as it is, with only its text and styling reset below. A new row
        // is inflated without a parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_list_item,
                    null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.txt_datafield);
	        
       
	    tv.setText(child.getLabel());
        // Drawables are cleared and the row is indented by 40 pixels on the left and 20 on top so
        // entries sit under their header. setPadding takes pixels, not density-independent units.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv.setPadding(40, 20, 0, 0);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //just returns number of children for a group
        return ((ArrayList)children.get(groupPosition)).size();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        //get header (or menu) for a particular position
        
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
    
        // returns number of headers (or menus)
    	return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
    	
        // Group ids are also positions, matching getGroup's index into groups.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        
    	String labelForGroups = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listrow_group, null);
        }

         TextView textview = (TextView) convertView.findViewById(R.id.txt_header);
	     textview.setText(labelForGroups);
	     
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids hold only while groups and children keep their order. Because ids are
        // positions, reordering or inserting entries after construction would give an id to a
        // different entry.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every menu entry can be selected, so a child click reaches the list's child-click
        // listener.
        return true;
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 0;
	}

    
}
