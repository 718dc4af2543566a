/*
 * Renders a sales invoice as page bitmaps through PrintPageWriter and saves each page to a file.
 * The constructor reads the company settings, opens the query helpers and starts the first page;
 * getInvoiceSerials then draws the company and customer header, the invoice details, the item
 * table through drawItemRows and the totals block, and saves the page. Shared fields carry the
 * layout between methods: tableX/tableY mark where the column header was drawn, nextX/nextY where
 * the first item row starts, and discountX/discountY where the discount caption sits, so later
 * pages can repeat the same header. When a page fills, drawItemRows saves it and opens another
 * page through startNewPage or drawLastPage. Many methods change textPaint and boldPaint in place,
 * so text size and alignment depend on the order of calls.
 */
package com.talmero.mAccountsFT.Printing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.ExpenseQuery;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_Order_Master;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.TaxQuery;

import java.text.DecimalFormat;

public class SalesInvoicePrinter {
	
	public String logTag = "SalesPrint";
	String greeting = "Hello";
	String emptyText = "";
	int topOffset = 100;
	int headerRowHeight = 35;
	int startPageNumber = 1;
	
	boolean isDraft = false;
	boolean isPrinted = false;
	
	int headerHeight = 150;
	int footerHeight = 65;
	/**
	 * Running sum of od_value over every item row drawn by drawItemRows; drawTotals prints it as
	 * the net amount and spells out its integer part in words.
	 */
	Double grandTotal = 0.0;
	String dateLabel = "Date : ";
	String invoiceNoLabel = "Invoice No. : ";
	/**
	 * Overwritten with the order's om_docdate in drawInvoiceDetails before it is drawn.
	 */
	String invoiceDate = "1/7/2013";
	Context context;
	String voucherType;
	int invoiceNumber;
	Bundle settings;
	int companyId;
	int yearId;
	String companyName;
	
	M_Accounts accounts;
	M_Order_Master orderMaster;
	M_Item_Master itemMaster;
	OrderDetailTable itemTable;
	TaxQuery taxTable;
	ExpenseQuery expenseTable;
	
	/**
	 * Pixel widths of the seven item columns, matched by index to columnHeaders and columnAligns;
	 * they sum to 750, so with the 50-pixel left margin the table ends at x=800, the right margin
	 * of the 850-wide page.
	 */
	int[] columnWidths = { 50, 250 , 100, 100, 50 , 100 , 100 };
	String[] columnHeaders = { "Sr No" , "Item Description", "Rate", "Qty", "%" , "Amount" , "Value" };
	
	Align[] columnAligns = {Align.RIGHT, Align.LEFT, Align.RIGHT,Align.RIGHT,
			Align.RIGHT,Align.RIGHT,Align.RIGHT};
	
	/**
	 * Each side holds a margin width of 50 pixels rather than a coordinate, and is read as left,
	 * top, right or bottom.
	 */
	Rect margins ;
	
	/**
	 * Page currently receiving drawing; a new writer replaces it each time a page is started.
	 */
	PrintPageWriter pageBitmap;
	
	Typeface boldFont;
	Typeface italicFont ;
	Typeface normalFont;
	
	//  Cursors 
	Cursor orderCursor;
	Cursor customerCursor;
	Cursor itemCursor;
	Cursor taxCursor;
	Cursor expenseCursor;
	// DecimalFormat
	DecimalFormat amountFormat;
	
	Paint textPaint;
	Paint boldPaint;
	Paint normalPaint;
	
	Rect textBounds;
	
	int pageWidth ;
	int pageHeight ;
	
	int tableX;
	int tableY;
	int nextX;
	int nextY;
	
	int taxTableY;
	
	int cursorX ;
	int cursorY ;
	
	String invoiceSerial; 
	
	// Customer Details
	String customerName;
	String addressLine1;
	String addressLine2;
	String addressLine3;
	
	// Discount
	int discountX;
	int discountY;
	
	int lineY;
	int lineEndX;
	
	int pageNumber = 1;
	
	int rowSpacing = 50 ;
	int headerGap = 25 ;

	/**
	 * Sized to the page count in drawItemRows and filled with the file paths of saved pages.
	 */
	String[] serialNumbers ; //Invoice page holder.
	
	
	int tableRowHeight = 25;
	
	/**
	 * Item rows drawn on the current page; set back to 0 after each saved page.
	 */
	int rowsOnPage; 
	
	int pageCount=0;
	/**
	 * The starting value is replaced by countRows in drawItemRows before any row is drawn.
	 */
	int rowsPerPage = 31;
	/**
	 * If more rows than this remain after a full page, the next page is a continuation page;
	 * otherwise drawLastPage opens the final page.
	 */
	int minRowsForNewPage = 20;
	int spareCounter = 0;
	int rowsRemaining = 0;
	
	/**
	 * Extra pixels added below each item row's text height.
	 */
	int rowLineHeight = 12;
	
