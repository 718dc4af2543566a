/*
 * Renders the opening-balance trial balance as one or more PNG page images and returns their file
 * paths. buildPrintData drives the process. It reads the company name and period from M_Accounts
 * and loads debit ("DR") and credit ("CR") balances into name/amount pairs with running totals. It
 * then draws the title, the column headers and the rows, with each debit entry in the left half
 * and the credit entry of the same index in the right half of the same line. drawRows fixes the
 * page count up front. Whenever the next row would pass contentBottom, it saves the page and
 * starts a fresh PrintPageWriter, and it may put the totals on a page of their own. The shared
 * paint, column widths, page number and pageWriter are fields changed across these calls, so the
 * calls must run in the order buildPrintData uses.
 */
package com.talmero.mAccountsFT.Printing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.NumberFormatter;
import com.talmero.mAccountsFT.Tables.M_OPBalance;

import java.text.DecimalFormat;

import org.apache.http.message.BasicNameValuePair;

public class TrialBalancePrinter {
	PrintPageWriter pageWriter;
	
	M_OPBalance ledgerDb;
	M_Accounts accounts;
	Cursor debitCursor, creditCursor;
	
	Rect margins;
	Rect textBoundsRect;
	
	int printX = 0, printY = 0;
	int lineRight = 0, lineY = 0;
	
	int unusedN = 0, unusedO = 0;
	int pageWidth, pageHeight;
	int contentBottom;
	
	int debitRowCount, creditRowCount, maxRowCount, maxRowsPerPage, debitRowsLeft = 0, creditRowsLeft = 0;
	int pageCount = 0, pageNumber;
	
	int rowHeight = 25;
	
	BasicNameValuePair[] debitEntries, creditEntries;
	
	String pageFooter, companyName, fromDate, toDate;
	String[] pageFooters;
	
	String balanceExpression = "SUM_DEBIT - SUM_CREDIT";
	String[] queryColumns = {
			"name", "SUM_DEBIT", "SUM_CREDIT", 
			"Balance", "LEDGER_GROUP", "tr_glcode",
			"op_debit", "op_credit"
	};
	
	Paint paint, savedPaint;
	Typeface boldFont, regularFont, italicFont;
	DecimalFormat amountFormat;
	
	int[] labelResIds = {
			R.id.tv_ledger, R.id.tv_debit,
			R.id.tv_credit, R.id.tv_balance
	};
	String emptyText = "";
	double unusedTotalA = 0, unusedTotalB = 0, unusedTotalC = 0, totalDebit = 0, totalCredit = 0;
	
	String cellTextA, cellTextB, cellTextC;
	int[] columnWidths = {225, 140, 10, 225, 150};
	String[] rowCells = new String[0];
	
	Align[] cellAligns = {Align.LEFT, Align.RIGHT};
	
	int scratchX, scratchY;
	
	Context context;
	
	/**
	 * The page size matches the bitmap that startPage creates. margins is used as four 50 px
	 * widths rather than as a rectangle, so contentBottom is 1200 - 50 = 1150.
	 */
	public TrialBalancePrinter(Context context) {
		this.context = context;
		scratchX = scratchY = 1;
		pageNumber = 1;
		margins = new Rect(50, 50, 50, 50);
		textBoundsRect = new Rect();
		pageWidth = 850;
		pageHeight = 1200;
		contentBottom = pageHeight - margins.bottom;
		
		pageWriter = new PrintPageWriter(context, margins);
		
	    paint = new Paint();
	    savedPaint = new Paint(paint);
	    paint.setAntiAlias(true);
	    savedPaint.setAntiAlias(true);
	    boldFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
	    italicFont = Typeface.create(Typeface.SERIF, Typeface.ITALIC);
	    regularFont = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
	    amountFormat = new DecimalFormat("##,##,##,##0.00");
	    amountFormat.setMinimumFractionDigits(2);
	    amountFormat.setNegativePrefix("(");
	    amountFormat.setNegativeSuffix(")");
	}
	
