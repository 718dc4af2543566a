package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Offers what to do with an exported report file: open it, e-mail it (through SendEmail, which
 * zips it) or share it. Takes the extras FILENAME (under <ext>/mAccounts/) or FILEPATH, SUBJECT,
 * BODY, ZIPNAME, COMPANYNAME, TO_CA and DOC_TYPE ("PDF" or "CSV"). The screen closes with the
 * dialog.
 */
public class FileServicesDialog extends Activity implements DialogInterface.OnClickListener
{
	static final String[] choices = { "Open", "E-mail", "Share" };

	AlertDialog alertDialog;
	Activity activity;
	Bundle extras;
	String mimeType = "application/pdf";
	File file;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;

		extras = getIntent().getExtras();
		if (extras == null)
			extras = new Bundle();

		String filePath = extras.getString("FILEPATH");
		if (filePath != null && filePath.length() > 0)
			file = new File(filePath);
		else
			file = new File(Environment.getExternalStorageDirectory() + "/mAccounts/", String.valueOf(extras.getString("FILENAME")));

		if ("CSV".equals(extras.getString("DOC_TYPE")))
			mimeType = "text/csv";

		alertDialog = new AlertDialog.Builder(this)
				.setTitle(file.getName())
				.setItems(choices, this)
				.create();
		alertDialog.setOnDismissListener(new DismissListener(this));
		alertDialog.show();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		switch (which)
		{
		case 0:
			openFile();
			break;
		case 1:
			emailFile();
			break;
		case 2:
			shareFile();
			break;
		default:
			break;
		}
	}

	public void openFile()
	{
		Intent view = new Intent(Intent.ACTION_VIEW);
		view.setDataAndType(Uri.fromFile(file), mimeType);
		try
		{
			startActivity(view);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(this, "No application found to open " + file.getName(), Toast.LENGTH_SHORT).show();
		}
	}

	// SendEmail zips the file named by the same extras and hands the zip to the e-mail app.
	public void emailFile()
	{
		Intent sendEmail = new Intent(this, SendEmail.class);
		sendEmail.putExtras(extras);
		startActivity(sendEmail);
	}

	public void shareFile()
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType(mimeType);
		share.putExtra(Intent.EXTRA_SUBJECT, extras.getString("SUBJECT"));
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		startActivity(Intent.createChooser(share, "Share " + file.getName() + " via"));
	}
}