	/**
	 * Reads company, year and company name from the M_Accounts bundle, creates the query helpers
	 * and starts the first page before any drawing method runs. The page is fixed at 850 by 1200
	 * pixels, and taxTableY = 1200 - 300 = 900 marks where the totals block starts and where item
	 * rows must stop.
	 */
	public SalesInvoicePrinter(Context cntx, String type, int invoiceNo){
		
		context = cntx;
		voucherType = type;
		invoiceNumber = invoiceNo;
		
		accounts = M_Accounts.getInstance();
		settings = accounts.toBundle();
		
		companyId = settings.getInt("COMPANY");
		yearId = settings.getInt("YEAR");
		companyName = settings.getString("NAME");
		
		orderMaster = new M_Order_Master(cntx);
		itemTable = new OrderDetailTable(cntx);
		taxTable = new TaxQuery(cntx);
		expenseTable = new ExpenseQuery(cntx);
		itemMaster = new M_Item_Master(cntx);
		
		
		margins = new Rect(50, 50, 50, 50);
		
		pageBitmap = new PrintPageWriter(context, margins);
		
		pageBitmap.startPage("SalesBill");
		
		boldFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
		italicFont = Typeface.create(Typeface.SERIF, Typeface.ITALIC);
	    normalFont = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
		
		// java.text.DecimalFormat uses only the last grouping interval, so this groups by threes:
		// 1234567.5 formats as 1,234,567.50; negative values print in parentheses, for example
		// (12.00).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		textPaint = new Paint();
		
		boldPaint = new Paint();
		boldPaint.setTextSize(16);
		boldPaint.setColor(Color.BLACK);
		boldPaint.setAntiAlias(true);
		boldPaint.setTypeface(boldFont);
		
		normalPaint = new Paint();
		normalPaint.setTextSize(16);
		normalPaint.setColor(Color.BLACK);
		normalPaint.setAntiAlias(true);
		normalPaint.setTypeface(normalFont);
		
		textBounds = new Rect();

		pageWidth = 850;
		pageHeight = 1200;
		
		taxTableY = pageHeight - 300;
		
		// Drawing starts at the top-left margin point, (50, 50).
		cursorX = margins.left;
		cursorY = margins.top;
	}

	// Counts how many rows of rowHeight fit between the table start and the footer.
	public int countRows(int tableStartY, int footerStart, int headerHeight, 
			int rowHeight, int footerMargin){
		
		// Example: with tableStartY 330, headerHeight 10, footerStart 900 and margin 10, rows are
		// counted from 340 in steps of 25 while cursorY < 890, which gives 22 rows. The shared
		// cursorY is left at the first value at or past that limit.
		int rows = 0;
		cursorY = tableStartY + headerHeight; 
		
		while (cursorY < footerStart - footerMargin) {
			
			cursorY += rowHeight;
			rows++;
			
			Log.v(logTag, "Max rows = "+rows+"startY = "+cursorY);
		}
		
		return rows;
	}
	public int measureTextLine(int x, int textY,int lineSpacing, String text, Paint textPaint){

		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		textY = lineSpacing + textBounds.bottom - textBounds.top + textY;
		
		return textY;
	}
	
	/**
	 * Opens a continuation page: a fresh PrintPageWriter, the header and invoice details redrawn
	 * from the order, the discount caption at the stored discountX/discountY, the column header at
	 * the stored tableX/tableY, and the page footer. It returns nextX/nextY so rows resume where
	 * they started on the first page. pageNo is not read; the page title uses the pageNumber
	 * field.
	 */
	public Point startNewPage(int pageNo){
		
		Log.v(logTag, "createNewPage() called !!!");
		
		int startX = margins.left;
		int startY = margins.top;
		Point start = new Point(startX,startY);
		
		pageBitmap = new PrintPageWriter(context, margins);
		pageBitmap.startPage("Page "+pageNumber);
		
		// drawCustomerHeader queries the order and customer again each time a page is started.
		start = drawCustomerHeader(start.x, start.y, voucherType, invoiceNumber);
		
		drawInvoiceDetails(start.x, start.y);
		
		startX = start.x;
		startY = start.y;
		
		lineEndX = pageWidth - margins.right;
		start.y += 25;
		lineY = start.y;
		
		int headerX = tableX;
		int headerY = tableY;
		
		// The copy is assigned back after drawDiscountHeader, which sets boldPaint to right
		// alignment, so the column header is drawn with the earlier alignment.
		Paint workingPaint = new Paint(boldPaint);

		boldPaint.setTextSize(16);
		start = drawDiscountHeader(this.discountX, this.discountY, boldPaint);
		boldPaint = workingPaint;
	
		start = pageBitmap.drawRowCells(headerX, headerY, 0, 0, columnWidths,
				headerRowHeight, boldPaint, columnHeaders, columnAligns, 50);
		
		start.y -= 10;
		pageBitmap.drawBoxedLine(headerX, start.y, lineEndX, lineY, tableRowHeight,
				2, "Hello", textPaint);
		
		
		drawPageFooter();
		
		start.x = nextX;
		start.y = nextY;

		return start;
	}
	
