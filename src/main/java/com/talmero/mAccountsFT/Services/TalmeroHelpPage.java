/*
 * Shows one help page chosen by the launching intent: the NAME extra picks the page and the
 * help_group extra picks the rows for ordinary pages. loadPageContent runs at the end of onCreate.
 * It fills a flat list for ICONS, GESTURES, VIDEO TUTORIALS and LICENSES, and otherwise calls
 * loadGroups to bind an expandable list to a help cursor. On the video and license pages a row tap
 * opens that row's helpSubId as a link. A click or long press on the home cell returns to the main
 * menu.
 */
package com.talmero.mAccountsFT.Services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Tables.M_Help;
import com.talmero.mAccountsFT.adapter.HelpAdapter;

import java.util.ArrayList;

public class TalmeroHelpPage extends TalmeroActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Bundle extras;
	Cursor cursor;
	M_Help helpTable;
	public Context activityContext;
	LinearLayout pageBottomLayout;
	HelpPageTreeAdapter expandableAdapter;
	ExpandableListView expandableList;
	ArrayList iconItems;
	ArrayList gestureItems;
	Typeface fontTypeface;
	ListView listView;
	/**
	 * Holds the video list, or the license list on the LICENSES page; onItemClick reads whichever
	 * one was loaded.
	 */
	ArrayList videoItems;
	/**
	 * Read from the help_group extra; Bundle.getLong gives 0 when that extra is absent.
	 */
	long helpGroupId;
	int pageIndex;
	String pageName;
	Animation enterAnimation, exitAnimation;

	String[] textColumns = new String[] { "help_text" };
	int[] textViewIds = new int[] { R.id.textFirstLine };
	String[] subIdColumns = new String[] { "help_subid" };
	int[] subIdViewIds = new int[] { R.id.itemSubID };
	String[] childTextColumns = new String[] { "help_text" };
	int[] childTextViewIds = new int[] { R.id.textFirstLineChild };

	public void loadPageContent() {

		fontTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/TitilliumText25L003.otf");

		expandableList = (ExpandableListView) findViewById(R.id.helplistellv);

		expandableList.setVisibility(View.VISIBLE);

		// The listener is attached before the animation starts on bottomLayout, so it sees the
		// animation from its first frame.
		enterAnimation.setAnimationListener(new HelpDataSource(this));

		bottomLayout.startAnimation(enterAnimation);

		listView = (ListView) findViewById(R.id.list_tv);
		listView.requestFocus();
		listView.setVisibility(View.GONE);

		if (pageName.equals("ICONS")) {

			iconItems = helpTable.getIconHelp();

			expandableList.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			HelpAdapter item_adapter = new HelpAdapter(this,
					R.layout.help_subtext, iconItems);
			listView.setAdapter(item_adapter);
			// Icon and gesture pages get no item listener, so onItemClick, which indexes
			// videoItems, is reached only from the video and license pages.
			listView.setOnItemClickListener(null);
			
		} else if (pageName.equals("GESTURES")) {

			gestureItems = helpTable.getGestureHelp();

			expandableList.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			HelpAdapter item_adapter = new HelpAdapter(this,
					R.layout.help_subtext, gestureItems);
			listView.setAdapter(item_adapter);
			listView.setOnItemClickListener(null);
			
		} else if (pageName.equals("VIDEO TUTORIALS")) {

			videoItems = helpTable.getVideoHelp();

			expandableList.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			HelpAdapter item_adapter = new HelpAdapter(this,
					R.layout.help_subitem, videoItems);
			listView.setAdapter(item_adapter);
			listView.setOnItemClickListener(this);
			
		} else if (pageName.equals("LICENSES")) {

			// The license list is stored in videoItems so the shared onItemClick can open its
			// links too.
			videoItems = helpTable.getLicenseHelp();

			expandableList.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			HelpAdapter item_adapter = new HelpAdapter(this,
					R.layout.help_subitem, videoItems);
			listView.setAdapter(item_adapter);
			listView.setOnItemClickListener(this);
			
		} else {

			loadGroups(pageName);
			
		}	
		

	}

	/**
	 * ABOUT and LICENSES are fetched by name with getHelpById. Any other name uses the numeric
	 * helpGroupId from the intent, so the rows shown depend on that id, not on the name.
	 */
	public void loadGroups(String name) {

		if (name.equals("ABOUT")) {

			cursor = helpTable.getHelpById(name);

		} else if (name.equals("LICENSES")) {

			cursor = helpTable.getHelpById(name);

		} else {

			cursor = helpTable.getHelpByGroup(helpGroupId);

		}

		Log.v("TalmeroHelpPage", "NGS Help " + name);

		expandableAdapter = new HelpPageTreeAdapter(this, cursor, this,
				R.layout.help_group_item, R.layout.help_page_item_row, subIdColumns,
				subIdViewIds, childTextColumns, childTextViewIds);

		expandableList.setAdapter(expandableAdapter);
		// With the group indicator set to null no expand arrow is drawn.
		expandableList.setGroupIndicator(null);
		expandableList.setIndicatorBounds(10, 10);
		// onGroupClick returns false, so the list still expands and collapses groups by itself.
		expandableList.setOnGroupClickListener(this);

	}

	@Override
	public void onBackPressed() {

		// The exit animation is started before super.onBackPressed finishes the activity.
		exitAnimation.setAnimationListener(new CloseAnimationListener(this));

		bottomLayout.startAnimation(exitAnimation);

		this.overridePendingTransition(R.anim.right_slide_in,
				R.anim.left_slide_out);

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.hometab_icon_cell:

			Intent intent;
			// CLEAR_TOP with SINGLE_TOP reuses an existing menu instance in the task and drops the
			// activities above it instead of stacking a new menu; finish then removes this page as
			// well.
			intent = new Intent(this, mAccountsMenu.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			this.finish();

			break;

		default:
			break;
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityContext = this;

		setContentView(R.layout.help_page_row);

		pageBottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

		extras = getIntent().getExtras();

		// The intent must carry extras and a NAME string. A missing bundle fails here, and a
		// missing NAME fails at the first equals call in loadPageContent.
		pageName = extras.getString("NAME");
		helpGroupId = extras.getLong("help_group");

		setTitle(pageName);

		helpTable = new M_Help(this);
		
		// Both animations must be loaded before loadPageContent, which attaches a listener to
		// enterAnimation and starts it.
		enterAnimation = AnimationUtils.loadAnimation(activityContext,
				R.anim.right_slide_in);

		exitAnimation = AnimationUtils.loadAnimation(activityContext,
				R.anim.left_slide_out);

		loadPageContent();

	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		// position indexes videoItems directly, which lines up because the list adapter was built
		// from that same list; helpSubId is parsed as the URI for ACTION_VIEW.
		String url = (((HelpItem) videoItems.get(position)).helpSubId);

		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(myIntent);
		

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onLongClick(View view) {
		// Only the home cell sets this to true and consumes the long press; other views return
		// false.
		boolean touch = false;

		switch (view.getId()) {

		case R.id.hometab_icon_cell:

			Intent intent;
			intent = new Intent(this, mAccountsMenu.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			this.finish();
			touch = true;

			break;
		}

		return touch;

	}

}
