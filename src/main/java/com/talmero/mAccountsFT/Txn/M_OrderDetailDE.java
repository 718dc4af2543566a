/*
 * Edits one detail line (item, quantity, rate, discount and tax) of an order document identified
 * by company, year, document type and number, and keeps that document's tax rows in step. onCreate
 * fills the form from intent extras or from a chosen item, then attaches text watchers. From then
 * on, edits to rate, quantity, discount percent or tax description recompute discount, tax and
 * line value through updateDiscountAmount, computeGrossAmount and recalculateTotals. Saving
 * validates the form, inserts or updates the m_order_detail row depending on whether the shown id
 * is zero, and then rebuilds the m_ot_tax rows; deleting does the same rebuild. Item pickers
 * report back through onActivityResult, which reloads the item, rate, discount and tax fields.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_ItemMasterDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_TaxMaster;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;
import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Item_Master_List;

/**
 * Acts as its own TextWatcher and click listener, so every watched field and every button is
 * routed into the single afterTextChanged and onClick below.
 */
public class M_OrderDetailDE extends TalmeroActivity implements TextWatcher, android.view.View.OnClickListener {

    int companyCode;
    int coYear;
    SQLiteDatabase database;
    ImageButton cancelButton;
    ImageButton saveExitButton;
    ImageButton saveNewButton;
    ImageButton deleteButton;
    ImageButton itemPickButton;
    EditText groupField, discAmtField, taxAmtField, rateField, qtyField, discPercField, taxPercField, valueField, itemDescField, stockField;
    EditText itemCodeField;
    AutoCompleteTextView taxDescField;
    /**
     * Text snapshots of the form taken by saveOrder; the amounts are stored in the database
     * exactly as the field text reads.
     */
    String itemDesc, groupName, rateText, qtyText, discPercText, discAmtText, taxPercText, valueText, taxAmtText, taxIdText, itemCodeText;
    /**
     * Parsed numeric copies of the form fields, overwritten each time computeGrossAmount or
     * recalculateTotals reparses the field text.
     */
    double rate;
    double discPerc;
    double discAmt;
    double taxPerc;
    double taxAmt;
    double qty;
    /**
     * Taxable value, meaning rate times quantity less the discount amount before tax is added;
     * saveOrderTaxes also overwrites it while copying summary rows.
     */
    double taxValue;

    TextView orderIdText;
    TextView companyText, yearText, headerText, footerText, taxIdField;
    /**
     * Line value; recalculateTotals leaves the tax-inclusive total here, while computeGrossAmount
     * leaves the undiscounted rate times quantity.
     */
    double netAmount = 0;
    MAccountsDbHelper dbHelper;
    M_Item_Master itemLookup;
    M_Accounts app;
    OpeningStockTable stockMaster;

    String taxDesc;

    M_Item_Master itemMaster;
    M_TaxMaster taxMaster;
    public Context context;

    /**
     * Derives the discount amount from the discount percent and the undiscounted rate times
     * quantity, then hands off to recalculateTotals for tax and value. Example: rate 100, qty 2
     * and 10 percent give 200 times 0.10 = 20. A field that cannot be parsed throws
     * NumberFormatException, which afterTextChanged catches.
     */
    public void updateDiscountAmount() {
        Boolean round = false;
        discPerc=Double.valueOf(AppUtils.formatAmount(discPercField.getText().toString(), "Rs", round));
        netAmount = computeGrossAmount();
        discAmt = netAmount * (discPerc / 100);
        round = true;
        String strd =AppUtils.formatAmount(Double.toString(discAmt),"Rs",round);
        discAmtField.setText(strd);
        // Must run after discAmtField is set, because recalculateTotals reads the discount amount
        // back from that field and not from discAmt.
        recalculateTotals();

    }
    /**
     * Row id of this line in m_order_detail; zero means the line is not stored yet, which makes
     * saveOrder insert instead of update.
     */
    long orderId;


