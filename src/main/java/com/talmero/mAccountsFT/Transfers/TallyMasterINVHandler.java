/*
 * Reads a Tally masters XML export through SAX callbacks and turns each master record into rows of
 * the tally_* tables on owner.importer.db. startElement raises context flags and takes NAME and
 * RESERVEDNAME attributes. characters gathers element text into the importer's shared textBuffer.
 * endElement trims that text and stores it in a field chosen by the open context. Group, ledger,
 * voucher type, unit, stock group, cost centre and stock item rows are written when a TALLYMESSAGE
 * closes; bill allocations and voucher-class inventory ledgers are written as their own list tags
 * close.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.talmero.mAccountsFT.Services.AppUtils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Built with an ImportMastersINVTask and reaches the database, lookup tables and shared text
 * buffer only through owner.importer, so the importer must be set up before parsing starts.
 */
class TallyMasterINVHandler extends DefaultHandler

{
	/**
	 * Open-tag flags that startElement turns on when the matching tag opens; the ones read in
	 * characters and endElement decide where text goes and which record is written when a
	 * TALLYMESSAGE closes.
	 */
	boolean inSortPosition;
	boolean inParentGroup;
	boolean inAddressLine;
	boolean inAddress;
	boolean inOpeningBalance;
	boolean inLedger;
	boolean inGroup;
	boolean inVoucher;
	boolean inCostCentre;
	boolean inUnit;

	boolean inPincode;
	boolean inIncomeTaxNumber;
	boolean inSalesTaxNumber;
	boolean inName;
	boolean inBaseUnits;
	boolean inAdditionalUnits;
	boolean inSimpleUnit;
	boolean inConversion;
	boolean inDecimalPlaces;
	boolean inStockGroup;
	boolean inStockGroupParent;
	boolean inStockItem;
	boolean inStockItemGroupParent;
	boolean inRateOfVat;
	boolean inOpeningValue;
	boolean inOpeningRate;
	boolean inBatchAllocations;
	boolean inSalesList;
	boolean inPurchaseList;
	boolean inLedgerForInventory;
	boolean inClassName;
	boolean inClassRate;
	boolean inCostingMethod;
	boolean inTaxType;
	boolean inBasicDutyType;
	boolean inSubTaxType;
	boolean inRateOfTax;
	boolean inBillDate;
	boolean inBillCreditPeriod;
	boolean inBillIsAdvance;
	boolean inTaxClassification;
	boolean inDenominator;
	boolean inVoucherClass;
	boolean inVoucherClassList;
	boolean inBillAllocationsFlag;

	/**
	 * Row id from taxTable for the current ledger's tax classification; reset to 0 after every
	 * ledger insert, so a ledger without a classification stores 0.
	 */
	long ledgerTaxId;
	double zeroRate;
	double elseRate;

	double openingStock;
	/**
	 * Ledger opening balance kept as text; an empty OPENINGBALANCE becomes "0.00", and it is set
	 * back to "0.00" after each ledger row.
	 */
	String openingBalance;
	String openingValueText;
	String openingRateText;
	String openingBalanceText;

	/**
	 * Trimmed text of the most recent PARENT element; the cost centre row also takes it as its
	 * parent.
	 */
	String parentName;
	String voucherParent;
	String groupSort;
	/**
	 * Overwritten by characters with the whole buffer on every text chunk while a STOCKGROUP is
	 * open.
	 */
	String stockGroupParent;
	String stockGroupName ;
	String stockItemName ;
	String rateOfVat;
	String classRateText;
	double classRate;
	String costingMethod;
	String salesLedgerName;
	String purchaseLedgerName;
	/**
	 * True between BILLALLOCATIONS.LIST tags; while set, OPENINGBALANCE text goes to
	 * billAmountText and NAME text to billName unless an earlier list context claims the NAME
	 * first.
	 */
	boolean inBillAllocations;
	String billDate;
	String billName;
	String billCreditPeriod;
	String billIsAdvance;
	double billAmount;
	String billAmountText;
	boolean inVoucherClassFlag = false;
	String roundType;
	String className;
	String voucherName;
	String itemGroupName;

	String taxClassificationName;
	String incomeTaxNumber;
	String salesTaxNumber;
	String taxType;
	String basicDutyType;
	String subTaxType;
	String rateOfTax;
	
	/**
	 * Much of the parse state, such as the text buffer, db, ledger, tax and item tables and the
	 * names of the record being built, is read and written through owner.importer.
	 */
	final ImportMastersINVTask owner;
	
