/*
 * An Android activity that shows one account's statement in one of three modes chosen by the
 * statement_type extra: a transaction ledger, a product statement (per item or per item group), or
 * a bill-wise outstanding statement. onCreate reads the account codes, dates and mode from the
 * launching intent, and onResume triggers the first reloadList. reloadList picks the header
 * layout, applies it, and starts an AccLedgerLoadTask, while bindCurrentAdapter attaches the
 * adapter for the mode's cursor. The three cursors, the mode strings and the running totals are
 * fields shared by the loaders, the binders, formatCellText and the click handlers. Row clicks
 * open the voucher, drill into an item group or open a bill ledger, and results from those screens
 * come back through onActivityResult, which reloads the list.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.OrderDetail_List;
import com.talmero.mAccountsFT.Txn.PUSA;
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnDE;
import com.talmero.mAccountsFT.Txn.TxnJV;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves all three statement modes; statementType and statementSubType decide which
 * cursor, header set and adapter are live at any moment.
 */
public class AccLedger extends TalmeroActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		NoticeDialogHost {

	/**
	 * ledgerCursor backs account mode, productCursor product mode and billCursor bill mode; each
	 * loader closes its old cursor before replacing it, and onDestroy closes all three.
	 */
	Cursor ledgerCursor, productCursor, billCursor;
	ListView listView;
	/**
	 * Header rows grouped per mode; applyHeaderMode shows the set for the current mode and hides
	 * the others.
	 */
	TableRow viewLedgerRow, newJvRow, productRow, normalHeaderTop,
			itemHeaderTop, normalHeaderBottom, outstandingHeaderTop,
			outstandingHeaderBottom, itemHeaderBottom;
	TableRow ageingRow;
	AutoCompleteTextView ledgerSearch;
	TextView openingDebitView, openingCreditView, unusedView, debitTotalView,
			creditTotalView, billDebitLabel, billDrCrLabel, billTotalDrCrLabel,
			avgRateTotal, qtyTotal;
	TextView billDebitTotal, balanceDebitView, balanceCreditView,
			outstandingBalanceLabel, ageingToggleLabel;
	TextView billDateHeader, billTypeHeader, billNameHeader, balanceLabel,
			productNameLabel, productGroupLabel, productIndentLabel,
			openingHeaderLabel, outstandingHeaderLabel, ageingHeader,
			daysPeriodLabel;
	ImageButton sortToggleButton, shareButton, pdfButton, hiddenButton,
			closeButton, subTypeButton, toggleDetailsButton;
	LinearLayout ageingGroup, detailsPanel;
	/**
	 * Built in onCreate; used for every amount, quantity and total shown on screen.
	 */
	DecimalFormat amountFormat;

	Txn_Details txnDetails;
	M_Ledger ledgerTable;
	OrderDetailTable statementLoader;
	M_Bills billsTable;
	Bundle groupBundle, opBalanceBundle;
	M_OPBalance opBalanceTable;
	M_Accounts accountsApp;
	/**
	 * glCode and slCode identify the account for every query; a ccId above zero switches
	 * loadLedgerTotals to cost-centre transactions without an opening balance.
	 */
	long glCode, slCode, ccId;

	/**
	 * inventoryBased6 equal to "N" sends purchase and sale vouchers to PUSA; any other value sends
	 * them to PUSA_INV.
	 */
	String groupInternal, statementFromDate, statementToDate, inventoryBased6 = "N";
	String companyName, ledgerName = "", defaultFromDate, defaultToDate,
			recPayType;
	/**
	 * openingDebit and openingCredit start at zero so the closing-balance sum in bindLedgerAdapter
	 * still works in cost-centre mode, where they are not loaded.
	 */
	Double debitTotal, creditTotal, openingDebit = 0.00, openingCredit = 0.00,
			closingBalance;
	/**
	 * Keys pair by position with ledgerViewIds; ledgerCreditKeys is the same list with the debit
	 * and credit keys swapped, and bindLedgerAdapter uses it when groupInternal is X or Y.
	 */
	String[] ledgerDebitKeys = { "cross_leg", "tr_doctype", "display_date",
			"tr_debit", "tr_credit", "tr_narration" };
	String[] ledgerCreditKeys = { "cross_leg", "tr_doctype", "display_date",
			"tr_credit", "tr_debit", "tr_narration" };
	int[] ledgerViewIds = { R.id.cross_leg, R.id.ledger_doc_type,
			R.id.ledger_date, R.id.ledger_debit, R.id.ledger_credit,
			R.id.ledger_narration };

	/**
	 * Scratch values that formatCellText overwrites on each cell, plus the two bill totals that
	 * loadBillRows recomputes on each load.
	 */
	double tempAmount = 0.00, tempOpening = 0.00, billOutstandingSum = 0.0,
			billOutstandingTotal = 0.0;
	/**
	 * divisionFactor scales every displayed amount down, e.g. with 1000 a debit of 25000 shows as
	 * 25.00; it comes from the division settings in onCreate.
	 */
	int unusedCount = 0, ledgerId, yearId, companyId, primaryId, divisionFactor = 1;
	String debitText, creditText, txnDate = "", statementType = "",
			statementSubType = "", daysPeriod = "", daysPeriodFlag = "";
	String headerMode = "", ageingFlag = "N", textSizeString;
	/**
	 * Text sizes are static and so shared by every AccLedger instance; loadTextSizes fills
	 * textSizeScale and textSizeSp, and onActivityResult may replace textSizeScale with
	 * textSizeSp.
	 */
	public static int textSizeDefault = 80;
	public static float textSizeScale = 0.00f;
	public static float textSizeSp = 0.00f;
	String reportTitle = "";
	/**
	 * headerCode is -1 until applyHeaderMode first matches a mode, then 1001 for ledger, 1002
	 * product, 1003 product group, 1004 outstanding bills and 1005 all bills.
	 */
	public int headerCode = -1, docNo = 0;
	/**
	 * Request code for voucher and ledger-edit screens; onActivityResult reloads on it, and also
	 * on 2, while 3 marks the ageing screen.
	 */
	private static int requestCode = 1;
	Context activityContext;
	Double zeroDebit = 0.00, zeroCredit = 0.00;
	BigDecimal divisor, minusOne = new BigDecimal(-1);
	/**
	 * firstLoad lets onResume start only the first load; itemGroupDrilldown marks that the item
	 * list came from tapping a product group, which changes what back and close do.
	 */
	boolean negativeBalance = false, firstLoad = true,
			detailsToggled = false, useOpeningBalance = false,
			itemGroupDrilldown = false, exportForEmail = false,
			pendingRefresh = false, sdCardReady, hideAddButtons = false;
	/**
	 * Eight keys for eight views, paired by position; os_days repeats because the last views read
	 * their values from billCursor directly in formatCellText rather than from the key.
	 */
	String[] billKeys = { "inv_date", "bl_name", "opening", "outstanding",
			"os_days", "os_days", "os_days", "os_days" };
	int[] billViewIds = { R.id.b_date, R.id.b_type, R.id.b_opening,
			R.id.bdrcr, R.id.b_balance, R.id.b_od, R.id.bal_drcr, R.id.outdays };
	/**
	 * Five keys for the five product-row views, paired by position.
	 */
	String[] productKeys = { "docdate", "od_doctype", "it_desc", "od_qty",
			"avg_rate" };
	int[] productViewIds = { R.id.b_date, R.id.ledger_doc_type,
			R.id.product_name, R.id.item_qty, R.id.item_avg_rate };
	AccLedgerLoadTask loadTask;
	String docType = "", fromCcFlag = "N", emailBody, emailSubject, zipName,
			avgRateText = "", qtyText = "";
	String exportFileName;
	/**
	 * itemGroupId holds the group tapped in group mode; billOsDays holds the tapped bill's days,
	 * where -999 marks a row without a bill reference.
	 */
	long itemGroupId = 0l, billOsDays = 0l;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	Dialog progressDialog;
	NoticeDialogFragment exportChoiceDialog;

	// ########UTILITY FUNCTIONS##########//

	public String formatPercent(double bal, double os, boolean bracket,
			long days) {

		// Returns the absolute, rounded-up percentage of os over bal, or "" when days is the -999
		// sentinel; e.g. bal 400 and os 150 give 37.5, ceil 38, so " (38%)" with bracket or "38%"
		// without.
		double percentMultiplier = 100.00;
		// Math.ceil rounds toward zero for negatives, so os -150 over 400 gives -37 and then 37,
		// not 38; a zero bal gives a non-finite quotient, and the int cast turns NaN into 0 and
		// infinity into Integer.MAX_VALUE.
		int percent = (int) Math.ceil(percentMultiplier * os / bal);
		String balPercent = "";

		if (days != -999l) {
			if (percent < 0) {
				percent = percent * -1;
			}
			if (bracket)
				balPercent = " (" + String.valueOf(percent) + "%)";
			else
				balPercent = String.valueOf(percent) + "%";
		}

		return balPercent;

	}