    /**
     * Fills the description and group for the given item id, and fills the purchase rate only when
     * no positive rate is held yet. This keeps a rate that came in from the intent or a picker.
     * Writing rateField fires the text watcher once listeners are attached.
     */
    public void loadItemById(long orderRow) {

        M_Item_Master items = new M_Item_Master(this);
        Cursor itemById = items.getItemById(orderRow);
        if (itemById.moveToFirst()) {

            int itemGroup = itemById.getInt(itemById.getColumnIndex("it_group"));
            // Shared with loadGroupName, which reads groupId at the end of this method.
            groupId = itemGroup;

            if (rate <= 0) {
            Double purRate = itemById.getDouble(itemById.getColumnIndex("it_purrate"));
                rateField.setText(String.valueOf(purRate));
            }
            String itemDesc = itemById.getString(itemById.getColumnIndex("it_desc"));
            itemDescField.setText(itemDesc);
        }
        itemById.close();
            loadGroupName();

    }

    /**
     * Inserts a new m_order_detail row and writes the returned row id into orderIdText. The next
     * saveOrder on this screen then reads a nonzero id and updates that row instead of inserting
     * another.
     */
    public void insertOrder(ContentValues orderValues) {

        database = dbHelper.getWritableDatabase();

        orderId = database.insert("m_order_detail", null, orderValues);
        orderIdText.setText(String.valueOf(orderId));
        Log.v("M_OrderDetailDE", "In Save " + orderId);

    }

    /**
     * Identify the parent document; every detail row and tax row written here is keyed by company
     * code, year, docType and docNo.
     */
    int docNo;
    String docType;


    /**
     * Copies an item chosen in a picker into the form: id, discount percent and purchase rate come
     * from the bundle, then the tax percent, description and tax id come from the item master. The
     * bundle carries _id as a long, so it is narrowed to int.
     */
    public void restoreFromBundle(Bundle bundle) {

        itemId = (int) bundle.getLong("_id");
        itemDesc = bundle.getString("it_desc");
        discPerc = bundle.getDouble("it_discperc");
        rate = bundle.getDouble("it_purrate");

        itemCodeField.setText(String.valueOf(itemId));
        discPercField.setText(String.valueOf(discPerc));
        rateField.setText(String.valueOf(rate));
        // Selecting the whole text of rate, discount and quantity lets the next keystroke replace
        // the value instead of appending to it.
        rateField.setSelection(0, rateField.getText().length());
        discPercField.setSelection(0, discPercField.getText().length());
        qtyField.setSelection(0, qtyField.getText().length());

        Cursor tax;

        // If the item has no tax row, the previous tax fields are left as they are.
        tax = new M_Item_Master(context).getTaxDetails(itemId);
        if (tax.moveToFirst()) {

            double itemTax = tax.getDouble(tax.getColumnIndex("tax_perc"));
            String taxDescription = tax.getString(tax.getColumnIndex("tax_desc"));
            taxId = tax.getInt(tax.getColumnIndex("ID"));

            taxPercField.setText(String.valueOf(itemTax));
            taxIdField.setText(String.valueOf(taxId));
            taxDescField.setText(taxDescription);
        }
    }


