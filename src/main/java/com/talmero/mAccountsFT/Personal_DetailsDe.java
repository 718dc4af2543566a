/*
 * Either gates entry to the app behind the stored password or, when started with intent extras,
 * lets the user set the password, email and password-required flag kept in personal_details.
 * onCreate opens the database, reads the extras and shows the splash layout; with extras it calls
 * populateForm at once, otherwise it starts the slide-in animation whose listener classes receive
 * this activity. populateForm loads the stored row through Personal_Details, decides whether to
 * skip straight to LandingPage, and builds either the settings form or a password dialog.
 * passwordRequiredFlag and toggleState are shared by toggleRequired and the save handler.
 */
package com.talmero.mAccountsFT;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.util.regex.Pattern;

public class Personal_DetailsDe extends TalmeroActivity implements View.OnClickListener {

	EditText passwordField,emailField;
	ImageButton saveButton, cancelButton,toggleButton;
	Context context22;
	String password,email,passwordRequired;
	Dialog dialog;
	/**
	 * Defaults to "N" until replaced by the stored value or by a toggle.
	 */
	String passwordRequiredFlag = "N";
	/**
	 * Holds the state the next toggle click switches to: after toggleRequired(0) it is 1, so the
	 * next click turns the flag on.
	 */
	int toggleState = 0;
	Bundle extras, detailsBundle;
	RelativeLayout progressLayout;
	LinearLayout formLayout;
	Personal_Details details;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	String storedEmail,storedPassword,storedPasswordRequired;
	Animation slideOutAnim, fadeInAnim, slideInAnim;

	/**
	 * Returns the first device account name that matches the Android email pattern, or null when
	 * none does.
	 */
	public String findAccountEmail(Context context) {

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		String accEmail = null;
		Account[] accounts = AccountManager.get(context).getAccounts();
		for (Account account : accounts) {
			Log.v("Personal_Details", "A/c Name : " + account.name);
			if (emailPattern.matcher(account.name).matches()) {
				String possibleEmail = account.name;
				accEmail = possibleEmail;
				break;
			}
		}
		return accEmail;
	}

