/*
 * Lists area master names from M_Area_Master in a searchable ListView. onCreate builds a
 * SimpleCursorAdapter over the areas cursor, then hands item clicks, search-box edits and filter
 * queries to helper classes that each receive this activity. onDestroy closes whatever cursor the
 * adapter holds at that point.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Area_Master;

public class AreaMaster_List
  extends TalmeroActivity implements View.OnClickListener {
  SQLiteDatabase database;
  MAccountsDbHelper dbHelper;
  android.widget.SimpleCursorAdapter listAdapter;
  public Context context;
  EditText searchBox;
  String searchFilter;
  int selectedRow;
  M_Area_Master areaMaster;

  @Override
  public void onClick(View clickedView)
  {
    // Only forwards the click; this screen handles no view ids of its own.
    super.onClick(clickedView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_area_master__list);
    dbHelper = MAccountsDbHelper.getInstance(this);
    database = dbHelper.getWritableDatabase();
    context = this;
    // am_name is bound to the areaName view; the two arrays pair by position.
    String[] columnNames = { "am_name" };
    int[] viewIds = { R.id.areaName };
    ListView listView = (ListView)findViewById(R.id.ldlistview);
    listView.requestFocus();
    areaMaster = new M_Area_Master(this);
    Cursor cursor = areaMaster.getAreas();
    listAdapter = new android.widget.SimpleCursorAdapter(
      this, R.layout.row_area_master_list,
            cursor, columnNames, viewIds);
    listView.setAdapter(listAdapter);
    listView.setOnItemClickListener(new AreaMasterItemClickListener(this));
    searchBox = ((EditText)findViewById(R.id.edtSearchFrom_Ledger));
    searchBox.addTextChangedListener(new AreaMasterSearchWatcher(this));
    listAdapter.setFilterQueryProvider(new AreaMasterQueryProvider(this));
  }

  @Override
  public void onDestroy()
  {
    // Filtering replaces cursors through changeCursor, which closes the one it replaces, so
    // closing the current one leaves none open.
    Cursor adapterCursor = listAdapter.getCursor();
    if (adapterCursor != null) {
      adapterCursor.close();
    }
    super.onDestroy();
  }
}
