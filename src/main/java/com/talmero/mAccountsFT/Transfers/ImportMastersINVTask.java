/*
 * Runs a file import off the UI thread and moves its rows from the tally_* staging tables into the
 * company's master tables, in a fixed order: account groups, ledgers with opening balances,
 * voucher types, units, item groups, items, then opening stock. Nearly all state lives on the
 * shared importer object: the database, company and year ids, the result flags (stockImported,
 * written, retried), the error text in billName, and fields that are reused as scratch holders
 * while rows are copied. If parsing fails with an invalid character reference, onPostExecute runs
 * a single retry: it clears the staging tables and starts a new task on a sanitized copy of the
 * file. Any other failure ends with a confirmation dialog that shows billName or a generic error.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.Button;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.M_VoucherMaster;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses a Tally XML file into the tally_* tables through TallyMasterINVHandler, then copies those rows
 * into the company's master tables, reporting progress to the importer's dialog.
 */
public class ImportMastersINVTask extends AsyncTask<Void, Integer, Void>{

    /**
     * Path of the XML file this task parses. On the retry pass it is the path of the sanitized
     * copy.
     */
    String filePath;


    /**
     * Shared holder for the database, ids, flags, dialogs and scratch fields. Every step below
     * reads from it and writes to it, and onPostExecute uses its flags to decide the outcome.
     */
    final ImportMastersINV importer;
    Context context;

    /**
     * Runs on the UI thread before doInBackground, so the progress dialog is visible before the
     * first publishProgress call.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        importer.showProgressDialog();
    }

    /**
     * The context is stored but not used by the methods here. They use importer.context, and a
     * retry passes importer.context to the new task.
     */
    public ImportMastersINVTask(ImportMastersINV importer, Context context, String eFilePath){
        this.importer=importer;
        this.context = context;
        filePath = eFilePath;
    }
    /**
     * Returns no value. The result is carried by importer.stockImported and importer.written,
     * which onPostExecute reads.
     */
    @Override
    protected Void doInBackground(Void... params) {
        publishProgress(10);
        importFile(filePath);
        // When the parse failed on a bad character reference, the bar is left short of 100 because
        // a retry will follow. Because written stays true after that, the retry pass also never
        // reaches 100 here.
        if (!importer.written) {
            publishProgress(100);
        }
        return null;
    }

