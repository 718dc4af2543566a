/*
 * Holds layout settings for a print run: its own copy of the given print rectangle, a start point
 * at that rectangle's top-left corner, zero offset, 15-unit spacing on each axis and fixed 50-unit
 * defaults.
 */
package com.talmero.mAccountsFT.PrintingBarcode;

import android.content.Context;
import android.graphics.Rect;

public class PrintConfig {

	public String tag = "PrintConfig";
	String label = "";

	Context context;

	int margin = 10;

	// Default layout config
	int defaultHeight;
	int defaultWidth;

	int defaultSpacing;

	int defaultGap;

	// Config variables
	Rect printRect;
	Rect cropRect;

	int spacingX;
	int spacingY;

	int startX;
	int startY;

	int offsetX;

	public PrintConfig(Context context, Rect printRect) {

		this.context = context;

		defaultHeight = 50;
		defaultWidth = 50;

		defaultSpacing = 50;
		cropRect = new Rect();

		defaultGap = 50;

		// A fresh Rect is filled field by field, so later changes to the caller's rectangle do not
		// reach this config.
		this.printRect = new Rect();

		this.printRect.left = printRect.left;
		this.printRect.top = printRect.top;
		this.printRect.right = printRect.right;
		this.printRect.bottom = printRect.bottom;

		offsetX = 0;
		startX = this.printRect.left;
		startY = this.printRect.top;

		spacingX = 15;
		spacingY = 15;

	}

};
