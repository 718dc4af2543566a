/*
 * Collects the payment-instrument details for a chosen purchase (cheque, demand draft or NEFT
 * transfer) and starts a PaymentInsertTask with them. onCreate reads the payment type, contact
 * details and product price from the intent extras and wires up the form. It then calls one of the
 * hint methods, which also sets instrumentType. Both date fields open a date picker, and
 * chequeDateSelected records which field asked for it. On submit, validateAndSave reads every
 * field, checks it and fills params; only on success is the task started with this activity.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DirectDetails extends Activity implements View.OnClickListener, NoticeDialogListener{


	TextView titleText;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	private Button submitButton;
	private Button cancelButton;
	private EditText instrumentNumberInput;				// Cheque number or DD Number
	EditText instrumentDateInput;
	private EditText bankInput;	
	private EditText branchInput;
	private EditText accountInput;
	EditText depositDateInput;
	private EditText amountInput;
	private TextView instrDateLabel;
	
	private final double handlingFee = 1499;

	public static final String TAG = DirectLanding.class.getSimpleName(); 
	Dialog dateDialog;
	Context context;
	
	String paymentType;
	/**
	 * Holds 'C', 'D' or 'N', set by the hint method chosen in onCreate. It decides whether the
	 * date comparison runs and is sent as instr_type.
	 */
	char instrumentType;
	String email;
	String mobile;
	String instrumentNumber;
	String instrumentDate;
	String amount;
	String bank;
	String branch;
	String accountNumber;
	String depositDate;
	String depositDateServerFormat;
	String productId;
	String productCcy;
	String priceText;
	Double price;
	DecimalFormat decimalFormat;
	String note;
	TalmeroTextView statusView;
	ConfirmDialog confirmDialog;
	boolean dirty = false;					// Tracks whether any changes have been made to the entries	
	/**
	 * True when the picker was opened from the instrument-date field and false when opened from
	 * the deposit-date field. onClick sets it just before the picker is shown.
	 */
	boolean chequeDateSelected = true;
	
	/**
	 * Filled by validateAndSave only after every check passes. The same instance is kept, so a
	 * second submit overwrites the earlier values key by key.
	 */
	Bundle params  = new Bundle();
	
	public void showChequeHints()	{		
		
		instrumentType = 'C';				// Cheque hints
		instrumentNumberInput.setHint("Cheque No.");
		instrumentDateInput.setHint("Cheque date");
		bankInput.setHint("Bank");
		branchInput.setHint("Branch");
		accountInput.setHint("A/c No.");
		depositDateInput.setHint("Deposit date");
		amountInput.setHint("Amount");
	}
	
	
	public void showDatePicker(View view){
	
		// The field text must be in this dd/MM/yyyy form. Otherwise the split below gives too few
		// parts or non-numbers, and the indexing or parsing throws.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		
		String currentText = ((TextView)view).getText().toString();
		
		// An empty field starts the picker at today's date, formatted the same way so the split
		// below still works.
		if(currentText.length() <= 0)	currentText = dateFormatter.format(new Date());
		
		String splits[] = currentText.split("/");
		
		int y  = Integer.valueOf(splits[2]);
		int m = Integer.valueOf(splits[1]);
		int d = Integer.valueOf(splits[0]);
		
		// DatePickerDialog counts months from zero, so the month read from the text is shifted
		// down by one; text month 03 opens the picker on month index 2.
		new DatePickerDialog(context, 0, new DirectDetailsDateListener(this), y, m-1, d).show();
	}

	
	public boolean isDepositDateValid(String instrDate, String depDate)	{
		
		// NEFT has no separate instrument date, so there is nothing to compare.
		if(instrumentType == 'N')	return true;
		
		// Passes when DateUtil.daysBetween returns zero or more for the deposit and instrument
		// dates in that order. A negative result makes validateAndSave reject the deposit date as
		// earlier than the instrument date.
		if(DateUtil.daysBetween(context, depDate, instrDate) >= 0) 		return true;
				
		return false;		
	}

	
	public void showDdHints()	{
		
		instrumentType = 'D';				// DD hints
		instrumentNumberInput.setHint("DD No.");
		instrumentDateInput.setHint("DD date");
		bankInput.setHint("Drawee Bank");
		branchInput.setHint("Drawee Branch");
		accountInput.setHint("A/c No.");
		depositDateInput.setHint("DD deposit date");
		amountInput.setHint("Amount");
	}
	
	
	public void showNeftHints()	{
		
		instrumentType = 'N';				// NEFT hints
		instrumentNumberInput.setHint("Txn. Ref. No.");
		depositDateInput.setHint("NEFT Date");
		bankInput.setHint("From Bank");
		branchInput.setHint("From Branch");
		accountInput.setHint("From A/c No.");
		
		// NEFT hides the instrument date field and its label. validateAndSave later copies the
		// deposit date into that hidden field so the required-field check still passes.
		instrumentDateInput.setVisibility(View.GONE);
		instrDateLabel.setVisibility(View.GONE);
		amountInput.setHint("Amount");
	}	
	
	
	public boolean validateAndSave() {
        
		// Simply for NEFT alone
		if(instrumentType == 'N')	{
			
			// This must run before the fields are read below, because the hidden instrument date
			// is one of the required fields.
			instrumentDateInput.setText(depositDateInput.getText());			
		}
		
		
		instrumentNumber = instrumentNumberInput.getText().toString();
		instrumentDate = instrumentDateInput.getText().toString();
		amount = amountInput.getText().toString();
				
		bank = bankInput.getText().toString();
		branch = branchInput.getText().toString();
		accountNumber = accountInput.getText().toString();
		depositDate = depositDateInput.getText().toString();
		
		// A deposit-date text of exactly "neft" is stored and sent as "N/A".
		if(depositDate.equals("neft"))	depositDate = "N/A";
		
		String errMessage = "Please fill in accurate details!";
		
	
		// Amount is not among the required fields; onCreate prefills it with the formatted product
		// price.
		if( (instrumentNumber.length() > 0) && 
			(instrumentDate.length() > 0) &&
			(bank.length() > 0) && 
			(branch.length() > 0) && 
			(accountNumber.length() > 0) &&
			(depositDate.length() > 0) 
		 ){

			// Checks validity only for cheque / DD
			if(this.isDepositDateValid(instrumentDate, depositDate)){
				
				// Valid, Do nothing
			}
			else{			
				// Only reached for cheque or DD, because isDepositDateValid returns true at once
				// for NEFT.
				errMessage = "Deposit date cannot be less than instrument date!";
				Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		else{
			Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
			return false;
		}

		// These values are written only after both checks pass. depositDateServerFormat is put
		// exactly as it stands in the field.
		params.putString("email", email);
		params.putString("mobile", mobile);
		params.putString("instr_type", String.valueOf(instrumentType));
		params.putString("instr_num", instrumentNumber);
		params.putString("instr_date", instrumentDate);							
		params.putString("dep_date_srv_format", depositDateServerFormat);
		params.putString("amount", amount);
		params.putString("bank", bank);
		params.putString("branch", branch);
		params.putString("acc_num", accountNumber);
		params.putString("deposit_date", depositDate);		
		params.putString("product_id", productId);
		params.putString("prodPrice", priceText);

		return true;		
	}
	
	
	@Override
	public void onClick(View view) {
		
		switch(view.getId())	{

		case R.id.btn_cancel_details:	
			this.finish();
			break;
			
		case R.id.btn_submit_details:	
			
			// A false result has already shown a toast, so the click ends without starting
			// anything.
			if (validateAndSave()) {
				
				PaymentInsertTask paymentInsertTask = new PaymentInsertTask(this);
				// The submit path passes false, while the confirm dialog's Yes button (cb_yes)
				// starts a second task with true.
				paymentInsertTask.execute(false);
								
			} // End of if			
			
			break;
		
		// Date-picker related
		case R.id.et_instrumentDate:	
		
			chequeDateSelected = true;
			showDatePicker(instrumentDateInput);
			break;

		case R.id.et_depositDate:	
			chequeDateSelected = false;
			showDatePicker(depositDateInput);
			break;
			
		case R.id.cb_yes:						// Positive button of ConfirmDialog
			confirmDialog.dismiss();
			PaymentInsertTask paymentInsertTask = new PaymentInsertTask(this);
			paymentInsertTask.execute(true);			
			break;
			
		case R.id.cb_no:						// Negative button of ConfirmDialog
			confirmDialog.dismiss();
			break;
		}
	}
	

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		Typeface trajanProRegularFont = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf");
		
		setContentView(R.layout.cheque_dd);
		
		context = this;		
		
		// The keys must match those written by DirectLanding's submit handler: prodPrice is read
		// as a double and prodCCY as the currency code.
		Bundle bundle = getIntent().getExtras();
		paymentType = bundle.getString("payment_type");
		email = bundle.getString("email");
		mobile = bundle.getString("mobile");
		productId = bundle.getString("product_id");
		price = bundle.getDouble("prodPrice");
		productCcy = bundle.getString("prodCCY");
		
		
		titleText = (TextView) findViewById(R.id.tv_cheque_dd_title);
		instrDateLabel = (TextView) findViewById(R.id.tv_instr_date);
		
		topLayout = (LinearLayout) findViewById(R.id.header_details);
		bottomLayout = (LinearLayout) findViewById(R.id.footer_details);
		
		instrumentNumberInput = (EditText) findViewById(R.id.et_instrumentNo);
		instrumentDateInput = (EditText) findViewById(R.id.et_instrumentDate);	
		bankInput = (EditText) findViewById(R.id.et_bank);
		branchInput = (EditText) findViewById(R.id.et_branch);
		accountInput = (EditText) findViewById(R.id.et_account);		
		depositDateInput = (EditText) findViewById(R.id.et_depositDate);
		amountInput = (EditText) findViewById(R.id.et_amount);		
		
		instrumentNumberInput.setTypeface(trajanProRegularFont);
		instrumentDateInput.setTypeface(trajanProRegularFont);	
		bankInput.setTypeface(trajanProRegularFont);
		branchInput.setTypeface(trajanProRegularFont);
		accountInput.setTypeface(trajanProRegularFont);		
		depositDateInput.setTypeface(trajanProRegularFont);
		amountInput.setTypeface(trajanProRegularFont);		
		
		
		submitButton = (Button)findViewById(R.id.btn_submit_details);	
		submitButton.setOnClickListener(this);
		submitButton.setTypeface(trajanProRegularFont);
		
		cancelButton = (Button)findViewById(R.id.btn_cancel_details);
		cancelButton.setOnClickListener(this);
		cancelButton.setTypeface(trajanProRegularFont);
		
		instrumentDateInput.setOnClickListener(this);		
		depositDateInput.setOnClickListener(this);
		
		// Any payment type other than "chq" or "dd", including "neft", gets the NEFT layout. This
		// call also sets instrumentType, which validateAndSave and isDepositDateValid depend on.
		if(paymentType.equals("chq"))	{
			showChequeHints();
		}
		else if(paymentType.equals("dd"))	{
			showDdHints();
		}
		else {	
			showNeftHints();
		}
		
		Log.v(TAG, "Payment type: " + paymentType);
		
		// Prices always show exactly two decimals, with grouping from the default locale. For
		// example, 250.5 becomes "250.50", so with currency code INR the amount field shows "INR
		// 250.50".
		decimalFormat = new DecimalFormat();
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setMaximumFractionDigits(2);
		
		priceText = productCcy + " " + decimalFormat.format(price);

		amountInput.setText(priceText);
		
	} // End of onCreate
}