	/**
	 * Turns one cell's raw value into display text by the target view's id, reading the live row
	 * of ledgerCursor, billCursor or productCursor directly, so the cursor for the current mode
	 * must already sit on the row being drawn. Some cases also set visibility, padding or text
	 * size on the view, and any id not listed returns the value unchanged, with null turned into
	 * "".
	 */
	public String formatCellText(TextView inView, String cellValue) {

		String inString = cellValue == null ? "" : cellValue;
		long osDays;
		String billType;

		switch (inView.getId()) {

		// A JV row is named Journal Voucher even when a cross-leg value exists; other known types
		// get a name only when the cell is empty, and unknown types with an empty cell stay blank.
		case R.id.cross_leg:

			String vType = ledgerCursor
					.getString(ledgerCursor.getColumnIndex("tr_doctype"));

			if (vType.equals("JV"))
				inString = "Journal Voucher";
			if (inString.equals("")) {
				if (vType.equals("JV"))
					inString = "Journal Voucher";
				if (vType.equals("BP"))
					inString = "Payment";
				if (vType.equals("BR"))
					inString = "Receipt";
				if (vType.equals("CN"))
					inString = "Contra";
				if (vType.equals("SA"))
					inString = "Sale";
				if (vType.equals("PU"))
					inString = "Purchase";
				if (vType.equals("SR"))
					inString = "Sale Return";
				if (vType.equals("PR"))
					inString = "Purchase Return";
			}

			break;

		// The cell value is ignored; tr_debit is read from the cursor and divided by divisor, e.g.
		// 150000 with divisor 1000 shows as 150.00, and a zero amount leaves the cell blank.
		case R.id.ledger_debit:

			tempAmount = ledgerCursor.getDouble(ledgerCursor
					.getColumnIndex("tr_debit"));
			tempAmount = new BigDecimal(tempAmount).divide(divisor)
					.doubleValue();
			inString = amountFormat.format(tempAmount);
			if (tempAmount == 0.00)
				inString = "";

			break;

		// Same as the debit cell but for tr_credit; blanks zero so each row shows an amount on one
		// side only.
		case R.id.ledger_credit:

			tempAmount = 0;
			tempAmount = ledgerCursor.getDouble(ledgerCursor
					.getColumnIndex("tr_credit"));
			tempAmount = new BigDecimal(tempAmount).divide(divisor)
					.doubleValue();
			inString = amountFormat.format(tempAmount);
			if (tempAmount == 0.00)
				inString = "";

			break;

		// Hides the narration line when there is no text so rows without one take no extra height.
		case R.id.ledger_narration:
			if (inString.length() > 0) {
				inString = "Narration : " + inString;
				inView.setVisibility(View.VISIBLE);
			} else {
				inView.setVisibility(View.GONE);
			}
			break;

		// Item rows are flush left and group rows get a 10-pixel indent, matching the header
		// padding set in applyHeaderMode.
		case R.id.ledger_doc_type:
			if (statementSubType.equals("statement_sub_type_item"))
				inView.setPadding(0, 0, 0, 0);
			else if (statementSubType.equals("statement_sub_type_itemgroup"))
				inView.setPadding(10, 0, 0, 0);
			break;

		// The days figure is blanked for rows without a bill reference (-999), advance rows and
		// fully settled rows whose outstanding is zero.
		case R.id.outdays:

			osDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));
			billType = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			double os = billCursor
					.getDouble(billCursor.getColumnIndex("outstanding"));

			inString = String.valueOf(osDays);

			if (osDays == -999l)
				inString = "";
			if (billType != null)
				if (billType.equals("Advance"))
					inString = "";
			if (os == 0)
				inString = "";

			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// Group rows hide the date; all-bill mode reads the date column and outstanding mode reads
		// inv_date, and other modes keep the cell value.
		case R.id.b_date:

			if (statementSubType.equals("statement_sub_type_itemgroup"))
				inView.setVisibility(View.GONE);
			else if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_allbill")) {

