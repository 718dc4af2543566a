/*
 * Runs the same password gate and settings form as Personal_DetailsDe, but against an SQLCipher
 * database opened through EncryptedDbHelper with a key from MAccountsDbHelper.getConstantKey.
 * onCreate first deletes a legacy pd.db file once, tracking it with the db_deleted preference,
 * then opens the database and either calls populateForm (with extras) or starts the slide-in
 * animation. In gate mode a correct password starts exitAnim on the landing layout, and the reset
 * link marks a reset in personal_details and broadcasts a request. In settings mode later saves go
 * through Personal_Details.setCredentials instead of raw SQL.
 */
package com.talmero.mAccountsFT;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Personal_Details;

import java.io.File;
import java.util.regex.Pattern;

import net.sqlcipher.database.SQLiteDatabase;

public class Personal_DetailsTrial extends TalmeroActivity implements View.OnClickListener {
	EditText passwordField,emailField;
	ImageView saveButton, cancelButton;
	TextView resetLink;
	ImageButton toggleButton;
	Context context23;
	String password,email,requiredValue,requiredFlag = "N";
	int toggleState = 0;
	Bundle extras, detailsBundle;
	RelativeLayout progressLayout;
	LinearLayout formLayout,animatedLayout;
	Personal_Details details;
	EncryptedDbHelper dbHelper;
	SQLiteDatabase database;
	String storedEmail,storedPassword,passwordRequiredValue;
	Animation slideOutAnim, fadeInAnim, slideInAnim,enterAnim,exitAnim;
	Thread.UncaughtExceptionHandler handler = new PersonalDetailsTrialExceptionHandler(this);