	/**
	 * Starts with the context flags off and empty class and balance text; openingBalance is ""
	 * here but "0.00" after the first ledger insert.
	 */
	TallyMasterINVHandler(ImportMastersINVTask owner) {
		this.owner = owner;
		openingBalance =  "" ;
		openingBalanceText = "";
		inVoucherClass = false;
		className = "";
		inBatchAllocations = false;
		zeroRate = elseRate = openingStock = 0.0 ;
		inBillAllocations = false ;
		inSortPosition = inParentGroup = inAddressLine = inAddress = inOpeningBalance = inLedger = inGroup = inVoucher
				= inVoucherClassList = inCostCentre = inUnit = inPincode = inIncomeTaxNumber = inSalesTaxNumber = inName
				= inBaseUnits = inAdditionalUnits = inSimpleUnit = inConversion = inDecimalPlaces = inStockGroup
				= inStockGroupParent = inStockItem = inStockItemGroupParent = inSalesList = inPurchaseList = inClassName
				= inVoucherClassFlag = inClassRate = inLedgerForInventory = inBillAllocationsFlag = inCostingMethod
				= inOpeningValue = inOpeningRate = false ;
	}
	 
	// SAX handler for a Tally masters export. Groups, ledgers, voucher types,
	// units, stock groups, cost centres, stock items, opening stock and bill
	// allocations are written to the import tables.

	public void characters(char[] ch, int start, int length) {
       	// SAX may deliver one element's text in several chunks, so each chunk is appended; the
       	// buffer is null after each endElement, so the first chunk after that starts a fresh one.
       	String characterData = (new String(ch, start, length));
    	
         // Stash the text in a StringBuffer
        if (owner.importer.textBuffer == null) {
               owner.importer.textBuffer = new StringBuffer(characterData);
         } else {
        	 owner.importer.textBuffer.append(characterData);
         }
         // Copies the whole buffer, not just this chunk, so stockGroupParent holds all text
         // gathered since the buffer was last cleared.
         if (inStockGroupParent && inStockGroup) {
				stockGroupParent = owner.importer.textBuffer.toString();
			}
		// While a PARENT inside a STOCKITEM is open, the item's group name is refreshed from the
		// buffer on each chunk.
		if (inStockItemGroupParent && inStockItem) {
			itemGroupName = owner.importer.textBuffer.toString();
		}
   }