	/**
	 * The parameter is the y of the rule above the totals. Example: 900 gives a rule at 900, the
	 * totals baseline at 925 and a rule at 950. The footer rule then goes at 1140 and "Page n of
	 * m" at 1160.
	 */
	public Point drawTotals(int unusedLeft) {
		Point nextPoint = new Point();
		Align[] labelAligns = {Align.LEFT, Align.RIGHT, Align.RIGHT, Align.LEFT, Align.RIGHT};
		
		// The empty middle cell is the 10 px gap between the two halves. The five widths add up to
		// 750, which is the page width less both margins.
		String[] labelStrings = {"Total : ", NumberFormatter.formatNumber(String.valueOf(totalDebit), "IN", 2), ""
									, "Total : ", NumberFormatter.formatNumber(String.valueOf(totalCredit), "IN", 2)};
		columnWidths = new int[] {225, 140, 10, 225, 150};
		pageWriter.setColumnWidths(columnWidths);
			
		int lineX1 = margins.right;
		int lineX2 = pageWidth - margins.right;
		int lineY = unusedLeft;
		
		pageWriter.drawLine(lineX1, lineY, lineX2, lineY, paint);
		lineY += 25;
		pageWriter.drawCellsRow(lineX1, lineY, labelStrings, paint, labelAligns);
		lineY += 25;
		pageWriter.drawLine(lineX1, lineY, lineX2, lineY, paint);
		
		lineX1 = margins.left;
		int bottomY = pageHeight - margins.bottom;
		lineX2 = pageWidth - margins.right;
		int pageDetaY = bottomY - 10;
		pageWriter.drawLine(lineX1, pageDetaY, lineX2, pageDetaY, paint);
		pageDetaY += 20;
		
		paint.setTextSize(12);
		paint.setTextAlign(Align.LEFT);
		pageWriter.drawTextLine(lineX1, pageDetaY, "Page " + pageNumber + " of " + pageCount, paint);
		
		nextPoint.x = lineX1;
		nextPoint.y = pageDetaY;
		return nextPoint;
	}
	
	/**
	 * The parameters only seed the returned point, which is overwritten. The company name (30 px,
	 * bold, centred) and the "as on" line (22 px) are placed at fixed offsets from the top margin.
	 */
	public Point drawOpeningBalanceHeader(int unusedLeft, int unusedTop) {
		Point nextPoint = new Point(unusedLeft, unusedTop);
		String asAt = "Opening  Balance as on " + fromDate;
		int textX = pageWidth / 2;
		int textY = margins.top + 25;
		savedPaint = new Paint(paint);
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(boldFont);
		
		pageWriter.drawTextLine(textX, textY, companyName, paint);
		
		paint.getTextBounds(companyName, 0, companyName.length(), textBoundsRect);
		textY += textBoundsRect.bottom - textBoundsRect.top + 20;
		paint.setTextSize(22);
		pageWriter.drawTextLine(textX, textY, asAt, paint);
		
		// paint now refers to the copy taken before the title styling, so the larger size and the
		// centring do not carry into the column headers. The next y is measured with this restored
		// paint.
		paint = savedPaint;
		
		paint.getTextBounds(companyName, 0, companyName.length(), textBoundsRect);
		textY += textBoundsRect.bottom - textBoundsRect.top + 30;
		
		nextPoint.x = textX;
		nextPoint.y = textY;
		return nextPoint;
	}
	
	/**
	 * The third parameter is the entry index. The writer's columnWidths must hold at least two
	 * widths here; with {225, 140} the amount is right-aligned at 415.
	 */
	public void drawDebitRow(int unusedLeft, int unusedTop, int unusedPageCounter) {
		int drawX = margins.left;
		int drawY = unusedTop;
		
		rowCells = new String[] {
			debitEntries[unusedPageCounter].getName(), debitEntries[unusedPageCounter].getValue()
		};
		
		pageWriter.drawCellsRow(drawX, drawY, rowCells, paint, cellAligns);
	}
	
