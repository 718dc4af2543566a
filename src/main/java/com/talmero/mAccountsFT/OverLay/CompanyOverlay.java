/*
 * Shows a hint overlay whose text depends on the "FROMSCREEN" extra and closes on the first touch
 * on its root layout. Each time it opens for the company, year or main-menu screen, it increments
 * that screen's counter in the private "COMPANYLIST_GESTURE" preferences, so the number of
 * showings persists across launches.
 */
package com.talmero.mAccountsFT.OverLay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;

public class CompanyOverlay extends Activity implements OnTouchListener{
	LinearLayout rootLayout;
	TextView companyHint, yearHint;
	String fromScreen;
	
	Context context;
	
	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_overlay);
		
		context = this;
		rootLayout = (LinearLayout)findViewById(R.id.root_view);
		rootLayout.setOnTouchListener(this);
		companyHint = (TextView) findViewById(R.id.clh_company_hint);
		yearHint = (TextView) findViewById(R.id.clh_year_hint);
		Bundle extras = getIntent().getExtras();
		// A counter that was never written reads as 0, so the first showing stores 1.
		SharedPreferences swipeCounterPref = context.getSharedPreferences("COMPANYLIST_GESTURE", MODE_PRIVATE);
		Editor counterEditor = swipeCounterPref.edit();
		
		if ((extras != null) && extras.containsKey("FROMSCREEN"))
		{
			fromScreen = extras.getString("FROMSCREEN");
			// The three checks are independent. Any other FROMSCREEN value leaves both hints as
			// the layout defines them and writes no counter.
			if (fromScreen.equals("COMPANY"))
			{
				int swipeCount = swipeCounterPref.getInt("COMPANY_LIST_COUNT", 0);
				yearHint.setVisibility(View.GONE);
				companyHint.setText("Tap the add icon below to create a new Company");
				counterEditor.putInt("COMPANY_LIST_COUNT", swipeCount+1);
				counterEditor.commit();
			}
			// For the year list, the company hint is hidden instead, so only one hint is ever
			// visible.
			if (fromScreen.equals("YEAR"))
			{
				int swipeCount = swipeCounterPref.getInt("YEAR_LIST_COUNT", 0);
				companyHint.setVisibility(View.GONE);
				yearHint.setText("Tap the add icon below to define a new Financial Year");
				counterEditor.putInt("YEAR_LIST_COUNT", swipeCount+1);
				counterEditor.commit();
			}
			
			// The main menu case only counts the showing and leaves both hint views as laid out.
			if (fromScreen.equals("MAINMENU"))
			{
				int swipeCount = swipeCounterPref.getInt("MM_LIST_COUNT", 0);
				counterEditor.putInt("MM_LIST_COUNT", swipeCount+1);
				counterEditor.commit();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The activity is finished on the first touch event the root view receives, which is the
		// down event, so a single tap dismisses the overlay.
		finish();
		return false;
	}

}
