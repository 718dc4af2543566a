/*
 * Lets the user pick a backup file from external storage and returns its path to the caller.
 * onCreate binds an empty list adapter to fileNames, starts a BackupFileScanTask from the storage
 * root, and attaches a FilterBackupTextWatcher to the search box. Tapping a row builds the full
 * path, sets it as the result and closes the screen.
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

public class XploreXmlbackup extends TalmeroActivity implements AdapterView.OnItemClickListener{
	
	String fileType;
	LinearLayout fileListLayout;
	EditText searchBox;
	String filterText = new String();
	String lastFilter = new String();
	/**
	 * These are static, so they are shared across instances, and each onCreate overwrites them
	 * with the newest screen's views and lists.
	 */
	static Boolean isBusy = false;
	static LinearLayout progressLayout;
	static File rootDir;
	static ArrayList fileNames, selectedFiles;
	static ArrayAdapter adapter;
	static ListView fileList;
	static Context activityContext;
	static Activity activity;
	BackupFileScanTask fileLoader = null;

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xplore_xml);
		activity = this;
		activityContext = this;
		fileList = (ListView) findViewById(R.id.dir_list);
		searchBox = (EditText) findViewById(R.id.backup_file_search);
		progressLayout = (LinearLayout) findViewById(R.id.main_layout3);
		fileList.setOnItemClickListener(this);
		fileNames = new ArrayList();
		selectedFiles = new ArrayList();
		rootDir = new File(Environment.getExternalStorageDirectory().toString());
		Bundle extras =  getIntent().getExtras();
		// Falls back to .xml when the intent has no FILETYPE extra; getExtras must still return a
		// non-null Bundle.
		fileType = extras.getString("FILETYPE", ".xml");
		fileListLayout = (LinearLayout) findViewById(R.id.xplorexml_content);
		fileNames.clear();
		adapter = new ArrayAdapter(activityContext,R.layout.xplore_xml_row,R.id.xplore_option_check,fileNames);
		fileList.setAdapter(adapter);
		fileLoader = new BackupFileScanTask(rootDir.toString());
		fileLoader.execute(new Void[0]);
		searchBox.addTextChangedListener(new FilterBackupTextWatcher(this));
		
	}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			finish();
		}
		@Override
		public void onItemClick(AdapterView parent,View v,int position,long id){
		
			String fullPath;
			// Each entry in fileNames is joined to the external storage root. The full path goes
			// back under the XMLFILENAME extra with RESULT_OK.
			fullPath= Environment.getExternalStorageDirectory() +File.separator +(String) fileNames.get(position);
			Intent mIntent = new Intent();
			mIntent.putExtra("XMLFILENAME",fullPath);
			setResult(RESULT_OK, mIntent );
			Log.v("Xplore XML","File Name is "+fullPath);
			Log.v("Xplore XML", "position is "+position);
			finish();
			
		}
		
		@Override
		protected void onRestart(){
		super.onRestart();
		}
		
		@Override
		public void onResume() {
			super.onResume();
		}
	}
