/*
 * Imports master data from an XML file on a background thread while the importer's progress dialog
 * is shown. The SAX parse uses a TallyMasterHandler built with this task. The task then copies
 * rows from the tally_group, tally_ledger and tally_voucher tables into the company's group,
 * ledger, opening-balance and voucher-master tables, in that order. Groups go first because
 * ledgers find their group ID by group name. The task shares all its state through the importer:
 * the database, the table helpers, the progress widgets, and importFlag and errorMessage, which
 * decide whether the task finishes the importer or shows an error dialog.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_VoucherMaster;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Each instance drives one import: the UI-thread callbacks handle the dialogs, and doInBackground
 * does all database work through runImport.
 */
public class ImportMastersGoyalTask extends AsyncTask<Void, Integer, Void> {
	/**
	 * The owning screen, which the task reads and writes as shared state: db, the table helpers,
	 * companyId, yearId, primaryId, and the importFlag and errorMessage results.
	 */
	final ImportMastersGoyal importer;
	Context context;
	String filePath;

	public ImportMastersGoyalTask(ImportMastersGoyal importer, Context mContext, String filePath) {
		super();
		this.importer = importer;
		context = mContext;
		this.filePath = filePath;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		importer.showProgressDialog();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runImport(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	/**
	 * Reports 10%, runs the whole parse and import inside parseFile, then reports 100%.
	 */
	protected Void runImport(Void... x) {

		publishProgress(10);

		// PARSE FILE
		parseFile(filePath);

		publishProgress(100);

		// These deletes run whether or not parseFile succeeded. tally_group is not cleared here.
		importer.db.delete("tally_ledger", null, null);
		importer.db.delete("tally_voucher", null, null);
		importer.db.delete("tally_uom", null, null);

		return null;
	}

	/**
	 * Dismisses the progress dialog, then finishes the importer on success or builds a one-button
	 * error dialog.
	 */
	protected void showResult(Void x) {
		super.onPostExecute(x);
		importer.progressDialog.dismiss();

		// importFlag is true only when parseFile ran to its end without an exception and with no
		// errorMessage recorded.
		if (importer.importFlag) {
			importer.finish();
		} else {
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/TitilliumText25L003.otf");

			importer.confirmDialog = new Dialog(context,
					R.style.TransparentProgressDialog);
			importer.confirmDialog.setContentView(R.layout.dlg_confirm);
			importer.confirmDialog.setCanceledOnTouchOutside(false);
			importer.cancelButton = (Button) importer.confirmDialog
					.findViewById(R.id.buttonCancel);
			importer.headerView = (TalmeroTextView) importer.confirmDialog
					.findViewById(R.id.headerMessage);
			importer.footerView = (TalmeroTextView) importer.confirmDialog
					.findViewById(R.id.dialogMessage);

			importer.headerView.setText("Import Master");
			// Falls back to a generic text when errorMessage is null or empty.
			if (importer.errorMessage != null && importer.errorMessage.length() > 0)
				importer.footerView.setText(importer.errorMessage);
			else
				importer.footerView.setText("Error! Could not import file.");
			importer.cancelButton.setTypeface(tf);
			importer.cancelButton.setText("OK");

			// The importer itself handles the OK click.
			importer.cancelButton.setOnClickListener(importer);
			importer.confirmDialog.show();
		}
	}

	protected void updateProgress(Integer... progress) {
		// Only the first published value is used, as a percentage.
		importer.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Works in two passes. The first pass saves each temporary group that has a parent name,
	 * resolving its internal type from internal_group. The second pass reads the company's groups
	 * back and sets each one's parent, type, primary and root from the parent row found by name.
	 */
	public void importGroups() {
		Cursor cGroupsTemporary = importer.db
				.rawQuery(
						"SELECT * from tally_group WHERE parent_name is not null ",
						null);
		long groupCount = cGroupsTemporary.getCount();
		// With no qualifying rows, importFlag is set false. parseFile later resets it from
		// errorMessage.
		if (groupCount > 0) {
			cGroupsTemporary.moveToFirst();
			importer.groupTable = new M_Group(context);
			ContentValues values = new ContentValues();
			// Both calls run before any imported group is saved in this pass.
			importer.groupTable.countGroups();

			importer.groupTable.importTopLevelInternalGroups();
			String groupName, reservedName, parentName, subLedger, groupInternal;
			long groupId;

			for (int i = 0; i < groupCount; i++) {
				values.clear();

				cGroupsTemporary.getLong(cGroupsTemporary
						.getColumnIndex("_id"));// Temporary row ID not needed

				groupName = cGroupsTemporary.getString(cGroupsTemporary
						.getColumnIndex("group_name"));
				reservedName = cGroupsTemporary.getString(cGroupsTemporary
						.getColumnIndex("reserved_name"));
				parentName = cGroupsTemporary.getString(cGroupsTemporary
						.getColumnIndex("parent_name"));
				subLedger = cGroupsTemporary.getString(cGroupsTemporary
						.getColumnIndex("GROUP_SUBLEDGER"));
				groupInternal = cGroupsTemporary.getString(cGroupsTemporary
						.getColumnIndex("group_internal"));
				// The sort and flag values are kept on importer fields and are overwritten for
				// each row, here and in the second pass.
				importer.groupSort = cGroupsTemporary.getLong(cGroupsTemporary
						.getColumnIndex("group_sort"));
				importer.groupIsDeemedPositive = cGroupsTemporary
						.getString(cGroupsTemporary
								.getColumnIndex("is_deemedpositive"));
				importer.groupIsRevenue = cGroupsTemporary
						.getString(cGroupsTemporary
								.getColumnIndex("is_revenue"));

				// A missing sub-ledger flag defaults to "N".
				if (subLedger == null)
					subLedger = "N";
				groupId = importer.groupTable
						.findGroupIdByName(groupName);
				Log.v(importer.logTag, "Group name is " + groupName + " AND ID " + groupId);

				// Use reserved names to cross check internal type. If no
				// reserved names, just use the same ...
				if (reservedName.isEmpty())
					reservedName = null;
				String sQuery = " SELECT ig_internaltype FROM internal_group WHERE ig_name = ?";
				String lookupName;

				if (reservedName != null) { // Check for reserved name
					lookupName = reservedName;
				} else {
					lookupName = groupName;
				}

				Cursor cTypeFetch = importer.db.rawQuery(sQuery, new String[] { lookupName });
				// When internal_group has a row for the lookup name, its ig_internaltype replaces
				// the value read from the temporary table; otherwise the temporary value is kept.
				if (cTypeFetch.moveToFirst()) {
					groupInternal = cTypeFetch.getString(cTypeFetch
							.getColumnIndex("ig_internaltype"));
				}

				values.put("_id", groupId);
				values.put("group_company", importer.companyId);
				values.put("group_name", groupName);

				values.put("group_primary", importer.primaryId);
				values.put("group_internal", groupInternal);
				values.put("GROUP_SUBLEDGER", subLedger);
				values.put("parent_name", parentName);
				values.put("group_sort", importer.groupSort);
				values.put("is_revenue", importer.groupIsRevenue);
				values.put("is_deemedpositive", importer.groupIsDeemedPositive);

				// equals returns false for a null reservedName, so only a group whose name matches
				// its reserved name is marked default "Y".
				if (groupName.equals(reservedName)) {
					Log.v(importer.logTag, "Group name is... "+groupName+" And Reserved name " + reservedName);
					values.put("group_default", "Y");
				} else
					values.put("group_default", "N");

				importer.groupTable.saveGroup(values);

				cGroupsTemporary.moveToNext();

				// The per-row lookup cursor is closed before the next iteration opens another.
				if (cTypeFetch != null)
					cTypeFetch.close();
			}

			// Now link the saved groups to their parents
			Cursor cSavedGroups = importer.groupTable
					.getCompanyGroups();
			long saveCount = cSavedGroups.getCount();

			Cursor cUnknownGroup = importer.groupTable
					.getUnsetGroup();
			cSavedGroups.moveToFirst();
			Cursor cParent = null;
			for (int i = 0; i < saveCount; i++) {
				parentName = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("parent_name"));
				long oldGroupId = cSavedGroups.getLong(cSavedGroups
						.getColumnIndex("_id"));
				groupName = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("group_name"));
				reservedName = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("reserved_name"));
				parentName = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("parent_name"));
				subLedger = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("GROUP_SUBLEDGER"));
				groupInternal = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("group_internal"));
				importer.groupSort = cSavedGroups.getLong(cSavedGroups
						.getColumnIndex("group_sort"));
				importer.groupIsDeemedPositive = cSavedGroups
						.getString(cSavedGroups
								.getColumnIndex("is_deemedpositive"));
				importer.groupIsRevenue = cSavedGroups.getString(cSavedGroups
						.getColumnIndex("is_revenue"));