	/**
	 * totalDebit, totalCredit and pageNumber are fields that are not reset here, so a second call
	 * on the same instance would carry them over.
	 */
	public String[] buildPrintData() {
		Point initialPoint = new Point(margins.left, margins.top);
		accounts = M_Accounts.getInstance();
		Bundle accountData = accounts.toBundle();
		companyName = accountData.getString("NAME");
		fromDate = accountData.getString("FROM_DATE");
		toDate = accountData.getString("TO_DATE");
		
		ledgerDb = new M_OPBalance(context);
		
		debitCursor = ledgerDb.getBalancesByType("DR");
		creditCursor = ledgerDb.getBalancesByType("CR");
		debitRowCount = debitCursor.getCount();
		creditRowCount = creditCursor.getCount();
		debitRowsLeft = debitRowCount;//this is a work copy for paging
		creditRowsLeft = creditRowCount;//see above
		// The larger side sets the number of lines, because both halves share each line.
		if(debitRowCount > creditRowCount) {
			maxRowCount = debitRowCount;
		} else {
			maxRowCount = creditRowCount;//setup rows count
		}
		
		debitEntries = new BasicNameValuePair[debitRowCount];
		creditEntries = new BasicNameValuePair[creditRowCount];
			
		// The cursors can be closed straight after loading, since all later drawing reads only the
		// arrays.
		loadRows();
		debitCursor.close();
		creditCursor.close();
		
		pageWriter.startPage("Opening Balance Page No. " + pageNumber);
		
		//draw opening balance header
		Point nextElemDrawingPoint = drawOpeningBalanceHeader(printX, printY);
		printX = nextElemDrawingPoint.x;
		printY = nextElemDrawingPoint.y;
		
		//draw column header
		nextElemDrawingPoint = drawColumnHeaders(printX, printY);
		// drawBoxedLine puts its rules 25 px above this y and one text height below it. Starting
		// 40 px above the header's returned y places the two rules just above and just below the
		// column titles.
		printY = nextElemDrawingPoint.y - 40;
		printX = margins.left;
		lineRight = pageWidth - margins.right;
		lineY = nextElemDrawingPoint.y + 10;//dummy, not in use
		lineY = printY;
		
		//draw first separator
		pageWriter.drawBoxedLine(printX, printY, lineRight, lineY, rowHeight, 1, "Hello", paint);
		
		// Rows start at the header's returned y, which is below the lower rule.
		printX = nextElemDrawingPoint.x;
		printY = nextElemDrawingPoint.y;
		
		paint.setTextSize(12);
		
		nextElemDrawingPoint = drawRows(printX, printY);
		
		printX = nextElemDrawingPoint.x;
		printY = nextElemDrawingPoint.y;
		
		// The totals begin 25 px below the last drawn row line, on whichever page drawRows ended.
		drawTotals(printY);
		
		// pageFooters is allocated in drawRows, so this line depends on drawRows having run. Each
		// entry is the store directory, "/", and the saved file name.
		pageFooter = BitmapFileStore.getDirectory() + "/" + pageWriter.saveBitmapToFile();
		pageFooters[pageNumber - 1] = pageFooter;
		
		Log.v("TrialBalancePrint", "printdata finish line");
		
		return pageFooters;
	}
	
