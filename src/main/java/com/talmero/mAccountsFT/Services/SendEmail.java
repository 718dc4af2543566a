/*
 * Activity with no layout of its own. It zips a file named in the intent extras to external
 * storage, then opens an email chooser with the zip attached. Without a network it opens
 * MessageBoxForConnectivity instead. It finishes in both cases, so it only passes work on to other
 * activities.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;

import java.io.File;

public class SendEmail extends TalmeroActivity
{
	String logTag = "SEND_EMAIL";
	String fileName, zipName, subject, body, companyName, toAddress;
	Context context;
	M_Accounts accountsInstance;
	int connectingCode = 100, sendingCode = 200, doneCode = 300;
	String filePath = "";

	/**
	 * Checks whether a Network connection is available
	 * 
	 * @return true, if network is available
	 */
	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true for a connection that is still being set up, not only for a fully connected
		// one.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public static final String appFooter = "<a href= " + TalmeroActivity.playStoreUrl
			+ ">mAccounts Mobile Accounting</a> App.";

	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		context = this;
		accountsInstance = M_Accounts.getInstance();
		accountsInstance.toBundle();
		Bundle b = getIntent().getExtras();

		if (b != null)
		{
			fileName = b.getString("FILENAME");
			subject = b.getString("SUBJECT");
			body = b.getString("BODY");
			zipName = b.getString("ZIPNAME");
			companyName = b.getString("COMPANYNAME");
			toAddress = b.getString("TO_CA");

			if (b.containsKey("FILEPATH"))
				filePath = b.getString("FILEPATH");
		}

		// Default folder for the source file, used when no FILEPATH extra is given.
		String path = Environment.getExternalStorageDirectory() + "/mAccounts/";

		// With FILENAME present, ZIPNAME becomes an absolute path in the external storage root;
		// for example, "report" becomes "<external>/report.zip". Without FILENAME, zipName stays
		// as passed and is attached as is.
		if (fileName != null)
			zipName = Environment.getExternalStorageDirectory() + File.separator + zipName
					+ ".zip";
		else
		{
			Log.v(logTag, "path is " + zipName);
		}
		if (fileName != null)
		{
			ZipCompressor zipC;

			// A non-empty FILEPATH extra replaces path plus fileName as the file to compress. The
			// null check covers a FILEPATH key whose value is null.
			if (filePath == null || filePath.length() <= 0)
				zipC = new ZipCompressor(path + fileName, zipName);
			else
				zipC = new ZipCompressor(filePath, zipName);

			Log.v(logTag, "file name " + fileName + " zip filename " + zipName + " file path = "
					+ filePath);
			// call the zip task of ZipCompressor class
			zipC.compress();
		}

		// The zip is built before this check, so it is created even when the email cannot be sent.
		if (isNetworkAvailable())
		{
			Uri uri = null;
			uri = Uri.fromFile(new File(zipName));

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("message/rfc822");
			// A recipient is filled in only when TO_CA is non-empty; otherwise the user chooses
			// one in the email client.
			if (toAddress != null && toAddress.length() > 0)
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toAddress });
			body = body
					+ "<br/><br/><br/> This mail is generated from <a href=\"https://play.google.com/store/apps/details?id=com.talmero.mAccountsFT\">mAccounts</a>, a complete, stand-alone, offline, Tally\u2122 compatible mobile financial accounting app.";

			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			// The body is HTML, so Html.fromHtml turns it into styled text and the appended footer
			// link shows as a link.
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(body));
			emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
			finish();
		} else
		{
			Intent intent = new Intent(context, MessageBoxForConnectivity.class);
			startActivity(intent);
			finish();
		}
	}
}// end of SendEmail activity
