/*
 * Screen for exporting the app's data. The backup button runs an ExportDatabaseTask, while the
 * email and share paths both point at mAcc_Zip.zip in the Txn_Details data directory. Emailing
 * hands a Bundle of subject, HTML body, zip path and company name to the SendEmail activity.
 * Sharing opens a system chooser for an ACTION_SEND of the zip and finishes this screen when the
 * chooser returns. Company details come from the M_Accounts singleton's bundle when the screen is
 * created.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.io.File;

public class BackupDB extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener  {


	/**
	 * Company name and CA email are read once in onCreate; zipPath is rebuilt before each use.
	 */
	String currentCompanyName, subject, emailBody, zipPath, companyCaEmail;
	
	Txn_Details txnDetails;
	Dialog dialog;
	ImageButton backupButton, closeButton;
	Button shareButton, emailButton;
	/**
	 * Dismissed after the email, share or decline paths whenever it is not null.
	 */
	ConfirmDialog progressDialog;
	Context activityContext;
	  static boolean active = false;
	  /**
	   * True between onPause and onResume.
	   */
	  boolean paused = false;
				
				public void shareZip()
				{
					// No separator is inserted, so the returned directory path has to end with one
					// for this to name a file inside it.
					zipPath = txnDetails.getDataDirectoryPath() + "mAcc_Zip.zip";
					Log.v("BackupDB","Zip File is " + zipPath);
					
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("application/zip");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(zipPath)));
									
					// Request code 100 lets onActivityResult recognise the chooser's return; the
					// result code is not checked, so a cancelled share also finishes.
					startActivityForResult(Intent.createChooser(share, shareChooserTitle),100);				
				}

			    @Override
			    protected void onActivityResult(int requestCode, int resultCode, Intent data)
			    {
			    	Log.v("BackupDB","REquest Code "+ requestCode + " Result " + resultCode + " static " + RESULT_OK);
			    	// 100 is the request code of the share chooser
			        if (requestCode == 100)
			    	{
			    		// Share dialog is done
			    		if (progressDialog != null)
			    			progressDialog.dismiss();
						// Finishes after the chooser closes, whether or not anything was shared.
						finish();
			    	}
			    	
			   }
	  
	 String[] recipients={"backup.user@mail.example"};
	
	 protected void onPause() {
	    	paused = true;
	        super.onPause();
	    }
	     public void onResume() {
	    	 paused = false;
	    	 super.onResume();
	 
	     }
	     
				@Override
				public void onCreate(Bundle savedInstanceState) 
				{
					super.onCreate(savedInstanceState);
					// The layout must contain ib_export, ib_import, closeButton1 and
					// backupButton1; a missing one makes findViewById return null and the listener
					// setup below throws.
					setContentView(R.layout.backup);
					activityContext = this;
			        emailButton = (Button)findViewById(R.id.ib_export);
			        shareButton = (Button)findViewById(R.id.ib_import);
			        closeButton = (ImageButton)findViewById (R.id.closeButton1);
			        backupButton = (ImageButton)findViewById (R.id.backupButton1);
					 activityContext = this;			        
			        emailButton.setOnClickListener(this);
			        shareButton.setOnClickListener(this);
			        backupButton.setOnClickListener(this);
			        closeButton.setOnClickListener(this);
				    // Txn_Details is built with the context assigned just above.
				    txnDetails = new Txn_Details(activityContext);
					
					// Read once at creation, so later changes to the current company are not seen
					// while this screen is open.
					accounts = M_Accounts.getInstance();
			        Bundle b = accounts.toBundle(); 
					currentCompanyName = b.getString("NAME");
					companyCaEmail = b.getString("ca_email_id");
					
				}

				@Override
				public void onClick(View v) 
				{
						// onCreate wires only ib_export, ib_import, backupButton1 and closeButton1
						// here. The cb_yes, button3_backup and cb_no cases run only if another
						// view registers this activity as its listener.
						switch (v.getId())
						{
						case R.id.cb_yes:
								// The body is HTML markup with br tags, not plain text.
								emailBody = "Hello Sir / Madam,<br/><br/>PFA the complete data backup of mAccounts.";
								subject= "mAccounts: Data Backup";
								zipPath = txnDetails.getDataDirectoryPath() + "mAcc_Zip.zip";
								Log.v("BackupDB","path is "+zipPath);
						        Bundle emailExtras = new Bundle();
						        emailExtras.putString("SUBJECT", subject);
						        emailExtras.putString("BODY", emailBody);
						        emailExtras.putString("ZIPNAME",zipPath);
						        emailExtras.putString("COMPANYNAME", currentCompanyName);
						        // TO_CA is passed as an empty string rather than left out.
						        emailExtras.putString("TO_CA","");
								
								Intent sendEmail = new Intent(activityContext, SendEmail.class);
								sendEmail.putExtras(emailExtras);
								startActivity(sendEmail);
				
								if (progressDialog != null)
									progressDialog.dismiss();
		
							break;
						case R.id.button3_backup:
							shareZip();
							
							break;
						
						case R.id.backupButton1:
							// The task receives this activity as well as its context.
							ExportDatabaseTask task = new ExportDatabaseTask(this, activityContext);
						    task.execute();
						    
							break;
						case R.id.closeButton1:
							finish();
							break;
						// Declining dismisses the dialog and closes the screen.
						case R.id.cb_no:
							if (progressDialog != null)
								progressDialog.dismiss();
							finish();
							break;
						}
				}  
				
				
}
