/*
 * Builds a centred toast with a custom layout showing the given message, and stores it in
 * ToastUtil's shared static field. It touches views, so it must run on the UI thread, which is why
 * ToastUtil posts it through a Handler.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;

class ToastRunnable implements Runnable
{
	private final Activity activity;
	private final int duration;
	private final String message;
	
	ToastRunnable(Activity activity, int duration, String message)
	{
		this.activity = activity;
		this.duration = duration;
		this.message = message;
	}
	
	@Override
	public void run()
	{
		// With a non-null root, inflate attaches the layout to that root and returns the root.
		// With null, it returns the new layout on its own. Either way, the message view is found
		// beneath it.
		View toastLayout = activity.getLayoutInflater().inflate(R.layout.toast_layout_root, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
		TextView txt=(TextView)toastLayout.findViewById(R.id.txt_toast_msg);
		
		// Each run replaces the shared toast without cancelling the previous one.
		ToastUtil.toast = new Toast(activity.getApplicationContext());
		ToastUtil.toast.setGravity(Gravity.CENTER,0,0);
		ToastUtil.toast.setDuration(duration);
		ToastUtil.toast.setView(toastLayout);
		
		txt.setText(message);
		
		ToastUtil.toast.show();
	}
	
}
