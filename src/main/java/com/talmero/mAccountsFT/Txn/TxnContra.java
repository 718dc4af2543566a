/*
 * Runs a contra voucher entry screen where the user edits a list of ledger lines (Transaction
 * objects in the static rows list, shown by LedgerEntryAdapter in listView), plus a date, document
 * number and narration. onCreate reads company and year from the application bundle, wires the
 * buttons, seeds two blank rows and calls loadTransaction with the launching intent;
 * loadTransaction runs again when the document list screen returns a choice. saveTransaction
 * checks each row, requires debit and credit totals to match to the cent, then rewrites the
 * txn_details lines for the key (company, year, doc type, doc number) and resets the form. Several
 * fields are static so the static addRow and the helper listeners can reach them, and onDestroy
 * clears them.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ListItem;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapter.LedgerEntryAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_List;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TxnContra extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
AdapterView.OnItemLongClickListener
{
    int primary;
	M_Accounts app;
	Activity activity;
	int counter = 0;
	/**
	 * Written into every new row's bundle as "VOUTYPE"; set from the launching extras in onCreate
	 * and again by loadTransaction when the doc type is "CN".
	 */
	private static String voucherType;
	private String docType;
	private String docTypeName;
	
	private TextView titleView12;

    /**
     * Zero or less means a new document; saveTransaction then assigns the current maximum plus
     * one.
     */
    private int docNo;
    private int company;
    private int year;

    private EditText narrationField;
    private EditText docNoField;
    private ImageButton saveButton;
    private ImageButton listButton;
    private ImageButton clearButton;
    private ImageButton addButton;
	private ImageButton deleteButton;
	
	
	/**
	 * Position of the row last long-clicked; removeSelectedRow and the ledger-picker result
	 * (request code 1) both act on this row.
	 */
	int selectedRow = 0;
	Txn_Details txnDetails;
	static EditText dateField;
	
	Bundle extras;
    /**
     * The same list object is handed to the adapter in onCreate, so adding, removing or clearing
     * entries followed by invalidateViews is enough to refresh the screen.
     */
    static ArrayList rows;
    static LedgerEntryAdapter adapter;
	static Context context;
	
	private static ListView listView;
	
	
	/**
	 * Appends one empty line with zero account codes and zero debit. It relies on onCreate having
	 * set rows, listView, dateField and context.
	 */
	public static void addRow()
    {
        Bundle data = new Bundle();
        data.putString("led_name","");
        data.putInt("tr_glcode", 0);
        data.putInt("tr_slcode", 0);
		data.putDouble("tr_debit", 0.00);
        data.putString("VOUTYPE", voucherType);

        Transaction ledgerItem = new Transaction(data);
        rows.add(ledgerItem);
        listView.invalidateViews();
        listView.setSelection(rows.size() + 1);

        String dateFieldText = dateField.getText().toString();
        if (dateFieldText.length() <= 0) {
            java.text.DateFormat df = DateFormat.getDateFormat(context);
            String dateStr = df.format(new Date());
        }
    }
	
	 /**
	  * Fills the date only when the field is empty, using dd/MM/yyyy. If AppUtils.checkDateRange
	  * returns less than 1 for today, the field is cleared again, so saving then stops with
	  * "Please Enter Date".
	  */
	 public void setDefaultDate()
	    {
    if (dateField.getText().toString().length() <= 0 ) {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String dateStr = df.format(new Date());
            dateField.setText(dateStr);
        if (AppUtils.checkDateRange(dateField.getText().toString()) < 1)
        dateField.setText("");
   }
}
	 /**
	  * Reads "tr_docno" and "tr_doctype" from the intent, defaulting the type to "CN". If the
	  * query returns no rows, it returns early and the current rows stay as they are, such as the
	  * two blank rows from onCreate.
	  */
	 public void loadTransaction (Intent intent)
	 {
	        docNo = intent.getIntExtra("tr_docno", 0);
            
	        String dtype = intent.getStringExtra("tr_doctype");
	        		
	        if (dtype != null )
	        {
	        	docType = dtype;
	        }
	        else
	        {
	        	docType = "CN";
	        }
	        
	        Log.v("TxnDE", "Document Type is " + docType);
	        
	        if (docType.equals("CN"))
	        {
	        	voucherType = "CN";
	        	titleView12.setText("Contra");
	        }
	     
	        txnDetails = new Txn_Details(context);

	        Cursor c =txnDetails.getDocumentEntries(company, year, docType,docNo );
	        
	        // moveToFirst must succeed before count and the column reads below; an empty cursor is
	        // closed here.
	        if (!c.moveToFirst()) {
	            c.close();
	            return;
	        }
	        
	        int count = c.getCount();
	        
	        rows.clear();
	        Transaction ledgerItem;
	        // One Bundle is refilled for each stored line before its Transaction is built.
	        Bundle data = new Bundle();
	        for (int i = 0; i < count; i++) {
	            String narration;
	            int docno;
	            String docDateStr;
	            	int srno = c.getInt(c.getColumnIndex("tr_srno"));
	            // Lines with tr_srno of zero or less are skipped. Narration, number and date are
	            // set from every kept line, so the last kept line's values end up in the header
	            // fields.
	            if (srno>0)
	            {
	            	data.putString("led_name", c.getString(c.getColumnIndex("name")));
	            	data.putLong("tr_glcode", c.getLong(c.getColumnIndex("tr_glcode")));
	            	data.putLong("tr_slcode", c.getLong(c.getColumnIndex("tr_slcode")));
	            	data.putDouble("tr_debit", c.getDouble(c.getColumnIndex("tr_debit")));
	            	data.putDouble("tr_credit", c.getDouble(c.getColumnIndex("tr_credit")));
	            	data.putString("VOUTYPE", voucherType);
	            	data.putString("tr_doctype",c.getString(c.getColumnIndex("tr_doctype")));
	            	
	            	narration =  c.getString(c.getColumnIndex("tr_narration"));
	            	
	            	narrationField.setText(narration);
	            	docno= c.getInt(c.getColumnIndex("tr_docno"));
	            	docNoField.setText(String.valueOf(docno));
	            	docDateStr =  c.getString(c.getColumnIndex("tr_docdate"));
	            	dateField.setText(docDateStr);
	            	Log.v("TxnDE", "Debit is " + c.getDouble(c.getColumnIndex("tr_debit")));
	            	Log.v("TxnDE", "Credit is " + c.getDouble(c.getColumnIndex("tr_credit")));
	            	

	            	ledgerItem = new Transaction(data);
	            	rows.add(ledgerItem);
	            }
	            c.moveToNext();
	           
	        }
	        
	        c.close();
	        listView.invalidateViews();
	    }
	 
	
	 public void showPopupMenu (View anchor)
	 {
		
		 PopupMenu popup = new PopupMenu(context, anchor);
		 MenuInflater inflater = popup.getMenuInflater();
		 inflater.inflate(R.menu.ledgerline_popup, popup.getMenu());
		 
		 popup.show();
		 
		 popup.setOnMenuItemClickListener(new ContraMenuItemListener(this));
	 }

    public void addBlankRows()
    {
        Bundle data = new Bundle();
        data.putString("led_name","");
        data.putInt("tr_glcode", 0);
        data.putInt("tr_slcode", 0);
        data.putString("VOUTYPE", voucherType);
        Transaction ledgerItem = new Transaction(data);
        rows.add(ledgerItem);
        ledgerItem = new Transaction(data);
        rows.add(ledgerItem);

    }
	 /**
	  * Returns 1 after writing the lines and -1 when a check fails. The first pass over rows only
	  * checks and totals; the second pass builds and inserts the database rows.
	  */
	 public int saveTransaction(){
	        Double  creditTotal = 0.00;
	        Double debitTotal = 0.00;
            MAccountsDbHelper dbh = MAccountsDbHelper.getInstance(context);

	        SQLiteDatabase db = dbh.getWritableDatabase();
	        // A blank number field means a new document. Non-numeric text makes Integer.valueOf
	        // throw NumberFormatException.
	        if (docNoField.getText().toString().length()>0)
            {
                docNo = Integer.valueOf(docNoField.getText().toString());
            }
            else
            {
                docNo =0;
            }
            
	        String docDateStr = dateField.getText().toString();

	        // Without a date, nothing is checked or written; the else branch shows a toast and
	        // focuses the date field.
	        if ( docDateStr.length() > 0 )
	        {
                  txnDetails = new Txn_Details(context);
	            // validate each row and total the debits and credits
	            Transaction ledgerItem;
	            Bundle data;
	            String debit;
	            String credit;
	            int glcodeint;
	            int slcodeint;
	            Double debitD;
	            Double creditD;

	            for (int loop = 0; loop < rows.size(); loop++) {

	                ledgerItem = (Transaction) rows.get(loop);
	                data = ledgerItem.toSummaryBundle();
	                
	                debit = ledgerItem.getDebitText();
	                credit = ledgerItem.getCreditText();
	                // The account codes come from the row's summary bundle as longs and are
	                // narrowed to int.
	                glcodeint = (int) data.getLong("tr_glcode");
	                slcodeint = (int) data.getLong("tr_slcode");
	                
	                debitD = AppUtils.parseAmount(debit).doubleValue();
	                debitTotal+=debitD;
	                creditD = AppUtils.parseAmount(credit).doubleValue();
	                creditTotal+=creditD;
	                
	               // if glcode > 0 and both debit and credit are empty
	                if (glcodeint > 0 &&(debitD <=0 && creditD<= 0  ))
	                {
	                    listView.setSelection(loop);
	                    EditText view = (EditText) this.findViewById(R.id.editText3);
	                    listView.requestFocusFromTouch();
	                    view.requestFocusFromTouch();

	                    return -1;
	                }

	                // An amount with no account chosen also stops the save, after a toast asking
	                // for the account.
	                if (glcodeint <= 0 && (debitD>0 || creditD>0))
	                {

	                    ToastUtil.showToast(activity,"Kindly Input Account Details",Toast.LENGTH_SHORT);
	                    listView.setSelection(loop);
	                    EditText view = (EditText) this.findViewById(R.id.editText3);
	                    listView.requestFocusFromTouch();
	                    view.requestFocusFromTouch();
	                    return -1;
	                }

	            }
	            
	            // BigDecimal.compareTo ignores scale, so 100.0 and 100.00 match; the totals are
	            // double sums and are compared after rounding to cents.
	            BigDecimal roundedCredit= BigDecimal.valueOf(creditTotal).setScale(2, RoundingMode.HALF_UP);
	            BigDecimal roundedDebit= BigDecimal.valueOf(debitTotal).setScale(2, RoundingMode.HALF_UP);
	            
	            // Example: debits 0.1 and 0.2 sum to 0.30000000000000004, which rounds to 0.30 and
	            // matches a single credit of 0.30.
	            if (roundedCredit.compareTo(roundedDebit) != 0)
	            {
	            	ToastUtil.showToast(activity, "Debit - Credit are not Matching ", Toast.LENGTH_SHORT);
	            	Log.v("TxnDE","Credit tot is " + creditTotal + " AND Debit is " + debitTotal);
	            	return -1;
	            	
	            }

	            // A new document takes the maximum number for this company, year and type, plus
	            // one (for example 7 becomes 8). An existing document has all its lines deleted
	            // first, so edited or removed rows are fully replaced by the inserts below.
	            if (docNo <= 0) {
	                    docNo = txnDetails.getMaxDocNo(company, year, docType);
	                    docNo++;
	            }
	            else
	            {
	                db.delete("txn_details", "(tr_cocode=? AND tr_coyear=? AND tr_doctype =? AND tr_docno= ?)",
	                        new String[]{String.valueOf(company), String.valueOf(year), docType, String.valueOf(docNo)});
	            }
	            
	            
	            
	           
	            String narration = narrationField.getText().toString();
	            SQLiteDatabase 	 dbh1 = dbh.getWritableDatabase();
	         
	            try
	            {
	            	int loop1 = 0;
	            	int index=0;
	            	
	            	// index grows for every row, including blank ones, so tr_srno can have gaps.
	            	// Rows [100 debit, blank, 100 credit] are stored with srno 1 and 3, and
	            	// loadTransaction only skips srno of zero or less.
	            	while (loop1<rows.size())
		            {
	            		index ++;
		            	ledgerItem = (Transaction) rows.get(loop1);
		                data = ledgerItem.toSummaryBundle();
						int led_glcode = (int) data.getLong("tr_glcode");
						int led_slcode = (int) data.getLong("tr_slcode");
						debit = ledgerItem.getDebitText();
						credit = ledgerItem.getCreditText();

		                ContentValues ledgerValues = new ContentValues();
		               
		                debitD = AppUtils.parseAmount(debit).doubleValue();
		                debitTotal+=debitD;
		                creditD = AppUtils.parseAmount(credit).doubleValue();
		                creditTotal+=creditD;

		                ledgerValues.put("tr_cocode",company);
		                ledgerValues.put("tr_coyear",year);

		                ledgerValues.put("tr_docdate", docDateStr);
		                ledgerValues.put("tr_doctype", docType);
		                ledgerValues.put("tr_docno",docNo);

		                ledgerValues.put("tr_srno", index);
		                ledgerValues.put("tr_glcode", led_glcode);
		                ledgerValues.put("tr_slcode", led_slcode);
		                ledgerValues.put("tr_debit", debitD);
		                ledgerValues.put("tr_credit", creditD);
		                ledgerValues.put("tr_narration", narration);

		                // Only lines carrying an amount are stored; blank rows are dropped.
		                if(debitD > 0 || creditD > 0 )
		                	dbh1.insert("txn_details", null, ledgerValues);
		               loop1 += 1;
		            }
	            }
	            catch(SQLException e )
	            {
	            	Log.v("TxnDE", "SQL Exception in CV Details " + e.toString() );
	            }
	           
	    		resetForm();
				return 1;
	           
	           
	        }
	        else
	        {
	            ToastUtil.showToast(activity, "Please Enter Date", Toast.LENGTH_SHORT);
	            dateField.requestFocus();
	            return -1;
	        }
	    }

	 /**
	  * Removes the row at selectedRow, the position recorded by the last long click.
	  */
	 public void removeSelectedRow()
	    {
	        rows.remove(selectedRow);
	        listView.invalidateViews();
	        listView.requestFocus();
	    }
	 /**
	  * An empty number field only resets the form. Otherwise every line of that document for the
	  * current company, year and type is deleted before the reset.
	  */
	 public void deleteTransaction()
	    {
	        Log.v("TxnDE", "In Delete All Txn");
	        String docNoStr = docNoField.getText().toString();
	        if ( docNoStr == null || docNoStr.isEmpty()) {
	            resetForm();
	            return;
	        }
	        docNo = Integer.valueOf(docNoField.getText().toString());

	        if (docNo>0)
	        {
	            String countWhere = "tr_cocode=?" + " AND tr_coyear=?" + " AND " +  "(tr_doctype=?"
	                    + " AND tr_docno=?)";
	            Log.v("TxnDE", countWhere);

	            MAccountsDbHelper dbh = MAccountsDbHelper.getInstance(context);

	            SQLiteDatabase db = dbh.getWritableDatabase();

                db.delete("txn_details",countWhere,
                        new String[]{String.valueOf(company), String.valueOf(year), docType, String.valueOf(docNo)});

	        }

	        resetForm();

	    }
	 
	 /**
	  * Clears the list and header fields, refills today's date if it is in range, then adds the
	  * two blank starting rows.
	  */
	 public void resetForm()
	    {
	        rows.clear();
		    docNoField.setText("");
		    narrationField.setText("");
		    listView.invalidateViews();
            setDefaultDate();
            addBlankRows();
	    }
	 
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {

			if (resultCode == Activity.RESULT_OK) {

				// Result from the ledger picker: the chosen name and "_id" become the selected
				// row's ledger name and general code, and the sub-code is set to 0.
				if (requestCode == 1) {

					String name = data.getStringExtra("led_name");
                    int id = (int) data.getLongExtra("_id", 0);
					((Transaction) rows.get(selectedRow)).setLedgerName(name);
					((Transaction) rows.get(selectedRow)).setCodes(id ,0);
					
					TxnContra.listView.invalidateViews();
					TxnContra.listView.setSelection(selectedRow);
					TxnContra.listView.requestFocusFromTouch();
	               
				}
				
				// A document chosen in Txn_List comes back with "tr_docno" and "tr_doctype" extras
				// and is loaded into the form.
				if (requestCode == listRequestCode)
                {
                    loadTransaction(data);
                }

			}

		}
    private int listRequestCode = 100;

	 @Override
		public void onClick(View v) {
			super.onClick(v);
			Intent listIntent;
			
			switch (v.getId()) {
			case R.id.img_list:
				listIntent = new Intent(this,Txn_List.class);
				listIntent.putExtra("VOUTYPE", docType);
                Log.v("TxnDE", "In List " + docType );
				startActivityForResult(listIntent,listRequestCode);
				break;
				
			case R.id.img_delete:
				deleteTransaction();
				// no break: a new row is added after deleting
			case R.id.img_add:
				addRow();
				break;
			// The result of saveTransaction is ignored here; the user gets feedback through
			// toasts, focus, or the form resetting after a save.
			case R.id.img_save:
				saveTransaction();
				break;

			case R.id.img_clear:
				resetForm();
				break;
			
			default:
				break;
			}
		}
	 
	    /**
	     * Order matters: context is set before the application bundle is read, the views are found
	     * before setDefaultDate, and rows exists before addBlankRows and the adapter use it.
	     */
	    @SuppressWarnings("deprecation")
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.txn_dilr);

			context = this;
            app = ((M_Accounts) context.getApplicationContext());
            activity = this;
            Bundle dataBundle = app.toBundle();
            company = dataBundle.getInt("COMPANY");
            year = dataBundle.getInt("YEAR");
            primary = dataBundle.getInt("PRIMARY");


            extras = getIntent().getExtras();
			
    dateField = (EditText) findViewById(R.id.editText12);
	docNoField = (EditText)findViewById(R.id.editText13);
	narrationField = (EditText)findViewById(R.id.editText8);

	titleView12 = (TextView)findViewById(R.id.textView12);
	
	// The doc type and title are set only when VOUTYPE is "CN". If the extras lack VOUTYPE,
	// voucherType is null and the equals call throws.
	if (extras != null) {
        voucherType = extras.getString("VOUTYPE");
        if (voucherType.equals("CN")) {

            docTypeName = "CN";
            docType = "CN";
            titleView12.setText("Contra");
            setTitle("Contra");
        }
    }

	saveButton = (ImageButton) findViewById(R.id.img_save);
	listButton = (ImageButton)findViewById(R.id.img_list);
	clearButton = (ImageButton) findViewById(R.id.img_clear);
	addButton = (ImageButton) findViewById(R.id.img_add);
	deleteButton = (ImageButton) findViewById(R.id.img_delete);

	saveButton.setOnClickListener(this);
	listButton.setOnClickListener(this);
	clearButton.setOnClickListener(this);
	addButton.setOnClickListener(this);
	deleteButton.setOnClickListener(this);

	        
	        
	        rows = new ArrayList<Transaction>();

            setDefaultDate();

    addBlankRows();

    listView = (ListView) findViewById(R.id.listView1);
          adapter = new LedgerEntryAdapter(this, rows);
          listView.setAdapter(adapter);
          listView.setOnItemClickListener(this);
          listView.setOnItemLongClickListener(this);

            new ListItem(1, "New Txn", getResources().getDrawable(R.drawable.ic_doc_add));
            new ListItem(2, "New A/c.", getResources().getDrawable(R.drawable.ic_ledger_add_other));
            new ListItem(3, "New Party", getResources().getDrawable(R.drawable.ic_ledger_add_party));
            new ListItem(4, "Ledger", getResources().getDrawable(R.drawable.ic_action_paste));
            new ListItem(5, "Delete Txn", getResources().getDrawable(R.drawable.ic__action_delete));
            new ListItem(6, "Delete Row", getResources().getDrawable(R.drawable.ic_action_remove));


            // Taps on the date field are handled by ContraDateClickListener, which is given this
            // activity.
            dateField.setOnClickListener(new ContraDateClickListener(this));

            AppUtils.hideKeyboard(this);

        // Opening with a "tr_docno" extra shows that saved document; otherwise the blank starting
        // form stays.
        loadTransaction(getIntent());

	    }
	/**
	 * The static references are cleared only if this instance is the one that set context. If a
	 * newer instance has already replaced them, its references are kept.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (context == this) {
			context = null;
			listView = null;
			adapter = null;
			dateField = null;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Log.v("TxnDE", "On Item clicked id is " + id 
		 + " and position is " + position);
		
	}

	/**
	 * Records the pressed row and opens the line popup menu for it. Returning true consumes the
	 * long click, so no normal item click follows.
	 */
	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		
		Log.v("TxnDE", "Item Long Clicked ID is " + id + "AND Position is " 
		+ position);
        selectedRow = position;
        showPopupMenu(view);
        view.requestFocus();
		return true;
	}   
	}