    /**
     * Looks an item up by barcode. When one is found, fills item id, description, group, purchase
     * rate, discount percent, tax description, tax percent, tax id and the opening stock quantity.
     * When none matches, only loadGroupName runs, with whatever groupId was already set.
     */
    public void loadItemByScan(String itemLookupBarcode) {

        itemLookup = new M_Item_Master(context);

        Cursor searchString = itemLookup.getItemByBarcode(itemLookupBarcode);

        if (searchString.moveToFirst()) {

            itemId = searchString.getInt(searchString.getColumnIndex("_id"));
            itemDescField.setText(searchString.getString(searchString.getColumnIndex("it_desc")));
            groupId = searchString.getInt(searchString.getColumnIndex("it_group"));

            // Unlike loadItemById, a scan always replaces the rate with the item's purchase rate.
            rate = searchString.getDouble(searchString.getColumnIndex("it_purrate"));

            rateField.setText(String.valueOf(rate));

            discPerc = searchString.getDouble(searchString.getColumnIndex("it_discperc"));
            discPercField.setText(String.valueOf(discPerc));


            // The item's tax details are read twice: first for the description, then again for the
            // percent and id.
            Cursor itemTax = itemMaster.getTaxDetails(itemId);
            if (itemTax.moveToFirst()) {
                taxDesc = itemTax.getString(itemTax.getColumnIndex("tax_desc"));
                taxDescField.setText(taxDesc);
                Log.v("M_OrderDetailDE", "tax is " + taxDesc);
            }


            Cursor tax = itemMaster.getTaxDetails(itemId);
            if (tax.moveToFirst()) {
                double itemTaxPerc = tax.getDouble(tax.getColumnIndex("tax_perc"));
                taxId = tax.getInt(tax.getColumnIndex("ID"));
                taxPercField.setText(String.valueOf(itemTaxPerc));
                // The tax id is used to find the tax account
                this.taxIdField.setText(String.valueOf(taxId));
                Log.v("M_OrderDetailDE", "tax  perc is " + itemTaxPerc + "tax id is " + taxId);
            }
            Log.v("M_OrderDetailDE", "item id " + itemId);
            stockMaster = new OpeningStockTable(context);
            // The stock field shows op_stock from the opening stock table here, whereas onCreate
            // shows the balance from itemMaster.getStockById.
            Cursor opStock = stockMaster.getOpeningStock(itemId);

            if (opStock.moveToFirst()) {
                opStock.getLong(opStock.getColumnIndex("_id"));
                double currOpenStock = opStock.getDouble(opStock.getColumnIndex("op_stock"));
                stockField.setText(String.valueOf(currOpenStock));

            }

        }
        loadGroupName();
    }


    /**
     * Edits to the tax description only recompute totals, since the discount does not depend on
     * tax; edits to rate, quantity or discount percent first rederive the discount amount. The
     * identity comparison works because getText returns the field's live Editable.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            if (editable == taxDescField.getText()) {

                recalculateTotals();
            } else {
                updateDiscountAmount();
            }
        } catch (NumberFormatException nfe) {
            // An unparsable discount percent resets both discount fields and values to zero;
            // setting discPercField here fires this watcher again with the new text.
            if (editable == discPercField.getText()) {
                discAmtField.setText("0");
                discAmt = 0;
                discPerc = 0;
                discPercField.setText("0");
                discPercField.setSelection(0, discPercField.length());
            }
            Log.v("M_OrderDetailDE", "NFE in AfterTextChanged ");
        }
    }

    Cursor listCursor;

    /**
     * Returns the undiscounted line amount, rate times quantity, parsed from the formatted field
     * text; for example rate 12.5 and quantity 4 give 50. It also stores the parsed rate, qty and
     * result in the shared fields. Text that formatAmount does not turn into a number makes
     * Double.valueOf throw NumberFormatException to the caller.
     */
    public double computeGrossAmount() {
        Boolean round = true;
        String strd;
        String strRate = rateField.getText().toString();
        String strQty = qtyField.getText().toString();
        String strDiscPer = discPercField.getText().toString();
        String strDiscAmt = discAmtField.getText().toString();
        strd = AppUtils.formatAmount(strRate,"Rs",round);
        strRate = strd;
        strd = AppUtils.formatAmount(strQty,"Rs",round);
        strQty = strd;
        strDiscPer = AppUtils.formatAmount(strDiscPer, "Rs", false);
        strDiscAmt = AppUtils.formatAmount(strDiscAmt, "Rs", true);

        rate = Double.valueOf(strRate);
        qty = Double.valueOf(strQty);
        netAmount = (rate * qty);
        return netAmount;

    }

    /**
     * Updates the m_order_detail row whose _id equals orderId, using the database handle opened in
     * onCreate; saveOrder calls it only when the id is nonzero.
     */
    public void updateOrder(ContentValues orderValues) {

        String Query = "_id =" + orderId;
        database.update("m_order_detail", orderValues, Query, null);
    }


    @Override
    public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {

    }

