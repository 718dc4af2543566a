/*
 * Reads master records from an XML export through SAX callbacks and writes one database row per
 * master through task.importer.db. startElement sets flags for which master is open (group,
 * ledger, voucher type, unit, stock group, stock item) and which child element's text to capture
 * next. characters copies that text into handler fields or into fields on task.importer, and
 * clears most capture flags after one chunk. endElement writes the gathered values when a
 * TALLYMESSAGE closes, or a tally_vd row when a LEDGERFORINVENTORYLIST.LIST closes, then resets
 * them. task.importer owns the database, company id and much per-record state, so it must be set
 * before parsing starts.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class TallyMasterHandler extends DefaultHandler {
    /**
     * All shared state, the database and the log tag are reached through task.importer, so rows
     * written here use whatever company id and buffers the importer holds at that moment.
     */
    final ImportMastersGoyalTask task;
    TallyMasterHandler(ImportMastersGoyalTask party) { task=party; }
    /**
     * The read* flags are one-shot: startElement sets them by element name and characters clears
     * them after the first chunk. If SAX splits an element's text across calls, only that first
     * chunk is kept. Parent text is the exception because it is accumulated.
     */
    boolean readSortPosition=false,readParent=false,unusedFlag=false;
    String sortPosition,classRateText,pendingText,currentText;
    boolean readAddress=false;
    boolean readOpeningBalance=false;
    /**
     * Each of GROUP, VOUCHERTYPE, UNIT and LEDGER sets its own flag and clears the other three, so
     * at most one of those four is active at a time.
     */
    boolean inLedger=false,inGroup=false,inVoucherType=false,inVoucherClass=false,inUnit=false;
    boolean readPincode=false,readIncomeTaxNumber=false,readSalesTaxNumber=false;
    String incomeTaxNumber,salesTaxNumber;
    boolean readName=false,readBaseUnits=false,readAdditionalUnits=false,
    readIsSimpleUnit=false,readConversion=false,readDecimalPlaces=false;
    boolean inStockGroup=false,readStockGroupName=false,inStockItem=false,readItemParent=false,inSalesList=false,inPurchaseList=false;
    boolean readClassName=false,readExtra=false,readClassRate=false,inRateOfVat=false,inLedgerForInventory=false,readExtraText=false,readOpeningValue=false,readIsDeemedPositive=false,readIsRevenue=false;
    /**
     * openingBalance starts empty and is reset to "0.00" after each ledger row; className starts
     * empty until a CLASSNAME inside a voucher class list is read.
     */
    String openingValueText="",openingBalance="",salesLedgerName,roundType,voucherParent,voucherName,className="";
    /**
     * Parsed from CLASSRATE text; 0 when that text is not a number.
     */
    double classRate;
    boolean inVoucherClassList=false;
    String parentGroupName;
    boolean inApplicableFor=false;
    boolean  inBillAllocations=false;
    String stockGroupParent,stockGroupName,itemGroupName,itemTaxRate,stockItemName;


    /**
     * Runs for every closing tag. The buffer and readParent handling below therefore happens at
     * the end of any element, not only PARENT.
     */
    @Override
    public void endElement(String uri, String localName, String qName)
    {
        // the parent text buffer is dropped after </PARENT> and only rebuilt by the next PARENT
        if (task.importer.parentTextBuffer != null) {
            task.importer.parentTextBuffer.toString().trim();
            task.importer.parentTextBuffer.setLength(0);
        }
        // Clearing readParent and dropping the buffer stops text from later elements being
        // appended to the stored parent name. The next PARENT then starts a fresh buffer in
        // characters.
        if (readParent) {
            readParent = false;
            task.importer.parentTextBuffer=null;
        }
        // Cleared on any end tag, so only text right after an APPLICABLEFOR start is logged.
        if (inApplicableFor) {
            inApplicableFor = false;
        }
        // voucherName comes from the enclosing VOUCHERTYPE. ledgerNameText is the NAME read inside
        // this list, because characters routes NAME there while inLedgerForInventory is set.
        if(qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST")) {
            ContentValues values = new ContentValues();
            values.put("vd_company", task.importer.companyId);
            values.put("vd_vchname", voucherName);
            values.put("vd_classname", className);
            values.put("vd_ledgername", task.importer.ledgerNameText);
            values.put("vd_classrate", classRate);
            values.put("vd_roundtype", roundType);
            task.importer.db.insert("tally_vd", null, values);
            inLedgerForInventory=false;
        }
        // Closing a bill allocation list lets a later OPENINGBALANCE be captured again.
        if(qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {
            inBillAllocations=false;
        }
        // Each block below checks its own flag and a non-empty name independently, so more than
        // one row can be written for one message. inGroup and inLedger are not cleared here.
        // Resetting groupNameText and ledgerNameText to empty after insertion is what stops a
        // later TALLYMESSAGE writing the same group or ledger again.
        if(qName.equalsIgnoreCase("TALLYMESSAGE"))
        {
            if(inGroup && task.importer.groupNameText.length()>0) {
                ContentValues values = new ContentValues();
                String tempReserved="";
                // isPrimaryGroup stays true only when the group had no RESERVEDNAME and no parent text
                // was read. Such a group is treated as primary.
                if(task.importer.isPrimaryGroup && (task.importer.groupParent==null || task.importer.groupParent.isEmpty())) {
                    task.importer.isPrimaryGroup=true;
                    Log.v(task.importer.logTag,"Customer Group "+task.importer.groupNameText+" And Parent "+task.importer.groupParent);
                }
                else
                    task.importer.isPrimaryGroup=false;
                // A primary group gets its code from ISDEEMEDPOSITIVE and ISREVENUE: Yes/Yes gives
                // mAccounts-TE, Yes/No gives mAccounts-A, No/Yes gives mAccounts-TI and No/No
                // gives mAccounts-L. Any other pair leaves reservedName as it was and tempReserved
                // empty.
                if(task.importer.isPrimaryGroup) {
                    // These equals checks are case-sensitive, so text such as "yes" matches none
                    // of the four pairs and tempReserved stays empty.
                    if(task.importer.isDeemedPositive.equals("Yes") && task.importer.isRevenue.equals("Yes")) {
                        task.importer.reservedName = "mAccounts-TE";
                        tempReserved=task.importer.reservedName;
                    }
                    if(task.importer.isDeemedPositive.equals("Yes") && task.importer.isRevenue.equals("No")) {
                        task.importer.reservedName = "mAccounts-A";
                        tempReserved=task.importer.reservedName;
                    }
                    if(task.importer.isDeemedPositive.equals("No") && task.importer.isRevenue.equals("Yes")) {
                        task.importer.reservedName = "mAccounts-TI";
                        tempReserved=task.importer.reservedName;
                    }
                    if(task.importer.isDeemedPositive.equals("No") && task.importer.isRevenue.equals("No")) {
                        task.importer.reservedName = "mAccounts-L";
                        tempReserved=task.importer.reservedName;
                    }
                    // A primary group becomes its own parent. For example, group "Capital Account"
                    // with no parent is stored with parent_name "Capital Account".
                    task.importer.groupParent=task.importer.groupNameText;
                }
                // reserved_name is the RESERVEDNAME attribute, or the derived code for a primary
                // group. group_internal and group_type both get tempReserved, which is empty for
                // non-primary groups.
                values.put("group_name", task.importer.groupNameText);
                values.put("reserved_name", task.importer.reservedName);
                values.put("parent_name", task.importer.groupParent);
                values.put("group_sort", sortPosition);
                values.put("group_internal", tempReserved);
                values.put("is_deemedpositive", task.importer.isDeemedPositive);
                values.put("is_revenue", task.importer.isRevenue);
                values.put("group_type", tempReserved);
                task.importer.db.insert("tally_group", null, values);
                // Resetting after the insert keeps one group's values out of the next group's row.
                // sortPosition falls back to "0" for a group with no SORTPOSITION.
                task.importer.groupNameText="";
                task.importer.reservedName="";
                task.importer.groupParent="";
                sortPosition="0";
                task.importer.isDeemedPositive="";
                task.importer.isRevenue="";
                task.importer.isPrimaryGroup=false;
            }
            if(inLedger && task.importer.ledgerNameText.length()>0) {
                ContentValues values = new ContentValues();
                values.put("led_name", task.importer.ledgerNameText);
                values.put("reserved_name", task.importer.reservedName);
                values.put("parent_name", task.importer.ledgerParent);
                values.put("op_balance", openingBalance);
                values.put("led_address", task.importer.addressText);
                values.put("led_address1", task.importer.addressLine1);
                values.put("led_address2", task.importer.addressLine2);
                values.put("led_pincode", task.importer.pinCode);
                if(incomeTaxNumber==null)
                    incomeTaxNumber="";
                if(salesTaxNumber==null)
                    salesTaxNumber="";
                // Both puts use the same key, so the sales tax number wins when both are present.
                // Income "AAA" with sales "BBB" stores led_vatno "BBB"; with neither set, no
                // led_vatno is stored.
                if(!incomeTaxNumber.isEmpty())
                    values.put("led_vatno", incomeTaxNumber);
                if(!salesTaxNumber.isEmpty())
                    values.put("led_vatno", salesTaxNumber);
                task.importer.db.insert("tally_ledger", null, values);
                task.importer.ledgerNameText="";
                task.importer.reservedName="";
                task.importer.ledgerParent="";
                // Set to "0.00" so a following ledger that has no OPENINGBALANCE stores 0.00.
                openingBalance="0.00";
                task.importer.addressText="";
                task.importer.addressLine1="";
                task.importer.addressLine2="";
                task.importer.pinCode="";
                incomeTaxNumber="";
                salesTaxNumber="";
            }
            // Unlike groups and ledgers, the voucher flag is cleared after its row is written.
            if(inVoucherType && voucherName.length()>0) {
                ContentValues values = new ContentValues();
                values.put("vm_name", voucherName);
                values.put("vm_reservedname", task.importer.reservedName);
                values.put("vm_parent", voucherParent);
                task.importer.db.insert("tally_voucher", null, values);
                inVoucherType=false;
            }
            // The unit name is the last NAME element text routed to confirmDialog, not the NAME
            // attribute of UNIT; that attribute goes to unitNameAttribute.
            if(inUnit && task.importer.unitNameText.length()>0) {
                ContentValues values = new ContentValues();
                values.put("um_company", task.importer.companyId);
                values.put("um_name", task.importer.unitNameText);
                values.put("um_reservedname", task.importer.reservedName);
                values.put("um_baseunit", task.importer.baseUnitText);
                values.put("um_addtnlUnit", task.importer.additionalUnit);
                values.put("um_issimple", task.importer.isSimpleUnit);
                values.put("um_conversion", task.importer.conversionText);
                values.put("um_noofdecimal", task.importer.decimalPlacesText);
                inUnit=false;
                // The row id comes from masterIdRegistry, looked up by the unit name that is being
                // inserted.
                values.put("_id", Integer.valueOf(task.importer.masterIdRegistry.findUomId(task.importer.unitNameText)));
                values.put("um_company", task.importer.companyId);
                task.importer.db.insert("tally_uom", null, values);
            }
            // stockGroupParent holds the first character data seen after the STOCKGROUP start tag
            // while readStockGroupName is set, not the text of a PARENT element.
            if(inStockGroup && stockGroupName.length()>0) {
                ContentValues values = new ContentValues();
                values.put("itg_company", task.importer.companyId);
                values.put("itg_name", stockGroupName);
                values.put("itg_parent", stockGroupParent);
                task.importer.db.insert("tally_item_group", null, values);
                inStockGroup=false;
            }
            if(inStockItem && stockItemName.length()>0) {
                ContentValues values = new ContentValues();
                values.put("it_desc", stockItemName);
                values.put("it_groupname", itemGroupName);
                values.put("it_taxrate", itemTaxRate);
                task.importer.db.insert("tally_item_master", null, values);
                inStockItem=false;
                // Item opening values are summed after being made positive in characters. For
                // example, items with OPENINGVALUE -1500 and 250 add 1750. Zeroing afterwards
                // makes an item without OPENINGVALUE add 0.
                task.importer.openingStockValue=task.importer.openingStockValue+task.importer.itemOpeningValue;
                task.importer.itemOpeningValue=0;
            }
        }
    }

    /**
     * Only sets flags and copies NAME and RESERVEDNAME attributes; element text is handled in
     * characters.
     */
    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) {
        if (qName.equalsIgnoreCase("APPLICABLEFOR"))
            inApplicableFor=true;
        attributes.getLength();
        // A null or empty RESERVEDNAME marks the group as a primary candidate. It only stays
        // primary at TALLYMESSAGE end if no parent text was gathered.
        if (qName.equalsIgnoreCase("GROUP")) {
            task.importer.groupNameText = attributes.getValue("NAME");
            task.importer.reservedName = attributes.getValue("RESERVEDNAME");
            if(task.importer.reservedName==null || task.importer.reservedName.isEmpty())
                task.importer.isPrimaryGroup=true;
            inGroup = true;
            inLedger = false;
            inVoucherType = false;
            inUnit = false;
            inVoucherClass = false;
        }
        if (qName.equalsIgnoreCase("VOUCHERTYPE")) {
            voucherName = attributes.getValue("NAME");
            task.importer.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = false;
            inVoucherType = true;
            inUnit = false;
            inVoucherClass = false;
        }
        if (qName.equalsIgnoreCase("UNIT")) {
            task.importer.unitNameAttribute = attributes.getValue("NAME");
            task.importer.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = false;
            inVoucherType = false;
            inUnit = true;
            inVoucherClass = false;
        }
        // PARENT also sets readItemParent further down. The first flag feeds the ledger, voucher
        // or group parent; the second gives itemGroupName inside a STOCKITEM.
        if (qName.equalsIgnoreCase("PARENT"))
            readParent = true;
        if (qName.equalsIgnoreCase("SORTPOSITION"))
            readSortPosition = true;
        if(qName.equalsIgnoreCase("LEDGER"))
        {
            task.importer.ledgerNameText=attributes.getValue("NAME");
            task.importer.reservedName = attributes.getValue("RESERVEDNAME");
            inGroup = false;
            inLedger = true;
            inVoucherType = false;
            inUnit = false;
        }
        // An OPENINGBALANCE nested in a bill allocation list is skipped, so a bill's amount does
        // not replace the ledger's own balance.
        if (qName.equalsIgnoreCase("OPENINGBALANCE") && !inBillAllocations)
            readOpeningBalance = true;
        if(qName.equalsIgnoreCase("BILLALLOCATIONS.LIST"))
        {
            inBillAllocations=true;
        }
        if (qName.equalsIgnoreCase("ADDRESS"))
            readAddress = true;
        if (qName.equalsIgnoreCase("ISDEEMEDPOSITIVE"))
            readIsDeemedPositive = true;
        if (qName.equalsIgnoreCase("ISREVENUE"))
            readIsRevenue = true;
        if (qName.equalsIgnoreCase("PINCODE"))
            readPincode = true;
        if (qName.equalsIgnoreCase("INCOMETAXNUMBER"))
            readIncomeTaxNumber = true;
        if (qName.equalsIgnoreCase("SALESTAXNUMBER"))
            readSalesTaxNumber = true;
        // Where NAME text goes is decided in characters by the list context that is active.
        if (qName.equalsIgnoreCase("NAME"))
            readName = true;
        if (qName.equalsIgnoreCase("BASEUNITS"))
            readBaseUnits = true;
        if (qName.equalsIgnoreCase("ADDITIONALUNITS"))
            readAdditionalUnits = true;
        if (qName.equalsIgnoreCase("ISSIMPLEUNIT"))
            readIsSimpleUnit = true;
        if(qName.equalsIgnoreCase("DECIMALPLACES"))
            readDecimalPlaces = true;
        if (qName.equalsIgnoreCase("CONVERSION"))
            readConversion = true;
        if(qName.equalsIgnoreCase("STOCKGROUP"))
        {
            stockGroupName=attributes.getValue("NAME");
            readStockGroupName=true;
            inStockGroup=true;
        }
        if(qName.equalsIgnoreCase("STOCKITEM"))
        {
            stockItemName=attributes.getValue("NAME");
            inStockItem=true;
        }
        if(qName.equalsIgnoreCase("RATEOFVAT"))
        {
            inRateOfVat=true;
        }
        if(qName.equalsIgnoreCase("PARENT"))
            readItemParent=true;
        if(qName.equalsIgnoreCase("SALESLIST.LIST"))
            inSalesList=true;
        if(qName.equalsIgnoreCase("PURCHASELIST.LIST"))
            inPurchaseList=true;
        // Nothing in this handler sets inVoucherClassList back to false. After the first such
        // list, any later CLASSNAME is captured.
        if (qName.equalsIgnoreCase("VOUCHERCLASSLIST.LIST")) {
            inVoucherClassList = true;
            inVoucherClass=true;
        }
        if (qName.equalsIgnoreCase("CLASSNAME"))
            readClassName = true;
        if(qName.equalsIgnoreCase("LEDGERFORINVENTORYLIST.LIST"))
            inLedgerForInventory=true;
        if(qName.equalsIgnoreCase("CLASSRATE"))
            readClassRate=true;
        if(qName.equalsIgnoreCase("OPENINGVALUE"))
            readOpeningValue=true;
    }
    /**
     * Each call handles one chunk of text. Each capture flag that is set takes this chunk, and
     * most flags are cleared at once.
     */
    @Override
    public void characters(char[] ch, int start, int length)
    {
        String parentText;
        if(inApplicableFor)
        {
            String aValue = new String(ch, start, length);
            Log.v(task.importer.logTag,"In applicable for "+aValue);
        }
        // Accumulated parent text goes to the ledger parent, the voucher parent or the group
        // parent (groupParent), by the active master kind.
        if(readParent) {
            currentText= new String(ch, start, length);
            if(currentText==null) {
                currentText = "Y";
            }
            parentText = new String(ch, start, length);
            // The buffer joins chunks, so a parent split across calls stays whole. For example,
            // "Sundry " then "Debtors" gives "Sundry Debtors", and the target field is overwritten
            // with the full text after each chunk.
            if(task.importer.parentTextBuffer==null)
                task.importer.parentTextBuffer= new StringBuffer(parentText);
            else
                task.importer.parentTextBuffer.append(parentText);
            parentText = task.importer.parentTextBuffer.toString();
            currentText=parentText;
            // Ledger is checked first, then voucher type. Any other context, including a stock
            // item's PARENT, writes groupParent.
            if(inLedger)
                task.importer.ledgerParent=currentText;
            else if(inVoucherType)
                voucherParent=currentText;
            else
                task.importer.groupParent=currentText;
        }
        if(readSortPosition)
        {
            // An empty chunk is stored as "0" so group_sort always has a value.
            sortPosition = new String(ch, start, length);
            if(sortPosition==null || sortPosition.equals(""))
                sortPosition="0";
            readSortPosition=false;
        }
        // Currency prefixes are stripped in order. "-Rs. 500.00" becomes "-500.00" through the
        // first replace, and "Rs 200" becomes "200" through the third. Empty text becomes "0.00".
        if (readOpeningBalance) {
            openingBalance = new String(ch, start, length);
            if(openingBalance.contains("Rs. "))
                openingBalance= openingBalance.replace("Rs. ", "");
            if(openingBalance.contains("-Rs. "))
                openingBalance= openingBalance.replace("-Rs. ", "-");
            if(openingBalance.contains("Rs "))
                openingBalance= openingBalance.replace("Rs ", "");
            if(openingBalance.contains("-Rs "))
                openingBalance= openingBalance.replace("-Rs ", "-");
            if(openingBalance.equals(""))
                openingBalance="0.00";
            else
                Log.v(task.importer.logTag, "Name is "+task.importer.ledgerNameText+" Opening Balance "+openingBalance);
            readOpeningBalance = false;
        }
        if(readIsDeemedPositive) {
            task.importer.isDeemedPositive= new String(ch, start, length);
            readIsDeemedPositive=false;
        }
        if(readIsRevenue) {
            task.importer.isRevenue= new String(ch, start, length);
            readIsRevenue=false;
        }
        // Empty text counts as "0.00" and text that does not parse gives 0. A negative value is
        // flipped, so "-250.50" gives 250.5.
        if(readOpeningValue) {
            openingValueText= new String(ch, start, length);
            if(openingValueText.equals(""))
                openingValueText="0.00";
            readOpeningValue=false;
            try {
                task.importer.itemOpeningValue = Double.valueOf(openingValueText);
            }catch(Exception ignored)
            {
                task.importer.itemOpeningValue = 0.00;
            }
            if(task.importer.itemOpeningValue<0) {
                task.importer.itemOpeningValue = task.importer.itemOpeningValue * -1.0;
            }
        }
        if (readAddress) {
            // addressLineCount counts ADDRESS lines into three slots and is reset only after the third. A
            // ledger with fewer lines leaves the count where it stopped, and the next ADDRESS
            // continues from there.
            task.importer.addressLineCount++;
            if (task.importer.addressLineCount==1)
                task.importer.addressText = new String(ch, start, length);
            else if (task.importer.addressLineCount==2)
                task.importer.addressLine1 = new String(ch, start, length);
            else if (task.importer.addressLineCount==3) {
                task.importer.addressLine2 = new String(ch, start, length);
                task.importer.addressLineCount=0;
            }
            readAddress = false;
        }
        if (readPincode) {
            task.importer.pinCode = new String(ch, start, length);
            readPincode = false;
        }
        if (readIncomeTaxNumber) {
            incomeTaxNumber = new String(ch, start, length);
            readIncomeTaxNumber = false;
        }
        if (readSalesTaxNumber) {
            salesTaxNumber = new String(ch, start, length);
            readSalesTaxNumber = false;
        }

        // NAME text goes to the inventory ledger name first, then the sales list, then the
        // purchase list. Any other NAME, including one inside a group or ledger, goes to
        // unitNameText, which the tally_uom row later uses.
        if (readName) {
            readName = false;
            if(inLedgerForInventory)
                task.importer.ledgerNameText=new String(ch, start, length);
            else if(inSalesList) {
                salesLedgerName=new String(ch, start, length);
                Log.v(task.importer.logTag,"Sales Ledger in lb_name List "+salesLedgerName);
            }
            else if(inPurchaseList)
                parentGroupName=new String(ch, start, length);
            else
                task.importer.unitNameText=new String(ch, start, length);
        }
        if (readBaseUnits) {
            readBaseUnits = false;
            task.importer.baseUnitText=new String(ch, start, length);
        }
        if (readAdditionalUnits) {
            readAdditionalUnits = false;
            task.importer.additionalUnit=new String(ch, start, length);
        }
        if (readIsSimpleUnit) {
            readIsSimpleUnit = false;
            task.importer.isSimpleUnit=new String(ch, start, length);
        }
        if (readConversion) {
            readConversion = false;
            task.importer.conversionText=new String(ch, start, length);
        }
        if (readDecimalPlaces) {
            readDecimalPlaces = false;
            task.importer.decimalPlacesText=new String(ch, start, length);
        }
        // Both flags are needed: the text is only taken while a stock group is open, and only once
        // per STOCKGROUP start.
        if (readStockGroupName && inStockGroup) {
            readStockGroupName = false;
            stockGroupParent=new String(ch, start, length);
        }
        // Only a PARENT inside an open stock item sets the item's group, and only its first chunk.
        if (readItemParent && inStockItem) {
            readItemParent = false;
            itemGroupName=new String(ch, start, length);
        }
        // The first chunk after RATEOFVAT becomes the item's tax rate as raw text; no number
        // parsing is done.
        if(inRateOfVat)
        {
           inRateOfVat = false;
           itemTaxRate=new String(ch, start, length);
        }
        // CLASSNAME is only captured once a voucher class list has been seen; className keeps its
        // last value for later tally_vd rows.
        if(readClassName && inVoucherClassList) {
            readClassName = false;
            className=new String(ch, start, length);
        }
        if (readExtra) {
            readExtra = false;
            roundType=new String(ch, start, length);
        }
        // CLASSRATE text such as "12.5" gives 12.5. Text that is not a number gives 0, so the
        // tally_vd insert always has a numeric rate.
        if (readClassRate) {
            readClassRate = false;
            classRateText=new String(ch, start, length);
            try {
                classRate=Double.valueOf(classRateText);
            }catch (Exception ignored)
            {
                classRate = 0;
            }
        }
        if (readExtraText) {
            readExtraText = false;
            pendingText=new String(ch, start, length);
        }
    }
}
