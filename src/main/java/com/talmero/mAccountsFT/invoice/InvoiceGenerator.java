/*
 * Builds a PDF invoice for one stored document, writes it under external storage and returns a
 * Bundle that names the file. The constructor loads session and company settings. generateInvoice
 * queries the item lines, the tax summary and other ledger entries into string-array rows, pads
 * them to fixed row budgets, then calls createPdf. createPdf writes the body into memory while
 * InvoicePageEvents calls back into buildCompanyHeader, buildInvoiceInfo and buildItemsHeader at
 * each new page. writePdf then stamps a footer on every page into the file. setColumnLayout must
 * run before any table is built, since columnCount starts at -1.
 */
package com.talmero.mAccountsFT.invoice;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Company;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceGenerator {
    static String TAG = InvoiceGenerator.class.getSimpleName();

    public static String COMPANY_NAME 		= "company_name";
    public static String COMPANY_ADDRESS 	= "company_add";
    public static String COMPANY_ADDRESS1 	= "company_add1";
    public static String COMPANY_ADDRESS2	= "company_add2";
    public static String COMPANY_MOBILE 	= "company_mobile";
    public static String COMPANY_TELEPHONE  = "company_telephone";
    public static String COMPANY_EMAIL 		= "company_email";
    public static String PARTY_NAME 		= "party_name";
    public static String BILL_NO 			= "bill_no";
    public static String BILL_DATE			= "bill_date";
    public static String THANKS_MSG			= "thnks_msg";
    private int columnCount = -1;
    private float[] columnWidths;
    private int[] columnWidthsIndex;
    /**
     * Row budgets read by padItemRows: 27 body rows fit on the first page and 37 on each later
     * page; minTaxRows is the fixed height of the summary block, counting its net-total row.
     */
    private final int firstPageRows = 27;
    private final int minTaxRows = 5;
    private final int footerRows = 10;
    private final int pageRows = 37;
    /**
     * Assigned only when item rows plus entry rows plus the total row exceed 37.
     */
    private int pageCount;

    /**
     * Each list holds String arrays of columnCount cells. After padding, itemRows ends with the
     * total row, and summaryRows starts with the tax header and ends with the net-total row.
     */
    private ArrayList itemRows;
    private ArrayList otherEntryRows;
    private ArrayList summaryRows;

    String customerName;
	String customerAddress;
	String customerAddress1;
	String customerAddress2;
	String customerPincode;
	String invoiceNo;
	String invoiceDate;
	String vatNo;
	double totalQty;
	double totalAmount;
	double otherEntriesTotal;
	double taxTotal;
	ByteArrayOutputStream pdfStream;
 	Font headerFont, bodyFont;
	private Context context;
	OrderDetailTable dbHelper;
	M_Accounts app;
	int companyId, year, primaryKey;
	String fromDate, toDate;

	String companyName;
	String address;
	String address1;
	String address2;
	String telephone;
	String mobile;
	String email;

	DecimalFormat amountFormat;
	String[] itemHeaders = {"Sr. No.", "Description", "Tax %", "Qty", "UOM", "Rate", "Disc %", "Amount"};

	float headerFontSize = 18f;
	float bodyFontSize = 10f;
	String declaration = "";

	//Adds the header tables on every new page.
    PdfPageEventHelper pageEvent = new InvoicePageEvents(this);
	

	/**
	 * Reads company, year and date range from the application Bundle and the address, contact and
	 * declaration text from M_Company, then builds the shared number format and fonts.
	 */
	public InvoiceGenerator(Context context){
		dbHelper = new OrderDetailTable(context);
		this.context = context;
		app = (M_Accounts)context.getApplicationContext();
		Bundle appBundle = app.toBundle();
		companyId = appBundle.getInt("COMPANY");
		year = appBundle.getInt("YEAR");
		primaryKey = appBundle.getInt("PRIMARY");
		fromDate = appBundle.getString("FROM_DATE");
		toDate = appBundle.getString("TO_DATE");

		M_Company m_Company = new M_Company(context);
		Bundle bundle = m_Company.getCompanyDetails();
		companyName = bundle.getString("company_name");
		address = bundle.getString("address");
		address1 = bundle.getString("address1");
		address2 = bundle.getString("address2");
		telephone = bundle.getString("telephone_no");
		mobile = bundle.getString("mobile_no");
		email = bundle.getString("email");
		declaration = bundle.getString("inv_declaretext");

		Log.v(TAG, "Company INV TEXT " + appBundle.getString("inv_declaretext"));
		// Merges the two numbers into telephone: only mobile "98" gives "98", both "22" and "98"
		// give "22 / 98", and neither gives a single space.
		if(mobile == null || mobile.isEmpty()){
			if(telephone == null || telephone.isEmpty()){
				telephone = " ";
			}
		} else {
			if(telephone == null || telephone.isEmpty()){
				telephone = mobile;
			} else {
				telephone = telephone + " / " + mobile;
			}
		}

		// DecimalFormat uses only the last grouping interval, so digits group in threes: 1234567.5
		// prints as 1,234,567.50, and -42 prints as (42.00) because of the prefix and suffix
		// below.
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		headerFont = new Font(PdfDocumentHelper.getBaseFont(context), headerFontSize);
		bodyFont = new Font(PdfDocumentHelper.getBaseFont(context), bodyFontSize);
		
	}


	/**
	 * Puts the summary header first; its last cell shows taxTotal, so this must run after the tax
	 * loop has added up every tax line.
	 */
	private ArrayList withTaxHeader(ArrayList rows){
		ArrayList list = new ArrayList();
		String[] row = new String[columnCount];
		row = new String[]{"SR.", "Tax Group", "Tax %", "Tax Amount", " ", " ", " ", amountFormat.format(taxTotal)};
		list.add(row);
		list.addAll(rows);
		return list;
	}

	//Adjust row count.
	private void padItemRows(){
		// Counts item rows, other-entry rows and one for the total row, fills itemRows with blank
		// rows so the body reaches the page budget, then appends the total row.
		int numItemRows = itemRows.size();
		if(otherEntryRows != null) {
			numItemRows += otherEntryRows.size();
			Log.v(TAG, "In the if " + otherEntryRows.size());
		}
		numItemRows++;
		// Worked cases: 10 items and 2 entries give n = 13, so padRows = 27 - 13 = 14; n = 30 lies
		// between the budgets and gives 37 - 30 + 27 = 34; n = 50 gives pageCount 2, leftOver 13
		// and padRows 14.
		int padRows = 0;
		if(numItemRows <= firstPageRows) {
			//1st page iteself.
			padRows = firstPageRows - numItemRows;
		} else if(numItemRows > pageRows){
			// leftOver is the number of rows on the last page; above 27 it makes padRows negative
			// (n = 70 gives leftOver 33 and padRows -6), and the loop below then adds nothing.
			pageCount = (int)Math.ceil(numItemRows / (double)pageRows);
			int leftOver = numItemRows - ((pageCount - 1)*pageRows);
			padRows = firstPageRows - leftOver;
		} else {
			//Calculate on basis of next page.
			padRows = pageRows - numItemRows + firstPageRows;
		}
		// The count drops by one before padding, so the n = 13 case adds 13 blank rows ahead of
		// the total row.
		padRows--;
		String[] colArray = new String[columnCount];
		for ( int i = 0; i < columnCount; i++ ) {
			colArray[i] = " ";
		}
		// Every blank row is the same colArray object, so editing one pad row in place would
		// change all of them.
		for(int i = 0; i < padRows; i++ ){
			itemRows.add(colArray);
		}
		// Total row: the label sits in column 2, the summed quantity under Qty and the summed line
		// values under Amount.
		String[] totalRowArray = {" ", " ", "Total", " ", amountFormat.format(totalQty), " ", " ", amountFormat.format(totalAmount)};
		itemRows.add(totalRowArray);
	}

	/**
	 * Pads summaryRows, which already holds the tax header and tax lines, up to minTaxRows
	 * including the net-total row: two tax lines give 3 rows, 5 - 3 - 1 = 1 blank row, and the
	 * total makes 5; with five or more rows no padding is added.
	 */
	private void padSummaryRows(){
		//add blank rows, last row contains Grand total.
		int padRows  = minTaxRows - summaryRows.size() - 1;
		String[] colArray = new String[columnCount];
		for ( int i = 0; i < columnCount; i++ ) {
			colArray[i] = " ";
		}
		for(int i = 0; i < padRows; i++ ){
			summaryRows.add(colArray);
		}
		//Add last row.
		double netAmount = totalAmount + taxTotal + otherEntriesTotal;
		// The net total adds item values, tax and the signed other-entry total, so negative
		// entries lower it.
		String netAmountStr = amountFormat.format(netAmount);
		Log.v(TAG, "Grand Total " + netAmount + " and string " + netAmountStr);
		String taxStr = amountFormat.format(taxTotal);
		String[] totalRowArray = {" ", " ", " ", " ", " ", " ", "Net Total", netAmountStr};
		summaryRows.add(totalRowArray);
	}

	/**
	 * Builds the top banner: a one-column table, or a 20/80 table when a logo image is loaded,
	 * whose cell nests a centred list of company name, three address lines, the merged phone
	 * string and email. One cell object is reset and added for each line, so its border and
	 * centring carry over to each later line.
	 */
	final PdfPTable buildCompanyHeader() throws DocumentException, IOException {
        PdfPTable mTable = new PdfPTable(2);
        PdfPCell mcell = new PdfPCell();

        String logoPath = "";
        Image logo = null;
        if(!logoPath.isEmpty()){
        	logo = Image.getInstance(logoPath);
        }
        float[] mcolumnWidths;
        if(logo != null){
        	mTable = new PdfPTable( 2 );
        	mcolumnWidths = new float[] { 20f, 80f };
        	logo.scaleToFit(70f, 70f);
        	mcell.setBorder(Rectangle.BOTTOM);
        	mcell.setImage(logo);
        	mTable.addCell( mcell );
        }
        else{
        	mTable = new PdfPTable( 1 );
        	mcolumnWidths = new float[] { 100f };
        	mcell.setBorder(Rectangle.BOTTOM);
        	mcell.setPhrase(new Phrase(""));
        }
        mTable.setWidthPercentage( 100f );
        mTable.setWidths( mcolumnWidths );

        //Second sub-table.
        PdfPTable infoTable = new PdfPTable(1);
        mcell.setBorder(Rectangle.NO_BORDER);
    	mcell.setPhrase(new Phrase(companyName, headerFont));
    	mcell.setHorizontalAlignment(Element.ALIGN_CENTER);
    	infoTable.addCell( mcell );
    	
    	mcell.setPhrase(new Phrase(address, bodyFont));
    	infoTable.addCell( mcell );

    	mcell.setPhrase(new Phrase(address1, bodyFont));
    	infoTable.addCell( mcell );
    	
    	mcell.setPhrase(new Phrase(address2, bodyFont));
    	infoTable.addCell( mcell );

    	mcell.setPhrase(new Phrase(telephone, bodyFont));
    	infoTable.addCell( mcell );
    	
    	mcell.setPhrase(new Phrase(email, bodyFont));
    	infoTable.addCell( mcell );
    	
    	PdfPCell containerCell = new PdfPCell( infoTable );
        // Border value 2 is Rectangle.BOTTOM, which draws a rule under the company block.
        containerCell.setBorder( 2 );
        mTable.addCell( containerCell );
        
        return mTable;
    }

    /**
     * Lays out the six rows from infoRows in four left-aligned columns of 12/61/12/15 percent,
     * reading the customer fields that generateInvoice fills from its query.
     */
    final PdfPTable buildInvoiceInfo() throws DocumentException {
        PdfPTable infoTable = new PdfPTable(4);
    	infoTable.setWidthPercentage(100f);
    	float[] fWidths = {12f, 61f, 12f, 15f};
    	infoTable.setWidths(fWidths);
    	int[] aligns = {0, 0, 0, 0};
        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
    	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
    	ArrayList rows = infoRows();
    	String[] rowArray;
    	for (int i = 0; i < rows.size(); i++) {
    		rowArray = (String[])rows.get(i);
    		for(int j = 0; j < rowArray.length; j++ ) {
    			cell.setPhrase(new Phrase(rowArray[j], bodyFont));
    			cell.setHorizontalAlignment(aligns[j]);
    			infoTable.addCell(cell);
    		}
    	}
    	return infoTable;
    }
    
    /**
     * Column header row with top and bottom rules; columnWidthsIndex serves as the per-column
     * alignment, so it and columnCount must come from setColumnLayout first.
     */
    final PdfPTable buildItemsHeader() throws DocumentException {
        PdfPTable itemsTable = new PdfPTable(columnCount);
    	itemsTable.setWidthPercentage(100f);
        itemsTable.setWidths(columnWidths);
        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
    	for(int i = 0; i < itemHeaders.length; i++ ) {
    		cell.setPhrase(new Phrase(itemHeaders[i], bodyFont));
    		cell.setHorizontalAlignment(columnWidthsIndex[i]);
    		itemsTable.addCell(cell);
    	}
    	return itemsTable;
    }
    
    /**
     * Bottom block: the declaration text takes the left 70 percent and a right-aligned "For
     * <company>" line the right 30 percent; a null declaration becomes an empty string.
     */
    private PdfPTable buildFooter() throws DocumentException{
        PdfPTable mTable = new PdfPTable(2);
        mTable.setWidthPercentage( 100f );

        float[] mcolumnWidths = { 70f, 30f };
        PdfPCell cell = new PdfPCell();

        mTable.setWidths( mcolumnWidths );
        if(declaration == null){
        	declaration = "";
        }
        cell.setBorder(Rectangle.NO_BORDER);
    	cell.setPhrase(new Phrase(declaration, bodyFont));
    	mTable.addCell( cell );
    	
    	String signature = "For " + companyName;
    	cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    	cell.setPhrase(new Phrase(signature, bodyFont));
    	mTable.addCell( cell );
        return mTable;
    }
    
    /**
     * The left pair of columns holds the customer block and the right pair the invoice number and
     * date; unused slots hold a single space.
     */
    private ArrayList infoRows(){
    	ArrayList infoRows = new ArrayList();
    	String[] infoArray = {"Customer:", customerName, "Invoice No:", invoiceNo};
    	infoRows.add(infoArray);
    	infoArray = new String[]{" ", customerAddress, "Date:", invoiceDate};
    	infoRows.add(infoArray);
    	infoArray = new String[]{" ", customerAddress1, " ", " "};
    	infoRows.add(infoArray);
    	infoArray = new String[]{" ", customerAddress2, " ", " "};
    	infoRows.add(infoArray);
    	infoArray = new String[]{" ", customerPincode, " ", " "};
    	infoRows.add(infoArray);
    	infoArray = new String[]{"VAT No.", vatNo, " ", " "};
    	infoRows.add(infoArray);

    	return infoRows;
    }
    
    /**
     * Reads the document's lines, builds item, other-entry and summary rows with their totals, and
     * returns createPdf's Bundle. It returns null when the query finds no rows (a toast is shown)
     * or when the PDF fails; docno becomes invoiceNo and goes into the file name.
     */
    public Bundle generateInvoice(long cocode, String doctype, long coyear, int docno){
    	invoiceNo = String.valueOf(docno);
		    	
    	Cursor cur = null;
    	UnitOfMeasure um = new UnitOfMeasure(context);
    	// Joins the txn_details row with tr_srno 0 to its order lines, item master and party
    	// ledger, giving one row per order line with the party and date columns repeated on each
    	// row.
    	String query = "SELECT a.tr_docno,a.tr_docdate, d.led_name,d.*,c.it_desc,c.it_uom, b.* FROM txn_details a, m_order_detail b, m_item_master c, m_ledger d where " + 
				"a.tr_cocode = " + cocode +  " and " +
				"a.tr_doctype = ? and " + 
				"a.tr_srno = 0 and " +
				"a.tr_coyear = ? and " +
				"a.tr_cocode = b.od_cocode and " +
				"a.tr_coyear  = b.od_coyear and " +
				"a.tr_doctype = b.od_doctype and " +
				"a.tr_docno = b.od_docno and " +
				"b.od_itcode = c._id and " +
				"a.tr_glcode = d._id and " +
				"tr_docno = " + docno;

		// Only doctype and the year are bound as arguments; cocode and docno are placed into the SQL text.
		cur = MAccountsDbHelper.getInstance(context).getWritableDatabase().rawQuery(query, new String[]{doctype, String.valueOf(year)});
    	

		// Customer, VAT number and date are taken from the first row only.
		if(cur.moveToFirst()){
			customerName = cur.getString(cur.getColumnIndex("led_name"));
			customerAddress = cur.getString(cur.getColumnIndex("led_address"));
			customerAddress1 = cur.getString(cur.getColumnIndex("led_address1"));
			customerAddress2 = cur.getString(cur.getColumnIndex("led_address2"));
			customerPincode = cur.getString(cur.getColumnIndex("led_pincode"));
			vatNo = cur.getString(cur.getColumnIndex("led_vatno"));
			invoiceDate = cur.getString(cur.getColumnIndex("tr_docdate"));
		}
		
		Log.v(TAG, "Cursor count: " + cur.getCount());
		Bundle bundle = null;

				// Must come before row building, because every row array is sized by columnCount.
				setColumnLayout();
				
				if( cur.moveToFirst() && cur.getCount() > 0){
					String[] row;
			    	ArrayList rows = new ArrayList();
			    	String itemDesc, uomName = "";
			    	double qty, rate, discPerc, taxPerc, value;
			    	// The totals live in fields, so they are reset before each invoice is added
			    	// up; all three later feed the net total in padSummaryRows.
			    	totalQty = 0.0;
			    	totalAmount = 0.0;
			    	otherEntriesTotal = 0;
			    	taxTotal = 0;
			    	int rowno = 1;
			    	while(!cur.isAfterLast()){
			    		itemDesc = cur.getString(cur.getColumnIndex("it_desc"));
			    		qty = cur.getDouble(cur.getColumnIndex("od_qty"));
			    		rate = cur.getDouble(cur.getColumnIndex("od_itrate"));
			    		discPerc = cur.getDouble(cur.getColumnIndex("od_discperc"));
			    		taxPerc = cur.getDouble(cur.getColumnIndex("od_taxperc"));
			    		value = cur.getDouble(cur.getColumnIndex("od_value"));
			    		long uomCode = cur.getLong(cur.getColumnIndex("it_uom"));
			    		// A missing unit name prints as an empty cell.
			    		uomName = um.getUomName(uomCode);
			    		if(uomName == null){
			    			uomName = "";
			    		}
			    		
			    		// Each row follows itemHeaders: serial number from 1, description, then
			    		// formatted tax %, quantity, UOM, rate, discount % and the stored od_value
			    		// as the amount.
			    		row = new String[columnCount];
		    			row[0] = String.valueOf(rowno);
		    			row[1] = itemDesc;
		    			row[2] = amountFormat.format(taxPerc);
		    			row[3] = amountFormat.format(qty);
		    			row[4] = uomName;
		    			row[5] = amountFormat.format(rate);
		    			row[6] = amountFormat.format(discPerc);
		    			row[7] = amountFormat.format(value);
		    			
			    		rows.add(row);
			    		totalQty += qty;
			    		totalAmount += value;
						cur.moveToNext();
						rowno++;
			    	}
			    	itemRows = rows;
			    	
			    	//Tax detail
			    	rows = new ArrayList();
					double taxAmount;
			    	cur.close();
			    	// The tax summary is keyed by the companyId and year fields from the
			    	// application Bundle; its serial numbers start again at 1.
			    	cur = dbHelper.queryTaxLedgerSummary(companyId, year, doctype, docno);
					Log.v(TAG, "Tax Cursor " + cur.getCount());
					cur.moveToFirst();
					int taxRowNo = 0;
					while(!cur.isAfterLast()){
						taxRowNo++;
						String taxDesc = cur.getString(cur.getColumnIndex("led_name"));
						taxPerc = cur.getDouble(cur.getColumnIndex("od_taxperc"));
						taxAmount = cur.getDouble(cur.getColumnIndex("tax_amt"));
						row = new String[] {String.valueOf(taxRowNo), taxDesc, amountFormat.format(taxPerc), amountFormat.format(taxAmount), " ", " ", " ", " "};
						rows.add(row);
						taxTotal += taxAmount;
						cur.moveToNext();
					}
					cur.close();
			    	summaryRows = withTaxHeader(rows);
			    	
					//Other entries
			    	rows = new ArrayList();
					// Other ledger entries of the voucher; each becomes a row with the ledger name
					// under Description and a signed amount under Amount.
					cur = new Txn_Details(context).getVoucherEntries(companyId, year, doctype, docno, "A");
					cur.moveToFirst();
					String ledgerName;
					double ledAmount;
					
					while(!cur.isAfterLast()){
						ledgerName = cur.getString(cur.getColumnIndex("name"));
						double debit = cur.getDouble(cur.getColumnIndex("tr_debit"));
						double credit = cur.getDouble(cur.getColumnIndex("tr_credit"));
						// Sign rule: a debit on an SA document or a credit on a PU document is
						// shown as negative. For example, a debit of 50 on SA becomes -50, prints
						// as (50.00) and is subtracted from the net total; all other cases stay
						// positive.
						if(debit > 0){
							ledAmount = debit;
							if( doctype.equals("SA")){
								ledAmount = -1*ledAmount;
							}
						} else {
							ledAmount = credit;
							if(doctype.equals("PU")){
								ledAmount = -1*ledAmount;
							}
						}
						row = new String[columnCount];
		    			row[0] = "";
		    			row[1] = ledgerName;
		    			row[2] = "";
		    			row[3] = "";
		    			row[4] = "";
		    			row[5] = "";
		    			row[6] = "";
		    			row[7] = amountFormat.format(ledAmount);
		    			
		    			rows.add(row);
		    			rowno++;

		    			otherEntriesTotal += ledAmount;
						cur.moveToNext();
					}
			    	otherEntryRows = rows;

					// padItemRows needs otherEntryRows set, since those rows share the page
					// budget, and padSummaryRows needs all three totals.
					padItemRows();
					padSummaryRows();
					//Create PDF
					bundle = createPdf();
				} else {
					Toast.makeText(context, "No data for Invoice!", Toast.LENGTH_SHORT).show();
				}
		// Closes whichever cursor cur now holds: the voucher-entry cursor after a full run, or the
		// first query's cursor when it was empty.
		if(cur != null){
			cur.close();
		}
		
		return bundle;
		
	}

	/**
	 * Fixed eight-column layout matching itemHeaders. The widths are relative and sum to 100, and
	 * the index array holds Element alignments: 0 left for serial and description, 1 centre for
	 * UOM, 2 right for the numbers.
	 */
	public void setColumnLayout(){
		columnCount = 8;
		columnWidthsIndex = new int[]{0, 0, 2, 2, 1, 2, 2, 2};
		columnWidths = new float[]{8f, 25f, 10f, 10f, 9f, 12f, 12f, 14f};
	}

	/**
	 * Second pass over the finished in-memory PDF: reading it gives the total page count, so each
	 * page, numbered from 1, gets a PdfDocumentHelper footer at x = 36, y = 36 points with one
	 * shared timestamp, and the result is written to path.
	 */
	public void writePdf(String path, Context context)throws DocumentException, IOException{
		PdfReader reader = new PdfReader(pdfStream.toByteArray());
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(path));
        int pages = reader.getNumberOfPages();
        String timestamp = DateUtil.getCurrentTimestamp();
        for (int i = 1; i <= pages; i++) {
            PdfDocumentHelper.getPageFooter(i, pages, timestamp, context).writeSelectedRows(0, -1, 36f, 36f, stamper.getOverContent(i));
        }
        stamper.close();
        reader.close();
	}
	
	public Bundle createPdf(){
		

		// The folder label uses characters 8 and 9 of fromDate and toDate, so both need at least
		// ten characters; otherwise substring throws StringIndexOutOfBoundsException, which none
		// of the catches below handles.
		String fYearST = fromDate.substring(8, 10) + "-" + toDate.substring(8, 10);
		String fYearTitle = "FY " + fYearST;
		try {
			// Create file
			String userDir = Environment.getExternalStorageDirectory().toString();
			// Output goes under external storage in mAccounts/<company name>/FY xx-yy, and missing
			// folders are created.
			String fullPath = userDir + "/mAccounts/" + companyName + "/" + fYearTitle;
			File dir = new File(fullPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			Log.v("PDFCreator", "PDF Path: " + fullPath);
			// File separators in the name become underscores so a customer name cannot add a path
			// level; invoice 12 for "A/B" gives 12_A_B.pdf.
			String fileName = (invoiceNo + "_" + customerName).replace(File.separatorChar, '_') + ".pdf";
			new File(dir, fileName);
 			// The body is written to memory first, and writePdf copies it to disk after stamping.
 			pdfStream = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdfStream);

			// Must be registered before document.open() opens the document, so the first page also
			// gets the headers.
			writer.setPageEvent(pageEvent);

		    // Open the document
		    document.open();
   
			PdfPTable itemsTable = new PdfPTable(columnCount);
			itemsTable.setWidths(columnWidths);
			itemsTable.setWidthPercentage(100f);
	        PdfPCell cell = new PdfPCell();
	        cell.setBorder(Rectangle.NO_BORDER);
	        cell.setMinimumHeight(15f);
			String[] row;
			String[] rowArray;
			// Item rows have no border except the last row, the total, whose border 3 is TOP |
			// BOTTOM (1 | 2).
			for(int i = 0; i < itemRows.size(); i++){
				rowArray = (String[])itemRows.get(i);
				int align = 0;
				if(i == itemRows.size() - 1){
					align = 3;
				}
				for(int j = 0; j < rowArray.length; j++ ) {
					cell.setPhrase(new Phrase(rowArray[j], bodyFont));
					cell.setHorizontalAlignment(columnWidthsIndex[j]);
					cell.setBorder(align);
					itemsTable.addCell(cell);
				}
			}
			document.add(itemsTable);

			//Empty row for future other entries.
			PdfPTable entries = new PdfPTable(columnCount);
			entries.setWidths(columnWidths);
			entries.setWidthPercentage(100f);
			row = new String[columnCount];
			cell.setBorder(Rectangle.NO_BORDER);
			for(int j = 0; j < columnCount; j++ ) {
				row[j] = " ";
				cell.setPhrase(new Phrase(row[j], bodyFont));
				entries.addCell(cell);
			}
			document.add(entries);
			//Other income/Expenses
			entries = new PdfPTable(columnCount);
			entries.setWidths(columnWidths);
			entries.setWidthPercentage(100f);
			// Other-entry rows follow the padded items without borders, each group set off by a
			// single blank row.
			for(int i = 0; i < otherEntryRows.size(); i++){
				if(i == otherEntryRows.size() - 1){
				}
				rowArray = (String[])otherEntryRows.get(i);
				for(int j = 0; j < rowArray.length; j++ ) {
					cell.setPhrase(new Phrase(rowArray[j], bodyFont));
					cell.setHorizontalAlignment(columnWidthsIndex[j]);
					cell.setBorder(Rectangle.NO_BORDER);
					entries.addCell(cell);
				}
			}
			document.add( entries );
			
			//Add empty rows.
			row = new String[columnCount];
			cell.setBorder(Rectangle.NO_BORDER);
			entries = new PdfPTable(columnCount);
			entries.setWidths(columnWidths);
			entries.setWidthPercentage(100f);
			for(int j = 0; j < columnCount; j++ ) {
				row[j] = " ";
				cell.setPhrase(new Phrase(row[j], bodyFont));
				entries.addCell(cell);
			}
			document.add(entries);

			//Summary Rows
			entries = new PdfPTable(columnCount);
			entries.setWidths(columnWidths);
			entries.setWidthPercentage(100f);
			// In the summary block, the tax header (first row) and the net total (last row) get
			// TOP | BOTTOM borders and the rows between have none.
			for(int i = 0; i < summaryRows.size(); i++){
				int align = 0;
				if(i == 0){
					align = 3;
				} else if(i == summaryRows.size()-1){
					align = 3;
				}
				rowArray = (String[])summaryRows.get(i);
				for(int j = 0; j < rowArray.length; j++ ) {
					cell.setPhrase(new Phrase(rowArray[j], bodyFont));
					cell.setHorizontalAlignment(columnWidthsIndex[j]);
					cell.setBorder(align);
					entries.addCell(cell);
				}
			}
			document.add( entries );
	    	document.add(buildFooter());

			// Close document
			document.close();
			Log.v(TAG, "After printing");
			String filePath = fullPath + "/" + fileName;
			// Called after document.close() so pdfStream holds the complete document.
			writePdf(filePath, context);

			// Keys returned to the caller: file name, full path, customer name as ACCOUNT and
			// invoice number as REF_NO.
			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", fileName);
			bundle.putString("FILEPATH", filePath);
			bundle.putString("ACCOUNT", customerName);
			bundle.putString("REF_NO", invoiceNo);
			return bundle;

		} catch (DocumentException e) {
			Log.e(TAG, "DocumentException:" + e);
		} catch (IOException e) {
			Log.e(TAG, "ioException:" + e);
		} catch (ExceptionConverter e) {
			// ExceptionConverter is the unchecked wrapper that InvoicePageEvents throws when a
			// page heading fails; each caught error is logged and the method returns null.
			Log.e(TAG, "Page header failed:" + e);
		} finally {
			Log.v(TAG, "now creating pdf finished");
		}
		return null;
	}

}
