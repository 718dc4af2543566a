/*
 * Shows the expense master rows from M_Expenses in a list, filters them from a search box, opens
 * the entry screen to add a row and deletes a row after a confirmation dialog. onCreate wires the
 * views and calls refreshList, which swaps in a fresh cursor and adapter, and onRestart calls
 * refreshList again so the list is current on return. A delete runs through showConfirmDialog,
 * then the cb_yes case of onClick, which calls validateDelete and queues its result on handler.
 * The item click, search, filter and animation listeners are separate classes, each given this
 * activity.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Expenses_MasterDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Expenses;

/**
 * List screen for expense masters. The cb_no and cb_yes cases in onClick act on confirmDialog,
 * so showConfirmDialog must have run before either is clicked.
 */
public class ExpenseMaster_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener {

    public Context context;
    ImageButton closeButton;
    ImageButton addButton;
    ListView listView;
    SwipeTouchListener touchListener;
    int selectedPosition;
    long savedId;
    String filterText;
    /**
     * Row id that validateDelete passes to deleteExpense; nothing in this file assigns it, so it
     * must be set before the cb_yes case runs.
     */
    long expenseId;
    EditText searchBox;
    M_Expenses expenses;
    /**
     * A second M_Expenses instance used only for deletes, while expenses feeds the list.
     */
    M_Expenses expenseTable;
    MAccountsDbHelper dbHelper;
    SQLiteDatabase database;
    android.widget.SimpleCursorAdapter adapter;
    /**
     * Column i of the cursor fills view i of toViews, so both arrays must stay the same length and
     * in step, and as a CursorAdapter the adapter also needs an _id column in the cursor.
     */
    String[] fromColumns = {"name", "exp_desc"};
    int[] toViews = {R.id.expensemst_row_first, R.id.expensemst_row_second};
    Cursor cursor;
    public boolean loaded = false;
    ConfirmDialog confirmDialog;
    Handler handler = new ExpenseListHandler(this);

    /**
     * Builds a horizontal slide animation whose listener receives the given position
     *
     */

    final Animation createSlideAnimation(float from, float to, final int position) {
        // Moves the view only along x, from the from offset to the to offset in pixels, with no
        // vertical movement.
        final Animation anim = new TranslateAnimation(from, to, 0, 0);
        // The animation waits 100 ms and then runs for 800 ms; the anticipate-overshoot
        // interpolator pulls back first, passes the end point and then settles on it, and it is
        // loaded through context, so onCreate must have run.
        anim.setStartOffset(100);
        anim.setDuration(800);
        anim.setAnimationListener(new ExpenseAnimationListener(this, position));
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));

        return anim;
    }

    /**
     * Function to get Data from Db and display in ListView
     */
    public void refreshList() {
        // The old cursor is taken from the current adapter and closed only after the list has the
        // new adapter, so the ListView never holds a closed cursor; on the first call adapter is
        // null and nothing is closed.
        Cursor oldCursor = adapter != null ? adapter.getCursor() : null;
        cursor = expenses.getAllExpenses();
        adapter = new android.widget.SimpleCursorAdapter(context, R.layout.expensemst_row,
                cursor, fromColumns, toViews);
        // Each new adapter needs its own filter provider, because the previous adapter and its
        // provider are dropped.
        adapter.setFilterQueryProvider(new ExpenseFilterQueryProvider(this));
        listView.setAdapter(adapter);
        if (oldCursor != null && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    /**
     * Validate delete selected row and show the result
     */
    public int validateDelete() {
        long expenseDeleted = expenseTable.deleteExpense(expenseId);
        // deleteExpense returns a count of removed rows: 0 gives -1 and a dependency toast, while
        // 1 gives 1.
        int result = 1;
        if (expenseDeleted < 1) {
            result = -1;
            ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ", Toast.LENGTH_SHORT);
        }
        return result;
    }

    public void showConfirmDialog() {
        confirmDialog = new ConfirmDialog(context);
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent i;
        switch (v.getId()) {

            case R.id.cb_no:
                confirmDialog.dismiss();
                break;

            case R.id.cb_yes:
                int result = validateDelete();
                // The runnable is queued, so it runs after this click handler returns, and the
                // dialog is dismissed right after queuing.
                handler.post(new ExpenseSelectionRunnable(this, result));
                confirmDialog.dismiss();
                break;

            case R.id.fbuttonexit:
                finish();
                break;

            case R.id.fbutton:
                i = new Intent(this, Expenses_MasterDE.class);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lnetwrkset);


        setTitle("Expense Master");

        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();


        // context must be set before refreshList, which builds the adapter with it.
        context = this;
        expenseTable = new M_Expenses(context);

        listView = (ListView) findViewById(R.id.lview);
        closeButton = (ImageButton) findViewById(R.id.fbuttonexit);
        addButton = (ImageButton) findViewById(R.id.fbutton);

        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        expenses = new M_Expenses(this);

        // The first load has to come before the search watcher and the filter provider below,
        // which work on the adapter it creates.
        refreshList();

        touchListener = new SwipeTouchListener();
        listView.setOnTouchListener(touchListener);
        listView.requestFocus();

        listView.setOnItemClickListener(new ExpenseListItemClickListener(this));
        searchBox = (EditText) findViewById(R.id.search_box);

        searchBox.addTextChangedListener(new ExpenseSearchWatcher(this));
        adapter.setFilterQueryProvider(new ExpenseFilterQueryProvider(this));

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on return from another activity, such as the entry screen started by fbutton, so
        // new or changed rows appear.
        refreshList();
    }

}