    /**
     * Recomputes tax amount and line value from the field text: net is rate times quantity minus
     * the discount amount, tax is net times the tax percent, and value is net plus tax. Example:
     * rate 100, qty 2, discount 20 and tax 5 percent give net 180, tax 9 and value 189. All six
     * fields are parsed before any field is written, so one unparsable field aborts the whole
     * update.
     */
    public void recalculateTotals() {
        String discountAmt;
        String strd;

        String strRate = rateField.getText().toString();
        String strQty = qtyField.getText().toString();
        String strDiscPer = discPercField.getText().toString();
        String strDiscAmt = discAmtField.getText().toString();
        String strTaxPerc = taxPercField.getText().toString();
        String strTaxAmt = taxAmtField.getText().toString();

        // Only logs; it does not stop the computation.
        if (rate == 0 || qty == 0) {
            Log.v("M_OrderDetailDE", "Rate And/Or Qty is 0");
        }


        rate = Double.valueOf(strRate);
        qty = Double.valueOf(strQty);
        discPerc = Double.valueOf(strDiscPer);
        discAmt  = Double.valueOf(strDiscAmt);
        taxAmt = Double.valueOf(strTaxAmt);
        taxPerc= Double.valueOf(strTaxPerc);

        netAmount = (rate * qty) - discAmt;
        taxAmt=netAmount * (taxPerc/100);
        // Keeps the pre-tax amount, the base the tax percent was applied to.
        taxValue=netAmount;
        netAmount=netAmount+taxAmt;   /*Gross New Value Inclusive of Tax Amt  */
        // The unrounded tax amount is written first and then read back into discountAmt, which in
        // this method carries the tax amount text, for formatting.
        taxAmtField.setText(String.valueOf(taxAmt));
        valueText = String.valueOf(netAmount);

        discountAmt=taxAmtField.getText().toString();

        strd = AppUtils.formatAmount(strRate,"Rs",false);
        strRate = strd;
        strd = AppUtils.formatAmount(strQty,"Rs",false);
        strQty = strd;
        strd = AppUtils.formatAmount(strDiscPer,"Rs",false);
        strDiscPer = strd;
        strd = AppUtils.formatAmount(strDiscAmt,"Rs",true);
        strDiscAmt = strd;
        strd = AppUtils.formatAmount(strTaxPerc,"Rs",false);
        strTaxPerc = strd;
        strd = AppUtils.formatAmount(discountAmt,"Rs",true);
        discountAmt=strd;
        strd = AppUtils.formatAmount(valueText,"Rs",true);
        valueText = strd;

        // valueField and taxAmtField are not watched, so writing them here does not re-enter
        // afterTextChanged.
        valueField.setText(valueText);
        taxAmtField.setText(discountAmt);
    }



    /**
     * Resets ids and fields so the next save inserts a fresh row; orderId and orderIdText go to
     * zero. Setting quantity, rate and discount percent fires the text watchers, which recompute
     * from the reset text.
     */
    public void clearForm(){

        orderId=0;
        itemId=0;
        groupId=0;
        taxId=0;
        orderIdText.setText("0");
        itemDescField.setText("");
        itemCodeField.setText("");
        groupField.setText("");
        qtyField.setText("0");
        rateField.setText("0.00");
        discPercField.setText("0.00");
        discAmtField.setText("0.00");
        valueField.setText("0.00");
        taxPercField.setText("0.00");
        taxAmtField.setText("0.00");
        taxIdField.setText("0");

    }

