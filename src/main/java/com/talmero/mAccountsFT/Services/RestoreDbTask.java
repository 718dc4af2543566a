/*
 * Restores the database backup for the RestoreDB screen. onPreExecute shows a full-screen progress
 * dialog that cannot be cancelled. doInBackground runs restoreHelper.restoreBackup and stores its
 * result in owner.restoring. finishRestore closes the dialog and ends the activity.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;

public class RestoreDbTask extends AsyncTask<String, Object, Object> {
	
	final RestoreDB owner;
	 
	 public RestoreDbTask(RestoreDB mainActivity){
	    owner=mainActivity;
     }
	 
	 protected Boolean restoreDatabase(String...strings) {
		 
		 // Written on the background thread and read again in finishRestore on the UI thread.
		 owner.restoring = owner.restoreHelper.restoreBackup();
		 return owner.restoring;
	 } 
	  
	 protected void finishRestore(Boolean result) {
	        super.onPostExecute(result);
	        Log.v("RestoreDB", "boolean is "+owner.restoring);
	        
	        // Only a failed restore shows the helper's message.
	        if(!owner.restoring){
	        	ToastUtil.showToast( owner.activity, owner.restoreHelper.getMessage(), Toast.LENGTH_LONG );
	        }
	        
	        owner.progressDialog.dismiss();
		    // RESULT_OK is set in both outcomes before the activity finishes.
		    owner.setResult(Activity.RESULT_OK);
		    owner.finish();
	    }

		@Override
		protected Object doInBackground(String... params) {
			return restoreDatabase(params);
		}
		
		 @Override
		 protected void onPostExecute(Object result) {
			 finishRestore((Boolean) result);;
		 }
		
		@Override
		protected void onPreExecute() {
			 super.onPreExecute();
			 owner.progressDialog = new Dialog(owner.context, R.style.full_screen_dialog);
			 owner.progressDialog.setContentView(R.layout.generic_progress_dialog);
			 // Neither back nor outside touches close the dialog, so finishRestore is what
			 // dismisses it.
			 owner.progressDialog.setCancelable(false);
			 owner.progressDialog.setCanceledOnTouchOutside(false);
			 owner.progressDialog.show();
	    }
}
