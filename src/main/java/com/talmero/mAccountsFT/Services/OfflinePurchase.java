/*
 * Screen for confirming a purchase without the in-app flow. It shows one of several LinearLayout
 * sections at a time: an entry prompt for an order id, a vendor details form, or a confirmation
 * message. onCreate looks up every view and registers this activity as the click listener for all
 * four buttons. It then chooses the first section from the ALREADY_PURCHASED intent extra. onClick
 * checks input locally before starting a background task. OfflinePurchaseFetchTask or
 * OfflinePurchaseSubmitTask is built with this activity, and the public show methods can switch
 * the sections later.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;

public class OfflinePurchase extends Activity implements OnClickListener
{
	static final String logTag = OfflinePurchase.class.getSimpleName();

	/**
	 * Set to this in onCreate and used for the Toasts and for the network check in onClick.
	 */
	Context context;

	private EditText orderIdField;
	private Button verifyButton, cancelButton, menuButton, vendorButton;
	LinearLayout layoutEntry, layoutForm, layoutPrompt, layoutDetails, layoutConfirmed,
			layoutResult;
	private TextView titleText, messageText;
	EditText vendorCodeField, vendorNameField, vendorKeyField;
	/**
	 * Set to true on every press of the order-id submit button, before validation, so it records
	 * that a check was attempted, not that the id passed.
	 */
	public boolean orderChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.offline_landing);

		context = this;
		layoutEntry = (LinearLayout) findViewById(R.id.order_id_layout);
		layoutDetails = (LinearLayout) findViewById(R.id.order_details);
		layoutConfirmed = (LinearLayout) findViewById(R.id.purchase_confirmed);
		layoutForm = (LinearLayout) findViewById(R.id.form_layout);
		layoutResult = (LinearLayout) findViewById(R.id.result_layout);
		layoutPrompt = (LinearLayout) findViewById(R.id.prompt_layout);

		vendorCodeField = (EditText) findViewById(R.id.vendor_code_field);
		vendorNameField = (EditText) findViewById(R.id.vendor_name_field);
		vendorKeyField = (EditText) findViewById(R.id.vendor_key_field);
		orderIdField = (EditText) findViewById(R.id.order_id_field);
		titleText = (TextView) findViewById(R.id.title_placeholder);
		messageText = (TextView) findViewById(R.id.message_placeholder);

		verifyButton = (Button) findViewById(R.id.order_id_submit_button);
		verifyButton.setOnClickListener(this);
		vendorButton = (Button) findViewById(R.id.vendor_submit_button);
		vendorButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.order_id_cancel_button);
		cancelButton.setOnClickListener(this);
		menuButton = (Button) findViewById(R.id.go_to_menu_button);
		menuButton.setOnClickListener(this);

		Intent data = getIntent();

		// The extra defaults to false when absent, so a plain launch opens the order-id entry
		// prompt.
		if (data.getBooleanExtra("ALREADY_PURCHASED", false))
		{
			showPurchasedView();
		} else
		{
			showPurchaseForm();
		}

	}

	/**
	 * Checks whether the Order ID entered is valid or not
	 * 
	 * @return whether order id is valid
	 */
	private boolean isOrderIdValid()
	{
		// The id must contain a dot, with exactly 7 characters before the first dot and exactly 10
		// after it. For example, "1234567.0123456789" passes, "123.4567890123" fails on the first
		// part, and text without a dot returns false straight away.
		boolean valid = false;
		String text = orderIdField.getText().toString();
		Log.v(logTag, "Order id from Edittext: " + text);
		if (text.contains("."))
		{
			String vendor = text.substring(0, text.indexOf("."));
			Log.v(logTag, "Vndr Id: " + vendor);
			if (vendor.length() == 7)
			{
				// Everything after the first dot is counted, including any later dots, so
				// "1234567.12345.6789" also has 10 characters here and passes.
				String afterDot = text.substring(text.indexOf(".") + 1, text.length());
				Log.v(logTag, "After dot: " + afterDot);
				if (afterDot.length() == 10)
					valid = true;
			}
		}

		return valid;
	}

	/**
	 * Shows the vendor form and order details and hides the entry, prompt and confirmation
	 * sections; layoutResult keeps whatever visibility it already has.
	 */
	public void showPurchasedView()
	{
		layoutEntry.setVisibility(View.GONE);
		layoutConfirmed.setVisibility(View.GONE);
		layoutPrompt.setVisibility(View.GONE);
		layoutForm.setVisibility(View.VISIBLE);
		layoutDetails.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides all the input sections and shows the confirmation and result sections. onlineConfirmed
	 * only picks between the two title and message texts, and orderId is appended to either one.
	 */
	public void showConfirmation(boolean onlineConfirmed, String orderId)
	{
		layoutEntry.setVisibility(View.GONE);
		layoutDetails.setVisibility(View.GONE);
		layoutPrompt.setVisibility(View.GONE);
		layoutForm.setVisibility(View.GONE);
		layoutConfirmed.setVisibility(View.VISIBLE);
		layoutResult.setVisibility(View.VISIBLE);

		if (onlineConfirmed)
		{
			titleText.setText("Purchase Confirmed!");
			messageText.setText("Thank You for conforming your purchase."
					+ "\n\nPlease save your order id for future reference.\n\nOrder id: " + orderId);
		} else
		{
			titleText.setText("Purchase Successful!");
			messageText.setText("Thank You for purchasing mAccounts."
					+ "\n\nPlease save your order id for future reference.\n\nOrder id: " + orderId);
		}
	}

	/**
	 * Leaves layoutForm and layoutResult untouched, so they keep the visibility set in the layout
	 * XML.
	 */
	public void showPurchaseForm()
	{
		layoutConfirmed.setVisibility(View.GONE);
		layoutDetails.setVisibility(View.GONE);
		layoutPrompt.setVisibility(View.VISIBLE);
		layoutEntry.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.order_id_cancel_button:
			finish();
			break;
		case R.id.go_to_menu_button:
			// finish() only marks the activity to close when control returns to the system, so the
			// menu activity is still started on the next lines.
			finish();
			Intent go = new Intent(OfflinePurchase.this, mAccountsMenu.class);
			startActivity(go);
			break;
		case R.id.order_id_submit_button:
			orderChecked = true;
			// Only the format is checked here; the network request starts only for a well-formed
			// id, otherwise a Toast is shown.
			if (isOrderIdValid())
				new OfflinePurchaseFetchTask(this).execute();
			else
				Toast.makeText(context, "Invalid Order Id", Toast.LENGTH_SHORT).show();
			break;
		case R.id.vendor_submit_button:
			// All three vendor fields must be non-empty; whitespace counts as content because
			// lengths are compared without trimming.
			if (vendorCodeField.getText().length() != 0
					&& vendorNameField.getText().length() != 0
					&& vendorKeyField.getText().length() != 0)
			{
				// getNetworkType returns 0 when there is no active Wi-Fi or mobile connection.
				if (TrialReceiver.getNetworkType(context) != 0)
				{
					new OfflinePurchaseSubmitTask(this).execute();
				} else
				{
					Toast.makeText(context, "Not connected to Internet!", Toast.LENGTH_SHORT).show();
				}
			} else
			{
				Toast.makeText(context, "Invalid Vendor details", Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}
	}

}
