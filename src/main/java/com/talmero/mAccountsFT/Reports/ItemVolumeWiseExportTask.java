/*
 * Writes the item volume report held in the activity's cursor to a PDF or CSV file in a mAccounts
 * folder on external storage, off the main thread. doInBackground receives a report type, 0 for
 * PDF or 1 for CSV. writeReport then builds the title, the header, one line per cursor row and a
 * totals footer, and its success flag is stored in activity.sdCardMounted. For PDF the content is
 * gathered into a JSON object that LedgerTable.generatePdf renders; for CSV it is streamed through
 * a CSVWriter. Progress values drive the activity's progress bar, and onPostExecute dismisses the
 * dialog and passes the report type to activity.sendExport.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.LedgerTable;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class ItemVolumeWiseExportTask extends AsyncTask<Integer, Integer, String>

{
	/**
	 * Screen whose cursor, totals, formatters and names are read, and whose per-row fields, file
	 * name and items list are overwritten during the export.
	 */
	final ItemVolumeWiseList activity;	
	/**
	 * Set from the first task parameter in the background step and passed to activity.sendExport
	 * on completion; it stays -1 until then.
	 */
	int reportType=-1;
		
	ItemVolumeWiseExportTask(ItemVolumeWiseList activity)
	{
		this.activity= activity;
	}
	
	// Builds a row object with prefixed keys, putting an empty cell between values
	public JSONObject buildJsonColumns(String prefix,String[] colArray) throws JSONException
	{
		JSONObject mRowObj = new JSONObject();        
		// Fill a JSONObject with column names
		int colCount = -1;
		// Keys run prefix0, prefix1, and so on; for values A, B, C with prefix col the object
		// holds col0=A, col1="", col2=B, col3="", col4=C, so n values take 2n−1 keys and an empty
		// array gives an empty object.
		for (int i = 0; i < colArray.length; i++)
		{
			colCount++;
			mRowObj.put(prefix+colCount, ""+ colArray[i]);
			if(i!=(colArray.length-1))
			{
			colCount++;
			mRowObj.put(prefix+colCount, "");
			}
		}  	
		return mRowObj;	
	}
	
	/**
	 * Runs on the main thread after the background step: it closes the progress dialog, then hands
	 * the report type to activity.sendExport.
	 */
	protected void finishExport(String result)
	{
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		activity.sendExport(reportType);	 
		
	}
	
	/**
	 * Called on the main thread for each publishProgress call; only the first value is applied to
	 * the bar.
	 */
	protected void updateProgress(Integer... values)
	{
		activity.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}
	
	/**
	 * params[0] selects the format; a value other than 0 or 1 writes nothing and leaves
	 * activity.sdCardMounted as it was, while progress still moves to 10 and then 100.
	 */
	protected String exportInBackground(Integer... params)
	{
		reportType = params[0];
		publishProgress(10);
		switch (reportType)
		{
		case 0:	
			activity.sdCardMounted = exportFile("PDF");
			break;
		case 1:
			activity.sdCardMounted = exportFile("CSV");
			break;
			
		}
		
		publishProgress(100);
		return null;
	}
	
	public boolean exportFile(String which)
	{
	    	return writeReport(which);			    	
	}

	/**
	 * Builds the title, file and header, walks the whole cursor once, then appends the footer; it
	 * returns false if any step throws, after logging the error and quietly closing the CSV
	 * writer.
	 */
	public boolean writeReport(String which)
    {
		
		// stmt_purchase and stmt_sale get their own titles; any other type, including stmt_both,
		// is titled as the stock statement, with groupName prefixed as it stands.
		if(activity.statementType.equals("stmt_purchase"))
		{
		activity.statementName=activity.groupName+ "Purchase Statement - All Products";
		}
		else
		if(activity.statementType.equals("stmt_sale")) 
		{
		activity.statementName=activity.groupName+ "Sale Statement - All Products";
		}
		else
		{
			activity.statementName=activity.groupName+ "Stock Statement (Volume) - All Products";
		}
		
		// The file name is title_company with .pdf or .csv; createNewFile does nothing when a file
		// of that name already exists.
		if(which.equals("PDF"))
		{
		activity.fileName =activity.statementName+ "_"  + activity.companyName +".pdf";
		}
		else
		{
		activity.fileName =activity.statementName+ "_" +activity.companyName+ ".csv";	
		}
		String extStorage = Environment.getExternalStorageDirectory() + "/mAccounts";
    	// Create directory and filename
    	File subFolder = new File(extStorage,"");
		  if(!subFolder.exists()){
		   subFolder.mkdirs();
		  }
    	File mFile = new File(subFolder, activity.fileName);
    	boolean writeSuccess=true;
    	CSVWriter csvWriter = null;
    	try
    	{
    		JSONArray rowsArray = null;
    		JSONObject sourceObject = null;
    		// Create file	
    		mFile.createNewFile();
    		// PDF output collects everything into sourceObject and rowsArray, while CSV output
    		// writes straight to the file, so only one of csvWriter or sourceObject is set from
    		// here on.
    		if(which.equals("PDF")) 
    		{   			
    			// Create JSON Object    	    
    	    	sourceObject = new JSONObject();   
    	    	rowsArray = new JSONArray();   	    	    	    		
    	    	sourceObject.put("company_name",activity.companyName);
    	    	sourceObject.put("from_to",activity.statementName+" From "+activity.reportFromDate+" to "+activity.reportToDate);
    			    	   			
    		}
    		else
    		{
    			// Using CSV
    		csvWriter = new CSVWriter(new FileWriter(mFile));
    		// The CSV preamble is four two-cell rows with an empty first cell: company name,
    		// statement title, date range and a dashed line; one array is reused because writeNext
    		// writes each row out when it is called.
    		String[] values = new String[2];
    		values[0]="";
    		values[1]=activity.companyName;
    		csvWriter.writeNext(values);
    		values[1]=activity.statementName;
    		csvWriter.writeNext(values);
    		values[1] ="From "+activity.reportFromDate+" to "+activity.reportToDate;
    		csvWriter.writeNext(values);
    		values[1]="----------------------------------------------";
    		csvWriter.writeNext(values);
    		}
    		    		
	    	
	    	// items serves as a scratch list, first for header labels, then for cursor column
	    	// keys, then for footer cells, and is cleared between uses.
	    	activity.items=new ArrayList<String>();
	    	
	    	
			
			// Purchase and sale reports have four columns and the stock report five; the data
			// keys, separator and totals rows below have to keep the same counts.
			if(activity.statementType.equals("stmt_purchase"))
			{
			activity.items.add("Product");
			activity.items.add("Average Rate");
			activity.items.add("Quantity");
			activity.items.add("Amount");
			}
			else
			if(activity.statementType.equals("stmt_sale"))
			{
			activity.items.add("Product");
			activity.items.add("Average Rate");
			activity.items.add("Quantity");
			activity.items.add("Amount");
			}
			else
			{
				activity.items.add("Product");
				activity.items.add("Opening Stock");
				activity.items.add("Purchase Quantity");
				activity.items.add("Sale Quantity");
				activity.items.add("Closing Stock");
				
			}
			
			String[] header=new String[activity.items.size()]; 
			  
			for(int i=0;i<activity.items.size();i++)
			  {
				  header[i] = activity.items.get(i);
			  } 
			 
			 // The PDF header goes through buildJsonColumns, so four labels become seven keyed
			 // cells, and cell_config carries that row's style settings.
			 if(which.equals("PDF"))
			 {
				JSONObject cellData = new JSONObject();
	    		cellData=buildJsonColumns("header",header);
				sourceObject.put("table_header", cellData);
	    			// Add column configurations
				JSONObject rowCfgObj = new JSONObject();
				rowCfgObj.put("config_border", 0); //Border
				rowCfgObj.put("fixed_height", 16.0); //Height
				rowCfgObj.put("config_font", 10.0);
				rowCfgObj.put("config_weight", 1); //Font weight
				rowCfgObj.put("v_align", 4); //Vertical Align
				cellData.put("cell_config", rowCfgObj); // Column/Cell Settings	    					    			
				sourceObject.put("table_header", cellData);
			 }
			else
			{
			 csvWriter.writeNext(header);
			}
			 activity.items.clear();
					
			
			
			 // Creating Column Heading for table data
			
			if(activity.statementType.equals("stmt_purchase"))
			{
			// The keys match cursor column names except amount and op_closing _stock, which the
			// row loop computes rather than reads.
			activity.items.add("it_desc");	
			activity.items.add("avg_purchase");
			activity.items.add("purchase_qty");
			activity.items.add("amount");
			}
			else
			if(activity.statementType.equals("stmt_sale"))
			{
			activity.items.add("it_desc");	
			activity.items.add("avg_sales");
			activity.items.add("sales_qty");
			activity.items.add("amount");
			}
			else
			{
				activity.items.add("it_desc");
				activity.items.add("op_stock");
				activity.items.add("purchase_qty");
				activity.items.add("sales_qty");
				activity.items.add("op_closing _stock");				
			}
							
			 // Loop all Columns
			  String[] columnArray=new String[activity.items.size()]; 
			  
			  for(int i=0;i<activity.items.size();i++)
			  {
				  columnArray[i] = activity.items.get(i);
			  }
			// Loop table data and save
			 String[] data=new String[columnArray.length]; 
			 						
			// Create cell for each column
			int rowCount=activity.cursor.getCount();
			Log.v(activity.logTag, "Cursor Count "+rowCount);
			// The cursor is rewound to its first row; each pass reads the current row and moves on
			// at the end, so after the loop the cursor sits past the last row.
			activity.cursor.moveToFirst();
			
			publishProgress(40);
			// Loop thru current cursor
			for (int i = 0; i < rowCount; i++) 
			{
			    if (activity.cursor.isAfterLast() == false)
			    { 
			    	// data is reused for every row; the PDF branch copies its values into a new
			    	// JSON object and the CSV branch writes it at once, so the next row's values
			    	// do not change rows already stored.
			    	for (int j = 0; j < columnArray.length; j++) 
			    	{
			    	
			    		Log.v(activity.logTag, "Column Name "+columnArray[j]);
					   	// Closing stock is opening plus purchased minus sold, e.g. 10 + 5 − 3 =
					   	// 12, formatted with decimalFormat.
					   	if(columnArray[j].equals("op_closing _stock"))
				    	{
				    	   activity.openingStockRow=0.0;
						   activity.purchaseQtyRow=0.0;
						   activity.salesQtyRow=0.0;
						   activity.openingStockTemp=0.0;
							
						   activity.openingStockRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("op_stock"));
						   activity.purchaseQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_qty"));
						   activity.salesQtyRow = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));
						   activity.openingStockTemp = activity.openingStockRow + activity.purchaseQtyRow - activity.salesQtyRow;
						   data[j] = activity.decimalFormat.format(activity.openingStockTemp);	
				    	}
					    else if(columnArray[j].equals("amount"))
						{
							
							// Amount is average rate times quantity from the purchase or sales
							// columns, e.g. 12.5 × 4 = 50; for a type matching neither branch both
							// factors stay 0.0.
							activity.rowAmount=0.0;
							activity.avgRateTemp = 0.0;
							activity.purchaseAmountTemp= 0.0;							
							
							if(activity.statementType.equals("stmt_purchase"))
							{
							activity.avgRateTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_purchase"));
							activity.purchaseAmountTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("purchase_qty"));
							}							
							else if(activity.statementType.equals("stmt_sale"))
							{
							activity.avgRateTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("avg_sales"));
							activity.purchaseAmountTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex("sales_qty"));
							}		
							activity.rowAmount = activity.avgRateTemp * activity.purchaseAmountTemp;
							data[j]=activity.decimalFormat.format(activity.rowAmount);
						}
				    	else if(activity.cursor.getColumnName(activity.cursor.getColumnIndex(columnArray[j])).equals("op_stock")||
				    		activity.cursor.getColumnName(activity.cursor.getColumnIndex(columnArray[j])).equals("purchase_qty")||
				    		activity.cursor.getColumnName(activity.cursor.getColumnIndex(columnArray[j])).equals("sales_qty")||
				    		activity.cursor.getColumnName(activity.cursor.getColumnIndex(columnArray[j])).equals("avg_purchase")||
				    		activity.cursor.getColumnName(activity.cursor.getColumnIndex(columnArray[j])).equals("avg_sales"))
				    	  {
								
				      		// The remaining numeric columns are recognised by the cursor's own
				      		// column name and formatted with decimalFormat; any other key, such as
				      		// it_desc, is copied as text.
				      		activity.purchaseAmountTemp=0.0;
				    		activity.purchaseAmountTemp = activity.cursor.getDouble(activity.cursor.getColumnIndex(columnArray[j]));
				    		data[j]=activity.decimalFormat.format(activity.purchaseAmountTemp);
				    	  }
				       	else
				       	{			     	
					    	data[j]=activity.cursor.getString(activity.cursor.getColumnIndex(columnArray[j]));
				       	}
				       	Log.v(activity.logTag, " col value "+data[j]);
			    	}
			    	}
					 
				// A PDF row becomes col0, col1 and so on, with empty cells between the values; a
				// CSV row is written as a plain line.
				if(which.equals("PDF"))
	    		 {	
					JSONObject rowData = new JSONObject();
	    			 rowData=buildJsonColumns("col",data);
	    			 rowsArray.put(rowData);
	    		 }
				 else{
					 csvWriter.writeNext(data);
				 }
				activity.cursor.moveToNext();
			 	
			}
			if(which.equals("PDF"))
			 {
				sourceObject.put("table_rows", rowsArray);
			 }
			activity.items.clear();
			
			// The separator row has an empty first cell and one dashed cell per figure column,
			// four or five cells in all.
			if(activity.statementType.equals("stmt_both"))
			{
			activity.items.add("");	
			activity.items.add("-------------------------");
			activity.items.add("-------------------------");
			activity.items.add("-------------------------");
			activity.items.add("-------------------------");
			}
			else
			{
			activity.items.add("");	
			activity.items.add("-------------------------");
			activity.items.add("-------------------------");
			activity.items.add("-------------------------");
			}
			
			
			// footerRow takes its size from the separator row, and the totals are later copied into it
			// by index. Each totals list must have the same count as the separator.
			String[] footerRow=new String[activity.items.size()]; 
			
			for(int i=0;i<activity.items.size();i++)
			{
			footerRow[i] = activity.items.get(i);
			}		
			
			
			// The PDF footer holds only the totals row, while the CSV footer below is separator,
			// totals, separator.
			if(which.equals("PDF"))
	    	 {
				activity.items.clear();
				
				// Totals come from fields already set on the activity: purchase and sale footers
				// show avgRateText, quantity and totalAmount, the stock footer shows opening,
				// purchased, sold and closing figures.
				if(activity.statementType.equals("stmt_purchase"))
				{
				activity.items.add("");	
				activity.items.add(activity.avgRateText);
				activity.items.add(activity.decimalFormat.format(activity.purchaseQty));
				activity.items.add(activity.decimalFormat.format(activity.totalAmount));
				
				}
				else if(activity.statementType.equals("stmt_sale"))
				{
				activity.items.add("");	
				activity.items.add(activity.avgRateText);
				activity.items.add(activity.decimalFormat.format(activity.salesQty));
				activity.items.add(activity.decimalFormat.format(activity.totalAmount));
				
				}
				else
				{
				activity.items.add("");
				activity.items.add(activity.decimalFormat.format(activity.openingStockTotal));
				activity.items.add(activity.decimalFormat.format(activity.purchaseQty));
				activity.items.add(activity.decimalFormat.format(activity.salesQty));
				activity.items.add(activity.decimalFormat.format(activity.closingStock));
				
				}
				
				for(int i=0;i<activity.items.size();i++)
				{
				footerRow[i] = activity.items.get(i);
				}
						
				// Add footer totals
	    	 
    			JSONObject cellData = new JSONObject();
	    		buildJsonColumns("footer",footerRow);
    			 // Build row data and add column config
    			JSONObject rowCfgObj = new JSONObject();
    			 // Footer cells are keyed footer0, footer1 and so on, and cell_config holds the
    			 // border, height, font and alignment settings for that row.
    			 cellData=buildJsonColumns("footer",footerRow);
    			// Add column configurations
    			rowCfgObj = new JSONObject();
    			rowCfgObj.put("config_border", 3); //Border
    			rowCfgObj.put("fixed_height", 16.0); //Height
    			rowCfgObj.put("config_font", 10.0);
    			rowCfgObj.put("config_weight", 1); //Font weight
    			rowCfgObj.put("v_align", 5); //Vertical Align
    			cellData.put("cell_config", rowCfgObj); // Column/Cell Settings	    					    			
    			
	    			 
	    			 		sourceObject.put("table_footer", cellData);//Add footer
	    			 		LedgerTable mPdfCreator;
	    			 		// LedgerTable is built with 9 for the combined stock report and 11 for
	    			 		// the others; generatePdf then renders sourceObject into the file
	    			 		// named by activity.fileName.
	    			 		if(activity.statementType.equals("stmt_both"))
	    			 		{
	    			 		 mPdfCreator = new LedgerTable(activity.activityContext,9);
	    			 		}
	    			 		else
	    			 		{
	    			 		 mPdfCreator = new LedgerTable(activity.activityContext,11);
	    			 		}

	    		   			mPdfCreator.generatePdf(sourceObject,activity.fileName);
	    		   			
			 }
			 else
			 {
				 // CSV footer order is separator, totals, separator; footerRow is refilled by
				 // index between writes, and the writer is closed after the last one.
				 csvWriter.writeNext(footerRow);
					activity.items.clear();
					
					if(activity.statementType.equals("stmt_purchase"))
					{
					activity.items.add("");	
					activity.items.add(activity.avgRateText);
					activity.items.add(activity.decimalFormat.format(activity.purchaseQty));
					activity.items.add(activity.decimalFormat.format(activity.totalAmount));
					}
					else if(activity.statementType.equals("stmt_sale"))
					{
					activity.items.add("");	
					activity.items.add(activity.avgRateText);
					activity.items.add(activity.decimalFormat.format(activity.salesQty));
					activity.items.add(activity.decimalFormat.format(activity.totalAmount));
					}
					else
					{
					activity.items.add("");
					activity.items.add(activity.decimalFormat.format(activity.openingStockTotal));
					activity.items.add(activity.decimalFormat.format(activity.purchaseQty));
					activity.items.add(activity.decimalFormat.format(activity.salesQty));
					activity.items.add(activity.decimalFormat.format(activity.closingStock));
					}
					
					for(int i=0;i<activity.items.size();i++)
					{
					footerRow[i] = activity.items.get(i);
					}
					
					csvWriter.writeNext(footerRow);
					activity.items.clear();
					
					if(activity.statementType.equals("stmt_both"))
					{
					activity.items.add("");	
					activity.items.add("-------------------------");
					activity.items.add("-------------------------");
					activity.items.add("-------------------------");
					activity.items.add("-------------------------");
					}
					else 
					{
					activity.items.add("");	
					activity.items.add("-------------------------");
					activity.items.add("-------------------------");
					activity.items.add("-------------------------");
					}
					
					
					for(int i=0;i<activity.items.size();i++)
					{
					footerRow[i] = activity.items.get(i);
					}		
					
					
					
				// Close stream
				csvWriter.writeNext(footerRow);
				csvWriter.close();
			 }
				 
						 
				 // When emailRequested is set, PrintDialogActivity is started with a file URI and
				 // a MIME type matching the format, plus a title and the file path under
				 // fileToDelete.
				 if (activity.emailRequested) 
				 {
						    Intent i = new Intent(activity.activityContext, PrintDialogActivity.class);
						    i.putExtra("title", activity.statementName+"_" + activity.companyName);
						    i.putExtra("fileToDelete", mFile.getAbsolutePath());
						    i.setDataAndType(Uri.parse( "file://" + mFile.getAbsolutePath()), which.equals("PDF") ? "application/pdf" : "text/csv");
						// Start print activity
						    activity.startActivity(i);
					 
				 }	 
				 
		}
			
		
		catch (Exception e)
    	{
    		// Any exception from JSON, file or cursor work ends the write here, and
    		// exportInBackground stores the false result in activity.sdCardMounted.
    		writeSuccess = false;
    		Log.e("MainActivity",	e.getMessage(), e);    		    		
    		FileUtils.closeQuietly(csvWriter);
    	}
		
	   	return writeSuccess;
    }

    /**
     * The AsyncTask hooks only delegate: background work to exportInBackground, progress to
     * updateProgress and completion to finishExport.
     */
    @Override
    protected String doInBackground(Integer... params) 
    {
        return exportInBackground(params);
    }

    @Override
    protected void onPostExecute(String string) 
    {
        finishExport(string);
    }

    @Override
    protected void onProgressUpdate(Integer... progressValue) 
    {
    	updateProgress(progressValue);
    }	
}
