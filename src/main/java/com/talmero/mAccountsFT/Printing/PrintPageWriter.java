/*
 * Draws one page of a printed report onto an in-memory 850×1200 ARGB bitmap and saves it as a PNG
 * through BitmapFileStore. startPage must run first, because it creates the bitmap and the canvas
 * that every drawing method uses. Calling a drawing method before startPage throws a
 * NullPointerException. A shared cursor (cursorX, cursorY) starts at the margins' left/top. The
 * row and text methods move this cursor and put cursorX back at the left margin afterwards.
 * columnWidths, set by setColumnWidths or drawRowCells, decides where each cell of drawCellsRow
 * lands.
 */
package com.talmero.mAccountsFT.Printing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;

public class PrintPageWriter {
	
	Context context;
	Paint textPaint;
	Rect pageMargins;
	Bitmap pageBitmap;
	
	public Canvas canvas;
	
	int cursorX, cursorY, scratchR, spacingX, lineSpacing, paragraphSpacing;
	int spacingA, spacingB;
	int canvasWidth, canvasHeight;
	int[] columnWidths;
	
	String pageTitle = "";
	
	Rect measureRect;
	
	int tableLeft, tableTop, tableRight, tableBottom, tableMargin, cellPadding = 10, rowSpacing;
	
	/**
	 * Only the four edge values of printRect are copied into a new Rect, so later changes to the
	 * caller's rectangle do not move this writer's margins.
	 */
	public PrintPageWriter(Context context, Rect printRect) {
		this.context = context;
		
		spacingA = 50;
		spacingB = 50;
		tableLeft = 50;
		measureRect = new Rect();
		spacingX = 50;
		pageMargins = new Rect();
		pageMargins.left = printRect.left;
		pageMargins.top = printRect.top;
		pageMargins.right = printRect.right;
		pageMargins.bottom = printRect.bottom;
		
		scratchR = 0;
		
		// Base left/top values use the pagemargins left/top values as
		// co-ordinates for the page.
		cursorX = pageMargins.left;
		cursorY = pageMargins.top;
		lineSpacing = 15;
		paragraphSpacing = 15;
	}
	
	/**
	 * Counts how many rows fit when the y value steps 25 px at a time from initY and stops once it
	 * reaches limitY - rowHeight. spacingBelowTable, cellPadding and paint are not read. Example:
	 * initY 200, limitY 1150, rowHeight 25 loops while y < 1125, counting y = 200, 225, … 1100,
	 * which gives 37 rows. The result is 0 when initY already reaches the stop line.
	 */
	public static int maxRowsFitting(int initY, int limitY, int spacingBelowTable, int cellPadding, int rowHeight, Paint paint) {
		int rows = 0;
		
		Log.v("PrintConfig", "In max Rows");
		
		while(initY < limitY - rowHeight) {
			initY += 25;
			rows++;
			Log.v("PrintConfig", "Max rows = " + rows + "startY = " + initY);
		}
		
		return rows;
	}
	
	/**
	 * Draws two horizontal rules from X to X2. The first lies recHeight above Y. The second lies
	 * lineCount text heights below the first plus recHeight, with the text height measured from
	 * lText in the given paint. Y2 is not read. Example: Y 300, recHeight 25, text height 14,
	 * lineCount 1 puts rules at 275 and 275 + 14 + 25 = 314.
	 */
	public Point drawBoxedLine(int X, int Y, int X2, int Y2, int recHeight, int lineCount, String lText, Paint paint) {
		int lineLeft = X;
		int lineRight = X2;
		// The caller's paint stays black after this call.
		paint.setColor(Color.BLACK);
		
		int lineBottom = Y - recHeight;
		canvas.drawLine(lineLeft, lineBottom, lineRight, lineBottom, paint);
		
		paint.getTextBounds(lText, 0, lText.length(), measureRect);
		lineBottom += (measureRect.bottom - measureRect.top) * lineCount + recHeight;
		
		canvas.drawLine(lineLeft, lineBottom, lineRight, lineBottom, paint);
		
		Point nextPoint = new Point(lineLeft, lineBottom);
		
		return nextPoint;
	}
	