	/**
	 * Draws the customer name and three address lines on the left, and the date and invoice-number
	 * labels and values on the right, all starting at startY. It reads orderCursor's current row
	 * and the customer fields, so drawCustomerHeader must run first; customerName and addressLine3
	 * must be non-null because their bounds are measured. Returns the point below the third
	 * address line.
	 */
	public Point drawInvoiceDetails(int startX , int startY) {
		// Draw invoice Date
		// Draw invoice No.
		invoiceDate = orderCursor.getString(orderCursor.getColumnIndex("om_docdate"));
		Point nextPosition = new Point(startX,startY);
		
		Paint workingPaint = new Paint(textPaint);
		textPaint.setTextSize(16);
		textPaint.setTextAlign(Align.LEFT);
		
		int textX = margins.left;
		pageBitmap.drawTextLine(textX, startY, customerName, textPaint);		
		
		textPaint.getTextBounds(customerName, 0, customerName.length(), textBounds);
		
		// Address lines start to the right of the name, at the name's width plus 10; for example,
		// a 120-pixel name puts them at x = 50 + 130 = 180.
		int customerNameWidth =  textBounds.right - textBounds.left + 10;
		int addressStartX = customerNameWidth + 0 ;
		
		Paint addressPaint = new Paint(textPaint);
		
		textPaint.setTextAlign(Align.RIGHT);

		String[] invoiceDetails = { "Date : ", " Invoice No. : " };
        // Labels are right-aligned at x=650 and their values at x=800, stepped by drawTextLines;
        // the gap argument 5 is not used there.
        drawTextLines(pageWidth - 200, startY, 5, invoiceDetails, textPaint);
		
		textPaint.setTextAlign(Align.RIGHT);
		
		String[] invoiceNumbers = { invoiceDate, String.valueOf(invoiceNumber) }; 
		drawTextLines(pageWidth - margins.right, startY, 5, invoiceNumbers,
				textPaint);
		
		
		// Draw Customer Address
		textPaint = new Paint(addressPaint);
		
		textPaint.setTypeface(normalFont);
		
		textPaint.getTextBounds(customerName, 0, customerName.length(),
				textBounds);

		int gap = 5;
		int addressHeight = textBounds.bottom - textBounds.top;

		int addressX = margins.left + addressStartX;
		pageBitmap.drawTextLine(addressX, startY, addressLine1, textPaint);
		
		// Each address line sits the name's text height plus 5 pixels below the one before.
		startY += addressHeight + gap;
		pageBitmap.drawTextLine(addressX, startY, addressLine2, textPaint);

		textX = pageWidth - 200;
		startY += addressHeight + gap;
		pageBitmap.drawTextLine(addressX, startY, addressLine3, textPaint);
		
		textPaint.getTextBounds(addressLine3, 0, addressLine3.length(),	textBounds);
		int newY = textBounds.bottom - textBounds.top;		
		
		nextPosition.x = addressX;
		nextPosition.y = startY + newY;
		return nextPosition;
	}
	
