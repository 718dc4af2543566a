/*
 * Renders item barcodes from the item table onto one 850 by 1200 white page, in a grid of 3
 * columns and 7 rows, and saves the page as a PNG. onCreate sets 25-unit margins in the shared
 * static layout fields, then starts a PrintTask that calls printBarcodes off the main thread.
 * printBarcodes first calls computeLayout to size each cell from the static spacing values. It
 * then draws each barcode with its id centred below it and hands the finished page to saveBitmap.
 */
package com.talmero.mAccountsFT.PrintingBarcode;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.BitmapFileStore;
import com.talmero.mAccountsFT.Tables.M_Item_Master;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class PrintBarcodeActivity extends Activity {

	// Margin
	public static Rect margin;

	// Print Page Dimension
	public static int printTop;
	public static int printLeft;
	public static int printBottom;
	public static int printRight;

	/**
	 * Cell size in pixels, filled in by computeLayout and zero until it runs.
	 */
	public static int barcodeWidth = 0;
	public static int barcodeHeight = 0;

	public static int columnGap = 50;
	public static int horizontalPadding = 10;

	public static int topSpacing = 20;
	public static int bottomSpacing = 20;
	public static int labelHeight = 15;

	public static int rowCount = 7;
	public static int columnCount = 3;

	String logTag = "PrintPageActivity";
	
	Context context;

	public String printBarcodes() throws PrintError {

		M_Item_Master master = new M_Item_Master(context);
		Cursor c = master.getAllItems();
		try {

		computeLayout();

		Bitmap resultBitmap = Bitmap.createBitmap(850, 1200,
				Bitmap.Config.ARGB_8888);

		// create a bitmap for the "scaled" source
		Bitmap scaledBitmap = Bitmap.createBitmap(barcodeWidth,
				barcodeHeight, Bitmap.Config.ARGB_8888);

		// Canvas
		Canvas canvas = new Canvas(resultBitmap);

		// background color
		canvas.drawRGB(255, 255, 255);

		Paint paint = new Paint();

		paint.setAntiAlias(true);
		paint.setTextSize(15);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		paint.setTextAlign(Paint.Align.CENTER);
		
		// Destination Rectangle
		Rect destRect = new Rect();
		Rect printRect = new Rect();

		// destRect starts at all zeros, so with spacing 20 + 15 + 20 and height 109 the first
		// row's barcodes span y 55 to 164.
		destRect.top = destRect.bottom + topSpacing + labelHeight + bottomSpacing;
		destRect.bottom = destRect.top + barcodeHeight;

		if (c.moveToFirst()) {
			for (int i = 0; i < rowCount; i++) {
				for (int j = 0; j < columnCount; j++) {

					// Items without a barcode are passed over. Once the cursor runs out, the remaining
					// cells stay blank. Items beyond the first 21 labels are not drawn.
					while (!c.isAfterLast() && c.isNull(c.getColumnIndex("it_barcode_blob"))) c.moveToNext();
					if (!c.isAfterLast()) {

						String itemName = c.getString(c.getColumnIndex("it_barcodeid"));

						InputStream is = new ByteArrayInputStream(c.getBlob(c.getColumnIndex("it_barcode_blob")));
						Bitmap barcodeBitmap = BitmapFactory .decodeStream(is);
						c.moveToNext();
						
						// With margin 25, width 213, gap 50 and padding 10, the columns start at x
						// 45, 308 and 571.
						destRect.left = margin.left + barcodeWidth * j + columnGap * j + 2 * horizontalPadding;
						destRect.right = destRect.left + barcodeWidth;
						
						Log.v(logTag, "printRect.top: "+destRect.top);
						Log.v(logTag, "printRect.left: "+destRect.left);
						Log.v(logTag, "printRect.bottom: "+destRect.bottom);
						Log.v(logTag, "printRect.right: "+destRect.right);

						canvas.drawBitmap(barcodeBitmap, null, destRect, null);
						
						Rect fromRect = new Rect(destRect);
						
						// Moves to the label anchor: the barcode's horizontal centre (left + 106)
						// and topSpacing below its bottom edge, for example y 184 in the first
						// row. The paint's centre alignment places the text around that point.
						destRect.left = destRect.left + (barcodeWidth / 2);
						destRect.top = destRect.top + barcodeHeight + topSpacing;
						
						canvas.drawText(itemName, destRect.left,destRect.top, paint);
						
						// Restores the barcode cell so top and bottom stay on this row. Without
						// it, each later cell in the row would shift down by barcodeHeight +
						// topSpacing.
						destRect = new Rect(fromRect);

					}
				}
				// The next row begins 55 below the previous barcodes, so row 2 spans 219 to 328
				// and row 7 ends at 1148, inside the 1200 page.
				destRect.top = destRect.bottom + topSpacing + bottomSpacing + labelHeight;
				destRect.bottom = destRect.top + barcodeHeight;
			}
		}
		
		// Runs even when the cursor is empty, so a blank white page is still saved. The returned
		// file name is discarded.
		saveBitmap(resultBitmap);

		return null;
		} finally {
			// Closes the cursor on every exit, including exceptions thrown while drawing.
			c.close();
		}

	}
	
	/**
	 * Writes the page as a PNG through BitmapFileStore, then passes that file to its store step.
	 * Any exception is logged, and the returned name then stays empty.
	 */
	public String saveBitmap(Bitmap resultBitmap) {

		String fileName = "";

		try {

			File file = BitmapFileStore.save(resultBitmap,
					Bitmap.CompressFormat.PNG);
			fileName = file.getName();

			if (file != null) {

				BitmapFileStore.store(context, file, Bitmap.CompressFormat.PNG);
			}
		} catch (Exception ex) {

			Log.v(logTag, "Failed to queue / save Bitmap" + ex);
		}

		return fileName;
	}

	/**
	 * Splits the space left after margins, padding, gaps and label bands evenly among the cells.
	 * Integer division drops the remainder. With the defaults, width is (800 - 60 - 100) / 3 = 213
	 * and height is (1150 - 385) / 7 = 109.
	 */
	public void computeLayout() {

		int totalPrintingWidthAvailable = 850 - (margin.left + margin.right);
		int totalprintingHeightAvailable = 1200 - (margin.top + margin.bottom);

		int totalHorizontalPaddingRequired = 2 * horizontalPadding * columnCount;

		int totalColumnGapRequired = (columnCount - 1) * columnGap;

		int totalVerticalPaddingRequired = rowCount * (topSpacing + bottomSpacing + labelHeight);

		int availablePrintableWidth = ( totalPrintingWidthAvailable - (totalHorizontalPaddingRequired + totalColumnGapRequired));
		int availablePrintableHeight = ( totalprintingHeightAvailable - totalVerticalPaddingRequired);

		Log.v(logTag, "x Print space Avail: "+availablePrintableWidth);
		Log.v(logTag, "y Print space Avail: "+availablePrintableHeight);
		
		barcodeWidth = ( availablePrintableWidth / columnCount);
		barcodeHeight = ((availablePrintableHeight)/ rowCount);
		
		Log.v(logTag, "Barcode width: "+barcodeWidth);
		Log.v(logTag, "Barcode height: "+barcodeHeight);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.context =this;
		
		// Must be assigned before the PrintTask is built, because its constructor and the layout
		// code read margin.
		margin = new Rect(25, 25, 25, 25);

		printTop = margin.top;
		printBottom = 1200 - margin.bottom;

		printLeft = margin.left;
		printRight = 850 - margin.right;

		PrintTask task = new PrintTask(this);
		task.execute();

	}

}