    /**
     * Validates and stores the current line, returning 1 after the insert or update call and -1
     * when validation fails. Checks run in order: an item must be chosen (itemId above zero),
     * quantity must be present and positive, and rate must be present and positive. The first
     * failure shows a toast and focuses the field at fault. Amounts are stored as field text, so
     * the saved values match the screen.
     */
    public int saveOrder() {

        // The id is read from orderIdText, which insertOrder and clearForm keep current.
        orderId = Integer.valueOf(orderIdText.getText().toString());
        taxDesc=taxDescField.getText().toString();
        itemDesc = itemDescField.getText().toString();
        itemCodeText = itemCodeField.getText().toString();
        groupName = groupField.getText().toString();
        qtyText = qtyField.getText().toString();
        rateText = rateField.getText().toString();
        discPercText = discPercField.getText().toString();
        discAmtText = discAmtField.getText().toString();
        valueText = valueField.getText().toString();

        taxPercText = taxPercField.getText().toString();
        taxAmtText = taxAmtField.getText().toString();
        taxIdText = taxIdField.getText().toString();

        if (itemId > 0){

        if (qtyText!=null && !qtyText.isEmpty()) {
            if (Double.valueOf(qtyText)>0) {
                if (rateText != null && !rateText.isEmpty()) {
                    if ((rateText != null || !rateText.isEmpty()) && !(Double.valueOf(rateText) <= 0))
                    {
                        ContentValues orderValues = new ContentValues();
                        orderValues.put("od_cocode", companyCode);
                        orderValues.put("od_coyear", coYear);
                        orderValues.put("od_doctype", docType);
                        orderValues.put("od_docno", docNo);
                        orderValues.put("od_itcode", itemId);
                        orderValues.put("od_itrate", rateText);
                        orderValues.put("od_qty", qtyText);
                        orderValues.put("od_discperc", discPercText);
                        orderValues.put("od_discamt", discAmtText);
                        orderValues.put("od_taxperc",taxPercText);
                        orderValues.put("od_taxamt",taxAmtText);
                        orderValues.put("od_value", valueText);
                        orderValues.put("od_taxid", taxIdText);

                        // Zero means a new line; insertOrder then records the new id, so repeated
                        // saves update the same row.
                        if (orderId == 0) {
                            insertOrder(orderValues);
                        } else {
                            updateOrder(orderValues);
                        }
                        // Rebuilt after every save because the line's tax id, percent or amounts
                        // may have changed.
                        saveOrderTaxes();

                        return 1;
                    } else {
                        ToastUtil.showToast(M_OrderDetailDE.this, "Please Enter Rate", Toast.LENGTH_SHORT);
                        rateField.requestFocus();
                    }
                } else {
                    ToastUtil.showToast(M_OrderDetailDE.this, "Please Enter Rate ", Toast.LENGTH_SHORT);
                    rateField.requestFocus();
                }
            } else {
                ToastUtil.showToast(M_OrderDetailDE.this, "Please Enter Qty", Toast.LENGTH_SHORT);
                qtyField.requestFocus();

            }
        }
        else {
            ToastUtil.showToast(M_OrderDetailDE.this, "Please Enter Qty",Toast.LENGTH_SHORT);
            qtyField.requestFocus();

        }

        }
        else {
            ToastUtil.showToast(this, "Please Select the Item", Toast.LENGTH_SHORT);
            itemDescField.requestFocus();
        }
        return -1;

    }

    /**
     * Group of the current item, set by loadItemById or loadItemByScan and read by loadGroupName.
     */
    int groupId;

    /**
     * Shows the name of group groupId; if no group is found, groupField keeps its previous text.
     */
    public void loadGroupName() {

        ItemGroupTable itemGroup = new ItemGroupTable(context);
        Cursor itemGroupDesc = itemGroup.getItemGroup(groupId);

        String groupName ="";
        if (itemGroupDesc.moveToFirst()) {
            groupName = itemGroupDesc.getString(itemGroupDesc.getColumnIndex("itg_name"));
            groupField.setText(groupName);
        }
        Log.v("M_OrderDetailDE", "The group is"+ groupName);
    }

    /**
     * Tax master row id of the line's tax; it reaches od_taxid through taxIdField.
     */
    int taxId;

    int itemId;
    String scanData;

    /**
     * Set once a stored row is removed; returned to the caller as the DELETED result extra.
     */
    Boolean deleted=false;

    /**
     * Deletes the stored line when its id is nonzero and rebuilds the document's tax rows without
     * it. Either way the activity finishes with RESULT_OK and a DELETED flag, so an unsaved line
     * just closes the screen with DELETED false.
     */
    public void deleteOrder(){
        orderId = Integer.valueOf(orderIdText.getText().toString());
        if(orderId!=0) {

            String Query = "_id ='" + orderId +"'";
            database.delete("m_order_detail", Query, null);
            saveOrderTaxes();
            deleted=true;

        }
        Intent result = new Intent();
        result.putExtra("DELETED",deleted);
        setResult(RESULT_OK, result);

        finish();
    }