	/**
	 * The parameter named unusedTop is the titles' baseline. The returned y lies one text height
	 * plus 25 px below it.
	 */
	public Point drawColumnHeaders(int unusedLeft, int unusedTop) {
		Point nextPoint = new Point(unusedLeft, unusedTop);
		String[] controlTitles = {"Account", "Balance", "", "Account", "Balance"};
		Align[] aligns = {Align.LEFT, Align.RIGHT, Align.RIGHT, Align.LEFT, Align.RIGHT};
		
		cellTextA = "";
		cellTextB = "";
		cellTextC = "";
		paint.setTypeface(boldFont);
		paint.setTextSize(18);
		int textLeft = margins.left;
		// Passing columnWidths makes the writer keep this array, and a row height of 60, until
		// drawRows sets its own widths.
		pageWriter.drawRowCells(textLeft, unusedTop, 0, 50, columnWidths, 60, paint, controlTitles, aligns, 60);
		paint.getTextBounds(controlTitles[0], 0, controlTitles[0].length(), textBoundsRect);
		int nextY = textBoundsRect.bottom - textBoundsRect.top + 25 + unusedTop;
		
		nextPoint.x = textLeft;
		nextPoint.y = nextY;
		
		return nextPoint;
		
	}
	
	
	/**
	 * Both cursors must hold the "name" and "Balance" columns. Each array index counts from 0
	 * within its own side.
	 */
	public void loadRows() {
		debitCursor.moveToFirst();
		creditCursor.moveToFirst();
		
		int pageRowCounter = 0;
		
		while(!debitCursor.isAfterLast()) {
			String name = debitCursor.getString(debitCursor.getColumnIndex("name"));
			Double inputBalance = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
			totalDebit = inputBalance + totalDebit;
			String textBalance = NumberFormatter.formatNumber(String.valueOf(inputBalance), "IN", 2);
			
			debitEntries[pageRowCounter] = new BasicNameValuePair(name, textBalance);
			Log.v("TrialBalancePrint", pageRowCounter + "th row name, Balance = " + name + " , " + textBalance);
			
			if(pageRowCounter != maxRowCount) {
				debitCursor.moveToNext();
			}
			
			pageRowCounter++;
		}
		
		Log.v("TrialBalancePrint", "********** All debit rows printed ********** ");
		
		pageRowCounter = 0;
		
		while(!creditCursor.isAfterLast()) {
			String name = creditCursor.getString(creditCursor.getColumnIndex("name"));
			
			// credit balances are stored negative; print them as positive amounts
			Double inputBalance = Double.valueOf(creditCursor.getDouble(creditCursor.getColumnIndex("Balance"))) * -1;
			totalCredit = inputBalance + totalCredit;
			String textBalance = NumberFormatter.formatNumber(String.valueOf(inputBalance), "IN", 2);
			
			creditEntries[pageRowCounter] = new BasicNameValuePair(name, textBalance);
			Log.v("TrialBalancePrint", pageRowCounter + "th row name, Balance = " + name + " , " + textBalance);
			
			creditCursor.moveToNext();
			
			pageRowCounter++;
		}
	}
	
	
	/**
	 * The credit half starts at 850 / 2 + 10 = 435, so with widths 225 and 140 the amount's right
	 * edge is 800, the right margin.
	 */
	public void drawCreditRow(int unusedLeft, int unusedTop, int unusedPageCounter) {
		int drawX = pageWidth / 2 + 10;
		int drawY = unusedTop;
		
		rowCells = new String[] {
			creditEntries[unusedPageCounter].getName(), creditEntries[unusedPageCounter].getValue()
		};
		
		pageWriter.drawCellsRow(drawX, drawY, rowCells, paint, cellAligns);
		
	}
	
	/**
	 * Starts a page on a new writer with its own bitmap, then draws the title, the column headers
	 * and a separator, and returns the point where rows resume. The title ignores li and ti, since
	 * it uses fixed offsets.
	 */
	public Point startNewPage() {
		Point nextPoint = new Point();
		
		int li = margins.left;
		int ti = margins.top + 10;
		
		pageWriter = new PrintPageWriter(context, margins);
		pageWriter.startPage("Page No " + pageNumber);
		// At this point the field may be the empty array set in drawRows. drawColumnHeaders below
		// then gives the writer the five-column array, whose first two widths match the first
		// page's {225, 140}, so cells line up the same way.
		pageWriter.setColumnWidths(columnWidths);//since debit and credit rows drawings use the values
		
		
		Point elementOutput = drawOpeningBalanceHeader(li, ti);
		li = elementOutput.x;
		ti = elementOutput.y;
		
		columnWidths = new int[] {225, 140, 10, 225, 150};
		
		elementOutput = drawColumnHeaders(li, ti);
		
		li = margins.left;
		lineRight = pageWidth - margins.right;
		lineY = ti;
		
		// Unlike the first page, the separator is placed from the column titles' baseline instead
		// of 40 px above the headers' returned y.
		pageWriter.drawBoxedLine(li, ti, lineRight, lineY, rowHeight, 1, "Hello", paint);
		
		li = elementOutput.x;
		ti = elementOutput.y;
		
		paint.setTextSize(12);
		
		return elementOutput;
	}
	
