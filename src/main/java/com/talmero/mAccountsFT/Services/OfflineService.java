/*
 * Started, unbound service that turns an integer code from the "task_to_start" extra into one of
 * three background tasks. Each task is built with this service. savePurchases turns a JSON array
 * of purchases into rows written through PurchaseDetails. isUpdateRequired compares the installed
 * version code with a given one. context is set in onCreate and used by both helpers, so they work
 * only after the service has been created.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.talmero.mAccountsFT.Tables.PurchaseDetails;
import com.talmero.mAccountsFT.assets.AppVersion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineService extends Service
{
	static final String logTag = OfflineService.class.getSimpleName();
	/**
	 * Public static endpoint strings kept here so other classes can reach them through the class.
	 */
	public static String verifyPurchasesUrl = "http://www.backend.example/mAccountsOffline/verify_purchases.php";
	public static String resetPasswordUrl = "http://www.backend.example/mAccountsInv/reset_password.php";
	public static String insertDetailsUrl = "http://www.backend.example/mAccountsInv/insert_details.php";
	
	Context context;

	public OfflineService()
	{
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = this;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A null intent or a missing extra both end in stopSelf(), so the service never stays
		// running without a task.
		int taskCode = -1;
		if (intent != null)
		{
			taskCode = intent.getIntExtra("task_to_start", -1);
			if (taskCode != -1)
				startTask(taskCode);
			else
				stopSelf();
			Log.v(logTag, "in onStartCommand(), task code: " + taskCode);
		} else
		{
			stopSelf();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	/**
	 * Codes 1, 2 and 3 map to registration, purchase verification and device check tasks. Any
	 * other code starts nothing and, unlike -1, does not stop the service.
	 */
	private void startTask(int taskCode)
	{
		switch (taskCode)
		{
		case 1:
			new DeviceRegisterTask(this).execute();
			break;
		case 2:
			new PurchaseVerifyTask2(this).execute();
			break;
		case 3:
			new DeviceCheckTask2(this).execute();
			break;
		default:
			break;
		}
	}

	/**
	 * Each array element becomes one ContentValues keyed by the JSON field names. purchase_time is
	 * stored twice, also as pur_time_device.
	 */
	public void savePurchases(JSONArray purchaseDetails)
	{
		ContentValues values = null;
		ArrayList<ContentValues> toSaveList = new ArrayList<ContentValues>();
		try
		{
			for (int i = 0; i < purchaseDetails.length(); i++)
			{
				values = new ContentValues();
				JSONObject purchase = (JSONObject) purchaseDetails.get(i);

				values.put("dev_payload", purchase.getString("dev_payload"));
				values.put("order_id", purchase.getString("order_id"));
				values.put("package_name", purchase.getString("package_name"));
				values.put("product_id", purchase.getString("product_id"));
				values.put("purchase_token", purchase.getString("purchase_token"));
				values.put("purchase_time", purchase.getString("purchase_time"));
				values.put("purchase_state", purchase.getString("purchase_state"));
				values.put("gp_status", purchase.getString("gp_status"));
				values.put("pur_time_device", purchase.getString("purchase_time"));

				toSaveList.add(values);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		PurchaseDetails details = new PurchaseDetails(context);
		details.saveAll(toSaveList);
	}

	/**
	 * Returns true only when the installed version code is strictly lower. Equal or higher
	 * versions, or a failed package lookup, give false.
	 */
	public boolean isUpdateRequired(int latestVersionCode)
	{
		boolean required = false;

		try
		{
			if (AppVersion.getVersionCode(context) < latestVersionCode)
				required = true;

		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return required;
	}
}
