/*
 * Checked exception that carries only a message string.
 */
package com.talmero.mAccountsFT.Printing;

public class PrintingException extends Exception
{
	 
	public PrintingException(String message) {
	    super(message);
	  }

}