	/**
	 * Dispatches on the closing tag name without regard to case: value tags copy the trimmed text
	 * into a field picked by the open context, list and TALLYMESSAGE tags write rows, and the
	 * buffer is nulled at the end.
	 */
	public void endElement(String uri, String localName, String qName) {

		// Populate the attribute variables with any data collected between a
		// startElement and endElement.

		// Collect any text within tags. In many cases the text will be the
		// value of an attribute (such as a ledger or group name).
		String text = owner.importer.textBuffer.toString().trim();
        
		// Emptying the buffer right after reading it keeps this element's text out of the next
		// element's value.
		owner.importer.textBuffer.setLength(0);
		// PARENT text is routed by context: inside a LEDGER it becomes ledgerParent, inside a
		// VOUCHERTYPE voucherParent, otherwise the importer's parentGroup used by the next group
		// row.
		if (inParentGroup){
			inParentGroup = false;

				owner.importer.textBuffer = null;
			parentName = text;
			if (parentName == null)
			{
				parentName = "Y";
			}
				parentName = text;

			if (inLedger) { owner.importer.ledgerParent = parentName; }
			else if (inVoucher) { voucherParent = parentName; }
		    else { owner.importer.parentGroup = parentName; }
		}
        // A ledger of a voucher class's inventory list is stored in tally_vd.
		if (qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST")) {
            ContentValues values = new ContentValues();
            // Written as soon as the list closes, one row per inventory ledger, pairing the
            // enclosing voucher type name with whatever className and classRate were last read.
            values.put("vd_company",owner.importer.companyCode);
            values.put("vd_vchname",voucherName);
            values.put("vd_classname",className);
            values.put("vd_ledgername",owner.importer.ledgerName);
            values.put("vd_classrate",classRate);
            values.put("vd_roundtype",roundType);
            owner.importer.db.insert("tally_vd",null,values);
            inLedgerForInventory = false;
         }



	     // The blocks below are independent ifs, each guarded by its own flag and clearing it
	     // after inserting, so a message holding more than one master would write each of them.
	     if (qName.equalsIgnoreCase("TALLYMESSAGE")) {
               // The attribute data is complete, so add the data to the database

				if (inGroup  && owner.importer.groupName.length() > 0) {

		               ContentValues values = new ContentValues();
					String group_internal = "";

					// A group stays a root only when startElement found no RESERVEDNAME and no
					// PARENT text has been stored for it; otherwise the flag is cleared.
					if (owner.importer.rootGroupFlag && (owner.importer.parentGroup == null || owner.importer.parentGroup.isEmpty() )){
						owner.importer.rootGroupFlag = true;
					}
					else {
						owner.importer.rootGroupFlag = false;
					}
					// Root groups get a reserved name from the two Yes/No texts: Yes/Yes gives
					// mAccounts-TE, Yes/No mAccounts-A, No/Yes mAccounts-TI, No/No mAccounts-L;
					// any other text leaves reservedName as read from the tag and group_internal
					// empty.
					if (owner.importer.rootGroupFlag) {
							if (owner.importer.isDeemedPositive.equals("Yes") && owner.importer.isRevenue.equals("Yes")) { owner.importer.reservedName = "mAccounts-TE";  group_internal = owner.importer.reservedName;}
							if (owner.importer.isDeemedPositive.equals("Yes") && owner.importer.isRevenue.equals("No")) { owner.importer.reservedName = "mAccounts-A"; group_internal = owner.importer.reservedName;}
							if (owner.importer.isDeemedPositive.equals("No") && owner.importer.isRevenue.equals("Yes")) { owner.importer.reservedName =  "mAccounts-TI";group_internal = owner.importer.reservedName;}
							if (owner.importer.isDeemedPositive.equals("No") && owner.importer.isRevenue.equals("No")) { owner.importer.reservedName =  "mAccounts-L"; group_internal = owner.importer.reservedName;};
							// A root group is stored as its own parent, so a root group X is
							// written with parent_name X.
							owner.importer.parentGroup =    owner.importer.groupName ;
					}

		 			values.put("group_name",    owner.importer.groupName);
					values.put("reserved_name",  owner.importer.reservedName) ;
					values.put("parent_name", owner.importer.parentGroup);
					values.put("group_sort", groupSort);
					values.put("is_deemedpositive",owner.importer.isDeemedPositive);
		 			values.put("is_revenue", owner.importer.isRevenue);
					values.put("group_internal", group_internal);
					owner.importer.db.insert("tally_group", null, values);
					// Shared group fields are reset so the next GROUP does not inherit this
					// group's name, parent or Yes/No texts.
					owner.importer.groupName = "";
					owner.importer.reservedName = "";
					owner.importer.parentGroup = "";
					groupSort = "0";
					owner.importer.isDeemedPositive = "";
					owner.importer.isRevenue = "";
					owner.importer.rootGroupFlag = false;
					inGroup = false;
				}

				if (inLedger  && owner.importer.ledgerName.length() > 0) {

		           ContentValues values = new ContentValues();
					// A missing classification is treated as empty, which skips both the tax
					// lookup and the four tax columns below.
					if (taxClassificationName == null) taxClassificationName = "";
					if (taxClassificationName.length() > 0 ) {
						// Takes the classification's row id and tc_rateofvat; the rate is kept as
						// text, so 5.0 becomes "5.0", and it replaces any RATEOFTAXCALCULATION
						// text read for this ledger.
						Bundle rateBundle = owner.importer.taxTable.getByName(taxClassificationName);
						ledgerTaxId = rateBundle.getLong(BaseColumns._ID);
						rateOfTax = String.valueOf(rateBundle.getDouble("tc_rateofvat"));

					}

			        values.put("led_name",owner.importer.ledgerName);
					values.put("reserved_name",owner.importer.reservedName) ;
					values.put("parent_name",owner.importer.ledgerParent);
					values.put("led_taxid",ledgerTaxId);
					values.put("op_balance",openingBalance);
					values.put("led_address",owner.importer.address);
					values.put("led_address1",owner.importer.address1);
					values.put("led_address2",owner.importer.address2);
					values.put("led_pincode",owner.importer.pincode);
		 			if (taxClassificationName.length() > 0 ) {
		 				values.put("led_basictaxtypeduty", basicDutyType);
		 				values.put("led_taxtype", taxType);
		 				values.put("led_taxsubtype", subTaxType);
		 				values.put("led_taxrate", rateOfTax);
		 			} 
		 			
		 			if (incomeTaxNumber  == null) incomeTaxNumber = "";
		 			if (salesTaxNumber  == null) salesTaxNumber = "";
		 			
		 			// Both numbers go to led_vatno; when both are present the sales tax number is
		 			// put second and wins.
		 			if (!incomeTaxNumber.isEmpty()) {values.put("led_vatno", incomeTaxNumber );  }
		 			if (!salesTaxNumber.isEmpty()) {values.put("led_vatno", salesTaxNumber );  }
		 			
					owner.importer.db.insert("tally_ledger", null, values);
					// Everything the ledger row used is reset so the next LEDGER starts with no
					// address, tax or balance values.
					owner.importer.ledgerName = "";
					owner.importer.reservedName = "";
					owner.importer.ledgerParent = "";
					openingBalance = "0.00";
					owner.importer.address = "";
					owner.importer.address1 = "";
					owner.importer.address2 = "";
					owner.importer.pincode = "";
					incomeTaxNumber = "";
					salesTaxNumber = "";
					taxClassificationName = "";
					ledgerTaxId = 0;
					basicDutyType = "";
					taxType = "";
					subTaxType = "";
					rateOfTax = "";
					
					inLedger = false;

				}

	     	// The voucher type row takes the RESERVEDNAME read at VOUCHERTYPE start and the PARENT
	     	// text routed to voucherParent.
	     	if (inVoucher  && voucherName.length() > 0) {
	           ContentValues values = new ContentValues();
			   values.put("vm_name",voucherName);
			   values.put("vm_reservedname",owner.importer.reservedName);
			   values.put("vm_parent",voucherParent);
			   owner.importer.db.insert("tally_voucher",null,values);
			   inVoucher = false;

	     	}
			// The unit row is keyed on unitRecordName, the trimmed NAME element text that fell
			// into no list context, not on the NAME attribute kept in unitName.
			if (inUnit  && owner.importer.unitRecordName.length() > 0) {
                ContentValues values = new ContentValues();
                values.put("um_company",owner.importer.companyCode);
				values.put("um_name",owner.importer.unitRecordName);
				values.put("um_reservedname",owner.importer.reservedName);
				values.put("um_baseunit",owner.importer.baseUnits);
				values.put("um_addtnlUnit",owner.importer.additionalUnits);
				values.put("um_issimple",owner.importer.isSimpleUnit);
				values.put("um_conversion",owner.importer.conversion);
				values.put("um_noofdecimal",owner.importer.decimalPlaces);
                inUnit = false;
				// The row id is supplied from masterIdRegistry's lookup of the same unit name.
				values.put("_id", owner.importer.masterIdRegistry.findUomId(owner.importer.unitRecordName));
				values.put("um_company",owner.importer.companyCode);

				owner.importer.db.insert("tally_uom",null,values);

			}
            // The stock group row uses the NAME attribute and whatever characters last copied into
            // stockGroupParent.
            if (inStockGroup  && stockGroupName.length() > 0) {
                ContentValues values = new ContentValues();
                values.put("itg_company",owner.importer.companyCode);
                values.put("itg_name",stockGroupName);
                values.put("itg_parent",stockGroupParent);
                owner.importer.db.insert("tally_item_group",null,values);
                inStockGroup = false;
            }
	     	// Cost centre rows are written whenever the flag is set, with no name check, and take
	     	// parentName, the last PARENT text seen.
	     	if (inCostCentre) {
				ContentValues values = new ContentValues();
				values.put("cc_name",owner.importer.costCentreName);
				values.put("cc_parentname",parentName);
				owner.importer.db.insert("tally_costcentre", null, values);
			   inCostCentre = false;
			}
			
	    	 if (inStockItem && stockItemName.length() > 0) {

                ContentValues values = new ContentValues();
				boolean sellItem = false;

					// Ledger names are resolved to ids; sellItem ends true only when the sales
					// ledger is found and no purchase ledger is found, since a found purchase
					// ledger sets it back to false. salesGl and purchaseGl are assigned here only
					// on a match.
					if (salesLedgerName != null) {
						Cursor c = owner.importer.ledgerTable.getLedgerByName(salesLedgerName);
						if (c.moveToFirst()) { owner.importer.salesGl = c.getLong(c.getColumnIndex(BaseColumns._ID));sellItem = true;}
						c.close();
					}

					if (purchaseLedgerName != null) {
						Cursor c = owner.importer.ledgerTable.getLedgerByName(purchaseLedgerName);
						if (c.moveToFirst()) {owner.importer.purchaseGl = c.getLong(c.getColumnIndex(BaseColumns._ID)); sellItem = false ;}
						c.close();
					}

				values.put("it_desc",stockItemName);
				values.put("it_groupname",itemGroupName);
				values.put("it_taxrate",rateOfVat);
		 		values.put("it_taxclassification",taxClassificationName);
                values.put("it_costingmethod",costingMethod);
				values.put("it_uom",owner.importer.baseUnits);
				values.put("it_additionaluom",owner.importer.additionalUnits);
				// The single opening rate is stored as the sales rate for a sell item and as the
				// purchase rate otherwise.
				if (sellItem) {values.put("it_salesrate",openingRateText); }
				else {values.put("it_purrate", openingRateText);}
				values.put("it_salesgl",owner.importer.salesGl);
				values.put("it_purchasegl",owner.importer.purchaseGl);
				values.put("it_denominator",owner.importer.denominator);
				values.put("it_conversion",owner.importer.conversion);
				owner.importer.db.insert("tally_item_master",null,values);
				inStockItem = false;
				 

				// Quantities arrive as text with thousands separators: commas are dropped before
				// parsing, so "1,250.50" becomes 1250.5, and any failure, including null text,
				// falls back to 0.0.
				try {
					owner.importer.openingStockText = owner.importer.openingStockText.replace(",","");
					owner.importer.openingStock = Double.valueOf(owner.importer.openingStockText); }
				catch(Exception e) { owner.importer.openingStock = 0.0; }


				try {
					owner.importer.adjustedStockText = owner.importer.adjustedStockText.replace(",","");
					owner.importer.adjustedStock = Double.valueOf(owner.importer.adjustedStockText); }
				catch(Exception e) { owner.importer.adjustedStock = 0.0; }

				try {   openingValueText = openingValueText.replace(",","");  owner.importer.openingValue = Double.valueOf(openingValueText);  }
				catch(Exception e) { owner.importer.openingValue = 0.0; }


				ContentValues opvalues = new ContentValues();

                if (owner.importer.openingStock > 0.0 || owner.importer.openingStock <= 0.0) {

					// A negative adjusted quantity flips the sign of the opening quantity, so
					// opening 12 with adjusted -3 is stored as -12; the adjusted text itself goes
					// unchanged into op_adustock.
					if (owner.importer.adjustedStock < 0.0) { owner.importer.openingStock = owner.importer.openingStock * -1.0; }

					opvalues.clear();
					// The item id is looked up by description after the master row above has been
					// inserted.
					owner.importer.itemId = owner.importer.itemTable.getItemIdByDesc(stockItemName);
					opvalues.put("op_cocode", owner.importer.companyCode);
					opvalues.put("op_coyear", owner.importer.yearId);
					opvalues.put("op_itemid", owner.importer.itemId);
					opvalues.put("op_itname", stockItemName);
					opvalues.put("op_stock", owner.importer.openingStock);
					opvalues.put("op_adustock", owner.importer.adjustedStockText);
					opvalues.put("op_value", owner.importer.openingValue);
					opvalues.put("op_rate", openingRateText);
					owner.importer.db.insert("tally_op_stock", null, opvalues);
				}
				// Opening figures are reset so a following STOCKITEM with no OPENINGBALANCE writes
				// 0 quantities rather than this item's.
				owner.importer.openingStock = 0.0 ;
				owner.importer.adjustedStock = 0.0 ;
				owner.importer.openingValue =  0.0 ;
				owner.importer.openingRate = 0.0 ;
				owner.importer.openingStockText = "0.00" ;
				owner.importer.adjustedStockText = "0.00" ;
				openingRateText = "" ; openingBalanceText = "" ; openingValueText = "";

			  }
	     }
		if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) { inBatchAllocations = false; }
		if (qName.equalsIgnoreCase("PARENT")) { inParentGroup = false ; }
		if (qName.equalsIgnoreCase("SORTPOSITION")) { inSortPosition = false ; }
			 	// Read when its tag closes and used by the ledger and stock item rows when the
			 	// TALLYMESSAGE ends.
			 	if (qName.equalsIgnoreCase("TAXCLASSIFICATIONNAME")) {
					taxClassificationName = text;
					inTaxClassification = false;
				}
			if (qName.equalsIgnoreCase("OPENINGBALANCE")) {
				// Inside a stock item but outside batch allocations, splitNameParts divides the
				// text into opening quantity text (part 0) and adjusted quantity text (part 1), so
				// the split must yield at least two parts.
				if (inStockItem && !inBatchAllocations ) {
					openingBalanceText = text;
					owner.importer.openingBalanceParts = owner.importer.splitNameParts(openingBalanceText);
					owner.importer.openingStockText = owner.importer.openingBalanceParts[0] ;
					owner.importer.adjustedStockText = owner.importer.openingBalanceParts[1];
				}
				else if ( inBillAllocations) {
					// Inside bill allocations the text is the bill amount, parsed only when the
					// list closes.
					billAmountText = text;
					if (billName == null) {billName = "" ;}
					if (billName.equals("932")) {;}
				} else {
					 // Otherwise the text is a ledger opening balance, kept as text.
					 openingBalance = text;
					 if (openingBalance.equals(""))  { openingBalance = "0.00" ; }
				}
				inOpeningBalance = false;

			  }
	     
