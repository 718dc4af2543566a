/*
 * A checked exception whose message goes to the Exception constructor.
 */
package com.talmero.mAccountsFT.PrintingBarcode;

public class PrintException extends Exception {

	public PrintException(String message) {
		super(message);
	}

}
