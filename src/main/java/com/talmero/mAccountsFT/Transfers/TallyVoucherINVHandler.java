/*
 * Converts a voucher XML stream into rows in local database tables, driven by a SAX parser.
 * startElement raises flags for the element being entered and marks enclosing lists on the shared
 * state object importContext.inv. characters collects text into a shared buffer. endElement reads
 * and clears that buffer, hands the text to setters on importContext by flag or tag name, and
 * writes a row when a ledger, inventory, accounting-allocation, cost-centre, bill or tax-object
 * list closes, using values stored by earlier end tags. A missing ledger or cost centre records an
 * error in inv.resultBundle and throws SAXException, which stops the parse.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.database.Cursor;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds only the element flags and per-voucher counters. Serial numbers, amounts, totals, doc type
 * and list-membership flags live on importContext.inv and are shared with the import task's own
 * methods.
 */
class TallyVoucherINVHandler extends DefaultHandler {

		// ===========================================================
		// Fields
		// ===========================================================

        boolean inVoucherType=false,  inInventoryEntry=false, inDate = false, inBillCreditPeriod, inBillType, inIsAdvance, inTax, inSubCategory, inAssessableAmount, inTaxType=false, inCategory=false, inDiscount=false,inBillName=false;
		/**
		 * Each flag is raised by startElement when its tag opens. endElement tests some of them to
		 * decide where text goes, and for the rest only clears them by tag name.
		 */
		boolean inNarration = false, inPartyLedger = false, inLedgerName = false, inAmount = false, inDeemedPositive = false, inStockItemName = false, inRate=false,inActualQty=false,inBilledQty=false,inName=false,inTaxClassification=false,inInvoiceTaxRate=false, inDutyLedger=false, inMethodType=false, inClassRate=false;
		/**
		 * taxObjectCount and inventoryEntryCount are zeroed at each VOUCHER start tag.
		 * inventoryEntryCount becomes the od_srno of inventory rows. ledgerEntryCount is set back
		 * to 0 whenever a ledger or accounting list brings it to exactly 2.
		 */
		int taxObjectCount,ledgerEntryCount=0,inventoryEntryCount=0;
        /**
         * Supplies the setters, lookups and the inv state object that every row-writing branch
         * reads and resets.
         */
        final ImportDataINVTask importContext;
		// ===========================================================
		// Constructors
		// ===========================================================
		TallyVoucherINVHandler(ImportDataINVTask importTask) {
			// Keeps the task reference only; every flag and counter starts at its Java default or
			// its declared initial value.
			super(); importContext = importTask;
		}

		// ===========================================================
		// Methods
		// ===========================================================
		@Override
		public void characters(char[] ch, int start, int length)
		{
			// SAX may deliver one text node in several chunks, so the chunks are appended rather
			// than assigned. The buffer is emptied only in endElement, so it holds everything
			// received since the previous end tag.
			importContext.inv.textBuffer.append(new String(ch,start,length));
		}

		