			if (qName.equalsIgnoreCase("ADDRESS")) { inAddress = false; }
			

			if (qName.equalsIgnoreCase("PINCODE")) {
				owner.importer.pincode = text;
				inPincode = false;
			}
			
			if (qName.equalsIgnoreCase("INCOMETAXNUMBER")) {
				incomeTaxNumber = text;
				inIncomeTaxNumber = false;
			}
			if (qName.equalsIgnoreCase("SALESTAXNUMBER")) {
				salesTaxNumber = text;
				inSalesTaxNumber = false;
			}

	    	// NAME text goes to the first matching context in this order: inventory ledger list,
	    	// sales list, purchase list, bill allocations, else unitRecordName.
	    	if (qName.equalsIgnoreCase("NAME")) {
	    		if (inLedgerForInventory) { owner.importer.ledgerName = text;}
				else if (inSalesList) { salesLedgerName = text ;}
				else if (inPurchaseList) { purchaseLedgerName = text; }
				else if (inBillAllocations) { billName = text ; }
	    		else { owner.importer.unitRecordName = text; }
				inName = false;
			  }
			// Unit fields live on the importer; both the UNIT row and the next stock item row read
			// baseUnits, additionalUnits and conversion.
			if (qName.equalsIgnoreCase("BASEUNITS")) {
				owner.importer.baseUnits = text;
				inBaseUnits = false;
			}
			
