/*
 * A checked exception declared by printBarcodes, whose toString returns only its message field.
 */
package com.talmero.mAccountsFT.PrintingBarcode;

public class PrintError extends Exception {

	String message;

	@Override
	public String toString() {
		return message;
	}

}
