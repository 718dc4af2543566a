/*
 * Adds group separators to a numeric string and pads or cuts its decimal part to a fixed number of
 * digits. IN uses Indian grouping and US uses three-digit grouping; any other country code returns
 * the input unchanged. Existing commas are removed from the whole part first, which is then split
 * into groups from the right into a small array and joined.
 */
package com.talmero.mAccountsFT.Services;

public class NumberFormatter {
	/**
	 * A roundingValue below 2 is raised to 2, so the IN and US branches always produce at least
	 * two decimals.
	 */
	public static String formatNumber(String numberWithFormat, String cncyCountry, int roundingValue) {

		String fmtNumber = "";
		String actualNum, decPart = "";
		String[] groups = new String[5];
		int numChars = 0, numGroups = 0, defScale = 2;

		if (roundingValue < defScale) {
			roundingValue = defScale;
		}
		fmtNumber = numberWithFormat;

		if (cncyCountry.equals("IN")) {
			if (numberWithFormat.contains(".")) {
				// decPart keeps the dot. With roundingValue 2, ".5" is padded to ".50" and ".4567"
				// is cut to ".45", which truncates rather than rounds.
				decPart = numberWithFormat.substring(numberWithFormat.indexOf("."), numberWithFormat.length());
				if (decPart.length() - 1 < roundingValue) {
					while (decPart.length() - 1 < roundingValue) {
						decPart = decPart + "0";
					}
				}
				if (decPart.length() - 1 > roundingValue) {
					decPart = decPart.substring(0, (roundingValue + 1));
				}
				actualNum = numberWithFormat.substring(0, numberWithFormat.indexOf("."));
			} else {
				if (roundingValue != 0)
					decPart = ".";
				for (int i = 1; i <= roundingValue; i++) {
					decPart = decPart + "0";
				}
				actualNum = numberWithFormat;
			}
			actualNum = actualNum.replace(",", "");
			String startPart = "";
			numChars = 3;
			if (actualNum.length() > numChars) {
				// last three digits stay together, the rest is grouped in pairs
				startPart = actualNum.substring(actualNum.length() - numChars, actualNum.length());
				actualNum = actualNum.substring(0, actualNum.length() - numChars);
				// Counts the pairs left and subtracts one to get the last index. For 1234567,
				// startPart is 567, and 1234 gives numGroups 1 and groups [12, 34], so the result
				// is 12,34,567.
				numGroups = (int) Math.ceil(((actualNum.length() * 1.0) / 2.0)) - 1;
				int startIndex = numGroups;
				while (actualNum.length() > 0) {
					if (actualNum.length() == 1) {
						groups[0] = String.valueOf(actualNum.charAt(0));
						actualNum = "";
					} else if (actualNum.length() == 2) {
						groups[0] = String.valueOf(actualNum.charAt(0));
						groups[0] = groups[0] + String.valueOf(actualNum.charAt(1));
						actualNum = "";
					} else {
						groups[startIndex] = actualNum.substring(actualNum.length() - 2, actualNum.length());
						actualNum = actualNum.substring(0, actualNum.length() - 2);

						startIndex = startIndex - 1;
					}
				}

				fmtNumber = "";
				for (int i = 0; i <= numGroups; i++) {
					fmtNumber = fmtNumber + groups[i] + ",";
				}

				// Each pair received a trailing comma in the loop above, and that comma joins the
				// last pair to startPart.
				fmtNumber = fmtNumber + startPart + decPart;
			} else {
				// Three digits or fewer need no separator, so only the decimal part is appended.
				fmtNumber = actualNum + decPart;
			}
		} else if (cncyCountry.equals("US")) {
			if (numberWithFormat.contains(".")) {
				decPart = numberWithFormat.substring(numberWithFormat.indexOf("."), numberWithFormat.length());
				if (decPart.length() - 1 < roundingValue) {
					while (decPart.length() - 1 < roundingValue) {
						decPart = decPart + "0";
					}
				}
				if (decPart.length() - 1 > roundingValue) {
					decPart = decPart.substring(0, (roundingValue + 1));
				}
				actualNum = numberWithFormat.substring(0, numberWithFormat.indexOf("."));
			} else {
				if (roundingValue != 0)
					decPart = ".";
				for (int i = 1; i <= roundingValue; i++) {
					decPart = decPart + "0";
				}
				actualNum = numberWithFormat;
			}
			actualNum = actualNum.replace(",", "");
			// one group for every started block of three digits
			numGroups = (int) Math.ceil(actualNum.length() / 3.0) - 1;
			if (actualNum.length() > 3) {
				// Fills groups from the right end inward, three digits at a time, until a leading
				// group of one to three digits lands in groups[0]. For 1234567, numGroups is 2 and
				// groups is [1, 234, 567], joined as 1,234,567.
				int startIndex = numGroups;
				while (actualNum.length() > 0) {
					if (actualNum.length() == 1) {
						groups[0] = String.valueOf(actualNum.charAt(0));
						actualNum = "";
					} else if (actualNum.length() == 2) {
						groups[0] = String.valueOf(actualNum.charAt(0));
						groups[0] = groups[0] + String.valueOf(actualNum.charAt(1));
						actualNum = "";
					} else if (actualNum.length() == 3) {
						groups[0] = String.valueOf(actualNum.charAt(0));
						groups[0] = groups[0] + String.valueOf(actualNum.charAt(1));
						groups[0] = groups[0] + String.valueOf(actualNum.charAt(2));
						actualNum = "";
					} else {
						groups[startIndex] = actualNum.substring(actualNum.length() - 3, actualNum.length());
						actualNum = actualNum.substring(0, actualNum.length() - 3);

						startIndex = startIndex - 1;
					}
				}

				fmtNumber = "";
				for (int i = 0; i <= numGroups; i++) {
					// Unlike the IN branch, no comma follows the last group, because the decimal
					// part comes straight after it.
					if (i == numGroups) {
						fmtNumber = fmtNumber + groups[i];
					} else {
						fmtNumber = fmtNumber + groups[i] + ",";
					}
				}

				fmtNumber = fmtNumber + decPart;
			} else {
				fmtNumber = actualNum + decPart;
			}

		}

		return fmtNumber;
	}
}
