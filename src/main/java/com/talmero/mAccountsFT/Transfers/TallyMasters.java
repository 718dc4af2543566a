/*
 * Exports company masters to Tally-style XML and then offers the file by mail or through a share
 * chooser. onCreate shows a non-cancellable progress dialog, reads the company name and CA mail
 * address from the M_Accounts singleton, and starts TallyMastersExportTask. addVoucherTypes writes
 * six voucher-type definitions under mastersElement of mastersDocument, so both must exist before
 * it runs. onClick handles the buttons of sendDialog: close, share the masters file, or pass mail
 * details to SendEmail.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TallyMasters extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener
{
	Context appContext;
	M_Group groupTable;
	M_Customer_Master customerTable;
	M_Ledger ledgerTable;
	M_OPBalance openingBalanceTable;
	Element envelopeElement, masterGroupElement, parentElement, nameElement;
	Element nameListElement, voucherTypeElement;
	Element voucherTypeNameElement;
	Cursor ledgerCursor, groupCursor;
	Long ledgerId;
	String mastersFilePath;
	File mastersFile;
	ProgressBar progressBar;
	Dialog progressDialog;
	Document mastersDocument;
	ConfirmDialog sendDialog;
	String companyName, caEmail;
	String emailBody, zipName, emailSubject;
	M_Accounts accountsStore;
	String logTag = "TALLY MASTERS";
	int stepCount = 1;
	/**
	 * addVoucherTypes appends its nodes to this element, so it must be set before that call.
	 */
	Element mastersElement;
	/**
	 * Initialization of the Export Progress Dialog Screen.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this, R.style.TalmeroTheme1);
		progressDialog.setContentView(R.layout.talmero_export_dialog);
		// Neither the back key nor an outside touch can close the progress dialog.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.imp_progress);
		progressDialog.show();
	}




	/**
	 * Dynamically construct the intermediate nodes in voucher type section of 
	 * the XML CHART OF A/C document object
	 */

	public void addVoucherTypes()
	{
		String voucherTypeTag="";
		// Six passes, one per voucher type. The index picks the name, so reordering these branches
		// reorders the nodes in the XML.
		for (int i=0;i<6;i++)
		{

			if(i==0)
			{
				voucherTypeTag = "Sales";
			}else if(i==1)
			{
				voucherTypeTag = "Purchase";
			}else if(i==2)
			{
				voucherTypeTag = "Receipt";				
			}else if(i==3)
			{
				voucherTypeTag = "Payment";
			}else if(i==4)
			{
				voucherTypeTag = "Journal";
			}else if(i==5)
			{
				voucherTypeTag = "Contra";
			}

			// Each type gets its own TALLYMESSAGE node. Example: i=0 gives VOUCHERTYPE NAME
			// "mAccounts Sales" with PARENT Sales and a NAME.LIST holding "mAccounts Sales".
			Element tallyMessageElement;
			tallyMessageElement = mastersDocument.createElement("TALLYMESSAGE");
			mastersElement.appendChild(tallyMessageElement);
			tallyMessageElement.setAttribute("xmlns:UDF", "TallyUDF");
			voucherTypeElement = mastersDocument.createElement("VOUCHERTYPE");
			tallyMessageElement.appendChild(voucherTypeElement);
			voucherTypeElement.setAttribute("NAME", "mAccounts "+voucherTypeTag);
			voucherTypeElement.setAttribute("RESERVEDNAME", "");
			parentElement = mastersDocument.createElement("PARENT");
			voucherTypeElement.appendChild(parentElement);
			parentElement.appendChild(mastersDocument.createTextNode(voucherTypeTag));
			nameListElement = mastersDocument.createElement("NAME.LIST");
			voucherTypeElement.appendChild(nameListElement);
			nameListElement.setAttribute("TYPE", "String");
			nameElement = mastersDocument.createElement("NAME");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(mastersDocument.createTextNode("mAccounts "+voucherTypeTag));
		}
	}




	/**
	 * Offers the exported masters file from external storage through a share chooser.
	 */

	public void shareMastersFile()
	{
		zipName = Environment.getExternalStorageDirectory() + File.separator + zipName + ".zip";
		// The shared file is rebuilt from companyName on each call as <external
		// storage>/mAccounts/<company>_Masters.xml.
		mastersFilePath = Environment.getExternalStorageDirectory() + File.separator + "mAccounts" + File.separator + companyName+"_Masters.xml";
		Log.v(logTag, "file NAme is " + mastersFilePath);

		if(mastersFilePath != null)
		{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mastersFilePath)));
			startActivityForResult(Intent.createChooser(shareIntent, "Save Master File"), 100);
		}
	}




	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		// All three ids belong to sendDialog's buttons, so sendDialog must be assigned before any
		// of these clicks.
		case R.id.cb_no:
			sendDialog.dismiss();
			finish();
			break;

		case R.id.cb_dropBox:
			shareMastersFile();
			break;

		case R.id.cb_yes:
			emailBody = "Hello Sir / Madam,\n\nPFA the Masters of " + companyName+ " exported in xml format from mAccounts.";
			mastersFilePath = "Masters_" + companyName + ".xml";
			emailSubject = "mAccounts : Master's file for " + companyName;
			zipName = "Masters_" + companyName;
			Bundle mailSData = new Bundle();
			// FILENAME is taken from mastersFile rather than from the mastersFilePath value set
			// just above, so mastersFile must be non-null by the time Yes is pressed.
			mailSData.putString("FILENAME", mastersFile.getName());
			mailSData.putString("SUBJECT", emailSubject);
			mailSData.putString("BODY", emailBody);
			mailSData.putString("ZIPNAME", zipName);
			mailSData.putString("COMPANYNAME", companyName);
			mailSData.putString("TO_CA", "");

			Intent intent = new Intent(appContext, SendEmail.class);
			intent.putExtras(mailSData);
			startActivity(intent);
			finish();
			sendDialog.dismiss();
			break;

		}

	}


	/**
	 * Loads the company details and starts the export of the masters.
	 */

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appContext = this;

		showProgressDialog();	
		accountsStore = M_Accounts.getInstance();
		// The company name and CA address are read from the singleton's bundle under the keys NAME
		// and ca_email_id.
		Bundle extras = accountsStore.toBundle();
		setTitle("Export Masters");
		companyName = extras.getString("NAME");
		caEmail= extras.getString("ca_email_id");
		// The export starts each time this activity is created, without any user step.
		new TallyMastersExportTask(TallyMasters.this).execute(); 
	}



	@Override
	protected void onStart()
	{
		super.onStart();
		// Analytics tracking starts here and is stopped again in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}


	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
