/*
 * Shows an item-group stock report for the period and statement type given in the launching
 * intent: a list of groups with opening, purchase, sale and closing quantities, above a totals
 * footer. onCreate reads the intent extras and company data and binds the views, and the first
 * onResume calls reload. reload sets the title and typeCode, reshapes the headers and footer with
 * updateLayout and starts a LoadStockTask. computeTotals sums the cursor's rows into the total
 * fields, and bindAdapter attaches the list adapter and shows those totals, so the cursor must be
 * loaded before either runs. Row taps open ItemVolumeWiseList, and the toolbar buttons go back,
 * switch to ItemGroupValueWiseList, or run ItemGroupWiseDetailExportTask for PDF, CSV or email
 * output.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemGroupWise_DetailList extends TalmeroActivity implements View.OnClickListener ,AdapterView.OnItemClickListener , NoticeDialogHost{

    String tag = this.getClass().getSimpleName();
    /**
     * Fallback size passed with the style's text size to TxnDE.spToPixels when bothTextSize is
     * computed.
     */
    public static int defaultTextSize = 80; 
    /**
     * bothTextSize and normalTextSize are static, so all instances share them and each onCreate
     * overwrites them.
     */
    public static float bothTextSize = 0;
    public static float normalTextSize = 0;
    // Columns retrieved for the detail rows
    String[] detailColumns = new String[] {
    	"substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)",
    	"it_desc",
    	"purchase_rate",
    	"purchase_qty",
    	"sales_rate",
    	"sales_qty"
   			};
    
    // These are the corresponding resource Ids that we will be mapping to
    int[] detailViewIds = new int[] {
    	R.id.detail_tobilldate_text,
    	R.id.for_billname_text,
    	R.id.rate_pu_text, 
    	R.id.qty_pu_text,
    	R.id.rate_sa_text, 
    	R.id.qty_sa_text
        };
    
    // Columns retrieved for the group rows
    String[] groupColumns = new String[] {
    	"itg_name",
    	"op_stock",
    	"purchase_qty",
    	"sales_qty",
    	"_id",
    	"avg_purchase",
    	"avg_sales",
    	"purchase_qty"
   			};
    
    // These are the corresponding resource Ids that we will be mapping to
    int[] groupViewIds = new int[] {
    	R.id.src_item_group_name_view,
    	R.id.src_item_group_opening_text,
    	R.id.qty_pu_text,
    	R.id.qty_sa_text, 
    	R.id.i_group_code_text,
    	R.id.avg_sale_text_group,
    	R.id.avg_purchase_text_group,
    	R.id.closing_text_group
        };

    Context activityContext;
    OrderDetailTable dbHelper;
    /**
     * Report rows read by computeTotals, bindAdapter, the export cases of onClick and onItemClick;
     * it must be set before any of them runs.
     */
    Cursor cursor;
    ArrayList<String> itemList;
    /**
     * Extras of the launching intent; main_toggle_button writes into this same bundle and forwards
     * it, so keys it does not overwrite pass through unchanged.
     */
    Bundle extras;
    /**
     * Kept so reload can cancel a load that is still running before it starts the next one.
     */
    LoadStockTask loadTask;
    M_Accounts app;
    DecimalFormat amountFormat;
    NoticeDialogFragment exportFragment;
    ListView listView;
    ImageButton backButton;
    ImageButton emailButton;
    ImageButton exportButton;
    ImageButton groupToggleButton;
    ProgressBar progressBar;
  	
    int companyId;
    int yearId;
    int primaryId;
    int tracker = 0;
    double avgRate;
    /**
     * Set true by the email button and false by the export button; sendExport opens
     * FileServicesDialog only while it is false.
     */
    boolean emailRequested = false;
    /**
     * Starts false; while it stays false, sendExport shows the SD card toast instead of exporting.
     */
    boolean storageAvailable = false;
    /**
     * True when the launch extras' all flag is anything but "Y"; reload loads data only while this
     * is false.
     */
    boolean detailMode = false;
    
    String  companyName ="";
  	String  inventoryBased12 ="";
  	String  reportFromDate ="";
 	String  reportToDate ="";
 	String  emailBody = "";
 	String  emailSubject = "";
 	String zipName = "";
	String fileName = "";
	String statementType="";
    String typeCode="";
	String itemDesc="";
	String itemGroupName="";
	String commonQuery="";
	String ledgerName="";
	String itemGroupDesc="";
	String invType="";
	String documentType="";
	String allFlag = "";
	String fromDateFormatted = "";
	String toDateFormatted = "";
	String avgRateText = "";
	String reportName = "";
	/**
	 * Passed to updateToggleIcon; this value selects the right-arrow icon.
	 */
	String stockToggleKey = "allitemgroup_stock";
	Dialog exportDialog;
	TalmeroTextView progressTitleView;
	TalmeroTextView progressMessageView;
	
    /**
     * Report-wide sums, reset and refilled by computeTotals and printed in the footer by
     * displayTotals.
     */
    double totalPurchaseQty = 0;
    double totalSalesQty = 0;
    double rowAvgRate = 0;
    double rowPurchaseQty = 0;
    double rowSalesQty = 0;
    double rowOpeningStock = 0;
    double rowValue = 0;
    double purchRate = 0;	
    double snglePurchAmt = 0;
    double saleRate = 0;	
    double saleAmt = 0;
    double purchaseAmtTotal = 0;
    double saleAmtTotal = 0;
    double rateTotal = 0;
    double rowAmount = 0;
    /**
     * Opening total plus purchases minus sales, derived after the row loop.
     */
    double closingStock = 0;
    double totalAmount = 0;
    double openingStockTotal = 0;
    double amountTotal = 0;
    // Per-row scratch values of the row adapter and the export: J closing quantity, K quantity
    // read from the cursor, N and O average purchase and sale rates; N and O texts fill the
    // rate columns of the export totals row.
    double spareAmountJ, spareAmountK, spareAmountN, spareAmountO;
    String spareTextN = "", spareTextO = "";
    long itemId = 0;
    long itemGroupId=0;
	TableRow.LayoutParams detailLayoutParams;
    
	TextView avgSaleText;
	TextView avgPurchText;
	TextView titleText;//title (rows)
	TextView qtyPuText;
	TextView qtySaText;
	TextView openingText;
	TextView closingText;
	TextView totalAmountText;
	TextView titleLabel1,titleLabel2;
	TextView qtyLabel1,qtyLabel2;
	TextView labelView1,labelView2,purchRateView,purchQtyView,labelView3,saleRateView;
	TextView purchaseAmountView,purchaseTotalView,saleQtyView,saleAmountView;
	TextView footerLabel1;
	TextView footerLabel2;
	TextView rowNameA;
	TextView rowNameB;
	TableRow groupHeaderRow;
	TableRow detailHeaderRow1;
	TableRow detailHeaderRow2;
	
	TextView labelView4;
	TableRow bothModeRow;
	TableRow bothModeRowA;
	TableRow bothModeRowB;
	View bothModeDivider;
	/**
	 * Lets only the first onResume trigger a load; onActivityResult also clears it.
	 */
	boolean firstResume = true;

	/**
	 * Reloads only in group mode; in detail mode nothing happens. typeCode becomes "PU" for
	 * purchase, "SA" for sale and null for any other statement type.
	 */
	public void reload(){
 		if (!detailMode){
			if (statementType.equals("stmt_purchase")){
				setTitle("Purchase All Products Group");
				typeCode = "PU";
			}else if(statementType.equals("stmt_sale")){
				setTitle("Sale All Products Group");
				typeCode = "SA";
			}else{
				setTitle("All Product Groups Stock (Volume)");
				typeCode = null;
			}
			// The layout is reshaped before the load starts, so headers and footer match the
			// statement type when the rows arrive.
			updateLayout();
 			itemId = 0;
			// Cancels the previous task so two loads do not both deliver results.
			if (loadTask != null){
			loadTask.cancel(true);loadTask.isCancelled();}
			   loadTask = new LoadStockTask(ItemGroupWise_DetailList.this);	
			   loadTask.execute();		
		} 	
		 
	}
	
	/**
	 * Builds the email subject, body and zip name from reportName and companyName, then starts
	 * FileServicesDialog with them and the current fileName.
	 */
	public void sendExport(int documentTypePosition){
		// Export only when external storage is available
		if (storageAvailable && !emailRequested){
			emailBody = "Hello Sir / Madam, \n" +"\n"+"PFA the "
			 	 	+ reportName+" of "+ companyName 
			 	 	+ " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts:"+reportName+" of "+companyName;
			zipName = reportName+"_"+companyName;
			Bundle extras = new Bundle();
			extras.putString("FILENAME", fileName);
			extras.putString("SUBJECT", emailSubject);
			extras.putString("BODY", emailBody);
			extras.putString("ZIPNAME", zipName);
			extras.putString("COMPANYNAME", companyName);
			extras.putString("TO_CA", "");
			// Position 0 means PDF and any other value CSV, matching the 0 and 1 that onClick
			// passes to the export task.
			if(documentTypePosition==0){
				extras.putString("DOC_TYPE", "PDF");
			}else{
				extras.putString("DOC_TYPE", "CSV");
			}	        
			Intent i = new Intent(this,FileServicesDialog.class);
			i.putExtras(extras);
			startActivity(i);
		}else{
			// When storage is present but emailRequested is true, neither branch acts and no
			// dialog or toast appears.
			if(!storageAvailable){
			Toast.makeText(getApplicationContext(),
					"Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	/**
	 * The key is compared without regard to case; any key other than "allitemgroup_stock" shows
	 * the up-arrow icon.
	 */
	public void updateToggleIcon(String key){
		if (key.equalsIgnoreCase("allitemgroup_stock")){
			groupToggleButton.setBackgroundResource( R.drawable.ic_rightarrow2);	
		}else{
			groupToggleButton.setBackgroundResource(  R.drawable.ic_uparrow_allitem);
		}
	}
	
	/**
	 * Switches the header rows, footer cells, paddings, text sizes and title weight between detail
	 * rows and group rows, and between purchase, sale and combined statements.
	 */
	public void updateLayout(){
		// This is titleText's own params object; its weight changes take effect only when it is
		// passed back to setLayoutParams.
		TableRow.LayoutParams layoutParams = (TableRow.LayoutParams) titleText.getLayoutParams();
		if (detailMode){
			groupHeaderRow.setVisibility(View.GONE);
			detailHeaderRow1.setVisibility(View.VISIBLE);
			detailHeaderRow2.setVisibility(View.VISIBLE);
			openingText.setVisibility(View.INVISIBLE);
			avgPurchText.setVisibility(View.VISIBLE);
			avgSaleText.setVisibility(View.VISIBLE);
			closingText.setVisibility(View.GONE);
			totalAmountText.setVisibility(View.GONE);
			// Purchase detail shows the purchase rate and quantity columns and hides the sale
			// amount and sale quantity cells.
			if (statementType.equals("stmt_purchase")){
				purchRateView.setVisibility(View.VISIBLE);
				saleRateView.setVisibility(View.VISIBLE);
				purchQtyView.setVisibility(View.VISIBLE);
				purchaseAmountView.setVisibility(View.GONE);
				purchaseTotalView.setVisibility(View.GONE);
				saleQtyView.setVisibility(View.GONE);
				saleAmountView.setVisibility(View.GONE);
				avgPurchText.setVisibility(View.VISIBLE);
				qtyPuText.setVisibility(View.VISIBLE);
				avgSaleText.setVisibility(View.GONE);
				qtySaText.setVisibility(View.GONE);
				purchQtyView.setPadding(5,0,10,0);
				qtyPuText.setPadding(10,0,10,0);
			}else if(statementType.equals("stmt_sale")){
				purchaseAmountView.setVisibility(View.GONE);
				purchRateView.setVisibility(View.GONE);
				saleRateView.setVisibility(View.GONE);
				purchQtyView.setVisibility(View.GONE);
				purchaseTotalView.setVisibility(View.VISIBLE);
				saleQtyView.setVisibility(View.VISIBLE);
				saleAmountView.setVisibility(View.VISIBLE);
				avgPurchText.setVisibility(View.GONE);
				qtyPuText.setVisibility(View.GONE);
				avgSaleText.setVisibility(View.VISIBLE);
				qtySaText.setVisibility(View.VISIBLE);
				saleAmountView.setPadding(5,0,10,0);
				qtySaText.setPadding(5,0,10,0);
			}else{
				qtyPuText.setPadding(10,0,0,0);
				qtySaText.setPadding(5,0,10,0);
				bothModeDivider.setVisibility(View.VISIBLE);
				bothModeRowA.setVisibility(View.VISIBLE);
				bothModeRowB.setVisibility(View.VISIBLE);
				typeCode = null;
			}
			layoutParams.weight = 0.8f;
			titleText.setLayoutParams(layoutParams);
			avgPurchText.setPadding(5,0,0,0);
		} else {
			// titleLabel2's params object, reused so its weight can be set to 1 alongside the
			// title.
			detailLayoutParams = (TableRow.LayoutParams) titleLabel2.getLayoutParams();
			bothModeRowA.setVisibility(View.GONE);
			bothModeRowB.setVisibility(View.GONE);
			groupHeaderRow.setVisibility(View.VISIBLE);
			detailHeaderRow1.setVisibility(View.GONE);
			detailHeaderRow2.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			avgPurchText.setVisibility(View.GONE);
			avgSaleText.setVisibility(View.GONE);
			// Single-statement group view uses normalTextSize, shows a single amount column and
			// hides opening and closing stock.
			if (!statementType.equals("stmt_both")){
				titleLabel2.setTextSize(normalTextSize); 
				titleLabel1.setTextSize(normalTextSize);
				qtyLabel1.setTextSize(normalTextSize);
				qtyLabel2.setTextSize(normalTextSize);
				labelView4.setTextSize(normalTextSize);
				openingText.setTextSize(normalTextSize);
				avgPurchText.setTextSize(normalTextSize);
				qtyPuText.setTextSize(normalTextSize);
				qtySaText.setTextSize(normalTextSize);
				closingText.setTextSize(normalTextSize);
				rowNameA.setTextSize(normalTextSize);
				rowNameB.setTextSize(normalTextSize);
				avgPurchText.setTextSize(normalTextSize);
				avgSaleText.setTextSize(normalTextSize);
				totalAmountText.setTextSize(normalTextSize);
				detailLayoutParams.weight = 1f;
				layoutParams.weight = 1f;
				rowNameA.setVisibility(View.VISIBLE);
				rowNameB.setVisibility(View.VISIBLE);
				labelView4.setVisibility(View.GONE);
				// titleText briefly takes titleLabel2's params, but its own params are reapplied
				// after the branch, so its weight ends at 1.
				titleText.setLayoutParams(detailLayoutParams);
				titleLabel1.setVisibility(View.GONE);
				openingText.setVisibility(View.GONE);
				closingText.setVisibility(View.GONE);
				totalAmountText.setVisibility(View.VISIBLE);
				qtySaText.setPadding(5,0,5,0);
				closingText.setPadding(0,0,0,0);
				// Purchase keeps the purchase quantity cell and relabels it "Qty."; sale does the
				// same with the sale quantity cell.
				if (statementType.equals("stmt_purchase")){
					
					avgPurchText.setVisibility(View.VISIBLE);
					qtyLabel2.setVisibility(View.GONE);
			    	qtySaText.setVisibility(View.GONE);
			    	qtyLabel1.setText("Qty.");
			    	
				}else if (statementType.equals("stmt_sale")){
					avgSaleText.setVisibility(View.VISIBLE);
					qtyLabel1.setVisibility(View.GONE);
			    	qtyPuText.setVisibility(View.GONE);
			    	qtyLabel2.setText("Qty.");
			    	}
			}else{
				
				// The combined statement shows opening and closing stock, so the cells switch to
				// bothTextSize and the title weight rises to 1.1.
				titleLabel2.setTextSize(bothTextSize); 
				titleLabel1.setTextSize(bothTextSize);
				qtyLabel1.setTextSize(bothTextSize);
				qtyLabel2.setTextSize(bothTextSize);
				labelView4.setTextSize(bothTextSize);
				rowNameA.setTextSize(bothTextSize);
				rowNameB.setTextSize(bothTextSize);
				avgPurchText.setTextSize(bothTextSize);
				avgSaleText.setTextSize(bothTextSize);
				totalAmountText.setTextSize(bothTextSize);	
				openingText.setVisibility(View.VISIBLE);
				closingText.setVisibility(View.VISIBLE);
		    	detailLayoutParams.weight = 1f;
				qtySaText.setPadding(5,0,5,0);
				closingText.setPadding(5,0,10,0);
				avgPurchText.setPadding(5,0,0,0);
				qtyPuText.setPadding(10,0,0,0);
				openingText.setTextSize(bothTextSize); 
				avgPurchText.setTextSize(bothTextSize);
				qtyPuText.setTextSize(bothTextSize);
				qtySaText.setTextSize(bothTextSize);
				closingText.setTextSize(bothTextSize);
				layoutParams.weight = 1.1f;
				
			}
			titleText.setLayoutParams(layoutParams);
			titleLabel2.setLayoutParams(detailLayoutParams);
		}
		
	}

	/**
	 * Walks the whole cursor from the first row and fills the total fields; it always returns
	 * true. With an empty cursor the loop does not run and every total, closing stock included,
	 * stays 0.
	 */
	public boolean computeTotals(){
		
		openingStockTotal=0.0;
	    rowOpeningStock=0.0;
		rowPurchaseQty=0.0;
		totalPurchaseQty=0.0;
		totalSalesQty=0.0;
		rowSalesQty=0.0;
		closingStock=0;
		totalAmount=0;
		rowAmount = 0;
		avgRate = 0;
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				rowAvgRate = 0.0;
				rowOpeningStock = 0.0;//Opening Stock
				rowValue = 0.0;
				rowPurchaseQty = 0.0;
				rowSalesQty = 0.0;
				rowAmount = 0.0;//Amount 
				rowOpeningStock = cursor.getDouble(cursor.getColumnIndex("op_stock"));
				rowPurchaseQty = cursor.getDouble(cursor.getColumnIndex("purchase_qty"));
				rowSalesQty = cursor.getDouble(cursor.getColumnIndex("sales_qty"));
				
				// Row amount is the average rate times the matching quantity; for any other
				// statement type it stays 0, so totalAmount is 0.
				if(statementType.equals("stmt_purchase")){
				rowAvgRate = cursor.getDouble(cursor.getColumnIndex("avg_purchase")); 
				rowAmount= rowAvgRate * rowPurchaseQty; 
				}else if(statementType.equals("stmt_sale")){
				rowAvgRate = cursor.getDouble(cursor.getColumnIndex("avg_sales")); 
				rowAmount= rowAvgRate * rowSalesQty; 
				}
				openingStockTotal = openingStockTotal + rowOpeningStock;
				totalPurchaseQty = totalPurchaseQty + rowPurchaseQty;
				totalSalesQty = totalSalesQty + rowSalesQty;
				totalAmount = totalAmount + rowAmount;
				cursor.moveToNext();
			}
		// For example, opening 10, purchases 5 and sales 3 give a closing stock of 12.
		closingStock = openingStockTotal + totalPurchaseQty - totalSalesQty;
		return true;
	}
	
	/**
	 * The fragment is kept in exportFragment because the CSV and PDF cases in onClick dismiss it.
	 */
	public void showExportDialog(){
		exportFragment = new NoticeDialogFragment(activityContext);
		exportFragment.show( getFragmentManager(), "csvpdfexport");
	}
	
	/**
	 * Not cancelable by back or an outside touch; the title, message and bar are kept in fields.
	 */
	public void showProgressDialog(){
		exportDialog =new Dialog(this,R.style.DialogBlurTheme);
		exportDialog.setContentView(R.layout.dialog_progress);
	  	exportDialog.setCancelable(false);
	  	//on click outside the dialog won't be dismissed
	  	exportDialog.setCanceledOnTouchOutside(false);
	  	progressTitleView = (TalmeroTextView)exportDialog.findViewById(R.id.progressTitleView);
	  	progressMessageView = (TalmeroTextView)exportDialog.findViewById(R.id.progressMessageView);
	  	progressBar = (ProgressBar)exportDialog.findViewById(R.id.progressBar1);
	  	progressTitleView.setText("File Progress");
	  	progressMessageView.setText("File is processing...");
	  	exportDialog.show();
	}

	/**
	 * Binds the group columns to the group views through ItemGroupWiseCursorAdapter, then shows
	 * the totals, so computeTotals should already have run for the current cursor.
	 */
	public void bindAdapter() {
		// For the cursor adapter, specify which columns go into which views
		ItemGroupWiseCursorAdapter adapter;
			adapter = new ItemGroupWiseCursorAdapter(this, activityContext, R.layout.item_group_wise_list_row, 
					cursor, groupColumns, groupViewIds);	 
		listView.setAdapter(adapter);
		displayTotals();
	}
	
	/**
	 * Shows the report-wide average rate as total amount divided by total quantity, for example
	 * 100 over 5 gives "20.00".
	 */
	public void displayTotals(){
		if (statementType.equals("stmt_purchase")){
			avgRate =  totalAmount/totalPurchaseQty;
			avgRateText = amountFormat.format(avgRate);
			// With zero amount over zero quantity the division gives NaN; if that formats as
			// "NaN", the text becomes "0.00".
			if(avgRateText.equals("NaN")){
				avgRateText = "0.00";
			}
			avgPurchText.setText(avgRateText);
		}else if(statementType.equals("stmt_sale")){
			avgRate =  totalAmount/totalSalesQty;
			avgRateText = amountFormat.format(avgRate);
			if(avgRateText.equals("NaN")){
				avgRateText = "0.00";
			}
			avgSaleText.setText(avgRateText);
		}
		
		
		// Negative values print in parentheses through amountFormat's prefix and suffix.
		openingText.setText(amountFormat.format(openingStockTotal));
		qtyPuText.setText(amountFormat.format(totalPurchaseQty));
		qtySaText.setText(amountFormat.format(totalSalesQty));
		closingText.setText(amountFormat.format(closingStock));
		totalAmountText.setText(amountFormat.format(totalAmount));
		Log.v(tag,"OP tot stock "+openingStockTotal);
		Log.v(tag,"OP tot pu  qty "+totalPurchaseQty);
		Log.v(tag,"OP tot sa qty "+totalSalesQty);
		Log.v(tag,"tot amt "+totalAmount);
		Log.v(tag,"tot avg rate  "+avgRateText);
		Log.v(tag,"tot cl stock  "+closingStock);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		firstResume = false;
		
		// Only request code 100 triggers a reload; returning from the row screen (code 200) keeps
		// the list as it is.
		if(requestCode==100){
			reload();
		}
		
	}	
	
	@Override
	public void onBackPressed() {
		// From detail rows reached through the all list, back returns to group rows and reloads;
		// otherwise the screen closes.
		if (allFlag.equals("Y") && detailMode){
			detailMode = false;
			itemId = 0;
			reload();
		}else{
		finish();
		}
	
	}

	@Override
	public void onResume() {
		super.onResume();
		if(firstResume){
			reload();
			firstResume = false;
		}
	}

	/**
	 * super.onClick runs first, then the view id selects the action.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.cb_csv://CSV Export
			// The export cases require showExportDialog to have run, because they dismiss
			// exportFragment.
			if (cursor.getCount() == 0){
				ToastUtil.showToast(this, "No Data to Export", Toast.LENGTH_SHORT);
				exportFragment.dismiss();
				break;
			}
			showProgressDialog();
			// Argument 1 requests CSV and 0 requests PDF.
			new ItemGroupWiseDetailExportTask(this).execute(1);
			exportFragment.dismiss();
			break;
		case R.id.cb_pdf://PDF Export
			if (cursor.getCount() == 0){
				ToastUtil.showToast(this, "No Data to Print", Toast.LENGTH_SHORT);
				exportFragment.dismiss();
				break;
			}
			showProgressDialog();
			new ItemGroupWiseDetailExportTask(this).execute(0);
			exportFragment.dismiss();
			break;
		// Same behaviour as onBackPressed.
		case R.id.sync_toggle_button:
			if (allFlag.equals("Y") && detailMode){
				detailMode = false;
				itemId = 0;
				reload();
			}else{
	        finish();
			}
			break;
		case R.id.communication_log_toggle_button:
			// Email always exports as PDF; with emailRequested true, sendExport does not open the
			// file dialog.
			emailRequested=true;
			// Email Export
			showProgressDialog();
			new ItemGroupWiseDetailExportTask(this).execute(0);
			break;
		case R.id.subtract_button:
			emailRequested=false;
			// Show PDF / CSV export dialog
			showExportDialog();
			break;
		case R.id.main_toggle_button:
			// Opens the value-wise view of the same period and statement, then closes this screen.
			Intent intent = new Intent(activityContext, ItemGroupValueWiseList.class);
			extras.putString("FROM_DATE", reportFromDate);
    		extras.putString("TO_DATE", reportToDate);
    		// With the all flag "Y", the group id and name are cleared so the next screen lists
    		// all groups.
    		if (allFlag.equals("Y")){
    			itemGroupId = 0;
    			itemGroupName="";
    		}
    		extras.putLong("item_groupid", itemGroupId);
	 	    extras.putString("stmt_type", statementType);
	 	    extras.putString("itg_name", itemGroupName);
		    extras.putString("all", allFlag);
		    intent.putExtras(extras);
		    startActivity(intent);	
		    finish();
			break;
		default:
			break;
		}
	}
	    
	/**
	 * Reads text sizes from the style, sets up the amount format, loads company values and the
	 * launch extras, then binds views and listeners; loading waits for onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_groupwise_report_cursor);
		activityContext = this;
		int[] attrs = new int[] { android.R.attr.textSize };
		TypedArray normalTextAttributes = activityContext.obtainStyledAttributes(R.style.My_SmallLabelText_Dark, attrs);
		// Both arrays read the same style attribute; one is converted with TxnDE.spToPixels, the
		// other is parsed directly.
		TypedArray smallTextAttributes = activityContext.obtainStyledAttributes(R.style.My_SmallLabelText_Dark, attrs);

		bothTextSize = TxnDE.spToPixels(normalTextAttributes.getString(0), defaultTextSize);
		// The "sp" suffix is stripped before parsing, so "12.0sp" becomes 12.0.
		normalTextSize = Float.parseFloat(smallTextAttributes.getString(0).replace("sp", "")); 
		normalTextAttributes.recycle();
		smallTextAttributes.recycle();
		
		// Always two decimals; negatives render in parentheses instead of with a minus sign.
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		dbHelper = new OrderDetailTable(activityContext);
	    app = ((M_Accounts)activityContext.getApplicationContext());
	    // Company id, year, company name and the inventory setting come from the application's
	    // bundle; the key "PRI MARY" is read as written.
	    Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		yearId = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRI MARY");
		companyName = bundle.getString("NAME");
		inventoryBased12 = bundle.getString("inventory_based");
	  	extras = getIntent().getExtras();
	  	// Without extras, statementType stays "" and detailMode stays false.
	  	if (extras !=null){
			reportFromDate = extras.getString("FROM_DATE");
			reportToDate = extras.getString("TO_DATE");
			statementType = extras.getString("stmt_type");
	 	    itemId = extras.getLong("_id",0);
	 	    itemDesc = extras.getString("it_desc");
	 	    itemGroupName=extras.getString("itg_name");
	 	    allFlag = extras.getString("all");
	 	    itemGroupId = extras.getLong("item_groupid",0);
	 	    // Any all flag other than "Y" starts in detail mode.
	 	    if (allFlag.equals("Y")){
				detailMode = false;
			}else{
				detailMode = true;
			}
	  	}

	  	bothModeDivider = findViewById(R.id.bothModeDivider);
	  	bothModeRow = (TableRow)findViewById(R.id.bothModeRow);
    	groupHeaderRow = (TableRow)findViewById(R.id.group_header_row);
    	detailHeaderRow1 = (TableRow)findViewById(R.id.detail_header_row_1);
    	detailHeaderRow2 = (TableRow)findViewById(R.id.detail_header_row_2);
    	bothModeRowA = (TableRow)findViewById(R.id.bothModeRowA);
    	bothModeRowB = (TableRow)findViewById(R.id.bothModeRowB);
		listView = (ListView)findViewById(R.id.list);
		groupToggleButton = (ImageButton)findViewById(R.id.main_toggle_button);
		backButton = (ImageButton)findViewById(R.id.sync_toggle_button);
		emailButton = (ImageButton)findViewById(R.id.communication_log_toggle_button);
		exportButton = (ImageButton)findViewById(R.id.subtract_button);
		titleLabel1 = (TextView)findViewById(R.id.grouptextview2);
		titleLabel2 = (TextView)findViewById(R.id.detailtextview2);
		qtyLabel1 = (TextView)findViewById(R.id.groupqtytextview);//Qty.
		qtyLabel2 = (TextView)findViewById(R.id.groupavgrate);//Qty.
		labelView4 = (TextView)findViewById(R.id.groupamttextview);
		labelView3 = (TextView)findViewById(R.id.detaillabel8);
		labelView1 = (TextView)findViewById(R.id.detaillabel4);
		labelView2 = (TextView)findViewById(R.id.detaillabel5);
		purchRateView = (TextView)findViewById(R.id.src_detail_purch_rate_text);
		purchaseAmountView = (TextView)findViewById(R.id.detaillabel6c_wview);
		purchaseTotalView = (TextView)findViewById(R.id.detaillabel6x_wview);
		
		saleRateView = (TextView)findViewById(R.id.src_detail_sale_rate_text);
		purchQtyView = (TextView)findViewById(R.id.detaillabel6_aview);
		saleQtyView = (TextView)findViewById(R.id.detaillabel7_aview);
		saleAmountView = (TextView)findViewById(R.id.detaillabel6x_aview);
		titleText = (TextView)findViewById(R.id.src_contact_name_view);//title (rows)
		openingText = (TextView)findViewById(R.id.group_opening_stock_text);
		avgPurchText = (TextView)findViewById(R.id.group_avg_purchase_text);
		qtyPuText = (TextView)findViewById(R.id.table_purchase_qty_footer);
		qtySaText = (TextView)findViewById(R.id.amount_text2);	
 		avgSaleText = (TextView)findViewById(R.id.group_avg_sale_text);
 		closingText = (TextView)findViewById(R.id.group_closing_stock_text);
 		footerLabel1 = (TextView)findViewById(R.id.table_footer_label);
 		footerLabel2 = (TextView)findViewById(R.id.table_footer_label2);
 		rowNameA = (TextView)findViewById(R.id.group_pur_qty_text);
 		rowNameB = (TextView)findViewById(R.id.group_sale_qty_text);
 		totalAmountText = (TextView)findViewById(R.id.group_combined_amt_text);
		
		listView.setOnItemClickListener(this);
		groupToggleButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		// The combined statement shows the extra row and sets the toggle icon from stockToggleKey.
		if (statementType.equals("stmt_both")){
			bothModeRow.setVisibility(View.VISIBLE);
			updateToggleIcon(stockToggleKey);	
		}else{
			bothModeRow.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Moves the cursor to the tapped row and opens ItemVolumeWiseList for it. The cursor must
	 * carry item_groupid, plus od_itcode and it_desc in detail mode or itg_name in group mode.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		
	    // Move the Cursor to the row specified
		cursor.moveToPosition(pos);
	    // Go to details screen with selected item
	    Intent i = new Intent(activityContext, ItemVolumeWiseList.class);
	    Bundle extras = new Bundle();
		extras.putString("FROM_DATE", reportFromDate);
 		extras.putString("TO_DATE", reportToDate);
 		itemGroupId = cursor.getLong(cursor.getColumnIndex("item_groupid"));
 		// A detail row passes its item code and description; a group row passes id 0 and the group
 		// name. Both set the all flag to "Y".
 		if (detailMode){
 			itemId = cursor.getLong(cursor.getColumnIndex("od_itcode"));
 			itemDesc = cursor.getString(cursor.getColumnIndex("it_desc"));
 			extras.putLong("_id", itemId);
 			extras.putLong("item_groupid", itemGroupId);
 			extras.putString("stmt_type", statementType);
 			extras.putString("it_desc", itemDesc);
 			extras.putString("all", "Y");
 		}else{
 			itemGroupName = cursor.getString(cursor.getColumnIndex("itg_name"));
 			extras.putLong("_id", 0);
			extras.putLong("item_groupid", itemGroupId);
			extras.putString("itg_name", itemGroupName);
 			extras.putString("stmt_type", statementType);
 			extras.putString("it_desc", "");
 			extras.putString("all", "Y"); 			
 		}
		i.putExtras(extras);
		// Request code 200 does not match the 100 that onActivityResult reloads on.
		startActivityForResult(i, 200);

		
	}
	
}
