/*
 * Posts toast-building runnables to a Handler created when the class is first initialised. That
 * Handler binds to the Looper of the initialising thread, which must have one, and every toast is
 * then built on that thread.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

public final class ToastUtil
{
    static Toast toast;
	private static Handler handler = new Handler();

	public static void showToast(Activity activity, String message, int duration)
	{
		handler.post(new ToastRunnable(activity, duration, message));
	}
}
