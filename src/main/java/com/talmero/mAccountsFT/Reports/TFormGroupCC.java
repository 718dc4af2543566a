/*
 * Shows a group's cost-centre balances in two lists, a debit side and a credit side, each fed by a
 * cursor from M_TxnCC.getGroupBalances with "DR" or "CR". onCreate reads the company, year, group
 * id and date range, plus the division setting, then calls loadBalances. loadBalances closes any
 * old cursors, queries both sides, builds the row adapters and runs updateTotals before binding
 * the lists. updateTotals sums both sides and adds the difference to the smaller side so the two
 * totals match. Tapping a row opens TFormSubGroupCC, onRestart reloads the lists, and onDestroy
 * closes both cursors.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.NumberFormatter;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.M_TxnCC;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TFormGroupCC extends TalmeroActivity implements View.OnClickListener,AdapterView.OnItemClickListener,NoticeDialogHost{

	M_Accounts 					accounts;
	ListView 					debitList,creditList;
	M_OPBalance 				opBalance;
	M_TxnCC 					txnCC;
	Context 					context;
	Cursor 						debitCursor,creditCursor;
	SimpleCursorAdapter			debitAdapter,creditAdapter;
	TextView 					groupNameView,balanceView;
	String 						fromDate,toDate,companyName;
	ImageButton 				backButton,middleButton,exportButton;
	NoticeDialogFragment 		exportDialog;
	AutoCompleteTextView 		searchText;
	long 						groupId;

	DecimalFormat 				amountFormat;

	String 						balanceExpression="SUM_DEBIT - SUM_CREDIT";
	/**
	 * Maps cursor columns to row views by position, so group_name fills the name view and Balance
	 * fills the balance view.
	 */
	String[] 					columnNames={"group_name","Balance"};
	int[] 						viewIds={R.id.sub_group_row_name,R.id.sub_group_row_balance};
	String 						reportType="TB";
	/**
	 * division scales every shown amount down, so 1 shows amounts unchanged.
	 */
	int 						division=1,companyId=0,year = 0,primaryId=0;
	
	/**
	 * Grows by each positive credit amount that formatCreditBalance formats.
	 */
	Double 						positiveCreditTotal=0.00;
	Double 						netTotal=0.00;
	Double 						debitTotal=0.00;
	Double 						creditTotal=0.00;
	
	boolean 					exportPending = false;

	/** Called when the activity is first created. */	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tform_group_cc);
		setTitle("Cost Centre Balances");
		accounts =M_Accounts.getInstance();
		context = this;
		opBalance = new M_OPBalance(context);
		Bundle b = getIntent().getExtras();
		debitList = (ListView) findViewById(R.id.badlist);
		creditList = (ListView) findViewById(R.id.bcrlist);
		searchText = (AutoCompleteTextView)findViewById(R.id.bsearch_button);
		backButton=(ImageButton) findViewById(R.id.bbutton_back);
		middleButton=(ImageButton) findViewById(R.id.bbutton_forward);
		exportButton = (ImageButton) findViewById(R.id.bbutton_export);
		backButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);

		// DecimalFormat takes its grouping size from the last group, which is three digits, so
		// 1234567.5 prints as 1,234,567.50. The prefix and suffix make -42 print as (42.00).
		amountFormat=new DecimalFormat("##,##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		Bundle companyBundle = accounts.toBundle();
		companyId=companyBundle.getInt("COMPANY");
		year=companyBundle.getInt("YEAR");
		primaryId=companyBundle.getInt("PRIMARY");
		companyName = companyBundle.getString("NAME");
		
		groupId = b.getLong("_id");
		fromDate=b.getString("FROM_DATE");
		toDate = b.getString("TO_DATE");

		txnCC = new M_TxnCC(this);
		
		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		
		groupNameView = (TextView) debitList.findViewById(R.id.sub_group_row_name);
		balanceView = (TextView) debitList.findViewById(R.id.sub_group_row_balance);
		// A division other than 1 makes a toast name the denomination, so the scaled figures are
		// not read as whole amounts.
		Bundle divisionBundle = AppUtils.getDivisionSettings();
   		division = divisionBundle.getInt("DIVISION");
   		if(division!=1) {
   			ToastUtil.showToast(this, "Amount Denomination in "+divisionBundle.getString("DIVTEXT"), Toast.LENGTH_SHORT);
   		}
		loadBalances();
		
	}
	
	/**
	 * Only the balance view is rewritten, using the debit cursor's current row, so this must run
	 * while that row is being bound. Positive amounts are divided and formatted, so 2500000 with a
	 * division of 1000 shows 2,500.00. Negative amounts are negated and formatted by
	 * NumberFormatter with "IN". A zero amount returns the incoming text unchanged.
	 */
	public String formatDebitBalance(TextView view, String data){
		String dates=data;
		Double amount=0.00;
		switch(view.getId()){
    	case R.id.sub_group_row_balance:
    		amount=debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
        	if(amount>0){
	    		// positive amount =debit
        		amount=amount/division;
        		amount=new BigDecimal(amount).doubleValue();
	    		dates= amountFormat.format(amount);
	    	} else if(amount<0) {
	    		amount=amount/division;
	    		amount=amount*-1;
	    		dates= NumberFormatter.formatNumber(amount+"", "IN", 2);
	    	}
        	break;
    	default:
    		dates=data;
    		break;
    	}
		return dates;
	}
	/**
	 * Both signs are shown as positive with amountFormat, so -1500 with a division of 1 shows
	 * 1,500.00. Only positive rows add to positiveCreditTotal.
	 */
	public String formatCreditBalance(TextView view,String data){
		String dates=data;
		Double amount=0.00;
		switch(view.getId()){
    	case R.id.sub_group_row_balance:
    		amount=creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
        	if(amount>0){
	    		// positive amount =credit
        		amount=amount/division;
        		dates= amountFormat.format(amount);
        		positiveCreditTotal+=amount;		// keep positive Cr total
	    	} else if(amount<0) {
	    		amount=(amount*-1)/division;
	    		amount=new BigDecimal(amount).doubleValue();
	    		dates= amountFormat.format(amount);
	    	}
        	break;
    	default:
    		dates=data;
    		break;
    	}
		return dates;
	}

	/**
	 * Old cursors are closed before the queries run again, so repeated reloads from onRestart do
	 * not leave cursors open.
	 */
	public void loadBalances(){
		
		if(debitCursor!=null) debitCursor.close();
		if(creditCursor!=null) creditCursor.close();
		debitCursor=txnCC.getGroupBalances(groupId, "DR");
		debitAdapter = new GroupCcViewTextAdapter(this, context, R.layout.tform_group_subgroup, debitCursor, columnNames, viewIds);   
		creditCursor=txnCC.getGroupBalances(groupId, "CR");
		creditAdapter = new GroupCcAltViewTextAdapter(this, context, R.layout.tform_group_subgroup, creditCursor, columnNames, viewIds);
		// Totals are computed before the adapters are attached to the lists.
		updateTotals();
		
		debitList.setAdapter(debitAdapter);
		creditList.setAdapter(creditAdapter);
		debitList.requestFocus();
	}

	/**
	 * For example, debits of 5000 and credits of -8000 give a creditTotal of 8000 and a balance of
	 * -3000. The debit total is then raised to 8000 and dr_total shows 3,000.00, so both sides end
	 * at 8000 divided by division.
	 */
	public void updateTotals(){
		
		debitTotal=0.00;
		creditTotal=0.00;
		// The loops read from each cursor's current position, so they cover every row only on
		// cursors that have not yet been moved.
		while(debitCursor.moveToNext()){
			debitTotal=debitTotal+debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
		}
		
		while(creditCursor.moveToNext()){
			creditTotal=creditTotal+creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
		}
		
		// Only the credit sum is made positive; the debit sum keeps its sign.
		if(creditTotal<0){
			creditTotal=creditTotal*-1;
		}

		TextView debitTotalView = (TextView) findViewById(R.id.badtotal);
		TextView creditTotalView = (TextView) findViewById(R.id.bcrtotal);
		LinearLayout netRow = (LinearLayout) findViewById(R.id.bnet_row);
		TextView netLabel = (TextView) findViewById(R.id.bnet_total);
		TextView dr_total= (TextView) findViewById(R.id.dr_group_total);
		TextView cr_total= (TextView) findViewById(R.id.cr_group_total);
		Double 					balance=debitTotal-creditTotal;

   		if(balance<0){
   			debitTotal=debitTotal+(balance*-1);
			balance=balance*-1;
			balance=balance/division;
			dr_total.setText(amountFormat.format(balance));
		} else if(balance>0) {
			creditTotal=creditTotal+balance;
			balance=balance/division;
			cr_total.setText(amountFormat.format(balance));
		}
   		// A zero difference hides the net row, since there is nothing to balance.
   		if(balance!=0){
   			netLabel.setSelected(true);
   			netRow.setVisibility(View.VISIBLE);
   		} else {
   			netLabel.setSelected(false);
   			netRow.setVisibility(View.GONE);
   		}

   		// Division is applied only after the balancing, so both sides are scaled from matching
   		// totals.
   		debitTotal=debitTotal/division;
   		creditTotal=creditTotal/division;
		String dTotal = amountFormat.format(debitTotal);
		String crTotal = amountFormat.format(creditTotal);
		debitTotalView.setText(dTotal);
		creditTotalView.setText(crTotal);
		// The totals are filled in but kept hidden.
		debitTotalView.setVisibility(View.GONE);
		creditTotalView.setVisibility(View.GONE);
   
	}
	
	public void showExportDialog(){
		// Each export click builds a new dialog fragment, shown under the tag "csvpdfexport".
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(),"csvpdfexport");
	}
	
	
	@Override
	public void onClick(View v) {
		// The superclass handles the click first. Only the back and export buttons get extra
		// handling here.
		super.onClick(v);
		
		switch (v.getId()) {
		
			case R.id.bbutton_back:
				this.finish();
				break;
				
			case R.id.bbutton_export:
				// exportPending is cleared before the dialog opens.
				exportPending = false;
				showExportDialog();
				break;
	}

	}
	
	@Override
	public void onRestart(){
		super.onRestart();
		// Reruns the queries, so balances changed in a sub-group show when
		// the user returns.
		loadBalances();
	}

	@Override
	public void onDestroy(){
		if(debitCursor!=null) debitCursor.close();
		if(creditCursor!=null) creditCursor.close();
		super.onDestroy();
	}

	/**
	 * Both lists build the same intent. The second "_id" put replaces the row id, so
	 * TFormSubGroupCC receives this group's id under "_id" and the tapped row's id under
	 * "group_root".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		switch(parent.getId()){
		
		case R.id.badlist:
			// Moves the cursor to the tapped row, in step with the position the list reports.
			debitCursor.moveToPosition(position);
			Intent intent = new Intent(getApplicationContext(),TFormSubGroupCC.class);
			intent.putExtra("_id", id);
			intent.putExtra("group_root", id);
			intent.putExtra("_id", this.groupId);
			intent.putExtra("REPORT",reportType);
			startActivity(intent);
			break;
		case R.id.bcrlist:
			creditCursor.moveToPosition(position);
			Intent i = new Intent(getApplicationContext(),TFormSubGroupCC.class);
			i.putExtra("_id", id);
			i.putExtra("group_root",id);
			i.putExtra("_id",this.groupId);
			i.putExtra("REPORT", reportType);
			startActivity(i);
			break;
		}
	}

}