		/**
		 * The tag checks below are independent ifs, not an else-if chain, so one end tag can fire
		 * both a tag-name branch and a flag branch. The row-writing list branches depend on child
		 * end tags (LEDGERNAME, AMOUNT, ISDEEMEDPOSITIVE and so on) having already stored their
		 * values on inv.
		 */
		@Override
		public void endElement(String sUri, String sLocalName, String sQualifiedName)
		throws SAXException	{

            // The buffer is cleared at every end tag, so text holds only the text since the
            // previous end tag, including any whitespace, trimmed here.
            String text=importContext.inv.textBuffer.toString().trim();
			// Emptied right after reading so the next end tag sees only its own text.
			importContext.inv.textBuffer.setLength(0);

			// Setting serialAdvanced makes the first following ledger or allocation list skip the
			// srNo increment where its doc-type rule checks the flag. Each such list clears the
			// flag when it closes.
			if(sQualifiedName.equalsIgnoreCase("VOUCHERTYPENAME"))	{
                importContext.setVoucherType(text);
                inVoucherType=false;
                importContext.inv.serialAdvanced=true;
			}

			// Voucher number text is passed to setReference.
			if(sQualifiedName.equalsIgnoreCase("VOUCHERNUMBER")) { importContext.setReference(text);importContext.inv.inVoucherNumber=false;}

			if(sQualifiedName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) importContext.inv.inBankAllocations=false;
			// The bill row is saved when its list closes. By then the NAME, BILLTYPE,
			// BILLCREDITPERIOD and ISADVANCE children have filled inv.billName, billType,
			// billCreditPeriod and billIsAdvance.
			if(sQualifiedName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) { importContext.saveTallyBill();importContext.inv.inBillAllocations=false; }
			if(sQualifiedName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) importContext.inv.inBatchAllocations=false;

			// DATE text goes to setDate whatever element encloses it.
			if(sQualifiedName.equalsIgnoreCase("DATE")) { importContext.setDate(text);inDate = false; }

			// Flag branches fire on the first end tag after their start tag, which is the element
			// itself when it has no child elements. Each clears its flag so later end tags cannot
			// reuse it.
			if(inLedgerName) { importContext.setGlLedgerName(text);inLedgerName = false; }

			// NAME text is kept as the cost-centre name only inside a cost-centre allocation and
			// is dropped otherwise. NAME inside bill allocations is also caught by the inBillName
			// branch.
			if(inName) {
                if(importContext.inv.inCostCentreAllocations) {
                    importContext.inv.costCentreName = text;
                }
                inName = false;
			}
			// Party ledger text goes to setDataSource.
			if(inPartyLedger) { importContext.setDataSource(text);inPartyLedger = false; }

			if(inNarration) { importContext.setNarration(text);inNarration = false; }
			// ISDEEMEDPOSITIVE text is passed to setPartyName.
			if(inDeemedPositive) { importContext.setPartyName(text);inDeemedPositive = false; }
			// AMOUNT text goes to setTextValue. startElement never raises inAmount inside bank or
			// batch allocations, so those amounts never reach here.
			if(inAmount) { importContext.setTextValue(text);inAmount = false; }

			// Text of TAXCLASSIFICATIONNAME is handed to setMasterName.
			if(inTaxClassification) { importContext.setMasterName(text);inTaxClassification = false; }
			if(inInvoiceTaxRate) {
                // Unparsable text gives a rate of 0. For example, "18" yields 18.0 and "abc"
                // yields 0.0. The rate stays set until a ledger or allocation row uses it and
                // resets it.
                try { importContext.inv.taxRate=Double.valueOf(text); } catch (Exception e) { importContext.inv.taxRate=0d; }
				importContext.inv.taxRateText = importContext.inv.amountFormat.format(importContext.inv.taxRate);
				inInvoiceTaxRate=false; 
			}

			if(inBillName) {	importContext.inv.billName=text;inBillName = false; }
			// Only an exact, case-sensitive "On Account" is rewritten to "Advance". "New Ref" and
			// any other value are stored unchanged.
			if(inBillType) {	importContext.inv.billType=text;inBillType = false; 
				
					if(importContext.inv.billType.equals("On Account")) {	
						importContext.inv.billType="Advance";
					}
					else if(importContext.inv.billType.equals("New Ref")) {
						importContext.inv.billType="New Ref";
					} 
				}
			if(inBillCreditPeriod) {	importContext.inv.billCreditPeriod=text;inBillCreditPeriod = false; }
			if(inIsAdvance) {	importContext.inv.billIsAdvance=text;inIsAdvance = false; }
			// When a message block closes and validateTotals returns less than 1, the whole parse
			// is aborted.
			if(sQualifiedName.equalsIgnoreCase("TALLYMESSAGE") && importContext.validateTotals() < 1)	{
				 throw new SAXException("Exception");
			}


			// Builds one ledger row per closing list. Cancelled vouchers (ACTION "CANCEL", any
			// case) write nothing but still clear serialAdvanced below.
			if(sQualifiedName.equalsIgnoreCase("ALLLEDGERENTRIES.LIST"))
            {
				ledgerEntryCount++;
				if(!importContext.inv.voucherAction.equalsIgnoreCase("CANCEL"))
                {
					// Sign handling when deemedPositive is "Yes": an amount of -500 is multiplied
					// by inv.minusOne into debit, and credit becomes 0.00; an amount of 500 goes
					// to credit, and debit becomes 0.00. Otherwise the amount goes to credit and
					// moves to debit only when negative. In that case a zero or positive amount
					// leaves debit at the zero set after the previous row. Sign tests use
					// floatValue, while the totals add the BigDecimal values.
					importContext.inv.amount=AppUtils.parseAmount(importContext.inv.ledgerAmountText);

					if(importContext.inv.deemedPositive.equals("Yes"))
					{

						try {
						
						importContext.inv.debit=importContext.inv.amount;
						if(importContext.inv.debit.floatValue()<0) {
						importContext.inv.debit=importContext.inv.debit.multiply(importContext.inv.minusOne);
						importContext.inv.credit=new BigDecimal("0.00");
						} else {
							importContext.inv.credit=importContext.inv.debit;
							importContext.inv.debit=new BigDecimal("0.00");
						}
						
						importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
						importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						} catch(NumberFormatException e) { }

					}
					else {
						importContext.inv.credit=importContext.inv.amount;
						if(importContext.inv.credit.floatValue()<0) {
							importContext.inv.credit=importContext.inv.credit.multiply(importContext.inv.minusOne);
							importContext.inv.debit=importContext.inv.credit;
							importContext.inv.credit=new BigDecimal("0.00");
						}
						importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
					}

					// PU and SA skip the increment on the first list after the voucher type. JV
					// always increments. BP resets srNo to 0 for a credit row. BR resets it for a
					// debit row. CN resets it for a debit row and keeps only one side of each row.
					// Example for BP starting at srNo 2: a credit of 1000 gives 3 and then 0, so
					// the next debit row gets 1.
					if(importContext.inv.docType.equalsIgnoreCase("PU")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;		
					}
					else if(importContext.inv.docType.equalsIgnoreCase("JV")) {
						importContext.inv.srNo++;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("SA")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BP")) {
						importContext.inv.srNo++;
						if(importContext.inv.credit.floatValue()>0) importContext.inv.srNo=0;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BR")) {
						importContext.inv.srNo++;
						if(importContext.inv.debit.floatValue()>0) importContext.inv.srNo=0;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("CN")) {
                        importContext.inv.srNo++;
                        if(importContext.inv.debit.floatValue()>0) {
                            importContext.inv.srNo = 0;
                            importContext.inv.credit = new BigDecimal(0);
                        } else {
                            importContext.inv.debit = new BigDecimal(0);
                        }
                    }
					else {
						// Any other doc type turns valid off, so no ledger row is written while
						// valid stays false. The amounts are zeroed so this row adds nothing
						// further.
						importContext.inv.valid=false;
						importContext.inv.docType="Invalid";
						
						importContext.inv.debit = new BigDecimal(0);
						importContext.inv.credit = new BigDecimal(0);
					}

					// A narration that is empty or only whitespace is stored as null rather than
					// as blank text.
					if(importContext.inv.narration!=null && importContext.inv.narration.trim().length()<=0)  importContext.inv.narration=null;
					if(importContext.inv.valid) {
						
						// lookupId returning 0 means the ledger name has no master record. The
						// error message and ERROR_KEY -1 go into resultBundle before the parse is
						// aborted.
						importContext.inv.glCode=importContext.lookupId(importContext.inv.ledgerName);
				
						
						if(importContext.inv.glCode == 0) {
							importContext.inv.resultBundle.putString("ERROR","Master : "+importContext.inv.ledgerName+" not found, Ensure the ledger is present in Master");
							importContext.inv.resultBundle.putLong("ERROR_KEY", -1);
							importContext.inv.success=false;
							throw new SAXException("ERRROR");
						}

					// The rate text is reformatted from the current taxRate, so a rate parsed
					// earlier in the voucher is carried into this row.
					importContext.inv.taxRateText = importContext.inv.amountFormat.format(importContext.inv.taxRate);
					
					ContentValues cv = new ContentValues();
						cv.put("tr_cocode",importContext.inv.companyCode);cv.put("tr_coyear",importContext.inv.yearId);
						cv.put("tr_doctype",importContext.inv.docType);cv.put("tr_docno",importContext.inv.docNo);
						cv.put("tr_srno",importContext.inv.srNo);cv.put("tr_docdate",importContext.inv.docDate);
						cv.put("tr_refno",importContext.inv.refNo);cv.put("tr_sysid",importContext.inv.sysId);
						cv.put("tr_glcode",importContext.inv.glCode);cv.put("tr_debit",String.valueOf(importContext.inv.debit));
						cv.put("tr_credit",String.valueOf(importContext.inv.credit));
						cv.put("tr_narration",importContext.inv.narration);
						cv.put("txn_acallocation",importContext.inv.acAllocation);
						cv.put("tr_rateoftax",importContext.inv.taxRateText);
						cv.put("tr_billname",importContext.inv.billName);
						
						// tr_isinv is put only as "A", and only when all four hold: no inventory
						// entry has closed since the last ledger row, the doc type is SA or PU,
						// the ledger differs from the party ledger, and no tax allocation has been
						// seen. Otherwise the column is not put at all.
						if(!inInventoryEntry && (importContext.inv.docType.equals("SA") || importContext.inv.docType.equals("PU")) && (!importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) && (!importContext.inv.taxAllocated))  {
							cv.put("tr_isinv","A");
						}
						
						// Per-row values are reset after the insert so the next row does not
						// inherit the rate, bill name, narration or tax flag. Clearing
						// inInventoryEntry limits the "after an inventory entry" state to one
						// ledger row.
						importContext.inv.taxRate=0;
						importContext.inv.taxRateText="0.00";
						importContext.inv.database.insert("tally_txn_details", null, cv);
						importContext.inv.billName = "";
						importContext.inv.narration = "";
						inInventoryEntry=false;
						importContext.inv.taxAllocated=false;
					}

					// Amounts are zeroed after every non-cancelled row, valid or not, which the
					// non-"Yes" sign path depends on.
					importContext.inv.debit = new BigDecimal(0);
					importContext.inv.credit = new BigDecimal(0);


				}
				importContext.inv.serialAdvanced=false;
			}


			// Both inventory list tags write one order-detail row the same way. The ledger is
			// looked up from the current ledgerName, and a result of 0 is not treated as an error
			// here.
			if(sQualifiedName.equalsIgnoreCase("ALLINVENTORYENTRIES.LIST") || sQualifiedName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST"))
			{
				inInventoryEntry=true;
				inventoryEntryCount++;
				importContext.inv.glCode=importContext.lookupId(importContext.inv.ledgerName);
				
				if(sQualifiedName.equalsIgnoreCase("ALLINVENTORYENTRIES.LIST")) importContext.inv.inAllInventoryEntries=false;
				if(sQualifiedName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) { importContext.inv.inInventoryAllocations=false; }

				// With deemedPositive "Yes", the amount is multiplied by inv.minusOne in both
				// branches, whatever its sign.
				importContext.inv.amount=AppUtils.parseAmount(importContext.inv.inventoryAmountText);

				if(importContext.inv.deemedPositive.equals("Yes"))
				{
					try {
						if(importContext.inv.amount.floatValue()<0) {
							importContext.inv.amount=importContext.inv.amount.multiply(importContext.inv.minusOne);
						} else {
							importContext.inv.amount=importContext.inv.amount.multiply(importContext.inv.minusOne);
						}
					} catch(NumberFormatException e) {  }
				}

				// Only the first part of splitFields is kept for the actual quantity. For the
				// billed quantity, parts 0 and 2 become billedQty and altQty, so the split must
				// return at least three elements.
				importContext.inv.splitValues = importContext.splitFields(importContext.inv.actualQty);
				importContext.inv.actualQty = importContext.inv.splitValues[0];

				importContext.inv.splitValues = importContext.splitFields(importContext.inv.billedQty);
				importContext.inv.billedQty = importContext.inv.splitValues[0];
				importContext.inv.altQty = importContext.inv.splitValues[2];

				// The unit id and the rate are both parsed from rateText before it is defaulted,
				// so an empty rateText reaches both parsers as an empty string.
				importContext.inv.itemCode=importContext.inv.itemMaster.getItemIdByDesc(importContext.inv.stockItemName);
				importContext.inv.uomId = importContext.parseUomId(importContext.inv.rateText);
                double rate= importContext.parseAmount(importContext.inv.rateText);

				// Empty strings are stored as "0.00" so the quantity and rate columns are never
				// blank.
				if(importContext.inv.rateText.length() <=0 ) importContext.inv.rateText="0.00";
				if(importContext.inv.actualQty.length() <=0 ) importContext.inv.actualQty="0.00";
				if(importContext.inv.billedQty.length() <=0 ) importContext.inv.billedQty="0.00";
                if(importContext.inv.altQty.length() <=0 ) importContext.inv.altQty="0.00";

				importContext.inv.taxPercentText=importContext.inv.amountFormat.format(importContext.inv.taxPercent);
				
				ContentValues cv = new ContentValues();
				cv.put("od_cocode",importContext.inv.companyCode);cv.put("od_coyear",importContext.inv.yearId);
				// The row serial is the voucher's inventory count, not srNo. For example, the
				// third inventory list in a voucher gets od_srno 3.
				cv.put("od_docno",importContext.inv.docNo);cv.put("od_srno",inventoryEntryCount);
                cv.put("od_doctype",importContext.inv.docType);
                cv.put("od_itcode",importContext.inv.itemCode);
                cv.put("od_itgl",importContext.inv.glCode);
                cv.put("od_glamount", importContext.inv.amount.toString());
                cv.put("od_itrate",rate);
                cv.put("od_qty",importContext.inv.actualQty);
                cv.put("od_billedqty",importContext.inv.billedQty);
                cv.put("od_altqty",importContext.inv.altQty);
				cv.put("od_discperc",importContext.inv.discountPercent);
                cv.put("od_value",importContext.inv.amountFormat.format(importContext.inv.amount));
                cv.put("od_uom",importContext.inv.uomId);
                cv.put("od_sysid",importContext.inv.sysId);
                cv.put("od_taxid",importContext.inv.taxId);
                // The tax percent and tax ledger are written only when both are positive.
                // Otherwise the two columns are left out of the row.
                if(importContext.inv.taxPercent>0 && importContext.inv.taxGlCode>0) {
                    cv.put("od_taxperc", importContext.inv.taxPercent);
					cv.put("od_taxgl", importContext.inv.taxGlCode);
				}
                
                // A stock item not found in the item master writes no row, but the counter has
                // already advanced. If the second item is unknown, the third still gets od_srno 3.
                if(importContext.inv.itemCode>0)  importContext.inv.database.insert("tally_order_detail", null, cv);
                
                // Inventory values are reset so the next entry starts from empty quantities, a
                // zero amount, and no unit, tax or discount. inventoryAmountText returns to
                // "0.00".
                importContext.inv.rateText = "";
				importContext.inv.actualQty = "";
				importContext.inv.billedQty = "";
				importContext.inv.inventoryAmountText = "0.00";
				importContext.inv.amount = new BigDecimal(0);
				importContext.inv.uomId = 0;
				importContext.inv.taxId = 0;
				importContext.inv.taxName="";
				importContext.inv.discountPercent=0;
				importContext.inv.taxPercent = 0;
				importContext.inv.taxGlCode=0;
				inInventoryEntry=true;
			}

			// Ledger entries follow the same sign and row logic as the all-ledger branch, but mark
			// txn_acallocation "1". They also reset ledgerAmountText after each row.
			if(sQualifiedName.equalsIgnoreCase("LEDGERENTRIES.LIST"))
            {
				importContext.inv.acAllocation="1";
				ledgerEntryCount++;
				if(!importContext.inv.voucherAction.equalsIgnoreCase("CANCEL"))
                {
					importContext.inv.amount=AppUtils.parseAmount(importContext.inv.ledgerAmountText);

					if(importContext.inv.deemedPositive.equals("Yes"))
					{

						try {

							importContext.inv.debit=importContext.inv.amount;
							if(importContext.inv.debit.floatValue()<0) {
							importContext.inv.debit=importContext.inv.debit.multiply(importContext.inv.minusOne);
							importContext.inv.credit=new BigDecimal("0.00");
							} else {
								importContext.inv.credit=importContext.inv.debit;
								importContext.inv.debit=new BigDecimal("0.00");
							}

							importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
							importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						} catch(NumberFormatException e) {  }

					}
					else {
						importContext.inv.credit=importContext.inv.amount;
						if(importContext.inv.credit.floatValue()<0) {
							importContext.inv.credit=importContext.inv.credit.multiply(importContext.inv.minusOne);
							importContext.inv.debit=importContext.inv.credit;
							importContext.inv.credit=new BigDecimal("0.00");
						}
						importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
					}

					// In these doc types, srNo returns to 0 only when the row's ledger equals the
					// party ledger. For example, an SA voucher gives the party's debit of 1180
					// srNo 0, while the sales ledger's credit of 1000 gets the incremented number.
					if(importContext.inv.docType.equalsIgnoreCase("PU")) {

						if(!importContext.inv.serialAdvanced) {
							importContext.inv.srNo++;
						}

						if(importContext.inv.credit.floatValue()>0 && importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) {
							importContext.inv.srNo=0;
						}

					}
					else if(importContext.inv.docType.equalsIgnoreCase("JV")) {
						importContext.inv.srNo++;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("SA")) {

						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;

						if(importContext.inv.debit.floatValue()>0 && importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) {
							importContext.inv.srNo=0;
						}
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BP")) {
						
						importContext.inv.srNo++;
						if(importContext.inv.credit.floatValue()>0 && importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) {
							importContext.inv.srNo=0;
						}
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BR")) {
						
						importContext.inv.srNo++;
						if(importContext.inv.debit.floatValue()>0 && importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) {
							importContext.inv.srNo=0;
						}
					}
					else if(importContext.inv.docType.equalsIgnoreCase("CN")) {

						importContext.inv.srNo++;
						if(importContext.inv.debit.floatValue()>0 && importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName)) {
							importContext.inv.srNo=0;
							importContext.inv.credit = new BigDecimal(0);
						} else {
							importContext.inv.debit = new BigDecimal(0);
						}

					}
					else {
						importContext.inv.valid=false;
						importContext.inv.docType="Invalid";
						importContext.inv.debit = new BigDecimal(0);
						importContext.inv.credit = new BigDecimal(0);
					}

					// Whitespace-only narration is nulled before the row is built, as in the other
					// ledger branches.
					if(importContext.inv.narration!=null && importContext.inv.narration.trim().length()<=0)  importContext.inv.narration=null;

					if(importContext.inv.valid) {

						importContext.inv.glCode=importContext.lookupId(importContext.inv.ledgerName);
				
						
						if(importContext.inv.glCode == 0) {
							importContext.inv.resultBundle.putString("ERROR","Master : "+importContext.inv.ledgerName+" not found, Ensure the ledger is present in Master");
							importContext.inv.resultBundle.putLong("ERROR_KEY", -1);
							importContext.inv.success=false;
							throw new SAXException("ERRROR");
						}

						importContext.inv.taxRateText = importContext.inv.amountFormat.format(importContext.inv.taxRate);



						ContentValues cv = new ContentValues();
						cv.put("tr_cocode",importContext.inv.companyCode);cv.put("tr_coyear",importContext.inv.yearId);
						cv.put("tr_doctype",importContext.inv.docType);cv.put("tr_docno",importContext.inv.docNo);
						cv.put("tr_srno",importContext.inv.srNo);cv.put("tr_docdate",importContext.inv.docDate);
						cv.put("tr_refno",importContext.inv.refNo);cv.put("tr_sysid",importContext.inv.sysId);
						cv.put("tr_glcode",importContext.inv.glCode);cv.put("tr_debit",importContext.inv.debit.doubleValue());
						cv.put("tr_credit",String.valueOf(importContext.inv.credit));
						cv.put("tr_narration",importContext.inv.narration);
						cv.put("txn_acallocation",importContext.inv.acAllocation);
						cv.put("tr_rateoftax",importContext.inv.taxRateText);
						cv.put("tr_billname",importContext.inv.billName);
						// "Y" is the default. An SA or PU row becomes "A" when its ledger differs
						// from the party ledger or tax was allocated, and taxRate is not positive.
						// A freight ledger row with taxRate 0 gets "A"; the same row with taxRate
						// 18 keeps "Y".
						cv.put("tr_isinv","Y");
						

						if((importContext.inv.docType.equals("SA") || importContext.inv.docType.equals("PU")) && (!importContext.inv.partyLedgerName.equals(importContext.inv.ledgerName) || importContext.inv.taxAllocated) && !(importContext.inv.taxRate>0) ) cv.put("tr_isinv","A");
						importContext.inv.database.insert("tally_txn_details", null, cv);
						importContext.inv.billName = "";
						importContext.inv.taxRate=0;
						importContext.inv.taxRateText="0.00";
						importContext.inv.taxAllocated = false;
					}

					importContext.inv.debit = new BigDecimal(0);
					importContext.inv.credit = new BigDecimal(0);
					importContext.inv.ledgerAmountText = "0.00";

				}

                // The counter is set back to zero only on reaching exactly 2.
                if(ledgerEntryCount==2) {
                    ledgerEntryCount=0;
                }
				

				// Cleared for cancelled vouchers too, so the skipped increment applies to one list
				// at most.
				importContext.inv.serialAdvanced=false;
            }


			if(sQualifiedName.equalsIgnoreCase("ACCOUNTINGALLOCATIONS.LIST"))
            {

				// Accounting allocations mark the voucher as inventory and write txn_acallocation
				// "0".
				importContext.inv.isInventory="Y";
				importContext.inv.acAllocation="0";
				ledgerEntryCount++;
				if(!importContext.inv.voucherAction.equalsIgnoreCase("CANCEL"))
                {

					importContext.inv.amount=AppUtils.parseAmount(importContext.inv.ledgerAmountText);
					// The local credit flag stays true for two cases: deemedPositive "Yes" with a
					// negative amount, or not "Yes" with a zero or positive amount. It turns false
					// in the other two cases.
					boolean credit=true;

					if(importContext.inv.deemedPositive.equals("Yes"))
					{

						try {

							importContext.inv.debit=importContext.inv.amount;
							if(importContext.inv.debit.floatValue()<0) {
								importContext.inv.debit=importContext.inv.debit.multiply(importContext.inv.minusOne);
								importContext.inv.credit=new BigDecimal("0.00");
							} else {
								importContext.inv.credit=importContext.inv.debit;
								importContext.inv.debit=new BigDecimal("0.00");
								credit=false;
							}

							importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
							importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						} catch(NumberFormatException e) {  }

					}
					else {
						importContext.inv.credit=importContext.inv.amount;
						if(importContext.inv.credit.floatValue()<0) {
							importContext.inv.credit=importContext.inv.credit.multiply(importContext.inv.minusOne);
							importContext.inv.debit=importContext.inv.credit;
							importContext.inv.credit=new BigDecimal("0.00");
							credit=false;
						}
						importContext.inv.totalCredit=importContext.inv.totalCredit.add(importContext.inv.credit);
						importContext.inv.totalDebit=importContext.inv.totalDebit.add(importContext.inv.debit);
					}

					// Because of the credit flag, PU resets srNo to 0 only for a positive amount
					// that is not deemed positive, and SA only for a negative amount that is
					// deemed positive. In this branch every doc type, JV included, skips the
					// increment while serialAdvanced is set.
					if(importContext.inv.docType.equalsIgnoreCase("PU")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;

						if(importContext.inv.credit.floatValue()>0 && credit) {
							importContext.inv.srNo=0;
						}

					}
					else if(importContext.inv.docType.equalsIgnoreCase("SA")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;

						if(importContext.inv.debit.floatValue()>0 && credit) {
							importContext.inv.srNo=0;
						}
					}
					else if(importContext.inv.docType.equalsIgnoreCase("JV")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BP")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;
						if(importContext.inv.credit.floatValue()>0) importContext.inv.srNo=0;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("BR")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;
						if(importContext.inv.debit.floatValue()>0) importContext.inv.srNo=0;
					}
					else if(importContext.inv.docType.equalsIgnoreCase("CN")) {
						if(!importContext.inv.serialAdvanced) importContext.inv.srNo++;
						if(importContext.inv.debit.floatValue()>0) {
							importContext.inv.srNo=0;
							importContext.inv.credit = new BigDecimal(0);
						} else {
							importContext.inv.debit = new BigDecimal(0);
						}
					}

					else {
						importContext.inv.valid=false;
						importContext.inv.docType="Invalid";
						importContext.inv.debit = new BigDecimal(0);
						importContext.inv.credit = new BigDecimal(0);
					}

					if(importContext.inv.narration!=null && importContext.inv.narration.trim().length()<=0)  importContext.inv.narration=null;

					if(importContext.inv.valid) {

						importContext.inv.glCode=importContext.lookupId(importContext.inv.ledgerName);
				
						
						if(importContext.inv.glCode == 0) {
							importContext.inv.resultBundle.putString("ERROR","Master : "+importContext.inv.ledgerName+" not found, Ensure the ledger is present in Master");
							importContext.inv.resultBundle.putLong("ERROR_KEY", -1);
							importContext.inv.success=false;
							throw new SAXException("ERRROR");
						}

						importContext.inv.taxRateText = importContext.inv.amountFormat.format(importContext.inv.taxRate);



						ContentValues cv = new ContentValues();
						cv.put("tr_cocode",importContext.inv.companyCode);cv.put("tr_coyear",importContext.inv.yearId);
						cv.put("tr_doctype",importContext.inv.docType);cv.put("tr_docno",importContext.inv.docNo);
						cv.put("tr_srno",importContext.inv.srNo);cv.put("tr_docdate",importContext.inv.docDate);
						cv.put("tr_refno",importContext.inv.refNo);cv.put("tr_sysid",importContext.inv.sysId);
						cv.put("tr_glcode",importContext.inv.glCode);cv.put("tr_debit",String.valueOf(importContext.inv.debit));
						cv.put("tr_credit",String.valueOf(importContext.inv.credit));
						cv.put("tr_rateoftax",importContext.inv.taxRateText);
						cv.put("tr_narration",importContext.inv.narration);
						cv.put("txn_acallocation",importContext.inv.acAllocation);
						cv.put("tr_isinv",importContext.inv.isInventory);
						cv.put("tr_billname",importContext.inv.billName);

						BigDecimal newdebit=new BigDecimal("0.00");
						BigDecimal newcredit=new BigDecimal("0.00");
						boolean insertrow=true;
						// Rows are written only when srNo is not -1. Before a new row is inserted
						// for the same voucher and ledger, the existing net balance is looked up.
						if(importContext.inv.srNo!=-1) {

						if(importContext.inv.docType.equals("SA") || importContext.inv.docType.equals("PU") || importContext.inv.docType.equals("SR") || importContext.inv.docType.equals("PR")) {
							// The query uses doc type, doc number and ledger code, and only its
							// first row is read. The cursor is closed whether or not a row came
							// back.
							Cursor InvCursor = importContext.inv.txnDetails.getTallyNetBalance(importContext.inv.docType,importContext.inv.docNo,importContext.inv.glCode);
							if(InvCursor.moveToFirst()) {
								int srNo = InvCursor.getInt(InvCursor.getColumnIndex("tr_srno"));
								double balance = InvCursor.getDouble(InvCursor.getColumnIndex("net_balance"));
								String sql;

								// An existing row for this ledger is merged with the new amounts instead of inserting another row
								if(balance!=0) {

									// The new net is the old balance plus this debit minus this
									// credit. For example, a balance of 500 with a new credit of
									// 200 gives 300, stored as debit 300 and credit 0. A new
									// credit of 800 gives -300, stored as credit 300.
									balance=(new BigDecimal(balance)).add(importContext.inv.debit).subtract(importContext.inv.credit).doubleValue();
									if (balance < 0) {
										balance *= -1;
										newcredit = new BigDecimal(balance);
										newdebit = new BigDecimal("0.00");
									} else {
										newdebit = new BigDecimal(balance);
										newcredit = new BigDecimal("0.00");
									}

									// Only a non-zero merged balance updates the existing row's
									// debit and credit, rounded to 2 places, in place of an
									// insert. A merged balance of 0, or an existing balance of 0,
									// leaves the old row unchanged and inserts a new one.
									if(balance!=0) {
										sql = " UPDATE " + "tally_txn_details" + " set tr_debit =" + "Round("+newdebit+",2)"+", tr_credit = " + "Round("+newcredit+",2)" +
												"  WHERE tr_doctype ='" + importContext.inv.docType + "' AND tr_docno = " + importContext.inv.docNo + " AND tr_srno = " + srNo+";";
										importContext.inv.database.execSQL(sql);
										insertrow=false;
									}
								}
							}
							InvCursor.close();
						}

							if(insertrow) {
								importContext.inv.database.insert("tally_txn_details", null, cv);
								// The tax rate and bill name are cleared only when a row was
								// inserted. An in-place update leaves them for the next row.
								importContext.inv.taxRate = 0;
								importContext.inv.billName = "";
							}

						}

						// The amounts and ledgerAmountText are reset here only for valid vouchers.
						importContext.inv.debit = new BigDecimal(0);
						importContext.inv.credit = new BigDecimal(0);
						importContext.inv.ledgerAmountText = "0.00";
					}

					if(ledgerEntryCount==2) {
						ledgerEntryCount=0;
					}
				}

				importContext.inv.serialAdvanced=false;
            }

			// STOCKITEMNAME text goes to setDescription, whatever element encloses it.
			if(sQualifiedName.equalsIgnoreCase("STOCKITEMNAME")) { importContext.setDescription(text);inStockItemName = false; }



			// Writes one cost-centre row. On the first such list after a ledger list it also
			// advances srNo once, then sets serialAdvanced so later lists in the same group share
			// that number.
			if(sQualifiedName.equalsIgnoreCase("XYZCOSTCENTREALLOCATIONS.LIST"))
            {
				BigDecimal creditAmount,debitAmount;
				if(!importContext.inv.serialAdvanced) { importContext.inv.srNo++;importContext.inv.serialAdvanced=true; } debitAmount=creditAmount = debitAmount=creditAmount = new BigDecimal(0);


				creditAmount= AppUtils.parseAmount(importContext.inv.costCentreAmountText);

				// With deemedPositive "Yes", the whole amount goes to debit: a negative value is
				// first multiplied by inv.minusOne, so -250 gives debit 250. Otherwise the parsed
				// amount stays as credit unchanged and debit is 0.
				if(importContext.inv.deemedPositive.equals("Yes"))
				{

					try {
					if(creditAmount.floatValue()<0) {
						debitAmount=creditAmount.multiply(importContext.inv.minusOne);
						creditAmount=new BigDecimal(0);
					} else {
						debitAmount=creditAmount;
						creditAmount=new BigDecimal(0);
					}
					} catch(NumberFormatException e) {
						debitAmount=creditAmount;
						creditAmount=new BigDecimal(0);
					}
				}
				else {
					debitAmount=new BigDecimal(0);
					creditAmount=creditAmount;
				}

				ContentValues cv = new ContentValues();
				importContext.inv.glCode=importContext.lookupId(importContext.inv.ledgerName);
				
				// A cost-centre id of 0 or less aborts the parse. The ledger code from lookupId is
				// not checked here.
				int costCentreId=importContext.inv.costCentreTable.getCostCentreId(importContext.inv.costCentreName);
				
				
				cv.put("tcc_company",importContext.inv.companyCode);cv.put("tcc_coyear",importContext.inv.yearId);
				cv.put("tcc_doctype",importContext.inv.docType);cv.put("tcc_docno",importContext.inv.docNo);
				cv.put("tcc_srno",importContext.inv.srNo);cv.put("tcc_date",importContext.inv.docDate);
				cv.put("tcc_gl",importContext.inv.glCode);cv.put("tcc_code",costCentreId);
				cv.put("tcc_debit",String.valueOf(debitAmount));cv.put("tcc_credit",String.valueOf(creditAmount));
				cv.put("tcc_sysid",importContext.inv.sysId);
				
				if(costCentreId <= 0) {
					importContext.inv.resultBundle.putString("ERROR","Cost Centre : "+importContext.inv.costCentreName+" not found, Ensure the Cost Centre is present in Master");
					importContext.inv.resultBundle.putLong("ERROR_KEY", -1);
					importContext.inv.success=false;
					throw new SAXException("ERRROR");
				}
				importContext.inv.database.insert("tally_txn_cc", null, cv);

				importContext.inv.inCostCentreAllocations=false;
				debitAmount=creditAmount = new BigDecimal(0);
			} 

			// From RATE down to TAX, text is routed to a setter by tag name alone, whatever the
			// flag. The tags from DUTYLEDGER onward are matched case-sensitively with equals,
			// unlike the equalsIgnoreCase checks above.
			if(sQualifiedName.equalsIgnoreCase("RATE")) { importContext.setAddressLine(text);inRate = false; }

			if(sQualifiedName.equalsIgnoreCase("ACTUALQTY")) { importContext.setPhone(text);inActualQty = false; }

			if(sQualifiedName.equalsIgnoreCase("BILLEDQTY")) { importContext.setEmail(text);inBilledQty = false; }

			if(sQualifiedName.equals("DUTYLEDGER")) { importContext.setCity(text);inDutyLedger = false; }

			if(sQualifiedName.equals("METHODTYPE")) { importContext.setState(text);inMethodType = false; }

			if(sQualifiedName.equals("TAXRATE")) { importContext.setPincode(text);inClassRate = false; }

			// DISCOUNT text is parsed as a percentage, with 0 on failure. For example, "5" yields
			// 5.0. It stays set until the next inventory row stores it and resets it.
			if(sQualifiedName.equals("DISCOUNT")) {  try { importContext.inv.discountPercent=Double.valueOf(text); } catch (Exception e) { importContext.inv.discountPercent=0; }

			inDiscount = false; }
			
			if(sQualifiedName.equals("CATEGORY")) {  importContext.setCountry(text);inCategory = false; }
			
			if(sQualifiedName.equals("TAXTYPE")) {  importContext.setGstin(text);inTaxType = false; }

			if(sQualifiedName.equals("SUBCATEGORY")) { importContext.setBankName(text);inSubCategory = false; }

			if(sQualifiedName.equals("ASSESSABLEAMOUNT")) { importContext.setBankAccount(text);inAssessableAmount = false; }

			if(sQualifiedName.equals("TAX")) {  importContext.setNarrationExtra(text);inTax = false; }

			if(sQualifiedName.equals("BASICUSERDESCRIPTION.LIST")) importContext.inv.inUserDescriptionList=false;
			// The user-description text goes to parseAccountMessage once its element closes.
			if(sQualifiedName.equals("BASICUSERDESCRIPTION")) { importContext.inv.inUserDescription=false;importContext.parseAccountMessage(text); }

			// Writes one tax-object row and sets taxAllocated, which changes how tr_isinv is set
			// on the following ledger rows. The row uses the current srNo without advancing it.
			if(sQualifiedName.equals("SUBCATEGORYALLOCATION.LIST"))
			{
				importContext.inv.taxAllocated=true;
				importContext.inv.taxObjectSaved=true;
				taxObjectCount++;
				ContentValues cv = new ContentValues();

				// This split uses all four parts, so splitFields must return at least four
				// elements here. billedQty is replaced by its first part, and a later inventory
				// row splits that value again.
				importContext.inv.splitValues = importContext.splitFields(importContext.inv.billedQty);
				importContext.inv.billedQty = importContext.inv.splitValues[0];
				importContext.inv.billedUom = importContext.inv.splitValues[1];
				importContext.inv.billedAltQty = importContext.inv.splitValues[2];
				importContext.inv.billedAltUom = importContext.inv.splitValues[3];
				
				importContext.inv.itemCode=importContext.inv.itemMaster.getItemIdByDesc(importContext.inv.stockItemName);

				importContext.inv.classRate = importContext.stripPercent(importContext.inv.classRate);
				// The tax ledger is looked up from dutyLedgerName, and a result of 0 is stored
				// rather than treated as an error.
				importContext.inv.glCode=importContext.lookupId(importContext.inv.dutyLedgerName);
				
				cv.put("to_cocode",importContext.inv.companyCode);cv.put("to_coyear",importContext.inv.yearId);
				cv.put("to_doctype",importContext.inv.docType);cv.put("to_docno",importContext.inv.docNo);
				cv.put("to_srno",importContext.inv.srNo);
				cv.put("to_itcode",importContext.inv.itemCode);
				cv.put("to_taxname",importContext.inv.taxName);
				cv.put("to_taxledger",importContext.inv.glCode);
				cv.put("to_methodtype",importContext.inv.methodType);
				cv.put("to_classrate",importContext.inv.classRate);
				cv.put("to_category",importContext.inv.category);
				cv.put("to_taxtype",importContext.inv.taxType);
				cv.put("to_subcategory",importContext.inv.subCategory);
				cv.put("to_assessableamount",importContext.inv.assessableAmount);
				cv.put("to_taxamount",importContext.inv.taxAmount);
				cv.put("to_billedqty",importContext.inv.billedQty);
				cv.put("to_billeduom",importContext.inv.billedUom);
				cv.put("to_billedaltqty",importContext.inv.billedAltQty);
				cv.put("to_billedaltuom",importContext.inv.billedAltUom);	
				cv.put("to_sysid",importContext.inv.sysId);
				importContext.inv.database.insert("tally_m_taxobject", null, cv);
			}


		}

