/*
 * Base screen for the app's other screens. It builds a shared frame with a header showing the
 * company name and year dates, a title view, and a slide-out help menu, and puts each subclass's
 * layout into a content area below. Session values come from the M_Accounts singleton through
 * loadSessionData, which runs at the end of onCreate and again on every onResume; they are also
 * written to and read back from instance state. Header taps lead to the company or year lists, and
 * help menu entries open help pages, sharing, rating, buying or transfer screens.
 * SharedPreferences files hold gesture-hint counts, per-screen visit counts and a flag for whether
 * the app was rated or shared. A subclass may call setContentView only after super.onCreate has
 * returned, because the content area is looked up there.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Personal_DetailsTrial;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.M_Help;
import com.talmero.mAccountsFT.Transfers.TransferChoice;
import com.talmero.mAccountsFT.Version_Details;
import com.talmero.mAccountsFT.inAppBill.BuymAccounts;
import com.talmero.mAccountsFT.mHelp.Company_List;
import com.talmero.mAccountsFT.mHelp.Coyear_List;
import com.google.analytics.tracking.android.EasyTracker;
import com.sidemenu.SideMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TalmeroActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    /**
     * Column-to-view mappings handed to NavTreeAdapter in loadHelpList: group rows bind
     * "nav_header" and "help_image" to the header text and icon, and child rows bind "help_id" to
     * the secondary text.
     */
    String[] navFromColumns = { "nav_header", "help_image" };
    int[] navToViews = { R.id.txt_help_page_list_header, R.id.help_icon };
    String[] childFromColumns = { "help_id" };
    int[] childToViews = { R.id.secondary_helpText };

    public static int primaryColor;
    float cornerRadius = 5f;
    float alphaRatio = 50 / 100f;
    float maxAlpha = 5f;

    int tapCount = 0;
    public int retryCount = 0;

    private SideMenu sideMenu;
    public TextView titleView;
    LinearLayout contentLayout;
    Typeface typeface;
    protected ImageView menuButton;
    /**
     * Static, so the raw date strings from the latest loadSessionData or restore are shared by
     * every instance; formattedFromDate and formattedToDate hold the display copies made by
     * formatDates.
     */
    public static String toDate;
    public static String fromDate;
    String formattedFromDate;
    String formattedToDate;
    String caEmail;

    public Context context;
    Bundle sessionData;
    M_Accounts accounts;
    ExpandableListView navList;
    LinearLayout navPanel;
    LinearLayout bottomLayout;
    protected RelativeLayout rootLayout;
    NavTreeAdapter navAdapter;

    M_Help helpDb;
    /**
     * navCursor backs the help menu groups; it is replaced in loadHelpList and closed there or in
     * onDestroy.
     */
    Cursor navCursor;
    Cursor helpCursor;
    int lastPosition;

    TextView companyNameView;
    TextView fromDateView;
    TextView toDateView;
    TextView headerView;

    public int companyCode;
    int yearCode;
    String companyName;
    int primaryFlag;
    /**
     * Chooses the redirect target in redirectIfNoCompany: "N" leads to the company list, any other
     * value to the personal details screen.
     */
    String personalFlag = "N";
    int amountDivision;
    public String inventoryBased;

    String inventoryDeclareText;

    String billWiseFlag;

    /**
     * These handles are refetched each time the matching method runs, except rateEditor, which is
     * only set in loadSessionData, so rateApp and shareApp rely on that having run.
     */
    SharedPreferences gesturePrefs;
    SharedPreferences.Editor gestureEditor;
    SharedPreferences dateGesturePrefs;

    SharedPreferences screenCountPrefs;
    SharedPreferences.Editor screenCountEditor;

    SharedPreferences ratePrefs;
    SharedPreferences.Editor rateEditor;

    static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.talmero.mAccountsFT";
    static String playStoreHelpUrl = "https://play.google.com/store/apps/details?id=com.talmero.mAccountsFT&referrer=utm_source%3Dgoogle%26utm_medium%3Din-app%2520promotions%26utm_term%3Daccounting%26utm_content%3Dhelpmenu%26utm_campaign%3DMobile%2520Accounting";
    static String playStoreMenuUrl = "https://play.google.com/store/apps/details?id=com.talmero.mAccountsFT&referrer=utm_source%3Dgoogle%26utm_medium%3Din-app%2520promotions%26utm_term%3Daccounting%26utm_content%3Dmainmenu%26utm_campaign%3DMobile%2520Accounting";
    static String downloadUrl = "http://www.appvendor.example/download.html";
    static String shareChooserTitle = "Share mAccounts via";
    static String shareMessage = " Hey! I am using mAccounts now. It's a great mobile accounting app for Android. I am managing my Accounts & Inventory on it and I am sure you too are going to love it.  Download mAccounts from " + TalmeroActivity.playStoreUrl;

    Cursor lookupCursor;
    /**
     * True while the help menu was opened from the menu button, so back closes the menu instead of
     * leaving; onClick flips it, and onChildClick and onBackPressed clear it.
     */
    boolean pendingHelpBack = false;

    /**
     * Gives the store listing for the "mAccounts" build type, the download page for
     * "mAccountsDirect", and null for any other type.
     */
    public static String getAppUrl(Context context)
    {
        String appUrl = null;

        if(FileUtils.readMAccountsType(context).equals("mAccounts"))
        {
            appUrl = playStoreUrl;
        }
        else if (FileUtils.readMAccountsType(context).equals("mAccountsDirect"))
        {
            appUrl = downloadUrl;
        }

        return appUrl;
    }

    /**
     * Walks the view tree depth first and sets the typeface on each TextView leaf, which also
     * covers subclasses such as buttons and edit fields. Each recursive call has its own try, so a
     * failure on one child is printed and the loop over its siblings goes on.
     */
    public void applyTypeface(View v, Typeface typeface) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    applyTypeface(child, typeface);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decides whether the gesture hint is shown for the given list type
    // (MAINMENU, COMPANY or YEAR) and records the first visit of that list.
    public boolean shouldShowGesture(String create, String Type) {
        gesturePrefs = context.getSharedPreferences("COMPANYLIST_GESTURE", Context.MODE_PRIVATE);
        gestureEditor = gesturePrefs.edit();

        // Starts true, so a type other than the three known ones shows the hint and writes
        // nothing.
        boolean shouldShowView = true;

        String CompanyCreated = gesturePrefs.getString("COMPANYCREATED", "N");
        String YearCreated = gesturePrefs.getString("YEARCREATED", "N");

        int mmListCount = 0;
        int companyListCount = 0;
        int yearListCount = 0;

        // MAINMENU is shown while the stored count is below 3; the first call finds 0, returns
        // true and stores 1.
        if (Type.equals("MAINMENU")) {
            mmListCount = gesturePrefs.getInt("MM_LIST_COUNT", 0);

            if (mmListCount >= 3) {
                shouldShowView = false;
            }
        }

        if (Type.equals("COMPANY")) {
            companyListCount = gesturePrefs.getInt("COMPANY_LIST_COUNT", 0);

            // COMPANY is hidden once "COMPANYCREATED" is "Y"; otherwise it is hidden on the first
            // call (count 0) and at 3 or more, so a later call that finds the stored 1 returns
            // true.
            if (CompanyCreated.equals("Y")) {
                shouldShowView = false;
            } else {
                if (companyListCount >= 3 || companyListCount == 0) {
                    shouldShowView = false;
                }
            }
        }

        // YEAR follows the same rules as COMPANY, using its own keys.
        if (Type.equals("YEAR")) {
            yearListCount = gesturePrefs.getInt("YEAR_LIST_COUNT", 0);

            if (YearCreated.equals("Y")) {
                shouldShowView = false;
            } else {
                if (yearListCount >= 3 || yearListCount == 0) {
                    shouldShowView = false;
                }
            }
        }

        // Writes happen only on a call that found 0, and they store 1; this method never raises an
        // existing count.
        if (Type.equals("COMPANY") && companyListCount == 0) {
            gestureEditor.putInt("COMPANY_LIST_COUNT", 1);
            gestureEditor.commit();
        }

        if (Type.equals("MAINMENU") && mmListCount == 0) {
            gestureEditor.putInt("MM_LIST_COUNT", 1);
            gestureEditor.commit();
        }

        if (Type.equals("YEAR") && yearListCount == 0) {
            gestureEditor.putInt("YEAR_LIST_COUNT", 1);
            gestureEditor.commit();
        }

        return shouldShowView;
    }

    // Returns true only the first time the given date gesture type is checked
    public boolean checkDateGesture(String type) {
        boolean flag = false;
        int count = 0;
        dateGesturePrefs = context.getSharedPreferences("DATE_GESTURE", Context.MODE_PRIVATE);
        gestureEditor = dateGesturePrefs.edit();

        // A null type returns false and writes nothing.
        if (type != null) {
            count = dateGesturePrefs.getInt(type, 0);
            // Each type key is counted separately: the first call finds 0, stores 1 and returns
            // true, and later calls find 1 and return false.
            if (count < 1) {
                ++count;
                gestureEditor.putInt(type, count);
                gestureEditor.commit();
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    public void rateApp(String from) {
        try {
            // Marks the app as rated before the store opens, so isRated reports true even if the
            // page is closed without rating.
            rateEditor.putBoolean("RATE", true);
            rateEditor.commit();
            // "MENU" picks the main-menu link and any other value the help-menu link; the two
            // differ only in their referrer parameters.
            if (from.equals("MENU")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreMenuUrl)));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreHelpUrl)));
            }
        } catch (ActivityNotFoundException anf) {
            // If nothing handles the tagged link, the plain listing link is started instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        }


    }

    // Counts visits of a screen; every tenth visit flags the feedback dialog
    public void countScreenView(String flag) {
        int count = 0;
        boolean showDialog = false;
        screenCountPrefs = context.getSharedPreferences("SCREEN_COUNT", Context.MODE_PRIVATE);
        screenCountEditor = screenCountPrefs.edit();

        if (flag != null) {
            // Counts per screen name. On the tenth visit the flag is set and the counter reset:
            // stored 9 becomes 10, SHOW_DIALOG becomes true and the count returns to 0, so the
            // next prompt comes ten visits later. A null name changes nothing.
            count = screenCountPrefs.getInt(flag, 0);
            ++count;
            screenCountEditor.putInt(flag, count);

            Log.v("TalmeroActivity", "Screen name is " + flag);
            Log.v("TalmeroActivity", "No.of times clicked  " + count);

            if (count >= 10) {
                showDialog = true;
                screenCountEditor.putInt(flag, 0);
            } else {
                showDialog = false;
            }
            // SHOW_DIALOG is one key shared by all screen names, so each call overwrites the
            // previous result; the count and the flag go in one commit.
            screenCountEditor.putBoolean("SHOW_DIALOG", showDialog);
            screenCountEditor.commit();
        }
    }

    /**
     * Re-reads the session from the singleton, binds header views and listeners, and reformats the
     * dates. Because onResume calls it too, changes made to the singleton on other screens show on
     * return. It needs context and navList set first, which onCreate does before calling it.
     */
    public void loadSessionData() {
        accounts = M_Accounts.getInstance();
        sessionData = accounts.toBundle();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumText25L003.otf");

        companyCode = sessionData.getInt("COMPANY");
        yearCode = sessionData.getInt("YEAR");
        primaryFlag = sessionData.getInt("PRIMARY");
        companyName = sessionData.getString("NAME");
        amountDivision = sessionData.getInt("amt_division");

        caEmail = sessionData.getString("ca_email_id");

        inventoryBased = sessionData.getString("inventory_based");
        inventoryDeclareText = sessionData.getString("inv_declaretext");

        billWiseFlag = sessionData.getString("billwise");

        menuButton = (ImageView) findViewById(R.id.menuImageView);

        headerView = (TextView) findViewById(R.id.companyName);

        menuButton.setOnClickListener(this);
        menuButton.setOnLongClickListener(this);
        headerView.setOnClickListener(this);

        // Same id as headerView, so both fields refer to one view and share its click listener.
        companyNameView = (TextView) findViewById(R.id.companyName);
        fromDateView = (TextView) findViewById(R.id.fromDateTextView);
        toDateView = (TextView) findViewById(R.id.toDateTextView);
        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title);

        // Falls back to a fixed app name when the bundle has no "NAME" entry.
        companyNameView.setText(sessionData.getString("NAME", "mAccounts"));

        companyNameView.setTypeface(typeface);
        fromDateView.setTypeface(typeface);
        toDateView.setTypeface(typeface);

        fromDate = sessionData.getString("FROM_DATE");
        toDate = sessionData.getString("TO_DATE");

        // The display copies are reset from the raw dates on each call, so formatDates always
        // parses the dd/MM/yyyy source and never a string it has already reformatted.
        formattedFromDate = fromDate;
        formattedToDate = toDate;

        titleView.setTypeface(typeface);

        formatDates();

        // Must be found here, before any subclass calls setContentView, which inflates into it.
        contentLayout = (LinearLayout) findViewById(R.id.portraitLayout);
        contentLayout.setOnClickListener(this);

        navList.setOnChildClickListener(this);
        navList.setOnGroupClickListener(this);

        ratePrefs = context.getSharedPreferences("CHECK_RATE", Context.MODE_PRIVATE);
        rateEditor = ratePrefs.edit();
    }

    @Override
    public void onBackPressed() {
        // For TalmeroHelpPage, finish() is called and the checks below still run.
        if (this.getClass().getSimpleName().equals("TalmeroHelpPage")) {
            finish();
        }
        // While the menu is marked open, back only closes it and clears the mark; otherwise normal
        // back handling runs.
        if (pendingHelpBack) {
            sideMenu.closeMenu();
            pendingHelpBack = false;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View itemView, int groupID,
                                int childID, long id) {                    // When help menu items are pressed
        String helpName = "";

        helpCursor.moveToPosition(childID);
        // The child row id, not childID, selects the help entry, and its help_id decides the
        // target. If no row matches, helpName stays empty and the generic help page opens with an
        // empty NAME.
        Cursor nameCursor = helpDb.getHelpByGroup(id);

        if (nameCursor.moveToFirst()) {
            helpName = nameCursor.getString(nameCursor.getColumnIndex("help_id"));
        }

        // Closed before branching, since only the string is needed afterwards.
        nameCursor.close();

        if (helpName.equals("PASSWORD")) { // Go to Personal_DetailsTrial for changing password
            Intent i = new Intent(this, Personal_DetailsTrial.class);
            i.putExtra("USERNAME", helpName);
            i.putExtra("DEFAULT", "NOTDEFAULT");
            startActivity(i);
        } else if (helpName.equals("VERSION")) { // Show Version Details
            Intent i = new Intent(this, Version_Details.class);
            startActivity(i);
        } else    // Show other help pages
        {
            Intent i = new Intent(this, TalmeroHelpPage.class);
            i.putExtra("NAME", helpName);
            i.putExtra("help_group", id);
            startActivity(i);
            sideMenu.toggleMenu();
            // Only this path closes the menu and clears the mark; the password and version paths
            // leave the menu as it is.
            pendingHelpBack = false;
        }

        // Returning true consumes the click, so the list takes no default action.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuImageView:
                // The mark flips on each tap to match toggleMenu, and the help list is rebuilt
                // from the database each time the button is tapped.
                pendingHelpBack = !pendingHelpBack;
                loadHelpList();
                sideMenu.toggleMenu();
                break;
            case R.id.companyName:
                // Skipped when the current screen's simple class name already matches the target.
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance on the back stack and
                // drops the screens above it, and finish removes the current one.
                if (!this.getClass().getSimpleName().equals("Company_List")) {
                    Intent i = new Intent(TalmeroActivity.this, Company_List.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    finish();
                }
                break;
            // Both date labels lead to the year list.
            case R.id.fromDateTextView:
                if (!this.getClass().getSimpleName().equals("Coyear_List")) {
                    Intent i = new Intent(TalmeroActivity.this, Coyear_List.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    finish();
                }
                break;
            case R.id.toDateTextView:
                if (!this.getClass().getSimpleName().equals("Coyear_List")) {
                    Intent i = new Intent(TalmeroActivity.this, Coyear_List.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Calls the parent directly because this class's override inflates into contentLayout,
        // which stays null until loadSessionData runs at the end of onCreate.
        super.setContentView(R.layout.activity_talmero);
        // Needed before loadSessionData, which opens SharedPreferences through context.
        context = this;

        // Static, so every screen reads the colour after any TalmeroActivity has been created.
        primaryColor = getResources().getColor(R.color.talmero_primary);

        helpDb = new M_Help(this);

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        sideMenu = new SideMenu(this);
        sideMenu.setMenuLayout(R.layout.help_side_menu);

        navPanel = (LinearLayout) findViewById(R.id.nav_Panel);

        navList = (ExpandableListView) findViewById(R.id.helplist);

        // The nav panel takes the height declared in the root layout params, including special
        // values such as match_parent.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(rootLayout.getLayoutParams());

        int rootHeight = rootParams.height;

        LinearLayout.LayoutParams navParams = new LinearLayout.LayoutParams(navPanel.getLayoutParams());

        navParams.height = rootHeight;

        navPanel.setLayoutParams(navParams);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_id);

        navPanel.setBackgroundColor(getResources().getColor(R.color.talmero_blue));

        // Last step; a subclass calling setContentView after super.onCreate depends on the views
        // and typeface set here.
        loadSessionData();

    }

    @Override
    public void onDestroy() {
        // Only the help-header cursor is held across calls; nameCursor in onChildClick is closed
        // where it is opened.
        if (navCursor != null) {
            navCursor.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View groupView, int groupPosition, long id) {
        // The group position indexes the cursor set by loadHelpList; names not listed here do
        // nothing.
        navCursor.moveToPosition(groupPosition);

        String navName = navCursor.getString(navCursor.getColumnIndex("nav_header"));

        if (navName.equals("ABOUT")) {
            Intent i = new Intent(TalmeroActivity.this, TalmeroHelpPage.class);
            i.putExtra("NAME", navName);
            startActivity(i);
        } else if (navName.equals("VIDEO TUTORIALS")) {
            Intent i = new Intent(TalmeroActivity.this, TalmeroHelpPage.class);
            i.putExtra("NAME", navName);
            startActivity(i);
        } else if (navName.equals("LICENSES")) {
            Intent i = new Intent(TalmeroActivity.this, TalmeroHelpPage.class);
            i.putExtra("NAME", navName);
            startActivity(i);
        } else if (navName.equals("SHARE")) {
            shareApp();
        } else if (navName.equals("RATE")) {
            rateApp("HELP");
        } else if (navName.equals("BUY mAccounts")) {
            buyApp();
        } else if (navName.equals("TRANSFER mAccounts")) {
            openTransfer();
        }

        // Returning false lets the list expand or collapse the group as usual.
        return false;
    }

    @Override
    public boolean onLongClick(View item) {
        switch (item.getId()) {
            case R.id.menuImageView:
                // A long press on the menu button jumps to the main menu, except on the main menu
                // itself and the company and year lists.
                if (!this.getClass().getSimpleName().equals("mAccountsMenu")
                        && !this.getClass().getSimpleName().equals("Company_List")
                        && !this.getClass().getSimpleName().equals("Coyear_List")) {
                    Intent i = new Intent(TalmeroActivity.this, mAccountsMenu.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    finish();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstance) {
        super.onRestoreInstanceState(savedInstance);

        // Keys match onSaveInstanceState; missing codes default to 0, which triggers the redirect
        // below.
        companyCode = savedInstance.getInt("COCODE", 0);
        yearCode = savedInstance.getInt("COYEAR", 0);
        primaryFlag = savedInstance.getInt("PRIMARY");
        fromDate = savedInstance.getString("FROM_DATE");
        toDate = savedInstance.getString("TO_DATE");
        companyName = savedInstance.getString("NAME");
        amountDivision = savedInstance.getInt("amt_division");
        inventoryBased = savedInstance.getString("inventory_based");
        caEmail = savedInstance.getString("ca_email_id");

        // Pushes the restored bundle into the singleton, then rebuilds sessionData from it.
        accounts.loadFromBundle(savedInstance);
        accounts = M_Accounts.getInstance();
        sessionData = accounts.toBundle();

        if (companyCode == 0 || yearCode == 0) {
            redirectIfNoCompany();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        accounts = M_Accounts.getInstance();
        sessionData = accounts.toBundle();

        navList.setOnChildClickListener(this);
        navList.setOnGroupClickListener(this);

        // loadSessionData repeats the singleton read and listener setup done just above.
        loadSessionData();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "COCODE" and "COYEAR", while loadSessionData reads "COMPANY" and "YEAR" from
        // the session bundle.
        outState.putInt("COCODE", companyCode);
        outState.putInt("COYEAR", yearCode);
        outState.putInt("PRIMARY", primaryFlag);
        outState.putString("FROM_DATE", fromDate);
        outState.putString("TO_DATE", toDate);
        outState.putString("NAME", companyName);
        outState.putInt("amt_division", amountDivision);
        outState.putString("inventory_based", inventoryBased);
        outState.putString("ca_email_id", caEmail);

        outState.putString("inv_declaretext", inventoryDeclareText);
        outState.putString("billwise", billWiseFlag);

        // The saved bundle is also loaded into the singleton, so it holds the same values as the
        // saved state.
        accounts.loadFromBundle(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics start and stop are paired with onStart and onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }                                    // Returns the title view's text

    public void formatDates()                                                    // Format dates to dd-MMM-yy
    {
        // Does nothing unless both dates are present. If a date fails to parse, its text is
        // shown as it is.
        if (formattedFromDate != null && formattedToDate != null) {
            // Day, month number and four-digit year become day, short month name in the default
            // locale and two-digit year.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date theDate = null;
            Date theToDate = null;

            try {
                theDate = formatter.parse(formattedFromDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            formatter = new SimpleDateFormat("dd-MMM-yy");
            if (theDate != null) {
                formattedFromDate = formatter.format(theDate);
            }

            formatter = new SimpleDateFormat("dd/MM/yyyy");
            try {
                theToDate = formatter.parse(formattedToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            formatter = new SimpleDateFormat("dd-MMM-yy");
            if (theToDate != null) {
                formattedToDate = formatter.format(theToDate);
            }

            fromDateView.setText(formattedFromDate);
            toDateView.setText(formattedToDate);

            // Text that did not parse is shown as it is, so a label reading "Fin Year" stays
            // unparsed and is hidden.
            if (fromDateView.getText().toString().equals("Fin Year")) {
                fromDateView.setVisibility(View.GONE);
            } else {
                fromDateView.setVisibility(View.VISIBLE);
            }
            if (toDateView.getText().toString().equals("Fin Year")) {
                toDateView.setVisibility(View.GONE);
            } else {
                toDateView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void redirectIfNoCompany() {
        String currentActivity = this.getClass().getSimpleName();
        Intent intent = null;
        // Acts only when the company or year code is 0, and never on the company list, company
        // entry or personal details screens, so those stay open with no company chosen. The
        // current screen is not finished.
        if (companyCode == 0 || yearCode == 0) {
            if (!currentActivity.equals("Company_List") && !currentActivity.equals("M_CompanyDE") && !currentActivity.equals("Personal_DetailsTrial")) {
                if (personalFlag.equals("N")) {
                    intent = new Intent(this, Company_List.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    intent = new Intent(this, Personal_DetailsTrial.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                this.startActivity(intent);
            }
        }
    }

    public void loadHelpList() {
        // The old cursor is kept until the new adapter is on the list and then closed, so the list
        // never binds to a closed cursor.
        Cursor oldCursor = navCursor;
        navCursor = helpDb.getHelpHeaders();

        navAdapter = new NavTreeAdapter(this, navCursor, this, R.layout.help_child_layout1,
                R.layout.help_child_layout2, navFromColumns, navToViews, childFromColumns, childToViews);

        navAdapter.setViewBinder(new NavHeaderViewBinder(this));

        navList.setAdapter(navAdapter);

        if (oldCursor != null) {
            oldCursor.close();
        }

        // Null removes the default expand arrow from group rows.
        navList.setGroupIndicator(null);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts go inside contentLayout, under the shared header, and then get the
        // header typeface.
        LayoutInflater inflater = (LayoutInflater) getBaseContext()                        // Inflates activity layout
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutResID, contentLayout);

        applyTypeface(contentLayout, typeface);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom title view, since onCreate hides the window title with
        // FEATURE_NO_TITLE.
        titleView.setText(title);                                // Sets titleView's text
    }

    public void shareApp() {
        // Sharing also sets RATE, so isRated returns true after a share as well.
        rateEditor.putBoolean("RATE", true);
        rateEditor.commit();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        startActivity(Intent.createChooser(sendIntent, shareChooserTitle));
    }

    public void buyApp() {
        // The direct build type goes to DirectLanding; any other type opens the purchase screen,
        // falling back to the store listing.
        if (FileUtils.readMAccountsType(context).equals("mAccountsDirect")) {
            Intent i = new Intent(this, DirectLanding.class);
            startActivity(i);
        } else {
            try {
                Intent i = new Intent(this, BuymAccounts.class);
                startActivity(i);
            } catch (ActivityNotFoundException anf) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
            }
        }
    }

    public void openTransfer() {
        try {
            Intent i = new Intent(this, TransferChoice.class);
            startActivity(i);
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        }
    }

    public boolean isRated() {
        // Reads the preference fresh, so it works without rateEditor or loadSessionData.
        boolean rated = context.getSharedPreferences("CHECK_RATE", Context.MODE_PRIVATE).getBoolean("RATE", false);

        return rated;
    }
}
