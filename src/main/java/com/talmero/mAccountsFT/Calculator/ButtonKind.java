/*
 * Key categories that KeypadAdapter switches on to pick each button's text size and background.
 */
package com.talmero.mAccountsFT.Calculator;

public enum ButtonKind
{
	MEMORYBUFFER, NUMBER, OPERATOR, DONE, CLEAR, RESULT, OTHER;
}
