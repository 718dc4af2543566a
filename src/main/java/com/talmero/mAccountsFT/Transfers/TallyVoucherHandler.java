/*
 * Streams a voucher XML export through SAX and writes rows into local tables: ledger lines go to
 * tally_txn_details, stock lines to tally_order_detail, cost-centre splits to tally_txn_cc and tax
 * allocations to tally_m_taxobject. characters fills a text buffer on the task's importData.
 * endElement trims and clears that buffer, then either passes the value to an XmlImportTask setter
 * or, when a list element closes, builds a row from the values gathered since. startElement only
 * raises flags and resets per-voucher counters. Rows are built from state left in importData, so
 * children must close before their list. A missing ledger or cost centre, or a failed transaction
 * check, stops the parse with a SAXException.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.math.BigDecimal;

import com.talmero.mAccountsFT.Services.AppUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps only in-element flags and three counters of its own; all values read from the XML, and the
 * database handle, live in tallyTask.importData and are shared with the task's setters and
 * lookups.
 */
class TallyVoucherHandler extends DefaultHandler {

    /**
     * Each flag is raised in startElement for its element and cleared in endElement. Some, such as
     * inLedgerName, inAmount or inNarration, decide what endElement does with the text. Others,
     * such as inDate, are only toggled while the close itself is matched by qName.
     */
    boolean inDate = false;
    boolean inNarration = false;
    boolean inVoucherTypeName = false;
    boolean inPartyLedgerName = false;
    boolean inLedgerName = false;
    boolean inAmount = false;
    boolean inIsDeemedPositive = false;
    boolean inStockItemName = false;
    boolean inRate = false;
    boolean inActualQty = false;
    boolean inBilledQty = false;
    boolean inName = false;
    boolean inTaxClassification = false;
    boolean inBasicRateOfInvoiceTax = false;
    boolean inDutyLedger = false;
    boolean inMethodType = false;
    boolean inClassRate = false;
    boolean inCategory = false;
    boolean inTaxType = false;
    boolean inSubCategory = false;
    boolean inAssessableAmount = false;
    boolean inTax = false;
    boolean inDiscount = false;

    /**
     * Advanced on every ledger, all-ledger or accounting list close that reaches its counter step,
     * and dropped back to 0 once it reaches 2, so it cycles 1, 2, 0. It is not written to any
     * column.
     */
    int ledgerEntrySrNo = 0;
    /**
     * Reset to 0 at each VOUCHER open and advanced before each inventory row is built, so the
     * first stock line of a voucher is written with od_srno 1, the second with 2, and so on.
     */
    int inventorySrNo;
    /**
     * Reset per voucher and advanced per SUBCATEGORYALLOCATION.LIST close; the tax-object row
     * itself takes to_srno from importData.srNo, not from this counter.
     */
    int taxObjectSrNo = 0;

    /**
     * inBillName is raised only for a NAME opened inside a BILLALLOCATIONS.LIST; the other three
     * are raised by their own tags wherever they appear.
     */
    boolean inBillName;
    boolean inBillType;
    boolean inBillCreditPeriod;
    boolean inIsAdvance;

    /**
     * Supplies importData, the setters, findLedgerId, splitBilledQty and the other helpers this
     * handler calls; nothing here is kept between parses except through it.
     */
    final XmlImportTask tallyTask;

    TallyVoucherHandler(XmlImportTask task) {
        this.tallyTask = task;
    }

    /**
     * SAX may split one element's text across several calls, so chunks are appended rather than
     * assigned; the buffer is only emptied in endElement.
     */
    @Override
    public void characters(final char ch[], final int start,
                           final int length) {
        tallyTask.importData.textBuffer.append(new String(ch, start, length));
    }

    @Override
    public void endElement(final String uri, final String localName,
                           final String qName) throws SAXException {
        // The buffer holds everything since the previous close, including indentation before this
        // element's start tag; trimming leaves just the leaf value. Clearing it here keeps each
        // close's value separate from the next.
        String currentValue = tallyTask.importData.textBuffer.toString().trim();
        tallyTask.importData.textBuffer.setLength(0);

        // Tags in this method are compared ignoring case, except DUTYLEDGER through
        // SUBCATEGORYALLOCATION.LIST further down, which use equals and so match only exact
        // upper-case names.
        if (qName.equalsIgnoreCase("VOUCHERTYPENAME")) {
            tallyTask.setVoucherType(currentValue);
            inVoucherTypeName = false;
        }

        // Clearing the flag lets AMOUNT elements after the bank allocation list reach
        // setAllocationResult again; startElement suppresses them only while this flag or
        // inBatchAllocations is set.
        if (qName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) {
            tallyTask.importData.inBankAllocations = false;

        }

        // insertBill runs once per bill allocation, after its NAME, BILLTYPE, BILLCREDITPERIOD and
        // ISADVANCE children have closed and left their values in importData; clearing the flag
        // stops later NAME tags from raising inBillName.
        if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {
            tallyTask.insertBill();
            tallyTask.importData.inBillAllocations = false;
        }

        if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) {
            tallyTask.importData.inBatchAllocations = false;
        }

        if (qName.equalsIgnoreCase("DATE")) {
            tallyTask.setDate(currentValue);
            inDate = false;
        }

        // The flag-driven branches from here on consume the text of whichever element closes next
        // after the flag went up; for a leaf tag such as LEDGERNAME that close is the element's
        // own.
        if (inLedgerName) {
            tallyTask.setLedgerName(currentValue);
            inLedgerName = false;
        }

        // NAME appears in several lists; its text is stored only inside a cost-centre allocation,
        // where the COSTCENTREALLOCATIONS.LIST close later looks it up. A NAME inside a bill
        // allocation is kept by the inBillName branch below instead.
        if (inName) {
            if (tallyTask.importData.inCostCentreAllocations) {
                tallyTask.importData.costCentreName = currentValue;
            }
            inName = false;
        }
        if (inPartyLedgerName) {
            tallyTask.setParty(currentValue);
            inPartyLedgerName = false;
        }

        if (inNarration) {
            tallyTask.setNarration(currentValue);
            inNarration = false;
        }

        if (inIsDeemedPositive) {
            tallyTask.setDeemedPositive(currentValue);
            inIsDeemedPositive = false;
        }

        // AMOUNT text inside bank or batch allocations never gets here, because startElement
        // clears inAmount for those lists.
        if (inAmount) {
            tallyTask.setAllocationResult(currentValue);
            inAmount = false;
        }

