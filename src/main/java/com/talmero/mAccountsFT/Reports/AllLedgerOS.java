/*
 * Shows an aged outstanding report across all ledgers, as Payable or Receivable depending on the
 * intent's os_type extra, with amounts split into day buckets plus advance and no-reference
 * columns. onCreate reads company, year and period from the application bundle, builds the amount
 * format and binds the list to ledgerItems through ReportAdapter; the first onResume starts
 * LoadLedgerTask with this activity, and updateTotals later writes the bucket fields into the
 * footer. The export and email buttons start AllLedgerOSExportTask behind a progress dialog, and
 * exportFile passes the file details to FileServicesDialog. Dragging the header or footer scroll
 * view moves every row scroll view in scrollViews to the same horizontal offset.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Txn.TxnDE;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AllLedgerOS extends TalmeroActivity implements View.OnClickListener,
		View.OnTouchListener, NoticeDialogHost {
	public static String emptyText="";
	/**
	 * Values expected under osTypeKey; onCreate titles the report Payable only for payableType,
	 * and any other value gives Receivable.
	 */
	public static String payableType="os_payable";
	public static String receivableType="os_receivable";
	public static String osTypeKey="os_type";
	/**
	 * Extra set to true when AccLedger is opened from this report.
	 */
	public static String fromAllLedgerKey="from_all_ledger_os";
	/**
	 * textSize is static, so every instance shares the pixel size that onCreate computes from the
	 * reports_style text size, with defaultTextSize passed as the fallback argument.
	 */
	public static int defaultTextSize=80;
	public static float textSize=0;
	Dialog progressDialog;
	String logTag=getClass().getSimpleName();
    int companyId,primaryId,yearId;
    boolean sdCardAvailable=false;
    Activity activity;
    AmountFormatter reportStyler;

	DecimalFormat amountFormat;
	/**
	 * Running totals that updateTotals formats; the receivable branch negates several of them in
	 * place, so each load must be followed by one call only, or the signs flip back.
	 */
	double openingOs,closingOs,totalOs ,sumQ,sumR,debitTotal=0,creditTotal=0;
	double bucket0to30=0,bucket31to60=0,bucket61to90=0,bucket91Plus=0,bucketOther=0;
	ArrayList<OutstandingRow> ledgerItems;
	/**
	 * Horizontal scroll views of the list rows; onTouch moves every one of them, and all are
	 * assumed to share the width of the first.
	 */
	ArrayList<HorizontalScrollView> scrollViews;
	ArrayList pendingRows;
	ArrayAdapter ledgerAdapter;
	Bundle intentExtras;
	M_Accounts accountsApp;
	Context appContext;
	Cursor ledgerCursor;
	M_Bills billsTable;
	/**
	 * Parallel arrays: the column name at index i is displayed in the view with the id at the same
	 * index.
	 */
	String[] columnNames={"led_name","os_0_to_30days","os_31_to_60days","os_61_to_90days","os_91_and_above","total_os"};
	int[] columnIds ={R.id.tv_led_name,R.id.tv_os_0_to_30days,R.id.tv_os_31_to_60days,R.id.tv_os_61_to_90days,R.id.tv_os_91_and_above,R.id.tv_total_os};
	String osType="";
	boolean emailMode=false,firstResume=true;
	TextView label0to30,label31to60,label61to90,label91Plus,labelNoRef,labelAdvance;
	TextView value0to30,value31to60,value61to90,value91Plus,totalValueText,advanceValue,noRefValue;
	/**
	 * Last horizontal offset read from the header or footer during a drag.
	 */
	int savedScrollX=0,spareN=0,spareO=0;
	ImageButton exitButton,emailButton,exportButton;
	TextView headerTitleLabel;
	TextView headerAmountLabel,footerLabel,noRefLabel;
    TalmeroTextView progressTitleView,progressMessageView;
	HorizontalScrollView headerScroll;
	HorizontalScrollView footerScroll;
	ListView ledgerList;

	ProgressBar progressBar;
	String reportTitle;
	int selectedRow = -1, spareQ=0,spareR=0,spareS=0;
	long glCode = 0;


	public int requestCode=10001;
	String fromDate="",toDate="",companyName="",inventoryBased="";
	String selectedLedgerName="",formattedTotal="",emailBody, zipName;
	String reportHeader="",reportSubHeader="",reportPeriod="",reportFooter="",exportPath="";
	NoticeDialogFragment exportDialog;
	String emailSubject,attachmentName;
    double advanceAmount=0,noRefAmount=0,sumC=0;

    /**
     * Called once, from the first onResume; the task receives this activity and works on its
     * fields.
     */
    public void loadLedgerData(){
        new LoadLedgerTask(this).execute();
	}

	/**
	 * docType 0 asks for a PDF and any other value for a CSV. Nothing is opened in email mode, and
	 * a toast appears only when storage is unavailable, so with storage present and emailMode true
	 * the call does nothing.
	 */
	public void exportFile(int docType) {
		if (sdCardAvailable && !emailMode) {
			// Subject, body and zip name all embed companyName; the attachment name comes from
			// attachmentName, which must be set before this call.
			emailBody = "Hello Sir / Madam, " + "\n\nPFA the All Ledger's Outstanding Statement of " + companyName + " exported from "+ SendEmail.appFooter;
			emailSubject="mAccounts:All Ledger's Outstanding Statement of " + companyName;
			zipName="All Ledger's Outstanding Statement_" + companyName;

			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", attachmentName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			if(docType==0){
				bundle.putString("DOC_TYPE","PDF");
			}else{
				bundle.putString("DOC_TYPE","CSV");
			}


			Intent cardService = new Intent(this,
                    FileServicesDialog.class);
			cardService.putExtras(bundle);
			startActivity(cardService);
			
		} else if(!sdCardAvailable){
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * The cb_csv and cb_pdf cases in onClick dismiss exportDialog, so this must run before either
	 * of them.
	 */
	public void showExportDialog() {
		exportDialog = new NoticeDialogFragment(appContext);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}


	/**
	 * position must be a valid index into ledgerItems. The row's bundle supplies the GL code and
	 * ledger name, and AccLedger is opened for that GL code with sub-ledger 0, the report period
	 * and a bill statement restricted to outstanding bills.
	 */
	public void openLedgerStatement(int position) {
		OutstandingRow row = ledgerItems.get(position);
		Bundle ledgerBundle =row.toBundle();
		glCode =ledgerBundle.getLong("bl_glcode");
		selectedLedgerName = ledgerBundle.getString("led_name");
		
		Intent intent = new Intent(appContext, AccLedger.class);
		intent.putExtra("tr_glcode", glCode);
		intent.putExtra("tr_slcode", 0L);
		intent.putExtra("led_name", selectedLedgerName);
		intent.putExtra("group_internal", "");
		intent.putExtra("FROM_DATE", fromDate);
		intent.putExtra("TO_DATE", toDate);
		intent.putExtra("FROM_TXN", "N");
		intent.putExtra(fromAllLedgerKey,true);
		intent.putExtra("RECPAY", reportTitle);
		intent.putExtra("statement_type", "stmt_bill");
		intent.putExtra("statement_sub_type", "statement_sub_type_osbill");

		this.startActivity(intent);

	}


	/**
	 * Builds a fresh non-cancelable dialog on every call and overwrites progressDialog, so only
	 * the latest one stays reachable through the field.
	 */
	public void showProgressDialog(){
		progressDialog=new Dialog(AllLedgerOS.this, R.style.Base_ThemeOverlay_AppCompat);

		progressDialog.setContentView(R.layout.file_progress_dialog0);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitleView=(TalmeroTextView)progressDialog.findViewById(R.id.pdtitle);
		progressMessageView=(TalmeroTextView)progressDialog.findViewById(R.id.prog_message);
		progressBar=(ProgressBar)progressDialog.findViewById(R.id.pdbar);

		progressTitleView.setText("File Progress");
		progressMessageView.setText("File is processing...");
		progressDialog.show();


	}

	 /**
	  * Must follow any change to ledgerItems, because the adapter holds that same list.
	  */
	 public void notifyListChanged(){
			 ledgerAdapter.notifyDataSetChanged();
	}

	/**
	 * The runnables are posted after AmountFormatter.animationDurationMs, so they run after layout
	 * and animation have had that much time.
	 */
	public void syncScrollLater(){
		 headerScroll
					.postDelayed(new ScrollLeftRunnable(this),
							AmountFormatter.animationDurationMs);

		 footerScroll
					.postDelayed(new ScrollRightRunnable(this),
							AmountFormatter.animationDurationMs);
     }

    // receivable totals are shown with the sign reversed
    public void updateTotals(){

        // Example: a receivable totalOs of -1500 becomes 1500 and shows as 1,500.00, whereas an
        // unflipped -1500 would show as (1,500.00).
        if(osType.equals(receivableType)){
            bucket0to30*=-1;
            bucket31to60*=-1;
            bucket61to90*=-1;
            bucket91Plus*=-1;
            advanceAmount*=-1;
            totalOs*=-1;
            noRefAmount*=-1;
        }

        // The grand total is shown as plain formatted text and does not pass through
        // reportStyler.formatAmount as the bucket values do.
        formattedTotal=amountFormat.format(totalOs);

        value0to30.setText(reportStyler.formatAmount(amountFormat.format(bucket0to30),true));
        value31to60.setText(reportStyler.formatAmount(amountFormat.format(bucket31to60),true));
        value61to90.setText(reportStyler.formatAmount(amountFormat.format(bucket61to90),true));
        value91Plus.setText(reportStyler.formatAmount(amountFormat.format(bucket91Plus),true));
        advanceValue.setText(reportStyler.formatAmount(amountFormat.format(advanceAmount),true));
        noRefValue.setText(reportStyler.formatAmount(amountFormat.format(noRefAmount),true));

        totalValueText.setText(formattedTotal);

        footerLabel.setTextSize(textSize);
        value0to30.setTextSize(textSize);
        value31to60.setTextSize(textSize);
        value61to90.setTextSize(textSize);
        value91Plus.setTextSize(textSize);
        advanceValue.setTextSize(textSize);
        noRefValue.setTextSize(textSize);
        totalValueText.setTextSize(textSize);
    }
	 

		@Override
		public void onClick(View v) {
			// TalmeroActivity gets the click first; the switch then handles only this report's own
			// ids.
			super.onClick(v);
			switch(v.getId()){
				case(R.id.cb_csv): {
					// ledgerCursor must already be assigned, because a null cursor fails here
					// before the empty check.
					if (ledgerCursor.getCount() > 0) {
						showProgressDialog();
						// The export task gets 1 for CSV, 0 and 1 for PDF, and 0 alone for email.
						new AllLedgerOSExportTask(AllLedgerOS.this).execute(1);
						exportDialog.dismiss();
					} else {
						ToastUtil.showToast(this, "No Data to Export", Toast.LENGTH_SHORT);
						exportDialog.dismiss();
					}
					break;
				}
				case(R.id.cb_pdf):{
					if (ledgerCursor.getCount() > 0) {
					showProgressDialog();
					new AllLedgerOSExportTask(AllLedgerOS.this).execute(0,1);
					exportDialog.dismiss();
					} else {
						ToastUtil.showToast(this, "No Data to Print", Toast.LENGTH_SHORT);
						exportDialog.dismiss();
					}
					break;
				}
				case(R.id.export):{
					// Clearing emailMode lets exportFile open FileServicesDialog once the export
					// finishes.
					emailMode=false;
					showExportDialog();
					break;
				}
				case(R.id.email):{
					// emailMode true makes exportFile skip FileServicesDialog; unlike export, this
					// path does not check whether the cursor has rows.
					emailMode=true;
					showProgressDialog();
					new AllLedgerOSExportTask(AllLedgerOS.this).execute(0);
					break;
				}
				case(R.id.exit):{
					finish();
					break;
				}
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.report_basefragment);
			activity=this;
			appContext=this;

			// The style's text size is read as a string and converted to pixels; the TypedArray is
			// recycled straight after the read.
			TypedArray stylattr = this.obtainStyledAttributes(R.style.reports_style, new int[] { android.R.attr.textSize });
			textSize=TxnDE.spToPixels(stylattr.getString(0), defaultTextSize);
			stylattr.recycle();
			reportStyler = new AmountFormatter(appContext);
			ledgerItems = new ArrayList<OutstandingRow>();
			reportTitle = "All Ledger OS";
			scrollViews=new ArrayList<HorizontalScrollView>();
			pendingRows=new ArrayList();
			billsTable=new M_Bills(appContext);

			accountsApp = (M_Accounts) appContext.getApplicationContext();

			Bundle baseBundle = accountsApp.toBundle();

			amountFormat = (DecimalFormat) DecimalFormat.getInstance();
			// DecimalFormat groups by the last interval in the pattern, three digits, so 1234567.5
			// becomes 1,234,567.50 and -1500 becomes (1,500.00) through the negative prefix and
			// suffix.
			amountFormat =new DecimalFormat("##,##,##,##0.00");
			amountFormat.setMinimumFractionDigits(2);
			amountFormat.setNegativePrefix("(");
			amountFormat.setNegativeSuffix(")");

			// Company, year, primary id, period and name all come from the application-wide
			// bundle, not from this intent.
			companyId = baseBundle.getInt("COMPANY");
			yearId = baseBundle.getInt("YEAR");
			primaryId = baseBundle.getInt("PRI MARY");
			fromDate = baseBundle.getString("FROM_DATE");
			toDate = baseBundle.getString("TO_DATE");
			companyName = baseBundle.getString("NAME");
			inventoryBased = baseBundle.getString("inventory_based");
			// Defaults to N when the application bundle has no inventory_based entry.
			if (inventoryBased == null)
				inventoryBased = "N";

			intentExtras=getIntent().getExtras();
			// With no extras, osType stays empty, so the title becomes Receivable and updateTotals
			// negates the totals.
			if(intentExtras!=null){
				osType=intentExtras.getString(osTypeKey);
			}

			if(osType.equals(payableType)){
				reportTitle="Payable";
			}else{
				reportTitle="Receivable";
			}

			setTitle(reportTitle);

			headerTitleLabel = (TextView) findViewById(R.id.tvDescription);
			footerLabel = (TextView) findViewById(R.id.tvFooterLabel);
			headerAmountLabel = (TextView) findViewById(R.id.tvAmount);
			headerScroll = (HorizontalScrollView) findViewById(R.id.sv_txlabels);
			footerScroll = (HorizontalScrollView) findViewById(R.id.sv_footer);

			ledgerList=(ListView)findViewById(R.id.lvChosenBillabouts);
			label0to30=(TextView)findViewById(R.id.tv_0_to_30);
			label31to60=(TextView)findViewById(R.id.tv_31_to_60);
			label61to90=(TextView)findViewById(R.id.tv_61_to_90);
			label91Plus=(TextView)findViewById(R.id.tv_91_and_above);
			labelNoRef=(TextView)findViewById(R.id.tv_no_ref);
			labelAdvance=(TextView)findViewById(R.id.tv_advance);

			value0to30=(TextView)findViewById(R.id.tv_os_0_to_30);
			value31to60=(TextView)findViewById(R.id.tv_os_31_to_60);
			value61to90=(TextView)findViewById(R.id.tv_os_61_to_90);
			value91Plus=(TextView)findViewById(R.id.tv_os_91_and_above);
			advanceValue=(TextView)findViewById(R.id.tv_os_advance);
			noRefValue=(TextView)findViewById(R.id.tv_os_no_ref);
			totalValueText=(TextView)findViewById(R.id.total_os);




			exitButton=(ImageButton)findViewById(R.id.exit);
			emailButton=(ImageButton)findViewById(R.id.email);
			exportButton=(ImageButton)findViewById(R.id.export);

			// Only the header and footer get touch listeners; the row scroll views follow them
			// through onTouch.
			headerScroll.setOnTouchListener(this);
			footerScroll.setOnTouchListener(this);
			
			exitButton.setOnClickListener(this);
			emailButton.setOnClickListener(this);
			exportButton.setOnClickListener(this);

			// Column captions go through the same styler as the bucket amounts, so the headings
			// and the values line up.
			label0to30.setText(reportStyler.formatAmount("0 - 30 Days",true));
			label31to60.setText(reportStyler.formatAmount("31 - 60 Days",true));
			label61to90.setText(reportStyler.formatAmount("61 - 90 Days",true));
			label91Plus.setText(reportStyler.formatAmount("91+ Days",true));
			labelAdvance.setText(reportStyler.formatAmount("Advance",true));
			labelNoRef.setText(reportStyler.formatAmount("No Ref.",true));

			headerTitleLabel.setTextSize(textSize);
			label0to30.setTextSize(textSize);
			label31to60.setTextSize(textSize);
			label61to90.setTextSize(textSize);
			label91Plus.setTextSize(textSize);
			labelNoRef.setTextSize(textSize);
			labelAdvance.setTextSize(textSize);
			headerAmountLabel.setTextSize(textSize);

			// The adapter gets this activity and the shared ledgerItems list, so rows added to
			// ledgerItems appear after notifyListChanged.
			ledgerAdapter =new ReportAdapter(AllLedgerOS.this, activity, R.layout.ledger_list_item, ledgerItems);
			ledgerList.setAdapter(ledgerAdapter);

		}

		@Override
		public void onRestoreInstanceState(Bundle savedInstanceState) {

			super.onRestoreInstanceState(savedInstanceState);
			// osType is restored only when onCreate left it null.
			if (osType == null) {
				Log.v(logTag, "Restore Dates Restored ");

				osType= savedInstanceState.getString("OSTYPE");
			
			}

		}

		@Override
		public void onResume() {

			super.onResume();
			// The flag limits loading to the first resume, so coming back from AccLedger keeps the
			// list already loaded.
			if (firstResume) {
				firstResume = false;

				Log.v(logTag, "In resume");
				loadLedgerData();
			}

		}

		@Override
		public void onSaveInstanceState(Bundle outState) {

			super.onSaveInstanceState(outState);
			// Stores the report type under OSTYPE for onRestoreInstanceState.
			outState.putString("OSTYPE", osType);

		}


		// keeps the header, footer and row scroll views horizontally in step
		@Override
		public boolean onTouch(View view, MotionEvent ev) {

			// Every path returns false, so each scroll view still handles its own gesture; only
			// ACTION_MOVE repositions views, and nothing moves while scrollViews is empty.
			switch (view.getId()) {

			case (R.id.sv_txlabels): {
				Log.v(logTag, "event");
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
					return false;
				case MotionEvent.ACTION_DOWN:
					return false;


				case MotionEvent.ACTION_MOVE: {

					if (scrollViews.size() > 0) {
						savedScrollX = headerScroll.getScrollX();

						// Maximum scroll is content width minus viewport width; for example, a
						// 1200 px row in an 800 px view can scroll 400 px.
						int maxVCX = ((HorizontalScrollView) scrollViews
								.get(0)).getChildAt(0).getMeasuredWidth()
								- ((HorizontalScrollView) scrollViews.get(0))
										.getMeasuredWidth();

						int maxHCX = headerScroll.getChildAt(0).getMeasuredWidth()
								- headerScroll.getMeasuredWidth();
						int fMaxX = footerScroll.getChildAt(0).getMeasuredWidth()
								- footerScroll.getMeasuredWidth();

						// At the header's right end each view is sent to its own maximum, not the
						// header's offset, so views of different widths still end together.
						if (headerScroll.getScrollX() == maxHCX) {
							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(maxVCX, 0);

							}
							headerScroll.smoothScrollTo(maxHCX, 0);
							footerScroll.smoothScrollTo(fMaxX, 0);
							Log.v(logTag, "reach end");

						} else if (headerScroll.getScrollX() == 0) {
							headerScroll.smoothScrollTo(0, 0);
							footerScroll.smoothScrollTo(0, 0);
							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(0, 0);

							}
						} else {

							// In the middle of the range every view takes the header's raw offset.
							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(savedScrollX, 0);

							}
							headerScroll.smoothScrollTo(savedScrollX, 0);
							footerScroll.smoothScrollTo(savedScrollX, 0);

						}

					}

					return false;
				}
				default:
					return false;
				}

			}				

			// Mirrors the header case with the roles swapped: maxHCX is the footer's limit and
			// fMaxX the header's.
			case (R.id.sv_footer): {
				Log.v(logTag, "footer event");
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP:
					return false;
				case MotionEvent.ACTION_DOWN:
					return false;


				case MotionEvent.ACTION_MOVE: {

					if (scrollViews.size() > 0) {
						savedScrollX = footerScroll.getScrollX();

						int maxVCX = ((HorizontalScrollView) scrollViews
								.get(0)).getChildAt(0).getMeasuredWidth()
								- ((HorizontalScrollView) scrollViews.get(0))
										.getMeasuredWidth();

						int maxHCX = footerScroll.getChildAt(0).getMeasuredWidth()
								- footerScroll.getMeasuredWidth();
						int fMaxX = headerScroll.getChildAt(0).getMeasuredWidth()
								- headerScroll.getMeasuredWidth();

						// Reaching the footer's end sends the rows and the header to their own
						// maximum offsets.
						if (footerScroll.getScrollX() == maxHCX) {
							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(maxVCX, 0);

							}
							headerScroll.smoothScrollTo(fMaxX, 0);
							footerScroll.smoothScrollTo(maxHCX, 0);
							Log.v(logTag, "reach end");

						} else if (footerScroll.getScrollX() == 0) {
							headerScroll.smoothScrollTo(0, 0);
							footerScroll.smoothScrollTo(0, 0);
							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(0, 0);

							}
						} else {

							for (int i = 0; i < scrollViews.size(); i++) {

								((HorizontalScrollView) scrollViews.get(i))
										.smoothScrollTo(savedScrollX, 0);

							}
							headerScroll.smoothScrollTo(savedScrollX, 0);
							footerScroll.smoothScrollTo(savedScrollX, 0);

						}

					}

					return false;
				}
				default:
					return false;
				}

			}
			}
			// Touches on any other view are not consumed.
			return false;
		}

	}
