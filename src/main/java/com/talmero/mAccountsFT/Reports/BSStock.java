/*
 * Lists closing stock for each item with its rate, quantity and value, totals quantity and value,
 * and exports the list as a PDF or CSV file. onResume calls loadStock every time, which clears the
 * list and runs BSStockLoadTask. stockCursor is read by formatCell, computeTotals, bindAdapter,
 * onItemClick and the export buttons, so these depend on that load having filled it. The ib_csv
 * button opens a choice dialog; its cb_csv and cb_pdf buttons show a progress dialog and run
 * BSStockExportTask with 1 for CSV or 0 for PDF. exportFile maps the same codes onto DOC_TYPE.
 * Tapping a row opens ItemWise_DetailList for that item over the same period.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BSStock extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost{
		Context context;
		M_Accounts app;
		ListView listView;	
		Txn_Details txnDetails;
		Cursor stockCursor;
		ArrayList<String> entries;
		TextView totalQtyView;
		TextView totalValueView;
		
		String fromDate;
		String toDate;
		
		String sessionFromDate; 
		String sessionToDate;
		DecimalFormat amountFormat;
		int companyId;
		int yearId;
		int primaryId;
		
		NoticeDialogFragment exportDialog;
		
		ImageButton closeButton;
		ImageButton printButton;
		ImageButton exportButton;
		
		/**
		 * Mapped to columnIds by position; "rate" appears twice because the value column is
		 * computed by formatCell as rate times stock, not read from its own column.
		 */
		String[] columnNames ={"it_desc","rate","stock","rate"};
		int[] columnIds ={R.id.tv_itemDesc,R.id.tv_avgPuRate,R.id.tv_clStock,R.id.tv_clAmount};

		String emailBody ="";
		String subject="";
		String zipName = "";
		String exportFileName = "";
		String periodName = "";
		String companyName = "";
		
		Dialog progressDialog;
	    ProgressBar progressBar;
	    TextView fileProgressTitle;
	    TextView fileProgressMessage;

		boolean sdCardMounted = false;
	    boolean sendByEmail = false;
		
		double totalQty = (double)0;
		double totalValue = (double)0;
		
		/**
		 * Reads whatever row stockCursor is on, so the caller must have moved it to the row being
		 * bound. The three numeric ids get fresh text, and any other view gets the passed amount
		 * back unchanged; for example, rate 12.5 and stock 4 give a value of "50.00".
		 */
		public String formatCell(TextView textView, String amount){
			
			double rate = stockCursor.getDouble(stockCursor.getColumnIndex("rate"));
			double stock = stockCursor.getDouble(stockCursor.getColumnIndex("stock"));
			
			switch(textView.getId()){
			
			case R.id.tv_avgPuRate:
				
				amount = "0.00";
				// A zero rate shows as the literal "0.00" rather than going through the formatter.
				if(rate!=(double)0){
				
				   amount = amountFormat.format(rate);
				
				}
				break;
				
			case R.id.tv_clStock:
				
				amount = "0.00";
				if(stock!=(double)0){
				
				  amount = amountFormat.format(stock);
				}
			 break;
				
			case R.id.tv_clAmount:
				
				amount = "0.00";
				
				double val = rate*stock;
				amount = amountFormat.format(val);
				
			 break;	
			
			}
			
			return amount;
		}
		
		public void loadStock(){
		    
			// Detaches the old adapter before the load task replaces the data.
			listView.setAdapter(null);
			
			BSStockLoadTask bsstockLoadTask = new BSStockLoadTask(this);
			bsstockLoadTask.execute();
			
		}
		
		public void exportFile(int docType){
		
			// Builds the fields only when the card is mounted and sendByEmail is false; when both
			// are true, nothing happens.
			if(sdCardMounted && !sendByEmail){
				  emailBody ="Hello Sir / Madam, \n\nPFA the "+periodName+" of "+companyName+" exported from "+SendEmail.appFooter;
				  subject = "mAccounts:"+periodName+" of "+companyName;
				  zipName = periodName+"_"+companyName; 
				  
				  Bundle emailFields = new Bundle();
				  emailFields.putString("FILENAME", exportFileName);
				  emailFields.putString("SUBJECT", subject);
				  emailFields.putString("BODY", emailBody);
				  emailFields.putString("ZIPNAME", zipName);
				  emailFields.putString("COMPANYNAME", companyName);
				  emailFields.putString("TO_CA", "");
				  // Uses the same codes as the export buttons: 0 means PDF, and any other value
				  // means CSV.
				  if(docType==0)
					  emailFields.putString("DOC_TYPE", "PDF");
				  else
					  emailFields.putString("DOC_TYPE", "CSV");
				  
				  Intent emailIntent = new Intent(this,FileServicesDialog.class);
				  emailIntent.putExtras(emailFields);
				  startActivity(emailIntent);
				  
			}//sd card mounted
			
			else if(!sdCardMounted){
				
				Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
			}
			
		}
		
		public void computeTotals(){
			
			// Totals are rebuilt from the first row on each call, which leaves the cursor after
			// its last row; for example, stock 3 at rate 10 and stock 2 at rate 5 give a quantity
			// of 5.00 and a value of 40.00.
			double qtyTotal = 0;
			double valueTotal = 0;
			stockCursor.moveToFirst();			
			while(!stockCursor.isAfterLast()){
				
				double stk = stockCursor.getDouble(stockCursor.getColumnIndex("stock"));
				double rt = stockCursor.getDouble(stockCursor.getColumnIndex("rate"));
				
				double val = rt*stk;
				
				qtyTotal = qtyTotal +stk;
				valueTotal = valueTotal+val;
				
				stockCursor.moveToNext();
			}
			
			String qty = amountFormat.format(qtyTotal);				
			String ttval = amountFormat.format(valueTotal);				
			
			totalQtyView.setText(qty);
			totalValueView.setText(ttval);
			
		}
		
		public void bindAdapter(){
			
			 BSStockCursorAdapter adapter = new BSStockCursorAdapter(this,context,R.layout.bsstock_row,stockCursor, columnNames,columnIds);
			 listView.setAdapter(adapter);  
			
		}
		
		public void showProgress(){
        	
        	// The dialog cannot be cancelled by the user, so it stays up until other code
        	// dismisses it.
        	progressDialog = new Dialog(this, R.style.talmeroDialogStyle);
        	
        	progressDialog.setContentView(R.layout.progressbar_dialog);
    		
    		progressDialog.setCancelable(false);
    		progressDialog.setCanceledOnTouchOutside(false);
    		fileProgressTitle = (TalmeroTextView)progressDialog.findViewById(R.id.tv_progressDialog_title);
    	    fileProgressMessage = (TalmeroTextView)progressDialog.findViewById(R.id.tv_progressDialog_body);
    	    progressBar = (ProgressBar)progressDialog.findViewById(R.id.progressbar1);
    	    
    	    fileProgressTitle.setText("File Progress");
    	    fileProgressMessage.setText("File is processing...");
    		
    		progressDialog.show();
        	
        }
		
		public void showExportDialog(){

        	Log.v("TalmeroActivity", "CSVPDF Export");
        	// The dialog's buttons route back to onClick as cb_csv and cb_pdf.
        	exportDialog = new NoticeDialogFragment(context);
        	
        	exportDialog.show(getFragmentManager(), "csvpdfexport");
        	
        }
        	 
	     @Override
		public void onClick(View view) {
			
			// The base activity sees every click before this switch.
			super.onClick(view);
			
			switch(view.getId()){
			
			  case R.id.ib_cancel:
				  finish(); 
				  break;
				  
			  case R.id.cb_csv:
				  
				    // With no rows, the export is skipped and the choice dialog is closed; both
				    // branches dismiss it.
				    if(stockCursor.getCount()==0)
				    {
			    	     ToastUtil.showToast(this,"No Data to Print",0);
			    	     exportDialog.dismiss();
			     
				    }
				    else{
					
					    showProgress();
					    BSStockExportTask bsstockExportTask = new BSStockExportTask(this);
					    
					    // 1 requests CSV output.
					    bsstockExportTask.execute(1);
					    exportDialog.dismiss();
				    }
			 
				    break;
				    
			  case R.id.cb_pdf:
				  
				    if(stockCursor.getCount()==0)
				    {
			    	     ToastUtil.showToast(this,"No Data to Print",0);
			     	     exportDialog.dismiss();
			     
				    }
				    else{
				    	
				    	showProgress();
					    BSStockExportTask bsstockExportTask = new BSStockExportTask(this);
					    // 0 requests PDF output.
					    bsstockExportTask.execute(0);
					    exportDialog.dismiss();
				     }
			    	
				    break;
				  
			  case R.id.ib_csv:
				  
				  // Resets the email flag so that exportFile takes its card path after the export.
				  sendByEmail = false;
				  showExportDialog();
				  break;
			
			}//switch
			
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
	
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.bsstock_header);
	        
	        context = this;
	        app = (M_Accounts)context.getApplicationContext();
	        
	        Bundle appvars = app.toBundle();
	       
	        companyId = appvars.getInt("COMPANY");
	        yearId = appvars.getInt("YEAR");
	        primaryId = appvars.getInt("PRIMARY");
	        fromDate = appvars.getString("FROM_DATE");
		    toDate = appvars.getString("TO_DATE");
	        
		    companyName = appvars.getString("NAME");
		    sessionFromDate = fromDate;
	          sessionToDate = toDate;
	          
		    // Two fraction digits are kept at minimum and maximum, with negatives shown in
		    // parentheses.
		    amountFormat = new DecimalFormat("##,##,##,##,##0.00");
	          amountFormat.setMinimumFractionDigits(2);
	          amountFormat.setMaximumFractionDigits(2);
	          amountFormat.setNegativePrefix("(");
		      amountFormat.setNegativeSuffix(")");
		      
		      closeButton = (ImageButton)findViewById(R.id.ib_cancel);
	          printButton = (ImageButton)findViewById(R.id.ib_print);
	          exportButton = (ImageButton)findViewById(R.id.ib_csv);
	          
	          closeButton.setOnClickListener(this);
	          printButton.setOnClickListener(this);
	          exportButton.setOnClickListener(this);
	          
		      listView = (ListView)findViewById(R.id.talmeroList);
		      listView.setOnItemClickListener(this);
		      
		      txnDetails = new Txn_Details(context);
		      
		      totalQtyView = (TextView)findViewById(R.id.tv_totStock);
		      totalValueView = (TextView)findViewById(R.id.tv_totClValue);
			  
	   }
	   
	   @Override
       public void onItemClick(AdapterView parent, View view, int row, long id) {
           
	       // Positions the cursor on the tapped row to read its description; the row id is passed
	       // as _id.
	       stockCursor.moveToPosition(row);
	              
	       String desc =stockCursor.getString(stockCursor.getColumnIndex("it_desc"));
	        	
	       Bundle extras = new Bundle();
	        	
	       extras.putString("FROM_DATE",fromDate);
	       extras.putString("TO_DATE",toDate);
	        	
	       extras.putString("stmt_type","stmt_both");
	       extras.putLong("_id", id);
	        	
	       extras.putString("it_desc",desc);
	       
	       // "N" together with a zero group id limits the detail list to this single item.
	       extras.putString("all", "N");
	        	
           extras.putLong("item_groupid", (long)0);
			  
	       Intent intent = new Intent(this,ItemWise_DetailList.class);
           intent.putExtras(extras);
	       startActivity(intent);
    
 	}
	    
	    @Override
	public void onResume() {
			super.onResume();
			
			// Reloads on every resume, including the first, so the list reflects changes made on
			// screens opened from here.
			loadStock();
		}
}
