/*
 * Reads tax-classification XML through SAX callbacks and writes states, tax classifications and
 * per-state periods to the owner's tables. startElement raises a flag for each tag it recognises,
 * compared case-insensitively, and reads the NAME and RESERVEDNAME attributes. characters copies
 * text from the shared buffer into the field of each raised flag. endElement saves a row when a
 * STATE, TAXCLASSIFICATION or TAXCLASSIFSTATEPERIOD.LIST element closes, then lowers flags. Period
 * rows use whichever state and classification ids were resolved last, so element order decides
 * those links.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class TaxXmlHandler extends DefaultHandler {

	/**
	 * A flag is true between a tag's start and end. characters fills the field of every flag that
	 * is set, so nested tags can receive the same text.
	 */
	boolean inTaxClassification;
	boolean inTaxClassificationName;
	boolean inTaxClassificationState;
	boolean inCompositeClassification;
	boolean inStateName;
	boolean inPeriodFrom;
	boolean inPeriodTo;
	boolean inName;
	boolean inRateOfVat;
	boolean inState;
	boolean inStateCode;
	boolean inCountry;
	boolean inMarkForDeletion;
	boolean inSubTaxType;
	boolean inClassificationIsSales;
	boolean inPeriodList;
	boolean inCountryCode;
	boolean inTaxType;
	
	/**
	 * Row ids from the last lookup or save. taxClassificationRowId stays set after its element
	 * closes and is written into later period rows.
	 */
	long stateRowId;
	long taxClassificationRowId;
	
	/**
	 * Captured text and attribute values. They are reset only after a classification or period row
	 * is written, so a field that a record lacks keeps the previous record's value.
	 */
	String compositeClassification;
	String rateOfVat;
	String periodFrom;
	String periodTo;
	String stateCode;
	String stateCountry;
	String markForDeletion;
	String countryCode;
	String taxType;
	String subTaxType;
	String classificationIsSales;
	String stateName;
	String taxClassificationName;
	
	/**
	 * Holds the shared state this handler uses: the text buffer, the table objects, the log tag,
	 * and the reserved-name and note fields.
	 */
	final ImportTaxDetailsTask owner;

	TaxXmlHandler(ImportTaxDetailsTask owner) {
		super();
		this.owner = owner;
	}

	public void characters(char[] ch, int start, int length) {
		String text = new String(ch, start, length);

		// An element's text may arrive in several calls, so it accumulates in the buffer and each
		// flagged field receives the whole text so far, not just this chunk.
		if (this.owner.details.logBuffer == null) {
			this.owner.details.logBuffer = new StringBuffer(text);
		} else {
			this.owner.details.logBuffer.append(text);
		}

		if (this.inName)
			this.owner.details.tallyNote = this.owner.details.logBuffer
					.toString();

		if (this.inRateOfVat)
			rateOfVat = this.owner.details.logBuffer.toString();

		if (this.inCountryCode)
			countryCode = this.owner.details.logBuffer.toString();

		if (this.inTaxType)
			taxType = this.owner.details.logBuffer.toString();

		if (this.inSubTaxType)
			subTaxType = this.owner.details.logBuffer.toString();

		if (this.inMarkForDeletion)
			markForDeletion = this.owner.details.logBuffer.toString();

		if (this.inStateCode)
			stateCode = this.owner.details.logBuffer.toString();

		if (this.inCountry)
			stateCountry = this.owner.details.logBuffer.toString();

		if (this.inClassificationIsSales)
			classificationIsSales = this.owner.details.logBuffer.toString();

		if (this.inCompositeClassification)
			compositeClassification = this.owner.details.logBuffer.toString();

		if (this.inStateName)
			stateName = this.owner.details.logBuffer.toString();

		if (this.inPeriodFrom)
			periodFrom = this.owner.details.logBuffer.toString();

		if (this.inPeriodTo)
			periodTo = this.owner.details.logBuffer.toString();
		
	}

	public void endElement(String namespaceURI, String localName, String qName) {

		// Resetting the buffer at every end tag, and at every start tag, keeps one element's text
		// from running into the next.
		this.owner.details.logBuffer = null;

		if (qName.equalsIgnoreCase("STATE") && this.inState) {
			
			
			// The id found for this state name goes into the row, and the id that saveState
			// returns is kept afterwards.
			stateRowId = this.owner.details.stateTable
					.getStateId(stateName);

			ContentValues values = new ContentValues();
			values.clear();
			values.put("_id", stateRowId);
			values.put("st_code", stateCode);
			values.put("st_country", stateCountry);
			values.put("st_name", stateName);
			values.put("st_reservedname",
					this.owner.details.suffixText);
			stateRowId = this.owner.details.stateTable
					.saveState(values);

			this.inState = false;
			Log.v(this.owner.details.checkTag, "State name is "
					+ stateName + " AND RESERVED NAME "
					+ this.owner.details.suffixText);
			values.clear();
		}

		if (qName.equalsIgnoreCase("TAXCLASSIFICATION")
				&& this.inTaxClassification) {
			// A classification whose NAME attribute was empty is not saved, and its captured
			// fields are not reset.
			if (taxClassificationName.length() > 0) {
				Log.v(this.owner.details.checkTag, "TAX Inserting block ");
				// The id found by name goes into the row, and the id that save returns is kept for
				// period rows written later.
				taxClassificationRowId = this.owner.details.taxClassificationTable
						.getByName(taxClassificationName)
						.getLong("_id");

				ContentValues values = new ContentValues();
				values.put("_id", taxClassificationRowId);
				values.put("tc_name",
						taxClassificationName);

				values.put("tc_taxtype", taxType);
				values.put("tc_subtaxtype", subTaxType);
				values.put("tc_markfordelete",
						markForDeletion);
				values.put("tc_issales",
						classificationIsSales);
				values.put(
						"tc_compositeclassification",
						compositeClassification);
				values.put("tc_rateofvat", rateOfVat);

				taxClassificationRowId = this.owner.details.taxClassificationTable
						.save(values);
				// Clearing all captured values, including the state ones, keeps them from carrying
				// into the next classification.
				stateName = "";
				stateCode = "";
				stateCountry = "";
				taxClassificationName = "";
				taxType = "";
				subTaxType = "";
				markForDeletion = "";
				classificationIsSales = "";
				compositeClassification = "";
				rateOfVat = "";
				this.inTaxClassification = false;
			}

		}

		if (qName.equalsIgnoreCase("TAXCLASSIFSTATEPERIOD.LIST")) {

			ContentValues values = new ContentValues();
			values.clear();

			// A missing date becomes 00000000, so the substring calls below still have eight
			// characters; any other value must be at least eight characters long.
			if (periodFrom == null || periodFrom.equals(""))
				periodFrom = "00000000";

			if (periodTo == null || periodTo.equals(""))
				periodTo = "00000000";

			// yyyyMMdd -> dd/MM/yyyy
			periodFrom = periodFrom.substring(6, 8) + "/"
					+ periodFrom.substring(4, 6) + "/"
					+ periodFrom.substring(0, 4);

			periodTo = periodTo.substring(6, 8) + "/" + periodTo.substring(4, 6)
					+ "/" + periodTo.substring(0, 4);

			stateRowId = this.owner.details.stateTable
					.getStateId(stateName);
			values.put("_id", 0);
			values.put("tcs_state", stateRowId);
			values.put("tcs_name",
					taxClassificationName);
			values.put("tcs_taxclassification",
					taxClassificationRowId);
			values.put("tcs_periodfrom",
					periodFrom);
			values.put("tcs_periodto", periodTo);

			// The row is written only when the last captured state name matched a stored state,
			// meaning the lookup returned a positive id.
			if (stateRowId > 0)
			this.owner.details.taxStateTable
					.saveTally(values);

			// Only the dates are reset, so several period lists that follow one state reuse the
			// same state name.
			periodFrom = "";
			periodTo = "";
			this.inPeriodList = false;
		}

		if (qName.equalsIgnoreCase("TAXCLASSIFICATIONSTATE.LIST")) {
			this.inTaxClassificationState = false;
		}

		if (qName.equalsIgnoreCase("NAME")) {
			this.inName = false;
		}

		if (qName.equalsIgnoreCase("RATEOFVAT")) {
			this.inRateOfVat = false;
		}

		if (qName.equalsIgnoreCase("TAXCLASSIFICATIONNAME")) {
			this.inTaxClassificationName = false;
		}

		// This flag is lowered whether or not the classification was saved above.
		if (qName.equalsIgnoreCase("TAXCLASSIFICATION")) {
			this.inTaxClassification = false;
		}

		if (qName.equalsIgnoreCase("TAXCLASSIFSTATEPERIOD.LIST")) {
			this.inPeriodList = false;
		}

		if (qName.equalsIgnoreCase("TAXCLASSIFICATIONSTATE.LIST")) {
			this.inTaxClassificationState = false;
		}

		if (qName.equalsIgnoreCase("TAXTYPE")) {
			this.inTaxType = false;
		}

		if (qName.equalsIgnoreCase("SUBTAXTYPE")) {
			this.inSubTaxType = false;
		}

		if (qName.equalsIgnoreCase("MARKFORDELETION")) {
			this.inMarkForDeletion = false;
		}

		if (qName.equalsIgnoreCase("CLASSIFICATIONISSALES")) {
			this.inClassificationIsSales = false;
		}

		if (qName.equalsIgnoreCase("ISCOMPOSITECLASSIFICATION")) {
			this.inCompositeClassification = false;
		}

		if (qName.equalsIgnoreCase("STATENAME")) {
			this.inStateName = false;
		}

		if (qName.equalsIgnoreCase("PERIODFROM")) {
			this.inPeriodFrom = false;
		}

		if (qName.equalsIgnoreCase("PERIODTO")) {
			this.inPeriodTo = false;
		}

		if (qName.equalsIgnoreCase("STATECODE")) {
			this.inStateCode = false;
		}

		if (qName.equalsIgnoreCase("ISCOUNTRY")) {
			this.inCountry = false;
		}

		if (qName.equalsIgnoreCase("STATE")) {
			this.inState = false;
		}

	}

	public void startElement(String namespace, String localName,
			String qualifiedName, Attributes attr) {

		// Clearing here and at each end tag means the buffer holds only the text since the last
		// tag boundary.
		this.owner.details.logBuffer = null;

		if (qualifiedName.equalsIgnoreCase("NAME")) {
			this.inName = true;
		}

		if (qualifiedName.equalsIgnoreCase("RATEOFVAT")) {
			this.inRateOfVat = true;
		}

		if (qualifiedName.equalsIgnoreCase("TAXCLASSIFICATIONNAME")) {
			this.inTaxClassificationName = true;
		}

		if (qualifiedName.equalsIgnoreCase("TAXCLASSIFICATION")) {
			this.inTaxClassification = true;

			// The classification name comes from the NAME attribute; if the attribute is absent,
			// the value is null.
			taxClassificationName = attr.getValue("NAME");

		}

		if (qualifiedName.equalsIgnoreCase("TAXCLASSIFSTATEPERIOD.LIST")) {
			this.inPeriodList = true;
		}

		if (qualifiedName.equalsIgnoreCase("TAXCLASSIFICATIONSTATE.LIST")) {
			this.inTaxClassificationState = true;
		}

		if (qualifiedName.equalsIgnoreCase("TAXTYPE")) {
			this.inTaxType = true;
		}

		if (qualifiedName.equalsIgnoreCase("SUBTAXTYPE")) {
			this.inSubTaxType = true;
		}

		if (qualifiedName.equalsIgnoreCase("MARKFORDELETION")) {
			this.inMarkForDeletion = true;
		}

		if (qualifiedName.equalsIgnoreCase("CLASSIFICATIONISSALES")) {
			this.inClassificationIsSales = true;
		}

		if (qualifiedName.equalsIgnoreCase("ISCOMPOSITECLASSIFICATION")) {
			this.inCompositeClassification = true;
		}

		if (qualifiedName.equalsIgnoreCase("STATENAME")) {
			this.inStateName = true;
		}

		if (qualifiedName.equalsIgnoreCase("PERIODFROM")) {
			this.inPeriodFrom = true;
		}

		if (qualifiedName.equalsIgnoreCase("PERIODTO")) {
			this.inPeriodTo = true;
		}

		if (qualifiedName.equalsIgnoreCase("STATECODE")) {
			this.inStateCode = true;
		}

		if (qualifiedName.equalsIgnoreCase("ISCOUNTRY")) {
			this.inCountry = true;
		}

		if (qualifiedName.equalsIgnoreCase("STATE")) {
			this.inState = true;
			// The state name and reserved name come from attributes. The reserved name is stored
			// on owner.details, where the STATE end tag reads it.
			stateName = attr.getValue("NAME");
			this.owner.details.suffixText = attr.getValue("RESERVEDNAME");

		}

	}

}
