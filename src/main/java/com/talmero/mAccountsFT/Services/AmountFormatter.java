/*
 * Builds HTML-styled amount strings that are left-padded with zeros to the width of a fixed
 * grouped pattern. The padding is coloured by whether the amount is a payment. The constructor
 * fixes the pad width and turns a header colour into a hex string, and formatAmount reads both.
 * The class also holds public static timing, scroll-offset and request-code values that other code
 * reads directly.
 */
package com.talmero.mAccountsFT.Services;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import com.talmero.mAccountsFT.R;

public class AmountFormatter
{
	String className=this.getClass().getSimpleName();
	
	public final String patternGrouped="10,00,00,000.00";
	int patternLength=0;
	
	Context context;
	
	int color=0;
	String zeroDigit="0";
	String colorHex="";
	
	public static int loadingDelayMs=5500;
	public static int timeoutMs=15000;
	
	// The scroll position the report header and footer are animated to: the first column.
	public static int scrollOffsetX=0;
	
	public static long animationDurationMs=1500;
	
	public static int requestCode=10001;
	
	public AmountFormatter(Context context)
	{
		this.context=context;
		
		patternLength=patternGrouped.length();
		
		color=context.getResources().getColor(R.color.talmero_header);
		// getColor returns an ARGB int, and for an opaque colour toHexString gives eight hex
		// digits, so substring(2) drops the alpha pair to leave RRGGBB. For example, 0xFF3366CC
		// becomes "ff3366cc" and then "#3366cc".
		colorHex="#"+Integer.toHexString(color).substring(2);
	}
	
	// Left-pads the amount with coloured zeros up to the pattern's length
	public Spanned formatAmount(String amount,boolean isPayment)
	{
		String prepend="";
		// Each pass adds one zero until amount plus padding reaches the pattern length of 15. An
		// amount of 15 or more characters gets no padding. For example, "1,250.00" has 8
		// characters and gets seven zeros.
		for(int i=0;i<patternLength;++i)
		{
			if(patternLength>amount.length()+prepend.length())
			{
				prepend=prepend+zeroDigit;
			}
			else
				break;
		}
		
		// Payments get their zeros in the header colour and other amounts get them in white. With
		// no padding, the amount goes through unchanged.
		if(prepend.length()>0)
		{
			if(isPayment)
				amount="<font color='"+colorHex+"'>"+prepend+"</font>"+amount;
			else
				amount="<font color='"+"#FFFFFF"+"'>"+prepend+"</font>"+amount;
		}
		
		// fromHtml turns the font tag into a colour span, and the amount text itself is parsed as
		// HTML too.
		return Html.fromHtml(amount);
	}
}
