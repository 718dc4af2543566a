/*
 * Lets the user choose which voucher types to export (purchase, sales, bank payment, bank receipt,
 * contra, journal), asks for confirmation, then starts VoucherXmlExportTask. onCreate opens the
 * chooser dialog at once. Each checkbox reports to onCheckedChanged, which keeps one 0/1 flag per
 * type plus a select-all flag, and setAllVoucherChecks cooperates with it through re-entrant
 * callbacks. After the Yes button, onClick calls startExport, which turns the flags into type
 * codes and shows a progress dialog before the task runs. The result dialog's Yes button hands a
 * file name, subject and body to SendEmail and closes the activity.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TallyDataINVNGS extends TalmeroActivity implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, NoticeDialogListener
{
	Context appContext;
	DecimalFormat amountFormat;
	M_Group groupTable;
	M_Bills billsTable;
	M_Item_Master itemMasterTable;
	UnitOfMeasure stockTable;
	OrderDetailTable orderDetailTable;
	M_TaxClassification taxClassTable;
	M_Ledger ledgerTable;
	Cursor billCursor,itemCursor,stockCursor,groupCursor,ledgerCursor,purchaseCursor,partyCursor,taxCursor;
	Txn_Details txnDetails;
	double discountTotal=0.00;
	double discountPercent=0.00;
	double discountAmount=0.00;
	/**
	 * Two-letter voucher type codes that startExport builds from the tick flags. The list is
	 * created in onCreate, so startExport cannot run before onCreate.
	 */
	ArrayList<String> txnTypeList;
	String fromDate="";
	String toDate="";
	String exportAllFlag = "N";
	String exportDateRange;
	String ledgerTaxRateText;
	Element voucherHeadElement;
	String docType;
	String itemDesc= "";
	String narration = "";
	String partyName = "";
	String unitName = "";
	String altUnitName = "";
	String billedQtyText = "";
	double taxPercent = 0.00;
	double itemValue = 0.00;
	double taxAmount = 0.00;
	double billedQty = 0.00;
	double altQty = 0.00;
	double igstAmount = 0.00;
	Boolean parentCreated = false;
	Boolean ledgerCreated = false;
	Document exportDocument;
	Element envelopeElement,headerElement,requestDataElement,importDataElement,requestDescElement,requestElement,reqVersionElement;

	Element tallyMessageElement, stockItemElement, oMailingNameElement, oNameElement, oParentElement, oCategoryElement;  

	Element oGSTApplicableElement, oBatchAllocElement, oAddlAllocElement, oRateElement, oAmountElement, oMRPRateElement;

	Element oActlQtyElement, oBilledQtyElement, oBatchNameElement, oOrderDueDateElement, oOrderNoElement, oTrackingNoElement;

	Element oDestinationGodownElement, oDueOnElement, oCostCenterNameElement, oCostCenterAmountElement, oQuantityElement; 


	Element oActualQtyElement, oDiscountElement, oAmtElement, oAddrListElement, oBasicShipDeliveryNoteElement;

	Element oBasicArePartiesMailingNameSameElement, oBasicShipDespatchFromElement, oBasicShipDespatchThroughElement;  

	Element oBasicShipDestinationElement, oIRNElement, oVchNoElement, oReferenceElement, oReferenceDateElement;  

	Element oVchEntryModeElement, oVouchersVoucherNumberElement, oPartyLedgerNameElement, oVchTypeElement;

	Element oDateElement, oNarrationElement, oVoucherTypeNameElement, oEffectiveDateElement;
	Element oAddVerChangesElement, oVerifyVchElement, oVoucherExportElement;
	Element oLedgerEntriesElement, oAllLedgerEntriesElement, oInventoryEntriesElement, oStockItemNameElement, oIsDeemedPositiveElement, oLedgerNameElement;
	Element oBillAllocElement, oBillNameElement, oBillTypeElement, oGodownNameElement, oTaxRateElement, oUnitElement;

	String taxCategory,ledgerGroup,parentName,amountIndicator,employeeCategory;
	Dialog confirmDialog;
	String emailBody,attachmentFileName,emailSubject,zipName;
	String taxType,gstin;
	File exportFile;

	TalmeroTextView exportTitleView, exportMessageView;
	ConfirmDialog resultDialog;
	Dialog exportProgressDialog;
	ProgressBar exportProgressBar;
	boolean cancelled = false;
	boolean itemsSelected = false;
	boolean ledgersSelected = false;
	boolean taxSelected = false;
	boolean fileCreated = false;
	/**
	 * showOptionsDialog assigns these and showExportConfirm reassigns them, so onTouch colours
	 * whichever dialog's buttons they hold at that moment.
	 */
	Button cancelButton,confirmButton;

	String companyName;
	TalmeroTextView confirmTitleView,confirmMessageView; 
	M_Accounts accountsStore;
	CheckBox purchaseCheck,salesCheck,bankPaymentCheck,bankReceiptCheck,contraCheck,journalCheck,selectAllCheck;
	Dialog optionsDialog;
	ArrayList recordList;
	Activity parentActivity;
	int voucherCount, itemCount, ledgerCount;
	int recordIndex = 0;
	/**
	 * One flag per voucher type: 1 while its box is ticked, 0 otherwise. onCheckedChanged and
	 * setAllVoucherChecks write them, and startExport reads them.
	 */
	int purchaseEnabled=0;
	int salesEnabled=0;
	int bankPaymentEnabled=0;
	int bankReceiptEnabled=0;
	int contraEnabled=0;
	int journalEnabled=0;
	/**
	 * Becomes 1 through setAllVoucherChecks(true) when select-all is ticked. Ticking all six type
	 * boxes one at a time leaves it at 0.
	 */
	int allTypesEnabled=0;
	/**
	 * True for the moment in onCheckedChanged when select-all is unticked for a single box.
	 * setAllVoucherChecks reads it to tell that case apart from the user unticking select-all.
	 */
	boolean deselectAllPending=false;
	Boolean exportInProgress=false;
	String taxClassName = "";
	long masterId = 0L, groupId = 0L, itemId = 0L, ledgerId = 0L;
	Double ledgerTaxRate=0.00;
	String methodType=null;
	String taxClassType = null;
	// Export state shared with VoucherXmlExportTask.
	Element alterIdElement, asOriginalElement, asPaySlipElement, auditedElement, bankElement,
			billRefElement, cancelledElement, companyElement, consigneeElement, consignorElement,
			contraElement, countryElement, creditNoteElement, cstFormIssueElement, cstFormRecvElement,
			currencyElement, dataElement, debitNoteElement, deletedElement, diffActualQtyElement,
			discountElement, effectiveDateElement, emailElement, envelopeBodyElement, exciseOpeningElement,
			fbtPaymentElement, footerElement, forJobCostingElement, hasCashFlowElement, hasDiscountsElement,
			invoiceFlagElement, journalElement, messageElement, mfgElement, mfgJournalElement,
			optionalElement, orderRefElement, panElement, parentGroupElement, partyElement, paymentElement,
			phoneElement, pinElement, placeElement, postDatedElement, purchaseElement, receiptElement,
			reversalElement, salesElement, shipElement, stateElement, subtotalElement, tallyMessage,
			taxRateElement, tinElement, totalElement, transporterElement, useForCompoundElement,
			useForGainLossElement, useForGodownTransferElement, useForInterestElement,
			useTrackingNumberElement, vchGstClassElement, vehicleElement;
	String entryLedgerName, tallyDate, docNarration, groupName, sysId, voucherTypeName,
			docDate, entryAmountText, partyLedgerName;
	boolean hasAttachment, taxClassFound, sendCopy;
	int docNo, progressValue, rowCount;
	long itemCode, glCode, altUomId, uomId;

	/**
	 * Initialization of the Export Progress Dialog Screen.
	 */
	public void showProgressDialog()
	{
		exportProgressDialog = new Dialog(this, R.style.TalmeroTheme1);
		exportProgressDialog.setContentView(R.layout.talmero_export_dialog);
		// Neither the back key nor an outside touch closes this dialog, so only a call to
		// dismiss() removes it.
		exportProgressDialog.setCancelable(false);
		exportProgressDialog.setCanceledOnTouchOutside(false);
		exportTitleView = (TalmeroTextView) exportProgressDialog.findViewById(R.id.imp_title);
		exportMessageView = (TalmeroTextView) exportProgressDialog.findViewById(R.id.imp_message);
		exportProgressBar = (ProgressBar) exportProgressDialog.findViewById(R.id.imp_progress);
		exportTitleView.setText("Export Transactions");
		exportMessageView.setText("Exporting Transactions...Please Wait!");
		exportProgressDialog.show();
	}



	public void setAllVoucherChecks(boolean isChecked)
	{
		// Each setChecked below fires onCheckedChanged only when the box changes state, and that
		// callback sets the matching flag. The direct assignments cover boxes that already had the
		// target state and so got no callback.
		if(isChecked)
		{
			purchaseCheck.setChecked(true);
			salesCheck.setChecked(true);
			bankPaymentCheck.setChecked(true);		
			bankReceiptCheck.setChecked(true);
			contraCheck.setChecked(true);		
			journalCheck.setChecked(true);
			// When this runs from select-all's own callback, the box is already ticked, so this
			// call fires nothing and does not recurse.
			selectAllCheck.setChecked(true);
			purchaseEnabled=1;
			salesEnabled=1;
			bankPaymentEnabled=1;
			bankReceiptEnabled=1;
			contraEnabled=1;
			journalEnabled=1;
			allTypesEnabled=1;
			Log.v("TallyDataINV", "all checked");
		}else
		{
			// Reached when one type box is unticked while all were selected. Only the select-all
			// flag is cleared, and the other five boxes keep their ticks.
			if(deselectAllPending)
			{
				allTypesEnabled=0;
				deselectAllPending=false;
			}else
			{
				// The user unticked select-all itself, so this call changes nothing. Each type box
				// below fires onCheckedChanged and clears its own flag. For the first box that
				// callback still sees all six flags at 1 and unticks select-all again, which is
				// already unticked and fires nothing.
				selectAllCheck.setChecked(false);
				purchaseCheck.setChecked(false);
				salesCheck.setChecked(false);
				bankPaymentCheck.setChecked(false);		
				bankReceiptCheck.setChecked(false);
				contraCheck.setChecked(false);		
				journalCheck.setChecked(false);
				// The flags are reset after the boxes, so the callbacks above still read the old
				// values while they run.
				purchaseEnabled=0;
				salesEnabled=0;
				bankPaymentEnabled=0;
				bankReceiptEnabled=0;
				contraEnabled=0;
				journalEnabled=0;
				allTypesEnabled=0;
				Log.v("TallyDataINV", "all not  checked");
			}
		}
	}



	/**
	 * Builds the type chooser dialog with every box cleared. OK runs TallyDataINVNGSExportClickListener
	 * and Cancel runs TallyDataINVNGSCloseClickListener, not this class's onClick.
	 */
	public void showOptionsDialog()
	{
		optionsDialog = new Dialog(appContext, R.style.TalmeroTheme1);
		optionsDialog.setContentView(R.layout.talmero_transaction_chooser);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();
		// A back-key cancel goes to TallyDataINVNGSCancelListener, while outside touches are
		// blocked by the line above.
		optionsDialog.setOnCancelListener(new TallyDataINVNGSCancelListener(this));
		purchaseCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_purchase);
		salesCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_sales);
		bankPaymentCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_payments);
		bankReceiptCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_receipts);
		contraCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_contra);
		journalCheck = (CheckBox) optionsDialog.findViewById(R.id.trn_journal);
		selectAllCheck = (CheckBox) optionsDialog.findViewById(R.id.all_trn);
		confirmButton = (Button) optionsDialog.findViewById(R.id.confirm_action);
		cancelButton = (Button) optionsDialog.findViewById(R.id.cancel_action);
		purchaseCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		salesCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		bankPaymentCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		bankReceiptCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		contraCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		journalCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		selectAllCheck.setButtonDrawable(R.drawable.talmero_checkbox);
		// The boxes are cleared before any listener is attached below, so no onCheckedChanged runs
		// here. The flags keep their current values, which are 0 on a fresh activity.
		purchaseCheck.setChecked(false);
		salesCheck.setChecked(false);
		bankPaymentCheck.setChecked(false);
		bankReceiptCheck.setChecked(false);
		contraCheck.setChecked(false);
		journalCheck.setChecked(false);
		selectAllCheck.setChecked(false);
		Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/TitilliumText25L003.otf");
		confirmButton.setTypeface(typeface);
		cancelButton.setTypeface(typeface);
		confirmButton.setText("OK");
		cancelButton.setText("Cancel");
		purchaseCheck.setOnCheckedChangeListener(this);
		salesCheck.setOnCheckedChangeListener(this);
		bankPaymentCheck.setOnCheckedChangeListener(this);
		bankReceiptCheck.setOnCheckedChangeListener(this);
		contraCheck.setOnCheckedChangeListener(this);
		journalCheck.setOnCheckedChangeListener(this);
		selectAllCheck.setOnCheckedChangeListener(this);
		purchaseCheck.setTypeface(typeface);
		salesCheck.setTypeface(typeface);
		bankPaymentCheck.setTypeface(typeface);
		bankReceiptCheck.setTypeface(typeface);
		contraCheck.setTypeface(typeface);
		journalCheck.setTypeface(typeface);
		selectAllCheck.setTypeface(typeface);
		confirmButton.setOnClickListener(new TallyDataINVNGSExportClickListener(this));
		cancelButton.setOnClickListener(new TallyDataINVNGSCloseClickListener(this));
	}


	/**
	 * User confirmation before sending INV xml's to tally
	 */

	public void showExportConfirm()
	{
		Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/TitilliumText25L003.otf");
		confirmDialog = new Dialog(appContext, R.style.TalmeroTheme1);
		confirmDialog.setContentView(R.layout.talmero_action_confirm);
		confirmDialog.setCanceledOnTouchOutside(false);
		// This overwrites the button fields set by showOptionsDialog(), so onTouch now colours this dialog's
		// buttons. The ids are the same ones onClick switches on.
		cancelButton = (Button) confirmDialog.findViewById(R.id.cancel_action);
		confirmButton = (Button) confirmDialog.findViewById(R.id.confirm_action);
		confirmTitleView = (TalmeroTextView) confirmDialog.findViewById(R.id.confirm_title);
		confirmMessageView = (TalmeroTextView) confirmDialog.findViewById(R.id.confirm_message);
		confirmTitleView.setText("Export Confirmation");
		confirmMessageView.setText("Importing Sales/Purchase to Tally, will overwrite Item Details. Do you want to proceed.");
		cancelButton.setTypeface(typeface);
		confirmButton.setTypeface(typeface);
		cancelButton.setText("No");
		confirmButton.setText("Yes");
		// These buttons go to this class's onClick, which matches them by the confirm_action and
		// cancel_action ids.
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// onTouch returns false, so after it colours a button the click still reaches onClick.
		cancelButton.setOnTouchListener(this);
		confirmButton.setOnTouchListener(this);
		confirmDialog.show(); 
	}




	public void startExport()
	{
		// The list is cleared first so that a second export does not append to the codes of the
		// previous one.
		txnTypeList.clear();
		// Codes are added in this fixed order whatever order the boxes were ticked in. With
		// purchase and journal ticked the list is [PU, JV] with size 2. With nothing ticked it
		// stays empty and the task still starts.
		if(purchaseEnabled==1)
		{
			txnTypeList.add("PU");
		}
		if(salesEnabled==1)
		{
			txnTypeList.add("SA");
		}
		if(bankPaymentEnabled==1)
		{
			txnTypeList.add("BP");
		}
		if(bankReceiptEnabled==1)
		{
			txnTypeList.add("BR");
		}
		if(contraEnabled==1)
		{
			txnTypeList.add("CN");
		}
		if(journalEnabled==1)
		{
			txnTypeList.add("JV");
		}
		Log.v("TallyDataINV", "txn type list size " + txnTypeList.size());
		// The progress dialog is on screen before the task is created and executed.
		showProgressDialog();
		new VoucherXmlExportTask(this).execute(); 
	}



	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		Log.v("TallyDataINV", "Hi Hello " + buttonView.getId() + " checked " + isChecked);
		if(buttonView.isChecked())
		{
			// The tick drawable is swapped by hand on every change because showOptionsDialog set
			// the plain checkbox drawable as the button image.
			buttonView.setButtonDrawable(R.drawable.talmero_checkbox_tick);
			if(buttonView.getId()==R.id.trn_purchase)
			{
				purchaseEnabled=1;
			}
			if(buttonView.getId()==R.id.trn_sales)
			{
				salesEnabled=1;
			}
			if(buttonView.getId()==R.id.trn_payments)
			{
				bankPaymentEnabled=1;
			}
			if(buttonView.getId()==R.id.trn_receipts)
			{
				bankReceiptEnabled=1;
			}
			if(buttonView.getId()==R.id.trn_contra)
			{
				contraEnabled=1;
			}
			if(buttonView.getId()==R.id.trn_journal)
			{
				journalEnabled=1;
			}
			// Ticking select-all ticks every type box, and each box that changes re-enters this
			// method for itself.
			if(buttonView.getId()==R.id.all_trn)
			{
				setAllVoucherChecks(true);
			}
			Log.v("TallyDataINV", "In Checked ");
		}else
		{
			// Unticking select-all itself must skip this block, which handles a single type box
			// leaving the all-selected state.
			if(buttonView.getId()!=R.id.all_trn)
			{
				// Example: all six boxes are ticked through select-all and the user unticks
				// contra. This test and allTypesEnabled pass, select-all is unticked through the
				// nested path, and contraEnabled then drops to 0 below while the other five flags
				// stay 1.
				if(purchaseEnabled==1 && salesEnabled==1 && bankPaymentEnabled==1 && bankReceiptEnabled==1 && contraEnabled==1 && journalEnabled==1)
				{
					if(allTypesEnabled==1)
					{
						// The flag is set before select-all is unticked, because that call runs
						// this listener synchronously and setAllVoucherChecks(false) reads the flag so that it
						// clears only allTypesEnabled.
						deselectAllPending=true;
						selectAllCheck.setChecked(false);
						deselectAllPending=false;
					}
				}
			}
			buttonView.setButtonDrawable(R.drawable.talmero_checkbox);
			if(buttonView.getId()==R.id.trn_purchase)
			{
				purchaseEnabled=0;
			}
			if(buttonView.getId()==R.id.trn_sales)
			{
				salesEnabled=0;
			}
			if(buttonView.getId()==R.id.trn_payments)
			{
				bankPaymentEnabled=0;
			}
			if(buttonView.getId()==R.id.trn_receipts)
			{
				bankReceiptEnabled=0;
			}
			if(buttonView.getId()==R.id.trn_contra)
			{
				contraEnabled=0;
			}
			if(buttonView.getId()==R.id.trn_journal)
			{
				journalEnabled=0;
			}
			// Reached both when the user unticks select-all and from the nested call above.
			// setAllVoucherChecks(false) tells the two apart by deselectAllPending.
			if(buttonView.getId()==R.id.all_trn)
			{
				setAllVoucherChecks(false);
			}
			Log.v("TallyDataINV", "In Unchecked ");
		}

	}



	/**
	 * Handles the Yes/No buttons of the dialog from showExportConfirm() and the buttons of the result dialog.
	 */
	@Override
	public void onClick(View v) 
	{
		// The base class handles the click first, before the switch below.
		super.onClick(v);
		switch(v.getId())
		{
		case R.id.cancel_action:
			// No closes the confirmation and ends the activity, so nothing is exported.
			confirmDialog.dismiss();
			finish();
			break;

		case R.id.confirm_action:
			// The confirmation is dismissed before startExport puts up the progress dialog.
			confirmDialog.dismiss();
			startExport();
			Log.v("TallyDataINV", "Export start");
			break;
		// cb_no and cb_yes belong to resultDialog, which must already be assigned when these
		// clicks arrive.
		case R.id.cb_no:
			resultDialog.dismiss();
			finish();
			break;
		case R.id.cb_yes:	
			// Every mail string is built from companyName. For a company X the attachment becomes
			// Transactions_X.xml and the zip name Transactions_X.
			emailBody = "Hello Sir / Madam,\n\n PFA the Transactions of " + companyName+ " exported in xml format from mAccounts.";
			attachmentFileName = "Transactions_" + companyName + ".xml";
			emailSubject = "mAccounts : Transactions file for " + companyName;
			zipName = "Transactions_" + companyName;
			Bundle mailSData = new Bundle();
			mailSData.putString("FILENAME", attachmentFileName);
			mailSData.putString("SUBJECT", emailSubject);
			mailSData.putString("BODY", emailBody);
			mailSData.putString("ZIPNAME", zipName);
			mailSData.putString("COMPANYNAME", companyName);
			mailSData.putString("TO_CA", "");

			Intent emailIntent = new Intent(appContext, SendEmail.class);
			emailIntent.putExtras(mailSData);
			// SendEmail is started before finish(), so this activity closes once the mail screen
			// has been launched.
			startActivity(emailIntent);
			resultDialog.dismiss();
			finish();
			break;
		}

	}



	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// appContext is this activity itself, so the dialogs built with it belong to this
		// activity.
		appContext = this;
		groupTable = new M_Group(appContext);
		orderDetailTable = new OrderDetailTable(appContext);
		txnTypeList = new ArrayList();
		itemMasterTable = new M_Item_Master(appContext);
		stockTable = new UnitOfMeasure(appContext);
		taxClassTable = new M_TaxClassification(appContext);
		ledgerTable = new M_Ledger(appContext);
		billsTable = new M_Bills(appContext);
		setTitle("Export Transactions");
		// DecimalFormat uses only the last grouping interval in the pattern. With exactly two
		// decimals fixed below, 1234567.5 formats as 1,234,567.50.
		amountFormat = new DecimalFormat("##,##,###.00");
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setMinimumFractionDigits(2);
		// showOptionsDialog() opens the type chooser as soon as the activity is created. No content view is set
		// here.
		showOptionsDialog();
		// These are assigned after the chooser is shown. showOptionsDialog returns as soon as the
		// dialog is displayed and reads neither field.
		recordList = new ArrayList();
		parentActivity = TallyDataINVNGS.this;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// The colour is applied on every touch event for the button, including move and release,
		// not only on the first press.
		int color = getResources().getColor(R.color.info_title);
		switch(v.getId())
		{
		case R.id.confirm_action:
			(confirmButton).setBackgroundColor(color);
			break;

		case R.id.cancel_action:
			(cancelButton).setBackgroundColor(color);
			break;
		}
		// Returning false leaves the event unconsumed, so normal click handling still runs.
		return false;
	}

}
