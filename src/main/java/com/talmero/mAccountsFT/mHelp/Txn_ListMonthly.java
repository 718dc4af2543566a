/*
 * Lists one voucher type's totals month by month in an expandable list, with each month's vouchers
 * as its children. onCreate reads the type and an optional two-character month from the intent and
 * titles the screen from the type. setupList then binds Txn_Details.getMonthlySummary through
 * FormattedMonthAdapter, and formatCellValue produces the amount text. expandSelectedMonth opens
 * the requested month at start. onGroupClick then keeps at most one group open, recording it in
 * expandedGroup and selectedMonth.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Handles group clicks itself; child clicks go to MonthlyChildClickListener, which is set in
 * setupList.
 */
public class Txn_ListMonthly extends TalmeroActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {
    Context context;

    MonthCursorTreeAdapter monthAdapter;
    Cursor monthCursor, ledgerCursor;
    Txn_Details txnDetails;
    ConfirmDialog confirmDialog;
    DecimalFormat amountFormat;
    int screenWidth, screenHeight, companyId, yearId;
    ExpandableListView monthList;

    String voucherType, selectedMonth;
    M_Accounts accounts;

    SwipeTouchListener touchListener;
    /**
     * Both sum_debit and sum_credit map to tv_monthlyAmt. formatCellValue fills that view from
     * whichever side is positive.
     */
    String[] monthColumns = {"txn_month", "month_name", "_id", "sum_debit", "sum_credit"};
    int[] monthViewIds = {R.id.tv_txnMonth, R.id.tv_txnMonthName, R.id.tv_txnCount, R.id.tv_monthlyAmt, R.id.tv_monthlyAmt};
    String[] detailColumns = {"cross_leg", "name", "tr_docdate", "tr_credit",
            "tr_doctype", "tr_debit"};
    int[] detailViewIds = {R.id.tv_crossLeg, R.id.tv_account, R.id.tv_date,
            R.id.tv_amount, R.id.tv_doctype};
    /**
     * Index of the open month group, or -1 when none is open.
     */
    int expandedGroup = -1;
    Handler handler = new SwipeAnimationHandler(this);