        if (inTaxClassification) {
            tallyTask.setTaxClassification(currentValue);
            inTaxClassification = false;
        }
        // A rate that is empty or not numeric makes Double.valueOf throw, and 0.00 is used
        // instead, so a value such as "abc" is stored as 0.0. The ledger-list closes later
        // reformat parsedAmount into tr_rateoftax before they write it.
        if (inBasicRateOfInvoiceTax) {
            try {
                tallyTask.importData.parsedAmount = Double
                        .valueOf(currentValue);

            } catch (Exception e) {
                tallyTask.importData.parsedAmount = 0.00;
            }
            tallyTask.importData.formattedAmount = tallyTask.importData.amountFormat
                    .format(tallyTask.importData.parsedAmount);
            inBasicRateOfInvoiceTax = false;
        }
        // billName stays in importData until a ledger row writes it to tr_billname; those branches
        // then reset it to "".
        if (inBillName) {
            // Setting Bill Name
            tallyTask.importData.billName = currentValue;
            Log.v(tallyTask.importData.tag, "bill Name is " + currentValue);
            inBillName = false;
        }

        if (inBillType) {
            // Setting Bill Type
            tallyTask.importData.billType = currentValue;
            inBillType = false;
        }
        if (inBillCreditPeriod) {
            // Setting Bill Credit Period
            tallyTask.importData.billCreditPeriod = currentValue;
            inBillCreditPeriod = false;
        }
        if (inIsAdvance) {
            // Setting Is Advance
            tallyTask.importData.billIsAdvance = currentValue;
            inIsAdvance = false;
        }
        // A result below 1 from validateTransaction aborts the whole parse, so no later
        // TALLYMESSAGE in the stream is read.
        if (qName.equalsIgnoreCase("TALLYMESSAGE")) {
            int result = tallyTask.validateTransaction();
            if (result < 1) {
                throw new SAXException("Exception");
            }
        }

        // Closing one ledger line: its amount is split into debit or credit, srNo is adjusted for
        // the document type, the ledger is resolved to a GL code and a tally_txn_details row is
        // inserted. When the voucher's ACTION is CANCEL, none of that runs; only ledgerEntrySrNo
        // and firstAllocation are updated.
        if (qName.equalsIgnoreCase("ALLLEDGERENTRIES.LIST")) {
            ledgerEntrySrNo++;
            Log.v(tallyTask.importData.tag, "In ALLLedgerEntries List");
            if (!tallyTask.importData.action.equalsIgnoreCase("CANCEL")) {
                // The deemed-positive side becomes the debit and is flipped by minusOne only when
                // it is below zero before it is added to totalDebit. Otherwise the parsed amount
                // is taken as the credit with its sign unchanged and added to totalCredit.
                tallyTask.importData.lineAmount = AppUtils
                        .parseAmount(tallyTask.importData.ledgerAmount);
                if (tallyTask.importData.deemedPositiveFlag.equals("Yes")) {
                    try {
                        tallyTask.importData.debitAmount = tallyTask.importData.lineAmount;
                        if (tallyTask.importData.debitAmount
                                .floatValue() < 0) {
                            tallyTask.importData.debitAmount = tallyTask.importData.debitAmount
                                    .multiply(tallyTask.importData.minusOne);
                        }
                        tallyTask.importData.totalDebit = tallyTask.importData.totalDebit
                                .add(tallyTask.importData.debitAmount);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    tallyTask.importData.creditAmount = tallyTask.importData.lineAmount;
                    tallyTask.importData.totalCredit = tallyTask.importData.totalCredit
                            .add(tallyTask.importData.creditAmount);
                }
                // For each known doc type, srNo advances per line unless a cost-centre close
                // already advanced it (firstAllocation). For PU and BP it is forced to 0 on a line
                // with a credit above zero. Example for PU, starting from srNo 0: debit 1000 gives
                // 1, debit 180 gives 2, and credit 1180 steps to 3 and is then reset to 0.
                if (tallyTask.importData.docType
                        .equalsIgnoreCase("PU")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.creditAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("JV")) {

                    // JV lines only advance srNo; no side resets it.
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }

                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("SA")) {
                    // SA, BR and CN reset srNo to 0 on a line with a debit above zero, the mirror
                    // of PU and BP.
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BP")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.creditAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BR")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("CN")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    // For CN only the side that decided the numbering keeps its amount: a debit
                    // line has its credit zeroed, and any other line has its debit zeroed.
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                        tallyTask.importData.creditAmount = new BigDecimal(
                                0.0);
                    } else {
                        tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    }
                } else {
                    // An unrecognised doc type clears valid and renames docType to "Invalid", so
                    // no row is written for this line.
                    tallyTask.importData.valid = false;
                    tallyTask.importData.docType = "Invalid";
                    tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    tallyTask.importData.creditAmount = new BigDecimal(0.0);
                }
                // A blank narration becomes null so tr_narration is stored as NULL rather than as
                // spaces. After each insert in this branch it is set to "", which the next line
                // turns into null again, so only the first written line of a voucher carries it.
                if (tallyTask.importData.narration != null) {
                    if (tallyTask.importData.narration.trim().length() <= 0) {
                        tallyTask.importData.narration = null;
                    }
                }
                // findLedgerId returning 0 means the ledger is absent; the message and ERROR_KEY
                // -1 go into errorBundle, success is cleared and the SAXException stops parsing
                // mid-voucher.
                if (tallyTask.importData.valid) {
                    tallyTask.importData.glCode = tallyTask
                            .findLedgerId(tallyTask.importData.ledgerName);
                    if (tallyTask.importData.glCode == 0) {
                        tallyTask.importData.errorBundle
                                .putString("ERROR",
                                        "Master : "
                                                + tallyTask.importData.ledgerName
                                                + " not found, "
                                                + "Ensure the ledger is present in Master");
                        tallyTask.importData.errorBundle.putLong("ERROR_KEY",
                                -1);
                        tallyTask.importData.success = false;
                        throw new SAXException("ERRROR");
                    } else {

                        // tr_rateoftax takes the rate read from BASICRATEOFINVOICETAX.LIST.
                        // parsedAmount is zeroed right after it is copied, so only the first line
                        // written after that rate carries it and later lines get 0.
                        tallyTask.importData.formattedAmount = tallyTask.importData.amountFormat
                                .format(tallyTask.importData.parsedAmount);
                        ContentValues values = new ContentValues();
                        values.put("tr_cocode",
                                tallyTask.importData.companyCode);
                        values.put("tr_coyear",
                                tallyTask.importData.yearId);
                        values.put("tr_doctype", tallyTask.importData.docType);
                        values.put("tr_docno", tallyTask.importData.docNo);
                        // srNo here is the value left by the doc-type rules above, so a party-side
                        // line is stored with tr_srno 0.
                        values.put("tr_srno", tallyTask.importData.srNo);
                        values.put("tr_docdate", tallyTask.importData.docDate);
                        values.put("tr_sysid", tallyTask.importData.sysId);
                        values.put("tr_glcode", tallyTask.importData.glCode);
                        values.put("tr_debit", String
                                .valueOf(tallyTask.importData.debitAmount));
                        values.put("tr_credit", String
                                .valueOf(tallyTask.importData.creditAmount));
                        values.put("tr_narration",
                                tallyTask.importData.narration);
                        values.put("txn_acallocation",
                                tallyTask.importData.accAllocation);
                        values.put("tr_rateoftax",
                                tallyTask.importData.formattedAmount);
                        values.put("tr_billname", tallyTask.importData.billName);
                        tallyTask.importData.parsedAmount = 0.00;
                        tallyTask.importData.formattedAmount = ("0.00");
                        tallyTask.importData.database.insert(
                                "tally_txn_details", null, values);
                        tallyTask.importData.billName = "";
                        tallyTask.importData.narration = "";
                    }
                }

