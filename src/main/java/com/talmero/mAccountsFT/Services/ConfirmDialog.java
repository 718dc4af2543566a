/*
 * Shows a confirmation dialog whose title, message and button labels are chosen from the local
 * class name of the activity it attaches to. onAttach must run before onCreateDialog, because it
 * casts that activity to NoticeDialogListener, records its name and supplies a context if none was
 * given. onCreateDialog then picks a layout, sets the texts for the matching source, and sends
 * every button's clicks to the host activity and its touches to this fragment for a pressed
 * colour. When the dialog is dismissed, a few sources also finish the host activity.
 */
package com.talmero.mAccountsFT.Services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TableRow;

import java.io.File;

import com.talmero.mAccountsFT.R;

@SuppressLint("ValidFragment") public class ConfirmDialog extends DialogFragment
implements OnTouchListener
{
	Context context;  
	NoticeDialogListener listener;
	
	Dialog dialog;
	String sourceName="";
	/**
	 * Nothing in this class assigns exportedFileName or advanceAmount, so they keep these defaults
	 * unless set from outside before onCreateDialog runs.
	 */
	String exportedFileName=null;
	String logTag="ConfirmDialog";
	String infoText="";
	double advanceAmount=0.00;
	
	Button firstButton,extraButton;
	Button secondButton;
	
	String orderNo;
	
	TableRow titleRow;
	
	TalmeroTextView titleText;
	TalmeroTextView messageText;
	
	public ConfirmDialog(){this.context=context;}
  
	public ConfirmDialog(Context context)
	{
		this.context=context;
	}
	
	/**
	 * orderNo is read only by the payment-details message.
	 */
	public ConfirmDialog(Context context,String orderNo)
	{
		this.context=context;
		this.orderNo=orderNo;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The cast throws if the host does not implement NoticeDialogListener, and the catch
			// rethrows it with a message naming the activity. getLocalClassName is relative to the
			// app package, which gives names such as "Services.BackupDB" that the branches below
			// compare against.
			listener=(NoticeDialogListener)activity;
			sourceName=activity.getLocalClassName();
			// A context passed to a constructor takes precedence, and the attached activity is
			// used only when none was given.
			if(context==null)
				context=activity;
		} catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString()
					+ " must implement NoticeDialogListener");
		}
	}
  
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The font is loaded from assets every time the dialog is built and is applied to every
		// button.
		Typeface fontDroid=Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumText25L003.otf");
		
		// The backup source uses a layout with a third button, wired to the same click and touch
		// listeners as the other two.
		if(sourceName.equalsIgnoreCase("Services.BackupDB") 
				|| sourceName.equalsIgnoreCase("Services.BackupDB"))
		{
			dialog=new Dialog(context,R.style.MyDialogTheme);
			dialog.setContentView(R.layout.backup_alert_dialog);
			
			extraButton=(Button)dialog.findViewById(R.id.button3_backup);
			extraButton.setOnClickListener((OnClickListener) listener);
			extraButton.setOnTouchListener(this);
			extraButton.setTypeface(fontDroid);
		}
		else
		{
			dialog=new Dialog(context,R.style.MyDialogTheme);
			dialog.setContentView(R.layout.alert_dialog);
		}
		// Touching outside does not close the dialog, so the user has to press a button.
		dialog.setCanceledOnTouchOutside(false);
			
		firstButton=(Button)dialog.findViewById(R.id.cb_no);
		
		secondButton=(Button)dialog.findViewById(R.id.cb_yes);
		
		titleRow=(TableRow)dialog.findViewById(R.id.tableRow2);
		
		titleText=(TalmeroTextView)dialog.findViewById(R.id.textView);
		messageText=(TalmeroTextView)dialog.findViewById(R.id.textView1);
		
		firstButton.setTypeface(fontDroid);
		secondButton.setTypeface(fontDroid);
		
		
		
		if(infoText==null)
			infoText="";
		
		// If no branch matches, for example a purchase source with advanceAmount of 0, the
		// layout's own texts and labels stay as they are.
		if(sourceName.equalsIgnoreCase("Services.BackupDB"))
		{
			titleText.setText("Backup Data");
			messageText.setText("Data Backed up Successfully! \r\n\r\nSaved as: " + Environment.getExternalStorageDirectory() + "/mAccountsFT/data/mAcc_Zip.zip");
			
			firstButton.setText("Done");
			secondButton.setText("E-mail");
			if(extraButton!=null)
				extraButton.setTypeface(fontDroid);
		}
		else if(sourceName.equalsIgnoreCase("Services.Trial_Over"))
		{
			titleText.setText("Backup Data");
			messageText.setText("Data Backed up Successfully! \r\n\r\n Saved as: " + Environment.getExternalStorageDirectory() + "/mAccountsFT/data/mAcc_Zip.zip");
			
			firstButton.setText("Done");
			secondButton.setText("E-mail");
			if(extraButton!=null)
				extraButton.setTypeface(fontDroid);
		}
		else if(sourceName.equalsIgnoreCase("Services.RestoreDB"))
		{
			titleText.setText("Restore Data");
			messageText.setText("This will overwrite existing data in mAccounts");
					
			firstButton.setText("Cancel");
			secondButton.setText("OK");
		}
		else if(sourceName.equalsIgnoreCase("Transfers.TallyMasters") 
				|| sourceName.equalsIgnoreCase("Transfers.TallyMastersINV"))
		{
			titleText.setText("Export Masters");
			// Without an exported file name, only the success line is shown and no path.
			if(exportedFileName != null)
				messageText.setText("Masters Exported Successfully!"+
						"\r\n\r\nSaved as: "+"" + Environment.getExternalStorageDirectory() + File.separator + "mAccounts/" +
						exportedFileName);
			else
				messageText.setText("Masters Exported Successfully!");
					
			firstButton.setText("Done");
			secondButton.setText("E-mail");
		}
		else if(sourceName.equalsIgnoreCase("Transfers.TallyData")
				|| sourceName.equalsIgnoreCase("Transfers.TallyDataINV"))
		{
			titleText.setText("Export Transactions");
			if(exportedFileName!=null)
				messageText.setText("Transactions Exported Successfully!"+
						"\r\n\r\nSaved as: "+"" + Environment.getExternalStorageDirectory() + File.separator + "mAccounts/" + exportedFileName);
			else
				messageText.setText("Transactions Exported Successfully!");
			
			firstButton.setText("Done");
			secondButton.setText("E-mail");
		}
		else if(sourceName.equalsIgnoreCase("Services.MessageBoxForConnectivity"))
		{
			titleText.setText("Data Connectivity");
			messageText.setText("No data connectivity. Cannot send E-mail.");
			
			firstButton.setText("Cancel");
			secondButton.setText("Connect");
		}
		else if(sourceName.equalsIgnoreCase("inAppBill.BuymAccounts"))
		{
			Log.v(logTag, "Source is BuymAccounts");
			titleText.setText("Data Connectivity");
			messageText.setText("No data connectivity. Cannot retrieve product list.");
			
			firstButton.setText("Cancel");
			secondButton.setText("Connect");
		}
		else if(sourceName.equalsIgnoreCase("Transfers.ImportData"))
		{
			titleText.setText("Error");
			messageText.setText("Key Fields are missing,Data will be refreshed");
				
			firstButton.setText("No");
			secondButton.setText("Yes");
		}
		else if(sourceName.equalsIgnoreCase("AccordMenu.mAccountsMenu"))
		{
			titleText.setText("Exit mAccounts");
			messageText.setText("Are you sure to exit mAccounts ?");
			firstButton.setText("No");
			secondButton.setText("Yes");
		}
		else if(sourceName.equalsIgnoreCase("Transfers.TransferSource"))
		{
			titleText.setText("Transfer Purchase");
			messageText.setText("Your purchase will not be valid on this device anymore. Are you sure want to continue?");
			firstButton.setText("No");
			secondButton.setText("Yes");
		}
		else if(sourceName.equalsIgnoreCase("Txn.PUSA_INV") && advanceAmount!=0)
		{
			titleText.setText("Advance");
			messageText.setText("Advance exists " + advanceAmount + ", do you want to set it?");
			firstButton.setText("No");
			secondButton.setText("Yes");
		}
		else if(sourceName.equalsIgnoreCase("Services.DirectDetails"))
		{
			titleText.setText("Payment Details");
			messageText.setText("You have already submitted your payment details earlier with Order No. " + orderNo + ". " +
					"Do you want to replace them with new details?");
			firstButton.setText("No");
			secondButton.setText("Yes");
		}
	
		// The cast requires the host activity to also implement View.OnClickListener, or it throws
		// here. Both buttons report to the same handler, which has to tell them apart by view id.
		firstButton.setOnClickListener((OnClickListener) listener);
		secondButton.setOnClickListener((OnClickListener) listener);
		
		firstButton.setOnTouchListener(this);
		secondButton.setOnTouchListener(this);
		
		dialog.show();
		
		return dialog;
	}
  
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// The comparison here is case-sensitive, unlike the branches above. The INV export
		// variants are not listed, so dismissing them leaves the activity running.
		if(sourceName.equals("Transfers.TallyData") || sourceName.equals("Transfers.TallyMasters")
				|| sourceName.equals("inAppBill.BuymAccounts")
				|| sourceName.equals("Services.MessageBoxForConnectivity"))
		{
			getActivity().finish();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Each touch event on a button repaints it with the pressed colour, and nothing here
		// restores the original background. Returning false lets the touch go on to normal click
		// handling.
		int colorPressed=getResources().getColor(R.color.primary_theme_color);
		
		switch(v.getId()){
		case R.id.cb_no:
			firstButton.setBackgroundColor(colorPressed);
			break;
		case R.id.cb_yes:
			secondButton.setBackgroundColor(colorPressed);
			break;
		case R.id.button3_backup:
			extraButton.setBackgroundColor(colorPressed);
			break;
		}
		
		return false;
	}
	
	
}
