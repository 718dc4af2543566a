package com.talmero.mAccountsFT.Calculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity that shows a calculator in a full-height dialog and, on DONE, returns the result as a
 * double under the extra "CALCI".
 */
public class Calci extends Activity
{

	Dialog dialog;
	Context context;
	DecimalFormat moneyFormat; // Format the entered amount to 00000.00 format
	DecimalFormat numberFormat;

	String decimalSeparator; // Decimal separator from the locale setting

	TextView display;
	TextView expressionView;
	TextView memoryLabel;
	boolean resultShown = false; // Set when the result is shown, so that next
									// digit should be displayed on a cleared
									// display

	KeypadAdapter keypadAdapter;
	LinearLayout keypadLayout;
	GridView keypadGrid;

	boolean awaitingOperand = false; // Set after an operator key, until the
										// next operand is entered

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Neither the activity nor the dialog closes on an outside touch. It ends only through C,
		// DONE or cancelling the dialog.
		setFinishOnTouchOutside(false);

		// Setup the formatting constructs...
		numberFormat = (DecimalFormat) NumberFormat.getInstance();
		char separator = numberFormat.getDecimalFormatSymbols()
					.getDecimalSeparator();
		numberFormat.setMinimumFractionDigits(2);
		decimalSeparator = Character.toString(separator);

		// DecimalFormat uses only the last grouping interval, so this groups by three: 1234567.5
		// formats as 1,234,567.50 and -12.5 as (12.50).
		moneyFormat = new DecimalFormat("##,##,##,##0.00");
		moneyFormat.setMinimumFractionDigits(2);
		moneyFormat.setNegativePrefix("(");
		moneyFormat.setNegativeSuffix(")");

		context = this;

		dialog = new Dialog(context, R.style.FullHeightDialog);
		dialog.setCanceledOnTouchOutside(false);

		dialog.setContentView(R.layout.calculator);

		// Cancelling the dialog, for example with the back key, finishes the activity without
		// setting a result.
		dialog.setOnCancelListener(new CancelListener(this));

		expressionTokens = new Stack<Object>();
		operationStack = new Stack<Object>();

		keypadLayout = (LinearLayout) dialog
					.findViewById(R.id.Keypad_Layout);

		keypadGrid = (GridView) dialog
					.findViewById(R.id.Calc_Keypad_Grid);

		display = (TextView) dialog.findViewById(R.id.display);
		// "0" is the empty display; the digit, backspace and sign handling treat it that way.
		display.setText("0");
		memoryLabel = (TextView) dialog
					.findViewById(R.id.Calc_Memory_Label);
		memoryLabel.setText("");
		expressionView = (TextView) dialog
					.findViewById(R.id.calculationText);

		keypadAdapter = new KeypadAdapter(context, keypadLayout,
					keypadGrid, display);
		keypadGrid.setAdapter(keypadAdapter);
		keypadAdapter.setKeyListener(new KeyClickListener(this));

		keypadGrid.setOnItemClickListener(new ItemClickListener(this));

