/*
 * Lists account groups with their group_name and pg_desc columns, filters them through
 * GroupSearchWatcher, starts M_GroupDE to add a group and deletes a group after confirmation.
 * refreshList replaces the cursor and adapter and rebuilds filterProvider. onCreate calls
 * refreshList once before and once after the listeners are attached, and onRestart clears the
 * search box before reloading. A delete goes from showConfirmDialog to the cb_yes case in onClick
 * and then to validateDelete, whose result is queued on handler as a GroupSelectionRunnable.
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
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_GroupDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Group;

public class GroupMaster_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener {

    public Context context;
    ImageButton closeButton;
    ImageButton addButton;
    ListView listView;
    SwipeTouchListener touchListener;
    int selectedPosition;
    /**
     * Id that validateDelete passes to deleteGroup; this file never assigns it, so it must be set
     * before cb_yes is clicked.
     */
    int groupId;
    int savedId;
    String groupName;
    String filterText;
    EditText searchBox;
    M_Group groups;
    MAccountsDbHelper dbHelper;
    SQLiteDatabase database;
    android.widget.SimpleCursorAdapter adapter;
    /**
     * group_name fills acct_name and pg_desc fills grp_desc by index, so the two arrays must stay
     * in step.
     */
    String[] fromColumns = {"group_name", "pg_desc"};
    int[] toViews = {R.id.acct_name, R.id.grp_desc};
    Cursor cursor;
    public boolean hasFilter = false;
    ConfirmDialog confirmDialog;
    Handler handler = new GroupListHandler(this);
    TextWatcher searchWatcher;
    Cursor filteredCursor;
    FilterQueryProvider filterProvider;


    /**
     * Builds a horizontal slide animation whose listener receives the given position
     *
     */

    final Animation createSlideAnimation(float from, float to, final int position) {
        // Slides only along x, waits 100 ms, runs for 800 ms and overshoots before settling; it
        // reads context, so it must not run before onCreate.
        final Animation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setStartOffset(100);
        anim.setDuration(800);
        anim.setAnimationListener(new GroupAnimationListener(this, position));
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));

        return anim;
    }

    /**
     * Function to get Data from Db and display in ListView
     */
    public void refreshList() {
        // The previous cursor is kept from the field and closed after the list switches to the new
        // adapter; the identity check skips closing when the query hands back the same object.
        Cursor oldCursor = cursor;
        cursor = groups.getAllGroups();
        adapter = new android.widget.SimpleCursorAdapter(this, R.layout.grplist_row,
                cursor, fromColumns, toViews);
        listView.setAdapter(adapter);
        if (oldCursor != null && oldCursor != cursor) {
            oldCursor.close();
        }
        // A new provider is built on each refresh and bound to this activity rather than to the
        // adapter.
        filterProvider = new GroupFilterQueryProvider(this);

    }

    /**
     * Validate delete selected row and show the result
     */
    public int validateDelete() {
        long groupDeleted = groups.deleteGroup(groupId);
        int result = 1;
        // deleteGroup returning 0 gives -1 with a toast, and any count of 1 or more gives 1.
        if (groupDeleted < 1) {
            result = -1;
            ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ", Toast.LENGTH_SHORT);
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
                // The runnable is queued on handler and runs after this click returns, once the
                // dialog has been dismissed.
                handler.post(new GroupSelectionRunnable(this, result));
                confirmDialog.dismiss();
                break;

            case R.id.fbuttonexit:
                finish();
                break;

            case R.id.fbutton:
                i = new Intent(this, M_GroupDE.class);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grplist);

        setTitle("Account Group List");

        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        // Set before the first refreshList, since showConfirmDialog and createSlideAnimation both
        // read context.
        context = this;

        listView = (ListView) findViewById(R.id.lview);
        addButton = (ImageButton) findViewById(R.id.fbutton);
        closeButton = (ImageButton) findViewById(R.id.fbuttonexit);

        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        groups = new M_Group(this);
        refreshList();
        touchListener = new SwipeTouchListener();
        listView.setOnTouchListener(touchListener);
        listView.requestFocus();
        listView.requestFocus();

        listView.setOnItemClickListener(new GroupListItemClickListener(this));

        searchBox = (EditText) findViewById(R.id.search_box);

        searchWatcher = new GroupSearchWatcher(this);

        searchBox.addTextChangedListener(searchWatcher);

        // Reloads after the search watcher is attached; each call closes the cursor left by the
        // call before it, so the two loads leave one open cursor.
        refreshList();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // setText fires the search watcher's callbacks first, and then refreshList reloads the
        // full list from getAllGroups.
        searchBox.setText("");
        refreshList();
    }

}
