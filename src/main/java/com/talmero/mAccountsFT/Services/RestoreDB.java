/*
 * Activity that asks the user to confirm a database restore. The confirm button opens a
 * ConfirmDialog. That dialog's yes and no buttons (cb_yes, cb_no) are handled by the same onClick.
 * Yes starts RestoreDbTask with this activity and dismisses the dialog. No dismisses it and closes
 * the screen. onCreate reads the user name and email from the M_Accounts bundle and gets the
 * shared database helper.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;

public class RestoreDB extends TalmeroActivity implements OnClickListener, NoticeDialogListener
{
	MAccountsDbHelper restoreHelper;
	Context context;
	Dialog progressDialog;
	ConfirmDialog confirmDialog;
	Activity activity;
	String userName, caEmail;
	boolean restoring = false;

	String[] supportEmails = { "support@mail.example"};

	ImageButton confirmButton, cancelButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restore_layout);
		confirmButton = (ImageButton) findViewById(R.id.restore_confirm_button);
		cancelButton = (ImageButton) findViewById(R.id.restore_cancel_button);
		activity = this;
		context = this;

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		Bundle extras;
		accounts = M_Accounts.getInstance();

		extras = accounts.toBundle();
		userName = extras.getString("NAME");
		caEmail = extras.getString("ca_email_id");

		// getInstance suggests one shared helper instance, not one per activity.
		restoreHelper = MAccountsDbHelper.getInstance(context);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.restore_confirm_button:
			confirmDialog = new ConfirmDialog(context);
			confirmDialog.show(getFragmentManager(), "ConfirmDialog");
			break;
		case R.id.restore_cancel_button:
			// Tells the calling activity that no restore took place.
			setResult(RESULT_CANCELED);
			finish();
			break;
		// confirmDialog is assigned only in the restore_confirm_button case, so these two cases
		// depend on that dialog having been shown first.
		case R.id.cb_yes:
			new RestoreDbTask(this).execute();
			confirmDialog.dismiss();
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			finish();
		}
	}
}
