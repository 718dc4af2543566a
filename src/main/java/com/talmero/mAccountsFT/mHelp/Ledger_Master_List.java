/*
 * Lists ledgers with their name and group from getLedgerList, and shows the empty_msg layout
 * instead when no rows come back. refreshList replaces the cursor and adapter, toggles that empty
 * view and rebuilds filterProvider. onCreate, onRestart and a successful delete call refreshList,
 * and onDestroy closes the last cursor. A delete goes from showConfirmDialog to the cb_yes case of
 * onClick and then to validateDelete, which on success also clears the search box and restores the
 * list position; the result is then queued on handler as a LedgerMasterSelectRunnable.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;

public class Ledger_Master_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener {

    public Context context;
    ImageButton closeButton;
    ImageButton addButton;
    ListView listView;
    SwipeTouchListener touchListener;
    /**
     * List position that setSelection restores after a successful delete; it starts at 0 and
     * nothing in this file changes it.
     */
    int selectedPosition = 0;
    /**
     * Id that validateDelete passes to deleteLedger; this file never assigns it.
     */
    int ledgerId;
    EditText searchBox;
    M_Ledger ledgers;
    MAccountsDbHelper dbHelper;
    SQLiteDatabase database;
    android.widget.SimpleCursorAdapter adapter;
    /**
     * led_name fills led_first and group_name fills led_sec by index.
     */
    String[] fromColumns = {"led_name", "group_name"};
    int[] toViews = {R.id.led_first, R.id.led_sec};
    Cursor cursor;
    Cursor filteredCursor;
    public boolean hasFilter = false;
    LinearLayout emptyView;
    TextView emptyText;
    TextWatcher searchWatcher;
    FilterQueryProvider filterProvider;
    ConfirmDialog confirmDialog;
    boolean isLoaded = false;
    Handler handler = new LedgerMasterHandler(this);

    /**
     * Builds a horizontal slide animation whose listener receives the given position
     *
     */

    final Animation createSlideAnimation(float from, float to, final int position) {
        // An x-only slide of 800 ms after a 100 ms delay, with anticipate-overshoot easing loaded
        // through context.
        final Animation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setStartOffset(100);
        anim.setDuration(800);
        anim.setAnimationListener(new LedgerMasterAnimationListener(this, position));
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
        return anim;
    }

    /**
     * Function to get Data from Db and display in ListView
     */
    public void refreshList() {
        // The previous cursor comes from the field and is closed after the list switches to the
        // new adapter, and only if it is still open.
        Cursor oldCursor = cursor;
        cursor = ledgers.getLedgerList();
        adapter = new android.widget.SimpleCursorAdapter(this, R.layout.lmstledger_row,
                cursor, fromColumns, toViews);
        listView.setAdapter(adapter);
        if (oldCursor != null && !oldCursor.isClosed()) {
            oldCursor.close();
        }
        // A count of 0 shows the empty message, and 1 or more hides it; emptyView must be found
        // before the first call, which onCreate does.
        if (cursor.getCount() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        filterProvider = new LedgerMasterFilterQueryProvider(this);
    }

    /**
     * Validate delete selected row and show the result
     */
    public int validateDelete() {
        long ledgerDeleted = ledgers.deleteLedger(ledgerId);
        int result = 1;
        // deleteLedger returning 0 gives -1 and a toast, and 1 or more takes the success branch.
        if (ledgerDeleted < 1) {
            result = -1;
            ToastUtil.showToast(this, "Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);


        } else {
            // Clearing the search text fires the watcher, and the list is reloaded before
            // setSelection, so selectedPosition indexes the new cursor.
            searchBox.setText("");
            refreshList();
            listView.setSelection(selectedPosition);
        }
        return result;
    }

    /**
     * Stores the dialog in confirmDialog so the cb_no and cb_yes cases can dismiss it.
     */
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
                // validateDelete has already reloaded the list on success before this runnable is
                // queued.
                handler.post(new LedgerMasterSelectRunnable(this, result));
                confirmDialog.dismiss();
                break;

            case R.id.fbuttonexit:
                finish();
                break;

            case R.id.fbutton:
                i = new Intent(this, M_LedgerDE.class);
                startActivity(i);
                break;

            default:
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmstledger);

        setTitle("Ledger List");

        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        context = this;

        addButton = (ImageButton) findViewById(R.id.fbutton);
        closeButton = (ImageButton) findViewById(R.id.fbuttonexit);

        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Hidden at first, and looked up before refreshList, which reads it to show or hide the
        // empty message.
        emptyView = (LinearLayout) findViewById(R.id.empty_msg);
        emptyView.setVisibility(View.GONE);
        emptyText = (TextView) findViewById(R.id.empty_text);

        listView = (ListView) findViewById(R.id.lview);
        ledgers = new M_Ledger(this);
        refreshList();

        touchListener = new SwipeTouchListener();
        listView.setOnTouchListener(touchListener);
        listView.requestFocus();
        listView.setOnItemClickListener(new LedgerMasterItemClickListener(this));

        searchBox = (EditText) findViewById(R.id.search_box);
        searchWatcher = new LedgerMasterTextWatcher(this);
        searchBox.addTextChangedListener(searchWatcher);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clearing the search text fires the watcher's callbacks, and then the full ledger list is
        // reloaded.
        searchBox.setText("");
        refreshList();
    }

    @Override
    public void onDestroy() {
        // The field holds the cursor from the last refreshList, and it is closed before
        // super.onDestroy.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        super.onDestroy();
    }
}
