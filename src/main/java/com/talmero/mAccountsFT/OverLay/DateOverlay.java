/*
 * Shows a static overlay that illustrates date entry. Four sample dates are rendered from HTML so
 * that one part of each is white and the rest grey. An edit field is set in a font loaded from the
 * app's assets. A touch on the root layout closes the overlay, and nothing is read or stored.
 */
package com.talmero.mAccountsFT.OverLay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class DateOverlay extends Activity implements OnTouchListener {
	LinearLayout rootLayout;
	TextView dateLabelOne, dateLabelTwo, dateLabelThree, dateLabelFour;
	EditText fontEditText;
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_overlay);
		
		context = this;
		rootLayout = (LinearLayout)findViewById(R.id.root_view);
		rootLayout.setOnTouchListener(this);
		// The asset font is applied only to fontEditText. The four date labels keep the typeface
		// their layout gives them.
		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/TitilliumText25L003.otf");
		
		dateLabelOne = (TextView)findViewById(R.id.dol_date_label_one);
		dateLabelTwo = (TextView)findViewById(R.id.dol_date_label_two);
		dateLabelThree = (TextView)findViewById(R.id.dol_date_label_three);
		dateLabelFour = (TextView)findViewById(R.id.dol_date_label_four);
		
		// The first two labels highlight the day part and the last two highlight the month part.
		// Each does this by wrapping that part in a white font tag and the remaining text in grey.
		dateLabelOne.setText(Html.fromHtml("<font color = #FFFFFF>13</font><font color =  #A9A9A9>/05/2014</font>"));
		dateLabelTwo.setText(Html.fromHtml("<font color = #FFFFFF>11</font><font color =  #A9A9A9>/05/2014</font>"));
		dateLabelThree.setText(Html.fromHtml("<font color = #A9A9A9>12/</font><font color = #FFFFFF>06</font><font color =#A9A9A9>/2014</font>"));
		dateLabelFour.setText(Html.fromHtml("<font color = #A9A9A9>12/</font><font color = #FFFFFF>04</font><font color =#A9A9A9>/2014</font>"));
		
		fontEditText = (EditText)findViewById(R.id.dol_apply_font);
		fontEditText.setTypeface(font);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// As in the company overlay, the first touch event on the root view ends the activity.
		finish();
		return false;
	}

}