    /**
     * Same timing and curve as the slide used for the full list. Here the listener does nothing
     * when the animation starts, repeats or ends.
     */
    final Animation slideAnimation(float startX, float fromX, final int removePosition) {
        Animation computedAnimation = new TranslateAnimation(
                startX, fromX, 0, 0);
        computedAnimation.setStartOffset(100);
        computedAnimation.setDuration(800);
        computedAnimation.setAnimationListener(
                new Animation.AnimationListener() {

                    public void onAnimationEnd(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
        computedAnimation.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.anim.anticipate_overshoot_interpolator));
        return computedAnimation;
    }

    /*Formats a cell value of the list for display*/
    public String formatCellValue(TextView txtView, String cellValue) {
        double amount, credit;
        switch (txtView.getId()) {
            // Reads monthCursor, which must sit on the group being bound. Shows the debit total if
            // it is above zero, otherwise the credit total. For example, sum_debit 0 and
            // sum_credit 1500 gives 1,500.00.
            case R.id.tv_monthlyAmt: {
                amount = monthCursor.getDouble(monthCursor.getColumnIndex("sum_debit"));
                credit = monthCursor.getDouble(monthCursor.getColumnIndex("sum_credit"));
                if (amount > 0) {
                    BigDecimal actual = BigDecimal.valueOf(amount);
                    cellValue = amountFormat.format(actual);
                } else {
                    BigDecimal actual = BigDecimal.valueOf(credit);
                    cellValue = amountFormat.format(actual);
                }
                break;
            }
            case R.id.tv_taxamt: {
                // Parses the cell text as a number and reformats it; an empty cell stays empty.
                if (!cellValue.isEmpty()) {
                    amount = Double.valueOf(cellValue);
                    cellValue = amountFormat.format(amount);
                }
                break;
            }
            case R.id.tv_amount: {
                // Child rows show the debit, or the credit when the debit is zero or less, read
                // from ledgerCursor at its current row.
                amount = ledgerCursor.getDouble(ledgerCursor.getColumnIndex("tr_debit"));
                credit = ledgerCursor.getDouble(ledgerCursor.getColumnIndex("tr_credit"));
                BigDecimal actual = BigDecimal.valueOf(amount);
                cellValue = amountFormat.format(actual);
                actual = BigDecimal.valueOf(credit);
                String creditText = amountFormat.format(actual);
                if (!(amount > 0)) cellValue = creditText;
                break;
            }
        }
        // Ids not handled above keep their original text.
        return cellValue;
    }

    /**
     * Needs the layout to be set and txnDetails to be created first. Groups are expanded only
     * after setAdapter, because expandGroup works on the adapter's groups.
     */
    public void setupList() {
        monthCursor = txnDetails.getMonthlySummary(voucherType);
        monthAdapter = new FormattedMonthAdapter(this, monthCursor, this, R.layout.monthly_txn, R.layout.txnlist_row,
                monthColumns, monthViewIds, detailColumns, detailViewIds);
        monthList = (ExpandableListView) findViewById(R.id.txnList);
        monthList.setAdapter(monthAdapter);
        monthList.setIndicatorBounds(10, 10);
        monthList.setOnGroupClickListener(this);
        expandSelectedMonth();
        monthList.setOnChildClickListener(new MonthlyChildClickListener(this));

    }

    public void expandSelectedMonth() {
        // counter follows the cursor row, so it equals the group index. Every month whose first
        // two characters equal selectedMonth is expanded, and expandedGroup keeps the last match.
        // The cursor is left past its last row.
        int counter = 0;
        monthCursor.moveToFirst();
        while (!monthCursor.isAfterLast()) {
            String month = monthCursor.getString(monthCursor.getColumnIndex("txn_month"));
            // txn_month must be at least two characters long, because substring(0, 2) is taken
            // from it.
            String monthPrefix = month.substring(0, 2);
            if (monthPrefix.equals(selectedMonth)) {
                monthList.expandGroup(counter);
                expandedGroup = counter;
            }
            monthCursor.moveToNext();
            counter++;
        }
    }

    public void showConfirmDialog() {
        confirmDialog = new ConfirmDialog(context);
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        setContentView(R.layout.monthly_list);
        setTitle("Transactions List");
        context = this;

        Bundle extras = new Bundle();
        accounts = M_Accounts.getInstance();
        extras = accounts.toBundle();
        companyId = extras.getInt("COMPANY");
        yearId = extras.getInt("YEAR");
        voucherType = getIntent().getStringExtra("VOUTYPE");
        selectedMonth = getIntent().getStringExtra("SELECTEDMONTH");
        // Without a requested month, only months whose txn_month starts with 00 would be opened.
        if (selectedMonth == null) {
            selectedMonth = "00";
        }

        // voucherType must be present. A type not listed keeps the default title set above.
        if (voucherType.equals("CN")) {
            setTitle("Bank & Cash List");
        } else if (voucherType.equals("JV")) {
            setTitle("Journal Voucher List");
        } else if (voucherType.equals("BR")) {
            setTitle("Receipt List");
        } else if (voucherType.equals("BP")) {
            setTitle("Payment List");
        } else if (voucherType.equals("PU")) {
            setTitle("Purchase List");
        } else if (voucherType.equals("SA")) {
            setTitle("Sale List");
        }
        // The pattern already caps the fraction at two digits. Grouping is by three, so 1234567
        // prints as 1,234,567.00.
        amountFormat = new DecimalFormat("##,##,##,##0.00");
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");
        touchListener = new SwipeTouchListener();

        // The screen width and height are read once here and stored in fields.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Created before setupList, which queries through it.
        txnDetails = new Txn_Details(this);
        setupList();

    }

    @Override
    public void onDestroy() {
        if (monthCursor != null) {
            // Closed here because setupList opened it and the adapter does not outlive the
            // activity.
            monthCursor.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int position, long id) {
        // Always collapses the open group first. Tapping that same group then leaves everything
        // closed and resets expandedGroup to -1. Otherwise the tapped group opens and its month
        // prefix is remembered. For example, with group 2 open, tapping 5 closes 2 and opens 5.
        // Returning true stops the list's own expand handling.
        monthList.collapseGroup(expandedGroup);
        if (expandedGroup == position) {
            monthList.collapseGroup(expandedGroup);
            expandedGroup = -1;
        } else {
            monthList.expandGroup(position);
            expandedGroup = position;
            monthCursor.moveToPosition(position);
            selectedMonth = monthCursor.getString(monthCursor.getColumnIndex("txn_month"));
            selectedMonth = selectedMonth.substring(0, 2);
        }
        return true;
    }
}
