/*
 * Feeds the calculator's keypad GridView with one Button per entry of a fixed key array, where a
 * grid position is an index into that array. Each new button is styled by its key's kind: a shared
 * green background when the keypad layout's width parameter is WRAP_CONTENT, and a kind-specific
 * colour otherwise. The button gets the listener passed to setKeyListener and carries its CalcKey
 * as its tag, which KeyClickListener reads to forward the press to Calci.handleKey.
 */
package com.talmero.mAccountsFT.Calculator;

import static com.talmero.mAccountsFT.Calculator.CalcKey.*;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class KeypadAdapter extends BaseAdapter
{
	private Context context;
	private OnClickListener listener;
	LinearLayout layout;
	GridView grid;
	TextView display;
	/**
	 * Array order is grid order: position i shows keys[i], and getCount, getItem and getView all
	 * index it directly.
	 */
	private CalcKey[] keys = { C, CE, BACKSPACE, DIV, SEVEN, EIGHT, NINE,
				MULTIPLY, FOUR, FIVE, SIX, MINUS, ONE, TWO, THREE,
				PLUS, DECIMAL_SEP, ZERO, CALCULATE, DONE };

	public KeypadAdapter(Context c, LinearLayout layout,
				GridView grid, TextView display)
	{
		context = c;
		this.layout = layout;
		this.grid = grid;
		this.display = display;
	}

	/**
	 * Only buttons built after this call get the listener, because getView attaches it only when
	 * it creates a button.
	 */
	public void setKeyListener(OnClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public int getCount()
	{
		return keys.length;
	}

	@Override
	public Object getItem(int index)
	{
		return keys[index];
	}

	@Override
	public long getItemId(int index)
	{
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup group)
	{

		Button button;
		LayoutParams params = layout.getLayoutParams();
		// Holds the layout's width parameter despite its name; each branch below compares it with
		// WRAP_CONTENT.
		int height = params.width;
		// Styling, listener, haptics and tag are set only when a button is created. A view is
		// reused only for the same key; it keeps them and only gets its label reset.
		if (view == null || view.getTag() != keys[index])
		{

			// Reached when there is no view to recycle or the recycled view's tag is another key;
			// enum constants are unique, so != compares keys exactly.
			button = new Button(context);
			CalcKey key = keys[index];
			button.setTextColor(context.getResources().getColor(
						R.color.medium_purple));

			// Baseline text size. OTHER keys always get 26, while DONE, CLEAR and MEMORYBUFFER
			// keys get smaller sizes only in the WRAP_CONTENT case.
			button.setTextSize(16f);

			switch (key.kind)
			{
			case NUMBER:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(16f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_grey);
				}

				break;

			case OPERATOR:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(16f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_red);
				}

				break;

			case OTHER:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(26f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setTextSize(26f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_yellow);
				}

				break;
			case MEMORYBUFFER:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(12f);
					// Resizes the shared display TextView, in pixels, as a side effect of building
					// this button.
					display.setHeight(45);

					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_orange1);
				}

				break;

			case DONE:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(11.5f);

					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);
				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_green);
				}

				break;

			case CLEAR:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(11.5f);

					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);
				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_orange);
				}

				break;

			case RESULT:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(16f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_result);
				}

				break;

			default:
				if (height == LayoutParams.WRAP_CONTENT)
				{
					button.setTextSize(12f);
					button.setBackgroundResource(R.drawable.bgbutton_bg_default_green_nor);

				}

				else
				{
					button.setBackgroundResource(R.drawable.bgbutton_bg_grey);
				}
				break;
			}

			button.setOnClickListener(listener);
			button.setHapticFeedbackEnabled(true);
			button.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

			// The tag lets the recycle check above and KeyClickListener recover which key this
			// button stands for.
			button.setTag(key);

		}
		else
		{
			button = (Button) view;
		}
		// Runs for new and recycled buttons alike, so the label always matches the key at this
		// position.
		button.setText(keys[index].label());

		return button;
	}

}
