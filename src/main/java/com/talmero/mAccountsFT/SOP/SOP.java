/*
 * A screen for taking sales orders. The user picks a customer from a searchable ledger list and
 * items from a searchable stock list. Each item tap appends an OrderDetail line to the static
 * items list and opens a keypad dialog, where quantity, discount percent and discount amount are
 * entered in that order. The keypad, touch handler and dialog steps all act through focusedField
 * and write into the line at selectedIndex. saveOrder then writes a header row and one row per
 * line, and resets the screen.
 */
package com.talmero.mAccountsFT.SOP;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_Order_Master;
import com.talmero.mAccountsFT.Txn.OrderDetail;
import com.talmero.mAccountsFT.adapter.InvoiceItemAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as cancel listener for the entry dialog and touch listener for its input fields, so focus
 * changes come back here.
 */
public class SOP extends TalmeroActivity implements DialogInterface.OnCancelListener, View.OnTouchListener {
    Activity                   activity;
    Context 			       context;
    M_Accounts accounts;
    /**
     * Created in the setup methods but not set on the adapters there; LedgerSearchWatcher installs
     * ledgerFilter on each edit.
     */
    FilterQueryProvider 	   itemFilter, ledgerFilter;

    /**
     * Read once from the shared accounts bundle in onCreate. companyId and yearId key the next
     * order number and every saved row.
     */
    int 					   companyId, yearId, primaryId;
    String 					   fromDate, toDate;
    TextView                   itemDescLabel;
    /**
     * focusedField is the dialog field that keypad keys, clear and advanceField act on.
     * showEntryDialog starts it at qtyField, and onTouch or advanceField move it.
     */
    EditText 				   qtyField, discountPercentField, discountAmountField, focusedField, rateField, ledgerSearchField, itemSearchField;
    TalmeroTextView             unitLabel, customerLabel;
    Dialog 					   dialog;
    /**
     * A customerId of 0 means no customer is chosen, and saveOrder refuses to save then; it is set
     * back to 0 after a save.
     */
    long 					   itemCode, customerId;
    /**
     * Scratch values for the line being edited. recalculateAmounts writes them into the line and
     * then zeroes them, so later steps re-read the fields.
     */
    Double 					   qty, rate, lineValue, discountPercent, discountAmount, taxPercent, taxAmount;
    /**
     * Set to 1 by a touch on the discount amount field. advanceField then re-reads discount amount
     * and quantity from the fields and resets it to 0.
     */
    int 					   amountEdited = 0;
    String                     itemDesc, unit;

    /**
     * Parallel arrays: the cursor column at each index fills the view with the id at the same
     * index.
     */
    String[] 				   itemMasterFields = new String[] { "it_desc", "stock"    };
    int[] 					   itemMasterViewIds = new int[]   {  R.id.itemDesc, R.id.currentStock };

    String[] 				   ledgerFields = new String[] { "led_name",  "group_name"    };
    int[]					   ledgerViewIds = new int[]   {  R.id.ledgerName, R.id.ledgerType };

    M_Ledger                  ledger;
    M_Item_Master             itemMaster;

    /**
     * Entry mode passed to advanceField by confirmEntry; showEntryDialog sets it to NEW for new
     * lines.
     */
    String  mode  = "NEW";
    /**
     * Index in items of the line that the dialog steps and recalculateAmounts write to.
     */
    int     selectedIndex = 0;
    /**
     * When true, the next keypad character replaces the focused field's text instead of appending
     * to it.
     */
    Boolean replaceOnType = false;
    /**
     * Static, so every instance shares one order list; onCreate replaces it with a new empty list.
     * Entries are OrderDetail objects, cast on each read.
     */
    static   ArrayList	items, pendingItems;

    SimpleCursorAdapter itemAdapter;
    SimpleCursorAdapter ledgerAdapter;

