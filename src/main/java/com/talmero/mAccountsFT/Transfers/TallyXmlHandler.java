/*
 * Turns the SAX events of a Tally voucher export into staged rows in tally_txn_details.
 * startElement records the voucher's REMOTEID and ACTION attributes and raises flags for tags
 * whose text is wanted, and characters gathers text into the shared logBuffer. endElement takes
 * that text and passes it to the TallyImportTask setters, and when a ledger entry list closes it
 * turns the stored amount into a numbered debit or credit line and writes it. At each TALLYMESSAGE
 * end the task's validateVoucher checks the voucher, and a failure throws SAXException so the
 * parse stops. All values pass between callbacks through importTask.importData, so a tag's text
 * must close before the entry list that uses it.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.database.Cursor;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

  class TallyXmlHandler extends DefaultHandler {
	final TallyImportTask importTask;
	/**
	 * The ledger, party, narration, deemed and amount flags are set at their tag's start and
	 * tested in endElement by flag rather than by name, so the first element end after the start
	 * delivers the value; that end is the tag's own when the tag has no child elements.
	 */
	boolean inVoucherFlag = false, inDateFlag = false, inNarrationFlag = false, inVoucherTypeFlag = false,
			inPartyFlag = false, inLedgerFlag = false, inAmountFlag = false, inDeemedFlag = false;
	int entryCount = 0;

	TallyXmlHandler(TallyImportTask tallyImportTask) {
		this.importTask = tallyImportTask;
	}

	/**
	 * A text node can arrive in several calls, so pieces are appended; endElement clears the
	 * buffer at every element end, so it only ever holds text seen since the last end tag.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		importTask.importData.logBuffer.append(new String(ch, start, length));
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		String elementValue = importTask.importData.logBuffer.toString().trim();
		importTask.importData.logBuffer.setLength(0);

		// setVoucherType sets partyName and pendingCount, which every later entry of the voucher
		// uses.
		if (qName.equalsIgnoreCase("VOUCHERTYPENAME")) {
			
			importTask.setVoucherType(elementValue);
			inVoucherTypeFlag = false;
		}
		
		// Leaving an allocation list clears the flag its start raised, so AMOUNT tags after it
		// feed detailText again.
		if (qName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) {
			
			importTask.importData.hasErrors = false;
		}
		
		if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {
			
			importTask.importData.isDuplicate = false;
		}
		
		if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) {
			
			importTask.importData.isCancelled = false;
		}
		
		if (qName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) {
			
			importTask.importData.isReady = false;
		}
		if (qName.equalsIgnoreCase("DATE")) {

			importTask.setDate(elementValue);
			inDateFlag = false;

		}
		if (inLedgerFlag) {

			importTask.setLedgerName(elementValue);
			inLedgerFlag = false;
		}
		if (inPartyFlag) {

			importTask.setPartyName(elementValue);
			inPartyFlag = false;
		}

		if (inNarrationFlag) {

			importTask.setNarration(elementValue);
			inNarrationFlag = false;
		}

		if (inDeemedFlag) {

			importTask.setDeemedPositive(elementValue);
			inDeemedFlag = false;
		}

		if (inAmountFlag) {

			importTask.setAmountText(elementValue);
			inAmountFlag = false;
		}
		
		// The SAXException text is generic; the reason for the rejection is already in
		// resultBundle from validateVoucher.
		if (qName.equalsIgnoreCase("TALLYMESSAGE")) {
			
			if( importTask.validateVoucher() < 1){
				
				String msg ="Exception";
				throw new SAXException(msg);
				
			}
		}

		// The three entry-list types share these steps on close: parse detailText, book it as
		// debit or credit, number the line, then look up the ledger and stage a row while
		// canImport holds.
		if (qName.equalsIgnoreCase("ALLLEDGERENTRIES.LIST")) {
			entryCount++;

			// lastError holds the VOUCHER's ACTION attribute; an entry of a voucher whose action
			// is CANCEL, in any case, adds to no total and writes no row.
			if (!importTask.importData.lastError.equalsIgnoreCase("CANCEL")) {
				importTask.importData.amount = AppUtils.parseAmount(importTask.importData.detailText);

				// The comparison is case-sensitive, so only the exact text Yes from
				// ISDEEMEDPOSITIVE books the amount as a debit added to grandTotal; a negative one
				// is first multiplied by invalidAmount.
				if (importTask.importData.message.equals("Yes")) {
					try {

						importTask.importData.debitTotal = importTask.importData.amount;

						if (importTask.importData.debitTotal.floatValue() < 0) {

							importTask.importData.debitTotal = importTask.importData.debitTotal.multiply(importTask.importData.invalidAmount);
						}

						importTask.importData.grandTotal = importTask.importData.grandTotal.add(importTask.importData.debitTotal);

					} catch (NumberFormatException e) {

					}
				} else {

					// Every other entry becomes a credit added to runningTotal; validateVoucher
					// later requires the two sums to match.
					importTask.importData.creditTotal = importTask.importData.amount;
					importTask.importData.runningTotal = importTask.importData.runningTotal.add(importTask.importData.creditTotal);
				}

				// skipCount becomes tr_srno. It rises by one per entry and drops back to 0 on a
				// positive credit for PU and BP or a positive debit for SA, BR and CN, while JV
				// never resets it. In a sales voucher whose party line comes first as a positive
				// debit and two credit lines follow, the party line gets 0 and the others 1 and 2.
				if (importTask.importData.partyName.equalsIgnoreCase("PU")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("JV")) {
					importTask.importData.skipCount++;

				} else if (importTask.importData.partyName.equalsIgnoreCase("SA")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BP")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BR")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("CN")) {
					// A contra line keeps only its debit when that is positive and resets the
					// serial; otherwise its debit is zeroed.
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
						importTask.importData.creditTotal = new BigDecimal(0);
					} else {

						importTask.importData.debitTotal = new BigDecimal(0);
					}
				} else {

					// Any other type clears canImport and marks the type Invalid, so neither this
					// entry nor later ones in the voucher are staged until validateVoucher sets
					// canImport again.
					importTask.importData.canImport = false;
					importTask.importData.partyName = "Invalid";
					importTask.importData.debitTotal = new BigDecimal(0);
					importTask.importData.creditTotal = new BigDecimal(0);
				}

				// Blank or whitespace-only narration is stored as SQL NULL instead of empty text.
				if (importTask.importData.lastTitle != null && importTask.importData.lastTitle.trim().length() <= 0) {
					importTask.importData.lastTitle = null;
				}

				if (importTask.importData.canImport) {
					// summaryText holds the last LEDGERNAME text; a ledger missing from the master
					// puts its name in resultBundle and aborts the whole parse, so nothing is
					// copied to txn_details.
					importTask.importData.lastId = importTask.findLedgerId(importTask.importData.summaryText);

					if (importTask.importData.lastId == 0L) {
						String msg = "Master : " + importTask.importData.summaryText
								+ " not found, Ensure the ledger is present in Master";
						importTask.importData.resultBundle.putString("ERROR", msg);
						importTask.importData.resultBundle.putLong("ERROR_KEY", -1);
						importTask.importData.cancelled = false;

						throw new SAXException("ERRROR");
					}

					ContentValues values = new ContentValues();
					values.put("tr_cocode", importTask.importData.company);
					values.put("tr_coyear", importTask.importData.year);
					values.put("tr_doctype", importTask.importData.partyName);
					// All lines of one voucher share pendingCount as document number and differ by
					// the skipCount serial; amounts are written as BigDecimal strings.
					values.put("tr_docno", importTask.importData.pendingCount);
					values.put("tr_srno", importTask.importData.skipCount);
					values.put("tr_docdate", importTask.importData.unitName);
					values.put("tr_sysid", importTask.importData.itemName);
					values.put("tr_glcode", importTask.importData.lastId);
					values.put("tr_debit", String.valueOf(importTask.importData.debitTotal));
					values.put("tr_credit", String.valueOf(importTask.importData.creditTotal));
					values.put("tr_narration", importTask.importData.lastTitle);
					// This list type does not set primaryValue itself, so the row carries whatever
					// value was last assigned, such as by an earlier LEDGERENTRIES.LIST or
					// ACCOUNTINGALLOCATIONS.LIST.
					values.put("txn_acallocation", importTask.importData.primaryValue);

					importTask.importData.database.insert("tally_txn_details", null, values);
					// Emptying lastTitle makes the blank-narration check turn it to NULL for the
					// next entry, so within this list type only the first staged line of a voucher
					// carries the narration unless another NARRATION element closes in between.
					importTask.importData.lastTitle = "";
				}

				// Cleared after every entry so the next one starts at zero, which the
				// positive-debit and positive-credit serial checks rely on.
				importTask.importData.debitTotal = new BigDecimal(0);
				importTask.importData.creditTotal = new BigDecimal(0);
			}

			if (entryCount == 2) {
				entryCount = 0;
			}
		}

		// Same steps as ALLLEDGERENTRIES.LIST, except that txn_acallocation is written as 1 and
		// the narration is not cleared after a row, so every staged line keeps it.
		if (qName.equalsIgnoreCase("LEDGERENTRIES.LIST")) {
			importTask.importData.primaryValue = "1";
			entryCount++;

			if (!importTask.importData.lastError.equalsIgnoreCase("CANCEL")) {
				importTask.importData.amount = AppUtils.parseAmount(importTask.importData.detailText);

				if (importTask.importData.message.equals("Yes")) {

					try {
						importTask.importData.debitTotal = importTask.importData.amount;

						if (importTask.importData.debitTotal.floatValue() < 0) {

							importTask.importData.debitTotal = importTask.importData.debitTotal.multiply(importTask.importData.invalidAmount);
						}
						
						importTask.importData.grandTotal = importTask.importData.grandTotal.add(importTask.importData.debitTotal);

					} catch (NumberFormatException e) {

					}
				} else {

					importTask.importData.creditTotal = importTask.importData.amount;
					importTask.importData.runningTotal = importTask.importData.runningTotal.add(importTask.importData.creditTotal);
				}

				if (importTask.importData.partyName.equalsIgnoreCase("PU")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("JV")) {
					importTask.importData.skipCount++;

				} else if (importTask.importData.partyName.equalsIgnoreCase("SA")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BP")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BR")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("CN")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
						importTask.importData.creditTotal = new BigDecimal(0);
					} else {

						importTask.importData.debitTotal = new BigDecimal(0);
					}
				} else {

					importTask.importData.canImport = false;
					importTask.importData.partyName = "Invalid";
					importTask.importData.debitTotal = new BigDecimal(0);
					importTask.importData.creditTotal = new BigDecimal(0);
				}

				if (importTask.importData.lastTitle != null && importTask.importData.lastTitle.trim().length() <= 0) {
					importTask.importData.lastTitle = null;
				}

				if (importTask.importData.canImport) {
					importTask.importData.lastId = importTask.findLedgerId(importTask.importData.summaryText);

					if (importTask.importData.lastId == 0L) {
						String msg = "Master : " + importTask.importData.summaryText
								+ " not found, Ensure the ledger is present in Master";
						importTask.importData.resultBundle.putString("ERROR", msg);
						importTask.importData.resultBundle.putLong("ERROR_KEY", -1);
						importTask.importData.cancelled = false;

						throw new SAXException("ERRROR");
					}

					ContentValues values = new ContentValues();
					values.put("tr_cocode", importTask.importData.company);
					values.put("tr_coyear", importTask.importData.year);
					values.put("tr_doctype", importTask.importData.partyName);
					values.put("tr_docno", importTask.importData.pendingCount);
					values.put("tr_srno", importTask.importData.skipCount);
					values.put("tr_docdate", importTask.importData.unitName);
					values.put("tr_sysid", importTask.importData.itemName);
					values.put("tr_glcode", importTask.importData.lastId);
					values.put("tr_debit", String.valueOf(importTask.importData.debitTotal));
					values.put("tr_credit", String.valueOf(importTask.importData.creditTotal));
					values.put("tr_narration", importTask.importData.lastTitle);
					values.put("txn_acallocation", importTask.importData.primaryValue);

					importTask.importData.database.insert("tally_txn_details", null, values);

				}

				importTask.importData.debitTotal = new BigDecimal(0);
				importTask.importData.creditTotal = new BigDecimal(0);
			}

			if (entryCount == 2) {
				entryCount = 0;
			}
		}

		// Same steps again with txn_acallocation 0, except that repeated ledger lines of a sales
		// or purchase type are merged into one staged row instead of inserted.
		if (qName.equalsIgnoreCase("ACCOUNTINGALLOCATIONS.LIST")) {
			importTask.importData.primaryValue = "0";
			entryCount++;

			if (!importTask.importData.lastError.equalsIgnoreCase("CANCEL")) {
				importTask.importData.amount = AppUtils.parseAmount(importTask.importData.detailText);

				if (importTask.importData.message.equals("Yes")) {

					try {
						importTask.importData.debitTotal = importTask.importData.amount;

						if (importTask.importData.debitTotal.floatValue() < 0) {

							importTask.importData.debitTotal = importTask.importData.debitTotal.multiply(importTask.importData.invalidAmount);
						}
						
						importTask.importData.grandTotal = importTask.importData.grandTotal.add(importTask.importData.debitTotal);

					} catch (NumberFormatException e) {

					}
				} else {

					importTask.importData.creditTotal = importTask.importData.amount;
					importTask.importData.runningTotal = importTask.importData.runningTotal.add(importTask.importData.creditTotal);
				}

				if (importTask.importData.partyName.equalsIgnoreCase("PU")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("JV")) {
					importTask.importData.skipCount++;

				} else if (importTask.importData.partyName.equalsIgnoreCase("SA")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BP")) {
					importTask.importData.skipCount++;

					if (importTask.importData.creditTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("BR")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
					}
				} else if (importTask.importData.partyName.equalsIgnoreCase("CN")) {
					importTask.importData.skipCount++;

					if (importTask.importData.debitTotal.floatValue() > 0) {
						importTask.importData.skipCount = 0;
						importTask.importData.creditTotal = new BigDecimal(0);
					} else {

						importTask.importData.debitTotal = new BigDecimal(0);
					}
				} else {

					importTask.importData.canImport = false;
					importTask.importData.partyName = "Invalid";
					importTask.importData.debitTotal = new BigDecimal(0);
					importTask.importData.creditTotal = new BigDecimal(0);
				}

				if (importTask.importData.lastTitle != null && importTask.importData.lastTitle.trim().length() <= 0) {
					importTask.importData.lastTitle = null;
				}

				if (importTask.importData.canImport) {
					importTask.importData.lastId = importTask.findLedgerId(importTask.importData.summaryText);

					if (importTask.importData.lastId == 0L) {
						String msg = "Master : " + importTask.importData.summaryText
								+ " not found, Ensure the ledger is present in Master";
						importTask.importData.resultBundle.putString("ERROR", msg);
						importTask.importData.resultBundle.putLong("ERROR_KEY", -1);
						importTask.importData.cancelled = false;

						throw new SAXException("ERRROR");
					}

					ContentValues values = new ContentValues();
					values.put("tr_cocode", importTask.importData.company);
					values.put("tr_coyear", importTask.importData.year);
					values.put("tr_doctype", importTask.importData.partyName);
					values.put("tr_docno", importTask.importData.pendingCount);
					values.put("tr_srno", importTask.importData.skipCount);
					values.put("tr_docdate", importTask.importData.unitName);
					values.put("tr_sysid", importTask.importData.itemName);
					values.put("tr_glcode", importTask.importData.lastId);
					values.put("tr_debit", String.valueOf(importTask.importData.debitTotal));
					values.put("tr_credit", String.valueOf(importTask.importData.creditTotal));
					values.put("tr_narration", importTask.importData.lastTitle);
					values.put("txn_acallocation", importTask.importData.primaryValue);

					boolean isInsertNewRecord = true;
					BigDecimal decimalDebit = new BigDecimal("0.00");
					BigDecimal decimalCredit = new BigDecimal("0.00");

					// Merge repeated ledger lines of sales/purchase vouchers into the existing row
					if (importTask.importData.skipCount > 0) {
						if (importTask.importData.partyName.equals("SA") || importTask.importData.partyName.equals("PU")
								|| importTask.importData.partyName.equals("SR") || importTask.importData.partyName.equals("PR")) {
							// Only a line whose serial was not just reset qualifies, and the match
							// is on type, document number and ledger id. Two allocations of 100
							// and 50 to the same ledger in one sales voucher leave a single staged
							// row with credit 150.00; the stored row keeps its serial while
							// skipCount still advances.
							Cursor cursor = importTask.importData.txnDetails.getTallyTransactions(
									importTask.importData.partyName, importTask.importData.pendingCount, importTask.importData.lastId);

							if (cursor.moveToFirst()) {
								int srNo = cursor.getInt(cursor.getColumnIndex("tr_srno"));
								double debit = cursor.getDouble(cursor.getColumnIndex("tr_debit"));
								double credit = cursor.getDouble(cursor.getColumnIndex("tr_credit"));
								// new BigDecimal(double) keeps the full binary expansion of the
								// stored value, so the Round to two places in the UPDATE is what
								// brings the sums back to two decimals.
								BigDecimal storedDebit = new BigDecimal(debit);
								BigDecimal storedCredit = new BigDecimal(credit);
								importTask.importData.debitTotal = AppUtils.parseAmount(String.valueOf(importTask.importData.debitTotal));
								importTask.importData.creditTotal = AppUtils.parseAmount(String.valueOf(importTask.importData.creditTotal));
								decimalDebit = storedDebit.add(importTask.importData.debitTotal);
								decimalCredit = storedCredit.add(importTask.importData.creditTotal);
								String sql = " UPDATE tally_txn_details " + "set tr_debit =Round(" + decimalDebit
										+ ",2), " + "tr_credit = Round(" + decimalCredit + ",2) " + " WHERE tr_doctype ='" + importTask.importData.partyName + "'"
										+ " AND tr_docno = " + importTask.importData.pendingCount + " AND tr_srno = " + srNo + ";";
								importTask.importData.database.execSQL(sql);
								isInsertNewRecord = false;
							}
							cursor.close();

						}
					}

					// When no matching row exists, or the type or serial does not qualify, the
					// line is inserted as in the other list types.
					if (isInsertNewRecord) {
						importTask.importData.database.insert("tally_txn_details", null, values);
					}

				}

				importTask.importData.debitTotal = new BigDecimal(0);
				importTask.importData.creditTotal = new BigDecimal(0);

			}

			if (entryCount == 2) {
				entryCount = 0;
			}
		}
	}
	
	/**
	 * VOUCHER supplies REMOTEID, kept in itemName as tr_sysid and as the key for deleting earlier
	 * txn_details rows, and ACTION, kept in lastError for the CANCEL check.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase("VOUCHER")) {

			importTask.importData.itemName = attributes.getValue("REMOTEID");
			importTask.importData.lastError = attributes.getValue("ACTION");
		}

		if (qName.equalsIgnoreCase("DATE")) {

			inDateFlag = true;
		}

		if (qName.equalsIgnoreCase("NARRATION")) {
			inNarrationFlag = true;
		}

		if (qName.equalsIgnoreCase("VOUCHERTYPENAME")) {
			inVoucherTypeFlag = true;
		}

		if (qName.equalsIgnoreCase("LEDGERNAME")) {
			inLedgerFlag = true;
		}

		if (qName.equalsIgnoreCase("PARTYLEDGERNAME")) {
			inPartyFlag = true;
		}

		if (qName.equalsIgnoreCase("ISDEEMEDPOSITIVE")) {
			inDeemedFlag = true;
		}

		if (qName.equalsIgnoreCase("AMOUNT")) {
			inAmountFlag = true;

			// Amounts inside allocation lists are not ledger totals
			if (importTask.importData.hasErrors || importTask.importData.isDuplicate
					|| importTask.importData.isCancelled || importTask.importData.isReady) {
				inAmountFlag = false;
			}
		}

		// These four flags stay set until the matching list ends in endElement; while any is set,
		// AMOUNT tags are ignored, so amounts nested in those lists do not overwrite detailText.
		if (qName.equalsIgnoreCase("BANKALLOCATIONS.LIST")) {

			importTask.importData.hasErrors = true;
		}

		if (qName.equalsIgnoreCase("BILLALLOCATIONS.LIST")) {

			importTask.importData.isDuplicate = true;
		}

		if (qName.equalsIgnoreCase("BATCHALLOCATIONS.LIST")) {

			importTask.importData.isCancelled = true;
		}

		if (qName.equalsIgnoreCase("INVENTORYALLOCATIONS.LIST")) {

			importTask.importData.isReady = true;
		}
	}
}