	/**
	 * Draws one row of cells starting at (startX, startY) and stores the geometry, colWidths and
	 * rowH in fields for later drawCellsRow calls. values.length must not exceed the lengths of
	 * colWidths or aligns. Centred text is drawn at the middle of its column, right-aligned text
	 * at the column's right edge, and left-aligned text at a padded x.
	 */
	public Point drawRowCells(int startX, int startY, int relX, int relY, int[] colWidths
			 , int cellPadding, Paint paint, String[] values, Align[] aligns, int rowH) {
		Point nextPoint = new Point();
		
		tableLeft = startX;
		tableTop = startY;
		tableRight = relX;
		tableBottom = relY;
		tableMargin = tableMargin;
		columnWidths = colWidths;
		rowSpacing = rowH;
		
		cursorX = startX;
		cursorY = startY;
		
		for(int i = 0; i < values.length; i++) {
			int drawOriginalX = cursorX;
			paint.setTextAlign(aligns[i]);
			if(paint.getTextAlign() == Paint.Align.CENTER){
				cursorX += columnWidths[i]/2;
			    canvas.drawText(values[i], cursorX, cursorY, paint);
			    cursorX = drawOriginalX;
			} else if(paint.getTextAlign() == Paint.Align.RIGHT) {
				cursorX += columnWidths[i];
			    canvas.drawText(values[i], cursorX, cursorY, paint);
			    cursorX = drawOriginalX;
			} else if(paint.getTextAlign() == Paint.Align.LEFT) {
				int drawX = cursorX;
				// This padding is the field (10), not the cellPadding parameter.
				cursorX += this.cellPadding;
				canvas.drawText(values[i], cursorX, cursorY, paint);
				cursorX = drawX;
			} else {
				canvas.drawText(values[i], cursorX, cursorY, paint);//default left align
			}
			cursorX += columnWidths[i];
		}
		
		// The returned point keeps startY, because drawing a row does not advance the vertical
		// cursor.
		cursorX = pageMargins.left;
		
		nextPoint.x = cursorX;
		nextPoint.y = cursorY;
		
		return nextPoint;
		
	}
	
	/**
	 * Returns only the file name, not a full path. An empty string is returned if saving or
	 * storing throws.
	 */
	public String saveBitmapToFile() {
		String bitMapFileName = "";
		
		try {
			File file = BitmapFileStore.save(pageBitmap,Bitmap.CompressFormat.PNG);
			bitMapFileName = file.getName();
			if(file != null) {
				BitmapFileStore.store(context, file, Bitmap.CompressFormat.PNG);
			}
		} catch(Exception e) {
			Log.v("PrintConfig", "Failed to queue / save Bitmap" + e);
		}
		return bitMapFileName;
	}
	
	public void drawLine(int lineX1, int lineY1, int lineX2, int lineY2, Paint paint) {
		canvas.drawLine(lineX1, lineY1, lineX2, lineY2, paint);
	}
	
	/**
	 * The text is drawn at the given coordinates, not at the cursor. The cursor is still moved
	 * down by the text's height plus lineSpacing (15) for callers that track it.
	 */
	public void drawTextLine(int lineX, int lineY, String textLine, Paint paint) {
		canvas.drawText(textLine, lineX, lineY, paint);
		paint.getTextBounds(textLine, 0, textLine.length(), measureRect);
		cursorX = pageMargins.left;//no horizontal spacing from prior columns
		cursorY += measureRect.bottom - measureRect.top + lineSpacing;
	}
	
