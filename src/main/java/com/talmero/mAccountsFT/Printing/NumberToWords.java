package com.talmero.mAccountsFT.Printing;

/**
 * Spells a whole amount in English words with the Indian grouping of the invoices
 * (crore, lakh, thousand, hundred): 125000 gives "One Lakh Twenty Five Thousand".
 */
public class NumberToWords {

	private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
			"Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
	private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

	public String toWords(int number) {
		if (number == 0) {
			return "Zero";
		}
		if (number < 0) {
			return "Minus " + toWords(-(long) number);
		}
		return toWords((long) number);
	}

	private String toWords(long number) {
		StringBuilder words = new StringBuilder();
		number = append(words, number, 10000000L, "Crore");
		number = append(words, number, 100000L, "Lakh");
		number = append(words, number, 1000L, "Thousand");
		number = append(words, number, 100L, "Hundred");
		if (number > 0) {
			add(words, belowHundred((int) number));
		}
		return words.toString();
	}

	/** Writes the count of the given unit and returns the rest. */
	private long append(StringBuilder words, long number, long unit, String name) {
		long count = number / unit;
		if (count > 0) {
			add(words, (count >= 100 ? toWords(count) : belowHundred((int) count)) + " " + name);
		}
		return number % unit;
	}

	private String belowHundred(int number) {
		if (number < 20) {
			return UNITS[number];
		}
		return number % 10 == 0 ? TENS[number / 10] : TENS[number / 10] + " " + UNITS[number % 10];
	}

	private void add(StringBuilder words, String part) {
		if (words.length() > 0) {
			words.append(' ');
		}
		words.append(part);
	}
}
