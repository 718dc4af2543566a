/*
 * Shows a two-button notice dialog and sends button clicks to the host activity. onAttach stores
 * the host, which must implement NoticeDialogHost and also be a View.OnClickListener, in a static
 * listener. onCreateDialog, which runs after attach, then uses it as the click handler for both
 * buttons, while onTouch highlights whichever button is pressed. onDetach clears the listener.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.talmero.mAccountsFT.R;

public class NoticeDialogFragment extends android.app.DialogFragment  implements View.OnTouchListener{

	Dialog dialog ;	
	Button confirmButton,cancelButton;
	TableRow contentRow;
	TalmeroTextView titleText,messageText;
	String activityName = "", className = this.getClass().getSimpleName();
	/**
	 * Static, so all instances share the host that attached most recently until onDetach sets it
	 * to null.
	 */
	static NoticeDialogHost listener;
    Context context;

    public NoticeDialogFragment(){}

	public NoticeDialogFragment(Context context ){
        this.context = context;
	}
		
	
	/**
	 * The cast fails fast while attaching if the host does not implement NoticeDialogHost, and it
	 * is rethrown with a clearer message.
	 */
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
        	listener = (NoticeDialogHost) activity;
            activityName = activity.getLocalClassName();
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }
	
	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
			Context dialogContext = getActivity();
			Typeface face= Typeface.createFromAsset(dialogContext.getAssets(), "fonts/TitilliumText25L003.otf");		
	   	     	dialog = new Dialog(dialogContext, R.style.talmeroDialogStyle);
                dialog.setContentView(R.layout.noticedialog);
        dialog.setCanceledOnTouchOutside(false);

				// The cb_pdf and cb_csv views act as the confirm and cancel buttons here.
				confirmButton = (Button) dialog.findViewById(R.id.cb_pdf);
			cancelButton = (Button) dialog.findViewById(R.id.cb_csv);
			contentRow = (TableRow) dialog.findViewById(R.id.title_container);
			titleText = (TalmeroTextView) dialog.findViewById(R.id.title_text);
	        messageText = (TalmeroTextView) dialog.findViewById(R.id.message_text);
			
			confirmButton.setTypeface(face);
			cancelButton.setTypeface(face);	
			
			// The host must also implement View.OnClickListener, or this cast throws; it tells the
			// two buttons apart by view id.
			confirmButton.setOnClickListener((View.OnClickListener) listener);
	        cancelButton.setOnClickListener((View.OnClickListener) listener);
			
			confirmButton.setOnTouchListener(this);
	        cancelButton.setOnTouchListener(this);
			
	        dialog.show();

        return dialog;
        
    }
	
   @Override
   public boolean onTouch(View v, MotionEvent event) {
    	int highlightColor = getResources().getColor(R.color.teal);
    	switch(v.getId()){
		case R.id.cb_pdf:
			confirmButton.setBackgroundColor(highlightColor);
			break;
		case R.id.cb_csv:
			cancelButton.setBackgroundColor(highlightColor);
			break;
    	}
    	return false;
	}
 	
}