			if (qName.equalsIgnoreCase("ADDITIONALUNITS")) {
				owner.importer.additionalUnits = text;
				inAdditionalUnits = false;
			}
			
			if (qName.equalsIgnoreCase("ISSIMPLEUNIT")) {
				owner.importer.isSimpleUnit = text;
				inSimpleUnit = false; 
			}

			if (qName.equalsIgnoreCase("DECIMALPLACES")) {
				owner.importer.decimalPlaces = text;
				inDecimalPlaces = false; 
			}
			
			if (qName.equalsIgnoreCase("DENOMINATOR")) {
				owner.importer.denominator = text;
				inDenominator = false; 
			}
			
			if (qName.equalsIgnoreCase("CONVERSION")) {
				owner.importer.conversion = text;
				inConversion = false; 
			}
			
			if (qName.equalsIgnoreCase("RATEOFVAT")) {
				inRateOfVat = false;
				rateOfVat = text;
			}
			if (qName.equalsIgnoreCase("PARENT")) { inStockItemGroupParent = false; }
			
			// An empty opening value becomes "0.00" so the later parse yields 0 through the normal
			// path.
			if (qName.equalsIgnoreCase("OPENINGVALUE")) { 
				openingValueText = text; 
				if (openingValueText.equals("")) { openingValueText = "0.00" ; } 
				inOpeningValue = false; 
			}
			
