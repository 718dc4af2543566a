/*
 * Loose checks: an email only needs to be non-null and contain "." and "@" anywhere, so "@."
 * passes. A mobile number only needs 10 or more characters of any kind.
 */
package com.talmero.mAccountsFT.Services;

public class Validator
{
	public static boolean isEmail(String str)
	{
		if(str!=null && str.contains(".") && str.contains("@"))
			return true;
		else
			return false;
	}
	
	public static boolean isValidMobile(String str)
	{
		if(str!=null && str.length()>=10)
			return true;
		else
			return false;
	}
}
