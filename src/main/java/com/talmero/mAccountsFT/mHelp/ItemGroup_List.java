/*
 * Lists product item groups with their parent group, filters them through ItemGroupSearchHolder,
 * adds through M_ItemGroupDE and deletes after a confirm dialog. refreshList closes the previous
 * cursor, queries getItemGroupsWithParent, installs a new adapter and rebuilds filterProvider.
 * onCreate calls refreshList once, and onRestart calls it after clearing the search box. A delete
 * passes from showConfirmDialog to the cb_yes case of onClick and then to validateDelete, whose
 * result goes to handler as an ItemGroupSelectionRunnable.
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
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_ItemGroupDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;

public class ItemGroup_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener {

    public Context context;
    ImageButton addButton;
    ImageButton closeButton;
    ListView listView;
    SwipeTouchListener touchListener;
    int selectedPosition;
    /**
     * Id that validateDelete passes to deleteItemGroup; this file does not set it, so it must be
     * set before cb_yes runs.
     */
    long groupId;
    long savedId = 0;
    public boolean hasFilter = false;
    EditText searchBox;
    ItemGroupTable itemGroups;
    String filterText;
    MAccountsDbHelper dbHelper;
    SQLiteDatabase database;
    android.widget.SimpleCursorAdapter adapter;
    /**
     * it_group fills item_group_name and parent_group fills grp_desc, matched by array index.
     */
    String[] fromColumns = {"it_group", "parent_group"};
    int[] toViews = {R.id.item_group_name, R.id.grp_desc};
    Cursor cursor;
    ConfirmDialog confirmDialog;
    FilterQueryProvider filterProvider;
    Handler handler = new ItemGroupListHandler(this);

    /**
     * Builds a horizontal slide animation whose listener receives the given position
     *
     */

    final Animation createSlideAnimation(float from, float to, final int position) {
        // A 100 ms delay, then an 800 ms x-only slide with anticipate-overshoot easing; the
        // interpolator is loaded through context.
        final Animation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setStartOffset(100);
        anim.setDuration(800);
        anim.setAnimationListener(new ItemGroupAnimationListener(this, position));
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
        return anim;
    }

    /**
     * Function to get Data from Db and display in ListView
     */
    public void refreshList() {
        // Closes the cursor kept from the last call before querying again; on the first call the
        // field is null and this step is skipped.
        if (cursor != null) {
            cursor.close();
        }
        cursor = itemGroups.getItemGroupsWithParent();
        adapter = new android.widget.SimpleCursorAdapter(this, R.layout.itm_grp_row,
                cursor, fromColumns, toViews);
        listView.setAdapter(adapter);
        // Focus is requested on every refresh, including the one from onRestart.
        listView.requestFocus();
        // The provider is rebuilt on each refresh and holds this activity rather than the adapter.
        filterProvider = new ItemGroupFilterQueryProvider(this);
    }

    /**
     * Validate delete selected row and show the result
     */
    public int validateDelete() {
        long groupDeleted = itemGroups.deleteItemGroup(groupId);
        int result = 1;
        // A count below 1 from deleteItemGroup, such as 0, yields -1 and a dependency toast;
        // otherwise the result is 1.
        if (groupDeleted < 1) {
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
                // The result is handed to the runnable on handler, so it runs after this click
                // returns.
                handler.post(new ItemGroupSelectionRunnable(this, result));
                confirmDialog.dismiss();
                break;

            case R.id.fbuttonexit:
                finish();
                break;

            case R.id.fbutton:
                i = new Intent(this, M_ItemGroupDE.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itm_grp_list);


        setTitle("Product Group List");

        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        // Assigned here for showConfirmDialog and createSlideAnimation; refreshList passes this
        // directly.
        context = this;

        closeButton = (ImageButton) findViewById(R.id.fbuttonexit);
        addButton = (ImageButton) findViewById(R.id.fbutton);

        closeButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lview);

        itemGroups = new ItemGroupTable(this);
        // refreshList needs itemGroups and listView, both of which are assigned just above.
        refreshList();

        touchListener = new SwipeTouchListener();

        listView.setOnTouchListener(touchListener);
        listView.setOnItemClickListener(new ItemGroupListItemClickListener(this));

        searchBox = (EditText) findViewById(R.id.search_box);

        searchBox.addTextChangedListener(new ItemGroupSearchHolder(this));

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clearing the search text fires the watcher callbacks before the list is reloaded.
        searchBox.setText("");
        refreshList();
    }

}