	public void populateForm() {

		if(details.getRowCount() > 0) {
			detailsBundle = details.getAllDetails();
			storedEmail = detailsBundle.getString("email_id");
			storedPassword = detailsBundle.getString("password");
			storedPasswordRequired = detailsBundle.getString("password_required");
			// The flag adopts the stored value, which may be null; null is treated as "N" further
			// down.
			passwordRequiredFlag = storedPasswordRequired;
			}
			else {
				// Without a stored row only the email is prefilled, from the device accounts;
				// storedPassword stays null.
				storedEmail = findAccountEmail(context22);
			}

		// With no password required, or no stored flag, and no extras, the password step is
		// skipped and LandingPage opens.
		if(((storedPasswordRequired == null) || storedPasswordRequired.equals("N")) && (extras == null)) {
			startActivity(new Intent(this,LandingPage.class));
			finish();
		}
		else {
			if(extras != null) {
				formLayout.setVisibility(View.GONE);
				setContentView(R.layout.username_password_form);
				toggleButton = (ImageButton)findViewById(R.id.btn_toggle);
				passwordField = (EditText)findViewById(R.id.edt_password);
				emailField = (EditText)findViewById(R.id.edt_email);
				saveButton = (ImageButton)findViewById(R.id.btn_save);
				cancelButton = (ImageButton)findViewById(R.id.btn_cancel);
				if((storedEmail != null) && (!storedEmail.isEmpty())) {
				emailField.setText(storedEmail);
				}
				else {
					storedEmail = findAccountEmail(context22);
					emailField.setText(storedEmail);
				}
				passwordField.setText(storedPassword);
			}

			else {
				// Gate mode: a dialog that cannot be cancelled by back or outside touches holds
				// the password and email fields.
				dialog = new Dialog(context22); 
				dialog.setTitle("                Password"); 
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false); 
				dialog.setContentView(R.layout.password_dialog);
				passwordField = (EditText)dialog.findViewById(R.id.edt_password);
				emailField = (EditText)dialog.findViewById(R.id.edt_email);
				saveButton = (ImageButton)dialog.findViewById(R.id.btn_save);
				cancelButton = (ImageButton)dialog.findViewById(R.id.btn_cancel);
				dialog.show();
			}
			// The buttons here come from whichever of the form or the dialog was built above.
			saveButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			// Only the settings form has a toggle; any flag other than "Y" shows it off.
			if(extras != null) {
				if(passwordRequiredFlag == null) {
					passwordRequiredFlag = "N";
				}
				if(passwordRequiredFlag.equals("Y")) {
					toggleRequired(1);
				}
				else {
					toggleRequired(0);
				}
				toggleButton.setOnClickListener(this);
			}
		}
	}
	public void toggleRequired(int state) {

		if(state==0) {
			passwordRequiredFlag = "N";
			toggleButton.setBackgroundResource(R.drawable.toggle_off);
			toggleState =1;
		}
		else {
			passwordRequiredFlag = "Y";
			toggleButton.setBackgroundResource(R.drawable.toggle_on);
			toggleState =0;
		}
	}


	public void insertDetails(ContentValues values) {
		try
		{
			database.insert("personal_details", null, values);	
		}catch (SQLException q)
		{
			Log.v("Personal_Details", q.toString());
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		
	}
	
	public void onClick(View v) {
		super.onClick(v);	
		
		switch (v.getId()) {

		case R.id.btn_cancel :
			finish();
			break;

		case R.id.btn_save :

			password = passwordField.getText().toString();
			email = emailField.getText().toString();
			passwordRequired = passwordRequiredFlag;
			ContentValues values = new ContentValues();
			values.put("password", password);
			values.put("email_id", email);
			values.put("password_required", passwordRequired);
			if (((password == null) || (password.length() == 0)) &&
					((email == null) || (email.length() == 0))) {
				ToastUtil.showToast(this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
				return;
			}

				if (((email == null) || (email.length() == 0))) {
					ToastUtil.showToast(this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
					return;
				}
			
			// The stored password is read before the writes below, so the gate-mode comparison
			// uses the value from before this click.
			String storedPassword = details.getPassword();

			// Only a launch whose extras carry USERNAME writes: the first save inserts a row and
			// finishes; later saves update password and flag on every row of the table, leaving
			// the email unchanged.
			if((extras != null) && (extras.containsKey("USERNAME"))) {


				if(details.getRowCount() <= 0){
					insertDetails(values);
					finish();
				}

				else {
					String strQuery = "Update personal_details set password = ?, password_required = ?";

					database.execSQL(strQuery, new Object[] {password, passwordRequired});
				}

			}
			if(extras == null) {
				// Gate mode: the typed text must equal the stored password exactly; a null stored
				// password never matches.
				if(password.equals(storedPassword)) {
				startActivity(new Intent(this,LandingPage.class));
				finish();
				}
				else {
					passwordField.requestFocus();
					ToastUtil.showToast(this, "Invalid Password ", Toast.LENGTH_SHORT);
				}
			}else {			
				// In settings mode the activity closes after saving, or without writing when
				// extras lack USERNAME.
				finish();
			}
			break;

		case R.id.btn_toggle :
			// toggleState already holds the opposite state, so this flips the flag.
			toggleRequired(toggleState);
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context22 = this;

		slideOutAnim = AnimationUtils.loadAnimation(context22, R.anim.slide_out_animation);
		fadeInAnim = AnimationUtils.loadAnimation(context22, R.anim.fade_in_animation);
		slideInAnim = AnimationUtils.loadAnimation(context22, R.anim.slide_in_animation);

		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		// Whether extras is null selects gate mode or settings mode everywhere else in this class.
		extras = getIntent().getExtras();
		details = new Personal_Details(this);
		setContentView(R.layout.splash_screen);
		progressLayout = (RelativeLayout)findViewById(R.id.progress_layout);
		progressLayout.setVisibility(View.GONE);
		formLayout = (LinearLayout)findViewById(R.id.layout_form);
		slideInAnim.setAnimationListener(new PersonalDetailsLayoutAnimListener(this));
		slideOutAnim.setAnimationListener(new PersonalDetailsSleepAnimListener(this));
		fadeInAnim.setAnimationListener(new PersonalDetailsHideAnimListener(this));
		if(extras != null) {
			progressLayout.setVisibility(View.VISIBLE);
			populateForm();
		}
		else {
			formLayout.startAnimation(slideInAnim);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Personal_Details.clearDetails is called whenever the activity is destroyed.
		details.clearDetails();
	}


}