		dialog.show();
	}

	/**
	 * Holds the text for expressionView. Negative operands are stored here wrapped in parentheses.
	 */
	Stack expressionTokens; // Contains the tokens - numbers and operators

	/**
	 * Holds raw strings in entry order and never more than four: operand, operator, operand, next
	 * operator.
	 */
	Stack operationStack; // numbers and operators

	/**
	 * NaN means the memory is empty, and the memory label is blank then.
	 */
	double memoryValue = Double.NaN;

	/**
	 * Whole values print without a fraction: 3.0 gives "3" and 2.5 gives "2.5". Values beyond long
	 * range, such as 1e20, fail the equality test and print as "1.0E20".
	 */
	private String formatNumber(double value)
	{
		String stringValue = null; // Return null in case of NaN
		if (!Double.isNaN(value))
		{
			// Print as an integer if the value has no fraction part
			long longValue = (long) value;
			if (longValue == value)
				stringValue = Long.toString(longValue);
			else
				stringValue = Double.toString(value);
		}
		return stringValue;
	}

	/**
	 * Reduces the first three entries. With clear false it needs exactly four entries:
	 * ["2","+","3","*"] becomes ["5","*"] and "5" is returned. With clear true it needs exactly
	 * three and empties the stack. Otherwise it returns null and leaves the stack alone.
	 */
	private String evaluatePending(boolean clear)
	{
		String result = null;
		// Proceed if a new operator has been entered and the stack contains
		// four entries, or the final result is asked for and the stack
		// contains three entries
		if ((clear || operationStack.size() == 4)
					&& (!clear || operationStack.size() == 3))
		{

			// Read the first three entries in the stack and compute the result
			String op1 = (String) operationStack.get(0);
			String op = (String) operationStack.get(1);
			String op2 = (String) operationStack.get(2);
			String pendingOp = null;
			if (!clear)
				pendingOp = (String) operationStack.get(3);
			double dop1 = Double.parseDouble(op1.toString().replace(decimalSeparator, "."));
			double dop2 = Double.parseDouble(op2.toString().replace(decimalSeparator, "."));
			double dres = Double.NaN;

			// An operator that matches none of these labels leaves dres as NaN.
			if (op.equals(CalcKey.DIV.label()))
				dres = dop1 / dop2;
			else if (op.equals(CalcKey.MULTIPLY.label()))
				dres = dop1 * dop2;
			else if (op.equals(CalcKey.PLUS.label()))
				dres = dop1 + dop2;
			else if (op.equals(CalcKey.MINUS.label()))
				dres = dop1 - dop2;

			result = formatNumber(dres);

			// 0 / 0 gives NaN, so the pending calculation is dropped and null is returned. 5 / 0 gives Infinity,
			// which formats as "Infinity" and is pushed like any number.
			if (result != null) // result not NaN
			{
				operationStack.clear();
				if (!clear)
				{
					operationStack.add(result);
					operationStack.add(pendingOp);
				}
			}
			else
				clearAll();

		}
		return result;
	}

	void handleKey(CalcKey key)
	{
		String result = null;

		String sKeyLabel = key.label().toString();
		String buffer = display.getText().toString();

		int bufferLength = buffer.length();
		String trimmedBuffer = null;

		switch (key)
		{
		case M_ADD: // M+
		{
			double value = readDisplay();
			if (!Double.isNaN(value))
			{
				// An empty memory counts as 0, so M+ on empty memory stores the displayed value.
				if (Double.isNaN(memoryValue))
					memoryValue = 0;
				memoryValue += value;
				updateMemoryLabel();
				// The next digit starts a new number instead of appending to this one.
				resultShown = true;
			}
		}
			break;

		case M_REMOVE: // ' -M'
		{
			double value = readDisplay();
			if (!Double.isNaN(value))
			{
				if (Double.isNaN(memoryValue))
					memoryValue = 0;
				memoryValue -= value;
				updateMemoryLabel();
				resultShown = true;
			}
		}
			break;

		case MR: // Memory Recall
			if (!Double.isNaN(memoryValue))
			{
				display.setText(formatNumber(memoryValue));
				updateMemoryLabel();
				resultShown = true;
				awaitingOperand = false;
			}
			break;

		case MS: // Memory Save
		{
			double value = readDisplay();
			if (!Double.isNaN(value))
			{
				memoryValue = value;
				updateMemoryLabel();
				resultShown = true;
			}
		}
			break;

		case MC: // Memory Clear
			memoryValue = Double.NaN;
			updateMemoryLabel();
			break;

		case BACKSPACE:
			// Ignored right after an operator, so the intermediate result on the display is not
			// edited. Removing the last character leaves "0".
			if (!awaitingOperand)
			{
				int newLen = bufferLength - 1;
				if (newLen < 1 || (newLen == 1 && buffer.charAt(0) == '-'))
					display.setText("0");
				else
				{
					trimmedBuffer = (String) buffer
								.subSequence(0, newLen);

					display.setText(trimmedBuffer);
				}
			}
			break;

		case CE: // Clear display
			display.setText("0");
			clearAll();

			break;
		// Unlike CE, this closes the activity without setting a result.
		case C: // Clear display
			display.setText("0");
			dialog.dismiss();
			finish();
			break;

		case SIGN:
			// "0" never takes a sign.
			if (bufferLength > 0 && !buffer.equals("0"))
			{
				if (buffer.charAt(0) == '-')
				{
					trimmedBuffer = (String) buffer
								.subSequence(1, bufferLength);

					display.setText(trimmedBuffer);
				}
				else
					display.setText('-' + buffer.toString());
			}
			break;

		case DECIMAL_SEP:
			// After a result or an operator, the separator starts a new operand: "0" plus the
			// separator.
			if (resultShown || awaitingOperand)
			{
				display.setText("0" + decimalSeparator);
				resultShown = false;
				awaitingOperand = false;
			}
			else
			{
				if (!buffer.contains(".") && !buffer.contains(decimalSeparator))
					display.append(decimalSeparator);
			}
			break;

		case CALCULATE:
		{
			// evaluate pending operations
			if (operationStack.size() != 0)
			{
				operationStack.add(buffer);
				result = evaluatePending(true);
				if (result != null) // not NaN
				{
					clearAll();
					display.setText(result);
					awaitingOperand = false;
					resultShown = true;
				}
			}
		}
			break;

		case PLUS:
		case MINUS:
		case MULTIPLY:
		case DIV:
			// A second operator in a row replaces the first, so "5 + *" becomes "5 *".
			if (awaitingOperand) // More than one operator entered in a row
			{
				expressionTokens.pop();
				operationStack.pop();
			}
			else
			{
				// The parentheses go only into the expression text; operationStack keeps the plain
				// "-5".
				if (buffer.charAt(0) == '-')
					expressionTokens.add("(" + buffer + ")");
				else
					expressionTokens.add(buffer);

				operationStack.add(buffer);
			}
			expressionTokens.add(sKeyLabel);
			operationStack.add(sKeyLabel);
			updateExpressionView();

			// Once four entries exist, the previous operation is computed and its result is shown
			// while the new operator waits.
			result = evaluatePending(false);
			if (result != null) // not NaN
				display.setText(result);

			awaitingOperand = !operationStack.isEmpty();
			break;

		case DONE:
		{

			// Return the displayed value (0 if it cannot be parsed) to the
			// caller and close

			operationStack.add(buffer);
			result = evaluatePending(true);
			if (result != null) // not NaN
			{
				clearAll();
				display.setText(result);
				awaitingOperand = false;
				resultShown = true;
			}

			String displayStr = display.getText().toString();
			double a = 0.0;
			try
			{
				a = Double.parseDouble(displayStr.replace(decimalSeparator, "."));
			}
			catch (Exception e)
			{

				// TODO: handle exception
			}

			Intent i = new Intent();
			// The caller reads the value under "CALCI" together with RESULT_OK.
			i.putExtra("CALCI", a);
			setResult(RESULT_OK, i);
			dialog.dismiss();
			finish();

		}
			break;

		default:
			// Labels that start with a digit enter digits. Any other key not matched above does
			// nothing.
			if (Character.isDigit(sKeyLabel.charAt(0)))
			{
				// Digit
				if (buffer.equals("0") || awaitingOperand || resultShown)
				{
					// A lone "0", a pending operand or a shown result is replaced rather than
					// appended to.
					display.setText(sKeyLabel);
					awaitingOperand = false;
					resultShown = false;
				}
				else
				{
					display.append(sKeyLabel);
					awaitingOperand = false;
				}
			}
			break;
		}
	}

	/**
	 * Empties both stacks and the expression line; the display and memory are left as they are.
	 */
	private void clearAll()
	{
		expressionTokens.clear();
		operationStack.clear();
		expressionView.setText("");
	}

	private void updateExpressionView()
	{
		Iterator items = expressionTokens.iterator();
		StringBuilder buffer = new StringBuilder();
		while (items.hasNext())
		{
			buffer.append((CharSequence) items.next());
		}
		expressionView.setText(buffer.toString());
	}

	/**
	 * Returns NaN when the display does not parse, such as a lone "-", and the memory keys then do
	 * nothing.
	 */
	private double readDisplay()
	{
		String str = display.getText().toString();
		double value = Double.NaN;
		try
		{
			value = Double.parseDouble(str);
		}
		catch (NumberFormatException e)
		{
		}
		return value;
	}
	private void updateMemoryLabel()
	{
		if (Double.isNaN(memoryValue))
			memoryLabel.setText("");
		else
			memoryLabel.setText("M = " + formatNumber(memoryValue));
	}

}
