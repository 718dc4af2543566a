/*
 * Shows a product list with each item's description and stock from getStockReport, and formats the
 * stock figures through formatAmount and amountFormat. onCreate reads the calling screen and
 * document values from the intent, builds the number format and then loads the list through
 * refreshList, which hands this activity to an ItemMasterCursorAdapter. The add button starts
 * M_ItemMasterDE with NEWENTRY set to true. A delete follows showConfirmDialog, the cb_yes case of
 * onClick and validateDelete, with the result queued on handler, and onRestart clears the search
 * box and reloads.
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
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_ItemMasterDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Item_Master;

import java.text.DecimalFormat;

public class Item_Master_List extends TalmeroActivity implements View.OnClickListener, NoticeDialogListener {

    public Context context;
    ImageButton closeButton;
    ImageButton addButton;
    ListView listView;
    SwipeTouchListener touchListener;
    int selectedPosition;
    /**
     * Id that validateDelete passes to deleteItem; this file does not assign it.
     */
    long itemId;
    long groupId;
    long ledgerId;
    long unitId;
    double amount;
    FilterQueryProvider filterProvider;
    long fromValue;
    long toValue;
    long openingId;
    long closingId;
    double balance;
    String code;
    String name;
    String unit;
    String description;
    String group;
    String rate;
    String sourceScreen;
    EditText searchBox;
    M_Item_Master items;
    MAccountsDbHelper dbHelper;
    SQLiteDatabase database;
    android.widget.SimpleCursorAdapter adapter;
    /**
     * it_desc fills itmcode and stock fills item_stock, matched by index; item_stock is also the
     * one view id that formatAmount rewrites.
     */
    String[] fromColumns = {"it_desc", "stock"};
    int[] toViews = {R.id.itmcode, R.id.item_stock};
    Bundle args;
    Cursor cursor;
    double totalAmount = 0;
    DecimalFormat amountFormat;
    Double amountValue;
    ConfirmDialog confirmDialog;
    Handler handler = new ItemMasterListHandler(this);
    /**
     * docType, docNo, coCode and coYear come from the od_ intent extras; the ints default to 0,
     * and docType is null when its extra is absent.
     */
    String docType;
    int docNo;
    int coCode;
    int coYear;

    final Animation createSlideAnimation(float from, float to, final int position) {
        // Slides along x only, after a 100 ms delay and over 800 ms, with anticipate-overshoot
        // easing loaded through context.
        final Animation anim = new TranslateAnimation(from, to, 0, 0);
        anim.setStartOffset(100);
        anim.setDuration(800);
        anim.setAnimationListener(new ItemMasterAnimationListener(this, position));
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
        return anim;
    }

    public String formatAmount(TextView view, String amntText) {
        // Only a view with id item_stock has its text rewritten; text for any other view is
        // returned as given.
        switch (view.getId()) {
            case R.id.item_stock:
                if (amntText.isEmpty())
                    amntText = "";
                // Text that equals exactly "0" becomes null and then an empty string, so zero
                // stock shows blank, but "0.0" is not equal to "0" and is formatted as 0.00.
                if (amntText.equals("0")) {
                    amntText = null;
                }
                if (amntText != null) {
                    if (!amntText.isEmpty()) {
                        // The text is parsed through amountValue and reformatted, so "12.5"
                        // becomes 12.50; text that is not a number makes Double.valueOf throw
                        // NumberFormatException.
                        amountValue = Double.valueOf(amntText);
                        amntText = amountFormat.format(amountValue);
                    }
                } else {
                    amntText = "";
                }
                break;

            default:
                break;
        }
        return amntText;
    }

    public void refreshList() {
        // The old cursor comes from the current adapter and is closed only after the list has the
        // new adapter; on the first call it is null.
        Cursor oldCursor = adapter != null ? adapter.getCursor() : null;
        cursor = items.getStockReport();
        adapter = new ItemMasterCursorAdapter(this, this, R.layout.lmstimpitem_row,
                cursor, fromColumns, toViews);
        listView.setAdapter(adapter);
        if (oldCursor != null) oldCursor.close();
        filterProvider = new ItemMasterFilterQueryProvider(this);
    }

    public int validateDelete() {
        long itemDeleted = items.deleteItem(itemId);
        int result = 1;
        // deleteItem returning 0 gives -1 and a toast, and 1 or more gives 1.
        if (itemDeleted < 1) {
            result = -1;
            ToastUtil.showToast(this, " Dependency Exists - Cannot Delete ", Toast.LENGTH_SHORT);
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
                // Queued on handler, so the runnable runs after this click finishes and after the
                // dialog is dismissed.
                handler.post(new ItemMasterSelectRunnable(this, result));
                confirmDialog.dismiss();
                break;

            case R.id.fbuttonexit:
                finish();
                break;

            case R.id.fbutton:
                i = new Intent(this, M_ItemMasterDE.class);
                // The entry screen is told to open as a new entry.
                i.putExtra("NEWENTRY", true);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmstitmlst);

        setTitle("Product List");

        closeButton = (ImageButton) findViewById(R.id.fbuttonexit);
        addButton = (ImageButton) findViewById(R.id.fbutton);

        closeButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        dbHelper = MAccountsDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        args = new Bundle();
        context = this;
        // Records the caller from the FROM extra and falls back to MENU when the extra is absent.
        sourceScreen = getIntent().getStringExtra("FROM");
        if (sourceScreen == null)
            sourceScreen = "MENU";
        docNo = getIntent().getIntExtra("od_docno", 0);
        coCode = getIntent().getIntExtra("od_cocode", 0);
        coYear = getIntent().getIntExtra("od_coyear", 0);
        docType = getIntent().getStringExtra("od_doctype");

        // Two fixed decimals, with parentheses in place of a minus sign, so -3 formats as (3.00).
        amountFormat = new DecimalFormat("##,##,##,##0.00");
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setNegativePrefix("(");
        amountFormat.setNegativeSuffix(")");
        listView = (ListView) findViewById(R.id.lview);

        items = new M_Item_Master(context);
        // amountFormat, context and items are all set before this first load.
        refreshList();
        touchListener = new SwipeTouchListener();
        listView.setOnTouchListener(touchListener);
        listView.requestFocus();
        listView.setOnItemClickListener(new ItemMasterItemClickListener(this));
        listView.requestFocus();
        searchBox = (EditText) findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new ItemMasterTextWatcher(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clearing the search text fires the watcher's callbacks, and then the full stock list is
        // reloaded.
        searchBox.setText("");
        refreshList();
    }
}
