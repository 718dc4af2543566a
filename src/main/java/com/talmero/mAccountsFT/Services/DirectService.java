/*
 * A started, unbound service that runs one background task per start request, chosen by the
 * integer extra task_to_start. It also converts purchase records between the local PurchaseDetails
 * store and JSON. buildPurchaseJson turns every stored record into an object using the server's
 * key names, and savePurchases stores a received array. Both helpers use context, which onCreate
 * sets, so they work only after the service has been created.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.talmero.mAccountsFT.Tables.PurchaseDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectService extends Service {

	// Debugging TAG
	private static final String TAG = DirectService.class.getSimpleName();	
	/**
	 * Endpoint addresses and three key names are kept as public statics, so other classes can read
	 * them without a service instance.
	 */
	public static String	
	purchaseStatusUrl	 = 	"https://www.vendor.example/mAccountsDirect/get_purchase_status.php", 
	verifyPurchasesUrl   = 	"https://www.vendor.example/mAccountsOffline/verify_purchases.php",
	resetPasswordUrl     = 	"https://www.vendor.example/mAccountsInv/reset_password.php",
	insertDetailsUrl     = 	"https://www.vendor.example/mAccountsInv/insert_details.php",
	insertDetailsNewUrl  = 	"https://www.vendor.example/mAccounts/insert_detailsNew.php",
	purchaseDetailsUrl   = 	"https://www.vendor.example/mAccountsDirect/get_purchase_details.php",
	verifyProductsUrl = 		"https://www.vendor.example/mAccountsOffline/verify_purchaseProducts.php",
	maxVersionCodeKey = "max_version_code", versionNameKey = "version_name", versionDescKey = "version_desc";
	Context context;	

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	// Task codes: 1 register, 2 purchase sync, 3 purchase verify, 4 device check
	private void runTask(int taskCode)  {
		
		// Codes outside 1 to 4 start nothing and, unlike a missing code, do not stop the service.
		switch(taskCode)	{
		case 1:	
			RegistrationTask registrationTask = new RegistrationTask(this);
			registrationTask.execute();
			break;

		case 2:		
			PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask(this);
			purchaseSyncTask.execute();
			break;

		case 3:	
			PurchaseVerifyTask purchaseVerifyTask = new PurchaseVerifyTask(this);
			purchaseVerifyTask.execute();
			break;

		case 4:		
			DeviceCheckTask deviceCheckTask = new DeviceCheckTask(this);
			deviceCheckTask.execute();
			break;
		} // End of switch
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		context = this;	 
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		if(intent != null) {
		
			int operationCode = intent.getIntExtra("task_to_start", -1);		// -1 means no task; the service stops
			
			if(operationCode != -1)		runTask(operationCode);
			else						stopSelf();
		}// End of if	
		else {
			// The system passes a null intent when it restarts a sticky service. There is then no
			// task code, so the service stops.
			stopSelf();		
		}
		
		// Returns Service's default restart mode.
		return super.onStartCommand(intent, flags, startId);
	}

	
	public JSONArray buildPurchaseJson() throws JSONException	{
		
		PurchaseDetails purchaseDetails = new PurchaseDetails(context);		
		ArrayList<Bundle> recordsList = purchaseDetails.getAllPurchases();
		
		JSONArray list = new JSONArray();		
		for(int i = 0; i < recordsList.size(); i++)	{
			
			JSONObject obj = new JSONObject();
			// Each stored record is read from a copy of its bundle. An empty store gives an empty
			// array.
			Bundle recordBundle = new Bundle(recordsList.get(i));

			// Two keys are renamed for the server: dev_payload becomes developerPayload and
			// purchase_time becomes purchaseTime. The other six keep their names.
			obj.put("developerPayload",  recordBundle.getString("dev_payload"));
			
			obj.put("purchase_dp",  	 	recordBundle.getString("purchase_dp"));
			obj.put("order_id",  		recordBundle.getString("order_id"));
			obj.put("product_id",  		recordBundle.getString("product_id"));
			obj.put("purchase_token",  	recordBundle.getString("purchase_token"));
			
			obj.put("purchase_state",  	recordBundle.getString("purchase_state"));
			obj.put("purchaseTime",  	recordBundle.getString("purchase_time"));
			obj.put("package_name",  	recordBundle.getString("package_name"));					
			
			// Add to the JSONArray
			list.put(obj);
		}		
		
		return list;      // Returns an array of JSONObjects
	}
	

	public void savePurchases(JSONArray purchaseList)	{

		ContentValues values;					
		ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
		
		try	{

			for(int i = 0; i < purchaseList.length(); i++)	{

				values = new ContentValues();
				JSONObject purchaseObj = (JSONObject)purchaseList.get(i);
				
				values.put("dev_payload",  purchaseObj.getString("dev_payload"));
				values.put("order_id",  purchaseObj.getString("order_id"));
				values.put("package_name",  purchaseObj.getString("package_name"));
				values.put("product_id",  purchaseObj.getString("product_id"));
				values.put("purchase_token",  purchaseObj.getString("purchase_token"));
				
				
				// purchase_time from the server fills both purchase_time and pur_time_device.
				values.put("purchase_time",  purchaseObj.getString("purchase_time"));
				values.put("purchase_state",  purchaseObj.getString("purchase_state"));
				values.put("gp_status",  purchaseObj.getString("gp_status"));
				values.put("pur_time_device",  purchaseObj.getString("purchase_time"));					
				
				// A row is added only after all nine of its values have been read.
				valuesList.add(values);
			} // End of for
		}
		catch(JSONException e)	{
					// A missing key throws and ends the loop, but the rows built before it are
					// still saved below. For example, with three entries where the second lacks
					// gp_status, only the first is saved.
					e.printStackTrace();
		}

		
		PurchaseDetails purchaseDetails = new PurchaseDetails(context);
		// An empty array, or one that fails on its first entry, calls saveAll with an empty list.
		purchaseDetails.saveAll(valuesList);
	}
}