	/**
	 * Draws the spaced discount caption right-aligned and stores its position in
	 * discountX/discountY for later pages. discountX = 850 - (50 + 100) = 700, the left edge of
	 * the last column. startY is moved up by the height of whatever textBounds last measured and
	 * then 15 down, so the result depends on the previous measurement. Returns startX, with y set
	 * to the original startY plus 5 plus the height of "Discount" in boldPaint.
	 */
	public Point drawDiscountHeader(int startX,int startY,Paint workingPaint){
		
		Point nextPosition = new Point(startX,startY);
		
		// Draw Discount's Headers 
		discountX = margins.right;
		discountX += columnWidths[columnWidths.length -1]; 
		discountX = (pageWidth - discountX );
		
		nextPosition.y = startY;
		startY = startY - (textBounds.bottom - textBounds.top) + 15;
		discountY = startY;
		
		boldPaint.setTextAlign(Align.RIGHT);
		
		pageBitmap.drawTextLine(discountX, startY, " D i s c o u n t " ,boldPaint);
		
		String Discount = "Discount";
		boldPaint.getTextBounds(Discount, 0, Discount.length(),	textBounds);
		startY = textBounds.bottom - textBounds.top;
		startY = 5 + startY + nextPosition.y; 
		
		nextPosition.x = startX;
		nextPosition.y = startY;
		
		return nextPosition;
	}
	
	
	/**
	 * Loads the order for the voucher type and number into orderCursor and, when it is found, the
	 * party's ledger row into the customer name and address fields that other methods read. It
	 * then draws the centred INVOICE title, the logo, the company name and three address lines. It
	 * returns x = 540, the centre of the company block, and a fixed y of 230 + 35 = 265 regardless
	 * of text sizes.
	 */
	public Point drawCustomerHeader(int startX, int startY ,String vouType , int vouNo ){
		
		Point start = new Point(startX,startY);
		voucherType = vouType;
		invoiceNumber = vouNo;
		
		Paint workingPaint;
		
		startX = margins.left;
		orderCursor = orderMaster.getOrderByDocTypeAndNo(voucherType, invoiceNumber);
		// An order keeps the party's ledger id in om_custid, so the party is read from the ledgers.
		M_Ledger ledgerMaster = new M_Ledger(context) ;
		// When no order or ledger row matches, the customer fields keep whatever values they held
		// before.
		if(orderCursor.moveToFirst()){
			customerCursor = ledgerMaster.getLedgerById(orderCursor.getInt(orderCursor.getColumnIndex("om_custid")));
			if(customerCursor.moveToFirst()){
				 customerName = customerCursor.getString(customerCursor.getColumnIndex("led_name"));
				 addressLine1 = customerCursor.getString(customerCursor.getColumnIndex("led_address"));
				 addressLine2 = customerCursor.getString(customerCursor.getColumnIndex("led_address1"));
				 addressLine3 = customerCursor.getString(customerCursor.getColumnIndex("led_address2"));
			}
		}
		workingPaint = new Paint(textPaint);
		textPaint.setTextSize(40);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(boldFont);		
		textPaint.setTextAlign(Align.CENTER);
		
		startX =  pageWidth / 2;
		
		startY = margins.top;
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(25);
		
		pageBitmap.drawTextLine(startX, startY, "INVOICE", textPaint);
		
		String invoiceHeader = "INVOICE";
		
		textPaint.getTextBounds(invoiceHeader, 0, invoiceHeader.length(), textBounds);

		int textHeight = textBounds.bottom - textBounds.top ;
		
		int gap = 10;
		int imageY = startY + textHeight + gap;
		
		Bitmap companyLogo = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.companylogo);
		// Rect takes left, top, right and bottom, so the logo is scaled into x 50 to 230 and y
		// imageY to 230.
		Rect imageRect = new Rect(margins.left,  imageY, 230, 230);
		
		pageBitmap.drawBitmapAt(companyLogo, null, imageRect);
		
		int companyNameWidth = 230;
		// Centres the company text in the space to the right of the logo: (850 + 230) / 2 = 540.
		startX = ( pageWidth + companyNameWidth )/ 2 ;
		startY = imageY + 50;
		textPaint.setTextSize(32);
		textPaint.setAntiAlias(true);
		
		pageBitmap.drawTextLine(startX, startY, companyName, textPaint); 
		textPaint.getTextBounds(companyName, 0, companyName.length(),textBounds);
		
		int gapLines = 5;
		int lineTextHeight = textBounds.bottom - textBounds.top;
		startY = lineTextHeight + gapLines + startY;
		
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(16);
		
		pageBitmap.drawTextLine(startX, startY, "Unit 12, Example Plaza, Main Road", textPaint);
		// Spacing is measured on "Hello" rather than on the drawn line, so each step is that
		// text's height plus 5.
		startY = measureTextLine(startX, startY, gapLines, "Hello", textPaint);
		pageBitmap.drawTextLine(startX, startY, "Sample Town - 000000.", textPaint);
		startY = measureTextLine(startX, startY, gapLines, "Hello", textPaint);
		pageBitmap.drawTextLine(startX, startY, "Sample Region, Country.", textPaint);
		
		start.x = startX;
		
		start.y = 230 + 35;
		// Returning the next possible position for drawing next item 
		// on canvas 
		
