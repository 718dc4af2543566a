/*
 * Reads a Tally masters XML export with SAX and writes each finished master record as a row in the
 * tally_group, tally_ledger, tally_voucher, tally_uom, tally_item_group, tally_item_master and
 * tally_vd tables through owner.masters.database. startElement turns on boolean flags for the tags
 * it recognises and copies NAME and RESERVEDNAME attributes of record elements into owner.masters.
 * characters appends text to a buffer shared through owner.masters. endElement takes the trimmed
 * buffer, clears it, and passes the text to the setter chosen by whichever flags are on. The end
 * of a TALLYMESSAGE element inserts the record gathered so far, so the flags and fields filled
 * earlier in the same message must be in place before that tag closes.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Implementing the DefaultHandler class of the SAX Parser provided by default in Android
class TallyImportHandler extends DefaultHandler {

    // The following variables are used to denote if a particular type of tag has been encountered in the TALLY Masters XML file
    boolean inSortPosition = false;
    boolean inParent = false;
    boolean inUnusedFlag = false;
    boolean inAddress = false;
    boolean inOpeningBalance = false;
    boolean inLedger = false;
    boolean inGroup = false;
    boolean inVoucherType = false;
    boolean inVoucherClassList = false;
    boolean inUnit = false;
    boolean inPincode = false;
    boolean inIncomeTaxNumber = false;
    boolean inSalesTaxNumber = false;
    boolean inName = false;
    boolean inBaseUnits = false;
    boolean inAdditionalUnits = false;
    boolean inSimpleUnit = false;
    boolean inConversion = false;
    boolean inDecimalPlaces = false;
    boolean inStockGroup = false;
    boolean inStockGroupName = false;
    boolean inStockItem = false;
    boolean inStockItemParent = false;
    /**
     * Has no initializer, but as a field it still starts false like the flags above.
     */
    boolean inRateOfVat;
    boolean inSalesList = false;
    boolean inPurchaseList = false;
    boolean inClassName = false;
    boolean inStockItemField = false;
    boolean inClassRate = false;
    boolean inLedgerForInventory = false;
    boolean inUnusedField = false;
    boolean inOpeningValue = false;
    boolean inIsDeemedPositive = false;
    boolean inIsRevenue = false;
    boolean inVoucherClass = false;
    boolean inApplicableFor = false;

    /**
     * Set while inside a BILLALLOCATIONS.LIST element so that OPENINGBALANCE tags nested there are
     * not treated as the ledger's own opening balance.
     */
    boolean inBillAllocations = false;

    /**
     * Taken from the NAME attribute of the latest VOUCHERTYPE element. It is not cleared after the
     * voucher row is written, so later tally_vd rows reuse it.
     */
    String voucherName;
    /**
     * Parsed from classRateText when a CLASSRATE element closes and falls back to 0.0 if that text
     * is not a number. The value stays until the next CLASSRATE and is written into every tally_vd
     * row in between.
     */
    double classRate;


    /**
     * Gives access to owner.masters, which holds the parse state, the text buffer, the database
     * and the log tag used by every callback.
     */
    final ImportMastersTask owner;

    TallyImportHandler(ImportMastersTask owner) {
        this.owner = owner;
    }


    // Method to react to any characters contained inside the tags
    @Override
    public void characters(char[] ch, int start, int length) {

        // The buffer is created on the first text chunk. Text is appended rather than replaced
        // because SAX may split one element's text across several calls, and endElement reads the
        // whole buffer.
        if (owner.masters.textBuffer == null)
            owner.masters.textBuffer = new StringBuffer("");
        owner.masters.textBuffer.append(new String(ch, start, length));
        // The address line counter is shared with endElement, which adds to it again and uses the
        // total to pick which address field receives the text.
        if (inAddress)
            owner.masters.addressLineCount += 1;
    }


    // Method to react to the end of the certain Tags
    @Override
    public void endElement(String uri, String localName, String qName) {

        // The buffer holds all text since the last end tag, including whitespace between tags, so
        // trimming matters. It is cleared at once so the next element starts empty.
        String aeDesc = owner.masters.textBuffer.toString().trim();
        owner.masters.textBuffer.setLength(0);
        if (inApplicableFor) {
            owner.masters.setApplicableFor(aeDesc);
            Log.v(owner.masters.tag, "In applicable for " + aeDesc);
        }
        // A null parentValue becomes "Y". parentValue, not the raw text, goes to the ledger,
        // voucher or group parent setter, depending on the active record flag. Group is the
        // fallback for every other context.
        if (inParent) {
            if (owner.masters.parentValue == null)
                owner.masters.parentValue = "Y";
            owner.masters.setParent(aeDesc);
            if (inLedger)
                owner.masters.setLedgerParent(owner.masters.parentValue);
            else if (inVoucherType)
                owner.masters.setVoucherParent(owner.masters.parentValue);
            else
                owner.masters.setGroupParent(owner.masters.parentValue);
        }
        // An empty sort position is stored as "0", which matches the value the group reset below
        // restores.
        if (inSortPosition) {
            if (aeDesc == null || aeDesc.equals(""))
                aeDesc = "0";
            owner.masters.setSortPosition(aeDesc);
            inSortPosition = false;
        }
        // Strips the currency prefix. For example, "Rs. 250.00" becomes "250.00", and "-Rs.
        // 250.00" becomes "-250.00" on the first replace because removing "Rs. " leaves the minus
        // sign in place. Empty text is stored as "0.00".
        if (inOpeningBalance) {
            if (aeDesc.contains("Rs. "))
                aeDesc = aeDesc.replace("Rs. ", "");
            if (aeDesc.contains("-Rs. "))
                aeDesc = aeDesc.replace("-Rs. ", "-");
            if (aeDesc.contains("Rs "))
                aeDesc = aeDesc.replace("Rs ", "");
            if (aeDesc.contains("-Rs "))
                aeDesc = aeDesc.replace("-Rs ", "-");
            if (aeDesc.equals(""))
                aeDesc = "0.00";
            else
                Log.v(owner.masters.tag, "Name is " + owner.masters.ledgerName + " Opening Balance " + aeDesc);
            owner.masters.setOpeningBalance(aeDesc);
            inOpeningBalance = false;
        }
        if (inIsDeemedPositive) {
            owner.masters.setIsDeemedPositive(aeDesc);
            inIsDeemedPositive = false;
        }
        if (inIsRevenue) {
            owner.masters.setIsRevenue(aeDesc);
            inIsRevenue = false;
        }
        // After the setter runs, the stored openingValue is parsed into itemOpeningValue.
        // Unparsable text gives 0.0 and a negative result is made positive, so "-1200.50" yields
        // 1200.50. The value is added to totalOpeningValue when the stock item record is flushed.
        if (inOpeningValue) {
            if (aeDesc.equals(""))
                aeDesc = "0.00";
            owner.masters.setOpeningValue(aeDesc);
            inOpeningValue = false;
            try {
                owner.masters.itemOpeningValue = Double.valueOf(owner.masters.openingValue);
            } catch (Exception e) {
                owner.masters.itemOpeningValue = 0.0;
            }
            if (owner.masters.itemOpeningValue < 0)
                owner.masters.itemOpeningValue = -1 * owner.masters.itemOpeningValue;
        }

        // The counter chooses the slot: 1 goes to address, 2 to address1, and 3 to address2, after
        // which the count returns to 0 ready for the next ledger.
        if (inAddress) {
            owner.masters.addressLineCount += 1;
            if (owner.masters.addressLineCount == 1)
                owner.masters.setAddress(aeDesc);
            else if (owner.masters.addressLineCount == 2)
                owner.masters.setAddress1(aeDesc);
            else if (owner.masters.addressLineCount == 3) {
                owner.masters.setAddress2(aeDesc);
                owner.masters.addressLineCount = 0;
            }
            inAddress = false;
        }
        if (inPincode) {
            owner.masters.setPincode(aeDesc);
            inPincode = false;
        }

        if (inIncomeTaxNumber) {
            owner.masters.setIncomeTaxNumber(aeDesc);
            inIncomeTaxNumber = false;
        }
        if (inSalesTaxNumber) {
            owner.masters.setSalesTaxNumber(aeDesc);
            inSalesTaxNumber = false;
        }
        // NAME text is routed in priority order: the inventory ledger list first, then the sales
        // list, then the purchase list, and otherwise the plain name setter.
        if (inName) {
            inName = false;
            if (inLedgerForInventory) {
                owner.masters.setInventoryLedgerName(aeDesc);
            } else if (inSalesList) {
                owner.masters.setSalesLedgerName(aeDesc);
                Log.v(owner.masters.tag, "Sales Ledger in lb_name List " + owner.masters.salesLedgerName);
            } else if (inPurchaseList)
                owner.masters.setPurchaseLedgerName(aeDesc);
            else
                owner.masters.setName(aeDesc);
        }
        if (inBaseUnits) {
            owner.masters.setBaseUnits(aeDesc);
            inBaseUnits = false;
        }

        if (inAdditionalUnits) {
            owner.masters.setAdditionalUnits(aeDesc);
            inAdditionalUnits = false;
        }
        if (inSimpleUnit) {
            owner.masters.setIsSimpleUnit(aeDesc);
            inSimpleUnit = false;
        }
        if (inConversion) {
            owner.masters.setConversion(aeDesc);
            inConversion = false;
        }
        if (inDecimalPlaces) {
            owner.masters.setDecimalPlaces(aeDesc);
            inDecimalPlaces = false;
        }
        // inStockGroupName is turned on when STOCKGROUP opens and is cleared after its first use,
        // so the first element to close inside the stock group supplies the parent text.
        if (inStockGroupName) {
            if (inStockGroup) {
                owner.masters.setStockGroupParent(aeDesc);
                inStockGroupName = false;
            }
        }
        // This flag is set by every PARENT start tag, alongside inParent, but it is consumed only
        // while a stock item is open. Outside a stock item it stays set.
        if (inStockItemParent) {
            if (inStockItem) {
                owner.masters.setStockItemGroup(aeDesc);
                inStockItemParent = false;
            }
        }
        if (inRateOfVat) {
            owner.masters.setRateOfVat(aeDesc);
            inRateOfVat = false;
        }

        // A class name is taken only inside a VOUCHERCLASSLIST.LIST. Elsewhere the flag stays on
        // until one closes there.
        if (inClassName) {
            if (inVoucherClass) {
                owner.masters.setClassName(aeDesc);
                inClassName = false;
            }
        }
        if (inStockItemField) {
            owner.masters.setRoundType(aeDesc);
            inStockItemField = false;
        }
        // The rate is read back from classRateText after the setter and kept in the classRate
        // field for the tally_vd rows.
        if (inClassRate) {
            owner.masters.setClassRate(aeDesc);
            inClassRate = false;
            try {
                classRate = Double.valueOf(owner.masters.classRateText);
            } catch (Exception e) {
                classRate = 0.0;
            }
        }

        if (inUnusedField) {
            owner.masters.setRoundLimit(aeDesc);
            inUnusedField = false;
        }
        // These two flags are cleared here rather than inside their blocks above, so each block
        // still sees its flag. They are reset by the close of any element.
        if (inParent)
            inParent = false;
        if (inApplicableFor)
            inApplicableFor = false;
        // Each close of this list writes one tally_vd row from the current voucher name, class
        // name, ledger name, class rate and round type. None of these values is reset, so they
        // carry into the next row unless new tags overwrite them.
        if (qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST")) {
            ContentValues cv = new ContentValues();
            cv.put("vd_company", owner.masters.companyId);
            cv.put("vd_vchname", voucherName);
            cv.put("vd_classname", owner.masters.className);
            cv.put("vd_ledgername", owner.masters.ledgerName);
            cv.put("vd_classrate", classRate);
            cv.put("vd_roundtype", owner.masters.roundType);
            owner.masters.database.insert("tally_vd", null, cv);
            inLedgerForInventory = false;
        }
        if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {
            inBillAllocations = false;
        }
        // The end of a TALLYMESSAGE flushes whichever records are active. Each block needs both
        // its record flag and a non-empty name, and the group, ledger and unit blocks read their
        // names with length(), so those names must be non-null when their flag is on.
        if (qName.equalsIgnoreCase("TALLYMESSAGE")) {
            if (inGroup && owner.masters.groupName.length() > 0) {
                ContentValues cv = new ContentValues();
                String parentName = "";
                // A group counts as custom only if it had no RESERVEDNAME when it opened and no
                // parent was recorded. Otherwise the flag is cleared.
                if (owner.masters.customGroup && (owner.masters.groupParent == null || owner.masters.groupParent.isEmpty())) {
                    owner.masters.customGroup = true;
                    Log.v(owner.masters.tag, "Customer Group " + owner.masters.groupName + " And Parent " + owner.masters.groupParent);
                } else
                    owner.masters.customGroup = false;
                // Maps the isDeemedPositive and isRevenue pair to a reserved name: Yes/Yes gives
                // TE, Yes/No gives A, No/Yes gives TI, and No/No gives L, each with the mAccounts-
                // prefix. Any other pair leaves parentName empty and reservedName unchanged. The
                // custom group then becomes its own parent.
                if (owner.masters.customGroup) {
                    if (owner.masters.isDeemedPositive.equals("Yes") && owner.masters.isRevenue.equals("Yes")) {
                        owner.masters.reservedName = "mAccounts-TE";
                        parentName = owner.masters.reservedName;
                    }
                    if (owner.masters.isDeemedPositive.equals("Yes") && owner.masters.isRevenue.equals("No")) {
                        owner.masters.reservedName = "mAccounts-A";
                        parentName = owner.masters.reservedName;
                    }
                    if (owner.masters.isDeemedPositive.equals("No") && owner.masters.isRevenue.equals("Yes")) {
                        owner.masters.reservedName = "mAccounts-TI";
                        parentName = owner.masters.reservedName;
                    }
                    if (owner.masters.isDeemedPositive.equals("No") && owner.masters.isRevenue.equals("No")) {
                        owner.masters.reservedName = "mAccounts-L";
                        parentName = owner.masters.reservedName;
                    }
                    owner.masters.groupParent = owner.masters.groupName;
                }
                // parentName, the mapped reserved name or "", is written to both group_internal
                // and group_type.
                cv.put("group_name", owner.masters.groupName);
                cv.put("reserved_name", owner.masters.reservedName);
                cv.put("parent_name", owner.masters.groupParent);
                cv.put("group_sort", owner.masters.sortPosition);
                cv.put("group_internal", parentName);
                cv.put("is_deemedpositive", owner.masters.isDeemedPositive);
                cv.put("is_revenue", owner.masters.isRevenue);
                cv.put("group_type", parentName);
                owner.masters.database.insert("tally_group", null, cv);
                // The group fields are reset so the next group in the file does not inherit this
                // group's values.
                owner.masters.groupName = "";
                owner.masters.reservedName = "";
                owner.masters.groupParent = "";
                owner.masters.sortPosition = "0";
                owner.masters.isDeemedPositive = "";
                owner.masters.isRevenue = "";
                owner.masters.customGroup = false;
            }
            if (inLedger && owner.masters.ledgerName.length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("led_name", owner.masters.ledgerName);
                cv.put("reserved_name", owner.masters.reservedName);
                cv.put("parent_name", owner.masters.ledgerParent);
                cv.put("op_balance", owner.masters.openingBalance);
                cv.put("led_address", owner.masters.address);
                cv.put("led_address1", owner.masters.address1);
                cv.put("led_address2", owner.masters.address2);
                cv.put("led_pincode", owner.masters.pincode);
                // Null tax numbers become "" so the isEmpty checks that follow can run. Both
                // numbers go to the same led_vatno column, and the sales tax number is put second,
                // so it wins when both are present.
                if (owner.masters.incomeTaxNumber == null)
                    owner.masters.incomeTaxNumber = "";
                if (owner.masters.salesTaxNumber == null)
                    owner.masters.salesTaxNumber = "";
                if (!owner.masters.incomeTaxNumber.isEmpty())
                    cv.put("led_vatno", owner.masters.incomeTaxNumber);
                if (!owner.masters.salesTaxNumber.isEmpty())
                    cv.put("led_vatno", owner.masters.salesTaxNumber);
                owner.masters.database.insert("tally_ledger", null, cv);
                // The ledger fields are reset to their empty defaults, with the opening balance at
                // "0.00", ready for the next ledger.
                owner.masters.ledgerName = "";
                owner.masters.reservedName = "";
                owner.masters.ledgerParent = "";
                owner.masters.openingBalance = "0.00";
                owner.masters.address = "";
                owner.masters.address1 = "";
                owner.masters.address2 = "";
                owner.masters.pincode = "";
                owner.masters.incomeTaxNumber = "";
                owner.masters.salesTaxNumber = "";
            }
            // Only inVoucherType is cleared. voucherName and voucherParent stay, and voucherName
            // is reused by later tally_vd rows.
            if (inVoucherType && voucherName.length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("vm_name", voucherName);
                cv.put("vm_reservedname", owner.masters.reservedName);
                cv.put("vm_parent", owner.masters.voucherParent);
                owner.masters.database.insert("tally_voucher", null, cv);
                inVoucherType = false;
            }
            // The row is keyed on unitSymbol, not on the unitName read from the UNIT attributes.
            // The _id comes from uomTable.findUomId for that symbol.
            if (inUnit && owner.masters.unitSymbol.length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("um_company", owner.masters.companyId);
                cv.put("um_name", owner.masters.unitSymbol);
                cv.put("um_reservedname", owner.masters.reservedName);
                cv.put("um_baseunit", owner.masters.baseUnits);
                cv.put("um_addtnlUnit", owner.masters.additionalUnits);
                cv.put("um_issimple", owner.masters.isSimpleUnit);
                cv.put("um_conversion", owner.masters.conversion);
                cv.put("um_noofdecimal", owner.masters.decimalPlaces);
                inUnit = false;
                cv.put("_id", owner.masters.uomTable.findUomId(owner.masters.unitSymbol));
                cv.put("um_company", owner.masters.companyId);
                owner.masters.database.insert("tally_uom", null, cv);
            }
            // A stock group row pairs the NAME attribute with the parent text captured by the
            // first element that closed inside it.
            if (inStockGroup && owner.masters.stockGroupName.length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("itg_company", owner.masters.companyId);
                cv.put("itg_name", owner.masters.stockGroupName);
                cv.put("itg_parent", owner.masters.stockGroupParent);
                owner.masters.database.insert("tally_item_group", null, cv);
                inStockGroup = false;
            }
            // After the item row is written, its opening value is added to the running
            // totalOpeningValue and then zeroed, so each item is counted once.
            if (inStockItem && owner.masters.stockItemName.length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("it_desc", owner.masters.stockItemName);
                cv.put("it_groupname", owner.masters.stockItemGroup);
                cv.put("it_taxrate", owner.masters.taxRate);
                owner.masters.database.insert("tally_item_master", null, cv);
                inStockItem = false;
                owner.masters.totalOpeningValue += owner.masters.itemOpeningValue;
                owner.masters.itemOpeningValue = 0.0;
            }
        }
    }

    // Method to react to the beginning of any tag in the XML File
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) {

        /*If any of the specified tags are encountered set the corresponding boolean to true */
        if (qName.equalsIgnoreCase("APPLICABLEFOR")) {
            // Cleared by the next endElement call, whichever element closes.
            inApplicableFor = true;
        }

        attributes.getLength();
        // A GROUP takes its name and reserved name from attributes. A missing or empty
        // RESERVEDNAME marks the group as a custom group, and the active record flags switch to
        // group.
        if (qName.equalsIgnoreCase("GROUP")) {
            owner.masters.groupName = attributes.getValue("NAME");
            owner.masters.reservedName = attributes.getValue("RESERVEDNAME");
            if (owner.masters.reservedName == null || owner.masters.reservedName.isEmpty())
                owner.masters.customGroup = true;

            inGroup = true;
            inLedger = false;
            inVoucherType = false;
            inUnit = false;
            inVoucherClassList = false;

        }
        // A VOUCHERTYPE keeps its name in this handler's own field instead of owner.masters.
        if (qName.equalsIgnoreCase("VOUCHERTYPE")) {
            voucherName = attributes.getValue("NAME");
            owner.masters.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = false;
            inVoucherType = true;
            inUnit = false;
            inVoucherClassList = false;

        }
        // A UNIT's NAME attribute goes to unitName, which the unit insert does not read.
        if (qName.equalsIgnoreCase("UNIT")) {
            owner.masters.unitName = attributes.getValue("NAME");
            owner.masters.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = false;
            inVoucherType = false;
            inUnit = true;
            inVoucherClassList = false;

        }

        // A PARENT start also sets inStockItemParent further down, so one PARENT element can feed
        // both the generic parent logic and the stock item group.
        if (qName.equalsIgnoreCase("PARENT"))
            inParent = true;

        if (qName.equalsIgnoreCase("SORTPOSITION")) {
            inSortPosition = true;
        }
        // Unlike GROUP, VOUCHERTYPE and UNIT, a LEDGER start leaves inVoucherClassList as it was.
        if (qName.equalsIgnoreCase("LEDGER")) {
            owner.masters.ledgerName = attributes.getValue("NAME");
            owner.masters.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = true;
            inVoucherType = false;
            inUnit = false;
        }

        // Opening balances nested in bill allocations are ignored, leaving the ledger's own
        // balance as the value stored.
        if (qName.equalsIgnoreCase("OPENINGBALANCE")) {
            if (!inBillAllocations)
                inOpeningBalance = true;
        }

        if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST"))
            inBillAllocations = true;

        if (qName.equalsIgnoreCase("ADDRESS"))
            inAddress = true;

        if (qName.equalsIgnoreCase("ISDEEMEDPOSITIVE"))
            inIsDeemedPositive = true;

        if (qName.equalsIgnoreCase("ISREVENUE"))
            inIsRevenue = true;

        if (qName.equalsIgnoreCase("PINCODE"))
            inPincode = true;
        if (qName.equalsIgnoreCase("INCOMETAXNUMBER"))
            inIncomeTaxNumber = true;
        if (qName.equalsIgnoreCase("SALESTAXNUMBER"))
            inSalesTaxNumber = true;
        if (qName.equalsIgnoreCase("NAME"))
            inName = true;
        if (qName.equalsIgnoreCase("BASEUNITS"))
            inBaseUnits = true;
        if (qName.equalsIgnoreCase("ADDITIONALUNITS"))
            inAdditionalUnits = true;
        if (qName.equalsIgnoreCase("ISSIMPLEUNIT"))
            inSimpleUnit = true;
        if (qName.equalsIgnoreCase("DECIMALPLACES"))
            inDecimalPlaces = true;
        if (qName.equalsIgnoreCase("CONVERSION"))
            inConversion = true;
        // Turns on both the record flag and the parent capture flag. The stock group name comes
        // from the NAME attribute.
        if (qName.equalsIgnoreCase("STOCKGROUP")) {
            owner.masters.stockGroupName = attributes.getValue("NAME");
            inStockGroupName = true;
            inStockGroup = true;
        }
        // The stock item name comes from the NAME attribute. The item group is filled later from
        // PARENT text.
        if (qName.equalsIgnoreCase("STOCKITEM")) {
            owner.masters.stockItemName = attributes.getValue("NAME");
            inStockItem = true;
        }
        if (qName.equalsIgnoreCase("RATEOFVAT"))
            inRateOfVat = true;
        if (qName.equalsIgnoreCase("PARENT"))
            inStockItemParent = true;

        if (qName.equalsIgnoreCase("SALESLIST.LIST"))
            inSalesList = true;

        if (qName.equalsIgnoreCase("PURCHASELIST.LIST"))
            inPurchaseList = true;

        // Turns on both class flags. Neither is cleared in this handler, so they stay on for the
        // rest of the parse.
        if (qName.equalsIgnoreCase("VOUCHERCLASSLIST.LIST")) {
            inVoucherClass = true;
            inVoucherClassList = true;
        }
        if (qName.equalsIgnoreCase("CLASSNAME"))
            inClassName = true;
        // While this flag is on, NAME text goes to the inventory ledger name. The flag is cleared
        // when the list closes and its tally_vd row is written.
        if (qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST"))
            inLedgerForInventory = true;

        if (qName.equalsIgnoreCase("CLASSRATE"))
            inClassRate = true;

        // OPENINGVALUE is handled in endElement, where the amount is parsed and made positive.
        if (qName.equalsIgnoreCase("OPENINGVALUE"))
            inOpeningValue = true;

    }

}
