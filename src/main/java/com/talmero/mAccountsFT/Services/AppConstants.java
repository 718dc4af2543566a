package com.talmero.mAccountsFT.Services;

/**
 * Timing and scroll constants of the report row animations; the delay and the duration are the
 * ones AmountFormatter holds.
 */
public class AppConstants
{
	public static int loadingDelayMs=AmountFormatter.loadingDelayMs;
	public static int timeoutMs=AmountFormatter.timeoutMs;

	// The horizontal scroll position the rows are animated back to.
	public static int initialScrollX=AmountFormatter.scrollOffsetX;
}