				// "XYZ" marks a group whose internal type is taken from its parent
				if (groupInternal == null)
					groupInternal = "XYZ";

				// Closes the previous iteration's parent cursor before the next lookup replaces
				// it.
				if (cParent != null)
					cParent.close();
				cParent = importer.groupTable
						.getGroupsByName(parentName);
				if (cParent.moveToFirst()) {
					long parentId = cParent.getLong(cParent
							.getColumnIndex("_id"));
					String groupGeneralPrimary = cParent.getString(cParent
							.getColumnIndex("group_type"));
					long groupPrimary = cParent.getLong(cParent
							.getColumnIndex("group_primary"));
					long groupRoot = cParent.getLong(cParent
							.getColumnIndex("group_root"));
					String defaultVal = "N";

					// Applies only when the parent has no root yet. Example: internal
					// "mAccounts-Q" with parent root 0 gives group_type "Q", internal "Q", root
					// equal to the parent ID, and default "Y".
					if (groupInternal.contains("mAccounts-") && groupRoot == 0) {
						groupGeneralPrimary = groupInternal.replace(
								"mAccounts-", "");
						groupRoot = parentId;
						groupInternal = groupGeneralPrimary;
						defaultVal = "Y";
					}

					// Still "XYZ" only if the branch above did not run. The group then inherits
					// the parent's internal type.
					if (groupInternal.equals("XYZ")) {
						groupInternal = cParent.getString(cParent
								.getColumnIndex("group_internal"));
					}
					values.put("group_company", importer.companyId);
					values.put("_id", oldGroupId);
					values.put("group_name", groupName);
					values.put("group_type", groupGeneralPrimary);
					values.put("group_primary", groupPrimary);
					values.put("group_parent", parentId);
					values.put("group_default", defaultVal);
					values.put("group_internal", groupInternal);
					values.put("GROUP_SUBLEDGER", subLedger);
					values.put("group_root", groupRoot);
					values.put("parent_name", parentName);
					values.put("group_sort", importer.groupSort);
					values.put("is_revenue", importer.groupIsRevenue);
					values.put("is_deemedpositive", importer.groupIsDeemedPositive);

					importer.groupTable.saveGroup(values);
				} else {
					// If the parent name matches no group and there is no unset group either, the
					// row keeps what the first pass saved.
					if (cUnknownGroup.moveToFirst()) {
						long parentId = cUnknownGroup.getLong(cUnknownGroup
								.getColumnIndex("_id"));
						String groupGeneralPrimary = cUnknownGroup
								.getString(cUnknownGroup
										.getColumnIndex("group_type"));
						long groupPrimary = cUnknownGroup
								.getLong(cUnknownGroup
										.getColumnIndex("group_primary"));
						long groupRoot = cUnknownGroup.getLong(cUnknownGroup
								.getColumnIndex("group_root"));
						if (groupInternal.equals("XYZ")) {
							groupInternal = cUnknownGroup
									.getString(cUnknownGroup
											.getColumnIndex("group_internal"));
						}
						values.put("group_company", importer.companyId);
						values.put("_id", oldGroupId);
						values.put("group_name", groupName);
						values.put("group_type", groupGeneralPrimary);
						values.put("group_primary", groupPrimary);
						values.put("group_parent", parentId);
						values.put("group_default", "N");
						values.put("group_internal", groupInternal);
						values.put("GROUP_SUBLEDGER", subLedger);
						values.put("group_root", groupRoot);
						values.put("parent_name", parentName);
						values.put("group_sort", importer.groupSort);
						values.put("is_revenue", importer.groupIsRevenue);
						values.put("is_deemedpositive", importer.groupIsDeemedPositive);

						importer.groupTable.saveGroup(values);
					}
				}
				cSavedGroups.moveToNext();
			}

			cSavedGroups.close();
			if (cParent != null)
				cParent.close();
			cUnknownGroup.close();
		} else
			importer.importFlag = false;
		cGroupsTemporary.close();
	}

	/**
	 * Parses the file, reporting 40% after the parse and 70% after the groups. It then imports
	 * ledgers, vouchers and opening stock. Any exception stops the remaining steps and sets
	 * importFlag false.
	 */
	public void parseFile(String filePath) {
		try {
			importer.xmlFile = new File(filePath);
			SAXParserFactory xmlFactory = SAXParserFactory.newInstance();
			xmlFactory.setValidating(false);
			SAXParser s2j = xmlFactory.newSAXParser();
			try {
				// External entities are turned off where the parser allows it. A parser without
				// these features throws SAXException, which is ignored, so parsing still goes
				// ahead.
				s2j.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
				s2j.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// Parser does not support these features
			}
			TallyMasterHandler handler = new TallyMasterHandler(this);
			FileInputStream inStream = new FileInputStream(importer.xmlFile);
			InputSource is = new InputSource(inStream);
			// The byte stream is read as UTF-8 rather than in an encoding detected from the file.
			is.setEncoding("UTF-8");
			// The finally block closes the stream even when parse throws, and the exception then
			// goes to the outer catch.
			try {
				s2j.parse(is, handler);
			} finally {
				inStream.close();
			}

			publishProgress(40);

			// Must run before importLedgers, which resolves each ledger's group by name.
			importGroups();

			publishProgress(70);

			importLedgers();

			importVouchers();

			importOpeningStock();

			// An errorMessage set earlier, such as importLedgers' "Group not found", keeps
			// importFlag from becoming true.
			if (importer.errorMessage == null || importer.errorMessage.length() == 0)
				importer.importFlag = true;

		} catch (Exception e) {
			importer.importFlag = false;
			e.printStackTrace();
		}
	}

	/**
	 * Copies each tally_voucher row into the voucher master, passing the ID that getIdByName
	 * returns for the voucher name. An empty table leaves the cursor after the last row, so the
	 * loop does not run.
	 */
	public void importVouchers() {
		Cursor cVouchers = importer.db.rawQuery(
				"SELECT * from tally_voucher", null);
		cVouchers.moveToFirst();

		M_VoucherMaster masterTable = new M_VoucherMaster(context);
		ContentValues values = new ContentValues();

		while (!cVouchers.isAfterLast()) {

			String voucherName = cVouchers.getString(cVouchers
					.getColumnIndex("vm_name"));
			String parentName = cVouchers.getString(cVouchers
					.getColumnIndex("vm_parent"));
			String reservedName = cVouchers.getString(cVouchers
					.getColumnIndex("vm_reservedname"));

			int rowId = masterTable.getIdByName(voucherName);
			values.put("_id", rowId);
			values.put("vm_company", importer.companyId);
			values.put("vm_name", voucherName);
			values.put("vm_parent", parentName);
			values.put("vm_reservedname", reservedName);
			masterTable.save(values);
			cVouchers.moveToNext();
			// Cleared after each save so no column carries over to the next voucher.
			values.clear();
		}
		cVouchers.close();
	}

	/**
	 * Writes one opening-stock debit for the "Stock-in-hand" ledger, creating that ledger if the
	 * name is not found. An existing opening row for the ledger with sub-ledger 0 is reused by its
	 * ID.
	 */
	public void importOpeningStock() {

		// openingId stays 0 when the ledger has no opening row yet.
		long stockLedgerId, openingId = 0;
		Cursor cOpening;

		Log.v(importer.logTag, "Opening Stock Value is " + importer.openingStockValue);
		Cursor cLed = importer.ledgerTable.getLedgerByName("Stock-in-hand");
		if (cLed.moveToFirst()) {
			stockLedgerId = cLed.getLong(cLed.getColumnIndex("_id"));
		} else {
			stockLedgerId = importer.ledgerTable
					.createStockInHand();
		}
		cLed.close();
		ContentValues values = new ContentValues();

		Log.v(importer.logTag, "LEdger id " + stockLedgerId);
		cOpening = importer.opBalanceTable.getRowsForGlAccount(stockLedgerId, 0);
		if (cOpening.moveToFirst())
			openingId = cOpening.getLong(cOpening.getColumnIndex("_id"));
		cOpening.close();
		Log.v(importer.logTag, "Opening ID is " + openingId);
		values.put("_id", openingId);
		values.put("op_cocode", importer.companyId);
		values.put("op_coyear", importer.yearId);
		values.put("op_glcode", stockLedgerId);
		values.put("is_openingstock", "Y");
		// The debit is importer.openingStockValue, and the credit is always 0.
		values.put("op_debit", importer.openingStockValue);
		values.put("op_credit", 0);
		importer.opBalanceTable.saveBalance(values);
	}

	/**
	 * For each temporary ledger, saves the ledger under the group named by its parent, then saves
	 * its opening balance. The ledger "Profit & Loss A/c" always goes to the group of that same
	 * name. Afterwards every balance row whose debit and credit are both 0 is deleted.
	 */
	public void importLedgers() {
		ContentValues values = new ContentValues();
		Cursor cTempLedger = importer.db.rawQuery(
				"SELECT * from tally_ledger", null);
		cTempLedger.moveToFirst();

		long groupId, ledgerGroup;
		String parentName, address, address1, address2, pinCode, vatNo;
		Cursor cLedger = null;
		double opBalance;
		ledgerGroup = importer.groupTable
				.findGroupIdByName("Profit & Loss A/c");

		while (!cTempLedger.isAfterLast()) {

			if (cLedger != null)
				cLedger.close();

			// Extract all ledgers from temporary table
			values.clear();

			importer.ledgerName = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_name"));
			parentName = cTempLedger.getString(cTempLedger
					.getColumnIndex("parent_name"));
			address = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_address"));
			address1 = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_address1"));
			address2 = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_address2"));
			pinCode = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_pincode"));
			vatNo = cTempLedger.getString(cTempLedger
					.getColumnIndex("led_vatno"));
			cTempLedger.getString(cTempLedger.getColumnIndex("op_balance"));
			opBalance = cTempLedger.getDouble(cTempLedger
					.getColumnIndex("op_balance"));
			// ledgerId stays 0 when no ledger with this name exists.
			long ledgerId = 0;
			// look up an existing ledger by name
			cLedger = importer.ledgerTable.getLedgerByName(importer.ledgerName);

			if (cLedger.moveToFirst()) {// Existing ledger: reuse its ID
				ledgerId = cLedger.getLong(cLedger.getColumnIndex("_id"));
			}

			// Assign a company Group now
			if (importer.ledgerName.equals("Profit & Loss A/c"))
				groupId = ledgerGroup;
			else
				groupId = importer.groupTable
						.findGroupIdByName(parentName);
			// A missing group records the error and clears importFlag. The exception is caught at
			// once, so the ledger is still saved with group 0 and the loop goes on.
			if (groupId == 0) {
				importer.importFlag = false;
				importer.errorMessage = "Group not found " + parentName;
				try {
					throw new SAXException(importer.errorMessage);
				} catch (SAXException e) {
					e.printStackTrace();
				}
			}
			// Proceed to save ledger
			values.put("_id", ledgerId);
			values.put("led_company", importer.companyId);
			values.put("led_primary", importer.primaryId);
			values.put("led_name", importer.ledgerName);
			values.put("led_address", address);
			values.put("led_address1", address1);
			values.put("led_address2", address2);
			values.put("led_pincode", pinCode);
			values.put("led_vatno", vatNo);
			values.put("led_group", groupId);
			values.put("led_subledger", "N");
			// The ID returned by saveLedger, not the looked-up one, keys the opening balance.
			ledgerId = importer.ledgerTable.saveLedger(values);

			// SAVE OP BALANCE

			values.clear();
			long openingId = 0;

			values.put("op_cocode", importer.companyId);
			values.put("op_coyear", importer.yearId);
			values.put("op_glcode", ledgerId);
			values.put("op_slcode", 0);
			// A negative balance becomes a debit of its absolute value. For example, -250.0 gives
			// op_debit "250.0" and op_credit 0, while 300.0 gives op_credit "300.0" and op_debit
			// 0. A zero balance gives credit "0.0" and debit 0.
			if (opBalance < 0) {
				values.put("op_debit", String.valueOf(-1.0 * opBalance));
				values.put("op_credit", 0);
			} else {
				values.put("op_credit", String.valueOf(1.0 * opBalance));
				values.put("op_debit", 0);
			}
			// Reuses the ledger's existing opening row with sub-ledger 0, if there is one.
			Cursor cOpening = importer.opBalanceTable.getRowsForGlAccount(
					ledgerId, 0);
			if (cOpening.moveToFirst())
				openingId = cOpening.getLong(cOpening.getColumnIndex("_id"));
			cOpening.close();
			values.put("_id", openingId);
			importer.opBalanceTable.saveBalance(values);
			values.clear();
			// Advancing here, after both saves, lets the isAfterLast check end the loop after the
			// last row.
			cTempLedger.moveToNext();
		}
		if (cTempLedger != null)
			cTempLedger.close();
		if (cLedger != null)
			cLedger.close();

		// Delete all OP balance for op_debit and op_credit = 0
		importer.db.delete("m_opbalance",
				"op_debit = 0 and op_credit = 0", null);
	}
}