			// The rate goes through stripSlashSuffix before the empty check, so text left empty
			// there is also stored as "0.00".
			if (qName.equalsIgnoreCase("OPENINGRATE")) { 
				openingRateText = text ;
			    openingRateText = owner.importer.stripSlashSuffix(openingRateText);
			    if (openingRateText.equals("")) { openingRateText = "0.00" ; } 
			    inOpeningRate = false; 
			}
			
			if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) { inBatchAllocations = false; }
			if (qName.equalsIgnoreCase("SALESLIST.LIST")) {inSalesList = false; }
			if (qName.equalsIgnoreCase("PURCHASELIST.LIST")) { inPurchaseList = false; }
			
			if (qName.equalsIgnoreCase("VOUCHERCLASSLIST.LIST")) {inVoucherClass = false; 
			
			}

			if (qName.equalsIgnoreCase("CLASSNAME")) { inClassName = false; className = text; }
			if (qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST")) { inLedgerForInventory = false; }

			// A CLASSRATE that does not parse as a number is stored as 0.0.
			if (qName.equalsIgnoreCase("CLASSRATE")) { inClassRate = false; classRateText = text;
			 	try { classRate = Double.valueOf(classRateText); } catch(Exception e) { classRate = 0.0 ; }

			}

			if (qName.equalsIgnoreCase("COSTINGMETHOD")) {inCostingMethod = false; costingMethod = text;  }
		
		// Tax type, duty type, subtype and rate text wait for the ledger row, which writes them
		// only when a tax classification name is set.
		if (qName.equalsIgnoreCase("TAXTYPE")) {
			inTaxType = false;
			taxType = text ;
		}
		
		if (qName.equalsIgnoreCase("BASICTYPEOFDUTY")) {
			inBasicDutyType = false;
			basicDutyType = text  ;
		}
		
		if (qName.equalsIgnoreCase("SUBTAXTYPE")) {
			inSubTaxType = false ;
			subTaxType = text ;
		}
		
		if (qName.equalsIgnoreCase("RATEOFTAXCALCULATION")) {
			inRateOfTax = false;
			rateOfTax = text ;
		}
	 
			// BILLDATE text in YYYYMMDD form is reordered to DD/MM/YYYY; non-empty text needs at
			// least eight characters for the substrings.
			if (qName.equalsIgnoreCase("BILLDATE")) { inBillDate = false;
				if (owner.importer.textBuffer.toString() != null) {
					billDate = text;
					if (billDate.length() > 0) {
						billDate = billDate.substring(6, 8) +  "/" + billDate.substring(4, 6) + "/" + billDate.substring(0, 4);
					}
				}
			}

			if	(qName.equalsIgnoreCase("BILLCREDITPERIOD")) {
				inBillCreditPeriod = false;
				billCreditPeriod = text ;
			}

			if	(qName.equalsIgnoreCase("ISADVANCE")) {
				inBillIsAdvance = false ;
				billIsAdvance = text ;
			}

			// Revenue and deemed-positive text is kept on the importer and read by the root-group
			// rule when the TALLYMESSAGE closes.
			if	(qName.equalsIgnoreCase("ISREVENUE")) {
				owner.importer.revenueFlag = false ;
				owner.importer.isRevenue = text ;
			}

			if	(qName.equalsIgnoreCase("ISDEEMEDPOSITIVE")) {
				owner.importer.deemedPositiveFlag = true;
				owner.importer.isDeemedPositive = text ;
			}

			// A bill row is written as its allocation list closes, once a name is known; the
			// amount text loses commas and falls back to 0.0 if it won't parse.
			if(qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {

				inBillAllocations = false;

				if ( billName != null && billName.length() > 0) {
					try { billAmountText = billAmountText.replace(",","");	 billAmount = Double.valueOf(billAmountText); }
					catch(Exception e) { billAmount = 0.0; }
					ContentValues values = new ContentValues();
					values.put("bl_date", billDate);
					values.put("bl_name", billName);
					values.put("bl_creditperiod", billCreditPeriod);
					values.put("bl_isadvance", billIsAdvance);
					// bl_glname takes unitRecordName, the last NAME text that fell into no list
					// context.
					values.put("bl_glname", owner.importer.unitRecordName);
					values.put("bl_amount", billAmount);
					// The row is inserted only when AppUtils.checkDateRange returns less than 1
					// for the reformatted date; the bill fields are reset either way.
					if (AppUtils.checkDateRange(billDate) < 1) {
						owner.importer.db.insert("tally_m_bills", null, values);
					}
					billDate = "";
					billName = "" ;
					billCreditPeriod = "" ;
					billIsAdvance = "" ;
					billAmountText = "";
				}
			}
            // The next characters call then allocates a new buffer.
            owner.importer.textBuffer = null;
	}
  
	 
   	/**
   	 * Turns on context flags for the opening tag and captures NAME and RESERVEDNAME attributes of
   	 * master records; value tags only set a flag here, as their text is read in endElement.
   	 */
   	public void startElement(String uri, String localName, String qName,
		Attributes attributes) {
			qName.equalsIgnoreCase("INCOMETAXCLASSIFICATION");
			attributes.getLength();
			// Text gathered before this tag opened, such as whitespace between tags, is discarded
			// so endElement sees only text from after the latest start tag.
			owner.importer.textBuffer.setLength(0);
			if (qName.equalsIgnoreCase("GROUP")) {
				// An empty or missing RESERVEDNAME marks the group as a root candidate; the parent
				// check waits until its TALLYMESSAGE closes.
				owner.importer.groupName = attributes.getValue("NAME");
				owner.importer.reservedName = attributes.getValue("RESERVEDNAME");
				if(owner.importer.reservedName == null || owner.importer.reservedName.isEmpty()) {
					owner.importer.rootGroupFlag = true;
				}
				inGroup = true;
			}
			
			if (qName.equalsIgnoreCase("VOUCHERTYPE")) {
				// Retrieve the very useful NAME attribute.
				voucherName = attributes.getValue("NAME");
				owner.importer.reservedName = attributes.getValue("RESERVEDNAME");
				inVoucher = true;
			}
			
			if (qName.equalsIgnoreCase("UNIT")) {

				// Retrieve the very useful NAME attribute.
				owner.importer.unitName = attributes.getValue("NAME");
				owner.importer.reservedName = attributes.getValue("RESERVEDNAME");
				inUnit = true;
			}
			
			if (qName.equalsIgnoreCase("COSTCENTRE")) {
				
				// Retrieve the very useful NAME attribute.
				owner.importer.costCentreName = attributes.getValue("NAME");
				inCostCentre = true;
			}
			
			// PARENT raises two flags: inParentGroup routes the text to a ledger, voucher or group
			// parent, and inStockItemGroupParent lets characters copy it into the stock item's
			// group name.
			if (qName.equalsIgnoreCase("PARENT")) { inParentGroup = true; }
			
			if (qName.equalsIgnoreCase("SORTPOSITION")) { inSortPosition = true; }
			
			if (qName.equalsIgnoreCase("LEDGER")) {
				// Retrieve the very useful NAME attribute.
				owner.importer.ledgerName = attributes.getValue("NAME");
				owner.importer.reservedName = attributes.getValue("RESERVEDNAME");
				inLedger = true;
			}
			if (qName.equalsIgnoreCase("OPENINGBALANCE")) { inOpeningBalance = true; }
			
			if(qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) { inBillAllocations = true; }
			if (qName.equalsIgnoreCase("BILLDATE")) {inBillDate = true; }
			if (qName.equalsIgnoreCase("BILLCREDITPERIOD")) {inBillCreditPeriod = true; }
			if (qName.equalsIgnoreCase("ISADVANCE")) {inBillIsAdvance = true;}
			if (qName.equalsIgnoreCase("TAXCLASSIFICATIONNAME")) {
				inTaxClassification = true; 
			}
			
			// Each ADDRESS start tag advances a counter that cycles 1, 2, 3 and back to 0,
			// choosing which of address, address1 and address2 is assigned; a fourth line starts
			// again at address.
			if (qName.equalsIgnoreCase("ADDRESS")) {
				// Lets deal with the Address tags
				owner.importer.addressLineCount = owner.importer.addressLineCount + 1;
				if (owner.importer.addressLineCount == 1) owner.importer.address = owner.importer.textBuffer.toString();
				if (owner.importer.addressLineCount == 2) owner.importer.address1 = owner.importer.textBuffer.toString();
				if (owner.importer.addressLineCount == 3) { owner.importer.address2 = owner.importer.textBuffer.toString(); owner.importer.addressLineCount = 0; }
				inAddress = true;
			}
			
			if (qName.equalsIgnoreCase("ISDEEMEDPOSITIVE"))  { owner.importer.deemedPositiveFlag = true; }
			if (qName.equalsIgnoreCase("ISREVENUE"))  { owner.importer.revenueFlag = true; }
			
			if (qName.equalsIgnoreCase("PINCODE")) { inPincode = true; }
			if (qName.equalsIgnoreCase("INCOMETAXNUMBER")) { inIncomeTaxNumber = true; }
			if (qName.equalsIgnoreCase("SALESTAXNUMBER")) { inSalesTaxNumber = true; }
			if (qName.equalsIgnoreCase("NAME")) { inName = true; }
			if (qName.equalsIgnoreCase("BASEUNITS")) { inBaseUnits = true; }
			if (qName.equalsIgnoreCase("ADDITIONALUNITS")) { inAdditionalUnits = true; }
			if (qName.equalsIgnoreCase("ISSIMPLEUNIT")) { inSimpleUnit = true; }
			if (qName.equalsIgnoreCase("DECIMALPLACES")) { inDecimalPlaces = true; }
			if (qName.equalsIgnoreCase("DENOMINATOR")) { inDenominator = true; }
			if (qName.equalsIgnoreCase("CONVERSION")) { inConversion = true; }
			
			// inStockGroupParent is raised together with inStockGroup, so characters copies
			// buffered text into stockGroupParent while the group is open.
			if (qName.equalsIgnoreCase("STOCKGROUP")) {
				// Retrieve the very useful NAME attribute.
				stockGroupName = attributes.getValue("NAME");
				inStockGroupParent = true;
                inStockGroup = true;

			}
			
			// The NAME attribute becomes stockItemName, used for the item row and again for the
			// opening stock id lookup.
			if (qName.equalsIgnoreCase("STOCKITEM")) {
				// Retrieve the very useful NAME attribute.
				stockItemName = attributes.getValue("NAME");
				inStockItem = true;
		
			}
			
			if(qName.equalsIgnoreCase("RATEOFVAT")) {  inRateOfVat = true; }
			
			if(qName.equalsIgnoreCase("TAXTYPE")) {  inTaxType = true; }
			if(qName.equalsIgnoreCase("BASICTYPEOFDUTY")) {  inBasicDutyType = true; }
			if(qName.equalsIgnoreCase("SUBTAXTYPE")) {  inSubTaxType = true; }
			if(qName.equalsIgnoreCase("RATEOFTAXCALCULATION")) {  inRateOfTax = true; }
			
			if (qName.equalsIgnoreCase("PARENT")) {  inStockItemGroupParent = true; }
			if (qName.equalsIgnoreCase("OPENINGVALUE")) { inOpeningValue = true; }
			if (qName.equalsIgnoreCase("OPENINGRATE")) { inOpeningRate = true; }
			if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) { inBatchAllocations = true; }
			if (qName.equalsIgnoreCase("SALESLIST.LIST")) {inSalesList = true; }
			if (qName.equalsIgnoreCase("PURCHASELIST.LIST")) { inPurchaseList = true; }
			
			if (qName.equalsIgnoreCase("VOUCHERCLASSLIST.LIST")) {
				inVoucherClass = true; 
				inVoucherClassList = true;
			}
			
			if (qName.equalsIgnoreCase("CLASSNAME")) { inClassName = true; }
			// Opening this list routes the NAME text inside it to the importer's ledgerName for
			// the tally_vd row.
			if (qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST")) { inLedgerForInventory = true; }
			if (qName.equalsIgnoreCase("CLASSRATE")) { inClassRate = true; }
			if (qName.equalsIgnoreCase("COSTINGMETHOD")) {inCostingMethod = true;  }
	
	}
	
}