	/**
	 * Computes rows per page from the first page's start y, then draws every line, breaking pages
	 * as needed. Example: start 200 and 50 lines give 37 rows per page, so 2 pages. The last page
	 * then ends at 200 + 25 × 13 = 525, and 525 + 75 is not beyond 1140, so the totals stay on
	 * that page.
	 */
	public Point drawRows(int unusedLeft, int unusedTop) {
		Point nextPoint = new Point(unusedLeft, unusedTop);
		
		columnWidths = new int[] {225, 140};
		pageWriter.setColumnWidths(columnWidths);
		maxRowsPerPage = PrintPageWriter.maxRowsFitting(unusedTop, pageHeight - 50, 0, 10, rowHeight, paint);
		Log.v("TrialBalancePrint", "maxRows = " + maxRowsPerPage);
		pageCount = Math.max(1, (int)Math.ceil((double)maxRowCount / maxRowsPerPage));//current page count
		// Totals take 75 px below the last row and must end above the footer rule.
		int lastPageEndY = unusedTop + 25 * (maxRowCount - (pageCount - 1) * maxRowsPerPage);
		boolean totalsOnNewPage = lastPageEndY + 75 > contentBottom - 10;
		if(totalsOnNewPage) {
			pageCount++;
		}
		pageFooters = new String[pageCount];
		columnWidths = new int[] {};//dummy to restart the original columns
		
		for(int i = 0; i < maxRowCount; i++) {
			// A line is drawn only while y is above 1125, the same stop line maxRowsFitting uses.
			// Each side draws until its own remaining count runs out, so the shorter side leaves
			// blanks.
			if(unusedTop < contentBottom - rowHeight) {
				Log.v("TrialBalancePrint", "Rows to print " + debitRowsLeft);
				if(debitRowsLeft >= 1) {
					drawDebitRow(unusedLeft, unusedTop, i);
					debitRowsLeft--;
				}
				
				if(creditRowsLeft >= 1) {
					drawCreditRow(unusedLeft, unusedTop, i);
					creditRowsLeft--;
				}
				unusedTop += 25;//vertical spacing
			} else {
				drawContinuedFooter();
				
				pageFooter = BitmapFileStore.getDirectory() + "/" + pageWriter.saveBitmapToFile();
				pageFooters[pageNumber - 1] = pageFooter;
				pageNumber++;
				nextPoint = startNewPage();//just Point for only x and y values
				unusedLeft = nextPoint.x;
				unusedTop = nextPoint.y;
				// Stepping i back redraws the line that did not fit at the top of the new page.
				i--;// draw this row again on the new page
			}
		}
		
		// When the totals would cross the footer rule, the full page is closed, and the totals go
		// under the headers of an extra page counted earlier.
		if(totalsOnNewPage) {
			drawContinuedFooter();
			
			pageFooter = BitmapFileStore.getDirectory() + "/" + pageWriter.saveBitmapToFile();
			pageFooters[pageNumber - 1] = pageFooter;
			pageNumber++;
			nextPoint = startNewPage();
			unusedTop = nextPoint.y;
		}
		
		// Leaves 25 px between the last row line and the totals rule.
		nextPoint.y = unusedTop + 25;
		return nextPoint;
	}
	
	/**
	 * Ends a page that continues. It draws a rule 10 px above the bottom margin, "Page n of m" at
	 * the left and italic "Continued...." right-aligned at the right margin. The paint is then
	 * replaced by a copy of savedPaint, so the italic type and alignment do not carry onto the
	 * next page. The returned point is always (0, 0).
	 */
	public Point drawContinuedFooter() {
		Point nextPoint = new Point();
		
		int lineX1 = margins.left;
		int bottomY = pageHeight - margins.bottom;
		int lineX2 = pageWidth - margins.right;
		int pageDetaY = bottomY - 10;	
		pageWriter.drawLine(lineX1, pageDetaY, lineX2, pageDetaY, paint);
		savedPaint = new Paint(paint);
		pageDetaY = pageHeight - 40;
		
		paint.setTextSize(12);
		paint.setTextAlign(Align.LEFT);
		pageWriter.drawTextLine(lineX1, pageDetaY, "Page " + pageNumber + " of " + pageCount, paint);
		
		lineX1 = pageWidth - margins.right;
		
		paint.setTextAlign(Align.RIGHT);
		paint.setTypeface(italicFont);
		pageWriter.drawTextLine(lineX1, pageDetaY, "Continued....", paint);
		
		paint = new Paint(savedPaint);
		
		return nextPoint;
	}
}
