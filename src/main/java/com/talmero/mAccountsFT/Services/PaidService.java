/*
 * Started, unbound service for the paid flow. Creating it cancels the trial alarm and stops
 * TrialService. onStartCommand reads the "TASK" extra, and runTask starts the matching background
 * task, built with this service. Public static keys and endpoint URLs are exposed for those tasks.
 * toNameValuePairs and purchasesToJson convert purchase data between JSON, request parameters and
 * stored rows.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.talmero.mAccountsFT.Tables.Personal_Details;
import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaidService extends Service
{
	private static String logTag = "PaidService";
	public static String purchasedProductsKey = "purchased_products";
	public static String availableProductsKey = "available_products";
	public static String verResultKey = "ver_result";
	public static String verResultsKey = "ver_results";
	public static String returnedProductKey = "returned_product";
	public static String messageKey = "message";
	public static String successKey = "success";
	public static String purchaseResultsKey = "purchase_results";

	public static String maxVersionCodeKey = "max_version_code";

	/**
	 * Built once when the class is loaded, by appending a script name to
	 * AppUtils.getInvoiceBaseUrl().
	 */
	public static String insertPurchaseUrl = AppUtils.getInvoiceBaseUrl() + "insert_purchase_details.php";
	public static String verifyPurchasesUrl = AppUtils.getInvoiceBaseUrl()
			+ "verify_purchases.php";
	public static String forceVerifyUrl = AppUtils.getInvoiceBaseUrl() + "force_verify.php";

	Context context;
	boolean started = false;

	public PaidService()
	{

	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = this;
		// Runs on every creation of this service, so trial alarms and the trial service are shut
		// down before any paid task runs.
		TrialService.cancelAlarm();
		Intent servce = new Intent(context, TrialService.class);
		stopService(servce);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		int task = -1;

		if (intent != null)
			task = intent.getIntExtra("TASK", -1);

		// A null intent or a missing extra stops the service and returns START_NOT_STICKY, so the
		// system does not recreate it for that start. A valid task returns the superclass value
		// instead.
		if (task == -1)
			stopSelf();
		else
		{
			runTask(task);
			return super.onStartCommand(intent, flags, startId);
		}
		return START_NOT_STICKY;
	}

	public void runTask(int task)
	{
		Personal_Details details = new Personal_Details(context);
		// Read before clearDetails() is called on the same object, so this result is what the
		// task-0 decision below uses.
		boolean alreadyVerified = details.isVerifiedToday();

		details.clearDetails();

		PurchaseDetails purchaseDetails = new PurchaseDetails(context);

		switch (task)
		{
		case 1:
			new PurchaseSubmitTask(this).execute();
			break;
		case 2:
			new OrderStatusTask(this).execute();
			break;
		case 4:
			new PurchaseSyncTask2(this).execute();
			break;
		// Task 0 stops the service only when verification already happened today and the grace
		// period is not valid; in every other combination the status sync runs. Codes 3 and above
		// 4 start nothing and leave the service running.
		case 0:
			// Read before purchaseDetails.clear(), so the check uses the state from before the
			// clear.
			boolean grace_valid = purchaseDetails.isGracePeriodValid();
			purchaseDetails.clear();
			if (alreadyVerified && !grace_valid)
				stopSelf();
			else
				new PurchaseStatusSyncTask(this).execute();
			break;
		default:
			break;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	/**
	 * purchaseTime is read as epoch milliseconds and formatted as dd-MM-yyyy HH:mm:ss in the
	 * device's default time zone. For example, "0" on a UTC device becomes "01-01-1970 00:00:00".
	 * developerPayload is sent twice, under developerPayload and purchase_dp. On JSONException,
	 * the pairs added so far are returned, and because purchaseTime is read first, a missing
	 * purchaseTime gives an empty list.
	 */
	public ArrayList toNameValuePairs(JSONObject purchase)
	{
		ArrayList nameValuePairs = new ArrayList();
		try
		{
			String purchaseTime = purchase.getString("purchaseTime");
			SimpleDateFormat time_format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			String formatedTime = time_format.format(new Date(Long.valueOf(purchaseTime)));

			nameValuePairs.add(new BasicNameValuePair("orderId", purchase.getString("orderId")));
			nameValuePairs.add(new BasicNameValuePair("packageName", purchase
					.getString("packageName")));
			nameValuePairs.add(new BasicNameValuePair("productId", purchase.getString("productId")));
			nameValuePairs.add(new BasicNameValuePair("purchaseTime", formatedTime));
			nameValuePairs.add(new BasicNameValuePair("purchaseState", purchase
					.getString("purchaseState")));
			nameValuePairs.add(new BasicNameValuePair("purchaseToken", purchase
					.getString("purchaseToken")));
			nameValuePairs.add(new BasicNameValuePair("developerPayload", purchase
					.getString("developerPayload")));
			nameValuePairs.add(new BasicNameValuePair("purchase_dp", purchase
					.getString("developerPayload")));

		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return nameValuePairs;
	}

	/**
	 * The reverse of the mapping in OfflineService.savePurchases. Stored column names such as
	 * order_id are turned back into JSON field names such as orderId, the names toNameValuePairs
	 * reads. No stored purchases gives an empty array.
	 */
	public JSONArray purchasesToJson() throws JSONException
	{
		ArrayList<Bundle> purchases;
		purchases = new PurchaseDetails(context).getAllPurchases();
		JSONArray products = new JSONArray();

		Bundle current;

		for (int i = 0; i < purchases.size(); i++)
		{
			JSONObject product = new JSONObject();
			// Each stored Bundle is copied into a new Bundle before its values are read.
			current = new Bundle(purchases.get(i));

			product.put("developerPayload", current.getString("dev_payload"));
			product.put("purchase_dp", current.getString("purchase_dp"));
			product.put("orderId", current.getString("order_id"));
			product.put("productId", current.getString("product_id"));
			product.put("purchaseToken", current.getString("purchase_token"));
			product.put("purchaseState", current.getString("purchase_state"));
			product.put("purchaseTime", current.getString("purchase_time"));
			product.put("packageName", current.getString("package_name"));

			products.put(product);
		}

		return products;
	}
}