		return start;
	}
	
	/**
	 * Writes finalAmount in words followed by " Only", at x=50 and y = 1200 - 100 = 1100. When the
	 * words, measured before " Only" is added, are wider than 400 pixels, the string is split at
	 * its middle character index; the first half is raised by the text height plus 25 and the
	 * second half is drawn one text height below it. x and y are not read.
	 */
	public void drawAmountInWords(int x, int y, int finalAmount){
		int textY = pageHeight - 100;
		NumberToWords amounts = new NumberToWords();
		String amountInWords = amounts.toWords(finalAmount);
		
		textPaint.getTextBounds(amountInWords, 0, amountInWords.length(), textBounds);
		
		amountInWords += " Only"; 
		textPaint.setTextAlign(Align.LEFT);
		
		if(textBounds.right - textBounds.left  > 400){
			
			String w1 = amountInWords.substring(0, (amountInWords.length() / 2));
			String w2 = amountInWords.substring((amountInWords.length() / 2));
			
			int gapBetweenLines = 25;
			int gap = (textBounds.bottom - textBounds.top) + gapBetweenLines;
			textY -= gap;
			pageBitmap.drawTextLine(50, textY, w1, textPaint);
			
			textY += (textBounds.bottom - textBounds.top); 
			pageBitmap.drawTextLine(50, textY, w2, textPaint);
		}
		else{
			pageBitmap.drawTextLine(50, textY, amountInWords, textPaint);
		}
	}
	
	/**
	 * Draws the lines one under another at x, stepping y by the first line's height plus 15; gap
	 * is not read. Alignment comes from the paint, so callers set it to RIGHT to line up text
	 * ending at x. textLines must hold at least one element.
	 */
	public void drawTextLines(int x, int y, int gap, String[] textLines, Paint textPaint){
		
		textPaint.getTextBounds(textLines[0], 0, textLines[0].length(), textBounds);
		int textHeight = textBounds.bottom - textBounds.top + 15 ;
		
		for(int line = 0 ; line < textLines.length ; line++){
			
			pageBitmap.drawTextLine(x,y, textLines[line], textPaint);

			textPaint.getTextBounds(textLines[line], 0, textLines[line].length(), textBounds);
			y += textHeight ;
		}
	}
	
	/**
	 * Draws "For <company>" right-aligned at the bottom-right margin point (800, 1150) in bold at
	 * size 16, then leaves the passed paint left-aligned. Both coordinate arguments are
	 * overwritten before use.
	 */
	public void drawForCompany(int startX, int startY, String companyName, Paint textPaint){
		
		startX = pageWidth - margins.right;
		String lastLine = "For " + companyName;
		textPaint.setTextAlign(Align.RIGHT);
		textPaint.setTypeface(boldFont);
		textPaint.setTextSize(16);
		textBounds.top = 0;
		textBounds.right = 0;
		textPaint.getTextBounds(lastLine, 0, lastLine.length(), textBounds);
		
        startY = pageHeight - margins.bottom;
        
        pageBitmap.drawTextLine(startX, startY, lastLine, textPaint);
		
        startX = margins.left;
		textPaint.setTextAlign(Align.LEFT);
	}
	
	/**
	 * Entry point. It draws the first page and the item rows, then the totals on the page holding
	 * the last rows, and saves that page. The result is the array of saved page paths.
	 */
	public String[] getInvoiceSerials() {
		
		Point nextPoint = new Point(margins.left, margins.top);

		nextPoint = drawCustomerHeader(cursorX, cursorY, voucherType, invoiceNumber);

		cursorX = nextPoint.x;
		cursorY = nextPoint.y;

		nextPoint = drawInvoiceDetails(cursorX, cursorY);
		
		cursorX = nextPoint.x;
		cursorY = nextPoint.y;
				
		// The table starts at the left margin, whatever x the address block ended at.
		cursorX = margins.left;
		
		lineEndX = pageWidth - margins.right;
		
		nextPoint.y += 25;
		lineY = nextPoint.y;
		
		pageBitmap.drawBoxedLine(cursorX, nextPoint.y, lineEndX, lineY, tableRowHeight,
				2, "Hello", textPaint);
		
		// cursorY still holds the end of the address block, not the boxed line's y, so the table
		// is placed relative to the address block.
		nextPoint = drawItemRows(cursorX, cursorY);
			
		cursorX = nextPoint.x;
		cursorY = nextPoint.y;
		
		// Totals go on whichever page pageBitmap holds after the rows, which is the page holding
		// the last rows.
		drawTotals(cursorX, cursorY);
		
        // The path joins the store directory with the file name returned when the page is saved.
        invoiceSerial = BitmapFileStore.getDirectory() + "/" + pageBitmap.saveBitmapToFile();
		serialNumbers[pageCount-1] = invoiceSerial;
		return serialNumbers;

		
	}

	/**
	 * Draws the discount caption and column header, then one row per order line from
	 * queryOrderLines, adding each od_value into grandTotal. It records tableX/tableY and
	 * nextX/nextY for later pages, computes rowsPerPage from the space above taxTableY, and sizes
	 * serialNumbers to the page count. When rowsOnPage reaches rowsPerPage, it draws the footer,
	 * saves the page and opens a continuation or final page. Returns the position for the next
	 * row.
	 */
	public Point drawItemRows(int startX, int startY) {

		String[] itemdetails;

		Point nextPoint = new Point(startX, startY);
		
		Align[] itemAlignments = { Align.RIGHT, Align.LEFT, Align.RIGHT,
				Align.RIGHT, Align.RIGHT, Align.RIGHT, Align.RIGHT };
		
		taxCursor = taxTable.getTaxDetails(voucherType, invoiceNumber);
		expenseCursor = expenseTable.getExpenseDetails(voucherType, invoiceNumber);
		
		startX = margins.left;
		startY += headerGap;
		
		// Measures the first header so that drawDiscountHeader, which reads textBounds, lifts its
		// caption by this text's height.
		boldPaint.getTextBounds(columnHeaders[0], 0, columnHeaders[0].length(), textBounds);
		
		nextPoint = drawDiscountHeader(startX, startY, boldPaint);
		startY  = nextPoint.y;
		
		pageBitmap.drawRowCells(startX, startY, 0, 0, columnWidths,
				rowSpacing, boldPaint, columnHeaders, columnAligns, 20);

		tableX = startX;
		tableY = startY;
		
		startY = measureTextLine(startX, startY, 25, "Hello", boldPaint);
		
		nextX = startX;
		nextY = startY;
		
		itemCursor = itemTable.queryOrderLines(companyId, yearId, voucherType, invoiceNumber);
		
		rowsRemaining = itemCursor.getCount();
		rowsPerPage = countRows(startY, taxTableY, 10, 25, 10);
		// For example, 50 order lines at 22 rows per page give ceil(50 / 22) = 3 pages; no lines
		// give an empty array.
		pageCount = (int) Math.ceil((double) rowsRemaining / rowsPerPage);
		serialNumbers = new String[pageCount];
		 
		Log.v(logTag, "Rows are "+itemCursor.getCount());
		 
		// A freshly returned cursor sits before its first row, so the first moveToNext reads row
		// one.
		while (itemCursor.moveToNext()) {
			String itemDescription = itemCursor.getString(itemCursor.getColumnIndex("it_desc"));
			
			Double itemRate = itemCursor.getDouble(itemCursor.getColumnIndex("od_itrate"));
			Double otQty = itemCursor.getDouble(itemCursor.getColumnIndex("od_qty"));
			Double itemDisc = itemCursor.getDouble(itemCursor.getColumnIndex("od_discperc"));
			Double itemDiscAmt = itemCursor.getDouble(itemCursor.getColumnIndex("od_discamt"));
			Double otValue = itemCursor.getDouble(itemCursor.getColumnIndex("od_value"));
			
			String sItemRate 	= amountFormat.format(itemRate);
			String sOtQty 		= amountFormat.format(otQty);
			String sOtDisc 		= amountFormat.format(itemDisc);
			String sItemDiscAmt = amountFormat.format(itemDiscAmt);
			String sOtValue 	= amountFormat.format(otValue);
			
			grandTotal += otValue;
			
			// The serial number is the cursor position plus 1, so rows are numbered from 1 across
			// all pages.
			itemdetails = new String[] { String.valueOf(itemCursor.getPosition() + 1), itemDescription,
					sItemRate, sOtQty, sOtDisc,
					sItemDiscAmt, sOtValue };

			// Draw a text line at the startPoint Co-Ordinates
			pageBitmap.drawCellsRow(startX, startY, itemdetails, normalPaint,
					itemAlignments);

			rowsOnPage++;
			rowsRemaining--; 
			
			if(rowsOnPage >= rowsPerPage){
				
				drawPageFooter();
				
		        invoiceSerial = BitmapFileStore.getDirectory() + "/" + pageBitmap.saveBitmapToFile();
				serialNumbers[pageCount-1] = invoiceSerial;
				Log.v(logTag, "OverFlow !!!!!!!!!!");
				pageNumber++;
				rowsOnPage = 0;
				
				// With 22 rows per page and 50 lines, 28 rows remain after the first page, which
				// is more than 20, so a continuation page opens; after the second page 6 remain,
				// and drawLastPage opens the final page.
				if(rowsRemaining > minRowsForNewPage){
					
					Log.v(logTag, "New page got created !!!!");
					Log.v(logTag, "Rows left to print : "+rowsRemaining );
					
					nextPoint = startNewPage(pageNumber);
					startX = nextPoint.x;
					startY = nextPoint.y;
				}	
				else{
					Log.v(logTag, "Last page got created !!!!");
					drawLastPage(pageNumber);
					startX = nextX;
					startY = nextY;
				}
			} 
			else {

				// The next row goes down by the row text's height plus 12 pixels.
				startY = measureTextLine(startX, startY, rowLineHeight, itemdetails[0], normalPaint); 
			}
		}
		
		itemdetails = new String[] { "1001",
				"Lenovo laptop 17.5", "9,999.99", "9,999.99", "00.00",
				"10,000.00", "99,99,999.99" };
		
		nextPoint.x = startX;
		nextPoint.y = startY;
		return nextPoint;
	}

	
	/**
	 * Draws a rule along the bottom margin at y=1150, then "Page No n" on the left and
	 * "Continued....." on the right, 20 pixels lower. The copy of textPaint taken before the size,
	 * alignment and typeface changes is assigned back, so later callers see the earlier settings.
	 */
	public void drawPageFooter(){

		int footerY = pageHeight - margins.bottom ;
		int footerStartX = margins.left;
		int footerEndX = pageWidth - margins.right;
		int footerStartY = footerY ;
		
		String pageNo = "Page No " + pageNumber;
		pageBitmap.drawLine(footerStartX, footerStartY, footerEndX, footerY, textPaint);
		footerY = footerY + 20;
		
		Paint workingPaint = new Paint(textPaint);
		textPaint.setTextSize(16);
		textPaint.setTextAlign(Align.LEFT);
		textPaint.setTypeface(boldFont);
		
		pageBitmap.drawTextLine(footerStartX, footerY, pageNo, textPaint);
		
		textPaint.setTextSize(12);
		textPaint.setTextAlign(Align.RIGHT);
		
		footerStartX = pageWidth - margins.right; 
		pageBitmap.drawTextLine(footerStartX, footerY, "Continued.....", textPaint);
		
		textPaint = workingPaint;
	}

	
	/**
	 * Opens a new PrintPageWriter with the header and no "Continued" footer, and leaves it unsaved:
	 * the remaining rows follow from nextX/nextY, then getInvoiceSerials adds the totals and saves
	 * it.
	 */
	public void drawLastPage(int curPageNo){
		
		Log.v(logTag, "createNewPage() called !!!");
		
		int startX = margins.left;
		int startY = margins.top;
		
		Point nextPoint = new Point(startX, startY);
		
		pageBitmap = new PrintPageWriter(context, margins);
		pageBitmap.startPage("Page "+curPageNo);
		
		nextPoint = drawCustomerHeader(nextPoint.x, nextPoint.y, voucherType, invoiceNumber);
		
		drawInvoiceDetails(nextPoint.x, nextPoint.y);
		
		startX = nextPoint.x;
		startY = nextPoint.y;
		
		lineEndX = pageWidth - margins.right;
		
		nextPoint.y += 25;
		lineY = nextPoint.y;
		
		// The column header is repeated at the first page's tableX/tableY, so rows continue from
		// nextX/nextY in the same place.
		int headerX = tableX;
		int headerY = tableY;
		
		Paint workingPaint = new Paint(boldPaint);

		boldPaint.setTextSize(16);
		nextPoint = drawDiscountHeader(this.discountX, this.discountY, boldPaint);
		boldPaint = workingPaint;
	
		nextPoint = pageBitmap.drawRowCells(headerX, headerY, 0, 0, columnWidths,
				headerRowHeight, boldPaint, columnHeaders, columnAligns, 50);
		
		nextPoint.y -= 10;
		pageBitmap.drawBoxedLine(headerX, nextPoint.y, lineEndX, lineY, tableRowHeight,
				2, "Hello", textPaint);
	}
	
	/**
	 * Draws the totals block from taxTableY (900): a header for the tax and expense columns, one
	 * row per tax rate from getTaxSummary summed into net_Amt, and one row per expense from
	 * getExpenseSummary summed into totalExpense. It then draws right-column labels and values:
	 * the Gross Total value is net_Amt plus totalExpense, and Net Amount is grandTotal. It
	 * finishes with boxed lines, the amount in words and the company signature line.
	 */
	public Point drawTotals(int startX,int startY){
		
		Point nextPoint = new Point(startX,startY);
		
		int top = taxTableY;
		String displayText =  amountFormat.format(grandTotal);
		
		int[] taxColumnWidths = { 70, 100, 130, 100 };
		String[] taxColumnHeaders = { "Tax %", "Tax Amt", "Expenses", "Amount" };
		Align[] taxItemAlignments = { Align.RIGHT, Align.RIGHT,  Align.CENTER , Align.RIGHT };
		
		int tableWidth = 0;
		
		for(int width = 0; width <= (columnWidths.length - 1) ; width++){
			tableWidth += columnWidths[width];
		}
		Log.v(logTag  , ""+tableWidth);
		int rowEndX = margins.left + tableWidth;
		
		Paint workingPaint = new Paint(textPaint);
		workingPaint.setTypeface(boldFont);
		
		nextPoint = pageBitmap.drawRowCells(startX, top, 0, 0, taxColumnWidths,
				50, workingPaint, taxColumnHeaders, taxItemAlignments, 0);
		
		TaxQuery taxTable = new TaxQuery(context);
		Cursor taxSummary = taxTable.getTaxSummary(voucherType, invoiceNumber);
		
		String[] taxDetails;
		String tax_Amt;
		String tax_Perc;
		
		Align[] taxRowAlignments = { Align.RIGHT, Align.RIGHT};
		
		nextPoint = new Point(startX,top);
		
		startX = margins.left;
		startY = top + 35;		
		// Moves back to before the first row so that the loop reads every summary row.
		taxSummary.moveToPosition(-1);
		
		double net_Amt = 0 ;
		
		while(taxSummary.moveToNext()){
			
			double tax_Percent = taxSummary.getDouble(taxSummary.getColumnIndex("ot_taxperc"));
			double tax_Amount = taxSummary.getDouble(taxSummary.getColumnIndex("SUM_TAX"));
			
			// Running total of the tax amounts, printed later beside the "Tax : " label.
			net_Amt = net_Amt + tax_Amount;
			
			tax_Perc = amountFormat.format(tax_Percent);
			tax_Amt = amountFormat.format(tax_Amount);
			String total_Tax_Amt = amountFormat.format(net_Amt);
			
			taxDetails = new String[] { tax_Perc, tax_Amt};
			textPaint.setTextAlign(Align.LEFT);
			pageBitmap.drawCellsRow(startX, startY, taxDetails, textPaint,
					taxRowAlignments);
			
			startY += 25;
		}
		
		Cursor expenseSummary;
		ExpenseQuery expenseTable = new ExpenseQuery(context);
		expenseSummary = expenseTable.getExpenseSummary(voucherType, invoiceNumber);
		expenseSummary.moveToPosition(-1);
		
		// Expense rows start at x = 50 + 70 + 100 = 220, to the right of the tax columns, and at y
		// = 900 + 60 = 960, with 50 pixels between rows.
		int t1 = taxColumnWidths[0] + startX;
		int t2 = taxColumnWidths[1] + t1;
		
		int t3 = nextPoint.y + 60;
		
		String expenseText ; 
		double expenseAmt;
		
		double totalExpense = 0;
		
		while(expenseSummary.moveToNext()){
			
			expenseText = expenseSummary.getString(expenseSummary.getColumnIndex("exp_desc"));
			expenseAmt = expenseSummary.getDouble(expenseSummary.getColumnIndex("SUM_EXP"));
			
			totalExpense += expenseAmt;
			
			Align[] expenseAlignments = { Align.LEFT ,Align.RIGHT};
			
			String[] expenseDetail = {expenseText, String.valueOf(expenseAmt)};
			
			pageBitmap.drawCellsRow(t2, t3, expenseDetail, textPaint, expenseAlignments);
			Log.v(logTag, "Hello"+expenseText + "  "+expenseAmt);
			t3 += 50;
		}
		
		startX = nextPoint.x;
		startY = nextPoint.y;
		
		Double totalDeduction = net_Amt + totalExpense;
		
		// Labels are right-aligned at 850 - 50 - 100 = 700 and values at 800, the two edges of the
		// last item column.
		startX = pageWidth - margins.right - columnWidths[columnWidths.length-1];
		
		workingPaint.setTextAlign(Align.RIGHT);
		String[] grossTotalLabels = { "Gross Total : "};
		
		drawTextLines(startX, startY, 20, grossTotalLabels, workingPaint);
		
		nextPoint.x = startX;
		
		startX = pageWidth - margins.right;
		
		String[] grossTotal = { String.valueOf(totalDeduction)};
		
		drawTextLines(startX, startY, 20, grossTotal, workingPaint);
		
		String[] totalDeductionLabels = { "Tax : " , "Expenses : "};
		
		startX = nextPoint.x;
		workingPaint.getTextBounds(grossTotalLabels[0], 0, grossTotalLabels[0].length(), textBounds);
		// The tax and expense labels start the label height plus 20 below the gross total line.
		startY = startY + (20 + textBounds.bottom - textBounds.top);
		
		drawTextLines(startX, startY, 10, totalDeductionLabels, workingPaint);
		
		String[] totalDeductionValues = { String.valueOf(net_Amt),String.valueOf(totalExpense)};
		startX = pageWidth - margins.right;
		
		drawTextLines(startX, startY, 20, totalDeductionValues, workingPaint);
		
	    String[] finalLabels = { "Net Amount : "};
		startX = nextPoint.x;
		workingPaint.getTextBounds(grossTotalLabels[0], 0, grossTotalLabels[0].length(), textBounds);
		// Net Amount goes two text heights plus 40 below the tax line, which clears both the tax
		// and expense lines.
		startY = startY + (40 + 2*(textBounds.bottom - textBounds.top));
		
		drawTextLines(startX, startY, 10, finalLabels, workingPaint);
				
		String[] finalTotal = {String.valueOf(grandTotal)};
		startX = pageWidth - margins.right;
		
		drawTextLines(startX, startY, 10, finalTotal, workingPaint);
		
		startX = nextPoint.x;
		startY = nextPoint.y;
		
		// The first boxed line is at 930 - 25 = 905; the Net Amt box follows 100 pixels lower,
		// from x = 580 to 800.
		startY = 930 - tableRowHeight ;
		startX = margins.left;
		lineEndX = pageWidth - margins.right;
		
		lineY = startY;
		pageBitmap.drawBoxedLine(startX, startY, lineEndX, lineY, tableRowHeight,
				1, taxColumnHeaders[0], this.textPaint);
		
		startY += 100;
		int left = 530 + margins.left;
		pageBitmap.drawBoxedLine(left, startY, pageWidth - margins.right, startY,
				tableRowHeight, 1, "Net Amt", this.textPaint);
		
		// intValue truncates, so 1234.99 is spelled out as 1234.
		drawAmountInWords(startX, startY, grandTotal.intValue());
		
		drawForCompany(0, 0, companyName, textPaint); 
		
		nextPoint.x = startX;
		
		nextPoint.y = startY;
		
		return nextPoint;
	}
}
