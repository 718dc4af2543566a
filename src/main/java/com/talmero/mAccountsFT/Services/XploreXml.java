/*
 * Lists files from the external storage root in a ListView. A FileScanTask loads the names into a
 * shared static list, and text typed in the search box filters them. Tapping an entry returns its
 * full path under the extra XMLFILENAME with RESULT_OK and closes the screen. The extras may carry
 * FILETYPE (".xml" when absent) and import_type, which becomes the title.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;

import java.io.File;
import java.util.ArrayList;

public class XploreXml extends TalmeroActivity implements AdapterView.OnItemClickListener {

	/**
	 * Each onCreate reassigns these static fields, so they refer to the most recently created
	 * instance.
	 */
	static Activity activity;

	static ListView fileList;
	static ArrayList fileNames;

	static ArrayList fileEntries;


	static File rootDirectory;

	static Context activityContext;
	static File selectedFile;
	static String selectedName;
	static String currentPath;
	static LinearLayout listLayout;

	static ArrayAdapter fileAdapter;

	static File[] childFiles;
	static Boolean busy = false;
    
	EditText searchBox;
		
	 // for file Filter
	String filterText = new String();
	String sortKey = new String();
	
	String fileType;
	
	FileScanTask loadTask = null;
	String importType = "";
	
@Override
    public void onBackPressed() {
  finish();
}

@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  setContentView(R.layout.file_browser);
  
  activity = this;
  activityContext = this;
  
  fileList = (ListView) findViewById(R.id.listView1);
  searchBox = (EditText) findViewById(R.id.entry_word);
  listLayout = (LinearLayout) findViewById(R.id.list_layout);
  
  fileList.setOnItemClickListener(this);

  fileNames = new ArrayList();
  
  fileEntries = new ArrayList();
  
  
  rootDirectory = new File(Environment.getExternalStorageDirectory()
    .toString());
    
   Bundle bundle = getIntent().getExtras();
   
   if (bundle != null) {
   	// getString with a default returns ".xml" when the key is missing or maps to null.
   	fileType = bundle.getString("FILETYPE", ".xml");   // default extension xml
   
   	if (bundle.containsKey("import_type")) {
    importType = bundle.getString("import_type");}
   }
    
    
   // importType starts as an empty string, so without extras the title becomes empty; only an
   // import_type that maps to null leaves the title unchanged.
   if (importType != null) {setTitle(importType);}
   
  fileNames.clear();
  // The adapter is backed by fileNames itself, so changes to that list show once the adapter is
  // notified.
  fileAdapter = new ArrayAdapter(activityContext, R.layout.file_row, R.id.plain_text1, fileNames);
  fileList.setAdapter(fileAdapter);
  loadTask = new FileScanTask(rootDirectory.toString());  // Initial directory path 
  loadTask.execute();
  
  searchBox.addTextChangedListener(new FilterTextWatcher(this));
  
}

@Override
public void onResume() {
  super.onResume();
}
@Override
public void onItemClick(AdapterView<?> a, View v, int position, long id) {
  // The path is rebuilt as the storage root plus the list entry, so entries must be relative to
  // that root; for example, the entry docs/a.xml gives the root followed by /docs/a.xml.
  String fileName = Environment.getExternalStorageDirectory() + File.separator + (String) fileNames.get(position); 
  
  Intent intent = new Intent();  
  intent.putExtra("XMLFILENAME", fileName);  
  setResult(Activity.RESULT_OK, intent);
  
  Log.v("Xplore XML", "File Name is " + fileName);
  Log.v("Xplore XML", "position is " + position);

  finish();

}


@Override
protected void onRestart() {
  super.onRestart();
}

@Override
public void onDestroy() {
  super.onDestroy();
    finish();
}

}
