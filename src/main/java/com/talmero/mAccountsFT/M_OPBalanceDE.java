/*
 * Edits one opening-balance row for the current company and year. The row holds a ledger
 * (identified by glCode and slCode), a debit amount and a credit amount. onCreate wires the views,
 * and when the launching intent carries extras it fills the form from them, looking up the ledger
 * name by code. onActivityResult does the same for a row returned under request code 1, or takes a
 * ledger from the ledger picker under request code 2. Save packs the form into ContentValues keyed
 * by balanceId and passes them to the table object, refusing while no ledger code is set.
 * balanceId, glCode and slCode are the shared state that every path fills or resets.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.adapters.LedgerAliasCursorAdapter;

public class M_OPBalanceDE extends TalmeroActivity implements View.OnClickListener {
    /**
     * Row id of the balance on screen; it is 0 after clearForm or when no extras were passed, and
     * it is used both as _id on save and as the key for delete.
     */
    long balanceId;
	TextView idLabel;
	
	EditText debitInput;
	EditText creditInput;
	TalmeroAutoCompleteTextView ledgerInput;
	
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton exitButton;
	ImageButton clearButton;
	ImageButton ledgerSearchButton;
	
	Double debitSum =0.00;
	Double creditSum =0.00;
	
	// SQLite Table
	M_OPBalance opBalance;
	
	Bundle intentExtras;
	
	String ledgerNameText;
	String debitText;
	String creditText;
	
	M_Accounts app;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	Context context;
	int companyCode;
	int yearCode;
	
	Cursor ledgerCursor;
	
	/**
	 * General ledger code of the chosen ledger; save is refused while it is 0.
	 */
	long glCode;
	long slCode;
	
    M_Ledger ledgerTable;
    
	int screenHeight = 0;
	int screenWidth = 0;

	/**
	 * Sets the id, glCode and slCode back to 0 and empties the inputs.
	 */
	private void clearForm() {
		TextView idLabel = (TextView) findViewById(R.id.balance_id);
		balanceId=0;
		glCode=0;
		slCode=0;
		idLabel.setText(String.valueOf(balanceId));
		ledgerInput.setText("");
		creditInput.setText("");
		debitInput.setText("");
		ledgerInput.requestFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	    if (resultCode == RESULT_OK) {
	    	 // Request code 1 returns a whole balance row, but without a ledger name, so the name
	    	 // is read back from the ledger table by glCode and slCode.
	    	 if (requestCode == 1) {
	 	    	Bundle bundle = data.getExtras();
	 	    	this.balanceId=bundle.getInt("_id");
	 	    	idLabel.setText(String.valueOf(balanceId));
	 	    	debitInput.setText(String.valueOf(bundle.getDouble("op_debit")));
	 	    	creditInput.setText(String.valueOf(bundle.getDouble("op_credit")));
	 	    	
	 	    	this.glCode=bundle.getLong("op_glcode");
	 	    	this.slCode=bundle.getLong("op_slcode");
	 	    	
	 	    	String ledgerName=null;
	 	    	
	 	      	Cursor cursor=ledgerTable.getLedgerHelpByGlcode(glCode,slCode);
	 	      	
	 	     	// When no ledger matches the codes, ledgerName stays null and the input below is
	 	     	// shown empty.
	 	     	if (cursor.moveToFirst()){
	 	     		ledgerName = cursor.getString(cursor.getColumnIndex("name"));
	 	     	}
	 	     	cursor.close();
	 	     	
	 	    	ledgerInput.setText(ledgerName);

	 	    	
	 	    	// Selecting all the text in each amount field lets the user's typing replace the
	 	    	// loaded value instead of appending to it.
	 	    	creditInput.setSelection(0, creditInput.length());
	 	    	debitInput.setSelection(0, debitInput.length());
	 	    	
	 	    	debitInput.requestFocus();
	    	 }
	    	 
	    	 if(requestCode==2){
		    	Bundle bundle = data.getExtras();
		    	// The ledger picker returns only the gl code, so slCode is reset to 0.
		    	this.glCode=bundle.getLong("_id");
		    	this.slCode=0;
		    	ledgerInput.setText(bundle.getString("led_name"));
		    	debitInput.requestFocus();
		    	debitInput.setSelection(0, debitInput.length());
		    }
	    }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch(v.getId()) {
		// Opens the ledger screen in pick mode (FROM_TXN = Y), and its choice comes back in
		// onActivityResult as request code 2.
		case R.id.ledger_search:
			Intent intent = new Intent(this, M_LedgerDE.class);
			intent.putExtra("FROM_TXN", "Y");
			startActivityForResult(intent,2);
			break;
			
		case R.id.btn_delete:
		
			// Deletes the row keyed by balanceId, then resets the form so the removed id is no
			// longer shown.
			opBalance.deleteById(balanceId);
			clearForm();
			clearForm();
			break;
		
		case R.id.btn_save:
			
			ledgerNameText = ledgerInput.getText().toString();
		    creditText = creditInput.getText().toString();
		    debitText = debitInput.getText().toString();
			
			ContentValues initialValues = new ContentValues();
	     		
	     
	     	// For a form that was cleared or opened without extras, balanceId is 0 here.
	     	initialValues.put("_id", balanceId);
	     	initialValues.put("op_cocode", companyCode);
	     	initialValues.put("op_coyear", yearCode);
	     	initialValues.put("op_glcode",glCode );
	     	initialValues.put("op_slcode", slCode);
	     	// Both amounts are stored as the raw text of the inputs, not as parsed numbers.
	     	initialValues.put("op_credit", creditText);
	     	initialValues.put("op_debit", debitText);
	     	
	     	// Text in the ledger box is not enough on its own: glCode must also be non-zero, so a
	     	// typed name that was never resolved to a ledger code is rejected, and the name is
	     	// selected for retyping.
	     	if(ledgerNameText.equals(null) || ledgerNameText.isEmpty()==true || glCode==0){
	     		ToastUtil.showToast(this, "Enter Valid Ledger Name", Toast.LENGTH_SHORT);

	     		ledgerInput.requestFocus();
	     		ledgerInput.setSelection(0, ledgerInput.length());
	     		 
	     	}else{
		     	this.opBalance.saveBalance(initialValues);
		     	// A caller that passed FROM = ACCLEDGER receives RESULT_OK; any other caller just
		     	// sees the activity finish.
		     	if(intentExtras!=null && intentExtras.getString("FROM", "N").equals("ACCLEDGER")){
		     		setResult(Activity.RESULT_OK);
					finish();
				}
			 	finish();
	     	}
	     	break;
	     	
		case R.id.btn_clear:
			clearForm();
			break;
		case R.id.btn_exit:
			finish();
			break;
		case R.id.btn_close:
			finish();
			break;
		
		default : break;
		}
		
	}	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.opening_balance_details);
    	setTitle("Opening Balance Maintenance");
    	
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context=this;
		// SQLite Table
		app = (M_Accounts) getApplicationContext();
		opBalance = new M_OPBalance(context);
		
		// Company and year come from application-wide state and are stamped on every saved row.
		Bundle bundle=app.toBundle();
		this.companyCode = bundle.getInt("COMPANY");
		this.yearCode = bundle.getInt("YEAR");
		
		// Buttons
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		exitButton = (ImageButton) findViewById(R.id.btn_exit);
		clearButton = (ImageButton) findViewById(R.id.btn_clear);
		ledgerSearchButton = (ImageButton) findViewById(R.id.ledger_search);
		
		ledgerTable=new M_Ledger(this);
		
		// Listeners
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		ledgerSearchButton.setOnClickListener(this);
		
		idLabel = (TextView) this.findViewById(R.id.balance_id);
		ledgerInput = (TalmeroAutoCompleteTextView) this.findViewById(R.id.ledger_name_input);
		
		debitInput = (EditText) this.findViewById(R.id.op_debit);
		creditInput = (EditText) this.findViewById(R.id.op_credit);
		
		// Get the extras from intent
	    intentExtras = getIntent().getExtras();
		
		// Extras mean an existing row was handed in: its _id, amounts and ledger codes fill the
		// form, and the ledger name is looked up in the same way as for request code 1.
		if (intentExtras != null) {
			balanceId = intentExtras.getInt("_id");
			
			idLabel.setText(String.valueOf(balanceId));

			debitInput.setText(String.valueOf(intentExtras.getDouble("op_debit")));
			creditInput.setText(String.valueOf(intentExtras.getDouble("op_credit")));
			this.glCode=intentExtras.getLong("op_glcode");
			this.slCode=intentExtras.getLong("op_slcode");
			String ledgerName="";
			Cursor cursor=ledgerTable.getLedgerHelpByGlcode(glCode,slCode);

			if (cursor.moveToFirst()){
				ledgerName = cursor.getString(cursor.getColumnIndex("name"));
			}
			cursor.close();
	    	ledgerInput.setText(ledgerName);
	    	
	    	// Places the cursor after the ledger name, ready for editing.
	    	ledgerInput.setSelection(ledgerInput.length());
	    	
		} 
		
		
		LedgerAliasCursorAdapter ledgerAdapter = new LedgerAliasCursorAdapter(this,ledgerCursor);

		// Ledger Auto Complete
		ledgerInput.setDropDownAnchor(R.id.btn_exit);
		ledgerInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.customer_list_grid));
		
		Bundle b = AppUtils.getScreenSize(this);
	    screenWidth=b.getInt("WIDTH");
	    screenHeight=b.getInt("HEIGHT");
	    
		ledgerInput.setAdapter(ledgerAdapter);
		// Suggestions start after the first typed character.
		ledgerInput.setThreshold(1);
		
		// Choosing a suggestion is handled by OpBalanceClickListener, which is given this activity
		// and the adapter.
		ledgerInput.setOnItemClickListener( new OpBalanceClickListener(this,ledgerAdapter));
		
	}
}
