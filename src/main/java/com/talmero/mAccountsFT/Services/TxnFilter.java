/*
 * Shows a full-screen dialog for building transaction filter rows. Each tap on the add button
 * appends a row to the container holding a column spinner, an operator spinner, a text field and
 * an AND/OR spinner. The apply button walks the rows to assemble a where-clause string. Rows and
 * their controls are found again by view id, so the counters in addRow and the id bases used by
 * collectFilter must stay in step.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class TxnFilter extends Activity implements View.OnClickListener {
	
	Dialog filterDialog;
	
	Context context;
	private LinearLayout filterContainer;
	
	private Button addButton;
	private Button clearButton;
	private Button applyButton;
	
	ArrayAdapter columnAdapter;
	ArrayAdapter operatorAdapter;
	ArrayAdapter logicAdapter;
	
	LinearLayout rowLayout;
	
	/**
	 * Choices for the three spinners; each adapter shows them in this order.
	 */
	String[] columnNames = {"Account", "Amount"};
	String[] operatorNames = {"=", "!=", ">", ">=", "<", "<=", "like"};
	String[] logicNames = {"AND", "OR"};

	/**
	 * Number of rows added. Row n gets view id n, so collectFilter can look rows up as 1 to
	 * rowCount.
	 */
	int rowCount = 0;
	
	/**
	 * Each counter is incremented before use, so the first row gets 1001, 2001, 3001 and 4001.
	 */
	int columnIdCounter = 1000;  // will add 1 to each row for every control
	int textIdCounter = 2000;  // will add 1 to each row for every control
	int logicIdCounter = 3000;  // will add 1 to each row for every control
	int operatorIdCounter = 4000;  // will add 1 to each row for every control
	    
	@SuppressWarnings("unchecked")
	@Override
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		context = this;
		filterDialog = new Dialog(context, R.style.AppTheme);

		// Because the dialog cannot be cancelled, the key listener below has to handle the back
		// key itself.
		filterDialog.setCancelable(false);
		filterDialog.setCanceledOnTouchOutside(false);
		filterDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Reacts to key release only, so one press calls onBackPressed once rather than on
				// both down and up.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		
		filterDialog.setContentView(R.layout.txnfilter);
		
		filterContainer = (LinearLayout) filterDialog.findViewById(R.id.filter_container);
		addButton = (Button) filterDialog.findViewById(R.id.button_add_filter);
		clearButton = (Button) filterDialog.findViewById(R.id.button_clear_filter);
		applyButton = (Button) filterDialog.findViewById(R.id.button_apply_filter);
		
		
		filterDialog.show();
		
		addButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		
		
		TextView rowLabel = new TextView(TxnFilter.this);
		rowLabel.setText("New text");
		
	}
	
	/**
	 * Ids in a row: for example, row 2 gets layout id 2, column spinner 1002, text 2002, logic
	 * spinner 3002 and operator spinner 4002.
	 */
	private void addRow() {
		 rowCount++;
	     
		 columnIdCounter++;
		 
		 textIdCounter++;
		 
		 logicIdCounter++;
		 
		 operatorIdCounter++;  
	     
	     ViewGroup.LayoutParams rowParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	     // The column, text and logic controls share a width of 100 pixels; the operator spinner
	     // is set to 10.
	     rowParam.width = 100;
	     
	     ViewGroup.LayoutParams operatorParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	     operatorParam.width = 10;
	     
	     ViewGroup.LayoutParams textParam =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	     
	     rowLayout = new LinearLayout(context);
	     rowLayout.setLayoutParams(textParam);
	     
	    
	     Spinner columnSpinner = new Spinner(context);
	     Spinner operatorSpinner = new Spinner(context);
	     Spinner logicSpinner = new Spinner(context);
	     EditText filterText = new EditText(context);
	     
	     columnSpinner.setLayoutParams(rowParam);
	     
	     columnAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, columnNames);
	     columnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	     columnSpinner.setAdapter(columnAdapter);
	     
	     operatorSpinner.setLayoutParams(operatorParam);
	     
	     operatorAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, operatorNames);
	     operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	     operatorSpinner.setAdapter(operatorAdapter);
	     
	     filterText.setLayoutParams(rowParam);
	     
	     logicSpinner.setLayoutParams(rowParam);
	     
	     logicAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, logicNames);
	     logicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	     logicSpinner.setAdapter(logicAdapter);
	    
	     
	     rowLayout.setId(rowCount);
	     
	     columnSpinner.setId(columnIdCounter);
	     
	     operatorSpinner.setId(operatorIdCounter);
	     
	     filterText.setId(textIdCounter);
	     
	     logicSpinner.setId(logicIdCounter);
	   
	     // Children are added in reading order: column, operator, value text, then logic.
	     rowLayout.addView(columnSpinner);
	     rowLayout.addView(operatorSpinner);
	     rowLayout.addView(filterText);
	     rowLayout.addView(logicSpinner);
	     
	     
	     filterContainer.addView(rowLayout);
	     
	    }

	 
	/**
	 * For each row from 1 to rowCount, finds the row by its id and its controls by base plus row
	 * index, then appends a space and the selected column name. With no rows, the string stays
	 * empty.
	 */
	public void collectFilter() {
		
		String sqlString = "";  // sql where clause
		
		  for (int i = 1; i <= (rowCount); i++) {
		 
		  LinearLayout row = (LinearLayout) filterContainer.findViewById(i);
		   
		   Spinner filterLabel = (Spinner) row.findViewById(labelIdBase+i); // the row's column spinner
		   // inputIdBase + i matches the text field id that addRow gives row i, for example 2003
		   // for row 3.
		   EditText filterText = (EditText) row.findViewById(inputIdBase+i);

		   
		       sqlString += " " + filterLabel.getSelectedItem().toString();
		           
		   }      
		  
		}
	
	/**
	 * In addRow, ids in the 3000 range go to the logic spinner and ids in the 4000 range go to the
	 * operator spinner.
	 */
	private static int labelIdBase = 1000;  // will add 1 to each row for every column spinner
    private static int inputIdBase = 2000;  // will add 1 to each row for every input control
    private static int operatorIdBase = 3000; // will add 1 to each row for every operator control
    private static int valueIdBase = 4000; // will add 1 to each row for every value control
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.button_add_filter : addRow(); break;
		
		case R.id.button_apply_filter : collectFilter(); break;
		
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// The dialog is dismissed before the activity finishes, so its window does not outlive the
		// activity.
		filterDialog.dismiss();
		super.onBackPressed();
		finish();
	}

}