    /**
     * Runs on the UI thread. Only the first published value is applied, and each call passes
     * exactly one value.
     */
    @Override
    protected void onProgressUpdate(Integer... progress){
        importer.progressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    /**
     * Dismisses the progress dialog first, so both the finish path and the dialog path start with
     * it closed.
     */
    @Override
    protected void onPostExecute(Void webPage) {
        super.onPostExecute(webPage);
        importer.progressDialog.dismiss();
        Typeface fontFace;
        // stockImported is true only when importFile finished without an exception and without an
        // error message in billName. The import is then complete and the importer activity closes.
        if (importer.stockImported) {
            if (importer.written) {
                boolean xmlFileOK = importer.xmlFile.exists();
            }
            importer.finish();
        } else {
            // The retried flag limits this to one retry. On the second failure, written is still
            // true but retried is also true, so control falls through to the error dialog.
            if (importer.written && !importer.retried) {
                // retry once with a cleaned copy of the file
                importer.retried = true;
                importer.xmlFile = new File(filePath);
                // The staging tables are emptied before the new parse so that rows from the failed
                // pass are not copied twice.
                importer.clearTallyTables();
                File newSourceFile = importer.sanitizeXmlFile(importer.xmlFile);
                // A new task is needed because an AsyncTask instance can be executed only once.
                ImportMastersINVTask mTask = new ImportMastersINVTask(importer, importer.context, newSourceFile.getAbsolutePath());
                mTask.execute();
            } else {
                // Builds the error dialog. The OK button's click listener is the importer itself,
                // so dismissing the dialog is handled there.
                fontFace = Typeface.createFromAsset(importer.context.getAssets(), "fonts/TitilliumText25L003.otf");
                importer.confirmDialog = new Dialog(importer.context, R.style.full_screen_dialog);
                importer.confirmDialog.setContentView(R.layout.purchase_confirm_dialog);
                importer.confirmDialog.setCanceledOnTouchOutside(false);
                importer.cancelButton = (Button) importer.confirmDialog.findViewById(R.id.cancelButton);
                importer.headerView = (TalmeroTextView) importer.confirmDialog.findViewById(R.id.headerView);
                importer.footerView = (TalmeroTextView) importer.confirmDialog.findViewById(R.id.footerView);
                importer.headerView.setText("Import Master");
                // billName holds a specific message, such as a missing group set by importLedgers.
                // Without one, a generic failure text is shown.
                if (importer.billName != null && importer.billName.length() > 0) {
                    importer.footerView.setText(importer.billName);
                } else {
                    importer.footerView.setText("Error! Could not import file.");
                }
                importer.cancelButton.setTypeface(fontFace);
                importer.cancelButton.setText("OK");
                importer.cancelButton.setOnClickListener(importer);
                importer.confirmDialog.show();
            }
        }
    }


    /**
     * Parses the file into the staging tables and then calls each copy step in order. Any
     * exception from counting, parsing or copying is caught at the end, which records the failure
     * in the importer's flags and rawText rather than letting it escape.
     */
    public void importFile(String eFileName) {
        Cursor countCursor;
        // 1. create an instance of the SAX parser/factory
        // 2. set up a handler to get the information from the parser
        // 3. pass the xml from the file to the handler
        // 4. let it run.
        long itemGroupCount, itemCount;


        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Parsing runs without DTD validation. External entities are routed through the resolver
        // set on the reader below.
        factory.setValidating(false);
        SAXParser saxParser = null;
        // If creating the parser fails, saxParser stays null and the parse call further down
        // throws, and that exception is handled by the outer catch.
        try {
            saxParser = factory.newSAXParser();
            // The resolver is built with the importer so it can reach its shared state.
            TallyEntityResolver entityResolver = new TallyEntityResolver(importer);
            saxParser.getXMLReader().setEntityResolver(entityResolver);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            // importer.xmlFile is reassigned here, so on the retry pass it points to the sanitized
            // copy.
            importer.xmlFile = new File(eFileName);
            // These counts decide whether item groups (hasItemGroups) and items (hasItems) look up
            // existing ids by name instead of saving with _id 0. itemCount starts at itemGroupCount, so it
            // keeps the item-group count if the second cursor has no row.
            String countSql = "SELECT count(*) rec_count from m_item_group WHERE itg_company =" + importer.companyId;
            countCursor = importer.db.rawQuery(countSql, null);
            itemGroupCount = 0;
            // A count query returns one row. The check only guards against an empty cursor, in
            // which case the count stays 0.
            if (countCursor.moveToFirst()) {
                itemGroupCount = countCursor.getLong(countCursor.getColumnIndex("rec_count"));
            }
            if (itemGroupCount > 0) {
                importer.hasItemGroups = true;
            }
            countCursor.close();
            countSql = "SELECT count(*) rec_count from m_item_master WHERE it_company =" + importer.companyId;
            countCursor = importer.db.rawQuery(countSql, null);
            itemCount = itemGroupCount;
            if (countCursor.moveToFirst()) {
                itemCount = countCursor.getLong(countCursor.getColumnIndex("rec_count"));
            }
            if (itemCount > 0) {
                importer.hasItems = true;
            }
            countCursor.close();

            // The handler receives this task and fills the staging tables while the parser reads
            // the stream.
            TallyMasterINVHandler xmlHandler = new TallyMasterINVHandler(this);
            InputStream inputStream= new FileInputStream(importer.xmlFile);
            try {
                InputSource source = new InputSource(inputStream);
                // The source's encoding is set to UTF-8 rather than left to the parser to detect.
                source.setEncoding("UTF-8");
                saxParser.parse(source, xmlHandler);
            } finally {
                inputStream.close();
            }
            publishProgress(40);
            // Groups must come before ledgers, because importLedgers resolves each ledger's group
            // id through importer.groupTable, which importGroups creates.
            importGroups();
            publishProgress(70);
            importLedgers();

            importVouchers();
            // Units come before items, because importItems resolves unit ids by name through
            // importer.masterIdRegistry.
            importUnits();
            publishProgress(75);
            // Item groups come before items, because each item looks up its group id by name.
            importItemGroups();
            importItems();
            // Opening stock and opening bills are inserted before updateOpeningStock, which needs
            // an opening-stock row in m_opbalance to update.
            importer.insertOpeningStock();
            importer.insertOpeningBills();
            publishProgress(90);
            updateOpeningStock();
            // Opening balances are rebuilt only when the importer's billwise flag is exactly "Y".
            if (importer.billwiseFlag.equals("Y")) {
                importer.rebuildOpeningBalances();
            }
            // set a flag
            if (importer.billName == null || importer.billName.length() == 0) {
                // no error message, all done.
                importer.stockImported = true;
            }
        } catch (Exception e) {
            // Any exception leaves the import marked as failed, and its message is kept in
            // rawText.
            importer.stockImported = false;
            e.printStackTrace();
            importer.rawText = e.getMessage();
            // Only this parser message marks the file for the sanitize-and-retry path in
            // onPostExecute. Any other exception goes straight to the error dialog.
            if (importer.rawText != null && importer.rawText.contains("reference to invalid character number")) {
                if (!importer.written) {
                    importer.written = true;
                }
            }
        }
    }

    /**
     * Copies each staged voucher type into the voucher master. The _id comes from getIdByName, so
     * a type that already exists under the same name is saved against its existing id.
     */
    public void importVouchers(){
        final String selectQuery = "SELECT * from tally_voucher";
        int id;
        String vm_name ,vm_parent,vm_reservedname;

        Cursor cursor = importer.db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        M_VoucherMaster mt = new M_VoucherMaster(importer.context);
        // A single ContentValues is reused across all rows and cleared after each save, so no
        // field from one row carries over into the next.
        ContentValues v = new ContentValues();
        while ((!cursor.isAfterLast())){

            vm_name = cursor.getString(cursor.getColumnIndex("vm_name"));
            vm_parent = cursor.getString(cursor.getColumnIndex("vm_parent"));
            vm_reservedname = cursor.getString(cursor.getColumnIndex("vm_reservedname"));

            id = mt.getIdByName(vm_name);


            v.put("_id",id);
            v.put("vm_company",importer.companyId);
            v.put("vm_name",vm_name);
            v.put("vm_parent",vm_parent);
            v.put("vm_reservedname",vm_reservedname);
            mt.save(v);
            cursor.moveToNext();
            v.clear();
        }
        cursor.close();
    }

    /**
     * Copies each staged unit into the unit master through masterIdRegistry.saveUom. This
     * registration is what later lets importItems turn unit names into ids.
     */
    public void importUnits(){
        final String selectQuery = "SELECT * from tally_uom";
        int id;
        Cursor cursor = importer.db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while ((!cursor.isAfterLast())){

            // The staging row's own _id is written as the unit's _id. Units are not matched by
            // name here.
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            importer.uomName = cursor.getString(cursor.getColumnIndex("um_name"));
            importer.unitReservedName = cursor.getString(cursor.getColumnIndex("um_reservedname"));
            // importer fields are reused as holders here: groupName holds the base unit,
            // parentName the additional unit, and unitName the conversion.
            importer.groupName = cursor.getString(cursor.getColumnIndex("um_baseunit"));
            importer.parentName = cursor.getString(cursor.getColumnIndex("um_addtnlUnit"));
            importer.unitSimpleFlag = cursor.getString(cursor.getColumnIndex("um_issimple"));
            importer.unitName = cursor.getString(cursor.getColumnIndex("um_conversion"));
            importer.decimalCount = cursor.getInt(cursor.getColumnIndex("um_noofdecimal"));
            // The decimal count is stored as text, for example 2 becomes "2".
            importer.decimalCountText = String.valueOf(importer.decimalCount);
            ContentValues v = new ContentValues();
            v.put("_id",id);
            v.put("um_company",importer.companyId);
            v.put("um_name",importer.uomName);
            v.put("um_reservedname",importer.unitReservedName);
            v.put("um_baseunit",importer.groupName);
            v.put("um_addtnlUnit", importer.parentName);
            v.put("um_issimple",importer.unitSimpleFlag);
            v.put("um_conversion",importer.unitName);
            v.put("um_noofdecimal",importer.decimalCountText);
            // Every unit is tagged with the importer's primaryId.
            v.put("um_primary",importer.primaryId);

            importer.masterIdRegistry.saveUom(v);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Works in two passes over groups. The first pass saves staged groups by name with their
     * internal type. The second pass, over all company groups, links each group to its parent and
     * takes its type, primary and root from that parent.
     */
    public  void  importGroups(){
        long glID,primaryId,rootId;
        long item_id,primaryRowId;
        String  groupName,reservedName,parentName,groupType, subLedger,internalText;

        String sql = "SELECT * from tally_group ";
        // Staged groups with no parent name are skipped.
        sql += " WHERE parent_name is not null ";
        Cursor groupCursor = importer.db.rawQuery(sql, null);
        long groupCount = groupCursor.getCount();
        Cursor internalTypeCursor = null;
        if (groupCount > 0) {
            groupCursor.moveToFirst();
            ContentValues v;
            importer.groupTable = new M_Group(importer.context);
            v = new ContentValues();
            // countGroups is called before the internal top-level groups are written. Those
            // top-level groups then serve as parents in the second pass.
            importer.groupTable.countGroups();
            // let's write our internal groups to the groups table
            importer.groupTable.importTopLevelInternalGroups();
            for (int l = 0; l < groupCount; l++) {
                v.clear();
                groupName = groupCursor.getString(groupCursor.getColumnIndex("group_name"));
                reservedName = groupCursor.getString(groupCursor.getColumnIndex("reserved_name"));
                parentName = groupCursor.getString(groupCursor.getColumnIndex("parent_name"));
                subLedger = groupCursor.getString(groupCursor.getColumnIndex("GROUP_SUBLEDGER"));
                internalText = groupCursor.getString(groupCursor.getColumnIndex("group_internal"));
                importer.groupSortOrder = groupCursor.getLong(groupCursor.getColumnIndex("group_sort"));
                importer.groupDeemedPositive = groupCursor.getString(groupCursor.getColumnIndex("is_deemedpositive"));
                importer.groupRevenue = groupCursor.getString(groupCursor.getColumnIndex("is_revenue"));
                if (subLedger == null) {
                    subLedger = "N";
                }
                // When a group with this name already exists, its id is reused, so a group is
                // updated in place rather than added twice.
                item_id = importer.groupTable.findGroupIdByName(groupName);
                // An empty reserved name is treated as none, so the internal-type lookup below
                // falls back to the group name.
                if (reservedName.isEmpty()) reservedName = null;
                String internalTypeSql = " SELECT ig_internaltype FROM internal_group WHERE ig_name = ?";
                if (reservedName != null) {
                    internalTypeCursor = importer.db.rawQuery(internalTypeSql, new String[]{reservedName});
                } else {
                    internalTypeCursor = importer.db.rawQuery(internalTypeSql, new String[]{groupName});
                }
                // When internal_group has a match, its internal type replaces the one from the
                // staging row. Otherwise the staged value is kept.
                if (internalTypeCursor.moveToFirst()) {
                    internalText = internalTypeCursor.getString(internalTypeCursor.getColumnIndex("ig_internaltype"));
                }
                v.put("_id", item_id);
                v.put("group_company", importer.companyId);
                v.put("group_name", groupName);
                v.put("group_primary", importer.primaryId);
                v.put("group_internal", internalText);
                v.put("GROUP_SUBLEDGER", subLedger);
                v.put("parent_name", parentName);
                v.put("group_sort", importer.groupSortOrder);
                v.put("is_revenue", importer.groupRevenue);
                v.put("is_deemedpositive", importer.groupDeemedPositive);
                // A group is flagged as default only when its name matches its reserved name
                // exactly.
                if (groupName.equals(reservedName)){
                    v.put("group_default", "Y");
                }
                else {
                    v.put("group_default", "N");
                }
                importer.groupTable.saveGroup(v);

                groupCursor.moveToNext();
                // The lookup cursor is opened on every iteration, so it is closed on every
                // iteration too.
                if (internalTypeCursor != null) {
                    internalTypeCursor.close();
                }
            }

            groupCursor.close();
            Cursor c = importer.groupTable.getCompanyGroups();
            long count = c.getCount();
            String primaryGroupName = "N";

            // This cursor is the fallback parent, used when a group's parent name matches no
            // group.
            Cursor nullParents = importer.groupTable.getUnsetGroup();

            c.moveToFirst();


            // Set group_primary, group_parent
            Cursor primaryRow = null;
            // Second pass. Each group is resaved with group_parent set to its parent's _id, and
            // its type, primary and root copied from that parent.
            for (int l = 0; l < count; l++) {
                v.clear();
                primaryGroupName = "N";
                parentName = c.getString(c.getColumnIndex("parent_name"));
                glID = c.getLong(c.getColumnIndex("_id"));
                groupName = c.getString(c.getColumnIndex("group_name"));
                reservedName = c.getString(c.getColumnIndex("reserved_name"));
                parentName = c.getString(c.getColumnIndex("parent_name"));
                subLedger = c.getString(c.getColumnIndex("GROUP_SUBLEDGER"));
                internalText = c.getString(c.getColumnIndex("group_internal"));
                importer.groupSortOrder = c.getLong(c.getColumnIndex("group_sort"));
                importer.groupDeemedPositive = c.getString(c.getColumnIndex("is_deemedpositive"));
                importer.groupRevenue = c.getString(c.getColumnIndex("is_revenue"));
                if (internalText == null) {
                    // "XYZ" is a placeholder meaning no internal type, so the group inherits the
                    // parent's group_internal below.
                    internalText = "XYZ";
                }
                if (primaryRow != null) {
                    primaryRow.close();
                }
                primaryRow = importer.groupTable.getGroupsByName(parentName);
                if (primaryRow.moveToFirst()){
                    primaryRowId = primaryRow.getLong(primaryRow.getColumnIndex("_id"));
                    groupType = primaryRow.getString(primaryRow.getColumnIndex("group_type"));
                    primaryId = primaryRow.getLong(primaryRow.getColumnIndex("group_primary"));
                    rootId = primaryRow.getLong(primaryRow.getColumnIndex("group_root"));
                    // internal groups carry their type after the "mAccounts-" prefix
                    if (internalText.contains("mAccounts-") && rootId == 0){
                        groupType = internalText.replace("mAccounts-","");
                        primaryGroupName = "Y";
                        internalText = groupType;
                        rootId = primaryRowId;
                    }
                    if (internalText.equals("XYZ")){
                        internalText = primaryRow.getString(primaryRow.getColumnIndex("group_internal"));
                    }
                    v.put("group_company", importer.companyId);
                    v.put("_id", glID);
                    v.put("group_name", groupName);
                    v.put("group_type", groupType);
                    v.put("group_primary", primaryId);
                    v.put("group_parent", primaryRowId);
                    v.put("group_default", primaryGroupName);
                    v.put("group_internal", internalText);
                    v.put("GROUP_SUBLEDGER", subLedger);
                    v.put("group_root",  rootId);
                    v.put("parent_name", parentName);
                    v.put("group_sort", importer.groupSortOrder);
                    v.put("is_revenue", importer.groupRevenue);
                    v.put("is_deemedpositive", importer.groupDeemedPositive);
                    importer.groupTable.saveGroup(v);
                }
                else{
                    // The fallback uses the first row of the unset-group cursor as the parent.
                    // Unlike the branch above, this branch does not set is_revenue or
                    // is_deemedpositive, and always sets group_default to "N".
                    if (nullParents.moveToFirst()) {
                        primaryRowId = nullParents.getLong(nullParents.getColumnIndex("_id"));
                        groupType = nullParents.getString(nullParents.getColumnIndex("group_type"));
                        primaryId = nullParents.getLong(nullParents.getColumnIndex("group_primary"));
                        rootId = nullParents.getLong(nullParents.getColumnIndex("group_root"));
                        if (internalText.equals("XYZ")){
                            internalText = nullParents.getString(nullParents.getColumnIndex("group_internal"));
                        }

                        v.put("group_company", importer.companyId);
                        v.put("_id", glID);
                        v.put("group_name", groupName);
                        v.put("group_type", groupType);
                        v.put("group_primary", primaryId);
                        v.put("group_parent", primaryRowId);
                        v.put("group_default", "N");
                        v.put("group_internal", internalText);
                        v.put("GROUP_SUBLEDGER", subLedger);
                        v.put("group_root",  rootId);
                        v.put("parent_name", parentName);
                        v.put("group_sort", importer.groupSortOrder);
                        importer.groupTable.saveGroup(v);
                    }
                }
                c.moveToNext();
            }
            c.close();
            if (primaryRow != null) {
                primaryRow.close();
            }
          nullParents.close();
            sql = " UPDATE m_group ";
            // "mAccounts-" is 10 characters long, so substr(...,11,2) keeps the two characters
            // after it. For example, "mAccounts-AB" becomes "AB".
            sql += " SET group_internal = substr(group_internal,11,2) ";
            sql += " WHERE  group_company=" + importer.companyId + " AND  group_internal like 'mAccounts-%'";
            importer.db.execSQL(sql);
        }
        else{
            // With no staged groups to import, the import is marked as failed and both passes are
            // skipped.
            importer.stockImported = false;
            groupCursor.close();
        }
    }

    /**
     * Copies staged ledgers into the ledger table and writes one opening-balance row per ledger,
     * with sub-ledger 0, for the current company year.
     */
    public void importLedgers(){
        final String selectQuery = "SELECT * from tally_ledger";
        long groupId,item_id,taxId;
        String primaryName,address,address1,address2,pincode,vatNo,taxType,basicTaxTypeDuty,taxSubType;
        double openingBalance,taxRate;

        Cursor cursor = importer.db.rawQuery(selectQuery, null);
        Cursor ledgerCursor = null;
        cursor.moveToFirst();
        M_OPBalance balTable = new M_OPBalance(importer.context);
        // The profit and loss ledger is pinned to the group of the same name. This id is looked up
        // once, before the loop.
        long profitId = importer.groupTable.findGroupIdByName("Profit & Loss A/c");
        ContentValues v = new ContentValues();
        while(!cursor.isAfterLast()){

            if (ledgerCursor != null) {
                ledgerCursor.close();
            }
            v.clear();
            importer.tallyLedgerName = cursor.getString(cursor.getColumnIndex("led_name"));
            primaryName = cursor.getString(cursor.getColumnIndex("parent_name"));
            address = cursor.getString(cursor.getColumnIndex("led_address"));
            address1 = cursor.getString(cursor.getColumnIndex("led_address1"));
            address2 = cursor.getString(cursor.getColumnIndex("led_address2"));
            pincode = cursor.getString(cursor.getColumnIndex("led_pincode"));
            vatNo = cursor.getString(cursor.getColumnIndex("led_vatno"));
            cursor.getString(cursor.getColumnIndex("op_balance"));
            openingBalance = cursor.getDouble(cursor.getColumnIndex("op_balance"));
            taxId = cursor.getLong(cursor.getColumnIndex("led_taxid"));
            taxType = cursor.getString(cursor.getColumnIndex("led_taxtype"));
            basicTaxTypeDuty = cursor.getString(cursor.getColumnIndex("led_basictaxtypeduty"));
            taxSubType = cursor.getString(cursor.getColumnIndex("led_taxsubtype"));
            taxRate = cursor.getDouble(cursor.getColumnIndex("led_taxrate"));
            // When a ledger with the same name already exists, its _id is reused so the save
            // updates it. Otherwise _id 0 is used.
            ledgerCursor = importer.ledgerTable.getLedgerByName(importer.tallyLedgerName);
            if (ledgerCursor.moveToFirst()){
                item_id = ledgerCursor.getLong(ledgerCursor.getColumnIndex("_id"));
            }
            else{
                item_id = 0;
            }
            if (importer.tallyLedgerName.equals("Profit & Loss A/c")){
                groupId = profitId;
            }
            else{
                groupId = importer.groupTable.findGroupIdByName(primaryName);
            }
            // A missing group records "Group not found " plus the parent name in billName, and
            // marks the import as failed. The exception is only printed, so the loop continues and
            // this ledger is still saved with led_group 0.
            if (groupId == 0) {
                importer.stockImported = false;
                String sg = "Group not found ";
                importer.billName = sg + primaryName;
                try {
                    throw new SAXException(importer.billName);
                } catch (SAXException e) {
                    e.printStackTrace();
                }
            }
            v.put("_id", item_id);
            v.put("led_company", importer.companyId);
            v.put("led_primary", importer.primaryId);
            v.put("led_name", importer.tallyLedgerName);
            v.put("led_address", address);
            v.put("led_address1", address1);
            v.put("led_address2", address2);
            v.put("led_pincode", pincode);
            v.put("led_vatno", vatNo);
            v.put("led_group", groupId);
            v.put("led_subledger", "N");
            v.put("led_primary", importer.primaryId);
            v.put("led_taxid", taxId);
            v.put("led_taxtype", taxType);
            v.put("led_basictaxtypeduty", basicTaxTypeDuty);
            v.put("led_taxsubtype", taxSubType);
            v.put("led_taxrate", taxRate);


            // saveLedger's return value becomes the account code for the opening balance.
            long glCode = importer.ledgerTable.saveLedger(v);

            v.clear();


            v.put("op_cocode", importer.companyId);
            v.put("op_coyear", importer.yearId);
            v.put("op_glcode", glCode);
            v.put("op_slcode", 0);

            // A negative balance is stored as a debit of its absolute value, and anything else as
            // a credit. For example, -250.0 gives op_debit "250.0" and op_credit 0, while 300.0
            // gives op_credit "300.0" and op_debit 0.
            if (openingBalance < 0) {
                v.put("op_debit", String.valueOf(-1.00 * openingBalance));
                v.put("op_credit", 0);
            } else {
                v.put("op_credit", String.valueOf(1.00*openingBalance));
                v.put("op_debit", 0);
            }
            // When this account already has a sub-ledger 0 balance row, its _id is reused, so
            // running the import again updates the row instead of adding a second one.
            Cursor balanceCursor = balTable.getRowsForGlAccount(glCode, 0L);
            item_id = 0 ;
            if(balanceCursor.moveToFirst()) {
                item_id = balanceCursor.getLong(balanceCursor.getColumnIndex("_id"));
            }
            balanceCursor.close();
            v.put("_id", item_id);
            balTable.saveBalance(v);
            v.clear();

            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        if (ledgerCursor != null) {
            ledgerCursor.close();
        }
        String deleteSql = "DELETE from m_opbalance where op_debit = 0 and op_credit = 0";
        importer.db.rawQuery(deleteSql, null);
    }

    /**
     * Saves item groups in two passes. The first pass stores each parent as a name. The second
     * pass, run once every group exists, replaces that name with the parent's id, so the order of
     * groups in the file does not matter.
     */
    public  void  importItemGroups(){
        long glID,parent_id,item_id;
        String groupName,parentName;
        int companyId;
        final String selectQuery = " SELECT * FROM tally_item_group";
        Cursor cursor = importer.db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        ItemGroupTable itemGroupTable = new ItemGroupTable(importer.context);
        ContentValues v = new ContentValues();
        while((!cursor.isAfterLast())){
            v.clear();
            groupName = cursor.getString(cursor.getColumnIndex("itg_name"));
            parentName = cursor.getString(cursor.getColumnIndex("itg_parent"));
            // The company id is taken from the staging row, not from importer.companyId.
            companyId = cursor.getInt(cursor.getColumnIndex("itg_company"));
            item_id = 0;
            // Existing ids are looked up by name only when the company already had item groups at
            // import start. Otherwise every group is saved with _id 0.
            if (importer.hasItemGroups){
               item_id = itemGroupTable.getIdByName(groupName);
           }
            v.put("_id", item_id);
            v.put("itg_name", groupName);
            v.put("itg_parent", parentName);
            v.put("itg_company", companyId);
            v.put("itg_primary", importer.primaryId);
           itemGroupTable.saveItemGroup(v);
            cursor.moveToNext();
        }
        if(cursor != null){
            cursor.close();
        }

        // second pass: replace parent names with parent ids
        Cursor itemGroupCursor = itemGroupTable.getItemGroups();
        itemGroupCursor.moveToFirst();

        // The same ContentValues is reused without clear. That is harmless because each iteration
        // overwrites the same five keys.
        while(!itemGroupCursor.isAfterLast()){
            glID = itemGroupCursor.getInt(itemGroupCursor.getColumnIndex("_id"));
            groupName = itemGroupCursor.getString(itemGroupCursor.getColumnIndex("itg_name"));
            parentName = itemGroupCursor.getString(itemGroupCursor.getColumnIndex("itg_parent"));
            companyId = itemGroupCursor.getInt(itemGroupCursor.getColumnIndex("itg_company"));
            parent_id = itemGroupTable.getIdByName(parentName);
            v.put("_id", glID);
            v.put("itg_name", groupName);
            v.put("itg_parent", parent_id);
            v.put("itg_company", companyId);
            v.put("itg_primary", importer.primaryId);
            itemGroupTable.saveItemGroup(v);
            itemGroupCursor.moveToNext();
        }
        if (itemGroupCursor != null){
            itemGroupCursor.close();
        }
    }

    /**
     * Copies staged items into the item master. Each item's group name and unit names are resolved
     * to ids, which is why importItems runs after importUnits and importItemGroups.
     */
    public  void  importItems(){
        Cursor cursor;
        ContentValues v;
        int itemGroup;
        int item_id;
        int itemTaxRate;
        String itemDesc,itemGroupName,itemTaxClass,itemCostingMethod;
        M_Item_Master item_table = new M_Item_Master(importer.context);
        ItemGroupTable itemGroupTable = new ItemGroupTable(importer.context);
        // The "Primary Group" id is the fallback for items whose group name does not resolve.
        int defaultCode = itemGroupTable.getIdByName("Primary Group");
        final String selectQuery = " SELECT * FROM tally_item_master";
        cursor = importer.db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        v = new ContentValues();
        int uom_id = 0;
        int addl_uom_id = 0;
        while((!cursor.isAfterLast())){
            v.clear();

            itemDesc = cursor.getString(cursor.getColumnIndex("it_desc"));
            itemGroupName = cursor.getString(cursor.getColumnIndex("it_groupname"));
            itemTaxRate = cursor.getInt(cursor.getColumnIndex("it_taxrate"));
            // importer.groupName and importer.parentName are reused here to hold the item's unit
            // name and additional unit name.
            importer.groupName = cursor.getString(cursor.getColumnIndex("it_uom"));
            importer.parentName = cursor.getString(cursor.getColumnIndex("it_additionaluom"));
            itemTaxClass = cursor.getString(cursor.getColumnIndex("it_taxclassification"));
            itemCostingMethod = cursor.getString(cursor.getColumnIndex("it_costingmethod"));
            importer.opRate = cursor.getDouble(cursor.getColumnIndex("it_purrate"));
            importer.itemSalesGl = cursor.getLong(cursor.getColumnIndex("it_salesgl"));
            importer.itemSalesTaxGl = cursor.getLong(cursor.getColumnIndex("it_salestaxgl"));
            importer.itemPurchaseGl = cursor.getLong(cursor.getColumnIndex("it_purchasegl"));
            importer.itemPurchaseTaxGl = cursor.getLong(cursor.getColumnIndex("it_purchasetaxgl"));
            importer.unitName = cursor.getString(cursor.getColumnIndex("it_conversion"));
            importer.rateText = cursor.getString(cursor.getColumnIndex("it_denominator"));
            itemGroup = itemGroupTable.getIdByName(itemGroupName);
            // A lookup result of zero or below is taken as no match. For example, a missing group
            // name yields defaultCode.
            if (itemGroup <= 0) itemGroup = defaultCode;
            // Existing items are matched by description only when the company already had items at
            // import start. Otherwise the _id is 0.
            item_id = importer.hasItems ? item_table.getItemIdByDesc(itemDesc) : 0;
            if ( importer.groupName != null || importer.groupName != ""){
                uom_id = importer.masterIdRegistry.findUomId(importer.groupName);
            }
            if ( importer.parentName != null || importer.parentName != ""){
                addl_uom_id = importer.masterIdRegistry.findUomId(importer.parentName);
            }
            v.put("_id", item_id);
            v.put("it_company", importer.companyId);
            v.put("it_desc", itemDesc);
            v.put("it_group", itemGroup);
            v.put("it_groupname", itemGroupName);
            v.put("it_taxrate", itemTaxRate);
            v.put("it_primary", importer.primaryId);
            v.put("it_uom", uom_id);
            v.put("it_additionaluom", addl_uom_id);
            v.put("it_taxclassification", itemTaxClass);
            v.put("it_costingmethod", itemCostingMethod);
            v.put("it_salesrate", importer.opRate);
            v.put("it_salesgl", importer.itemSalesGl);
            v.put("it_salestaxgl", importer.itemSalesTaxGl);
            v.put("it_purchasegl", importer.itemPurchaseGl);
            v.put("it_purchasetaxgl", importer.itemPurchaseTaxGl);
            v.put("it_denominator", importer.rateText);
            v.put("it_conversion", importer.unitName);
            item_table.saveItem(v);
            cursor.moveToNext();
        }
        if(cursor != null){
            cursor.close();
        }
    }

    /**
     * Sets the opening-stock balance row for the current company year to the stock value computed
     * from importer.fromDate. Only the first row flagged is_openingstock 'Y' is updated.
     */
    public void updateOpeningStock() {
        long glCode;
        double amount;
        String columnName;

        String udpSql = "SELECT * from m_opbalance ";
        udpSql += "where op_cocode = " + importer.companyId + " AND op_coyear = " + importer.yearId + " AND is_openingstock = 'Y' ";
        Cursor openingStockCursor = importer.db.rawQuery(udpSql, null);
        if (openingStockCursor.moveToFirst()) {
            // In this method glCode is the balance row's own _id, not an account code, and the
            // update below targets that row.
            glCode = openingStockCursor.getLong(openingStockCursor.getColumnIndex("_id"));
            Txn_Details table = new Txn_Details(importer.context);
            amount = table.calculateOpeningStock(importer.fromDate);
            columnName = "op_credit";
            // A positive amount goes to op_credit, and a negative one to op_debit as its absolute
            // value. For example, -1200.0 sets op_debit to 1200.0. Only one column is written, and
            // the other keeps whatever value it already had.
            if (amount < 0) {
                columnName = "op_debit";
                amount = amount * -1.00;
            }
            String updateSql = " UPDATE m_opbalance set " + columnName + " = " + amount;
            updateSql += " WHERE op_cocode = " + importer.companyId + " AND op_coyear =" + importer.yearId + " AND _id =" + glCode;
            importer.db.execSQL(updateSql);
        }
        openingStockCursor.close();

    }
}