                // Both sides are zeroed after each line, so a line writes an amount only on the
                // side its deemed-positive flag picked, never one left over from the previous
                // line.
                tallyTask.importData.debitAmount = new BigDecimal(0.0);
                tallyTask.importData.creditAmount = new BigDecimal(0.0);
            }
            // Caps the counter so it cycles between 1 and 2.
            if (ledgerEntrySrNo == 2) {
                ledgerEntrySrNo = 0;
            }
            // Clearing firstAllocation makes the next ledger line advance srNo either at its own
            // close or at its first cost-centre close.
            tallyTask.importData.firstAllocation = false;
        }

        // Closing one stock line, whether at voucher level or inside a ledger line's inventory
        // allocations. The row is inserted only when itemName resolves to an item id above 0; an
        // unknown item produces neither a row nor an error, but the per-item fields are still
        // cleared.
        if (qName.equalsIgnoreCase("ALLINVENTORYENTRIES.LIST")
                || qName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) {
            inventorySrNo++;
            Log.v(tallyTask.importData.tag, "In Inventory Allocations "
                    + tallyTask.importData.glCode + " And Ledger name is "
                    + tallyTask.importData.ledgerName);
            if (qName.equalsIgnoreCase("ALLINVENTORYENTRIES.LIST")) {
                tallyTask.importData.allInventory = false;
            }
            if (qName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) {
                tallyTask.importData.inInventoryAllocations = false;
            }

            // Unlike the ledger branches, the amount is not split into debit and credit; a
            // deemed-positive amount is only made non-negative, and any other amount keeps its
            // sign.
            tallyTask.importData.lineAmount = AppUtils
                    .parseAmount(tallyTask.importData.itemAmount);
            // Set sign according to the deemed positive flag
            if (tallyTask.importData.deemedPositiveFlag.equals("Yes")) {
                try {
                    if (tallyTask.importData.lineAmount.floatValue() < 0) {
                        tallyTask.importData.lineAmount = tallyTask.importData.lineAmount
                                .multiply(tallyTask.importData.minusOne);
                    }
                } catch (NumberFormatException e) {

                }
            }
            // Only part 0 of the actual quantity is kept. The billed quantity gives both the
            // quantity (part 0) and the alternate quantity (part 2).
            tallyTask.importData.splitResult = tallyTask
                    .splitBilledQty(tallyTask.importData.actualQty);
            tallyTask.importData.actualQty = tallyTask.importData.splitResult[0];
            tallyTask.importData.splitResult = tallyTask
                    .splitBilledQty(tallyTask.importData.billedQty);
            tallyTask.importData.billedQty = tallyTask.importData.splitResult[0];
            tallyTask.importData.altQty = tallyTask.importData.splitResult[2];
            // itemName was stored by setItemName at the STOCKITEMNAME close, which must come
            // before this list closes.
            tallyTask.importData.itemId = tallyTask.importData.itemMaster
                    .getItemIdByDesc(tallyTask.importData.itemName);
            // setDefaultUom receives rateText before the empty-rate default below, so an empty
            // RATE reaches it as "" rather than "0.00".
            tallyTask.importData.uom = tallyTask.setDefaultUom(tallyTask.importData.rateText);

            // Empty fields are replaced by "0.00" so each quantity and rate column gets a numeric
            // string, not a blank.
            if (tallyTask.importData.rateText.length() <= 0) {
                tallyTask.importData.rateText = "0.00";
            }
            if (tallyTask.importData.actualQty.length() <= 0) {
                tallyTask.importData.actualQty = "0.00";
            }
            if (tallyTask.importData.billedQty.length() <= 0) {
                tallyTask.importData.billedQty = "0.00";
            }
            if (tallyTask.importData.altQty.length() <= 0) {
                tallyTask.importData.altQty = "0.00";
            }
            // taxRateText is only logged; the row takes the raw taxRate in od_taxperc.
            tallyTask.importData.taxRateText = tallyTask.importData.amountFormat
                    .format(tallyTask.importData.taxRate);
            Log.v(tallyTask.importData.tag, "macc Tax Rate "
                    + tallyTask.importData.taxRateText);
            ContentValues values = new ContentValues();
            values.put("od_cocode", tallyTask.importData.companyCode);
            values.put("od_coyear", tallyTask.importData.yearId);
            values.put("od_docno", tallyTask.importData.docNo);
            // od_srno takes the handler's own inventorySrNo, not importData.srNo, so stock lines
            // are numbered separately from ledger lines.
            values.put("od_srno", inventorySrNo);
            values.put("od_doctype", tallyTask.importData.docType);
            values.put("od_itcode", tallyTask.importData.itemId);
            values.put("od_itgl", tallyTask.importData.glCode);
            // od_glamount and od_value hold the same formatted line amount.
            values.put("od_glamount", tallyTask.importData.amountFormat
                    .format(tallyTask.importData.lineAmount));
            values.put("od_itrate", tallyTask.importData.rateText);
            values.put("od_qty", tallyTask.importData.actualQty);
            values.put("od_billedqty", tallyTask.importData.billedQty);
            values.put("od_altqty", tallyTask.importData.altQty);
            values.put("od_discperc", tallyTask.importData.discount);
            values.put("od_value", tallyTask.importData.amountFormat
                    .format(tallyTask.importData.lineAmount));
            values.put("od_uom", tallyTask.importData.uom);
            values.put("od_sysid", tallyTask.importData.sysId);
            values.put("od_taxid", tallyTask.importData.taxId);
            // The tax columns are set only when both a positive rate and a tax GL above 0 are
            // known; otherwise they are left out of the ContentValues and receive the table's
            // defaults.
            if (tallyTask.importData.taxRate > 0.00) {
                if (tallyTask.importData.taxGl > 0) {
                    values.put("od_taxperc", tallyTask.importData.taxRate);
                    values.put("od_taxgl", tallyTask.importData.taxGl);
                }
            }

            // od_itgl above used whatever glCode held before this close; after the insert glCode
            // is looked up again from the current ledgerName.
            if (tallyTask.importData.itemId > 0) {
                tallyTask.importData.database.insert("tally_order_detail", null,
                        values);
                tallyTask.importData.glCode = tallyTask
                        .findLedgerId(tallyTask.importData.ledgerName);
            }

            // Per-item fields are cleared so one stock line's rate, quantities, amount, tax and
            // discount cannot reach the next line.
            tallyTask.importData.rateText = "";
            tallyTask.importData.actualQty = "";
            tallyTask.importData.billedQty = "";
            tallyTask.importData.itemAmount = "0.00";
            tallyTask.importData.lineAmount = new BigDecimal(0.0);
            tallyTask.importData.uom = 0;
            tallyTask.importData.taxId = 0;
            tallyTask.importData.taxName = "";
            tallyTask.importData.discount = 0.0;
            tallyTask.importData.taxRate = 0.0;
            tallyTask.importData.taxGl = 0;
            tallyTask.importData.firstAllocation = false;

        }

        // Handled like ALLLEDGERENTRIES.LIST, except that accAllocation is marked "1" and tr_debit
        // is stored as a double instead of a string.
        if (qName.equalsIgnoreCase("LEDGERENTRIES.LIST")) {
            Log.v(tallyTask.importData.tag, "In LedgerEntries List");
            // txn_acallocation is "1" for lines from this list and "0" for
            // ACCOUNTINGALLOCATIONS.LIST; ALLLEDGERENTRIES.LIST does not set it and writes
            // whichever value was set last.
            tallyTask.importData.accAllocation = "1";
            ledgerEntrySrNo++;
            if (!tallyTask.importData.action.equalsIgnoreCase("CANCEL")) {
                tallyTask.importData.lineAmount = AppUtils
                        .parseAmount(tallyTask.importData.ledgerAmount);
                if (tallyTask.importData.deemedPositiveFlag.equals("Yes")) {
                    try {
                        tallyTask.importData.debitAmount = tallyTask.importData.lineAmount;
                        if (tallyTask.importData.debitAmount
                                .floatValue() < 0) {
                            tallyTask.importData.debitAmount = tallyTask.importData.debitAmount
                                    .multiply(tallyTask.importData.minusOne);
                        }
                        tallyTask.importData.totalDebit = tallyTask.importData.totalDebit
                                .add(tallyTask.importData.debitAmount);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    tallyTask.importData.creditAmount = tallyTask.importData.lineAmount;
                    tallyTask.importData.totalCredit = tallyTask.importData.totalCredit
                            .add(tallyTask.importData.creditAmount);
                }
                // Same serial rules as the all-ledger branch: PU and BP reset srNo to 0 on a
                // credit line; SA, BR and CN reset it on a debit line; JV only advances it.
                if (tallyTask.importData.docType
                        .equalsIgnoreCase("PU")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if (tallyTask.importData.creditAmount.floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("JV")) {

                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }

                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("SA")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BP")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.creditAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BR")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("CN")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                        tallyTask.importData.creditAmount = new BigDecimal(
                                0.0);
                    } else {
                        tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    }
                } else {
                    tallyTask.importData.valid = false;
                    tallyTask.importData.docType = "Invalid";
                    tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    tallyTask.importData.creditAmount = new BigDecimal(0.0);
                }
                // Unlike the all-ledger branch, narration is not reset after the insert here.
                if (tallyTask.importData.narration != null) {
                    if (tallyTask.importData.narration.trim().length() <= 0) {
                        tallyTask.importData.narration = null;
                    }
                }
                // An unresolved ledger aborts parsing the same way as in the all-ledger branch.
                if (tallyTask.importData.valid) {
                    tallyTask.importData.glCode = tallyTask
                            .findLedgerId(tallyTask.importData.ledgerName);
                    if (tallyTask.importData.glCode == 0) {
                        tallyTask.importData.errorBundle
                                .putString("ERROR",
                                        "Master : "
                                                + tallyTask.importData.ledgerName
                                                + " not found, "
                                                + "Ensure the ledger is present in Master");
                        tallyTask.importData.errorBundle.putLong("ERROR_KEY",
                                -1);
                        tallyTask.importData.success = false;
                        throw new SAXException("ERRROR");
                    } else {
                        Log.v(tallyTask.importData.tag,
                                "Rounding Off Amount in Tally "
                                        + tallyTask.importData.debitAmount
                                        + " And credit "
                                        + tallyTask.importData.creditAmount);
                        // tr_rateoftax takes the formatted parsedAmount; parsedAmount is zeroed
                        // only after the insert.
                        tallyTask.importData.formattedAmount = tallyTask.importData.amountFormat
                                .format(tallyTask.importData.parsedAmount);
                        ContentValues values = new ContentValues();
                        values.put("tr_cocode",
                                tallyTask.importData.companyCode);
                        values.put("tr_coyear",
                                tallyTask.importData.yearId);
                        values.put("tr_doctype", tallyTask.importData.docType);
                        values.put("tr_docno", tallyTask.importData.docNo);
                        values.put("tr_srno", tallyTask.importData.srNo);
                        values.put("tr_docdate", tallyTask.importData.docDate);
                        values.put("tr_sysid", tallyTask.importData.sysId);
                        values.put("tr_glcode", tallyTask.importData.glCode);
                        values.put("tr_debit", tallyTask.importData.debitAmount
                                .doubleValue());
                        values.put("tr_credit", String
                                .valueOf(tallyTask.importData.creditAmount));
                        values.put("tr_narration",
                                tallyTask.importData.narration);
                        values.put("txn_acallocation",
                                tallyTask.importData.accAllocation);
                        values.put("tr_rateoftax",
                                tallyTask.importData.formattedAmount);
                        values.put("tr_billname", tallyTask.importData.billName);
                        tallyTask.importData.database.insert(
                                "tally_txn_details", null, values);
                        // Only billName and the rate are cleared after the insert; the debit and
                        // credit sides are zeroed just below for every non-cancelled line.
                        tallyTask.importData.billName = "";
                        tallyTask.importData.parsedAmount = 0;
                        tallyTask.importData.formattedAmount = ("0.00");
                    }
                }

                tallyTask.importData.debitAmount = new BigDecimal(0.0);
                tallyTask.importData.creditAmount = new BigDecimal(0.0);
            }
            if (ledgerEntrySrNo == 2) {
                ledgerEntrySrNo = 0;
            }
            tallyTask.importData.firstAllocation = false;
        }

        // Handles accounting allocations, marking txn_acallocation "0" and adding tr_isinv. For SA
        // and PU lines with srNo above 0, an existing row for the same document and GL is updated
        // by adding this line's amounts instead of writing a second row.
        if (qName.equalsIgnoreCase("ACCOUNTINGALLOCATIONS.LIST")) {
            tallyTask.importData.accAllocation = "0";
            ledgerEntrySrNo++;
            if (!tallyTask.importData.action.equalsIgnoreCase("CANCEL")) {
                // Debit and credit are split from ledgerAmount by the deemed-positive flag, and
                // srNo follows the doc-type rules, as in the other ledger branches.
                tallyTask.importData.lineAmount = AppUtils
                        .parseAmount(tallyTask.importData.ledgerAmount);
                if (tallyTask.importData.deemedPositiveFlag.equals("Yes")) {
                    try {
                        tallyTask.importData.debitAmount = tallyTask.importData.lineAmount;
                        if (tallyTask.importData.debitAmount
                                .floatValue() < 0) {
                            tallyTask.importData.debitAmount = tallyTask.importData.debitAmount
                                    .multiply(tallyTask.importData.minusOne);
                        }
                        tallyTask.importData.totalDebit = tallyTask.importData.totalDebit
                                .add(tallyTask.importData.debitAmount);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    tallyTask.importData.creditAmount = tallyTask.importData.lineAmount;
                    tallyTask.importData.totalCredit = tallyTask.importData.totalCredit
                            .add(tallyTask.importData.creditAmount);
                }
                if (tallyTask.importData.docType
                        .equalsIgnoreCase("PU")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.creditAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("JV")) {

                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }

                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("SA")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BP")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.creditAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("BR")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                    }
                } else if (tallyTask.importData.docType
                        .equalsIgnoreCase("CN")) {
                    if (!tallyTask.importData.firstAllocation) {
                        tallyTask.importData.srNo++;
                    }
                    if ((tallyTask.importData.debitAmount).floatValue() > 0) {
                        tallyTask.importData.srNo = 0;
                        tallyTask.importData.creditAmount = new BigDecimal(
                                0.0);
                    } else {
                        tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    }
                } else {
                    tallyTask.importData.valid = false;
                    tallyTask.importData.docType = "Invalid";
                    tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    tallyTask.importData.creditAmount = new BigDecimal(0.0);
                }
                if (tallyTask.importData.narration != null) {
                    if (tallyTask.importData.narration.trim().length() <= 0) {
                        tallyTask.importData.narration = null;
                    }
                }
                // A missing ledger aborts the parse here too.
                if (tallyTask.importData.valid) {
                    tallyTask.importData.glCode = tallyTask
                            .findLedgerId(tallyTask.importData.ledgerName);
                    if (tallyTask.importData.glCode == 0) {
                        tallyTask.importData.errorBundle
                                .putString("ERROR",
                                        "Master : "
                                                + tallyTask.importData.ledgerName
                                                + " not found, "
                                                + "Ensure the ledger is present in Master");
                        tallyTask.importData.errorBundle.putLong("ERROR_KEY",
                                -1);
                        tallyTask.importData.success = false;
                        throw new SAXException("ERRROR");
                    } else {

                        Log.v(tallyTask.importData.tag,
                                "Accounting Allocation "
                                        + tallyTask.importData.debitAmount
                                        + " AND "
                                        + tallyTask.importData.creditAmount);
                        tallyTask.importData.formattedAmount = tallyTask.importData.amountFormat
                                .format(tallyTask.importData.parsedAmount);
                        ContentValues values = new ContentValues();
                        values.put("tr_cocode",
                                tallyTask.importData.companyCode);
                        values.put("tr_coyear",
                                tallyTask.importData.yearId);
                        values.put("tr_doctype", tallyTask.importData.docType);
                        values.put("tr_docno", tallyTask.importData.docNo);
                        values.put("tr_srno", tallyTask.importData.srNo);
                        values.put("tr_docdate", tallyTask.importData.docDate);
                        values.put("tr_sysid", tallyTask.importData.sysId);
                        values.put("tr_glcode", tallyTask.importData.glCode);
                        values.put("tr_debit", String
                                .valueOf(tallyTask.importData.debitAmount));
                        values.put("tr_credit", String
                                .valueOf(tallyTask.importData.creditAmount));
                        values.put("tr_rateoftax",
                                tallyTask.importData.formattedAmount);
                        values.put("tr_narration",
                                tallyTask.importData.narration);
                        values.put("txn_acallocation",
                                tallyTask.importData.accAllocation);
                        // isInventory is "N" from the VOUCHER open and becomes "Y" once an
                        // ALLINVENTORYENTRIES.LIST opens, so every allocation in a voucher that
                        // has stock lines is marked "Y".
                        values.put("tr_isinv", tallyTask.importData.isInventory);
                        values.put("tr_billname", tallyTask.importData.billName);
                        // insert starts true and is cleared only when an existing row absorbs this
                        // line's amounts.
                        boolean insert = true;
                        double amount1 = 0.0;
                        double amount = 0.0;
                        if (tallyTask.importData.srNo > 0) {
                            // Merge into an existing row of the same ledger instead of inserting a second one
                            if (tallyTask.importData.docType.equals("SA")
                                    || tallyTask.importData.docType.equals("PU")
                                    || tallyTask.importData.docType.equals("SR")
                                    || tallyTask.importData.docType.equals("PR")) {
                                // The lookup filters by doc type, number and GL only; only the
                                // first row of the cursor is used, and the UPDATE then targets
                                // that row's tr_srno along with company and year.
                                Cursor taxCursor = tallyTask.importData.txnDetails.getTallyTransactions(tallyTask.importData.docType,tallyTask.importData.docNo,tallyTask.importData.glCode);
                                if (taxCursor.moveToFirst()) {
                                int srNo = taxCursor.getInt(taxCursor
                                        .getColumnIndex("tr_srno"));
                                String amountOld = taxCursor.getString(taxCursor
                                        .getColumnIndex("tr_debit"));
                                String amountOldCr = taxCursor
                                        .getString(taxCursor
                                                .getColumnIndex("tr_credit"));
                                Log.v(tallyTask.importData.tag,
                                        "Amount debit is " + amount
                                                + " And Amount credit is "
                                                + amount1);
                                    // The stored debit and credit strings are parsed into
                                    // BigDecimal so the new amounts add without float error; for
                                    // example, a stored "500.00" debit plus a 250 line debit gives
                                    // 750.00.
                                    BigDecimal mergedDebit = new BigDecimal(amountOld);
                                    BigDecimal mergedCredit = new BigDecimal(
                                            amountOldCr);

                                    Log.v(tallyTask.importData.tag,
                                            "Amount is " + amount
                                                    + " And Debit is "
                                                    + tallyTask.importData.debitAmount);
                                    // The current sides are re-parsed from their string form with
                                    // parseAmount before they are added.
                                    tallyTask.importData.debitAmount = AppUtils
                                            .parseAmount(String
                                                    .valueOf(tallyTask.importData.debitAmount));
                                    tallyTask.importData.creditAmount = AppUtils
                                            .parseAmount(String
                                                    .valueOf(tallyTask.importData.creditAmount));
                                    mergedDebit = mergedDebit
                                            .add(tallyTask.importData.debitAmount);
                                    mergedCredit = mergedCredit
                                            .add(tallyTask.importData.creditAmount);
                                    Log.v(tallyTask.importData.tag,
                                            "Amount is after adding Credit " + amount
                                                    + " And Credit is "
                                                    + mergedCredit);
                                    Log.v(tallyTask.importData.tag,
                                            "Amount is after adding Debit " + amount
                                                    + " And Debit is " + mergedDebit);
                                    insert = false;
                                    // Round(?,2) keeps the merged totals at two decimals in the
                                    // database even though they are passed as doubles.
                                    String SQL = " UPDATE tally_Txn_Details " + " "
                                            + "set tr_debit =" + "Round(?,2)"
                                            + ","
                                            + " tr_credit = " + "Round(?,2)"
                                            + "  WHERE tr_doctype = ?"
                                            + " AND tr_docno = ?"
                                            + " AND tr_srno = ?"
                                            + " AND tr_glcode = ?"
                                            + " AND tr_cocode = ?"
                                            + " AND tr_coyear = ?;";
                                    Log.v(tallyTask.importData.tag,
                                            "Amount is SQL " + SQL);
                                    tallyTask.importData.database.execSQL(SQL,
                                            new Object[] {
                                                    mergedDebit.doubleValue(),
                                                    mergedCredit.doubleValue(),
                                                    tallyTask.importData.docType,
                                                    tallyTask.importData.docNo,
                                                    srNo,
                                                    tallyTask.importData.glCode,
                                                    tallyTask.importData.companyCode,
                                                    tallyTask.importData.yearId });
                                }
                                // The cursor is closed whether or not a row was found.
                                taxCursor.close();

                            }
                            // A new row is written only when no existing row was merged;
                            // parsedAmount and billName are cleared only in that case.
                            if (insert) {
                                tallyTask.importData.database.insert(
                                        "tally_txn_details", null, values);
                                tallyTask.importData.parsedAmount = 0;
                                tallyTask.importData.billName = "";
                            }
                        }
                    }

                    // Zeroing both sides here stops this line's amounts from carrying into the
                    // next allocation.
                    tallyTask.importData.debitAmount = new BigDecimal(0.0);
                    tallyTask.importData.creditAmount = new BigDecimal(0.0);
                }
                if (ledgerEntrySrNo == 2) {
                    ledgerEntrySrNo = 0;
                }
            }
            // As in the other ledger branches, firstAllocation is cleared whether or not the
            // voucher is cancelled.
            tallyTask.importData.firstAllocation = false;
        }

        // The item name stays in importData until the inventory and tax-object closes look it up
        // with getItemIdByDesc.
        if (qName.equalsIgnoreCase("STOCKITEMNAME")) {
            Log.v(tallyTask.importData.tag, "Stock Item is in Qname "
                    + currentValue);
            tallyTask.setItemName(currentValue);
            inStockItemName = false;
        }

        // Writes one cost-centre split of the current ledger line. The first split advances srNo
        // and sets firstAllocation, so later splits and the enclosing line's own close reuse that
        // number rather than advancing it again.
        if (qName.equalsIgnoreCase("COSTCENTREALLOCATIONS.LIST")) {
            if (!tallyTask.importData.firstAllocation) {
                tallyTask.importData.srNo++;
                tallyTask.importData.firstAllocation = true;
            }
            BigDecimal amount1 = new BigDecimal(0.0);
            BigDecimal debitAmount = new BigDecimal(0.0);
            BigDecimal currentAmount = new BigDecimal(0.0);
            // Example: "-200.00" with deemed positive "Yes" becomes debit 200 and credit 0, while
            // "300.00" with any other flag becomes debit 0 and credit 300.
            currentAmount = AppUtils.parseAmount(
                    tallyTask.importData.costCentreAmount);
            // Deemed positive amounts go to the debit side, the rest to the credit side
            if (tallyTask.importData.deemedPositiveFlag.equals("Yes")) {
                try {
                    debitAmount = currentAmount;
                    if (debitAmount.floatValue() < 0) {
                        debitAmount = debitAmount
                                .multiply(tallyTask.importData.minusOne);
                    }
                    currentAmount = new BigDecimal(0.0);
                } catch (NumberFormatException e) {

                }
            }
            ContentValues values = new ContentValues();
            // The GL comes from the last ledger name read, so the LEDGERNAME of the enclosing line
            // must come before its cost-centre lists.
            tallyTask.importData.glCode = tallyTask
                    .findLedgerId(tallyTask.importData.ledgerName);
            // A cost centre id of 0 or less means the name read at the NAME close was not found.
            int code = tallyTask.importData.costCentreTable
                    .getCostCentreId(tallyTask.importData.costCentreName);
            values.put("tcc_company", tallyTask.importData.companyCode);
            values.put("tcc_coyear", tallyTask.importData.yearId);
            values.put("tcc_doctype", tallyTask.importData.docType);
            values.put("tcc_docno", tallyTask.importData.docNo);
            values.put("tcc_srno", tallyTask.importData.srNo);
            values.put("tcc_date", tallyTask.importData.docDate);
            values.put("tcc_gl", tallyTask.importData.glCode);
            values.put("tcc_code", code);
            values.put("tcc_debit", String.valueOf(debitAmount));
            values.put("tcc_credit", String.valueOf(currentAmount));
            values.put("tcc_sysid", tallyTask.importData.sysId);
            // An unknown cost centre aborts the parse, recording the error in errorBundle the same
            // way as a missing ledger.
            if (code > 0) {
                tallyTask.importData.database
                        .insert("tally_txn_cc", null, values);
            } else {
                tallyTask.importData.errorBundle.putString("ERROR",
                        "Cost Centre : " + tallyTask.importData.costCentreName
                                + " not found, "
                                + "Ensure the Cost Centre is present in Master");
                tallyTask.importData.errorBundle.putLong("ERROR_KEY", -1);
                tallyTask.importData.success = false;
                throw new SAXException("ERRROR");
            }
            // Clearing the flag stops later NAME elements from overwriting costCentreName.
            tallyTask.importData.inCostCentreAllocations = false;
            amount1 = new BigDecimal(0.0);
            debitAmount = new BigDecimal(0.0);

        }
        // These leaf closes pass the raw text to the task's setters. ACTUALQTY and BILLEDQTY are
        // split into number and unit parts later, at the inventory or tax-object close.
        if (qName.equalsIgnoreCase("RATE")) {

            tallyTask.setDescription(currentValue);
            inRate = false;
        }

        if (qName.equalsIgnoreCase("ACTUALQTY")) {
            tallyTask.setAltValue(currentValue);
            inActualQty = false;
        }

        if (qName.equalsIgnoreCase("BILLEDQTY")) {
            tallyTask.setBilledQty(currentValue);
            inBilledQty = false;
        }


        // equals makes these tag matches case-sensitive, unlike the equalsIgnoreCase checks above.
        if (qName.equals("DUTYLEDGER")) {
            tallyTask.setDutyLedger(currentValue);
            inDutyLedger = false;
        }
        if (qName.equals("METHODTYPE")) {
            tallyTask.setMethodType(currentValue);
            inMethodType = false;
        }
        if (qName.equals("TAXRATE")) {
            tallyTask.setTaxRate(currentValue);
            inClassRate = false;
        }
        // A discount that cannot be parsed becomes 0.00. The value is written to od_discperc by
        // the next inventory close and then reset to 0.0.
        if (qName.equals("DISCOUNT")) {
            try {
                tallyTask.importData.discount = Double
                        .valueOf(currentValue);

            } catch (Exception e) {
                tallyTask.importData.discount = 0.00;
            }
            inDiscount = false;
        }
        if (qName.equals("CATEGORY")) {
            tallyTask.setCategory(currentValue);
            inCategory = false;
        }
        if (qName.equals("TAXTYPE")) {
            tallyTask.setTaxType(currentValue);
            inTaxType = false;
        }
        if (qName.equals("SUBCATEGORY")) {
            tallyTask.setSubCategory(currentValue);
            inSubCategory = false;
        }
        if (qName.equals("ASSESSABLEAMOUNT")) {
            tallyTask.setAssessableAmount(currentValue);
            inAssessableAmount = false;
        }
        if (qName.equals("TAX")) {
            tallyTask.setTaxAmount(currentValue);
            inTax = false;
        }
        if (qName.equals("BASICUSERDESCRIPTION.LIST")) {
            tallyTask.importData.inBasicUserDescList = false;

        }
        // The description text goes to parseMaccTax, whose results are read later by the inventory
        // close.
        if (qName.equals("BASICUSERDESCRIPTION")) {
            tallyTask.importData.inBasicUserDescription = false;
            tallyTask.parseMaccTax(currentValue);
        }

        // Writes one tax-object row per subcategory allocation, taking to_srno from the srNo
        // current at this close. hasTaxObjects is set so the task knows the voucher had tax
        // allocations.
        if (qName.equals("SUBCATEGORYALLOCATION.LIST")) {

            tallyTask.importData.hasTaxObjects = true;
            taxObjectSrNo++;
            ContentValues values = new ContentValues();
            // Four parts of the split are used here: if splitBilledQty returned
            // {"10","Nos","5","Box"}, the row would store 10 as the quantity, Nos as its unit, 5
            // as the alternate quantity and Box as the alternate unit.
            tallyTask.importData.splitResult = tallyTask
                    .splitBilledQty(tallyTask.importData.billedQty);
            String billedQtyNumber = tallyTask.importData.splitResult[0];
            tallyTask.importData.unit = tallyTask.importData.splitResult[1];
            tallyTask.importData.billedAltQty = tallyTask.importData.splitResult[2];
            tallyTask.importData.billedAltUom = tallyTask.importData.splitResult[3];
            tallyTask.importData.itemId = tallyTask.importData.itemMaster
                    .getItemIdByDesc(tallyTask.importData.itemName);
            // classRate is passed through stripPercent before it is stored.
            tallyTask.importData.classRate = tallyTask
                    .stripPercent(tallyTask.importData.classRate);

            // The tax row's ledger is resolved from taxLedgerName, not ledgerName; glCode keeps
            // this value until the next lookup overwrites it.
            tallyTask.importData.glCode = tallyTask
                    .findLedgerId(tallyTask.importData.taxLedgerName);
            values.put("to_cocode", tallyTask.importData.companyCode);
            values.put("to_coyear", tallyTask.importData.yearId);
            values.put("to_doctype", tallyTask.importData.docType);
            values.put("to_docno", tallyTask.importData.docNo);
            values.put("to_srno", tallyTask.importData.srNo);
            values.put("to_itcode", tallyTask.importData.itemId);
            values.put("to_taxname", tallyTask.importData.taxName);
            values.put("to_taxledger", tallyTask.importData.glCode);
            values.put("to_methodtype", tallyTask.importData.methodType);
            values.put("to_classrate", tallyTask.importData.classRate);
            values.put("to_category", tallyTask.importData.category);
            values.put("to_taxtype", tallyTask.importData.taxType);
            values.put("to_subcategory", tallyTask.importData.subCategory);
            values.put("to_assessableamount",
                    tallyTask.importData.assessableAmount);
            values.put("to_taxamount", tallyTask.importData.taxAmount);
            values.put("to_billedqty", billedQtyNumber);
            values.put("to_billeduom", tallyTask.importData.unit);
            values.put("to_billedaltqty", tallyTask.importData.billedAltQty);
            values.put("to_billedaltuom", tallyTask.importData.billedAltUom);

            values.put("to_sysid", tallyTask.importData.sysId);
            // No lookup result is checked before this insert, so a zero item id or GL code is
            // stored as it is.
            tallyTask.importData.database.insert("tally_m_taxobject", null,
                    values);

        }

    }

    /**
     * Reads no element text; it only marks where the parser is and resets per-voucher state. The
     * values themselves are taken at the matching close.
     */
    @Override
    public void startElement(final String uri, final String localName,
                             final String qName, final Attributes attributes) {

        // Each VOUCHER starts a new document. REMOTEID becomes the sysId written to every row,
        // ACTION is compared with CANCEL at each ledger close, and the stock and tax counters
        // restart at 0.
        if (qName.equalsIgnoreCase("VOUCHER")) {
            tallyTask.importData.sysId = attributes.getValue("REMOTEID");
            tallyTask.importData.action = attributes.getValue("ACTION");
            taxObjectSrNo = 0;
            inventorySrNo = 0;
            tallyTask.importData.parsedAmount = 0;
            // isInventory starts each voucher as "N" and becomes "Y" when an
            // ALLINVENTORYENTRIES.LIST opens.
            tallyTask.importData.isInventory = "N";
        }

        if (qName.equalsIgnoreCase("DATE")) {
            inDate = true;
        }

        if (qName.equalsIgnoreCase("NARRATION")) {
            inNarration = true;
        }

        if (qName.equalsIgnoreCase("VOUCHERTYPENAME")) {
            inVoucherTypeName = true;
        }

        if (qName.equalsIgnoreCase("LEDGERNAME")) {
            inLedgerName = true;
        }

        if (qName.equalsIgnoreCase("PARTYLEDGERNAME")) {
            inPartyLedgerName = true;
        }

        // inName is raised for every NAME, including one inside a bill allocation, which also
        // raises inBillName further down.
        if (qName.equalsIgnoreCase("NAME")) {
            inName = true;
        }

        if (qName.equalsIgnoreCase("ISDEEMEDPOSITIVE")) {
            inIsDeemedPositive = true;
        }

        // AMOUNT inside bank or batch allocations leaves inAmount false, so setAllocationResult is
        // not called for those amounts.
        if (qName.equalsIgnoreCase("AMOUNT")) {
            inAmount = true;
            if ((tallyTask.importData.inBankAllocations
                    || tallyTask.importData.inBatchAllocations)) {
                inAmount = false;
            }
        }

        if (qName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) {
            tallyTask.importData.inBankAllocations = true;
        }

        if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {
            tallyTask.importData.inBillAllocations = true;
        }

        if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) {
            tallyTask.importData.inBatchAllocations = true;
        }

        if (qName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) {
            tallyTask.importData.inInventoryAllocations = true;
        }

        if (qName.equalsIgnoreCase("COSTCENTREALLOCATIONS.LIST")) {
            tallyTask.importData.inCostCentreAllocations = true;
        }
        // The flag goes up when the list opens, so the value taken is that of the first element to
        // close after it.
        if (qName.equalsIgnoreCase("BASICRATEOFINVOICETAX.LIST")) {
            inBasicRateOfInvoiceTax = true;
        }
        if (qName.equalsIgnoreCase("BASICUSERDESCRIPTION.LIST")) {
            tallyTask.importData.inBasicUserDescList = true;
        }
        if (qName.equalsIgnoreCase("BASICUSERDESCRIPTION")) {
            tallyTask.importData.inBasicUserDescription = true;
        }

        if (qName.equalsIgnoreCase("STOCKITEMNAME")) {
            inStockItemName = true;
        }

        if (qName.equalsIgnoreCase("RATE")) {
            inRate = true;
        }

        if (qName.equalsIgnoreCase("ACTUALQTY")) {
            inActualQty = true;
        }

        if (qName.equalsIgnoreCase("BILLEDQTY")) {
            inBilledQty = true;
        }

        // Matched with equals here but ignoring case at the close, so a lower-case tag would still
        // be closed but would not set isInventory to "Y".
        if (qName.equals("ALLINVENTORYENTRIES.LIST")) {
            tallyTask.importData.allInventory = true;
            tallyTask.importData.isInventory = "Y";
        }

        if (qName.equals("TAXCLASSIFICATIONNAME")) {
            inTaxClassification = true;
        }

        if (qName.equals("DUTYLEDGER")) {
            inDutyLedger = true;
        }
        if (qName.equals("METHODTYPE")) {
            inMethodType = true;
        }
        if (qName.equals("CLASSRATE")) {
            inClassRate = true;
        }
        if (qName.equals("CATEGORY")) {
            inCategory = true;
        }
        if (qName.equals("TAXTYPE")) {
            inTaxType = true;
        }
        if (qName.equals("SUBCATEGORY")) {
            inSubCategory = true;
        }
        if (qName.equals("ASSESSABLEAMOUNT")) {
            inAssessableAmount = true;
        }
        if (qName.equals("TAX")) {
            inTax = true;
        }
        if (qName.equals("DISCOUNT")) {
            inDiscount = true;
        }
        // Depends on inBillAllocations being raised when BILLALLOCATIONS.LIST opens; a NAME
        // anywhere else raises only inName.
        if ((qName.equals("NAME")) && (tallyTask.importData.inBillAllocations)) {
            inBillName = true;
        }
        if (qName.equals("BILLCREDITPERIOD")) {
            inBillCreditPeriod = true;
        }
        if (qName.equals("BILLTYPE")) {
            inBillType = true;
        }
        if (qName.equals("ISADVANCE")) {
            inIsAdvance = true;
        }
    }

}
