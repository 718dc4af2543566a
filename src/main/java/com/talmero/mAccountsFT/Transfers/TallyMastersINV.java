/*
 * Builds an XML document of accounting masters from the app's local tables, then offers to e-mail
 * the exported file. onCreate shows a progress dialog that cannot be cancelled, loads the company
 * and year from the M_Accounts bundle, and prepares the table helpers and number formats. It then
 * starts a MastersXmlExporter that is given this activity. Each export method reads rows through a
 * cursor and appends one TALLYMESSAGE element per record under the shared envelope element of
 * xmlDocument, so both must be set before any of them runs. The two static writers take the
 * document and an element list instead of fields. The yes and no buttons of exportDialog both end
 * the activity; yes first starts SendEmail with the file details in a bundle.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Tables.Ind_States;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Exports the inventory masters (units, stock groups, stock items, voucher
 * types, tax classifications and ledgers) as Tally XML and offers to e-mail
 * the exported file.
 */
public class TallyMastersINV extends TalmeroActivity implements View.OnClickListener,
        NoticeDialogListener {
	boolean silentMode;

	/**
	 * Static, so the static writers' callers and the instance export methods share one envelope.
	 * The units, stock groups, stock items and voucher types exporters all append their messages
	 * to it, and exportTaxClassifications passes it at index 1.
	 */
	public static Element		headerElement, envelope;
	/**
	 * Scratch elements that the instance export methods reassign for each record. They carry
	 * nothing from one record to the next except through whatever was last assigned.
	 */
	Element						masterElement, ledgerRootElement, parentElement, taxElement,
	                            categoryElement;
	Element						nameListElement, nameElement, rateElement;
	/**
	 * companyName goes into the e-mail subject, body and zip name built in onClick, so a null name
	 * would show up as the text "null" in those strings.
	 */
	String						companyName, caEmail, emailBody, emailSubject;
	/**
	 * Read in onCreate from the bundle keys COMPANY, YEAR and PRIMARY.
	 */
	int							companyId, yearId, primaryId;
	/**
	 * The yes button sends this file's name to SendEmail, not the fileName string it builds. It
	 * therefore must be set before that button is pressed, or getName() fails on null.
	 */
	File						exportFile;
	ProgressBar					progressBar;
	Document					xmlDocument;
	String						exportTitle	= "TALLY MASTERS";
	/**
	 * Dismissed by both buttons in onClick, so it must exist before either can be pressed.
	 */
	ConfirmDialog				exportDialog;
	/**
	 * Created and shown by showProgress with cancelling turned off, so the user cannot close it by
	 * back or by touching outside.
	 */
	Dialog						progressDialog;
	Context						context;
	/**
	 * Shared cursor that exportUnits, exportStockGroups and exportStockItems each reassign and
	 * close. They must not run at the same time, or one would close the other's cursor.
	 */
	Cursor						cursor;
	// Table helpers
	M_Ledger					ledgerTable;
	M_Bills						billsTable;
	M_OPBalance					openingBalanceTable;
	M_Customer_Master			customerTable;
	M_Accounts					accounts;
	M_TaxClassification			taxClassTable;
	M_Group						groupTable;
	ItemGroupTable				stockGroupTable;
	M_Item_Master				itemTable;
	OpeningStockTable			openingStockTable;
	UnitOfMeasure				unitTable;
	/**
	 * Static; onCreate sets it and writeTaxClassifications replaces it with a fresh Ind_States
	 * each time it runs.
	 */
	static Ind_States			stateTable;
	int							exportMode	= 1;
	/**
	 * Set false in onResume and true in onPause, so it tells whether the activity is in the
	 * foreground.
	 */
	boolean						paused		= false;
	Long						selectedId;
	/**
	 * Set in onCreate with three and two decimals; exportStockItems needs them before it runs.
	 * DecimalFormat groups by the last interval in the pattern, so groups are all three digits:
	 * 1234567.5 becomes "1,234,567.500" and "1,234,567.50". Because the integer part is all '#',
	 * 0.5 gives ".500" or ".50", with no leading zero.
	 */
	DecimalFormat				quantityFormat, amountFormat;
	/**
	 * Filled only in onClick when yes is pressed.
	 */
	String						zipName, fileName;

	/*
	 * Writes the ledgers with their opening balances and bill allocations.
	 */
	public static void writeLedgers(Context context, Document xmlDocument, ArrayList<Element> nodeList,
	    int companyId, int yearId, boolean allLedgers) {

		// Each helper is built fresh from the given context, so this static method does not depend
		// on the activity's fields. Apart from the envelope taken from the list, the element
		// variables below are reassigned for every ledger.
		Double baseOBTillNow = (double) 0, cropOBTillNow = (double) 0, idNowOBTillNow = (double) 0;
		M_Ledger ledgerTable;
		M_OPBalance ledgerOPTable;
		M_Bills billsTable;
		M_TaxClassification taxClassTable;
		ledgerTable = new M_Ledger(context);
		taxClassTable = new M_TaxClassification(context);
		ledgerOPTable = new M_OPBalance(context);
		billsTable = new M_Bills(context);
		Element headerElement, envelope = null, masterElement, ledgerRootElement, parentElement;
		Element taxElement, categoryElement, nameListElement, nameElement, rateElement;

		Cursor cursor, balanceCursor, billCursor;
		String taxClassName, ledname, subledger, taxtype, dutyType, groupName, billDate, bl_date, bl_name;
		String bl_isadvance, billAmountStr;
		Double receipts, payment, openingBalanceAmount, debit;
		double billAmount;
		long rowId;

		// Only the envelope (index 1) is written to
		for (int i = 0; i < nodeList.size(); i++) {
			// Index positions must match the order in which exportTaxClassifications adds
			// elements. A list shorter than two entries leaves envelope null, and the first
			// appendChild below would then throw.
			switch (i) {
			case 0:
				headerElement = nodeList.get(i);
				break;
			case 1:
				envelope = nodeList.get(i);
				break;
			case 2:
				masterElement = nodeList.get(i);
				break;
			case 3:
				ledgerRootElement = nodeList.get(i);
				break;
			case 4:
				parentElement = nodeList.get(i);
				break;
			case 5:
				taxElement = nodeList.get(i);
				break;
			case 6:
				nameListElement = nodeList.get(i);
				break;
			case 7:
				nameElement = nodeList.get(i);
				break;
			case 8:
				rateElement = nodeList.get(i);
				break;
			case 9:
				categoryElement = nodeList.get(i);
				break;

			default:
				break;
			}
		}

		// allLedgers picks the full ledger list; otherwise only the rows from getAccountLedgers
		// are written.
		if (allLedgers) {
			cursor = ledgerTable.getLedgerList();
		} else {

			cursor = ledgerTable.getAccountLedgers();
		}

		Element taxMessage, elem;

		// The count check skips the loop entirely on an empty result. The cursor is still closed
		// afterwards.
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			DecimalFormat df = new DecimalFormat("##,##,###.00");
			while (!cursor.isAfterLast()) {
				rowId = cursor.getLong(cursor.getColumnIndex("_id"));
				ledname = cursor.getString(cursor.getColumnIndex("led_name"));
				groupName = cursor.getString(cursor.getColumnIndex("group_name"));
				subledger = cursor.getString(cursor.getColumnIndex("led_subledger"));
				// The tax class name comes from a second table lookup keyed by led_taxid. Its
				// length is tested later, so it is expected to be non-null.
				taxClassName = taxClassTable.getNameById(cursor.getLong(cursor.getColumnIndex("led_taxid")));
				taxtype = cursor.getString(cursor.getColumnIndex("led_taxtype"));
				dutyType = cursor.getString(cursor.getColumnIndex("led_basictaxtypeduty"));

				// Each skip path moves the cursor forward before continue. Without that, the while
				// loop would re-read the same row forever.
				if (ledname == null) {
					cursor.moveToNext();
					continue;
				}
				if (ledname.length() <= 0) {
					cursor.moveToNext();
					continue;
				}
				// Rows flagged "Y" as sub-ledgers are left out. Only an exact "Y" is skipped.
				if (subledger.equals("Y")) {
					cursor.moveToNext();
					continue;
				}
				receipts = 0.0;
				payment = 0.0;
				openingBalanceAmount = 0.0;

				// Debit balances are written as negative amounts
				balanceCursor = ledgerOPTable.getRowsForGlAccount(rowId, 0);
				// Only the first row for the ledger is used. A positive debit wins over the
				// credit: debit 500 with credit 0 gives -500.0, debit 0 with credit 200 gives
				// 200.0, and neither positive gives 0.0. With no row at all, the balance stays
				// 0.0.
				if (balanceCursor.moveToFirst()) {
					debit = balanceCursor.getDouble(balanceCursor.getColumnIndex("op_debit"));
					openingBalanceAmount = balanceCursor.getDouble(balanceCursor.getColumnIndex("op_credit"));
					if (debit > 0) {
						openingBalanceAmount = debit * -1;
					} else if (!(openingBalanceAmount > 0)) {
						openingBalanceAmount = 0.0;
					}
				}
				balanceCursor.close();

				// The message is attached to the envelope before its children are built. DOM
				// children added later still end up inside it.
				taxMessage = xmlDocument.createElement("TALLYMESSAGE");
				envelope.appendChild(taxMessage);
				taxMessage.setAttribute("xmlns:UDF", "TallyUDF");
				categoryElement = xmlDocument.createElement("LEDGER");
				taxMessage.appendChild(categoryElement);
				categoryElement.setAttribute("NAME", ledname);
				categoryElement.setAttribute("RESERVEDNAME", "");
				taxElement = xmlDocument.createElement("CURRENCYNAME");
				categoryElement.appendChild(taxElement);
				taxElement.appendChild(xmlDocument.createTextNode("Rs."));
				// The ledger with this exact name is written with an empty PARENT instead of its
				// group.
				if (ledname.equals("Profit & Loss A/c")) {
					groupName = "";
				}
				parentElement = xmlDocument.createElement("PARENT");
				categoryElement.appendChild(parentElement);
				parentElement.appendChild(xmlDocument.createTextNode(groupName));
				// The tax block is written only when a classification name was found. A null tax
				// type becomes "Others", and a null or empty duty type becomes "On VAT Rate".
				if (taxClassName.length() > 0) {
					taxElement = xmlDocument.createElement("TAXCLASSIFICATIONNAME");
					categoryElement.appendChild(taxElement);
					taxElement.appendChild(xmlDocument.createTextNode(taxClassName));
					if (taxtype == null) {
						taxtype = "Others";
					}
					elem = xmlDocument.createElement("TAXTYPE");
					categoryElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(taxtype));

					elem = xmlDocument.createElement("USEFORVAT");
					categoryElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode("Yes"));
					if (dutyType == null) {
						dutyType = "";
					}
					if (dutyType.length() <= 0) {
						dutyType = "On VAT Rate";
					}
					elem = xmlDocument.createElement("BASICTYPEOFDUTY");
					categoryElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(dutyType));
				}
				elem = xmlDocument.createElement("OPENINGBALANCE");
				categoryElement.appendChild(elem);
				// Written with String.valueOf, so -500.0 appears as "-500.0", without grouping or
				// a fixed two decimals, unlike the bill amounts below.
				elem.appendChild(xmlDocument.createTextNode(String.valueOf(openingBalanceAmount)));

				elem = xmlDocument.createElement("AFFECTSSTOCK");
				categoryElement.appendChild(elem);
				elem.appendChild(xmlDocument.createTextNode("Yes"));

				// NAME.LIST repeats the ledger name as its single NAME entry.
				nameListElement = xmlDocument.createElement("NAME.LIST");
				categoryElement.appendChild(nameListElement);
				nameListElement.setAttribute("TYPE", "String");
				nameElement = xmlDocument.createElement("NAME");
				nameListElement.appendChild(nameElement);
				nameElement.appendChild(xmlDocument.createTextNode(ledname));

				// Opening bills are fetched per company, year and ledger. Each row becomes its own
				// BILLALLOCATIONS.LIST child of the ledger.
				billCursor = billsTable.getOpeningBills(companyId, yearId, rowId);
				billCursor.moveToFirst();
				while (!billCursor.isAfterLast()) {
					billDate = "";
					bl_date = billCursor.getString(billCursor.getColumnIndex("bl_date"));
					bl_name = billCursor.getString(billCursor.getColumnIndex("bl_name"));
					bl_isadvance = billCursor.getString(billCursor.getColumnIndex("bl_isadvance"));
					billAmount = billCursor.getDouble(billCursor.getColumnIndex("bl_amount"));

					Element billElement = xmlDocument.createElement("BILLALLOCATIONS.LIST");
					categoryElement.appendChild(billElement);
					// Reorder the stored day/month/year date into yyyyMMdd
					if (bl_date != null) {
						// Takes characters 6 to 9 as the year, 3 to 4 as the month and 0 to 1 as
						// the day, dropping the separators at positions 2 and 5. A non-null date
						// shorter than 10 characters throws here. A null date leaves BILLDATE
						// empty.
						billDate = bl_date.substring(6, 10).concat(bl_date.substring(3, 5))
						    .concat(bl_date.substring(0, 2));
					}
					elem = xmlDocument.createElement("BILLDATE");
					billElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(billDate));

					elem = xmlDocument.createElement("NAME");
					billElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(bl_name));

					elem = xmlDocument.createElement("ISADVANCE");
					billElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(bl_isadvance));

					// Defaults to "0.00" so that a formatting failure still writes a value. With
					// df, 1234567.5 becomes "1,234,567.50" and 0.5 becomes ".50".
					billAmountStr = "0.00";
					try {
						billAmountStr = df.format(billAmount);
					} catch (Exception e) {
					}
					elem = xmlDocument.createElement("OPENINGBALANCE");
					billElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(billAmountStr));

					billCursor.moveToNext();
				}
				// Closed once per ledger, so each ledger opens and releases its own bill cursor.
				billCursor.close();

				cursor.moveToNext();
			}
		}
		// Closed whether or not any rows were read.
		cursor.close();

	}

	/*
	 * Writes the tax classifications, each with an entry for every state.
	 */
	public static void writeTaxClassifications(Context context, Document xmlDocument,
	    ArrayList<Element> nodeList, int companyId, int yearId, boolean allLedgers) {

		M_TaxClassification taxClassTable;
		taxClassTable = new M_TaxClassification(context);
		// Replaces the static stateTable set in onCreate with a new instance bound to the given
		// context.
		stateTable = new Ind_States(context);
		Element headerElement, envelope = null, masterElement, ledgerRootElement, parentElement;
		Element taxElement, categoryElement, nameListElement, nameElement, rateElement;
		Element taxMessage, elem;
		Cursor taxCursor, stateCursor;
		String taxClassName, taxType, subTaxType, State, PeriodFrom;
		double rateOfVat;

		// Only the envelope (index 1) is written to
		for (int i = 0; i < nodeList.size(); i++) {
			switch (i) {
			case 0:
				headerElement = nodeList.get(i);
				break;
			case 1:
				envelope = nodeList.get(i);
				break;
			case 2:
				masterElement = nodeList.get(i);
				break;
			case 3:
				ledgerRootElement = nodeList.get(i);
				break;
			case 4:
				parentElement = nodeList.get(i);
				break;
			case 5:
				taxElement = nodeList.get(i);
				break;
			case 6:
				nameListElement = nodeList.get(i);
				break;
			case 7:
				nameElement = nodeList.get(i);
				break;
			case 8:
				rateElement = nodeList.get(i);
				break;
			case 9:
				categoryElement = nodeList.get(i);
				break;

			default:
				break;
			}
		}

		// The states are fetched once and rewound for every classification, instead of being
		// queried again each time.
		stateCursor = stateTable.getStates();
		taxCursor = taxClassTable.getAll();

		taxCursor.moveToFirst();
		if (taxCursor.getCount() > 0) {
			DecimalFormat df = new DecimalFormat("##,##,###.00");
			while (!taxCursor.isAfterLast()) {

				// Nameless classifications are skipped, and the cursor is advanced before each
				// continue so the loop still ends.
				taxClassName = taxCursor.getString(taxCursor.getColumnIndex("tc_name"));
				if (taxClassName == null) {
					taxCursor.moveToNext();
					continue;
				}
				if (taxClassName.length() <= 0) {
					taxCursor.moveToNext();
					continue;
				}
				taxType = taxCursor.getString(taxCursor.getColumnIndex("tc_taxtype"));
				subTaxType = taxCursor.getString(taxCursor.getColumnIndex("tc_subtaxtype"));
				rateOfVat = taxCursor.getDouble(taxCursor.getColumnIndex("tc_rateofvat"));
				taxMessage = xmlDocument.createElement("TALLYMESSAGE");
				envelope.appendChild(taxMessage);
				taxMessage.setAttribute("xmlns:UDF", "TallyUDF");
				taxElement = xmlDocument.createElement("TAXCLASSIFICATION");
				taxElement.setAttribute("NAME", taxClassName);

				// A null type defaults to upper-case "OTHERS", whereas writeLedgers defaults to
				// "Others".
				if (taxType == null) {
					taxType = "OTHERS";
				}
				elem = xmlDocument.createElement("TAXTYPE");
				taxElement.appendChild(elem);
				elem.appendChild(xmlDocument.createTextNode(taxType));

				elem = xmlDocument.createElement("CLASSIFICATIONISSALES");
				taxElement.appendChild(elem);
				elem.appendChild(xmlDocument.createTextNode("Yes"));

				// String.valueOf writes the rate as a plain double, so 5 becomes "5.0".
				categoryElement = xmlDocument.createElement("RATEOFVAT");
				taxElement.appendChild(categoryElement);
				categoryElement.appendChild(xmlDocument.createTextNode(String.valueOf(rateOfVat)));

				// Rewinding here lets every classification list every state. For 3 classifications
				// and 28 states, that makes 84 TAXCLASSIFICATIONSTATE.LIST entries.
				stateCursor.moveToFirst();

				while (!stateCursor.isAfterLast()) {
					State = stateCursor.getString(stateCursor.getColumnIndex("state_name"));
					PeriodFrom = stateCursor.getString(stateCursor.getColumnIndex("effective_date"));
					categoryElement = xmlDocument.createElement("TAXCLASSIFICATIONSTATE.LIST");
					taxElement.appendChild(categoryElement);

					elem = xmlDocument.createElement("STATENAME");
					categoryElement.appendChild(elem);
					elem.appendChild(xmlDocument.createTextNode(State));

					// The state's effective date (yyyyMMdd) goes in as the period start
					elem = xmlDocument.createElement("TAXCLASSIFSTATEPERIOD.LIST");
					categoryElement.appendChild(elem);
					Element gp = xmlDocument.createElement("PERIODFROM");
					elem.appendChild(gp);
					gp.appendChild(xmlDocument.createTextNode(PeriodFrom));

					stateCursor.moveToNext();
				}

				// The classification element is attached to its message only after all its state
				// entries are built.
				taxMessage.appendChild(taxElement);

				taxCursor.moveToNext();
			}
			// resetMaccountsFlag is called only when at least one classification row exists.
			taxClassTable.resetMaccountsFlag();
		}
		// Both cursors are closed after the loop. The state cursor stays open for the whole run so
		// it can be rewound.
		stateCursor.close();
		taxCursor.close();

	}

	/*
	 * Shows a progress dialog on screen.
	 */
	public void showProgress() {

		// Uses the app's dialog style and progress layout. The ProgressBar is kept in a field so
		// other code can update it.
		progressDialog = new Dialog(this, R.style.talmeroDialogStyle);
		progressDialog.setContentView(R.layout.progressbar_dialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressbar1);
		progressDialog.show();

	}

	/**
	 * Packs the instance elements in the index order that writeTaxClassifications' switch expects.
	 * Index 1, the envelope, is the element the classifications are appended to, so it must
	 * already be set.
	 */
	public void exportTaxClassifications() {

		ArrayList<Element> nodeList = new ArrayList<Element>();
		nodeList.add(headerElement);
		nodeList.add(envelope);
		nodeList.add(masterElement);
		nodeList.add(ledgerRootElement);
		nodeList.add(parentElement);
		nodeList.add(taxElement);
		nodeList.add(nameListElement);
		nodeList.add(nameElement);
		nodeList.add(rateElement);
		// Passes the instance context, document, company and year, so onCreate and the document
		// setup must have run first.
		writeTaxClassifications(context, xmlDocument, nodeList, companyId, yearId, false);

	}

	public void exportUnits() {

		String unitname, isSimple, noof, baseUnits, addlUnits, conv;
		Element parentElement;
		UnitOfMeasure unitTable = new UnitOfMeasure(context);
		// moveToNext from the start position visits every row, and an empty result writes nothing.
		cursor = unitTable.getAllUoms();
		while (cursor.moveToNext()) {

			unitname = cursor.getString(cursor.getColumnIndex("um_name"));
			isSimple = cursor.getString(cursor.getColumnIndex("um_issimple"));
			baseUnits = cursor.getString(cursor.getColumnIndex("um_baseunit"));
			addlUnits = cursor.getString(cursor.getColumnIndex("um_addtnlUnit"));
			noof = cursor.getString(cursor.getColumnIndex("um_noofdecimal"));
			conv = cursor.getString(cursor.getColumnIndex("um_conversion"));

			Element masterMessage = xmlDocument.createElement("TALLYMESSAGE");
			envelope.appendChild(masterMessage);
			masterMessage.setAttribute("xmlns:UDF", "TallyUDF");
			masterElement = xmlDocument.createElement("UNIT");
			masterMessage.appendChild(masterElement);
			masterElement.setAttribute("NAME", unitname);
			masterElement.setAttribute("RESERVEDNAME", "");
			parentElement = xmlDocument.createElement("NAME");
			masterElement.appendChild(parentElement);
			parentElement.appendChild(xmlDocument.createTextNode(unitname));
			// Only an exact "Yes" counts as a simple unit. Any other value is written as given
			// into ISSIMPLEUNIT, followed by the base and additional units.
			if (isSimple.equals("Yes")) {
				parentElement = xmlDocument.createElement("ISSIMPLEUNIT");
				masterElement.appendChild(parentElement);
				parentElement.appendChild(xmlDocument.createTextNode(isSimple));
				// A simple unit named exactly "UNIT" gets no DECIMALPLACES element; other simple
				// units get um_noofdecimal as stored.
				if (!unitname.equals("UNIT")) {
					parentElement = xmlDocument.createElement("DECIMALPLACES");
					masterElement.appendChild(parentElement);
					parentElement.appendChild(xmlDocument.createTextNode(noof));
				}
			} else {
				parentElement = xmlDocument.createElement("ISSIMPLEUNIT");
				masterElement.appendChild(parentElement);
				parentElement.appendChild(xmlDocument.createTextNode(isSimple));

				parentElement = xmlDocument.createElement("BASEUNITS");
				masterElement.appendChild(parentElement);
				parentElement.appendChild(xmlDocument.createTextNode(baseUnits));

				parentElement = xmlDocument.createElement("ADDITIONALUNITS");
				masterElement.appendChild(parentElement);
				parentElement.appendChild(xmlDocument.createTextNode(addlUnits));

			}

		}
		cursor.close();

	}

	public void exportStockGroups() {

		Cursor data;
		String groupName;
		Element methodElement;
		stockGroupTable = new ItemGroupTable(context);
		cursor = stockGroupTable.getItemGroups();
		while (cursor.moveToNext()) {

			groupName = cursor.getString(cursor.getColumnIndex("itg_name"));
			String parentName = "";
			// The parent is looked up by id. When no group row matches, PARENT is written empty,
			// which also happens for top-level groups whose parent id matches nothing.
			long parentId = cursor.getLong(cursor.getColumnIndex("itg_parent"));
			data = stockGroupTable.getItemGroup(parentId);
			if (data.moveToFirst()) {
				parentName = data.getString(data.getColumnIndex("itg_name"));
			}
			data.close();

			Element masterMessage = xmlDocument.createElement("TALLYMESSAGE");
			envelope.appendChild(masterMessage);
			masterMessage.setAttribute("xmlns:UDF", "TallyUDF");
			masterElement = xmlDocument.createElement("STOCKGROUP");
			masterMessage.appendChild(masterElement);
			masterElement.setAttribute("NAME", groupName);
			masterElement.setAttribute("RESERVEDNAME", "");
			parentElement = xmlDocument.createElement("PARENT");
			masterElement.appendChild(parentElement);
			parentElement.appendChild(xmlDocument.createTextNode(parentName));

			// Costing and valuation methods are fixed texts and are not read from the table.
			methodElement = xmlDocument.createElement("COSTINGMETHOD");
			masterElement.appendChild(methodElement);
			methodElement.appendChild(xmlDocument.createTextNode("Avg. Cost"));

			methodElement = xmlDocument.createElement("VALUATIONMETHOD");
			masterElement.appendChild(methodElement);
			methodElement.appendChild(xmlDocument.createTextNode("Avg. Price"));

			// NAME.LIST repeats the group name as its single NAME entry.
			nameListElement = xmlDocument.createElement("NAME.LIST");
			masterElement.appendChild(nameListElement);
			nameListElement.setAttribute("TYPE", "String");
			nameElement = xmlDocument.createElement("NAME");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode(groupName));

		}
		cursor.close();

	}

	public void exportStockItems() {

		String itemName, groupName, baseUnitName, additlUnitName, salesLedName, purchLedName;
		String openingBalanceStr, openingRateStr, openingValueStr;
		String conversion, denominator;
		String taxClassName;
		long itemId, groupId, baseUnitId, additlUnitId, salesLedId, purchLedId, taxId = 0;
		String createEntryForItem = "No";
		double openingBalance = 0.0, openingRate = 0.0, openingValue = 0.0, adjustStock = 0.0;
		Element childElement;

		// Each call builds new helpers and replaces the instance fields, so later methods that use
		// ledgerTable or taxClassTable see these instances.
		itemTable = new M_Item_Master(context);
		stockGroupTable = new ItemGroupTable(context);
		unitTable = new UnitOfMeasure(context);
		openingStockTable = new OpeningStockTable(context);
		ledgerTable = new M_Ledger(context);

		Cursor data;
		taxClassTable = new M_TaxClassification(context);
		cursor = itemTable.getAllItems();
		while (cursor.moveToNext()) {

			// Values are reset for each item so that a previous item's ledgers, opening stock or
			// tax id never carry over to an item that lacks them.
			groupName = salesLedName = purchLedName = "";
			openingBalance = openingRate = openingValue = adjustStock = 0;
			openingBalanceStr = openingRateStr = openingValueStr = "";
			taxId = 0;

			itemId = cursor.getLong(cursor.getColumnIndex("_id"));
			itemName = cursor.getString(cursor.getColumnIndex("it_desc"));
			groupId = cursor.getLong(cursor.getColumnIndex("it_group"));
			baseUnitId = cursor.getLong(cursor.getColumnIndex("it_uom"));
			additlUnitId = cursor.getLong(cursor.getColumnIndex("it_additionaluom"));
			salesLedId = cursor.getLong(cursor.getColumnIndex("it_salesgl"));
			purchLedId = cursor.getLong(cursor.getColumnIndex("it_purchasegl"));
			taxClassName = cursor.getString(cursor.getColumnIndex("it_taxclassification"));
			denominator = cursor.getString(cursor.getColumnIndex("it_denominator"));
			conversion = cursor.getString(cursor.getColumnIndex("it_conversion"));

			data = stockGroupTable.getItemGroup(groupId);
			if (data.moveToFirst()) {
				groupName = data.getString(data.getColumnIndex("itg_name"));
			}
			data.close();
			baseUnitName = unitTable.getUomName(baseUnitId);
			additlUnitName = unitTable.getUomName(additlUnitId);

			// Ledger ids of 0 or below mean no ledger, and the name stays empty.
			if (salesLedId > 0) {

				data = ledgerTable.getLedgerById(salesLedId);
				if (data.moveToFirst()) {
					salesLedName = data.getString(data.getColumnIndex("led_name"));
					taxId = data.getLong(data.getColumnIndex("led_taxid"));
				}
				data.close();
			}
			// Read after the sales ledger, so the purchase ledger's tax id overrides it. For
			// example, sales tax id 3 and purchase tax id 7 leave taxId at 7.
			if (purchLedId > 0) {
				data = ledgerTable.getLedgerById(purchLedId);
				if (data.moveToFirst()) {
					purchLedName = data.getString(data.getColumnIndex("led_name"));
					taxId = data.getLong(data.getColumnIndex("led_taxid"));
				}
				data.close();
			}

			// Check opening balance records, first
			data = openingStockTable.getOpeningStock(itemId);
			if (data.moveToFirst()) {

				openingBalance = data.getDouble(data.getColumnIndex("op_stock"));
				openingRate = data.getDouble(data.getColumnIndex("op_rate"));
				openingValue = data.getDouble(data.getColumnIndex("op_value"));
				adjustStock = data.getDouble(data.getColumnIndex("op_adustock"));

				// The quantity gets the base unit as a suffix. 12.5 with unit "Nos" becomes
				// "12.500 Nos". If formatting fails, it falls back to "0.00" and a zero balance.
				try {
					openingBalanceStr = quantityFormat.format(openingBalance);
					if (baseUnitName.length() > 0) {
						openingBalanceStr = openingBalanceStr + " " + baseUnitName;
					}
				} catch (Exception e) {
					openingBalance = 0.0;
					openingBalanceStr = "0.00";
				}

				try {
					// The rate is suffixed with "/unit", so 45 becomes "45.00/Nos". The value gets
					// no suffix.
					openingRateStr = amountFormat.format(openingRate);
					if (baseUnitName.length() > 0) {
						openingRateStr = openingRateStr + "/" + baseUnitName;
					}
				} catch (Exception e) {
					openingRateStr = "0.00";
				}

				try {
					openingValueStr = amountFormat.format(openingValue);
				} catch (Exception e) {
					openingValueStr = "0.00";
					openingValue = 0.0;
				}

				try {
					quantityFormat.format(adjustStock);
				} catch (Exception e) {
				}

			}
			data.close();

			Element masterMessage = xmlDocument.createElement("TALLYMESSAGE");
			envelope.appendChild(masterMessage);
			masterMessage.setAttribute("xmlns:UDF", "TallyUDF");
			masterElement = xmlDocument.createElement("STOCKITEM");
			masterMessage.appendChild(masterElement);
			masterElement.setAttribute("NAME", itemName);
			masterElement.setAttribute("RESERVEDNAME", "");
			parentElement = xmlDocument.createElement("PARENT");
			masterElement.appendChild(parentElement);
			parentElement.appendChild(xmlDocument.createTextNode(groupName));

			// CATEGORY is written as an empty element.
			childElement = xmlDocument.createElement("CATEGORY");
			masterElement.appendChild(childElement);

			childElement = xmlDocument.createElement("COSTINGMETHOD");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode("Avg. Cost"));

			childElement = xmlDocument.createElement("VALUATIONMETHOD");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode("Avg. Price"));

			childElement = xmlDocument.createElement("BASEUNITS");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode(baseUnitName));

			childElement = xmlDocument.createElement("ADDITIONALUNITS");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode(additlUnitName));

			// Without an additional unit the conversion is 1:1
			if (additlUnitName.length() <= 0) {
				// Both fields are overwritten with "1" only when there is no additional unit name.
				// Otherwise the item's stored conversion and denominator are written.
				denominator = conversion = "1";
			}

			childElement = xmlDocument.createElement("CONVERSION");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode(conversion));

			childElement = xmlDocument.createElement("DENOMINATOR");
			masterElement.appendChild(childElement);
			childElement.appendChild(xmlDocument.createTextNode(denominator));

			// Opening elements appear only when the quantity or the value is non-zero. A rate
			// alone does not trigger them.
			if (openingBalance != 0.0 || openingValue != 0.0) {
				childElement = xmlDocument.createElement("OPENINGBALANCE");
				masterElement.appendChild(childElement);
				childElement.appendChild(xmlDocument.createTextNode(openingBalanceStr));

				childElement = xmlDocument.createElement("OPENINGVALUE");
				masterElement.appendChild(childElement);
				childElement.appendChild(xmlDocument.createTextNode(openingValueStr));

				childElement = xmlDocument.createElement("OPENINGRATE");
				masterElement.appendChild(childElement);
				childElement.appendChild(xmlDocument.createTextNode(openingRateStr));
			}

			nameListElement = xmlDocument.createElement("NAME.LIST");
			masterElement.appendChild(nameListElement);
			nameListElement.setAttribute("TYPE", "String");
			nameElement = xmlDocument.createElement("NAME");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode(itemName));

			// The sales list is built off the tree and attached to the item at the end, after all
			// its children are added. It carries the sales ledger name even when that name is
			// empty.
			nameListElement = xmlDocument.createElement("SALESLIST.LIST");
			nameElement = xmlDocument.createElement("NAME");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode(salesLedName));

			// Fill in tax classification
			createEntryForItem = "No";
			// The item's own classification comes first. Only a null or empty one falls back to
			// the classification of the ledger tax id found above, and that id is 0 when neither
			// ledger was found.
			if (taxClassName == null || taxClassName.length() <= 0) {
				data = taxClassTable.getById(taxId);
				if (data.moveToFirst()) {
					taxClassName = data.getString(data.getColumnIndex("tc_name"));
				}
				data.close();
			}
			// An empty name that the fallback did not replace is still non-null. It is written as
			// an empty TAXCLASSIFICATIONNAME with LEDGERFROMITEM "Yes".
			if (taxClassName != null) {
				nameElement = xmlDocument.createElement("TAXCLASSIFICATIONNAME");
				nameListElement.appendChild(nameElement);
				nameElement.appendChild(xmlDocument.createTextNode(taxClassName));
				// Class rate is fixed at 100%
				nameElement = xmlDocument.createElement("CLASSRATE");
				nameListElement.appendChild(nameElement);
				nameElement.appendChild(xmlDocument.createTextNode("100.000"));
				createEntryForItem = "Yes";
			}
			nameElement = xmlDocument.createElement("LEDGERFROMITEM");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode(createEntryForItem));

			nameElement = xmlDocument.createElement("REMOVEZEROENTRIES");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode("Yes"));

			masterElement.appendChild(nameListElement);

		}
		cursor.close();
	}

	public void exportVoucherTypes() {

		Cursor cursor;
		String voucherType, voucherName;
		double taxrate;
		long taxId;
		// Six fixed voucher types in this order. Each becomes a VOUCHERTYPE named with the
		// "mAccounts " prefix, whose PARENT is the plain type name.
		for (int i = 0; i < 6; i++) {
			if (i == 0) {
				voucherType = "Sales";
			} else if (i == 1) {
				voucherType = "Purchase";
			} else if (i == 2) {
				voucherType = "Receipt";
			} else if (i == 3) {
				voucherType = "Payment";
			} else if (i == 4) {
				voucherType = "Journal";
			} else {
				voucherType = "Contra";
			}
			Element masterMessage = xmlDocument.createElement("TALLYMESSAGE");
			envelope.appendChild(masterMessage);
			masterMessage.setAttribute("xmlns:UDF", "TallyUDF");
			masterElement = xmlDocument.createElement("VOUCHERTYPE");
			masterMessage.appendChild(masterElement);
			masterElement.setAttribute("NAME", "mAccounts " + voucherType);
			masterElement.setAttribute("RESERVEDNAME", "");
			parentElement = xmlDocument.createElement("PARENT");
			masterElement.appendChild(parentElement);
			parentElement.appendChild(xmlDocument.createTextNode(voucherType));

			nameListElement = xmlDocument.createElement("NAME.LIST");
			masterElement.appendChild(nameListElement);
			nameListElement.setAttribute("TYPE", "String");
			nameElement = xmlDocument.createElement("NAME");
			nameListElement.appendChild(nameElement);
			nameElement.appendChild(xmlDocument.createTextNode("mAccounts " + voucherType));

			// Only Sales and Purchase get a voucher class list, and it needs the ledgerTable and
			// taxClassTable fields that onCreate sets.
			if (voucherType.equalsIgnoreCase("Sales") || voucherType.equalsIgnoreCase("Purchase")) {

				Element voucherClassListElement = xmlDocument.createElement("VOUCHERCLASSLIST.LIST");

				// Create class name for IND VAT
				parentElement = xmlDocument.createElement("CLASSNAME");
				voucherName = "mAccounts VAT Class";
				parentElement.appendChild(xmlDocument.createTextNode(voucherName));
				voucherClassListElement.appendChild(parentElement);

				// *** LEDGER FOR INVENTORY
				Element ledgerInventory = xmlDocument.createElement("LEDGERFORINVENTORYLIST.LIST");
				Element entryElement;

				// Default values apply when the group has no ledger: the name stays "Sales
				// Accounts", even for Purchase, and the tax class stays empty. The "@ 5%" names
				// below are used only when a ledger exists but its tax id matches no
				// classification.
				String selectedLedgerName = "Sales Accounts", taxclassName = "";
				if (voucherType.equalsIgnoreCase("Sales")) {
					cursor = ledgerTable.getLedgersByGroupName("Sales Accounts");
					if (cursor.moveToFirst()) {
						selectedLedgerName = cursor.getString(cursor
								.getColumnIndex("led_name"));
						taxId = cursor.getLong(cursor
								.getColumnIndex("led_taxid"));
						// The ledger cursor is closed before the variable is reused for the tax
						// lookup. The close after the branch then releases whichever cursor is
						// current.
						cursor.close();
						cursor = taxClassTable.getById(taxId);
						if (cursor.moveToFirst()) {
							taxclassName = cursor.getString(cursor
									.getColumnIndex("tc_name"));
						} else {
							taxclassName = "Output VAT @ 5%";
						}

					}
				} else {
					cursor = ledgerTable.getLedgersByGroupName("Purchase Accounts");
					if (cursor.moveToFirst()) {
						selectedLedgerName = cursor.getString(cursor
								.getColumnIndex("led_name"));
						taxId = cursor.getLong(cursor
								.getColumnIndex("led_taxid"));
						cursor.close();
						cursor = taxClassTable.getById(taxId);
						if (cursor.moveToFirst()) {
							taxclassName = cursor.getString(cursor
									.getColumnIndex("tc_name"));
						} else {
							taxclassName = "Input VAT @ 5%";
						}

					}
				}
				cursor.close();
				parentElement = xmlDocument.createElement("NAME");
				parentElement.appendChild(xmlDocument.createTextNode(selectedLedgerName));
				ledgerInventory.appendChild(parentElement);

				parentElement = xmlDocument.createElement("TAXCLASSIFICATIONNAME");
				parentElement.appendChild(xmlDocument.createTextNode(taxclassName));
				ledgerInventory.appendChild(parentElement);

				parentElement = xmlDocument.createElement("CLASSRATE");
				// Inventory class rate is written as "1.00000", while stock items use "100.000".
				parentElement.appendChild(xmlDocument.createTextNode("1.00000"));
				ledgerInventory.appendChild(parentElement);

				parentElement = xmlDocument.createElement("LEDGERFROMITEM");
				parentElement.appendChild(xmlDocument.createTextNode("Yes"));
				ledgerInventory.appendChild(parentElement);

				parentElement = xmlDocument.createElement("REMOVEZEROENTRIES");
				parentElement.appendChild(xmlDocument.createTextNode("Yes"));
				ledgerInventory.appendChild(parentElement);

				voucherClassListElement.appendChild(ledgerInventory);

				// *** LEDGER FOR TAX
				if (voucherType.equalsIgnoreCase("Sales")) {
					// Tax ledgers are matched by the voucher type string itself.
					cursor = ledgerTable.getLedgersByType(voucherType);
				} else if (voucherType.equalsIgnoreCase("Purchase")) {
					cursor = ledgerTable.getLedgersByType(voucherType);
				}

				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					selectedLedgerName = cursor.getString(cursor
							.getColumnIndex("led_name"));
					taxrate = cursor.getDouble(cursor.getColumnIndex("led_taxrate"));

					ledgerInventory = xmlDocument.createElement("LEDGERENTRIESLIST.LIST");
					entryElement = xmlDocument.createElement("NAME");
					entryElement.appendChild(xmlDocument.createTextNode(selectedLedgerName));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("METHODTYPE");
					entryElement.appendChild(xmlDocument.createTextNode("On VAT Rate"));
					ledgerInventory.appendChild(entryElement);

					// Ledgers with a zero or negative rate are skipped. A rate of 5 is written as
					// "5.0%" because String.valueOf adds the decimal.
					if (taxrate > 0) {
						entryElement = xmlDocument.createElement("CLASSRATE");
						entryElement.appendChild(xmlDocument.createTextNode(String
								.valueOf(taxrate) + "%"));
						ledgerInventory.appendChild(entryElement);

						entryElement = xmlDocument.createElement("LEDGERFROMITEM");
						entryElement.appendChild(xmlDocument.createTextNode("Yes"));
						ledgerInventory.appendChild(entryElement);

						entryElement = xmlDocument.createElement("REMOVEZEROENTRIES");
						entryElement.appendChild(xmlDocument.createTextNode("Yes"));
						ledgerInventory.appendChild(entryElement);

						voucherClassListElement.appendChild(ledgerInventory);
					}

					cursor.moveToNext();
				} // While ledger tax rate

				if (cursor != null) {
					cursor.close();
				}

				// Rounding ledger entry
				if (voucherType.equalsIgnoreCase("Sales") || voucherType.equalsIgnoreCase("Purchase")) {
					ledgerInventory = xmlDocument.createElement("LEDGERENTRIESLIST.LIST");
					entryElement = xmlDocument.createElement("NAME");
					entryElement.appendChild(xmlDocument.createTextNode("ROUNDED OFF"));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("ROUNDTYPE");
					entryElement.appendChild(xmlDocument.createTextNode("Normal Rounding"));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("METHODTYPE");
					entryElement.appendChild(xmlDocument
							.createTextNode("As Total Amount Rounding"));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("LEDGERFROMITEM");
					entryElement.appendChild(xmlDocument.createTextNode("Yes"));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("REMOVEZEROENTRIES");
					entryElement.appendChild(xmlDocument.createTextNode("Yes"));
					ledgerInventory.appendChild(entryElement);

					entryElement = xmlDocument.createElement("ROUNDLIMIT");
					entryElement.appendChild(xmlDocument.createTextNode("1"));
					ledgerInventory.appendChild(entryElement);

					voucherClassListElement.appendChild(ledgerInventory);

				}
				// The class list joins the voucher type only after its inventory, tax and rounding
				// entries are built.
				masterElement.appendChild(voucherClassListElement);
			} // If Sales and purchase only

		} // For voucher type

	}

	/**
	 * Both buttons end the activity. Only yes opens the e-mail screen first.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cb_no:

			exportDialog.dismiss();
			finish();
			break;

		case R.id.cb_yes:

			// Builds the subject, body and zip name from companyName. The bundle's FILENAME comes
			// from exportFile, and TO_CA is sent as an empty string.
			emailBody = "Hello Sir / Madam,\n\nPFA the Masters of " + companyName + " exported in xml format from mAccounts.";
			fileName = "Masters_" + companyName + ".xml";
			emailSubject = "mAccounts : Master's file for " + companyName;
			zipName = "Masters_" + companyName;

			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", exportFile.getName());
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			Intent intent = new Intent(context, SendEmail.class);
			intent.putExtras(bundle);

			// SendEmail is started before finish(), so the e-mail screen opens as this activity
			// closes.
			startActivity(intent);
			finish();
			exportDialog.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Sets up the formats and helpers that the export methods read. The progress dialog is shown
	 * before the exporter starts so it covers the whole export.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The context field must be set before showProgress and the helpers, since they are all
		// built from it.
		context = this;
		showProgress();
		accounts = M_Accounts.getInstance();
		Bundle accountBundle = accounts.toBundle();

		setTitle("Export Masters");
		companyName = accountBundle.getString("NAME");
		caEmail = accountBundle.getString("ca_email_id");
		companyId = accountBundle.getInt("COMPANY");
		yearId = accountBundle.getInt("YEAR");
		primaryId = accountBundle.getInt("PRIMARY");
		// Quantities use three decimals and amounts two, with three-digit groups, as described at
		// the field.
		quantityFormat = new DecimalFormat("##,##,###.000");
		amountFormat = new DecimalFormat("##,##,###.00");
		ledgerTable = new M_Ledger(context);
		openingBalanceTable = new M_OPBalance(context);
		customerTable = new M_Customer_Master(context);
		taxClassTable = new M_TaxClassification(context);
		billsTable = new M_Bills(context);
		stateTable = new Ind_States(context);

		// The exporter gets this activity and is started with execute(), so every field it may
		// read is set before this line.
		MastersXmlExporter exporter = new MastersXmlExporter(this);
		exporter.execute();

	}

	@Override
	protected void onPause() {
		// Marks the activity as no longer in the foreground before handing off to the superclass.
		paused = true;
		super.onPause();
	}

	@Override
	public void onResume() {

		paused = false;
		super.onResume();
	}
}
