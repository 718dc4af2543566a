/*
 * Shows a list of report names and opens the report screen chosen from it. onCreate reads the
 * period and feature flags from the shared M_Accounts bundle and defaults any missing flag to "N".
 * loadReports then builds an in-memory cursor whose rows each carry an id, a display name and a
 * fully qualified activity class name. onItemClick reads the tapped row back from that same
 * cursor, loads the class by name and starts it. For the receivable and payable rows it also
 * passes an outstanding-type extra.
 */
package com.talmero.mAccountsFT.AccordMenu;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Reports.AllLedgerOS;
import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class MISReport extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context activityContext;
    ListView reportList;
    M_Accounts accounts2;
    MatrixCursor rows;
    String periodFromDate, periodToDate, billwiseFlag, inventoryFlag, purchaseFlag;
    ImageButton closeButton;
    String tag = this.getClass().getSimpleName();
    Class selectedClass = null;
    String className = null;

    String[] from = {"name"};
    /**
     * Column order of every row. "_id" is present because SimpleCursorAdapter needs that column.
     * The class column is never displayed and is only read on click.
     */
    String[] rowColumns = new String[]{"_id", "name", "class"};
    int[] to = new int[]{R.id.textView_Name};

    public void loadReports() {
        rows = new MatrixCursor(rowColumns);
        // When billwise is "Y", both outstanding rows open AllLedgerOS; otherwise both open
        // RecPayable. Either way they use ids 0 and 1.
        if (billwiseFlag.equals("Y")) {
            rows.addRow(new Object[]{0, "Receivable", "com.talmero.mAccountsFT.Reports.AllLedgerOS"});
            rows.addRow(new Object[]{1, "Payable", "com.talmero.mAccountsFT.Reports.AllLedgerOS"});
        } else {
            rows.addRow(new Object[]{0, "Receivable", "com.talmero.mAccountsFT.Reports.RecPayable"});
            rows.addRow(new Object[]{1, "Payable", "com.talmero.mAccountsFT.Reports.RecPayable"});
        }
        // The product, product group and tax rows are added only when both the inventory and
        // purchase flags are "Y". Otherwise the ids jump from 1 straight to 5.
        if (inventoryFlag.equals("Y") && purchaseFlag.equals("Y")) {
            rows.addRow(new Object[]{2, "Product Statement ", "com.talmero.mAccountsFT.Reports.ItemSelection"});
            rows.addRow(new Object[]{3, "Product Group Statement ", "com.talmero.mAccountsFT.Reports.ItemGroupSelection"});
            rows.addRow(new Object[]{4, "Tax Summary", "com.talmero.mAccountsFT.Reports.TaxSummary"});
        }
        rows.addRow(new Object[]{5, "Cost Centre", "com.talmero.mAccountsFT.Reports.CCSelection"});
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(activityContext, R.layout.menu_item, rows, from, to);
        reportList.setAdapter(cursorAdapter);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ImageButton_Close:
                finish();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.mis_report_main);
        accounts2 = M_Accounts.getInstance();
        Bundle b = this.accounts2.toBundle();
        periodFromDate = b.getString("FROM_DATE");
        periodToDate = b.getString("TO_DATE");
        billwiseFlag = b.getString("billwise");
        inventoryFlag = b.getString("inventory_based");
        purchaseFlag = accounts2.getInventoryPurchased();
        // A missing flag becomes "N", so the equals calls in loadReports are never made on null.
        if (billwiseFlag == null) billwiseFlag = "N";
        if (inventoryFlag == null) inventoryFlag = "N";
        if (purchaseFlag == null) purchaseFlag = "N";
        Log.v("TalmeroActivity", "In MIS Purchased " + purchaseFlag + " And inv " + inventoryFlag);
        setTitle("MIS Report");
        reportList = ((ListView) findViewById(R.id.listView_reports));
        closeButton = ((ImageButton) findViewById(R.id.ImageButton_Close));


        reportList.setOnItemClickListener(this);
        closeButton.setOnClickListener(this);

        // Must run after reportList has been found, because loadReports sets its adapter.
        loadReports();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // List positions equal cursor positions, because the adapter was built over this same
        // cursor with rows in insertion order.
        rows.moveToPosition(position);
        String strReportName = null;
        strReportName = rows.getString(rows.getColumnIndex("name"));
        className = rows.getString(rows.getColumnIndex("class"));
        try {
            // The activity class is resolved from its stored name at click time. On
            // ClassNotFoundException the trace is printed and selectedClass keeps its earlier
            // value.
            selectedClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this.getBaseContext(), selectedClass);
        Bundle b = new Bundle();
        // "Receivable" is checked before "Payable". Rows matching neither word get an empty
        // bundle. The AllLedgerOS keys are used even when RecPayable is the target.
        if (strReportName.contains("Receivable")) b.putString(AllLedgerOS.osTypeKey, AllLedgerOS.receivableType);
        else if (strReportName.contains("Payable")) b.putString(AllLedgerOS.osTypeKey, AllLedgerOS.payableType);
        intent.putExtras(b);
        startActivity(intent);

    }


}
