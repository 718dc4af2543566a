/*
 * Lets the user pick a product and a payment mode and enter an email and mobile number, then hands
 * these to DirectDetails. onCreate asks purchaseDetails whether a purchase is pending. If so, a
 * message with the first stored order number replaces the payment form, and the change button can
 * bring the form back. Product taps update products, productSelected, selectable and the chosen
 * id, currency and price, while selectMode makes the three checkboxes act as one choice. Submit
 * checks the mode, then the contact details, then the product before starting DirectDetails and
 * finishing this screen.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.adapter.Product;
import com.talmero.mAccountsFT.adapter.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class DirectLanding extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogListener{
	
	static final String TAG = DirectLanding.class.getSimpleName(); 
	ListView productList;
	private LinearLayout paymentForm, pendingForm;
	private TextView pendingText;
	private TextView headerText;

	LinearLayout emptyLayout;
	LinearLayout infoLayout;
	Context context;

	String email;
	String mobile;
	String productId;
	String productCcy;
	Double productPrice;

	Personal_Details personalDetails;
	PurchaseDetails purchaseDetails;
	String productType;

	ProductAdapter productAdapter;
	/**
	 * Raw list of Product rows shown in productList. onItemClick casts each entry to Product and
	 * reads and flips its selected flag in place.
	 */
	List products = new ArrayList();
	private boolean online = true;
	/**
	 * selectable copies the tapped product's getSelectable flag, and productSelected says whether
	 * any product is currently chosen. Submit needs both to be true.
	 */
	boolean selectable = false;
	boolean productSelected = false;

	Activity activity;

	TextView statusText;

	private Button submitButton;
	private Button changeButton;
	private Button closeButton;
	private Button backupButton;
	private Button finishButton;
	private Button backupDbButton;
	private EditText emailInput;
	private EditText mobileInput;
	private CheckBox chequeCheckBox;
	private CheckBox ddCheckBox;
	private CheckBox neftCheckBox;

	/**
	 * Makes the characters from start up to end italic and 75% of the normal size. Both bounds
	 * must lie within source, or setSpan throws.
	 */
	private void applySpan(View textView, String source, int start, int end)	{

		SpannableString spannableString 	= new SpannableString(source);

		StyleSpan styleSpan  						= new StyleSpan(Typeface.ITALIC);
		RelativeSizeSpan relativeSizeSpan10 = new RelativeSizeSpan(0.75f);

		spannableString.setSpan(styleSpan, 		start, end,   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(relativeSizeSpan10, start,   end,   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		

		((TextView)textView).setText(spannableString);
	}


	public void showPaymentForm()	{
		pendingForm.setVisibility(View.GONE);
		paymentForm.setVisibility(View.VISIBLE);
	}

	
	/**
	 * When onClick calls this, the tapped CheckBox has already toggled itself. So the method
	 * clears the other two boxes and sets the tapped one's drawable to match its new state.
	 * Tapping a checked box again leaves all three unchecked, which submit then rejects.
	 */
	public void selectMode(String mode)		{

		if(mode.equals("CHEQUE"))		{

			ddCheckBox.setButtonDrawable(R.drawable.uncheck);
			ddCheckBox.setChecked(false);
			neftCheckBox.setButtonDrawable(R.drawable.uncheck);
			neftCheckBox.setChecked(false);	

			if(!chequeCheckBox.isChecked())		{

				chequeCheckBox.setButtonDrawable(R.drawable.uncheck);
				chequeCheckBox.setChecked(false);	
			}
			else	{

				chequeCheckBox.setButtonDrawable(R.drawable.check);
				chequeCheckBox.setChecked(true);	
			}
		}

		if(mode.equals("DD"))		{

			chequeCheckBox.setButtonDrawable(R.drawable.uncheck);
			chequeCheckBox.setChecked(false);
			neftCheckBox.setButtonDrawable(R.drawable.uncheck);
			neftCheckBox.setChecked(false);	

			if(!ddCheckBox.isChecked())		{

				ddCheckBox.setButtonDrawable(R.drawable.uncheck);
				ddCheckBox.setChecked(false);	
			}
			else	{

				ddCheckBox.setButtonDrawable(R.drawable.check);
				ddCheckBox.setChecked(true);	
			}
		}


		if(mode.equals("NEFT"))		{

			ddCheckBox.setButtonDrawable(R.drawable.uncheck);
			ddCheckBox.setChecked(false);
			chequeCheckBox.setButtonDrawable(R.drawable.uncheck);
			chequeCheckBox.setChecked(false);	

			if(!neftCheckBox.isChecked())		{

				neftCheckBox.setButtonDrawable(R.drawable.uncheck);
				neftCheckBox.setChecked(false);	
			}
			else	{

				neftCheckBox.setButtonDrawable(R.drawable.check);
				neftCheckBox.setChecked(true);	
			}
		}		

	}	


	/**
	 * Stores the entered email and mobile in the fields even when they fail. The result is true
	 * only when both pass Validator.
	 */
	public boolean validateInputs()		{
		
		email = emailInput.getText().toString();
		mobile = mobileInput.getText().toString();
		
		if(Validator.isEmail(email) && Validator.isValidMobile(mobile))	{
			
			// Valid, do nothing!
		}
		else
		{
			return false;
		}

		return true;
	}	


	/**
	 * Cheque wins over the others. With no box checked it still returns "neft", which is why
	 * submit checks for a selection first. The returned codes are the ones DirectDetails.onCreate
	 * switches on.
	 */
	public String currentPaymentMode()		{
		
		if(chequeCheckBox.isChecked())		return "chq";
		else if(ddCheckBox.isChecked())		return "dd";
		else								return "neft";
	}


	@Override
	public void onClick(View view) {
		
		switch(view.getId())	{
			
		case R.id.submit_button:	

			if(online)	{

				// The first gate: a submit with no payment mode stops here before the contact
				// details are read.
				if( !chequeCheckBox.isChecked() && 
						!ddCheckBox.isChecked() &&
						!neftCheckBox.isChecked()	
				){

					Toast.makeText(DirectLanding.this, "Please select a payment mode!", Toast.LENGTH_SHORT).show();
					return;
				}

				if(validateInputs())	{

					// A false productSelected and a false selectable both show the same toast, and
					// either one blocks the submit.
					if(productSelected)	{

						if(selectable)	{
							Bundle b = new Bundle();
							b.putString("payment_type", currentPaymentMode());				// payment type
							b.putString("email", email);									// email id
							b.putString("mobile", mobile);									// mobile#
							b.putString("product_id", productId);							// product ID
							// The price goes as a double together with its currency code;
							// DirectDetails formats both into the amount field.
							b.putDouble("prodPrice", productPrice);							// product Price
							b.putString("prodCCY", productCcy);									// product Price Currency

							Intent s = new Intent(DirectLanding.this, DirectDetails.class);
							s.putExtras(b);
							startActivity(s);
							// Finishing removes this screen from the back stack, so Back from
							// DirectDetails does not return here. The log lines below still run
							// after this call.
							finish();

							Log.v(TAG, "product id in sending intent : "+productId);
							Log.v(TAG, "product price in sending intent : "+productPrice+" CCY "+productCcy);
						}
						else	{
							Toast.makeText(DirectLanding.this, "Please select a product to purchase!", Toast.LENGTH_SHORT).show();
						}
					}
					else	{
						Toast.makeText(DirectLanding.this, "Please select a product to purchase!", Toast.LENGTH_SHORT).show();
					}// end of else
				}
				else	{
					Toast.makeText(DirectLanding.this, "Please fill in accurate details!", Toast.LENGTH_SHORT).show();
				}
			}
			else	{
				Toast.makeText(DirectLanding.this, "Not connected to Internet!", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.cheque_checkbox:	
			selectMode("CHEQUE");	
			break;
			
		case R.id.dd_checkbox:	
			selectMode("DD");	
			break;
			
		case R.id.neft_checkbox:	
			selectMode("NEFT");	
			break;
			
		case R.id.pending_change_form:	
			showPaymentForm();
			break;
			
		case R.id.btn_cancel_details:	
			this.finish();
			break;
			
		case R.id.finish_button:	
			this.finish();
			break;
			
		// This button and backup_all_button both open BackupDB with no extras.
		case R.id.backup_button:	
			startActivity(new Intent(DirectLanding.this, BackupDB.class));
			break;
			
		case R.id.backup_all_button:
			
			startActivity(new Intent(DirectLanding.this, BackupDB.class));
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_direct_landing);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		activity = this;
		context = this;


		Typeface titilliumTextFont = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf");

		personalDetails = new Personal_Details(this) ;
		purchaseDetails = new PurchaseDetails(this);
		// Started once purchaseDetails is set: the task reads it in the background.
		MaccountsLoadTask maccountsLoadTask = new MaccountsLoadTask(this);
		maccountsLoadTask.execute();

		productList = (ListView) findViewById(R.id.product_list);

		paymentForm = (LinearLayout) findViewById(R.id.payment_form);	
		pendingForm = (LinearLayout) findViewById(R.id.pending_form);	

		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.product_layout);

		headerText = (TextView)findViewById(R.id.head_text);
		statusText = (TextView)findViewById(R.id.status_text);

		CharSequence headerString = headerText.getText();
		// Styles the text from index 7 to the end of the header, so the header text must be at
		// least 7 characters long.
		applySpan(headerText, "" + headerString, 7, headerString.length());
	
		// The bundle's isPendingPurchase flag decides which form is shown; the log line below
		// queries the store a second time.
		Bundle b = purchaseDetails.getPendingPurchases();
		
		Log.v(TAG, "before Paid or total Pending purchase : " + purchaseDetails.getPendingPurchases());

		boolean isPendingPurchase = b.getBoolean("isPendingPurchase");
		Log.v(TAG, "Paid or total Pending purchase : " + isPendingPurchase);
		
		if(isPendingPurchase)	{	// isPendingPurchase
			
			paymentForm.setVisibility(View.GONE);
			pendingForm.setVisibility(View.VISIBLE);
			ArrayList<Bundle> pendingList = purchaseDetails.getAllPurchases();
			// Takes the order number from the first stored purchase. When the flag is set the list
			// is expected to hold at least one record, because get(0) on an empty list throws.
			String orderId = pendingList.get(0).getString("order_id");
			
			String pendingDesc = "Payment details already submitted for this device with Order No: " + orderId;
			pendingDesc += ".\n\nYour purchase request is under process. Please check again later.\n\nThank You!";

			pendingText = (TextView)findViewById(R.id.pending_text);
			pendingText.setText(pendingDesc);
		}	
		else	{
			pendingForm.setVisibility(View.GONE);	
			paymentForm.setVisibility(View.VISIBLE);
		}

		
		// Product taps go to onItemClick. The list's adapter and the entries in products are not
		// set in this method.
		productList.setOnItemClickListener(DirectLanding.this);

		emailInput = (EditText) findViewById(R.id.email_box);
		mobileInput = (EditText) findViewById(R.id.mobile_box);

		emailInput.setTypeface(titilliumTextFont );
		emailInput.setOnClickListener(this);
		
		mobileInput.setTypeface(titilliumTextFont );
		
		submitButton = (Button)findViewById(R.id.submit_button);	
		submitButton.setOnClickListener(this);
		submitButton.setTypeface(titilliumTextFont);

		changeButton = (Button)findViewById(R.id.pending_change_form);	
		changeButton.setOnClickListener(this);
		changeButton.setTypeface(titilliumTextFont);

		closeButton = (Button)findViewById(R.id.btn_cancel_details);
		closeButton.setOnClickListener(this);
		closeButton.setTypeface(titilliumTextFont);
		
		backupButton = (Button)findViewById(R.id.backup_all_button);
		backupButton.setOnClickListener(this);
		backupButton.setTypeface(titilliumTextFont);

		finishButton = (Button)findViewById(R.id.finish_button);
		finishButton.setOnClickListener(this);
		finishButton.setTypeface(titilliumTextFont);
		
		backupDbButton = (Button)findViewById(R.id.backup_button);
		backupDbButton.setOnClickListener(this);
		backupDbButton.setTypeface(titilliumTextFont);
		

		chequeCheckBox = (CheckBox)findViewById(R.id.cheque_checkbox);
		chequeCheckBox.setOnClickListener(this);

		ddCheckBox = (CheckBox)findViewById(R.id.dd_checkbox);
		ddCheckBox.setOnClickListener(this);

		neftCheckBox = (CheckBox)findViewById(R.id.neft_checkbox);
		neftCheckBox.setOnClickListener(this);

		// Apply typeface
		chequeCheckBox.setTypeface(titilliumTextFont );
		ddCheckBox.setTypeface(titilliumTextFont );
		neftCheckBox.setTypeface(titilliumTextFont );

		// Default selected
		chequeCheckBox.setChecked(true);

		AppUtils.hideKeyboard(this);
	}


	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		// A second tap on a selected product clears it and both flags. productId, productCcy and
		// productPrice keep the values from the last selection.
		if(((Product) products.get(position)).getSelected())	{

			((Product) products.get(position)).setSelected(false);
			productSelected = false;
			selectable = false;
		}
		else	{

			// The id, currency and price are read from the product's bundle under PROD_ID,
			// PROD_CCY and PROD_PRICE.
			productId = ((Product) products.get(position)).toBundle().getString("PROD_ID");	
			productCcy = ((Product) products.get(position)).toBundle().getString("PROD_CCY");	

			productPrice = ((Product) products.get(position)).toBundle().getDouble("PROD_PRICE");	

			Log.v(TAG, "product id in itemclick : "+productId);
			Log.v(TAG, "product price in itemclick : "+productPrice+" CCY "+productCcy);	

			productSelected = true;

			Log.v(TAG, "selected : "+productSelected);

			if(((Product) products.get(position)).getSelectable())	{
				selectable = true;
				Log.v(TAG, "selecteable : "+selectable);

			}
			else	{
				selectable = false;
				Log.v(TAG, "selecteable : "+selectable);
			}	

			productType = ((Product) products.get(position)).getId();

			// The three known product ids exclude one another, so choosing one deselects the other
			// two. For example, tapping maccounts_inv_addon clears maccounts_paid and
			// maccounts_total. Products with any other id keep their flags.
			if(productType.equals("maccounts_paid")) {		// paid

				for(int i=0;i<products.size();i++)	{
					String prodType = ((Product) products.get(i)).getId();	

					if(prodType.equals("maccounts_inv_addon") || prodType.equals("maccounts_total"))	{
						((Product) products.get(i)).setSelected(false);
					}					
				}
			}

			else if(productType.equals("maccounts_inv_addon"))	{		// invoice

				for(int i=0;i<products.size();i++)	{
					String prodType = ((Product) products.get(i)).getId();

					if(prodType.equals("maccounts_paid") || prodType.equals("maccounts_total")) {
						((Product) products.get(i)).setSelected(false);
					}		
				}
			}

			else	{								// total
				for(int i=0;i<products.size();i++) {

					String prodType = ((Product) products.get(i)).getId();
					if(prodType.equals("maccounts_paid") || prodType.equals("maccounts_inv_addon")) {

						((Product) products.get(i)).setSelected(false);
					}
				}					
			}
			
			((Product) products.get(position)).setSelected(true);

		}

		// Forces the visible rows to redraw so the changed selected flags appear.
		productList.invalidateViews();
	}
}