    /**
     * Rebuilds the m_ot_tax rows for this document from a per-tax summary of its detail lines. All
     * existing tax rows for the company, year, doc type and doc number are deleted, then one row
     * is inserted per summary row with tax id, percent, taxable value, tax amount and tax account.
     * Delete-then-insert keeps a single set of rows per document across repeated saves; an empty
     * summary, as after deleting the last line, leaves none.
     */
    public void saveOrderTaxes(){

        // Tax summary of this document's order details
        Cursor orderTaxes = new OrderDetailTable(context).queryOrderTaxSummary(companyCode, coYear, docType, docNo);

        Log.v("M_OrderDetailDE", orderTaxes.getCount() + " of records");

        // Delete the document's tax rows, then insert them again from the summary
        String WHERE_CLAUSE = "(ot_cocode=? AND ot_coyear=? AND ot_doctype=? AND ot_docno=?)";

        database.delete("m_ot_tax", WHERE_CLAUSE, new String[]{
                String.valueOf(companyCode), String.valueOf(coYear), String.valueOf(docType), String.valueOf(docNo)});

        if (orderTaxes.moveToFirst()) {
            Log.v("M_OrderDetailDE", "In If Move to First");
            while (!orderTaxes.isAfterLast()) {

                int AccountId = orderTaxes.getInt(orderTaxes.getColumnIndex("tax_account"));
                int opTAxId = orderTaxes.getInt(orderTaxes.getColumnIndex("od_taxid"));
                double taxPerc = orderTaxes.getDouble(orderTaxes.getColumnIndex("od_taxperc"));
                // Writes the shared taxValue field, so after a save it holds the last summary
                // row's taxable value rather than this line's.
                taxValue = orderTaxes.getDouble(orderTaxes.getColumnIndex("tax_value"));
                double taxAmt = orderTaxes.getDouble(orderTaxes.getColumnIndex("tax_amt"));
                ContentValues orderTaxValues = new ContentValues();
                orderTaxValues.put("ot_cocode", companyCode);
                orderTaxValues.put("ot_coyear", coYear);
                orderTaxValues.put("ot_doctype", docType);
                orderTaxValues.put("ot_docno", docNo);
                orderTaxValues.put("ot_taxid", opTAxId);
                orderTaxValues.put("ot_taxperc", taxPerc);
                orderTaxValues.put("ot_taxamt", taxAmt);
                orderTaxValues.put("ot_calcamt", taxValue);
                orderTaxValues.put("ot_acccode", AccountId);

                Log.v("M_OrderDetailDE", "In Insert of Tax " + taxPerc);

                database.insert("m_ot_tax", null, orderTaxValues);
                orderTaxes.moveToNext();
            }
        }
        orderTaxes.close();
    }

    /**
     * Handles the two item pickers: request 1 is the item list opened by Save and New, request 2
     * the item master screen opened by the items button. Any other result code, such as a
     * cancelled picker, leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data)
    {
        if (resultCode==RESULT_OK) {
            if (requestCode == 1) {
                Log.v("M_OrderDetailDE","IN RESULT OK ");
                // The bundle goes in first, so loadItemById sees the picked rate and keeps it when
                // positive, filling only description and group.
                restoreFromBundle(data.getExtras());
                loadItemById(itemId);

            }


            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                itemId = (int) bundle.getLong("_id");
                // Here the item is loaded first and the bundle applied after, so the bundle's rate
                // and discount replace what the item master supplied.
                loadItemById(itemId);
                rateField.requestFocus();
                rateField.setSelection(0,rateField.length());
                restoreFromBundle(bundle);

            }
        }


    }

    /**
     * Stock balance shown in stockField when the line is opened from the order details list.
     */
    Double stockBalance=0.0;