	/**
	 * Draws one data row using the columnWidths set beforehand, and aligns needs one entry per
	 * cell. Example: x 50, widths {225, 140}, aligns LEFT/RIGHT puts the name at 60 and
	 * right-aligns the amount at 50 + 225 + 140 = 415.
	 */
	public void drawCellsRow(int x, int y, String[] rowCells, Paint paint, Align[] aligns) {
		
		cursorX = x; cursorY = y;
		
		for(int i = 0; i < rowCells.length; i++) {
			paint.setTextAlign(aligns[i]);
			if(aligns[i] == Paint.Align.RIGHT) {
				paint.getTextBounds(rowCells[i], 0, rowCells[i].length(), measureRect);
				int drawX = cursorX;
				cursorX += columnWidths[i];
				canvas.drawText(rowCells[i], cursorX, cursorY, paint);
				
				cursorX = drawX;
			}
			
			if(aligns[i] == Paint.Align.CENTER) {
				int drawX = cursorX;
				cursorX += columnWidths[i] / 2;
			    canvas.drawText(rowCells[i], cursorX, cursorY, paint);
			    
			    cursorX = drawX;
			} else if(aligns[i] == Paint.Align.LEFT) {
				int drawX = cursorX;
				cursorX += cellPadding;
				canvas.drawText(rowCells[i], cursorX, cursorY, paint);
				cursorX = drawX;
			}
			// Move the cursor x to the left edge of the next cell.
			cursorX += columnWidths[i];
			
		}
		// rowSpacing is 0 until drawRowCells has stored a row height.
		cursorY += rowSpacing;
		
		cursorX = pageMargins.left;
	}
	
	public void setTextStyle(int size, Typeface typeface, boolean isAntiAliased, int color){
		textPaint.setTextSize(size);
		textPaint.setTypeface(typeface);
		textPaint.setAntiAlias(isAntiAliased);
		textPaint.setColor(color);
	}
	
	/**
	 * Only the second rectangle is used, and the bitmap is scaled to fill it. The first rectangle
	 * is not read.
	 */
	public void drawBitmapAt(Bitmap bitmap,
			Rect testBitmapBoundaries,
			Rect testBitmapBoundariesB) {
		// Draw the bitmap scaled into the destination rectangle.
		canvas.drawBitmap(bitmap, null,
				testBitmapBoundariesB, null);
		
		Log.v("PrintConfig", "dstRect.right, dstRect.top =" + testBitmapBoundariesB.right + " " + testBitmapBoundariesB.top);

		// Move the cursor relative to the drawn bitmap.
		cursorX = (canvasWidth + pageMargins.left + pageMargins.right + testBitmapBoundariesB.right) / 2;
		
		cursorY = testBitmapBoundariesB.top + 50;
		
	}
	
	/**
	 * Each call replaces the bitmap and canvas, so anything drawn on the previous page is lost
	 * unless saveBitmapToFile ran first. The bitmap size is fixed whatever the margins are.
	 */
	public void startPage(String pageTitle) {
		// Initialise or reset a couple of things to begin a new page cleanly.
		this.pageTitle = pageTitle;
		// Create a new Bitmap of the page size, in px, to draw into.
		pageBitmap = Bitmap.createBitmap(850, 1200,
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(pageBitmap);
		// Clear the Bitmap to white - we need to do this to create a
		// background, otherwise the Bitmap will have transparency.
		canvas.drawRGB(255, 255, 255);
		canvasWidth = canvas.getWidth();
		canvasHeight = canvas.getHeight();
		textPaint = new Paint();
		// This also builds a fresh textPaint: 20 px bold sans serif, anti-aliased and black.
		setTextStyle(20, Typeface.create(Typeface.SANS_SERIF,
				Typeface.BOLD), true, Color.BLACK);
	}
	
	/**
	 * The array itself is stored, so later writes by the caller to the same array change where
	 * cells are drawn.
	 */
	public void setColumnWidths(int[] widths) {
		columnWidths = widths;
	}
}
