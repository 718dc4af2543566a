package com.talmero.mAccountsFT.Calculator;

/**
 * The keys of the calculator keypad with their labels and kinds. Digit labels start with a digit
 * (Calci enters those), no other label does; operator labels are what Calci stacks and compares.
 */
public enum CalcKey
{
	C("C", ButtonKind.CLEAR), CE("CE", ButtonKind.CLEAR), BACKSPACE("\u2190", ButtonKind.OTHER),
	DIV("/", ButtonKind.OPERATOR), SEVEN("7", ButtonKind.NUMBER), EIGHT("8", ButtonKind.NUMBER),
	NINE("9", ButtonKind.NUMBER), MULTIPLY("*", ButtonKind.OPERATOR), FOUR("4", ButtonKind.NUMBER),
	FIVE("5", ButtonKind.NUMBER), SIX("6", ButtonKind.NUMBER), MINUS("-", ButtonKind.OPERATOR),
	ONE("1", ButtonKind.NUMBER), TWO("2", ButtonKind.NUMBER), THREE("3", ButtonKind.NUMBER),
	PLUS("+", ButtonKind.OPERATOR), DECIMAL_SEP(".", ButtonKind.NUMBER), ZERO("0", ButtonKind.NUMBER),
	CALCULATE("=", ButtonKind.RESULT), DONE("Done", ButtonKind.DONE), M_ADD("M+", ButtonKind.MEMORYBUFFER),
	M_REMOVE("M-", ButtonKind.MEMORYBUFFER), MR("MR", ButtonKind.MEMORYBUFFER),
	MS("MS", ButtonKind.MEMORYBUFFER), MC("MC", ButtonKind.MEMORYBUFFER), SIGN("\u00B1", ButtonKind.OTHER);

	private final CharSequence text;
	public final ButtonKind kind;

	CalcKey(CharSequence text, ButtonKind kind)
	{
		this.text = text;
		this.kind = kind;
	}

	public CharSequence label()
	{
		return text;
	}
}
