/*
 * Builds, loads and saves a document of lines in the txn_details table: one bank or cash line and
 * a list of ledger rows. startUp lays out the screen and, when the Intent extras give "tr_doctype"
 * and "tr_docno", loads that document; addRow creates each row and adds its views to parallel
 * lists that saveTxn walks by index. Saving writes each kept row as a debit and the bank or cash
 * code as one credit equal to their sum, inside one transaction. Rows removed from the context
 * menu are marked "D" and hidden, not taken out of the lists.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;

import java.util.ArrayList;
import java.util.List;

public class TxnEntry extends TalmeroActivity implements View.OnClickListener, View.OnFocusChangeListener,
		View.OnLongClickListener {

	/**
	 * Company number and year are fixed at 1 and used in every query this screen makes.
	 */
	int coNo = 1, coYear = 1;
	/**
	 * rowNo is the id and tag suffix given to the next row, starting at 1; rowCount counts the
	 * rows added.
	 */
	int rowNo = 0, k = 0;
	Cursor ledgerCursor;
	LedgerCursorAdapter ledgerAdapter;
	M_Ledger m_Ledger;
	long orderNumber;
	Context myContext;
	MAccountsDbHelper mAccountsDBHelper;
	SQLiteDatabase myDatabase;
	ScrollView myScrollView;
	LinearLayout myParentTableLayout, cloneRow, selectedLayout;
	View contextMenuView;
	LinearLayout.LayoutParams tableParams;
	LinearLayout.LayoutParams accNameParams;
	LinearLayout.LayoutParams amountParams;
	LinearLayout.LayoutParams accDrCrParams;
	TextView accNameHeader, amountHeader;
	Button saveButton;
	Button clearButton;
	EditText dateFld,narrationField;
	AutoCompleteTextView dealerFld;
	TextView txnField;
	TextView bcField;
	// The code view and amount field of the row whose ledger name has focus.
	TextView codeField;
	EditText amountField;
	Bundle myBundle;
	/**
	 * Built when the object is created, after coNo and coYear are initialized, so it holds 1 and 1
	 * as quoted text.
	 */
	private final String userWhere = "(tr_cocode='" + coNo + "' AND tr_coyear = '"
			+ coYear + "')";
	int documentNo = 0;
	String docType = "BR";
	int rowCount = 0;
	/**
	 * True only while startUp builds the first rows; addRow then fills each row from docCursor
	 * instead of just focusing the new row.
	 */
	Boolean firstTime;
	/**
	 * Indexed by rowNo, so slot 0 stays empty.
	 */
	AutoCompleteTextView[] accNameFld;
	EditText[] amountFld;
	Display display;
	private Txn_Details txnDetails;
	double displayWidth, accNameWidth, docSerialNoWidth, amountWidth,
			docDateWidth, dealerFldWidth;
	List<EditText> amtElements = new ArrayList<EditText>(); // Amount fields
	List<AutoCompleteTextView> accNameElements = new ArrayList<AutoCompleteTextView>(); // Ledger name fields
	List<TextView> accDrCrElements = new ArrayList<TextView>(); // Account code views
	List<TextView> serialNoElements = new ArrayList<TextView>();
	List<TextView> revisedElements = new ArrayList<TextView>(); // Row status views
	/**
	 * Entries of the document being loaded; open only during startUp.
	 */
	Cursor docCursor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myContext = this;
		mAccountsDBHelper = MAccountsDbHelper.getInstance(myContext);
		txnDetails = new Txn_Details(myContext);
		m_Ledger = new M_Ledger(myContext);
		ledgerAdapter = new LedgerCursorAdapter(TxnEntry.this, ledgerCursor);
		myBundle = getIntent().getExtras();
		display = getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		// Subtracting zero leaves the full display width.
		displayWidth = displayWidth - ((displayWidth * 0));
		// With a 1080-pixel display, the name column gets 1080/5*3.25 = 702, the code column
		// 1080/10*0.05 = 5.4 and the amount column the rest, 372.6.
		accNameWidth = displayWidth / 5;
		accNameWidth = accNameWidth * 3.25;
		docSerialNoWidth = displayWidth / 10;
		docSerialNoWidth = docSerialNoWidth * 0.05;
		amountWidth = displayWidth - (accNameWidth + docSerialNoWidth);

		// The dealer field takes 540*1.25 = 675 of 1080 pixels, the date field the remaining 405.
		dealerFldWidth = displayWidth / 2;
		dealerFldWidth = dealerFldWidth * 1.25;
		docDateWidth = displayWidth - dealerFldWidth;

		// Clears the row lists and counters before startUp adds rows.
		resetDate();
		startUp();
	}

	/**
	 * Resets row state only; the views themselves are replaced by startUp's setContentView.
	 */
	public void resetDate() {
		rowNo = 1;
		rowCount = 0;
		firstTime = true;
		amtElements.clear();
		accNameElements.clear();
		accDrCrElements.clear();
		revisedElements.clear();
		serialNoElements.clear();
	}

	public void startUp() {
		// Replaces the whole view tree, so rows from an earlier layout disappear and are rebuilt.
		setContentView(R.layout.bcgridtablelayout);

		myScrollView = (ScrollView) findViewById(R.id.bcgridscrollView);
		myScrollView.setOnLongClickListener(this);
		saveButton = (Button) findViewById(R.id.saveButton_bcgrid);
		clearButton = (Button) findViewById(R.id.clearButton_bcgrid);
		saveButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		tableParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		accNameParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		amountParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		accDrCrParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		myParentTableLayout = (LinearLayout) findViewById(R.id.parentTableLayout);
		myParentTableLayout.setWeightSum(1);
		// Within a row the name column weighs 0.5 and the amount and code columns 0.25 each.
		accNameParams.weight = (float) 0.5;
		amountParams.weight = (float) 0.25;
		accDrCrParams.weight = (float) 0.25;
		amountFld = new EditText[60];
		accNameFld = new AutoCompleteTextView[60];
		accNameHeader = (TextView) findViewById(R.id.header_accname);
		bcField = (TextView) findViewById(R.id.tv_bankcode);
		dealerFld = (AutoCompleteTextView) findViewById(R.id.et_dfield);
		dateFld = (EditText) findViewById(R.id.et_dateFld);
		txnField = (TextView) findViewById(R.id.et_docno);
		amountHeader = (TextView) findViewById(R.id.header_amount);
		narrationField = (EditText) findViewById(R.id.et_narr);
		narrationField.setImeActionLabel("Done", EditorInfo.IME_ACTION_NEXT);
		// Without extras a blank "BR" document is started.
		if (myBundle != null) {
			docType = myBundle.getString("tr_doctype");
			documentNo = myBundle.getInt("tr_docno");
			// A positive number loads that saved document.
			if (documentNo > 0) {
				docCursor = txnDetails.getDocumentEntries(coNo, coYear, docType, documentNo);
				// Starts at 1 because cursor position 0 feeds the header fields; a document of N
				// entries yields N-1 rows, each reading the position equal to its rowNo.
				for (int i = 1; i < docCursor.getCount(); i++) {

					addRow();
				}

			}

			else {
				// Number 0 is queried so docCursor exists for addRow, which checks its count
				// before any read.
				docCursor = txnDetails.getDocumentEntries(coNo, coYear, docType, 0);

				addRow();
			}
		} else {
			docCursor = txnDetails.getDocumentEntries(coNo, coYear, "BR", 0);
			Log.v("TxnEntry", "In Else for dummy cursor call");

			addRow();
		}

		// Closed once the first rows are built; firstTime is cleared so later addRow calls never
		// read it.
		docCursor.close();
		firstTime = false;
	}

	/**
	 * Creates one ledger row (name, amount, code, plus hidden serial and status views), gives
	 * every view the row's rowNo as id and a four-letter tag followed by rowNo, and appends each
	 * to the parallel lists. onFocusChange and deleteRow find a row's views through these tags and
	 * the row layout's id.
	 */
	public void addRow() {
		cloneRow = new LinearLayout(this);

		TextView debitCredit = new TextView(this);
		EditText amount = new EditText(this);
		TextView docSerialNo = new TextView(this);
		TextView revisedStatus = new TextView(this);
		AutoCompleteTextView accName = new AutoCompleteTextView(this);
		accDrCrElements.add(debitCredit);
		accNameElements.add(accName);

		amtElements.add(amount);
		revisedElements.add(revisedStatus);
		serialNoElements.add(docSerialNo);
		// Long-pressing a registered view opens the Txn menu, which records the view's parent as
		// selectedLayout.
		registerForContextMenu(narrationField);
		registerForContextMenu(accName);
		cloneRow.setOrientation(LinearLayout.HORIZONTAL);
		cloneRow.setId(rowNo);
		debitCredit.setId(rowNo);
		accName.setId(rowNo);
		amount.setId(rowNo);
		docSerialNo.setId(rowNo);
		docSerialNo.setId(rowNo);
		cloneRow.setTag("LAYO" + rowNo);
		debitCredit.setTag("ACCD" + rowNo);
		accName.setTag("ACNM" + rowNo);
		amount.setTag("AMNT" + rowNo);
		docSerialNo.setTag("ROWN" + rowNo);
		revisedStatus.setTag("ROWS" + rowNo);
		// The hidden serial view holds rowCount before its increment, so the first row shows 0.
		docSerialNo.setText(String.valueOf(rowCount));
		// Status "N" marks a live row; deleteRow switches it to "D".
		revisedStatus.setText(String.valueOf("N"));

		accName.setAdapter(ledgerAdapter);
		// Suggestions start after one typed character.
		accName.setThreshold(1);
		accName.setOnItemClickListener(new TxnEntryLedgerClickListener(this));

		accName.setLayoutParams(accNameParams);
		amount.setLayoutParams(amountParams);
		debitCredit.setLayoutParams(accDrCrParams);
		amount.setGravity(Gravity.RIGHT);
		accName.setWidth((int) accNameWidth);
		amount.setWidth((int) amountWidth);
		debitCredit.setWidth((int) docSerialNoWidth);
		amount.setSingleLine(true);
		// Accepts digits and a decimal point, with no sign.
		amount.setKeyListener(new DigitsKeyListener(false, true));
		if (rowNo > 0) {
			amount.setImeActionLabel("Add", EditorInfo.IME_ACTION_NEXT);
			// Editor actions from the amount field are handed to EditorActionListener with this
			// screen.
			amount.setOnEditorActionListener(new EditorActionListener(this));
		} else {
			amount.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);
		}
		accName.setSingleLine(true);
		accName.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);

		accName.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		amount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		cloneRow.setLayoutParams(tableParams);
		accNameFld[rowNo] = accName;
		amountFld[rowNo] = amount;
		accName.setOnFocusChangeListener(this);
		amount.setOnFocusChangeListener(this);
		// Header widths and the dealer and date handlers are set up only with the first row.
		if (rowNo == 1) {
			accNameHeader.setWidth((int) accNameWidth);
			amountHeader.setWidth((int) amountWidth);

			accNameHeader.setGravity(Gravity.CENTER);
			amountHeader.setGravity(Gravity.CENTER);
			dealerFld.setWidth((int) dealerFldWidth);
			dateFld.setWidth((int) docDateWidth);
			dateFld.setGravity(Gravity.CENTER);
			dateFld.setOnClickListener(new TxnEntryDateClickListener(this));
			ledgerAdapter = new LedgerCursorAdapter(TxnEntry.this, ledgerCursor);
			dealerFld.setAdapter(ledgerAdapter);
			dealerFld.setOnItemClickListener(new LedgerCursorItemClickListener(
					this));
		}

		revisedStatus.setText("N");
		revisedStatus.setVisibility(View.GONE);
		docSerialNo.setVisibility(View.GONE);
		cloneRow.addView(accName);
		cloneRow.addView(amount);
		cloneRow.addView(debitCredit);
		cloneRow.addView(docSerialNo);
		cloneRow.addView(revisedStatus);
		selectedLayout = (LinearLayout) myParentTableLayout.findViewById(R.id.parentTableLayout);
		selectedLayout.setVisibility(View.VISIBLE);
		cloneRow.setVisibility(View.VISIBLE);
		
		myParentTableLayout.addView(cloneRow);

		if (firstTime == true) {
			// Fill the row and the header fields from the loaded document
			dealerFld.requestFocus();
			if (docCursor.getCount() > 0) {
				Log.v("TxnEntry", "In First time TxnCursor");
				// Each row reads the cursor position equal to its rowNo; tr_debit fills the
				// amount, tr_glcode the code view and, through the ledger lookup, the name.
				docCursor.moveToPosition(rowNo);
				String debit = docCursor.getString(docCursor.getColumnIndex("tr_debit"));
				String accNameCode = docCursor.getString(docCursor.getColumnIndex("tr_glcode"));
				String narration = docCursor.getString(docCursor.getColumnIndex("tr_narration"));
				
				String accNameStr = "";
				Cursor ledgerRecord = m_Ledger.getLedgerHelpByGlcode(
						Integer.valueOf(accNameCode), 0L);
				// A code with no ledger record leaves the name empty.
				if (ledgerRecord.moveToFirst()) {
					accNameStr = ledgerRecord.getString(ledgerRecord
							.getColumnIndex("led_name"));

				}
				ledgerRecord.close();
				Log.v("TxnEntry", "Ledger Name is " + accNameStr);
				Log.v("TxnEntry","Ledger Code is "+accNameCode);
				amount.setText(debit);
				debitCredit.setText(accNameCode);
				accName.setText(accNameStr);
				narrationField.setText(narration);
			}
			// Position 0 supplies the header: its code becomes the bank or cash code, its ledger
			// name the dealer text, plus document number and date. This runs again for every row
			// built during loading.
			if (docCursor.moveToFirst()) {
				String glcode = docCursor.getString(docCursor
						.getColumnIndex("tr_glcode"));
				String catNo = docCursor.getString(docCursor.getColumnIndex("tr_docdate"));
				documentNo = docCursor.getInt(docCursor
						.getColumnIndex("tr_docno"));
				String ledName = "";
				Cursor laContective = m_Ledger
						.getLedgerHelpByGlcode(Integer.valueOf(glcode), 0L);
				if (laContective.moveToFirst()) {
					ledName = laContective.getString(laContective
							.getColumnIndex("led_name"));

					Log.v("TxnEntry", "NGS Ledger Name" + ledName);
				}
				laContective.close();
				bcField.setText(glcode);
				dealerFld.setText(ledName);
				// Puts the cursor at the end of the name.
				dealerFld.setSelection(ledName.length());
				txnField.setText(String.valueOf(documentNo));
				dateFld.setText(catNo);
				
			}

		} else {
			// Rows added after loading take focus straight away.
			accName.requestFocus();
		}

		// Increments come last so the ids and tags above use the current rowNo.
		rowCount++;
		rowNo++;
	}

	/**
	 * For an existing document, its old lines are deleted inside the same transaction as the
	 * inserts, so a save replaces the whole document. Returns false when the save is refused.
	 */
	public boolean saveTxn() {
		int i;
		String[] accName = new String[accDrCrElements.size()];
		String[] amountVal = new String[amtElements.size()];
		Double trndDebitDouble = 0.0;
		ContentValues docDetails = new ContentValues();
		myDatabase = mAccountsDBHelper.getWritableDatabase();
		String bcStr = bcField.getText().toString();
		String docDate = this.dateFld.getText().toString();
		String narrationStr = narrationField.getText().toString();
		String debitCatStr = "";
		// The number shown in txnField decides between a new document and replacing a saved one.
		documentNo = Integer.valueOf(txnField.getText().toString());
		if (documentNo <= 0) {
			// A new document gets the highest number for this type plus one, for example 42 after
			// 41.
			documentNo = txnDetails.getMaxDocNo(coNo, coYear, docType);
			documentNo = documentNo + 1;

			myDatabase.beginTransaction();
		} else {
			myDatabase.beginTransaction();
			String myDocNumberSelection = "(tr_cocode=? AND tr_coyear=? AND tr_doctype =? AND tr_docno= ?)";
			String[] selectionArgs = new String[] { String.valueOf(coNo),
					String.valueOf(coYear), String.valueOf(docType),
					String.valueOf(documentNo) };
			Log.v("TxnEntry", myDocNumberSelection);
			myDatabase.delete("txn_details", myDocNumberSelection, selectionArgs);
		}
		int pgRowId = 1;
		// Only rows whose status is not "D" and whose code view is non-empty are written; tr_srno
		// counts written rows from 1, so skipped rows leave no gaps.
		for (i = 0; i < accDrCrElements.size(); i++) {
			debitCatStr = revisedElements.get(i).getText().toString();
			if (!debitCatStr.equals("D")) {
				accName[i] = accDrCrElements.get(i).getText().toString();
				// A row whose code view is empty is skipped even if its name is filled.
				if (accName[i] != null && accName[i].length() > 0) {
					Log.v("TxnEntry", "Account id " + i + " is " + accName[i]);
					amountVal[i] = amtElements.get(i).getText().toString();
					Log.v("TxnEntry",
							" value of Amt " + i + "  is " + amountVal[i]);

					// An empty amount is left out of the total, but the row is still written with
					// that empty debit.
					if (amountVal[i] != null && amountVal[i].length() > 0) {
						try {
							// Example: amounts 100 and 250.5 give a total of 350.5, the credit on
							// the bank or cash line.
							trndDebitDouble = trndDebitDouble
									+ Double.valueOf(amountVal[i]);
						} catch (NumberFormatException ex) {
							Log.v("TxnEntry", "Invalid amount " + amountVal[i]);
							Toast.makeText(myContext, "Enter a valid amount",
									Toast.LENGTH_SHORT).show();
							// Ending without marking success rolls back the delete and every
							// insert made so far, so the stored document is left as it was.
							myDatabase.endTransaction();
							return false;
						}
					}
					// The same ContentValues is reused; each put replaces the previous row's value
					// under that key.
					docDetails.put("tr_cocode", coNo);
					docDetails.put("tr_coyear", coYear);
					docDetails.put("tr_docdate", docDate);
					docDetails.put("tr_doctype", docType);
					docDetails.put("tr_docno", documentNo);
					docDetails.put("tr_srno", pgRowId);
					docDetails.put("tr_glcode", accName[i]);
					docDetails.put("tr_debit", amountVal[i]);
					docDetails.put("tr_credit", 0);
					docDetails.put("tr_narration", narrationStr);
					docDetails.put("tr_bankcash", bcStr);
					pgRowId++;
					try {
						myDatabase.insert("txn_details", null, docDetails);
					} catch (SQLException ex) {
						Log.v("TxnEntry",
								"SQL Exception in CV Details " + ex.toString());
					}
				}
			}
		}
		// The bank or cash line is written last with tr_srno 0 and the summed debits as its
		// credit, so credit equals the total of the debits.
		ContentValues bcDetails = new ContentValues();
		String trCreditStr = trndDebitDouble.toString();
		bcDetails.put("tr_cocode", coNo);
		bcDetails.put("tr_coyear", coYear);
		bcDetails.put("tr_docdate", docDate);
		bcDetails.put("tr_doctype", docType);
		bcDetails.put("tr_docno", documentNo);
		bcDetails.put("tr_srno", 0);
		bcDetails.put("tr_glcode", bcStr);
		bcDetails.put("tr_debit", 0);
		bcDetails.put("tr_credit", trCreditStr);
		bcDetails.put("tr_narration", narrationStr);
		try {
			myDatabase.insert("txn_details", null, bcDetails);
		} catch (SQLException ex) {
			Log.v("TxnEntry",
					"SQL Exception in CV Details " + ex.toString());
			myDatabase.endTransaction();
			return false;// Exit Point because of Database Error
		}
		finally
		{
			// Commits the earlier delete and all inserts together. The database stays open: it is
			// the one the app's helper shares with every table class.
			myDatabase.setTransactionSuccessful();
			myDatabase.endTransaction();
		}
		return true;
	}

	/**
	 * Acts on selectedLayout, which onCreateContextMenu set to the long-pressed view's parent row.
	 * The row is hidden and its status becomes "D", so saveTxn skips it while it stays in the
	 * lists.
	 */
	public void deleteRow() {
		int id = selectedLayout.getId();
		/* Code for Status */
		TextView docSerialNo = (TextView) selectedLayout
				.findViewWithTag("ROWS" + id);
		// A layout without a matching status view is left unchanged.
		if (docSerialNo == null) {
			return;
		}
		docSerialNo.setText("D");
		rowNo--;
		rowCount--;
		selectedLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.clearButton_bcgrid:

			break;
		case R.id.saveButton_bcgrid:
			// A refused save keeps the entered rows on screen.
			if (!saveTxn())
				break;
			// Clearing the bundle and document number makes startUp open a blank document instead
			// of reloading the saved one.
			myBundle=null;
			documentNo = 0;
			resetDate();
			startUp();
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean gainFocus) {
		// Only the name and amount fields register this listener, so the tag is one of their
		// four-letter prefixes plus the row number, and the parent is the row layout whose id is
		// that number.
		String myTag = (String) v.getTag();
		String tagSub = myTag.substring(0, 4);

		LinearLayout ll = (LinearLayout) v.getParent();
		int id = ll.getId();
		if (tagSub.equals("AMNT")) {
			Log.v("TxnEntry", "ID is " + v.getId());
			if (gainFocus == false) {
				// findViewWithTag matches the view itself, so this is the field losing focus.
				EditText ortGrandTotal = (EditText) v
						.findViewWithTag("AMNT" + id);
				String str = ortGrandTotal.getText().toString();
				// On leaving, the amount text is reformatted by AppUtils.formatAmount with "Rs".
				ortGrandTotal.setText(AppUtils.formatAmount(str, "Rs", false));
			}
		}
		if (tagSub.equals("ACNM")) {
			if (gainFocus) {
				// Remembers the focused row's code view and amount field.
				codeField = (TextView) ll.findViewWithTag("ACCD" + id);
				amountField = (EditText) ll.findViewWithTag("AMNT" + id);
			}
			if (gainFocus == false) {
				EditText ortGrandTotal = (EditText) v
						.findViewWithTag("ACNM" + id);
				String str = ortGrandTotal.getText().toString();
				if (str == null || str.length() == 0) {
					// An empty ledger name gets an error mark on leaving.
					ortGrandTotal.setError("Enter the Required value");
				}

			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu options_menu) {
		MenuInflater addItemMenu = getMenuInflater();
		addItemMenu.inflate(R.menu.ledger_menu, options_menu);

		return true;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(myContext, "Long Pressed", Toast.LENGTH_SHORT).show();
		return false;

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Txn Menu");
		menu.add(0, 1001, 1, "Delete Txn");
		menu.add(0, 1002, 2, "Delete All");
		menu.add(0, 1003, 3, "New Txn");
		menu.add(0, 1004, 4, "New Account");

		// onContextItemSelected matches on these numeric ids.
		contextMenuView = v;
		// Records the row of the pressed view for deleteRow.
		selectedLayout = (LinearLayout) v.getParent();
		Log.v("TxnEntry", "TAG is " + v.getTag());
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == 1001) {
			deleteRow();
		}
		if (item.getItemId() == 1002) {
			Log.v("TxnEntry", "In Delete All Txn");
			// For a saved document, all its lines are deleted straight away, outside any
			// transaction, before the screen is rebuilt.
			if (documentNo > 0) {
				String myDocNumberSelection = userWhere + " AND (" + "tr_doctype"
						+ "=? AND " + "tr_docno" + "=?)";
				Log.v("TxnEntry", myDocNumberSelection);
				myDatabase = mAccountsDBHelper.getWritableDatabase();
				myDatabase.delete("txn_details", myDocNumberSelection,
						new String[] { String.valueOf(docType),
								String.valueOf(documentNo) });
			}
			// Clearing the bundle keeps startUp from reloading the document.
			myBundle=null;
			resetDate();
			startUp();
		}
		if (item.getItemId() == 1004) {
			Intent showAccountName = new Intent(TxnEntry.this,
					M_LedgerDE.class);
			showAccountName.putExtra("FROM_TXN", "Y");
			// Request code 1 is matched in onActivityResult.
			startActivityForResult(showAccountName, 1);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent Data) {
		if (resultCode == RESULT_OK && requestCode == 1) {
			Bundle myReturnBundle = Data.getExtras();
			Log.v("TxnEntry",
					"LEdger id return is " + myReturnBundle.getInt("_id"));
			Log.v("TxnEntry",
					"LEdger Name return is " + myReturnBundle.getString("led_name"));
			Log.v("TxnEntry",
					"LEdger id return is " + myReturnBundle.getInt("led_group"));
			// Only the name text of the last added row is set from the returned "led_name"; that
			// row's code view is left unchanged.
			accNameElements.get(accNameElements.size() - 1).setText(
					myReturnBundle.getString("led_name"));
		}
	}

}