		/**
		 * Writes no rows; it only marks which element or list is open, using the state that
		 * endElement reads.
		 */
		@Override
		public void startElement(String sUri, String sLocalName, String sQualifiedName, Attributes attributes)
		{
			if(sQualifiedName.equalsIgnoreCase("VOUCHER"))
			{
                // A VOUCHER start takes the remote id and action from its attributes, and resets
                // the inventory and tax-object counters, taxRate, isInventory, refNo and
                // inInventoryEntry.
                importContext.inv.sysId = attributes.getValue("REMOTEID");
                importContext.inv.voucherAction = attributes.getValue("ACTION");
                taxObjectCount=0;inventoryEntryCount=0;
                importContext.inv.taxRate=0;importContext.inv.isInventory="N";inInventoryEntry=false;importContext.inv.refNo="";
			}

			if(sQualifiedName.equalsIgnoreCase("DATE")) inDate = true;

			if(sQualifiedName.equalsIgnoreCase("VOUCHERNUMBER")) importContext.inv.inVoucherNumber=true;

			if(sQualifiedName.equalsIgnoreCase("NARRATION")) inNarration = true;

			if(sQualifiedName.equalsIgnoreCase("VOUCHERTYPENAME")) inVoucherType = true;

			if(sQualifiedName.equalsIgnoreCase("LEDGERNAME")) inLedgerName = true;
			if(sQualifiedName.equalsIgnoreCase("PARTYLEDGERNAME")) inPartyLedger = true;
			if(sQualifiedName.equalsIgnoreCase("NAME")) inName = true;

			if(sQualifiedName.equalsIgnoreCase("ISDEEMEDPOSITIVE")) inDeemedPositive = true;
			// Bank and batch allocation flags are raised by their list start tags, which open
			// before any AMOUNT inside them. This lets nested amounts be recognised and ignored.
			if(sQualifiedName.equalsIgnoreCase("AMOUNT")) {
                inAmount = true;
                if(importContext.inv.inBankAllocations || importContext.inv.inBatchAllocations) inAmount=false;
            }
			// These list flags live on inv so other parts of the import can see them. The bank,
			// bill and batch flags are cleared by their end tags in endElement.
			if(sQualifiedName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) importContext.inv.inBankAllocations=true;
			if(sQualifiedName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) importContext.inv.inBillAllocations=true;
			if(sQualifiedName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) importContext.inv.inBatchAllocations=true;
			if(sQualifiedName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) importContext.inv.inInventoryAllocations=true;
			if(sQualifiedName.equalsIgnoreCase("COSTCENTREALLOCATIONS.LIST")) importContext.inv.inCostCentreAllocations=true;
			if(sQualifiedName.equalsIgnoreCase("BASICRATEOFINVOICETAX.LIST")) inInvoiceTaxRate = true;
			if(sQualifiedName.equalsIgnoreCase("BASICUSERDESCRIPTION.LIST")) importContext.inv.inUserDescriptionList=true;
			if(sQualifiedName.equalsIgnoreCase("BASICUSERDESCRIPTION")) importContext.inv.inUserDescription = true;
			if(sQualifiedName.equalsIgnoreCase("STOCKITEMNAME")) inStockItemName = true;
			if(sQualifiedName.equalsIgnoreCase("RATE")) inRate= true;
			if(sQualifiedName.equalsIgnoreCase("ACTUALQTY")) inActualQty = true;
			if(sQualifiedName.equalsIgnoreCase("BILLEDQTY")) inBilledQty = true;
			// This check is case-sensitive, unlike the inventory-allocation check above. It marks
			// the voucher as inventory until the next VOUCHER start resets isInventory to "N".
			if(sQualifiedName.equals("ALLINVENTORYENTRIES.LIST")) { importContext.inv.inAllInventoryEntries=true;importContext.inv.isInventory="Y"; }
			if(sQualifiedName.equals("TAXCLASSIFICATIONNAME")) inTaxClassification = true;
			if(sQualifiedName.equals("DUTYLEDGER")) inDutyLedger = true;
			if(sQualifiedName.equals("METHODTYPE")) inMethodType = true;
			if(sQualifiedName.equals("CLASSRATE")) inClassRate = true;
			if(sQualifiedName.equals("CATEGORY")) inCategory = true;	
			if(sQualifiedName.equals("TAXTYPE")) inTaxType = true;
			if(sQualifiedName.equals("SUBCATEGORY")) inSubCategory = true;
			if(sQualifiedName.equals("ASSESSABLEAMOUNT")) inAssessableAmount = true;
			if(sQualifiedName.equals("TAX")) inTax = true;
			if(sQualifiedName.equals("DISCOUNT")) inDiscount = true;
			// NAME inside a bill allocation raises both inName and inBillName. The text then
			// becomes billName, and the inName branch drops it unless a cost-centre allocation is
			// also open.
			if(sQualifiedName.equals("NAME") && importContext.inv.inBillAllocations) inBillName= true;
			if(sQualifiedName.equals("BILLCREDITPERIOD")) inBillCreditPeriod = true;
			if(sQualifiedName.equals("BILLTYPE")) inBillType = true;
			if(sQualifiedName.equals("ISADVANCE")) inIsAdvance = true;
		}
	}