				inView.setTextSize(AccLedger.textSizeScale);
				inString = billCursor.getString(billCursor
						.getColumnIndex("date"));
			} else if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_osbill")) {

				inView.setTextSize(AccLedger.textSizeScale);
				inString = billCursor.getString(billCursor
						.getColumnIndex("inv_date"));
			}
			break;

		// Shows the opening amount without its sign, since bdrcr carries the side; for advance
		// rows and rows without a bill reference the amount is replaced by the voucher type name
		// from the first two characters of bl_doctype, which therefore must hold at least two
		// characters.
		case R.id.b_opening:

			if (inString.length() > 0) {
			}

			tempOpening = 0;

			tempOpening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));

			if (tempOpening < 0)
				tempOpening = tempOpening * -1;

			inString = amountFormat.format(tempOpening);

			billType = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			String vCode = "";
			osDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));
			vCode = billCursor.getString(billCursor
					.getColumnIndex("bl_doctype"));
			vCode = vCode.substring(0, 2);

			if (billType == null)
				billType = "";
			if (billType.equals("Advance"))
				inString = Txn_Details.voucherTypeName(vCode);
			if (osDays == -999l)
				inString = Txn_Details.voucherTypeName(vCode);

			if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_allbill"))
				inView.setVisibility(View.VISIBLE);
			else
				inView.setVisibility(View.VISIBLE);

			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// Only in bill mode: rows without a bill reference read "No Ref." and advance rows read
		// "Advance"; other rows keep the bill name from the key.
		case R.id.b_type:

			if (statementType.equals("stmt_bill")) {

				inView.setTextSize(AccLedger.textSizeScale);

				osDays = billCursor
						.getLong(billCursor.getColumnIndex("os_days"));
				billType = billCursor.getString(billCursor
						.getColumnIndex("bl_type"));

				if (osDays == -999l)
					inString = "No Ref.";

				if (billType == null)
					billType = "";
				if (billType.equals("Advance"))
					inString = "Advance";
			}

			break;

		// Sign convention: a negative opening is a debit and a positive one a credit, e.g. -500
		// gives "Dr." and 500 gives "Cr."; advance and unreferenced rows show no side.
		case R.id.bdrcr:

			tempOpening = 0;

			tempOpening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));

			if (tempOpening < 0)
				inString = "Dr.";
			else if (tempOpening > 0)
				inString = "Cr.";
			else
				inString = "";

			billType = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			osDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));

			if (billType == null)
				billType = "";
			if (billType.equals("Advance"))
				inString = "";
			if (osDays == -999l)
				inString = "";

			if (statementType.equals("statement_sub_type_allbill")
					|| statementType.equals("statement_sub_type_osbill")
					|| statementType.equals("stmt_bill"))
				inView.setVisibility(View.VISIBLE);
			else
				inView.setVisibility(View.GONE);

			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// Shows the outstanding amount without its sign; the check against "0.00" also blanks tiny
		// amounts that round to zero, such as 0.004.
		case R.id.b_balance:

			if (inString.length() > 0) {
			}

			tempOpening = 0;
			tempAmount = 0;

			tempOpening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));
			tempAmount = billCursor.getDouble(billCursor
					.getColumnIndex("outstanding"));

			if (tempAmount < 0)
				tempAmount = tempAmount * -1;
			inString = amountFormat.format(tempAmount);

			if (inString.equals("0.00"))
				inString = "";
			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// Same Dr./Cr. rule as bdrcr but on the outstanding amount, applied in both bill
		// sub-types.
		case R.id.bal_drcr:

			tempOpening = 0;
			tempAmount = 0;

			tempOpening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));
			tempAmount = billCursor.getDouble(billCursor
					.getColumnIndex("outstanding"));
			osDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));

			if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_allbill")) {
				inView.setVisibility(View.VISIBLE);
				if (tempAmount < 0)
					inString = "Dr.";
				else if (tempAmount > 0)
					inString = "Cr.";
				else
					inString = "";
			} else if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_osbill")) {

				if (tempAmount < 0)
					inString = "Dr.";
				else if (tempAmount > 0)
					inString = "Cr.";
				else
					inString = "";

				inView.setVisibility(View.VISIBLE);
			}

			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// Hidden in both bill sub-types; the text stays the cell value.
		case R.id.b_od:

			tempOpening = 0;
			tempAmount = 0;

			tempOpening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));
			tempAmount = billCursor.getDouble(billCursor
					.getColumnIndex("outstanding"));
			osDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));

			if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_allbill")) {
				inView.setVisibility(View.GONE);
			} else if (statementType.equals("stmt_bill")
					&& statementSubType.equals("statement_sub_type_osbill")) {
				tempOpening = tempOpening * -1;
				tempAmount = tempAmount * -1;
				inView.setVisibility(View.GONE);
			}

			inView.setTextSize(AccLedger.textSizeScale);

			break;

		// The same view shows the item description in item mode and the group name in group mode.
		case R.id.product_name:

			if (statementSubType.equals("statement_sub_type_item"))
				inString = productCursor.getString(productCursor
						.getColumnIndex("it_desc"));
			else
				inString = productCursor.getString(productCursor
						.getColumnIndex("itg_name"));

			break;

		default:
			break;

		}

		return inString;

	}

	/**
	 * Builds a JSON object whose keys are columnPrefix plus a running index; e.g. prefix "c" with
	 * {"A","B","C"} gives c0=A, c1="", c2=B, c3="", c4=C. An empty array gives an empty object,
	 * and a null entry is stored as the text "null" by String.valueOf.
	 */
	public JSONObject buildJsonColumns(String columnPrefix, String[] inGroupText)
			throws JSONException {

		JSONObject columnsJson = new JSONObject();
		int columnIndex = -1;

		for (int i = 0; i < inGroupText.length; i++) {
			columnIndex++;
			columnsJson.put(columnPrefix + columnIndex,
					String.valueOf(inGroupText[i]));
			// an empty column follows every entry except the last
			if (i != inGroupText.length - 1) {
				columnIndex++;
				columnsJson.put(columnPrefix + columnIndex, "");
			}
		}

		return columnsJson;

	}

	/**
	 * Refreshes the bill-mode controls: add buttons follow hideAddButtons, icons follow the
	 * current sub-type and ageing flag, and a non-empty daysPeriod forces ageingFlag to "Y" and
	 * shows the period label with the open icon.
	 */
	public void refreshHeaderState() {

		ageingRow.setVisibility(View.VISIBLE);

		if (hideAddButtons) {
			subTypeButton.setVisibility(View.GONE);
			detailsPanel.setVisibility(View.GONE);
		} else {
			subTypeButton.setVisibility(View.VISIBLE);
			detailsPanel.setVisibility(View.VISIBLE);
		}

		updateSubTypeIcon(statementSubType);
		// The icon is set from the old flag first and set again below once a days period has
		// switched the flag on.
		updateAgeingIcon(ageingFlag);
		ageingToggleLabel.setTextSize(AccLedger.textSizeScale);
		daysPeriodLabel.setTextSize(AccLedger.textSizeScale);

		if (daysPeriod != null && daysPeriod.length() > 0) {
			ageingFlag = "Y";
			updateAgeingIcon(ageingFlag);
			daysPeriodLabel.setVisibility(View.VISIBLE);
			daysPeriodLabel.setText(daysPeriod);
			setAgeingIcon(true);
		}

	}

	/**
	 * Builds the subject, body and zip name for the current mode and hands them to
	 * FileServicesDialog, with DOC_TYPE PDF for exportDocType 0 and CSV for anything else. When
	 * exportForEmail is true and storage is ready it does nothing; when storage is not ready it
	 * only shows a toast.
	 */
	public void sendExport(int exportDocType) {

		if (sdCardReady == true && exportForEmail == false) {

			if (statementType.equals("stmt_account")) {
				// The account-mode body uses HTML line breaks and the app footer, while other
				// modes use plain newlines and the report title set by applyHeaderMode.
				String statementTitle = "Ledger Statement - " + ledgerName;
				emailBody = "Hello Sir / Madam,<br/><br/>PFA the " + statementTitle
						+ " of " + companyName + " exported from "
						+ SendEmail.appFooter;
				emailSubject = "mAccounts: " + statementTitle + " of "
						+ companyName;
				zipName = ledgerName + "_" + companyName;
			} else {
				String inTitle = reportTitle;
				emailBody = "Hello Sir / Madam, " + "\n\nPFA the " + inTitle
						+ " of " + companyName + " exported from mAccounts.";
				emailSubject = "mAccounts: " + inTitle + " of " + companyName;
				zipName = inTitle + "_" + companyName;
			}

			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", exportFileName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			if (exportDocType == 0)
				bundle.putString("DOC_TYPE", "PDF");
			else
				bundle.putString("DOC_TYPE", "CSV");

			Intent intent = new Intent(this, FileServicesDialog.class);
			intent.putExtras(bundle);
			startActivity(intent);

		} else if (sdCardReady == false) {
			Toast.makeText(getApplicationContext(),
					"Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Re-reads the account and mode from an intent, as onActivityResult does with the ageing
	 * screen's result. String and long extras that are absent overwrite the fields with null or 0,
	 * while statement_type, statement_sub_type and days_period keep their current values when
	 * missing.
	 */
	public void readIntentExtras(Intent intent) {

		ledgerName = intent.getStringExtra("led_name");
		glCode = intent.getLongExtra("tr_glcode", 0l);
		slCode = intent.getLongExtra("tr_slcode", 0l);
		statementFromDate = intent.getStringExtra("FROM_DATE");
		statementToDate = intent.getStringExtra("TO_DATE");
		groupInternal = intent.getStringExtra("group_internal");
		hideAddButtons = intent
				.getBooleanExtra(AllLedgerOS.fromAllLedgerKey, false);

		// A result that carries the code as bl_glcode instead of tr_glcode still selects the same
		// account.
		if (glCode == 0l)
			glCode = intent.getLongExtra("bl_glcode", 0l);
		if (intent.hasExtra("statement_type"))
			statementType = intent.getStringExtra("statement_type");
		if (intent.hasExtra("statement_sub_type"))
			statementSubType = intent.getStringExtra("statement_sub_type");
		if (intent.hasExtra("days_period"))
			daysPeriod = intent.getStringExtra("days_period");

		if (statementType.equals("stmt_bill")) {
			ageingRow.setVisibility(View.VISIBLE);
			// Icons are refreshed before the new ageing flag is read, so they reflect the previous
			// flag until the caller updates them again.
			updateSubTypeIcon(statementSubType);
			updateAgeingIcon(ageingFlag);
			// The ageing and days-period flags are only taken in bill mode; in other modes
			// daysPeriodFlag keeps its previous value, which starts as "".
			ageingFlag = intent.getStringExtra("set_ageing_flag");
			daysPeriodFlag = intent.getStringExtra("set_days_period_flag");
		} else {
			ageingRow.setVisibility(View.GONE);
		}

		if (hideAddButtons) {
			if (hideAddButtons) {
				subTypeButton.setVisibility(View.GONE);
				detailsPanel.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Reloads the product cursor for the account, with the bundle passed to the query, and
	 * computes the totals only when rows came back, so an empty result keeps the previous
	 * avgRateText and qtyText.
	 */
	public void loadStatement(Bundle bundle) {

		if (productCursor != null)
			productCursor.close();
		productCursor = statementLoader.queryTxnDetailsByItem(glCode, bundle);

		if (productCursor != null) {
			if (productCursor.getCount() > 0)
				computeProductAverage();
		}

	}

	/**
	 * Opens the voucher in docType and docNo, set by the row click handlers, in its entry screen.
	 * BR, BP and CN go to TxnDE with VOUTYPE RP, PY or CN, JV goes to TxnJV, and PU and SA go to
	 * PUSA or PUSA_INV by inventoryBased6; any other type falls back to TxnDE without VOUTYPE.
	 */
	public void openVoucher(Boolean isRepeat, int docPosition) {

		// Strips the "X/" marker so the type matches the plain codes compared below, e.g. "X/BR"
		// becomes "BR".
		if (docType.contains("X/"))
			docType = docType.replace("X/", "");

		Intent transIntent = new Intent(getApplicationContext(), TxnDE.class);
		transIntent.putExtra("tr_doctype", docType);
		transIntent.putExtra("tr_docno", docNo);


		if (docType.equals("BR")) {

			transIntent = new Intent(getApplicationContext(), TxnDE.class);
			transIntent.putExtra("tr_doctype", docType);
			transIntent.putExtra("tr_docno", docNo);
			transIntent.putExtra("VOUTYPE", "RP");
			
		} else if (docType.equals("BP")
				|| docType.equals("CN")) {

			transIntent = new Intent(getApplicationContext(), TxnDE.class);
			transIntent.putExtra("tr_doctype", docType);
			transIntent.putExtra("tr_docno", docNo);
			if (docType.equals("CN"))
				transIntent.putExtra("VOUTYPE", "CN");
			else
				transIntent.putExtra("VOUTYPE", "PY");
			
		} else if (docType.equals("JV")) {

			transIntent = new Intent(getApplicationContext(),
					TxnJV.class);
			transIntent.putExtra("tr_doctype", docType);
			transIntent.putExtra("tr_docno", docNo);
			transIntent.putExtra("VOUTYPE", "JV");
			
		} else if (docType.equals("PU")) {

			if (inventoryBased6.equals("N")) {
				transIntent = new Intent(getApplicationContext(), PUSA.class);
				transIntent.putExtra("tr_doctype", docType);
				transIntent.putExtra("tr_docno", docNo);
				transIntent.putExtra("VOUTYPE", "PU");
			
			} else {
				transIntent = new Intent(getApplicationContext(),
						PUSA_INV.class);
				transIntent.putExtra("tr_doctype", docType);
				transIntent.putExtra("tr_docno", docNo);
				transIntent.putExtra("VOUTYPE", "PU");
			
			}

		} else if (docType.equals("SA")) {

			if (inventoryBased6.equals("N")) {

				Intent orderIntent = new Intent(getApplicationContext(),
						OrderDetail_List.class);

				transIntent = new Intent(getApplicationContext(), PUSA.class);
				transIntent.putExtra("tr_doctype", docType);
				transIntent.putExtra("tr_docno", docNo);
				transIntent.putExtra("VOUTYPE", "SA");
				
			} else {
				transIntent = new Intent(getApplicationContext(),
						PUSA_INV.class);
				transIntent.putExtra("tr_doctype", docType);
				transIntent.putExtra("tr_docno", docNo);
				transIntent.putExtra("VOUTYPE", "SA");
				
			}

		}

		transIntent.putExtra("FROM", "ACCLEDGER");
		// isRepeat goes out as REPEAT; long clicks pass true.
		transIntent.putExtra("REPEAT", isRepeat);
		// Sent with requestCode 1, so a RESULT_OK from the entry screen makes onActivityResult
		// reload the statement.
		startActivityForResult(transIntent, requestCode);

	}

	/**
	 * Shows the header rows for one of three modes and sets the matching headerCode and window
	 * title. An unrecognised mode string, including the empty string that onResume passes before
	 * the first load, changes nothing and keeps the previous headerCode.
	 */
	public void applyHeaderMode(String headerMode) {

		if (headerMode.equalsIgnoreCase("header_normal")) {

			headerCode = 1001;

			normalHeaderTop.setVisibility(View.VISIBLE);
			viewLedgerRow.setVisibility(View.VISIBLE);
			normalHeaderBottom.setVisibility(View.VISIBLE);
			newJvRow.setVisibility(View.VISIBLE);

			itemHeaderTop.setVisibility(View.GONE);
			outstandingHeaderTop.setVisibility(View.GONE);
			outstandingHeaderBottom.setVisibility(View.GONE);
			itemHeaderBottom.setVisibility(View.GONE);

		} else if (headerMode.equalsIgnoreCase("header_item")) {

			normalHeaderTop.setVisibility(View.GONE);
			viewLedgerRow.setVisibility(View.GONE);
			normalHeaderBottom.setVisibility(View.GONE);
			newJvRow.setVisibility(View.GONE);

			itemHeaderTop.setVisibility(View.VISIBLE);
			outstandingHeaderTop.setVisibility(View.GONE);
			outstandingHeaderBottom.setVisibility(View.GONE);
			itemHeaderBottom.setVisibility(View.VISIBLE);

			// Item mode shows the product-name column and flush-left labels (1002); group mode
			// hides it and indents the label 10 pixels to match the group rows (1003).
			if (statementSubType.equals("statement_sub_type_item")) {

				reportTitle = ledgerName + " - Product Statement";
				setTitle(reportTitle);

				headerCode = 1002;
				productNameLabel.setVisibility(View.VISIBLE);

				productGroupLabel.setText("Product");
				productIndentLabel.setPadding(0, 0, 0, 0);

			} else {

				reportTitle = ledgerName + " - Product Group Statement";
				setTitle(reportTitle);

				headerCode = 1003;
				productNameLabel.setVisibility(View.GONE);

				productGroupLabel.setText("Product Group");
				productIndentLabel.setPadding(10, 0, 0, 0);

			}

		} else if (headerMode.equalsIgnoreCase("header_outstanding")) {

			normalHeaderTop.setVisibility(View.GONE);
			viewLedgerRow.setVisibility(View.GONE);
			normalHeaderBottom.setVisibility(View.GONE);
			newJvRow.setVisibility(View.GONE);

			itemHeaderTop.setVisibility(View.GONE);
			outstandingHeaderTop.setVisibility(View.VISIBLE);
			outstandingHeaderBottom.setVisibility(View.VISIBLE);
			itemHeaderBottom.setVisibility(View.GONE);

			openingHeaderLabel.setTextSize(AccLedger.textSizeScale);
			outstandingHeaderLabel.setTextSize(AccLedger.textSizeScale);
			billNameHeader.setTextSize(AccLedger.textSizeScale);
			balanceLabel.setTextSize(AccLedger.textSizeScale);
			billDateHeader.setTextSize(AccLedger.textSizeScale);
			ageingHeader.setTextSize(AccLedger.textSizeScale);
			billDebitTotal.setTextSize(AccLedger.textSizeScale);
			billDebitLabel.setTextSize(AccLedger.textSizeScale);
			billTypeHeader.setTextSize(AccLedger.textSizeScale);
			outstandingBalanceLabel.setTextSize(AccLedger.textSizeScale);
			billDrCrLabel.setTextSize(AccLedger.textSizeScale);
			// Every outstanding-header label is resized to the shared scale so headers line up
			// with the rows, which formatCellText sizes the same way.
			billTotalDrCrLabel.setTextSize(AccLedger.textSizeScale);

			if (statementSubType.equals("statement_sub_type_osbill")) {

				billDebitLabel.setVisibility(View.VISIBLE);
				billDrCrLabel.setVisibility(View.VISIBLE);
				billTotalDrCrLabel.setVisibility(View.VISIBLE);

				// A RECPAY extra from the launching screen replaces the default outstanding title,
				// e.g. ledger "ABC" gives "ABC - Outstanding Statement" without it.
				if (recPayType == null)
					reportTitle = ledgerName + " - Outstanding Statement";
				else
					reportTitle = ledgerName + " - " + recPayType;

				setTitle(reportTitle);
				headerCode = 1004;

			} else {

				// All-bill mode hides the date and type headers and uses headerCode 1005.
				billDateHeader.setVisibility(View.GONE);
				billTypeHeader.setVisibility(View.GONE);

				billDebitLabel.setVisibility(View.VISIBLE);
				billNameHeader.setVisibility(View.VISIBLE);
				billDrCrLabel.setVisibility(View.VISIBLE);
				billTotalDrCrLabel.setVisibility(View.VISIBLE);

				reportTitle = ledgerName + " - All Bill Statement";
				setTitle(reportTitle);
				headerCode = 1005;

			}

		}

	}

	/**
	 * The open_ic drawable marks an active days period on the period label; otherwise the plain
	 * open drawable is used.
	 */
	public void setAgeingIcon(boolean iconVisible) {

		if (iconVisible == true) {
			daysPeriodLabel.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.open_ic, 0, 0, 0);
		} else {
			daysPeriodLabel.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.open, 0, 0, 0);
		}

	}

	/**
	 * Reads the textSize attribute of the cellTextSize style twice. The first copy goes through
	 * TxnDE.spToPixels, with textSizeDefault as the fallback, into textSizeScale. The second has
	 * "sp" stripped and is parsed as a float into textSizeSp, e.g. "12.0sp" gives 12.0, so the
	 * style's value must be in sp.
	 */
	public void loadTextSizes() {

		int[] textSizeAttr = new int[] { android.R.attr.textSize };
		TypedArray cellTextSizeTypedArray = obtainStyledAttributes(
				R.style.cellTextSize, textSizeAttr);
		TypedArray spTextSizeTypedArray = obtainStyledAttributes(
				R.style.cellTextSize, textSizeAttr);
		textSizeString = cellTextSizeTypedArray.getString(0);
		// Each TypedArray is recycled right after its value is read.
		cellTextSizeTypedArray.recycle();
		AccLedger.textSizeScale = TxnDE.spToPixels(textSizeString,
				AccLedger.textSizeDefault);

		textSizeString = spTextSizeTypedArray.getString(0);
		spTextSizeTypedArray.recycle();
		textSizeString = textSizeString.replace("sp", "");
		AccLedger.textSizeSp = Float.parseFloat(textSizeString);

	}

	/**
	 * The outstanding sub-type shows the hand icon and the ageing controls; every other sub-type
	 * shows the figure icon and hides them.
	 */
	public void updateSubTypeIcon(String subType) {

		if (subType.equals("statement_sub_type_osbill")) {
			subTypeButton.setBackgroundResource(R.drawable.hand_ic);
			setAgeingGroupVisible(true);
		} else {
			subTypeButton.setBackgroundResource(R.drawable.figure_ic);
			setAgeingGroupVisible(false);
		}

	}

	public void setAgeingGroupVisible(boolean isVisible) {

		if (isVisible)
			ageingGroup.setVisibility(View.VISIBLE);
		else
			ageingGroup.setVisibility(View.INVISIBLE);

	}

	/**
	 * Starts a full reload: it clears the list first so stale rows are not shown during loading,
	 * maps statementType to a header mode, and applies it before the load task runs. An empty
	 * statementType falls back to the ledger header, while an unknown non-empty one keeps the
	 * previous headerMode.
	 */
	public void reloadList() {

		listView.setAdapter(null);

		if (statementType != null && statementType.length() > 0) {
			if (statementType.equalsIgnoreCase("stmt_account")) {
				headerMode = "header_normal";
			} else if (statementType.equalsIgnoreCase("stmt_product")) {
				headerMode = "header_item";
			} else if (statementType.equalsIgnoreCase("stmt_bill")) {
				headerMode = "header_outstanding";
			}
		} else {
			headerMode = "header_normal";
		}

		applyHeaderMode(headerMode);

		// A previous load is cancelled before the new task starts, so two tasks do not work over
		// the shared cursors at once.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask.isCancelled();
		}
		loadTask = new AccLedgerLoadTask(this);
		loadTask.execute();

	}

	/**
	 * "Y" shows the open_ic drawable on the ageing label and any other value the plain one.
	 */
	public void updateAgeingIcon(String ageingFlag) {

		if (ageingFlag.equals("Y"))
			ageingToggleLabel.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.open_ic, 0, 0, 0);
		else
			ageingToggleLabel.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.open, 0, 0, 0);

	}

	/**
	 * Loads the account-mode cursor and its totals. With a cost centre it reads only that centre's
	 * transactions and skips the opening balance; otherwise it reads the full ledger and takes
	 * opening debit, credit and id from the closing balance as of the from-date. Debits and
	 * credits are summed over all rows and divided by divisionFactor, e.g. 1000 and 500 with a
	 * factor of 100 give 15.0; an empty cursor gives 0.0.
	 */
	public void loadLedgerTotals() {

		if (ledgerCursor != null)
			ledgerCursor.close();

		// In cost-centre mode the opening fields keep whatever values they already hold, zero on a
		// first load.
		if (ccId > 0) {

			useOpeningBalance = false;
			ledgerCursor = txnDetails.getCostCentreTransactions(glCode,
					slCode, ccId, statementFromDate, statementToDate);

		} else {
			useOpeningBalance = true;
			ledgerCursor = txnDetails.getLedgerStatement(glCode, slCode,
					statementFromDate, statementToDate);

			opBalanceBundle = opBalanceTable.getClosingBalance(glCode, slCode,
					statementFromDate);

			openingDebit = opBalanceBundle.getDouble("op_debit");
			openingCredit = opBalanceBundle.getDouble("op_credit");
			ledgerId = opBalanceBundle.getInt("_id");

		}

		debitTotal = 0.00;
		creditTotal = 0.00;

		ledgerCursor.moveToFirst();

		while (!ledgerCursor.isAfterLast()) {

			debitTotal = debitTotal + ledgerCursor.getDouble(ledgerCursor
					.getColumnIndex("tr_debit"));
			creditTotal = creditTotal + ledgerCursor.getDouble(ledgerCursor
					.getColumnIndex("tr_credit"));

			ledgerCursor.moveToNext();

		}

		debitTotal = debitTotal / divisionFactor;
		creditTotal = creditTotal / divisionFactor;

		// This local shadows the field, so closing it below leaves the statement cursor open for
		// the adapter; if no ledger row matches, ledgerName keeps its earlier value.
		Cursor ledgerCursor = ledgerTable.getLedgerHelpByGlcode(glCode, slCode);

		if (ledgerCursor.moveToFirst())
			ledgerName = ledgerCursor.getString(ledgerCursor
					.getColumnIndex("name"));
		ledgerCursor.close();

	}

	/**
	 * Item mode shows the group icon, since a tap switches to groups, and group mode shows the
	 * original icon.
	 */
	public void updateSortIcon(String subType) {

		if (subType.equals("statement_sub_type_item"))
			sortToggleButton.setBackgroundResource(R.drawable.group_ic);
		else
			sortToggleButton.setBackgroundResource(R.drawable.group_orig_ic);

	}

	/**
	 * Loads the bill cursor, passing true only for the outstanding-bill sub-type, then sums two
	 * totals. billOutstandingSum adds openings only for rows with a bill reference that are not
	 * advances, while billOutstandingTotal adds outstanding from every row. E.g. openings -500 (30
	 * days), 300 (Advance) and -100 (days -999) give a sum of -500.
	 */
	public void loadBillRows() {

		if (billCursor != null)
			billCursor.close();

		if (statementType.equals("stmt_bill")
				&& statementSubType.equals("statement_sub_type_osbill")) {

			billCursor = billsTable.getOutstandingStatement(glCode,
					statementSubType, daysPeriod, true);

		} else {

			billCursor = billsTable.getOutstandingStatement(glCode,
					statementSubType, daysPeriod, false);

		}

		billOutstandingSum = 0.0;
		billOutstandingTotal = 0.0;
		double opening = 0.0, outstanding = 0.0;
		long osDays = 0l;

		billCursor.moveToFirst();

		while (!billCursor.isAfterLast()) {

			osDays = billCursor.getLong(billCursor
					.getColumnIndex("os_days"));
			opening = billCursor.getDouble(billCursor
					.getColumnIndex("opening"));
			outstanding = billCursor.getDouble(billCursor
					.getColumnIndex("outstanding"));

			String billType = billCursor.getString(billCursor
					.getColumnIndex("bl_type"));
			// A null bl_type counts as a normal bill rather than an advance.
			billType = billType == null ? "" : billType;

			if (osDays != -999l && !billType.equals("Advance"))
				billOutstandingSum += opening;

			billOutstandingTotal += outstanding;

			billCursor.moveToNext();

		}

	}

	/**
	 * Computes the quantity-weighted average rate, Σ(qty·rate) / Σqty, over all product rows. E.g.
	 * 10 at 5.00 and 30 at 7.00 give (50 + 210) / 40 = 6.50 and a quantity of 40.00.
	 */
	public void computeProductAverage() {

		double rate, qty, totalQty = 0.0, totalAmount = 0.0;

		if (productCursor.moveToFirst()) {

			while (!productCursor.isAfterLast()) {

				qty = productCursor.getDouble(productCursor
						.getColumnIndex("od_qty"));
				rate = productCursor.getDouble(productCursor
						.getColumnIndex("avg_rate"));
				totalQty += qty;
				totalAmount += qty * rate;

				productCursor.moveToNext();

			}

		}

		// A zero total quantity makes this a division by zero, which yields NaN when the amount is
		// also zero.
		double avgRate = totalAmount / totalQty;

		avgRateText = amountFormat.format(avgRate);

		// a NaN average rate shows as empty
		qtyText = amountFormat.format(totalQty);

		if (avgRateText.equals("NaN"))
			avgRateText = "";

	}

	/**
	 * Opens the ageing screen with the current account, dates and mode under request code 3;
	 * onActivityResult reads its reply back with readIntentExtras.
	 */
	public void openAgeing() {

		Intent ageingIntent = new Intent(activityContext, OutstandingAgeing.class);
		ageingIntent.putExtra("tr_glcode", glCode);
		ageingIntent.putExtra("tr_slcode", slCode);
		ageingIntent.putExtra("led_name", ledgerName);
		ageingIntent.putExtra("group_internal", groupInternal);
		ageingIntent.putExtra("FROM_DATE", statementFromDate);
		ageingIntent.putExtra("TO_DATE", statementToDate);
		ageingIntent.putExtra("FROM_TXN", "Y");

		ageingIntent.putExtra("statement_type", statementType);
		ageingIntent.putExtra("statement_sub_type", statementSubType);
		ageingIntent
				.putExtra(AllLedgerOS.fromAllLedgerKey, hideAddButtons);
		ageingIntent.putExtra("statement_sub_type", statementSubType);

		startActivityForResult(ageingIntent, 3);

	}

	/**
	 * Builds a modal progress dialog that neither back nor an outside touch can cancel, and keeps
	 * its title, message and bar in fields.
	 */
	public void showProgressDialog() {

		progressDialog = new Dialog(this, R.style.MyDialog);
		progressDialog.setContentView(R.layout.progress_dialog_temp3);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressTitle);
		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.ProgressBar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();

	}

	/**
	 * The dialog's CSV and PDF choices arrive in onClick as cb_csv and cb_pdf, which dismiss it
	 * through exportChoiceDialog.
	 */
	public void showExportOptions() {

		exportChoiceDialog = new NoticeDialogFragment(activityContext);
		// Show Dialog
		exportChoiceDialog.show(getFragmentManager(), "csvpdfexport");

	}

	/**
	 * Attaches the adapter for the current mode; an empty statementType is treated as account
	 * mode, and an unknown one attaches nothing.
	 */
	public void bindCurrentAdapter() {

		if (statementType != null && statementType.length() > 0) {

			if (statementType.equalsIgnoreCase("stmt_account")) {
				bindLedgerAdapter();
			} else if (statementType.equalsIgnoreCase("stmt_product")) {
				bindProductAdapter();
			} else if (statementType.equalsIgnoreCase("stmt_bill")) {
				bindBillAdapter();
			}

		} else {
			bindLedgerAdapter();
		}

	}

	/**
	 * Binds account mode: it fills the opening row (full ledger only), period totals and closing
	 * balance, then attaches the ledger adapter to ledgerCursor. Closing = debits + opening debit
	 * − (credits + opening credit); e.g. opening debit 1000, debits 500 and credits 2000 give
	 * -500, shown as 500.00 in the credit column with negativeBalance set and closingBalance
	 * stored as 500.
	 */
	public void bindLedgerAdapter() {

		if (useOpeningBalance) {

			String openingDebitText = "", openingCreditText = "";

			viewLedgerRow.setVisibility(View.VISIBLE);

			// Only one side of the opening balance is shown; a non-zero debit takes precedence
			// over the credit.
			if (openingDebit != 0.00) {

				openingDebit = openingDebit / divisionFactor;
				openingDebitText = amountFormat.format(openingDebit);
				openingCreditText = "";
			} else if (openingCredit != 0.00) {

				openingCredit = openingCredit / divisionFactor;
				openingCreditText = amountFormat.format(openingCredit);
				openingDebitText = "";

			}

			openingDebitView.setText(openingDebitText);
			openingCreditView.setText(openingCreditText);

		}

		setTitle(ledgerName);

		debitText = amountFormat.format(debitTotal);
		creditText = amountFormat.format(creditTotal);

		debitTotalView.setText(debitText);
		creditTotalView.setText(creditText);

		closingBalance = debitTotal + openingDebit - (creditTotal + openingCredit);

		String closingBalanceText = amountFormat.format(closingBalance);

		if (closingBalance >= 0.0) {
			balanceDebitView.setText(closingBalanceText);
			balanceCreditView.setText("");
			negativeBalance = false;
		} else {
			negativeBalance = true;
			// closingBalance is kept positive, with negativeBalance recording the side, and the
			// new-JV click uses that pair to prefill its amount.
			closingBalance = closingBalance * -1;
			closingBalanceText = amountFormat.format(closingBalance);
			balanceCreditView.setText(closingBalanceText);
			balanceDebitView.setText("");
		}

		if (groupInternal == null)
			groupInternal = "N";

		// Group types X and Y use the descending adapter with debit and credit keys swapped; any
		// other value, including the defaulted "N", uses the normal adapter.
		if (groupInternal.equals("X") || groupInternal.equals("Y"))
			listView.setAdapter(new AccLedgerDescAdapter(this, activityContext,
					R.layout.list_1_3, ledgerCursor, ledgerCreditKeys,
					ledgerViewIds));
		else
			listView.setAdapter(new AccLedgerCursorAdapter(this, activityContext,
					R.layout.list_1_3, ledgerCursor, ledgerDebitKeys,
					ledgerViewIds));

		listView.requestFocus();

		// moveToFirst fails only on an empty cursor, so the toast marks an account with no entries
		// in the period.
		if (!ledgerCursor.moveToFirst())
			ToastUtil
					.showToast(this, "No Entries for the Account", Toast.LENGTH_SHORT);

	}
	
	/**
	 * Attaches the product adapter, then shows the average rate and quantity that
	 * computeProductAverage left in the text fields.
	 */
	public void bindProductAdapter() {

		listView.setAdapter(new AccLedgerItemAdapter(this, activityContext,
				R.layout.list_stock_new, productCursor, productKeys,
				productViewIds));

		showProductTotals();

	}

	/**
	 * Attaches the bill adapter and shows both bill totals as absolute values with a side;
	 * negative totals are Dr. and zero or positive are Cr., e.g. -750 shows 750.00 Dr.
	 */
	public void bindBillAdapter() {

		listView.setAdapter(new AccLedgerRowAdapter(this, activityContext,
				R.layout.list_item_urp, billCursor, billKeys, billViewIds));
		if (billOutstandingSum < 0) {
			billDebitLabel.setText(amountFormat.format(billOutstandingSum * -1));
			billDrCrLabel.setText("Dr.");
		} else {
			billDebitLabel.setText(amountFormat.format(billOutstandingSum));
			billDrCrLabel.setText("Cr.");
		}
		if (billOutstandingTotal < 0) {
			billDebitTotal.setText(amountFormat.format(billOutstandingTotal * -1));
			billTotalDrCrLabel.setText("Dr.");
		} else {
			billDebitTotal.setText(amountFormat.format(billOutstandingTotal));
			billTotalDrCrLabel.setText("Cr.");
		}

	}

	/**
	 * Copies the precomputed product totals into the footer views.
	 */
	public void showProductTotals() {

		avgRateTotal.setText(avgRateText);
		qtyTotal.setText(qtyText);

	}

	// #############ON ACTIVITY LIFECYLE FUNCTIONS################//

	@Override
	protected void onActivityResult(int requestCode2, int resultCode, Intent data) {

		// Android delivers this before onResume, so clearing firstLoad keeps onResume from
		// starting a second load after the reload here.
		if (resultCode == Activity.RESULT_OK) {

			firstLoad = false;

			// Voucher and ledger-edit screens (code 1) and code 2 just need the statement reloaded
			// to show their changes.
			if (requestCode2 == AccLedger.requestCode) {

				reloadList();

			} else if (requestCode2 == 2) {

				reloadList();

			} else if (requestCode2 == 3) {

				readIntentExtras(data);

				if (daysPeriodFlag.equals("Y")) {

					AccLedger.textSizeScale = AccLedger.textSizeSp;

					if (daysPeriod != null && daysPeriod.length() > 0) {
						daysPeriodLabel.setVisibility(View.VISIBLE);
						daysPeriodLabel.setText(daysPeriod);
					}
					setAgeingIcon(true);

				} else {
					daysPeriod = "";
					daysPeriodLabel.setVisibility(View.INVISIBLE);
					daysPeriodLabel.setText(daysPeriod);
					setAgeingIcon(false);
				}

				updateAgeingIcon(ageingFlag);
				reloadList();

			}

		} else if (data != null) {

			if (data.hasExtra("set_ageing_flag")
					&& data.hasExtra("set_days_period_flag")) {

				readIntentExtras(data);

				if (daysPeriodFlag.equals("Y")) {

					AccLedger.textSizeScale = AccLedger.textSizeSp;

					if (daysPeriod != null && daysPeriod.length() > 0) {
						daysPeriodLabel.setVisibility(View.VISIBLE);
						daysPeriodLabel.setText(daysPeriod);
					}
					setAgeingIcon(true);

				} else {
					daysPeriod = "";
					daysPeriodLabel.setVisibility(View.INVISIBLE);
					daysPeriodLabel.setText(daysPeriod);
					setAgeingIcon(false);
					ageingFlag = "N";
				}

				updateAgeingIcon(ageingFlag);
				reloadList();

			}

		}

	}

	/**
	 * Back from an item list reached by drilling into a product group returns to the group list
	 * instead of closing the screen.
	 */
	@Override
	public void onBackPressed() {

		if (itemGroupDrilldown) {

			itemGroupDrilldown = false;
			statementSubType = "statement_sub_type_itemgroup";
			groupBundle = null;
			updateSortIcon(statementSubType);
			reloadList();

		} else
			finish();

	}

	/**
	 * Routes every clickable control in the header, the export dialog and the toolbar; each branch
	 * changes the mode or flags it needs and then reloads or opens another screen.
	 */
	@Override
	public void onClick(View clickedView) {
		super.onClick(clickedView);

		Intent transIntent = null;

		switch (clickedView.getId()) {

		case R.id.ageing_toggle_label:

			// Turning ageing on opens the ageing screen to choose a period; turning it off clears
			// the period and reloads straight away.
			if (ageingFlag.equals("Y"))
				ageingFlag = "N";
			else
				ageingFlag = "Y";

			updateAgeingIcon(ageingFlag);

			if (ageingFlag.equals("Y")) {
				openAgeing();
			} else if (ageingFlag.equals("N")) {
				daysPeriod = "";
				daysPeriodLabel.setText(daysPeriod);
				daysPeriodLabel.setVisibility(View.INVISIBLE);
				reloadList();
			}
			break;

		case R.id.sub_type_toggle:

			// Switches between outstanding and all-bill views and resets the days period and
			// ageing flag, since a period only applies to the outstanding view.
			if (statementSubType.equals("statement_sub_type_osbill")) {
				statementSubType = "statement_sub_type_allbill";
				daysPeriod = "";
			} else
				statementSubType = "statement_sub_type_osbill";

			daysPeriod = "";
			daysPeriodLabel.setText("");
			daysPeriodLabel.setVisibility(View.INVISIBLE);
			setAgeingIcon(false);
			ageingFlag = "N";
			updateAgeingIcon(ageingFlag);
			updateSubTypeIcon(statementSubType);
			reloadList();

			break;

		case R.id.days_period_label:

			setAgeingIcon(false);
			openAgeing();

			break;

		// Switches between item and item-group views of the product statement.
		case R.id.sort_toggle:

			if (statementSubType.equals("statement_sub_type_item"))
				statementSubType = "statement_sub_type_itemgroup";
			else
				statementSubType = "statement_sub_type_item";

			updateSortIcon(statementSubType);
			reloadList();

			break;

		case R.id.view_ledger:

			transIntent = new Intent(getApplicationContext(),
					M_LedgerDE.class);

			transIntent.putExtra("FROM", "ACCLEDGER");
			transIntent.putExtra("_id", glCode);
			startActivityForResult(transIntent, AccLedger.requestCode);

			break;

		// Opens a new journal voucher for this account prefilled with the closing balance on the
		// side given by negativeBalance; with a zero balance nothing is opened.
		case R.id.new_jv:

			transIntent = new Intent(getApplicationContext(),
					TxnJV.class);

			transIntent.putExtra("FROM", "ACCLEDGER");
			transIntent.putExtra("FOR", "NEWENTRY");
			transIntent.putExtra("VOUTYPE", "JV");
			transIntent.putExtra("led_name", ledgerName);
			transIntent.putExtra("tr_glcode", glCode);
			transIntent.putExtra("tr_slcode", slCode);

			if (negativeBalance) {
				transIntent.putExtra("tr_debit", 0.00);
				transIntent.putExtra("tr_credit", closingBalance);
			} else {
				transIntent.putExtra("tr_debit", closingBalance);
				transIntent.putExtra("tr_credit", 0.00);
			}

			if (closingBalance != 0)
				startActivityForResult(transIntent, AccLedger.requestCode);

			break;

		case R.id.btncloseexport:

			// The close button mirrors onBackPressed: it leaves a group drill-down first and only
			// finishes from the top level.
			if (itemGroupDrilldown) {

				itemGroupDrilldown = false;
				statementSubType = "statement_sub_type_itemgroup";
				groupBundle = null;
				updateSortIcon(statementSubType);
				reloadList();

			} else
				finish();

			break;

		case R.id.cb_csv:

			// Each mode checks only its own cursor for rows before exporting, and an empty result
			// shows a toast and closes the choice dialog.
			if ((statementType.equals("stmt_account") && ledgerCursor
					.getCount() <= 0)
					|| (statementType.equals("stmt_product") && productCursor
							.getCount() <= 0)
					|| (statementType.equals("stmt_bill") && billCursor
							.getCount() <= 0)) {

				ToastUtil.showToast(this, "No Data to Export",
						Toast.LENGTH_SHORT);
				exportChoiceDialog.dismiss();

			} else {

				showProgressDialog();

				// CSV export passes the single argument 1 to ExportTask, while PDF below passes 0
				// and 1.
				new ExportTask(this).execute(1);
				exportChoiceDialog.dismiss();

			}

			break;

		case R.id.cb_pdf:

			if ((statementType.equals("stmt_account") && ledgerCursor
					.getCount() <= 0)
					|| (statementType.equals("stmt_product") && productCursor
							.getCount() <= 0)
					|| (statementType.equals("stmt_bill") && billCursor
							.getCount() <= 0)) {

				ToastUtil.showToast(this, "No Data to Print",
						Toast.LENGTH_SHORT);
				exportChoiceDialog.dismiss();

			} else {

				showProgressDialog();

				new ExportTask(this).execute(0, 1);
				exportChoiceDialog.dismiss();

			}
			
			break;

		case R.id.details:

			// The details button switches between a full reload and a bill-row refresh through
			// loadBillRows.
			if (detailsToggled) {
				reloadList();
				detailsToggled = false;
			} else {
				detailsToggled = true;
				loadBillRows();
			}

			break;

		case R.id.export_pdf:

			// The direct PDF button marks the export as email-bound before starting ExportTask
			// with 0; sendExport checks this flag.
			exportForEmail = true;
			showProgressDialog();
			new ExportTask(this).execute(0);

			break;

		case R.id.shareLedger:

			// Share clears the email flag and lets the user choose CSV or PDF in the notice
			// dialog.
			exportForEmail = false;
			showExportOptions();

			break;

		default:
			break;

		}

	}

	/**
	 * Sets up the tables, formatting, text sizes and views, then reads the account and mode from
	 * the intent; the statement itself is loaded later by onResume through firstLoad. A plain
	 * launch takes the account from extras with slCode 0, while a FROM_TXN launch also reads
	 * slCode, mode, sub-type, days period and the hide-buttons flag.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_account_ledger);

		this.activityContext = this;

		txnDetails = new Txn_Details(activityContext);
		ledgerTable = new M_Ledger(activityContext);
		opBalanceTable = new M_OPBalance(activityContext);
		billsTable = new M_Bills(activityContext);
		statementLoader = new OrderDetailTable(activityContext);

		accountsApp = (M_Accounts) activityContext.getApplicationContext();
		Bundle appBundle = accountsApp.toBundle();

		// DecimalFormat applies the last grouping interval of the pattern, three digits, so
		// 1234567.5 shows as 1,234,567.50; negatives are wrapped in parentheses, e.g. -42 shows as
		// (42.00).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		// Text sizes are read before any view is resized with them.
		loadTextSizes();

		companyId = appBundle.getInt("COMPANY");
		yearId = appBundle.getInt("YEAR");
		primaryId = appBundle.getInt("PRI MARY");
		defaultFromDate = appBundle.getString("FROM_DATE");
		defaultToDate = appBundle.getString("TO_DATE");
		companyName = appBundle.getString("NAME");
		inventoryBased6 = appBundle.getString("inventory_based");

		// A company without an inventory_based setting is treated as non-inventory, so sale and
		// purchase vouchers open in PUSA.
		if (inventoryBased6 == null)
			inventoryBased6 = "N";

		ageingGroup = (LinearLayout) findViewById(R.id.ageingGroup);

		productRow = (TableRow) findViewById(R.id.id_product_row);
		ageingRow = (TableRow) findViewById(R.id.id_ageing_row);
		
		subTypeButton = (ImageButton) findViewById(R.id.sub_type_toggle);
		ageingToggleLabel = (TextView) findViewById(R.id.ageing_toggle_label);
		daysPeriodLabel = (TextView) findViewById(R.id.days_period_label);
		openingHeaderLabel = (TextView) findViewById(R.id.openingLabel);
		outstandingHeaderLabel = (TextView) findViewById(R.id.outstandingLabel);

		viewLedgerRow = (TableRow) findViewById(R.id.view_ledger);
		newJvRow = (TableRow) findViewById(R.id.new_jv);
		
		normalHeaderTop = (TableRow) findViewById(R.id.id_normal_header_top);
		itemHeaderTop = (TableRow) findViewById(R.id.id_item_header_top);
		normalHeaderBottom = (TableRow) findViewById(R.id.id_normal_header_bottom);
		outstandingHeaderTop = (TableRow) findViewById(R.id.id_outstanding_header_top);
		outstandingHeaderBottom = (TableRow) findViewById(R.id.id_outstanding_header_bottom);
		itemHeaderBottom = (TableRow) findViewById(R.id.id_item_header_bottom);

		viewLedgerRow.setOnClickListener(this);
		newJvRow.setOnClickListener(this);

		detailsPanel = (LinearLayout) findViewById(R.id.detailsPanel);

		productNameLabel = (TextView) findViewById(R.id.ledger_date);
		billNameHeader = (TextView) findViewById(R.id.h_name);
		balanceLabel = (TextView) findViewById(R.id.h_balance);
		ageingHeader = (TextView) findViewById(R.id.outdays);
		productGroupLabel = (TextView) findViewById(R.id.product_group);
		productIndentLabel = (TextView) findViewById(R.id.ledger_doc_type);

		openingDebitView = (TextView) findViewById(R.id.pui_opening_dr);
		openingCreditView = (TextView) findViewById(R.id.popening_cr);
		unusedView = (TextView) findViewById(R.id.punused);
		debitTotalView = (TextView) findViewById(R.id.pdebit_total);
		creditTotalView = (TextView) findViewById(R.id.p_credit_total);
		balanceDebitView = (TextView) findViewById(R.id.op_dr_balance);
		balanceCreditView = (TextView) findViewById(R.id.op_cr_balance);

		billDebitLabel = (TextView) findViewById(R.id.sum_debit_total);
		billDebitTotal = (TextView) findViewById(R.id.debit_total);
		billDrCrLabel = (TextView) findViewById(R.id.sumdrcr);
		billTotalDrCrLabel = (TextView) findViewById(R.id.drcr);
		avgRateTotal = (TextView) findViewById(R.id.avg_rate_total);
		qtyTotal = (TextView) findViewById(R.id.qty_total);
		outstandingBalanceLabel = (TextView) findViewById(R.id.outstanding_label);
		billDateHeader = (TextView) findViewById(R.id.h_date);
		billTypeHeader = (TextView) findViewById(R.id.h_type);

		sortToggleButton = (ImageButton) findViewById(R.id.sort_toggle);
		closeButton = (ImageButton) findViewById(R.id.btncloseexport);
		pdfButton = (ImageButton) findViewById(R.id.export_pdf);
		shareButton = (ImageButton) findViewById(R.id.shareLedger);
		toggleDetailsButton = (ImageButton) findViewById(R.id.details);
		hiddenButton = (ImageButton) findViewById(R.id.hiddenButton);

		toggleDetailsButton.setVisibility(View.INVISIBLE);
		hiddenButton.setVisibility(View.INVISIBLE);

		sortToggleButton.setOnClickListener(this);
		daysPeriodLabel.setOnClickListener(this);
		ageingToggleLabel.setOnClickListener(this);
		subTypeButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		pdfButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		toggleDetailsButton.setOnClickListener(this);
		hiddenButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.op_listview);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// divisor holds the same factor as a BigDecimal for the per-cell division in
		// formatCellText, while the totals use plain double division by divisionFactor.
		Bundle divisionSettings = AppUtils.getDivisionSettings();
		divisionFactor = divisionSettings.getInt("DIVISION");

		if (divisionFactor != 1)
			ToastUtil.showToast(this, "Amount Denomination in "
					+ divisionSettings.getString("DIVTEXT"), Toast.LENGTH_SHORT);

		divisor = new BigDecimal(divisionFactor);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ledgerName = extras.getString("led_name");
			glCode = extras.getLong("tr_glcode");
			slCode = 0l;
			statementFromDate = extras.getString("FROM_DATE");
			statementToDate = extras.getString("TO_DATE");
			groupInternal = extras.getString("group_internal");
		}

		if (getIntent().getStringExtra("FROM_TXN") != null) {

			ledgerName = getIntent().getStringExtra("led_name");
			glCode = getIntent().getLongExtra("tr_glcode", 0l);
			slCode = getIntent().getLongExtra("tr_slcode", 0l);
			statementFromDate = getIntent().getStringExtra("FROM_DATE");
			statementToDate = getIntent().getStringExtra("TO_DATE");
			groupInternal = getIntent().getStringExtra("group_internal");
			hideAddButtons = getIntent().getBooleanExtra(
					AllLedgerOS.fromAllLedgerKey, false);
			
			if (getIntent().hasExtra("RECPAY"))
				recPayType = getIntent().getStringExtra("RECPAY");
			if (getIntent().hasExtra("statement_type"))
				statementType = getIntent().getStringExtra("statement_type");
			if (getIntent().hasExtra("statement_sub_type"))
				statementSubType = getIntent()
						.getStringExtra("statement_sub_type");
			if (getIntent().hasExtra("days_period")) {
				daysPeriod = "";
				daysPeriod = getIntent().getStringExtra("days_period");
			}

			if (hideAddButtons) {
				subTypeButton.setVisibility(View.GONE);
				detailsPanel.setVisibility(View.GONE);
			}

		}

		// A FROMCC launch supplies the cost-centre id that makes loadLedgerTotals read cost-centre
		// transactions.
		if (getIntent().hasExtra("FROMCC")) {

			fromCcFlag = getIntent().getStringExtra("FROMCC");
			ccId = getIntent().getLongExtra("CCID", 0l);

		} else
			fromCcFlag = "N";

		// Without launch dates the statement covers the period stored in the app bundle.
		if (statementFromDate == null) {
			statementFromDate = defaultFromDate;
			statementToDate = defaultToDate;
		}

		ledgerSearch = (AutoCompleteTextView) findViewById(R.id.ledger_name_search);

		// statementType is made non-null here because later code calls equals on it without a null
		// check.
		if (statementType == null)
			statementType = "";

		// Bill mode sets up its ageing header, product mode shows the sort row, and account mode
		// hides the ageing row.
		if (statementType.equals("stmt_bill")) {
			refreshHeaderState();
		} else if (statementType.equals("stmt_product")) {
			productRow.setVisibility(View.VISIBLE);
			updateSortIcon(statementSubType);
		} else {
			ageingRow.setVisibility(View.GONE);
		}

	}

	/**
	 * Releases all three statement cursors when the screen goes away.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		setResult(100);
		if (ledgerCursor != null)
			ledgerCursor.close();
		if (billCursor != null)
			billCursor.close();
		if (productCursor != null)
			productCursor.close();
	}

	/**
	 * Acts on a tapped row according to the mode; each branch first moves the mode's cursor to the
	 * row so the document type and number match the tapped line.
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View clicked_row,
			int row_position, long row_id) {

		if (statementType.equals("stmt_account")
				|| statementType.length() == 0) {

			if (row_position >= 0) {

				ledgerCursor.moveToPosition(row_position);

				docType = ledgerCursor.getString(ledgerCursor
						.getColumnIndex("tr_doctype"));
				docNo = ledgerCursor.getInt(ledgerCursor
						.getColumnIndex("tr_docno"));

				openVoucher(false, row_position);

			}

		} else if (statementType.equals("stmt_product")) {
			if (productCursor.moveToPosition(row_position)) {

				txnDate = productCursor.getString(productCursor
						.getColumnIndex("tr_docdate"));
				docType = productCursor.getString(productCursor
						.getColumnIndex("od_doctype"));
				docNo = productCursor.getInt(productCursor
						.getColumnIndex("tr_docno"));

				if (statementSubType.equals("statement_sub_type_item")) {

					// Rows of type OP are carried over from the previous year and have no voucher
					// to open.
					if (docType.equals("OP"))
						ToastUtil.showToast(this, "Previous year transaction",
								Toast.LENGTH_SHORT);
					else
						openVoucher(false, row_position);

				} else if (statementSubType.equals("statement_sub_type_itemgroup")) {

					// Tapping a group drills into its items: the sub-type switches to item,
					// groupBundle records the group and document, and itemGroupDrilldown lets back
					// or close return to the group list.
					itemGroupDrilldown = true;
					statementSubType = "statement_sub_type_item";

					itemGroupId = productCursor.getLong(productCursor
							.getColumnIndex("it_group"));
					groupBundle = new Bundle();
					groupBundle.putString("tr_doctype", docType);
					groupBundle.putString("tr_doctype", docType);
					groupBundle.putInt("tr_docno", docNo);
					groupBundle.putLong("it_group", itemGroupId);

					updateSortIcon(statementSubType);

					reloadList();

				}

			}
		} else if (statementType.equals("stmt_bill")) {

			billCursor.moveToPosition(row_position);

			docType = billCursor.getString(billCursor
					.getColumnIndex("bl_doctype"));
			docNo = billCursor.getInt(billCursor.getColumnIndex("bl_docno"));
			String billName = billCursor.getString(billCursor
					.getColumnIndex("bl_name"));
			billOsDays = billCursor
					.getLong(billCursor.getColumnIndex("os_days"));

			// Bill rows: previous-year OP rows only show a toast, rows without a bill reference
			// (-999) open the voucher itself, and all others open the bill's own ledger.
			if (docType.equals("OP")) {

				ToastUtil.showToast(this, "Previous year transaction",
						Toast.LENGTH_SHORT);

			} else if (billOsDays == -999l) {

				openVoucher(false, row_position);

			} else {

				// bill ledger

				Intent billIntent = new Intent(activityContext, BillLedger.class);
				billIntent.putExtra("bl_name", billName);
				billIntent.putExtra("tr_glcode", glCode);

				startActivity(billIntent);

			}

		}

	}

	/**
	 * A long press in account mode opens the same voucher as a tap but with REPEAT set to true,
	 * and consumes the press.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> listView, View clicked_row,
			int row_position, long row_id) {

		if (statementType.equals("stmt_account")
				|| statementType.length() == 0) {

			ledgerCursor.moveToPosition(row_position);

			docType = ledgerCursor.getString(ledgerCursor
					.getColumnIndex("tr_doctype"));
			docNo = ledgerCursor.getInt(ledgerCursor
					.getColumnIndex("tr_docno"));
			openVoucher(true, row_position);
			return true;

		}

		// Other modes return false, leaving the long press unconsumed, so a normal click may
		// follow for the same touch.
		return false;

	}

	/**
	 * Runs on each return to the screen: it re-reads text sizes, reapplies the header and resets
	 * ageing to off. In bill mode refreshHeaderState turns ageing back on when a days period is
	 * set, and the first resume starts the initial load.
	 */
	@Override
	public void onResume() {
		super.onResume();

		loadTextSizes();
		applyHeaderMode(headerMode);

		ageingFlag = "N";
		updateAgeingIcon(ageingFlag);

		if (statementType == null)
			statementType = "";

		if (statementType.equals("stmt_bill"))
			refreshHeaderState();

		if (firstLoad) {
			
			reloadList();
			firstLoad = false;
		}

		// The hidden-buttons state is applied again after refreshHeaderState, which shows the
		// buttons whenever hideAddButtons is false.
		if (hideAddButtons) {
			subTypeButton.setVisibility(View.GONE);
			detailsPanel.setVisibility(View.GONE);
		}

	}

}