	public static String findAccountEmail(Context context) {
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		String accEmail = null;
		Account[] accounts = AccountManager.get(context).getAccounts();
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				String possibleEmail = account.name;
				accEmail = possibleEmail;
				break;
			}
		}
		return accEmail;
	}

	public void populateForm() {

		// passwordRequiredValue is never left null: "N" without a row, and a null stored value is
		// also replaced, so the equals check below cannot throw.
		if(details.getRowCount() < 1) {
			passwordRequiredValue = "N";
		}

		if(details.getRowCount() > 0) {
			detailsBundle = details.getAllDetails();
			storedEmail = detailsBundle.getString("email_id");
			storedPassword = detailsBundle.getString("password");
			passwordRequiredValue = detailsBundle.getString("password_required");
			if(passwordRequiredValue == null) {
				passwordRequiredValue = "N";
			}
			// requiredFlag starts as the stored value and is then changed by the toggle.
			requiredFlag = passwordRequiredValue;
		}
		else {
			storedEmail = findAccountEmail(context23);
		}
		Log.v("Personal_DetailsTrial", "pass is " + passwordRequiredValue);
		if((passwordRequiredValue.equals("N")) && (extras == null)) {
			Intent intent = new Intent(this,LandingPage.class);
			// The landing page receives ANIM_COMPLETED "YES" on this path.
			intent.putExtra("ANIM_COMPLETED", "YES");
			startActivity(intent);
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
				if((storedEmail == null) || (storedEmail.isEmpty())) {
					storedEmail = findAccountEmail(context23);
				}
				emailField.setText(storedEmail);
				passwordField.setText(storedPassword);
				passwordField.requestFocus();
				// The cursor goes to the end of the prefilled password.
				passwordField.setSelection(passwordField.length());
			}

			else {
				// Gate mode: animatedLayout set here is the view exitAnim runs on in onClick, so
				// this branch must run before a correct password is accepted.
				setContentView(R.layout.logged_out_landing_page);
				animatedLayout = (LinearLayout)findViewById(R.id.anim_linearlayout);
				animatedLayout.startAnimation(enterAnim);
				emailField = (EditText)findViewById(R.id.edt_email);
				passwordField = (EditText)findViewById(R.id.edt_password);
				// These casts are to ImageView while the settings branch casts ImageButton, a
				// subclass, so the ImageView fields hold either.
				saveButton = (ImageView)findViewById(R.id.btn_save);
				cancelButton = (ImageView)findViewById(R.id.btn_cancel);
				resetLink = (TextView)findViewById(R.id.reset_link);
				resetLink.setOnClickListener(this);
			}
			saveButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			if(extras != null) {
				if(requiredFlag == null) {
					requiredFlag = "N";
				}
				if(requiredFlag.equals("Y")) {
					toggleRequired(1);
				}
				else {
					toggleRequired(0);
				}
				toggleButton.setOnClickListener(this);
			}

			// The keyboard is hidden after either layout is set up.
			AppUtils.hideKeyboard(this);
		}
	}
	/**
	 * Same scheme as in Personal_DetailsDe: toggleState records the state the next click selects.
	 */
	public void toggleRequired(int state) {
		if(state==0) {
			requiredFlag = "N";
			toggleButton.setBackgroundResource(R.drawable.toggle_off);
			toggleState =1;
		}
		else {
			requiredFlag = "Y";
			toggleButton.setBackgroundResource(R.drawable.toggle_on);
			toggleState =0;
		}
	}

	/**
	 * A failed insert is only logged; the caller finishes regardless.
	 */
	public void insertDetails(ContentValues values) {
		try
		{
			database.insert("personal_details", null, values);	
		}catch (SQLException q)
		{
			Log.v("Personal_DetailsTrial", q.toString());
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}


	/**
	 * Unlike Personal_DetailsDe, this handler does not call super.onClick.
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_cancel :
			finish();
			break;

		case R.id.btn_save :

			password = passwordField.getText().toString();
			email = emailField.getText().toString();
			requiredValue = requiredFlag;
			ContentValues values = new ContentValues();
			values.put("password", password);
			values.put("email_id", email);
			values.put("password_required", requiredValue);
			String pdstoredPassword = details.getPassword();

			// Settings mode with USERNAME: both password and email are required; the first save
			// inserts and finishes, later saves go through setCredentials and finish below. Gate
			// mode does no email check.
			if((extras != null) && (extras.containsKey("USERNAME"))) {
				if(details.getRowCount() <= 0){
					if ((password == null) || (password.length() == 0)) {
						ToastUtil.showToast(this, "Please Enter the Password ", Toast.LENGTH_SHORT);
						return;
					}
					if ((email == null) || (email.length() == 0)) {
						ToastUtil.showToast(this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
						return;
					}
					insertDetails(values);
					finish();
				}
				else {
					if ((password == null) || (password.length() == 0)) {
						ToastUtil.showToast(this, "Please Enter the Mandatory Values  ", Toast.LENGTH_SHORT);
						return;
					}
					if ((email == null) || (email.length() == 0)) {
						ToastUtil.showToast(this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
						return;
					}
					details.setCredentials(password, email, requiredValue);
				}
			}
			if(extras == null) {
				// pdstoredPassword was read before any write; a match keeps the keyboard visible
				// and starts the exit animation, whose listener decides what follows.
				if(password.equals(pdstoredPassword)) {
					AppUtils.setKeyboardAlwaysVisible(this);
					animatedLayout.startAnimation(exitAnim);	
				}
				else {
					// An empty entry only prompts; a wrong one is also cleared from the field.
					if(password.isEmpty()) {
						passwordField.requestFocus();
						ToastUtil.showToast(this, "Please Enter Password ", Toast.LENGTH_SHORT);
					}
					else {
						passwordField.requestFocus();
						ToastUtil.showToast(this, "Invalid Password ", Toast.LENGTH_SHORT);
						passwordField.setText("");
					}
				}
			}else {			
				finish();
			}
			break;

		case R.id.btn_toggle :
			toggleRequired(toggleState);
			break;

		case R.id.reset_link :
			// storedEmail is the stored row's email or the device account fallback, and may be
			// null when neither exists.
			ToastUtil.showToast(this, "Password reset email will be sent to \n" + storedEmail, Toast.LENGTH_SHORT);
			// The reset flag is set on every row of personal_details before the broadcast;
			// receivers must listen for this action to get the RESET_PASSWORD extra.
			String strQuery = "Update personal_details" + " set reset_password ='Y'";
			database.execSQL(strQuery);
			Intent resetEmailIntent = new Intent("com.example.reset_password");
			resetEmailIntent.putExtra("RESET_PASSWORD", "Y");
			sendBroadcast(resetEmailIntent);
			break;
		}
	}

	/**
	 * Deletes the file and records db_deleted as true; commit writes the preference synchronously
	 * before returning.
	 */
	public void deleteLegacyDatabase(SharedPreferences appPrefs, File file) {
		file.delete();
		boolean status = true;
		final SharedPreferences.Editor edit = appPrefs.edit();
		edit.putBoolean("db_deleted", status);
		edit.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context23 = this;
		extras = getIntent().getExtras();
		slideOutAnim = AnimationUtils.loadAnimation(context23, R.anim.slide_out_animation);
		fadeInAnim = AnimationUtils.loadAnimation(context23, R.anim.fade_in_animation);
		enterAnim = AnimationUtils.loadAnimation(context23, R.anim.enter_anim);
		exitAnim = AnimationUtils.loadAnimation(context23, R.anim.exit_anim);
		slideInAnim = AnimationUtils.loadAnimation(context23, R.anim.slide_in_animation);
		setContentView(R.layout.splash_screen);
		progressLayout = (RelativeLayout)findViewById(R.id.progress_layout);
		if(progressLayout != null) {
		progressLayout.setVisibility(View.GONE);
		}
		formLayout = (LinearLayout)findViewById(R.id.layout_form);
		slideInAnim.setAnimationListener(new PersonalDetailsTrialLayoutAnimListener(this));
		slideOutAnim.setAnimationListener(new PersonalDetailsTrialSleepAnimListener(this));
		fadeInAnim.setAnimationListener(new PersonalDetailsTrialHideAnimListener(this));
		enterAnim.setAnimationListener(new EnterAnimationListener(this));
		exitAnim.setAnimationListener(new PersonalDetailsTrialEndAnimListener(this));
		File legacyPD = new File("/data/data/com.talmero.mAccountsFT/databases/pd.db");
		boolean bb = legacyPD.exists();

		// Remove the legacy database once and remember it in the preferences
		if (bb) {
			final SharedPreferences appPrefs = context23.getSharedPreferences("alarm_prefs",  0);

			// The file is deleted when the flag is missing or false; if the flag is already true,
			// an existing file is left in place.
			if (appPrefs.contains("db_deleted")) {

				if (!appPrefs.getBoolean("db_deleted", false)) {
					deleteLegacyDatabase(appPrefs, legacyPD);
				}
			} else {
				deleteLegacyDatabase(appPrefs, legacyPD);
			}
		} else {
			// With no legacy file there is nothing to delete, so the flag is set true directly.
			final SharedPreferences appPrefs = context23.getSharedPreferences("alarm_prefs",  0);
			final SharedPreferences.Editor edit = appPrefs.edit();
			boolean status = true;
			edit.putBoolean("db_deleted", status);
			edit.commit();
		}
		// Every later use of database relies on this succeeding; an exception is only logged and
		// database stays null.
		try {
			dbHelper = EncryptedDbHelper.getInstance(this);
			database = dbHelper.getWritableDatabase(MAccountsDbHelper.getConstantKey(context23));
		}catch (Exception e){
			e.printStackTrace();
			Log.v("Personal_DetailsTrial", "password incorrect");
		}

		details = new Personal_Details(this);
		M_Accounts instance =M_Accounts.getInstance();
		PendingIntent intent = PendingIntent.getActivity(M_Accounts.getInstance().getBaseContext(), 0, new Intent(getIntent()), PendingIntent.FLAG_IMMUTABLE);

		// With extras the progress layout is shown and the form is populated at once; otherwise
		// the slide-in animation's listener takes over.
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