    /**
     * Reads company and year from the application and the document type and number from the
     * intent, wires views and adapters, and fills the form. The intent must carry a FROM extra:
     * ORDER_DETAILS means a stored or new line opened from the order details list, anything else
     * means the screen opened with an item already chosen. Text watchers are attached last, so the
     * setText calls during setup do not trigger recalculation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_de);
        app = (M_Accounts) getApplicationContext();
        Bundle bundle = app.toBundle();

        companyCode = bundle.getInt("COMPANY");
        coYear = bundle.getInt("YEAR");
        context=this;
        docNo = getIntent().getIntExtra("od_docno",0);
        docType= getIntent().getStringExtra("od_doctype");

       itemPickButton = (ImageButton) findViewById(R.id.buttonItems);
        itemPickButton.setOnClickListener(this);

        orderIdText = (TextView) findViewById(R.id.od_docno);
        companyText = (TextView)findViewById(R.id.m_coHeaderText);
        taxIdField = (TextView)findViewById(R.id.tax_id);
        yearText =(TextView)this.findViewById(R.id.m_coYearText);
        headerText = (TextView)this.findViewById(R.id.m_headerText);
        footerText = (TextView)this.findViewById(R.id.m_footerText);

        itemCodeField=(EditText)this.findViewById(R.id.od_itcode);
        taxDescField=(AutoCompleteTextView)this.findViewById(R.id.tax_desc);
        itemDescField=(EditText)this.findViewById(R.id.item_desc);
        groupField  =(EditText)this.findViewById(R.id.item_group);
        rateField =(EditText)this.findViewById(R.id.od_itrate);
        qtyField =(EditText)this.findViewById(R.id.od_qty);
        stockField=(EditText)this.findViewById(R.id.stockBal);
        discPercField =(EditText)this.findViewById(R.id.discPerc);
        discAmtField  = (EditText)this.findViewById(R.id.discAmt);
        valueField=(EditText)this.findViewById(R.id.od_value);
        taxPercField =(EditText)this.findViewById(R.id.taxPerc);
        taxAmtField=(EditText)this.findViewById(R.id.taxAmt);

        final ItemMasterCursorAdapter itemAdapter = new ItemMasterCursorAdapter(this, listCursor);
        // Looks item_desc up again as an AutoCompleteTextView; it is the same view as
        // itemDescField, and picks from it go to DetailItemClickListener.
        AutoCompleteTextView itemAuto  = (AutoCompleteTextView) this.findViewById(R.id.item_desc);
        itemAuto.setThreshold(0);
        itemAuto.setAdapter(itemAdapter);
        itemMaster = new M_Item_Master(context);

        taxMaster  = new M_TaxMaster(context);

        itemAuto.setOnItemClickListener(new DetailItemClickListener(this,itemAdapter));

        final TaxDescCursorAdapter taxAdapter = new TaxDescCursorAdapter(this, listCursor);
        taxDescField.setThreshold(1);
        taxDescField.setAdapter(taxAdapter);



        taxDescField.setOnItemClickListener(new TaxItemClickListener(this,taxAdapter));

        if(getIntent().getStringExtra("FROM").equals("ORDER_DETAILS")) {

            // The extras carry the stored line's values; for a new line they are absent and
            // default to zero.
            orderId = (int) getIntent().getLongExtra("_id", 0);
            itemId = getIntent().getIntExtra("od_itcode", 0);
            rate = getIntent().getDoubleExtra("od_itrate", 0);
            qty = getIntent().getDoubleExtra("od_qty", 0);
            discPerc = getIntent().getDoubleExtra("od_discperc", 0);
            discAmt = getIntent().getDoubleExtra("od_discamt", 0);
            netAmount = getIntent().getDoubleExtra("od_value", 0);
            taxId = getIntent().getIntExtra("od_taxid", 0);
            scanData = getIntent().getStringExtra("SCAN_DATA");



            // The tax description is not in the intent, so it is looked up from the tax master by
            // taxId.
            Cursor itemTax = taxMaster.getById(taxId);
            if (itemTax.moveToFirst()) {
                taxDesc = itemTax.getString(itemTax.getColumnIndex("tax_desc"));
                taxDescField.setText(taxDesc);

            }

            taxPerc = getIntent().getDoubleExtra("od_taxperc", 0);
            taxAmt = getIntent().getDoubleExtra("od_taxamt", 0);


            orderIdText.setText(String.valueOf(orderId));
            companyText.setText(String.valueOf(companyCode));
            yearText.setText(String.valueOf(coYear));
            itemCodeField.setText(String.valueOf(itemId));
            rateField.setText(String.valueOf(rate));
            qtyField.setText(String.valueOf(qty));
            discPercField.setText(String.valueOf(discPerc));
            discAmtField.setText(String.valueOf(discAmt));
            valueField.setText(String.valueOf(netAmount));

            taxPercField.setText(String.valueOf(taxPerc));
            taxAmtField.setText(String.valueOf(taxAmt));
            taxIdField.setText(String.valueOf(taxId));

            rateField.setSelection(0,rateField.length());
            qtyField.setSelection(0,qtyField.length());
            discPercField.setSelection(0,discPercField.length());

            rateField.requestFocus();

            // Stock is taken from the item master by item id, apart from the detail row.
            stockBalance = itemMaster.getStockById(itemId);

            stockField.setText(String.valueOf(stockBalance));

           // A new line starts with focus on the item field instead of the rate.
           if(orderId==0){
                itemAuto.requestFocus();


            }

            // Scanned barcode data replaces the item fields filled above.
            if(scanData!=null) {
                Log.v("M_OrderDetailDE", "scan id is " + scanData);
                loadItemByScan(scanData);

            }
        }
        else{

                // Here the intent's _id is an item id, not a detail row id; orderId is not set
                // from the intent in this branch.
                itemId =(int) getIntent().getLongExtra("_id",0);
                itemDesc=getIntent().getStringExtra("it_desc");
                itemCodeField.setText(String.valueOf(itemId));
                Cursor tax;
                tax = itemMaster.getTaxDetails(itemId);
                if (tax.moveToFirst()) {

                    double itemTax = tax.getDouble(tax.getColumnIndex("tax_perc"));
                    taxId = tax.getInt(tax.getColumnIndex("ID"));
                    taxPercField.setText(String.valueOf(itemTax));
                    taxIdField.setText(String.valueOf(taxId));

                }

            }

        // In the ORDER_DETAILS branch itemDesc is still unset here; loadItemById below then fills
        // the description from the item master.
        itemAuto.setText(itemDesc);
        loadItemById(itemId);

        // Opened after the form is filled; the save, update and delete paths use this handle.
        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        context=this;

        cancelButton = (ImageButton)this.findViewById(R.id.cancel);
        saveExitButton=(ImageButton)this.findViewById(R.id.saveExit);
        saveNewButton=(ImageButton)this.findViewById(R.id.saveNew);
        deleteButton=(ImageButton)this.findViewById(R.id.deleteB);


        cancelButton.setOnClickListener(this);
        saveExitButton.setOnClickListener(this);
        saveNewButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        rateField.addTextChangedListener(this);
        qtyField.addTextChangedListener(this);
        discPercField.addTextChangedListener(this);
        taxDescField.addTextChangedListener(this);

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        // This function handles all button clicks
        // It calls the respective save and exit functions/methods  of the class
        super.onClick(v);

        switch (v.getId()) {
            case R.id.buttonItems:
                Intent myIntent = new Intent(this, M_ItemMasterDE.class);
                myIntent.putExtra("FROM_TXN","Y");
                // Request code 2 sends the chosen item back through onActivityResult.
                startActivityForResult(myIntent,2);
                break;

            case R.id.cancel:
                finish();
                break;
            case R.id.deleteB:
                deleteOrder();
                if(deleted) {
                    finish();
                }
                break;

            case R.id.saveNew:
                int resultNew;
                resultNew =saveOrder();
                // Only after a successful save is the form cleared and the item list opened with
                // request code 1, so the next line can be entered for the same document.
                if(resultNew>=0) {
                    clearForm();
                    Intent masterIntent = new Intent(this,Item_Master_List.class);
                    masterIntent.putExtra("FROM","ORDER_DETAILDE");
                    startActivityForResult(masterIntent,1);
                }
                break;

            case R.id.saveExit:
                int resultClose;
                resultClose = saveOrder();
                if(resultClose>=0) {
                    finish();                                //If saved record successfully, only then exit
                }
                break;
        }
    }

}
