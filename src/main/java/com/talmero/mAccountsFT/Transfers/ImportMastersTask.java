/*
 * Runs a master-data import off the UI thread: an XML file is parsed with SAX, and rows are then
 * read back from the tally_group, tally_ledger and tally_voucher tables and written into the
 * company's group, ledger, voucher-type and opening-balance tables. The owning ImportMasters
 * screen holds the shared state: its database, table helpers, company and year ids, error message
 * and success flag. doInBackground calls parseFile, which runs importGroups, importLedgers,
 * importVouchers and importOpeningStock in that order, because ledgers look up their groups by
 * name. Progress values go to the screen's progress bar, and onPostExecute either closes the
 * screen or shows an error dialog.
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

public class ImportMastersTask extends AsyncTask<Void, Integer, Void> {
	/**
	 * Owning screen; each import step and onPostExecute read and write its fields.
	 */
	final ImportMasters masters;
	Context context;
	String filePath;
	
	public ImportMastersTask(ImportMasters masters, Context context, String filePath)
	{
		this.masters = masters;
		this.context = context;
		this.filePath = filePath;
	}
	
	@Override
	protected void onPreExecute() {
	
		super.onPreExecute();
		// Called on the UI thread before doInBackground starts.
		this.masters.showImportProgress();
	}
	
	@Override
	protected Void doInBackground(Void... arg0) {
		
		// Progress steps 10, 40, 70 and 100 are published across doInBackground and parseFile;
		// onProgressUpdate applies each one to the progress bar.
		publishProgress(10);
		parseFile(filePath);
		publishProgress(100);
		// These tables are cleared after the import whether or not it succeeded, since parseFile
		// catches its own exceptions.
		this.masters.database.delete("tally_ledger", null, null);
		this.masters.database.delete("tally_voucher", null, null);
		this.masters.database.delete("tally_uom", null, null);
		return null;
	}
	
	public void importGroups()
	{
		
		// Only groups that have a parent name are copied; the first loop writes each one without a
		// parent link, and the second loop links each to its parent.
		Cursor curs = this.masters.database.rawQuery("SELECT * from tally_group WHERE parent_name is not null ", null);

		long groupCount = curs.getCount();
		if(groupCount > 0)
		{
			curs.moveToFirst();
			
			// importLedgers later resolves group names through this same groupTable.
			this.masters.groupTable = new M_Group(this.context);
			
			ContentValues values = new ContentValues();
			
			this.masters.groupTable.countGroups();
			this.masters.groupTable.importTopLevelInternalGroups();
			
			//Import groups from the tally_group table
			for(int i = 0;i < groupCount;i++)
			{
				values.clear();
				
				// The staging row's own _id is read but discarded; the saved _id comes from a
				// lookup by group name.
				curs.getLong(curs.getColumnIndex("_id"));
				String name = curs.getString(curs.getColumnIndex("group_name"));
				String reservedName = curs.getString(curs.getColumnIndex("reserved_name"));
				String parent = curs.getString(curs.getColumnIndex("parent_name"));
				String isSubLedger = curs.getString(curs.getColumnIndex("GROUP_SUBLEDGER"));
				String reservedGroup = curs.getString(curs.getColumnIndex("group_internal"));
				// These three values live on the shared screen object and are overwritten for
				// every row.
				this.masters.groupSort = curs.getLong(curs.getColumnIndex("group_sort"));
				this.masters.isDeemedPositive = curs.getString(curs.getColumnIndex("is_deemedpositive"));
				this.masters.isRevenue = curs.getString(curs.getColumnIndex("is_revenue"));
				
				if(isSubLedger == null)
				{
					isSubLedger = "N";
				}
				long groupID = this.masters.groupTable.findGroupIdByName(name);
				
				Log.v(this.masters.tag, "Group name is " + name + " AND ID " + groupID);
				// An empty reserved name counts as none, so the internal-type lookup below falls
				// back to the group's own name.
				if(reservedName.isEmpty())
				{
					reservedName = null;
				}
				
				String str = " SELECT ig_internaltype FROM internal_group WHERE ig_name = ?";
				String lookupName;
				if(reservedName != null)
				{
					lookupName = reservedName;
				}
				else
				{
					lookupName = name;
				}
				Cursor innerCurs = this.masters.database.rawQuery(str, new String[]{String.valueOf(lookupName)});
				// When internal_group has a match, its ig_internaltype replaces the staging row's
				// group_internal; otherwise the staging value is kept.
				if(innerCurs.moveToFirst())
				{
					reservedGroup = innerCurs.getString(innerCurs.getColumnIndex("ig_internaltype"));
				}
				
				values.put("_id", groupID);
				values.put("group_company", this.masters.companyId);
				values.put("group_name", name);
				values.put("group_primary", this.masters.primaryId);
				values.put("group_internal", reservedGroup);
				values.put("GROUP_SUBLEDGER", isSubLedger);
				values.put("parent_name", parent);
				
				values.put("group_sort", this.masters.groupSort);
				values.put("is_revenue", this.masters.isRevenue);
				values.put("is_deemedpositive", this.masters.isDeemedPositive);
				// A group is marked default only when its reserved name equals its own name; with
				// reservedName null this is false.
				if(name.equals(reservedName))
				{
					Log.v(this.masters.tag, "Group name is... " + name + " And Reserved name " + reservedName);
					values.put("group_default", "Y");
				}
				else
				{
					values.put("group_default", "N");
				}
				this.masters.groupTable.saveGroup(values);
				
				curs.moveToNext();
				
				if(innerCurs != null)
					innerCurs.close();
			}
			
			//Link each company group to its parent group
			Cursor companyGroups = this.masters.groupTable.getCompanyGroups();
			
			long comCount = companyGroups.getCount();
			
			Cursor parentCurs = null;
			
			// Fallback parent for groups whose parent name matches no existing group.
			Cursor unsetCurs = this.masters.groupTable.getUnsetGroup();

			companyGroups.moveToFirst();
			long primary,root,groupID;
			String strGroupName, strParent, strInternalGroup, defaultGroup, groupType;
			String isSubLedger;
			for(int i =0;i < comCount;i++)
			{
				defaultGroup = "N";
				companyGroups.getString(companyGroups.getColumnIndex("parent_name"));
				
				groupID = companyGroups.getLong(companyGroups.getColumnIndex("_id"));
				strGroupName = companyGroups.getString(companyGroups.getColumnIndex("group_name"));
				companyGroups.getString(companyGroups.getColumnIndex("reserved_name"));
				strParent = companyGroups.getString(companyGroups.getColumnIndex("parent_name"));
				isSubLedger =  companyGroups.getString(companyGroups.getColumnIndex("GROUP_SUBLEDGER"));
				strInternalGroup = companyGroups.getString(companyGroups.getColumnIndex("group_internal"));
				this.masters.groupSort = companyGroups.getLong(companyGroups.getColumnIndex("group_sort"));
				
				this.masters.isDeemedPositive = companyGroups.getString(companyGroups.getColumnIndex("is_deemedpositive"));
				this.masters.isRevenue = companyGroups.getString(companyGroups.getColumnIndex("is_revenue"));
				
				if(strInternalGroup == null)
				{
					// XYZ is a placeholder for no internal type; below it is replaced by the
					// parent's or the fallback group's group_internal.
					strInternalGroup = "XYZ";
				}
				
				// The previous row's lookup is closed before a new one is opened, so at most one
				// parent cursor is open at a time.
				if(parentCurs != null)
				{
					parentCurs.close();
				}
				parentCurs = this.masters.groupTable.getGroupsByName(strParent);
				if(parentCurs.moveToFirst())
				{
					Long parentID = parentCurs.getLong(parentCurs.getColumnIndex("_id"));
					groupType = parentCurs.getString(parentCurs.getColumnIndex("group_type"));
					primary = parentCurs.getLong(parentCurs.getColumnIndex("group_primary"));
					root = parentCurs.getLong(parentCurs.getColumnIndex("group_root"));

					//If It's a row of an internal group.
					if(strInternalGroup.contains("mAccounts-") && root == 0)
					{
						// Example: internal type mAccounts-X under a parent whose group_root is 0
						// gives group type and internal type X, the parent as root, and default Y.
						groupType = (strInternalGroup.replace("mAccounts-", ""));
						strInternalGroup = groupType;
						root = parentID;
						defaultGroup = "Y";
					}
					
					if(strInternalGroup.equals("XYZ"))
					{
						strInternalGroup = parentCurs.getString(parentCurs.getColumnIndex("group_internal"));
					}
					
					// values still holds keys from the first loop, but both branches overwrite
					// every key it contains, so no stale field reaches saveGroup.
					values.put("group_company", this.masters.companyId);
					
					values.put("_id", groupID);
					values.put("group_name", strGroupName);
					values.put("group_type", groupType);
					values.put("group_primary", primary);
					values.put("group_parent", parentID);
					values.put("group_default", defaultGroup);
					values.put("group_internal", strInternalGroup);
					values.put("GROUP_SUBLEDGER", isSubLedger);
					values.put("group_root", root);
					values.put("parent_name", strParent);
					
					values.put("group_sort", this.masters.groupSort);
					values.put("is_revenue", this.masters.isRevenue);
					values.put("is_deemedpositive", this.masters.isDeemedPositive);
					this.masters.groupTable.saveGroup(values);
				}
				//Parent not found: attach the group to the unset group.
				else
				{
					// If the unset group is missing too, this group stays as the first loop saved
					// it, with no parent link.
					if(unsetCurs.moveToFirst())
					{
						Long parentID = unsetCurs.getLong(unsetCurs.getColumnIndex("_id"));
						groupType = unsetCurs.getString(unsetCurs.getColumnIndex("group_type"));
						primary = unsetCurs.getLong(unsetCurs.getColumnIndex("group_primary"));
						root = unsetCurs.getLong(unsetCurs.getColumnIndex("group_root"));
						
						if(strInternalGroup.equals("XYZ"))
						{
							strInternalGroup = unsetCurs.getString(unsetCurs.getColumnIndex("group_internal"));
						}
						
						values.put("group_company", this.masters.companyId);
						values.put("_id", groupID);
						values.put("group_name", strGroupName);
						values.put("group_type", groupType);
						values.put("group_primary", primary);
						values.put("group_parent", parentID);
						values.put("group_default", "N");
						values.put("group_internal", strInternalGroup);
						values.put("GROUP_SUBLEDGER", isSubLedger);
						values.put("group_root", root);
						values.put("parent_name", strParent);
						
						values.put("group_sort", this.masters.groupSort);
						values.put("is_revenue", this.masters.isRevenue);
						values.put("is_deemedpositive", this.masters.isDeemedPositive);
						
						this.masters.groupTable.saveGroup(values);
					}
				}
				
				companyGroups.moveToNext();
			}
			
			companyGroups.close();
			
			if(parentCurs != null)
			{
				parentCurs.close();
			}
			
			unsetCurs.close();
		}
		else
		{
			// The flag is cleared when no staging group has a parent, though parseFile sets it
			// again when errorMessage is empty.
			this.masters.importSuccess = false;
		}
		curs.close();
	}
	
	public void parseFile(String file)
	{
		// Any exception from parsing or from an import step lands in the catch below, which clears
		// importSuccess and skips the remaining steps.
		try
		{
			this.masters.importFile = new File(file);
			//Create a new factory for instances of SAX Parser
			SAXParserFactory Fac = SAXParserFactory.newInstance();
			//Not to ask for any validation
			Fac.setValidating(false);
			//Set a new SAX parser
			SAXParser parser = Fac.newSAXParser();
			//Set a XML Handler
			TallyImportHandler handler = new TallyImportHandler(this);
			//Create a stream out of the file path string for parsing the data
			FileInputStream fin = new FileInputStream(this.masters.importFile);
			//Create a SAX Reader object based on the stream
			InputSource source = new InputSource(fin);
			//Set the character encoding to UTF-8
			source.setEncoding("UTF-8");
			try
			{
				parser.parse(source, handler);
			}
			finally
			{
				// Closed in finally so the stream is released even when parse throws.
				fin.close();
			}
			
			//Move the parsed data into the company tables
			publishProgress(40);
			// Groups must be imported before ledgers because importLedgers resolves each ledger's
			// parent name through groupTable.
			importGroups();
			
			publishProgress(70);
			importLedgers();
			importVouchers();
			importOpeningStock();
			
			// Success requires an empty error message; importLedgers sets one when a ledger's
			// group is missing.
			if(this.masters.errorMessage == null || this.masters.errorMessage.length() == 0)
			{
				this.masters.importSuccess = true;
			}
		}
		catch (Exception ex)
		{
			this.masters.importSuccess = false;
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the UI thread with the value passed to publishProgress, for example 40 after
		// parsing.
		this.masters.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		super.onPostExecute(result);
		this.masters.progressDialog.dismiss();
		// On success the screen closes; otherwise a one-button dialog shows errorMessage, or a
		// generic message when that is empty.
		if(this.masters.importSuccess)
		{
			this.masters.finish();
		}
		else
		{
			Typeface font = Typeface.createFromAsset(this.context.getAssets(),"fonts/TitilliumText25L003.otf");
			this.masters.doneDialog = new Dialog(this.context, R.style.talmeroDialogStyle);
			this.masters.doneDialog.setContentView(R.layout.singlebutton_dialog);
			this.masters.doneDialog.setCanceledOnTouchOutside(false);
		
			this.masters.okButton = (Button)this.masters.doneDialog.findViewById(R.id.msg_one_button_ok);
			this.masters.titleView = (TalmeroTextView)this.masters.doneDialog.findViewById(R.id.msg_one_button_title);
			this.masters.doneMessageText = (TalmeroTextView)this.masters.doneDialog.findViewById(R.id.msg_one_button_detail);
		
			this.masters.titleView.setText("Import Master");
		
			if(!(this.masters.errorMessage == null || this.masters.errorMessage.length()==0 ))
			{
				this.masters.doneMessageText.setText(this.masters.errorMessage);
			}
			else
			{
				this.masters.doneMessageText.setText("Error! Could not import file.");
			}
			
			this.masters.okButton.setTypeface(font);
			this.masters.okButton.setText("OK");
			// The screen itself receives the OK tap.
			this.masters.okButton.setOnClickListener(this.masters);
			this.masters.doneDialog.show();
		}
		
	}
	
	public void importVouchers()
	{
		Cursor curs = this.masters.database.rawQuery("SELECT * from tally_voucher", null);
		// On an empty result the cursor stays after the last row, so the loop body never runs.
		curs.moveToFirst();
		
		M_VoucherMaster mVoucher = new M_VoucherMaster(this.context);
		
		ContentValues values = new ContentValues();
		int id;
		String voucherName,voucherParent,voucherReservedName;
		
		while(!curs.isAfterLast())
		{
			voucherName = curs.getString(curs.getColumnIndex("vm_name"));
			voucherParent = curs.getString(curs.getColumnIndex("vm_parent"));
			voucherReservedName = curs.getString(curs.getColumnIndex("vm_reservedname"));
			
			// The voucher type is matched to an existing one by vm_name, and that lookup supplies
			// the _id passed to save.
			id = mVoucher.getIdByName(voucherName);
			
			values.put("_id", id);
			values.put("vm_company", this.masters.companyId);
			
			values.put("vm_name", voucherName);
			values.put("vm_parent", voucherParent);
			values.put("vm_reservedname", voucherReservedName);
			
			mVoucher.save(values);
			curs.moveToNext();
			values.clear();
		}
		curs.close();
	}
	
	/**
	 * Writes openingStockValue as a debit on the ledger named "Stock-in-hand". When no ledger has
	 * that name, it uses the ledger from getStockLedgerId. The existing opening row for that
	 * ledger is reused; opBalanceId stays 0 when there is none.
	 */
	public void importOpeningStock()
	{
		long led_id = 0;
		
		Log.v(this.masters.tag, "Opening Stock Value is " + this.masters.totalOpeningValue);
		
		Cursor curs = this.masters.ledgerTable.getLedgerByName("Stock-in-hand");
		if(curs.moveToFirst())
		{
			led_id = curs.getLong(curs.getColumnIndex("_id"));
		}
		else
		{
			led_id = this.masters.ledgerTable.createStockInHand();
		}
		curs.close();
		
		ContentValues values = new ContentValues();
		long opBalanceId = 0;
		
		Log.v(this.masters.tag, "LEdger id " + led_id);
		
		// This runs after importLedgers, so if Stock-in-hand was a staging ledger, the opening row
		// importLedgers wrote for it is found here and its id is reused.
		Cursor opBalanceCurs = this.masters.opBalanceTable.getRowsForGlAccount(led_id, 0);
		if(opBalanceCurs.moveToFirst())
		{
			opBalanceId = opBalanceCurs.getLong(opBalanceCurs.getColumnIndex("_id"));
		}
		opBalanceCurs.close();
		
		Log.v(this.masters.tag, "Opening ID is " + opBalanceId);
		
		values.put("_id", opBalanceId);
		values.put("op_cocode", this.masters.companyId);
		values.put("op_coyear", this.masters.yearId);
		values.put("op_glcode", led_id);
		values.put("is_openingstock", "Y");
		values.put("op_debit", this.masters.totalOpeningValue);
		values.put("op_credit", 0);
		
		this.masters.opBalanceTable.saveBalance(values);
	}
	
	public void importLedgers()
	{
		String parentName;
		String ledgerAddress;
		String ledgerAddress1;
		String ledgerAddress2;
		String pinCode;
		String vatNumber;
		
		Cursor tallyLedgers = this.masters.database.rawQuery("SELECT * from tally_ledger", null);
		Cursor curs = null;
		tallyLedgers.moveToFirst();
		
		// Looked up once; the ledger named Profit & Loss A/c goes into this group instead of its
		// staging parent.
		long primaryGroup = this.masters.groupTable.findGroupIdByName("Profit & Loss A/c");
		
		ContentValues values = new ContentValues();
		long id = 0;
		long groupId;
		long op_id;
		
		while(!tallyLedgers.isAfterLast())
		{
			// Closes the previous row's name-lookup cursor before a new one is opened.
			if(curs != null)
				curs.close();
			values.clear();
			
			this.masters.ledgerName = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_name"));
			parentName = tallyLedgers.getString(tallyLedgers.getColumnIndex("parent_name"));
			ledgerAddress = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_address"));
			ledgerAddress1 = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_address1"));
			ledgerAddress2 = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_address2"));
			pinCode = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_pincode"));
			vatNumber = tallyLedgers.getString(tallyLedgers.getColumnIndex("led_vatno"));
			
			tallyLedgers.getString(tallyLedgers.getColumnIndex("op_balance"));
			double opValue = tallyLedgers.getDouble(tallyLedgers.getColumnIndex("op_balance"));
			
			curs = this.masters.ledgerTable.getLedgerByName(this.masters.ledgerName);
			// id is 0 when no ledger has this name; otherwise the existing ledger's id goes to
			// saveLedger.
			if(curs.moveToFirst())
			{
				id = curs.getLong(curs.getColumnIndex("_id"));
			}
			else
			{
				id = 0;
			}
			
			if(this.masters.ledgerName.equals("Profit & Loss A/c"))
			{
				groupId = primaryGroup;
			}
			else
			{
				groupId = this.masters.groupTable.findGroupIdByName(parentName);
			}
			
			//If group does not exist in the mAccounts database
			if(groupId == 0)
			{
				// The exception is caught at once and only prints a stack trace: the loop
				// continues and saves the ledger with led_group 0, while the non-empty
				// errorMessage keeps parseFile from setting importSuccess.
				this.masters.importSuccess = false;
				this.masters.errorMessage = "Group not found " + parentName;
				try
				{
					throw new SAXException(this.masters.errorMessage);
				}
				catch (SAXException e)
				{
					e.printStackTrace();
				}
			}
			
			values.put("_id", id);
			values.put("led_company", this.masters.companyId);
			
			values.put("led_primary", this.masters.primaryId);
			values.put("led_name", this.masters.ledgerName);
			
			values.put("led_address", ledgerAddress);
			values.put("led_address1", ledgerAddress1);
			values.put("led_address2", ledgerAddress2);
			values.put("led_pincode", pinCode);
			values.put("led_vatno", vatNumber);
			
			values.put("led_group", groupId);
			values.put("led_subledger", "N");
			
			// The opening balance is keyed by the id saveLedger returns, not by the earlier lookup
			// id.
			long ledger_id = this.masters.ledgerTable.saveLedger(values);
			
			values.clear();
			
			//PREPARE FOR INSERTING THE OPENING BALANCE OF THIS LEDGER
			values.put("op_cocode", this.masters.companyId);
			values.put("op_coyear", this.masters.yearId);
			values.put("op_glcode", ledger_id);
			values.put("op_slcode", 0);
			
			//A negative balance is a debit balance, otherwise a credit balance
			if(opValue < 0) 
			{
				// Example: -250.0 is stored as op_debit "250.0" with op_credit 0, and 1200.0 as
				// op_credit "1200.0" with op_debit 0; zero takes the credit branch.
				opValue = (-1) * opValue;
				values.put("op_debit", String.valueOf(opValue));
				values.put("op_credit", 0);
			}
			else
			{
				String strTemp = String.valueOf(opValue * 1);
				values.put("op_credit", strTemp);
				values.put("op_debit", 0);
			}
			// Sub-ledger 0 selects the ledger-level opening row; its _id is reused, or 0 when
			// there is none.
			Cursor opBalanceCurs = this.masters.opBalanceTable.getRowsForGlAccount(ledger_id, 0);
			if(opBalanceCurs.moveToFirst())
			{
				op_id = opBalanceCurs.getLong(opBalanceCurs.getColumnIndex("_id"));
			}
			else
			{
				op_id = 0;
			}
			opBalanceCurs.close();
			values.put("_id", op_id);
			
			this.masters.opBalanceTable.saveBalance(values);
			
			values.clear();
			
			tallyLedgers.moveToNext();
			
		}
		
		if(tallyLedgers != null)
		{
			tallyLedgers.close();
		}
		 
		if(curs != null)
		{
			curs.close();
		}
		
		// Removes every m_opbalance row with both amounts zero, not only the rows written in this
		// loop.
		String deleteSql = "DELETE from m_opbalance where op_debit = 0 and op_credit = 0";
		this.masters.database.execSQL(deleteSql);

	}
}