    /**
     * amountFormat shows three decimals and rateFormat two, both with comma grouping.
     */
    DecimalFormat 			   amountFormat, rateFormat;
    Drawable 				   defaultBackground;
    ListView 				   orderList, itemMasterList, ledgerList;
    /**
     * The adapters take these initial cursors, and onDestroy closes whatever cursor each adapter
     * holds by then.
     */
    Cursor 					   ledgerCursor, itemCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity =  this;
        accounts = M_Accounts.getInstance();
        setContentView(R.layout.sop_screen);
        Bundle bundle = accounts.toBundle();
        companyId = bundle.getInt("COMPANY");
        yearId = bundle.getInt("YEAR");
        primaryId = bundle.getInt("PRIMARY");
        fromDate = bundle.getString("FROM_DATE");
        toDate = bundle.getString("TO_DATE");
        // The pattern groups digits by three and keeps exactly three decimals: 1234.5 formats as
        // "1,234.500".
        amountFormat = new DecimalFormat("##,##,###.000");
        rateFormat   = new DecimalFormat("##,##,###.00");
        itemMaster  = new M_Item_Master(context);
        ledger      = new M_Ledger(context);
        // The lists are created fresh before bindOrderList hands items to the order list adapter.
        SOP.items =  new ArrayList();
        SOP.pendingItems =  new ArrayList();
        itemMasterList = (ListView) findViewById(R.id.itemsList);
        ledgerList     = (ListView) findViewById(R.id.ledgerList);
        orderList      = (ListView) findViewById(R.id.orderItems);
        customerLabel  = (TalmeroTextView) findViewById(R.id.customerLabel);
        // The lists, adapters and filter providers must exist before the search watchers are
        // added, because the watchers use them on the first edit.
        setupItemList();
        setupLedgerList();
        bindOrderList();
        setupItemSearch();
        setupLedgerSearch();
        findViewById(R.id.takeOrderButton).setOnClickListener(new TakeOrderClickListener(this));
    }

    /**
     * Writes the taken order as an order document (OD), as OrderDetail_List saves one: an
     * m_order_master row under the next order number for today, and an m_order_detail row per
     * line. Returns the order number, or 0 when no customer or no line is chosen.
     */
    public int saveOrder()
    {
        if (customerId == 0) {
            ToastUtil.showToast(activity, "Please Select the Customer ", Toast.LENGTH_SHORT);
            return 0;
        }
        if (items.size() == 0) {
            ToastUtil.showToast(activity, "No Entries to Save", Toast.LENGTH_SHORT);
            return 0;
        }
        SQLiteDatabase database = MAccountsDbHelper.getInstance(context).getWritableDatabase();
        // The next number is the highest OD number for this company and year plus one. For
        // example, with 41 already saved, this order gets 42 and system id "OD-42".
        int docNo = new M_Order_Master(context).getMaxDocNo(companyId, yearId, "OD") + 1;
        String docDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        ContentValues orderValues = new ContentValues();
        orderValues.put("om_cocode", companyId);
        orderValues.put("om_coyear", yearId);
        orderValues.put("om_custid", customerId);
        orderValues.put("om_doctype", "OD");
        orderValues.put("om_docno", docNo);
        orderValues.put("om_refno", "");
        orderValues.put("om_sysid", "OD-" + docNo);
        orderValues.put("om_docdate", docDate);
        orderValues.put("om_glno", customerId);
        orderValues.put("om_slno", 0);
        // The header row is inserted first. Each line below repeats the company, year, type and
        // number that tie it to this header, and serial numbers start at 1 in list order.
        database.insert("m_order_master", null, orderValues);
        for (int i = 0; i < items.size(); i++) {
            Bundle line = ((OrderDetail) items.get(i)).toBundle();
            ContentValues lineValues = new ContentValues();
            lineValues.put("od_cocode", companyId);
            lineValues.put("od_coyear", yearId);
            lineValues.put("od_doctype", "OD");
            lineValues.put("od_docno", docNo);
            lineValues.put("od_srno", i + 1);
            lineValues.put("od_itcode", line.getLong("od_itcode"));
            lineValues.put("od_itrate", line.getDouble("od_itrate"));
            lineValues.put("od_qty", line.getDouble("od_qty"));
            lineValues.put("od_discperc", line.getDouble("od_discperc"));
            lineValues.put("od_discamt", line.getDouble("od_discamt"));
            lineValues.put("od_value", line.getDouble("od_value"));
            lineValues.put("od_sysid", "OD-" + docNo);
            database.insert("m_order_detail", null, lineValues);
        }
        // The lines and customer are cleared so the screen is ready for a new order and the same
        // lines are not saved twice.
        items.clear();
        orderList.invalidateViews();
        customerId = 0;
        customerLabel.setText("");
        ToastUtil.showToast(activity, "Order No. " + docNo + " saved", Toast.LENGTH_SHORT);
        return docNo;
    }

    /**
     * Unparseable discount and quantity count as 0, and an unparseable rate counts as 0 after
     * logging. A rate of 0 or less keeps the dialog open with focus on the rate field. Otherwise,
     * a positive quantity or item type CASH lets the entry proceed. It recalculates if quantity is
     * focused, closes the dialog and runs advanceField with mode.
     */
    public void confirmEntry(String itemType)
    {
        try{

            discountAmount = Double.parseDouble(discountAmountField.getText().toString());
        } catch (Exception e)
        {
            discountAmount = 0.0;
        }

        try{
            qty = Double.parseDouble(qtyField.getText().toString());
        } catch (Exception e)
        {
            qty = 0.00;
        }

        try{
            // Commas are stripped because the field may show rateFormat text: "1,250.00" parses as
            // 1250.0.
            rate = Double.valueOf(rateField.getText().toString().replace(",",""));
        } catch (Exception e)
        {
            Log.v("TalmeroActivity", "Rate Exception " + e.toString());
            rate = 0.00;
        }

        if(rate <= 0){
            ToastUtil.showToast(activity, "Please enter valid Rate ", Toast.LENGTH_SHORT);
            rateField.requestFocus();
        }
        else {
            Log.v("TalmeroActivity", "in done dis " + discountAmount);

            if (qty > 0 || itemType.equals("CASH")) {

                // A quantity still in focus is recalculated here; advanceField below then runs its
                // own step for the focused field.
                if (focusedField == qtyField) {

                    recalculateAmounts();
                }
                dismissDialog();
                advanceField(mode);
            } else {

                ToastUtil.showToast(activity, "Please enter valid Quantity", Toast.LENGTH_SHORT);
                qtyField.requestFocus();
            }
        }
    }

    public void appendDigit(String digit)
    {
        // Example: the focused field holds "5.0" and replaceOnType is set. Pressing 7 gives "7";
        // the flag is now clear, so pressing 7 again gives "77".
        if(replaceOnType)
        {
            focusedField.setText("");
            replaceOnType = false;
        }

        focusedField.setText(focusedField.getText().toString() + digit);
    }

    /**
     * Moves the dialog one step, from quantity to discount percent to discount amount, and saves
     * the current field into the line at selectedIndex. The step from discount amount closes the
     * dialog, and a focused rate field does nothing. With itemTaxType OLD, each newly focused
     * field is replaced by the next key.
     */
    public void advanceField(String itemTaxType)
    {
        String value = focusedField.getText().toString();

        if(focusedField == qtyField)
        {
            ((OrderDetail) items.get(selectedIndex)).setQty(value);
            focusedField = discountPercentField;

            if(itemTaxType.equals("OLD")) {replaceOnType = true;}
            discountPercentField.setBackgroundResource(R.drawable.amt_textbox_focused);

            // setBackground needs API 16; on older devices the other fields keep the background
            // they had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                qtyField.setBackground(defaultBackground);
                discountAmountField.setBackground(defaultBackground);
            }

            try {
                qty = Double.valueOf(value);
            } catch (Exception e) {
                qty = 0.0;
            }
            recalculateAmounts();
        }
        else if (focusedField == discountPercentField){

            // recalculateAmounts zeroes discountAmount after writing the line, so the amount it
            // may have put into the field is read back and stored.
            try{
                recalculateAmounts();
                try{ discountAmount = Double.parseDouble(discountAmountField.getText().toString()); } catch (Exception e){ discountAmount = 0.0; }
                ((OrderDetail) items.get(selectedIndex)).setDiscAmt(String.valueOf(discountAmount));

            }catch(Exception e){
                discountAmount = 0.0;
            }

            focusedField = discountAmountField;

            if(itemTaxType.equals("OLD")) {replaceOnType = true;}

            discountAmountField.setBackgroundResource(R.drawable.amt_textbox_focused);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                discountPercentField.setBackground(defaultBackground);
                qtyField.setBackground(defaultBackground);
            }

        }

        else if(focusedField == discountAmountField)
        {
            try{
                // After a touch on the discount amount field, the typed amount and the quantity
                // are taken from the fields; if either fails to parse, both become 0.
                if(amountEdited == 1)
                {
                    try{
                        discountAmount = Double.parseDouble(discountAmountField.getText().toString());
                        qty            = Double.parseDouble(qtyField.getText().toString());

                    } catch (Exception e)
                    {
                        discountAmount = 0.0;
                        qty = 0.0;
                    }

                    amountEdited = 0;
                }
                ((OrderDetail) items.get(selectedIndex)).setQty(String.valueOf(qty));
                recalculateAmounts();
                try{ discountAmount = Double.parseDouble(discountAmountField.getText().toString()); } catch (Exception e){ discountAmount = 0.0; }
                ((OrderDetail) items.get(selectedIndex)).setDiscAmt(String.valueOf(discountAmount));

            }catch(Exception e){
                discountAmount = 0.0;
            }

            dismissDialog();
        }
    }

    /**
     * Builds a new full-screen dialog on each call and points every field reference at its views.
     * taxType OLD prefills the fields from values copied from an existing line. Any other taxType
     * zeroes those values and shows the item's rate formatted. itemType is passed to the OK and
     * cancel button listeners.
     */
    public void showEntryDialog(final String itemType, String taxType)
    {
        dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setOnCancelListener(this);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.qty_entry_dialog);
        if(!taxType.equals("OLD"))
        {
            discountAmount = 0.0;
            discountPercent = 0.0;
            qty = 0.0;
        }
        qtyField = (EditText)dialog.findViewById(R.id.qtyField);
        discountPercentField = (EditText)dialog.findViewById(R.id.discPercField);
        discountAmountField = (EditText)dialog.findViewById(R.id.discAmtField);
        itemDescLabel = (TextView) dialog.findViewById(R.id.itemName);
        rateField = (EditText) dialog.findViewById(R.id.rateField);
        unitLabel = (TalmeroTextView)dialog.findViewById(R.id.currentStock);

        if(taxType.equals("OLD"))
        {

            // The quantity is shown selected and replaceOnType is set, so the first key replaces
            // it.
            replaceOnType = true;
            itemDescLabel.setText(itemDesc);
            // Shown unformatted here: a rate of 1250 appears as "1250.0", while new lines show
            // "1,250.00".
            rateField.setText(String.valueOf(rate));
            qtyField.setText(qty.toString());
            discountAmountField.setText(String.valueOf(discountAmount));
            discountPercentField.setText(discountPercent.toString());
            qtyField.setSelection(0,qtyField.getText().toString().length());
        }
        else
        {
            mode = "NEW";
            itemDescLabel.setText(itemDesc);
            rateField.setText(String.valueOf(rateFormat.format(rate)));
        }
        unitLabel.setText(unit);

        discountPercentField.setOnTouchListener(this);
        qtyField.setOnTouchListener(this);
        // This must be read before qtyField gets the highlighted drawable on the next line.
        defaultBackground = qtyField.getBackground();
        qtyField.setBackgroundResource(R.drawable.amt_textbox_focused);
        focusedField = qtyField;

        // The watchers attach to this dialog's new fields, so they do not pile up across dialogs.
        discountPercentField.addTextChangedListener(new DiscountTextWatcher(this));
        qtyField.addTextChangedListener(new QuantityTextWatcher(this));
        rateField.addTextChangedListener(new RateTextWatcher(this));
        discountAmountField.setOnTouchListener(this);
        rateField.setOnTouchListener(this);
        orderList.setSelection(selectedIndex);
        Window window =  dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        Button button0 =  (Button) dialog.findViewById(R.id.button0);
        Button button1 =  (Button) dialog.findViewById(R.id.button1);
        Button button2 =  (Button) dialog.findViewById(R.id.button2);
        Button button3 =  (Button) dialog.findViewById(R.id.button3);
        Button button4 =  (Button) dialog.findViewById(R.id.button4);
        Button button5 =  (Button) dialog.findViewById(R.id.button5);
        Button button6 =  (Button) dialog.findViewById(R.id.button6);
        Button button7 =  (Button) dialog.findViewById(R.id.button7);
        Button button8 =  (Button) dialog.findViewById(R.id.button8);
        Button button9 =  (Button) dialog.findViewById(R.id.button9);
        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        Button clearButton = (Button) dialog.findViewById(R.id.clearButton);
        Button dotButton = (Button) dialog.findViewById(R.id.dotButton);
        Button extraButton = (Button) dialog.findViewById(R.id.extraButton);

        dotButton.setOnClickListener(new DotClickListener(this));
        button0.setOnClickListener(new Digit0ClickListener(this));
        button1.setOnClickListener(new Digit1ClickListener(this));
        button2.setOnClickListener(new Digit2ClickListener(this));
        button3.setOnClickListener(new Digit3ClickListener(this));
        button4.setOnClickListener(new Digit4ClickListener(this));
        button5.setOnClickListener(new Digit5ClickListener(this));
        button6.setOnClickListener(new Digit6ClickListener(this));
        button7.setOnClickListener(new Digit7ClickListener(this));
        button8.setOnClickListener(new Digit8ClickListener(this));
        button9.setOnClickListener(new Digit9ClickListener(this));
        // OK steps to the next field; the cancel button runs confirmEntry, which validates and
        // closes.
        okButton.setOnClickListener(new QuantityClickListener(this, itemType, taxType));
        clearButton.setOnClickListener(new ClearClickListener(this));
        cancelButton.setOnClickListener(new DoneClickListener(this, itemType));

        // QTY dialogs sit at a fixed offset of 395, 325 and take the order list's measured size
        // plus 20 by 65. For example, a 600 by 400 list gives a 620 by 465 dialog.
        if(itemType.equals("QTY"))
        {
            params.x = 395;
            params.y = 325;

            params.width = orderList.getMeasuredWidth() + 20;
            params.height = orderList.getMeasuredHeight() + 65;

        }
        // Clearing the dim flag keeps the screen behind the dialog undimmed.
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        dialog.show();
    }

    public void bindOrderList()
    {
        InvoiceItemAdapter orderAdapter = new InvoiceItemAdapter(this, items);
        orderList.setAdapter(orderAdapter);
        orderList.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * Cancelling does nothing more, so values already written to the line stay. This includes a
     * line added just before a new item's dialog opened.
     */
    @Override
    public void onCancel(DialogInterface arg0) {
    }

    /**
     * replaceOnType is left as it is.
     */
    public void clearField()
    {
        focusedField.setText("");
    }

    public void dismissDialog()
    {
        // The null check covers calls made before the first dialog is built.
        if(dialog != null){ dialog.dismiss(); }
    }

    /**
     * Recomputes the line at selectedIndex from the dialog fields. If rate or quantity fails to
     * parse, it returns without touching the line; unparseable discounts count as 0. A discount
     * percent over 100 clears both discount fields and leaves the line unchanged. Otherwise the
     * value is quantity times rate minus discount, and the scratch values are then reset to 0.
     */
    public void recalculateAmounts()
    {
        try {
            rate = Double.parseDouble(rateField.getText().toString().replace(",",""));
        } catch (Exception e) {
            Log.v("TalmeroActivity", "456 Rate Exception " + e.toString());
            return;
        }

        try{ discountPercent = Double.parseDouble(discountPercentField.getText().toString()); } catch (Exception e){ discountPercent = 0.0; Log.v("TalmeroActivity", "Discount % Exception " ); }

        try{ discountAmount = Double.parseDouble(discountAmountField.getText().toString()); } catch (Exception e){ discountAmount = 0.0; }

        try {
            qty = Double.parseDouble(qtyField.getText().toString());
        } catch (Exception e) {
            Log.v("TalmeroActivity", "456 Qty Exception " + e.toString());
            return;
        }

        if (rate != null && rate > 0) {
            if (discountPercent > 100) {
                ToastUtil.showToast(activity, "Please enter percent upto 100", Toast.LENGTH_SHORT);
                discountPercentField.setText("");
                discountAmountField.setText("");
            } else {
                // Unless discount amount is focused, a positive percent sets the amount: rate 50,
                // quantity 4 and 10% give discount 20 and value 180. With discount amount focused,
                // its typed value is used, so a discount of 15 gives 185.
                if (focusedField != discountAmountField) {
                    if ((discountPercent > 0) && (qty > 0) && (rate > 0)) {
                        discountAmount = (((rate * qty) * discountPercent) / 100);
                        discountAmountField.setText(String.valueOf(discountAmount));
                        lineValue = ((qty * rate) - discountAmount);
                    }
                    else {
                        lineValue = ((qty * rate) - discountAmount);
                    }
                }
                else
                {

                    lineValue = (qty * rate) - discountAmount;
                }
                ((OrderDetail) items.get(selectedIndex)).setRate(rate);
                ((OrderDetail) items.get(selectedIndex)).setQty(qty.toString());
                ((OrderDetail) items.get(selectedIndex)).setValue(lineValue);
                // Callers read values back from the fields after this, since the scratch values
                // are now 0.
                qty = 0.00;
                rate = 0.00;
                lineValue = 0.00;
                discountPercent = 0.00;
                discountAmount = 0.00;
                orderList.invalidateViews();
            }
        }
    }

    /**
     * Appends a line holding the chosen item's description, code and rate, and points
     * selectedIndex at it so the following dialog edits it. rate must already be set, because it
     * is unboxed here.
     */
    public void addOrderLine()
    {
        Bundle bundleItem = new Bundle();
        bundleItem.putString("it_desc", itemDesc);
        bundleItem.putLong("od_itcode",itemCode);
        bundleItem.putDouble("od_itrate", rate.doubleValue());
        OrderDetail item = new OrderDetail(bundleItem);
        items.add(item);
        selectedIndex = items.indexOf(item);
        orderList.invalidateViews();
    }

    public void setupItemList()
    {
        // The stock list starts on the full stock report; its filter provider is stored for the
        // search path, not set on the adapter here.
        itemCursor = itemMaster.getStockReport();
        itemAdapter = new FormattedItemAdapter(this, this, R.layout.item_master_row, itemCursor, itemMasterFields, itemMasterViewIds);
        itemMasterList.setAdapter(itemAdapter);
        itemFilter = new ItemFilterQueryProvider(this);
        itemMasterList.setOnItemClickListener(new ItemMasterClickListener(this));
    }

    public void setupLedgerList()
    {
        // Customers use a plain cursor adapter over the ledger list, and a tap records the
        // customer.
        ledgerCursor = ledger.getLedgerList();
        ledgerAdapter = new SimpleCursorAdapter(activity, R.layout.ledger_row, ledgerCursor, ledgerFields, ledgerViewIds);
        ledgerList.setAdapter(ledgerAdapter);
        ledgerFilter = new LedgerFilterQueryProvider(this);
        ledgerList.setOnItemClickListener(new LedgerClickListener(this));
    }

    public void setupItemSearch()
    {
        itemSearchField = (EditText) findViewById(R.id.itemSearch);
        itemSearchField.addTextChangedListener(new ItemSearchWatcher(this));
    }


    public void setupLedgerSearch()
    {
        ledgerSearchField = (EditText) findViewById(R.id.ledgerSearch);
        ledgerSearchField.addTextChangedListener(new LedgerSearchWatcher(this));
    }


    /**
     * Only the stock column view is formatted: "1234.5" becomes "1,234.500". An empty value, which
     * SimpleCursorAdapter passes for a null column, shows as "0.000". A non-numeric stock value
     * throws NumberFormatException from Double.valueOf.
     */
    public String formatField(TextView view, String value)
    {
        switch(view.getId())
        {
            case R.id.currentStock:

                if(value.isEmpty()){ value = "0.00";}
                double amount = Double.valueOf(value);
                value = amountFormat.format(amount);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * On finger up, a touched dialog field becomes the focused one: it is highlighted, its text is
     * selected and replaceOnType is set. The discount amount field also sets amountEdited.
     * Returning false lets the field's own touch handling run as well.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            switch(view.getId())
            {
                case R.id.discPercField:
                    replaceOnType = true;
                    focusedField = discountPercentField;
                    discountPercentField.setBackgroundResource(R.drawable.amt_textbox_focused);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        qtyField.setBackground(defaultBackground);
                        discountAmountField.setBackground(defaultBackground);
                    }

                    discountPercentField.setSelection(0, discountPercentField.getText().length());
                    break;

                case R.id.qtyField:
                    replaceOnType = true;
                    focusedField = qtyField;
                    qtyField.setBackgroundResource(R.drawable.amt_textbox_focused);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        discountPercentField.setBackground(defaultBackground);
                        discountAmountField.setBackground(defaultBackground);
                    }

                    qtyField.setSelection(0, qtyField.getText().length());
                    break;

                case R.id.discAmtField:
                    amountEdited = 1;
                    replaceOnType = true;
                    focusedField = discountAmountField;
                    discountAmountField.setBackgroundResource(R.drawable.amt_textbox_focused);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        qtyField.setBackground(defaultBackground);
                        discountPercentField.setBackground(defaultBackground);
                    }
                    discountAmountField.setSelection(0, discountAmountField.getText().length());
                    break;

                case R.id.rateField:
                    replaceOnType = true;
                    focusedField = rateField;
                    rateField.setBackgroundResource(R.drawable.amt_textbox_focused);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        qtyField.setBackground(defaultBackground);
                        discountAmountField.setBackground(defaultBackground);
                        discountPercentField.setBackground(defaultBackground);
                    }

                    rateField.setSelection(0, rateField.getText().length());
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // changeCursor closes the cursor each adapter currently holds.
        if (itemAdapter != null) { itemAdapter.changeCursor(null); }
        if (ledgerAdapter != null) { ledgerAdapter.changeCursor(null); }
        super.onDestroy();
    }
}
