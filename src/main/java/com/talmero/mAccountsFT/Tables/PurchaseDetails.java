/*
 * Tracks in-app purchase records in the purchase_details table of an SQLCipher-encrypted database
 * and derives status flags from them. Rows are keyed by product_id and carry purchase_state, where
 * "0" is the value selected by isProductPurchased and by every pending query. They also carry
 * verification and grace-period columns. Writers upsert rows or update single columns, and readers
 * turn rows into Bundles, id lists or flags. The grace-period checks compare a stored dd-MM-yyyy
 * date with today through SQLite JulianDay, and the higher-level checks are built by calling the
 * lower readers.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Services.EncryptedDbHelper;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class PurchaseDetails extends Application{

	SQLiteDatabase database;
	EncryptedDbHelper cipherHelper;
	public static Context appContext;
	/**
	 * Holds the SQL of the most recent query run by several readers; each call overwrites it.
	 */
	String lastQuery;

	public PurchaseDetails(Context context) {
		appContext = context;
		cipherHelper = EncryptedDbHelper.getInstance(appContext);
		// The database is opened once per instance with the key from
		// MAccountsDbHelper.getConstantKey, and every method below uses this handle.
		database = cipherHelper.getWritableDatabase(
				MAccountsDbHelper.getConstantKey(appContext));

	}

	public void clear() {
	}

	/**
	 * Upserts by product_id: the update runs first, and the values are inserted only if it changed
	 * no rows. The returned value is the update count, so it is 0 when a new row was inserted.
	 * purchase_state must be present because equals is called on it: "0" sets install type P on
	 * Personal_Details, and anything else sets F.
	 */
	public long savePurchase(ContentValues purchaseData) {
		long result = 0;
		String whereClause;
		whereClause = "product_id = ?";
		result = database.update("purchase_details", purchaseData, whereClause,
				new String[]{String.valueOf(purchaseData.getAsString("product_id"))});
		if(result == 0)
			database.insert("purchase_details", null, purchaseData);

		Personal_Details pd = new Personal_Details(appContext);
		if(purchaseData.getAsString("purchase_state").equals("0")){
			pd.setInstallType("P");
		}else{
			pd.setInstallType("F");
		}

		return result;
	}

	/**
	 * Matches on order_id instead of product_id; an unknown order changes no row.
	 */
	public void updatePurchaseStateByOrder(String orderId,String pState){
		String sql = "UPDATE purchase_details SET purchase_state = ? WHERE order_id = ?";
		database.execSQL(sql, new Object[]{String.valueOf(pState), String.valueOf(orderId)});
	}

	public void updateServerVerification(String pState,String pId,String serVer){
		String sql = "UPDATE purchase_details SET server_verification = ?, purchase_state = ? WHERE product_id = ?";
		database.execSQL(sql, new Object[]{String.valueOf(serVer), String.valueOf(pState), String.valueOf(pId)});
	}

	/**
	 * Saves the entries in list order through savePurchase, so a later entry with the same
	 * product_id overwrites an earlier one.
	 */
	public void saveAll(ArrayList<ContentValues> purchaseList) {
		for(int i = 0; i < purchaseList.size();i++)
		savePurchase(purchaseList.get(i));
	}

	/**
	 * Returns true only when purchase_state is "0"; a missing row or a null state falls back to
	 * "N" and gives false.
	 */
	public boolean isProductPurchased(String productId){
		String state = "N";

		lastQuery = "SELECT purchase_state FROM purchase_details WHERE product_id = ?";
		Cursor cursor = database.rawQuery(lastQuery, new String[]{String.valueOf(productId)});

		if(cursor.moveToFirst()){
			state = cursor.getString(cursor.getColumnIndex("purchase_state"));
			if(state == null){
				state = "N";
			}
		}

		cursor.close();

		if(state.equals("0"))
			return true;
		else
			return false;

	}

	/**
	 * Scans the paid and total rows. Once an empty or literal "null" state sets isPending, it
	 * stays true for later rows, and order_id ends as the last row's value. With no rows, only
	 * isPendingPurchase=false is put.
	 */
	public Bundle getPendingPurchases(){
		Bundle bPending = new Bundle();
		boolean isPending = false;
		String pending = "",order_id="";
		Cursor cursor = database.rawQuery("SELECT * FROM purchase_details WHERE product_id = 'maccounts_paid' OR product_id = 'maccounts_total'", null);
		if(cursor.getCount() > 0){
			while(cursor.moveToNext()){
				pending = cursor.getString(cursor.getColumnIndex("purchase_state"));
				if(pending == null){
					pending = "";
				}
				if( pending.equals("") || pending.equalsIgnoreCase("null") ) isPending = true;
				order_id = cursor.getString(cursor.getColumnIndex("order_id"));
				bPending.putString("order_id", order_id);
				bPending.putBoolean("isPendingPurchase", isPending);
			}
		}else{
			bPending.putBoolean("isPendingPurchase",false);
		}

		cursor.close();

		return bPending;
	}

	/**
	 * Has no WHERE clause, so it sets purchase_state on every row.
	 */
	public void updatePurchaseState(String pState){
		String sql = "UPDATE purchase_details SET purchase_state = ?";
		database.execSQL(sql, new Object[]{String.valueOf(pState)});
	}

	public void updateGpStatus(String pId,String gpStatus){
		String curDate = DateUtil.getCurrentTimestamp();

		String sql = "UPDATE purchase_details SET gp_status = ?, gplast_verified = ? WHERE product_id = ?";
		database.execSQL(sql, new Object[]{String.valueOf(gpStatus), String.valueOf(curDate), String.valueOf(pId)});
	}

	public void updateVerificationByOrder(String pState,String orderId,String serVer){
		String sql = "UPDATE purchase_details SET server_verification = ?,purchase_state = ? WHERE order_id = ?";
		database.execSQL(sql, new Object[]{String.valueOf(serVer), String.valueOf(pState), String.valueOf(orderId)});
	}

	/**
	 * flags[0] starts as "Y" and becomes "N" when paid or total is listed; flags[1] starts as "N"
	 * and becomes "Y" for inv_addon or total. Example: [maccounts_paid, maccounts_inv_addon] gives
	 * {"N", "Y"}.
	 */
	public String[] getAddonFlags(ArrayList<String> prodList){
		String[] flags = new String[2];

		String addon = "Y", total = "N";

		for(int i = 0; i < prodList.size(); i++){
			if(prodList.get(i).equals("maccounts_paid")){
				addon = "N";
			}else if(prodList.get(i).equals("maccounts_inv_addon")){
				total = "Y";
			}else if(prodList.get(i).equals("maccounts_total")){
				addon = "N";
				total = "Y";
			}
		}
		flags[0] = addon;
		flags[1] = total;

		return flags;
	}

	public Bundle getPendingAddon(){
		Bundle bPending = new Bundle();
		boolean isPending = false;
		String pending = "",order_id="";
		Cursor cursor = database.rawQuery("SELECT * FROM purchase_details WHERE product_id = 'maccounts_inv_addon'", null);
		if(cursor.moveToFirst() && cursor.getCount() > 0){
			pending = cursor.getString(cursor.getColumnIndex("purchase_state"));
			if(pending == null){
				pending = "";
			}
			if( pending.equals("") || pending.equalsIgnoreCase("null") ) isPending = true;
			order_id = cursor.getString(cursor.getColumnIndex("order_id"));
			bPending.putString("order_id", order_id);
			bPending.putBoolean("isPendingPurchase", isPending);
		}else{
			bPending.putBoolean("isPendingPurchase",false);
		}

		cursor.close();

		return bPending;
	}

	/**
	 * A flag of "Y" returns true at once, and a null flag counts as "N". Otherwise purDate must be
	 * dd-MM-yyyy, optionally followed by a space and a time, for the substrings below to work. A
	 * null purDate gives false.
	 */
	public boolean isWithinGracePeriod(String isGpVerified,String purDate){

		String currDate;
		String purDateIso;
		String currDateIso;
		boolean isValidGP = false;
		int noOfDays=0;

		if(isGpVerified == null){
			isGpVerified = "N";
		}

		if(isGpVerified.equals("Y")){
			return true;
		}else{

			if(purDate != null){

				if(purDate.indexOf(" ")>0){
					purDate = purDate.substring(0, purDate.indexOf(" "));
				}

				currDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis()));
				// dd-MM-yyyy to yyyy-MM-dd for JulianDay
				purDateIso = purDate.substring(6, 10)+"-"+purDate.substring(3, 5)+"-"+purDate.substring(0, 2);
				currDateIso = currDate.substring(6, 10)+"-"+currDate.substring(3, 5)+"-"+currDate.substring(0, 2);
				// Yields today minus the purchase day in whole days: a purchase 4 days ago gives 4
				// and passes the check below, while one 5 days ago gives 5 and fails.
				lastQuery = "SELECT  JulianDay(?) - JulianDay(?)  as no_of_days ";

				Cursor cursor = database.rawQuery(lastQuery, new String[]{currDateIso, purDateIso});
				if (cursor.moveToFirst()) {
					noOfDays = cursor.getInt(cursor.getColumnIndex("no_of_days"));
				}
				if(cursor != null)
					cursor.close();

				// A purchase date later than today gives a negative count, which also passes.
				if(currDate.equals(purDate) || noOfDays < 5){
					isValidGP = true;
				}

			}
		}
		return isValidGP;
	}

	/**
	 * Builds one Bundle per row holding thirteen named columns as strings.
	 */
	public ArrayList<Bundle> getAllPurchases() {
		ArrayList<Bundle> result = new ArrayList<Bundle>();
		Bundle data;
		Cursor cursor;

		lastQuery = "SELECT * FROM purchase_details";
		cursor = database.rawQuery(lastQuery, null);

		for(int i=0;i<cursor.getCount();i++){
			cursor.moveToPosition(i);
			data = new Bundle();
			data.putString("order_id",cursor.getString(cursor.getColumnIndex("order_id")));
			data.putString("package_name",cursor.getString(cursor.getColumnIndex("package_name")));
			data.putString("product_id",cursor.getString(cursor.getColumnIndex("product_id")));
			data.putString("purchase_time",cursor.getString(cursor.getColumnIndex("purchase_time")));
			data.putString("pur_time_device",cursor.getString(cursor.getColumnIndex("pur_time_device")));
			data.putString("purchase_state",cursor.getString(cursor.getColumnIndex("purchase_state")));
			data.putString("purchase_token",cursor.getString(cursor.getColumnIndex("purchase_token")));
			data.putString("verification_result",cursor.getString(cursor.getColumnIndex("verification_result")));
			data.putString("dev_payload",cursor.getString(cursor.getColumnIndex("dev_payload")));
			data.putString("purchase_dp",cursor.getString(cursor.getColumnIndex("purchase_dp")));
			data.putString("last_verified",cursor.getString(cursor.getColumnIndex("last_verified")));
			data.putString("gplast_verified",cursor.getString(cursor.getColumnIndex("gplast_verified")));
			data.putString("gp_status",cursor.getString(cursor.getColumnIndex("gp_status")));

			result.add(data);
		}

		cursor.close();

		return result;
	}


	/**
	 * Uses the same mapping as getAllPurchases, limited to rows whose purchase_state is '0'.
	 */
	public ArrayList<Bundle> getPendingPurchaseList() {
		ArrayList<Bundle> result = new ArrayList<Bundle>();
		Bundle data;
		Cursor cursor;

		lastQuery = "SELECT * FROM purchase_details WHERE purchase_state = '0'";
		cursor = database.rawQuery(lastQuery, null);

		for(int i=0;i<cursor.getCount();i++){
			cursor.moveToPosition(i);
			data = new Bundle();
			data.putString("order_id",cursor.getString(cursor.getColumnIndex("order_id")));
			data.putString("package_name",cursor.getString(cursor.getColumnIndex("package_name")));
			data.putString("product_id",cursor.getString(cursor.getColumnIndex("product_id")));
			data.putString("purchase_time",cursor.getString(cursor.getColumnIndex("purchase_time")));
			data.putString("pur_time_device",cursor.getString(cursor.getColumnIndex("pur_time_device")));
			data.putString("purchase_state",cursor.getString(cursor.getColumnIndex("purchase_state")));
			data.putString("purchase_token",cursor.getString(cursor.getColumnIndex("purchase_token")));
			data.putString("verification_result",cursor.getString(cursor.getColumnIndex("verification_result")));
			data.putString("dev_payload",cursor.getString(cursor.getColumnIndex("dev_payload")));
			data.putString("purchase_dp",cursor.getString(cursor.getColumnIndex("purchase_dp")));
			data.putString("last_verified",cursor.getString(cursor.getColumnIndex("last_verified")));
			data.putString("gplast_verified",cursor.getString(cursor.getColumnIndex("gplast_verified")));
			data.putString("gp_status",cursor.getString(cursor.getColumnIndex("gp_status")));

			result.add(data);
		}

		cursor.close();

		return result;
	}

	public int countPendingPurchases(){
		int count = 0;
		Cursor cursor;

		lastQuery = "SELECT * FROM purchase_details WHERE purchase_state = '0'";
		cursor = database.rawQuery(lastQuery, null);
		count = cursor.getCount();

		cursor.close();

		return count;
	}

	/**
	 * Looks only at the first row returned, which has no ordering, and applies the Y-flag and
	 * under-5-day rule of isWithinGracePeriod to that row's gp_status and pur_time_device.
	 */
	public boolean isGracePeriodValid(){

		boolean isValidGP = false;
		String purDate = null,gpStatus = null;
		String currDate;
		String purDateIso;
		String currDateIso;
		String query;
        int noOfDays = 0;

		Cursor cursor = database.rawQuery("SELECT * FROM purchase_details", null);

		if(cursor.moveToFirst()){
			gpStatus = cursor.getString(cursor.getColumnIndex("gp_status"));
			purDate = cursor.getString(cursor.getColumnIndex("pur_time_device"));
		}

		if(gpStatus == null){
			gpStatus = "N";
		}
		if(gpStatus.equals("Y")){
			isValidGP = true;
		}else if(purDate != null){

			if(purDate.indexOf(" ")>0){
				purDate = purDate.substring(0, purDate.indexOf(" "));
			}

			currDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis()));
			// dd-MM-yyyy to yyyy-MM-dd for JulianDay
			purDateIso = purDate.substring(6, 10)+"-"+purDate.substring(3, 5)+"-"+purDate.substring(0, 2);
			currDateIso = currDate.substring(6, 10)+"-"+currDate.substring(3, 5)+"-"+currDate.substring(0, 2);
			query = "SELECT  JulianDay(?) - JulianDay(?)  as no_of_days ";

			Cursor daysCursor = database.rawQuery(query, new String[]{currDateIso, purDateIso});
			if (daysCursor.moveToFirst()) {
				noOfDays = daysCursor.getInt(daysCursor.getColumnIndex("no_of_days"));
			}
			if(daysCursor != null)
				daysCursor.close();

			if(currDate.equals(purDate) || noOfDays < 5){
				isValidGP = true;
			}

		}else{
			isValidGP = false;
		}


		cursor.close();

		return isValidGP;
	}

	/**
	 * The query already keeps only state '0' rows, so any paid or total row among them sets result
	 * to true, and non-matching rows never reset it.
	 */
	public boolean isPaidOrTotalPending(){
		boolean result = false;
		String status = "",prod_id="";

		Cursor cursor = database.rawQuery("SELECT * FROM purchase_details WHERE purchase_state = '0'", null);

		for(int i=0;i<cursor.getCount();i++){
			cursor.moveToPosition(i);
			prod_id = cursor.getString(cursor.getColumnIndex("product_id"));
			if(prod_id.equalsIgnoreCase("maccounts_paid") || prod_id.equalsIgnoreCase("maccounts_total")){
				status = cursor.getString(cursor.getColumnIndex("purchase_state"));
				if(status == null)
					status = "1";
				result = status.equals("0");
			}
		}

		cursor.close();

		return result;
	}

	/**
	 * The array is sized from the cursor count, so it is empty rather than null when nothing is
	 * pending.
	 */
	public String[] getPendingProductIds(){
		String result;
		String[] prodArray;
		Cursor cursor;

		cursor = database.rawQuery("SELECT product_id FROM purchase_details WHERE purchase_state = '0' ", null);
		prodArray = new String[cursor.getCount()];

		if(cursor.getCount() > 0){

			for(int i=0;i<cursor.getCount();i++){
				cursor.moveToPosition(i);
				result = cursor.getString(cursor.getColumnIndex("product_id"));
				prodArray[i] = result;
			}

		}

		cursor.close();

		return prodArray;
	}

	/**
	 * Collects the product ids of pending rows for which isWithinGracePeriod returns true, judged
	 * from gp_status and purchase_time.
	 */
	public ArrayList<String> getExpiredProductIds(){
		ArrayList<String> result = new ArrayList<String>();
		Cursor cursor;

		cursor = database.rawQuery("SELECT * FROM purchase_details WHERE purchase_state = '0'", null);

		if(cursor.getCount() > 0){

			for(int i=0;i<cursor.getCount();i++){
				cursor.moveToPosition(i);
				if(isWithinGracePeriod(cursor.getString(cursor.getColumnIndex("gp_status")),cursor.getString(cursor.getColumnIndex("purchase_time"))))
					result.add(cursor.getString(cursor.getColumnIndex("product_id")));
			}

		}

		cursor.close();

		return result;
	}


	/**
	 * Returns true at the first paid or total id in getExpiredProductIds; null ids are read as
	 * empty.
	 */
	public boolean hasExpiredPaidOrTotal(){
		boolean result = false;
		String prodId = "";

		ArrayList<String> expiredIds = getExpiredProductIds();

		for(int i=0;i<expiredIds.size();i++){
			prodId = expiredIds.get(i);
			if(prodId == null)
				prodId = "";
			if(prodId.equals("maccounts_paid") || prodId.equals("maccounts_total")){
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Scans getPendingPurchaseList for the addon or total product and stops at the first hit.
	 */
	public boolean hasPendingAddonOrTotal(){
		boolean result = false;
		String prodId = "";

		ArrayList<Bundle> prodIds = getPendingPurchaseList();

		for(int i=0;i<prodIds.size();i++){

			prodId = prodIds.get(i).getString("product_id");

			if(prodId == null)
				prodId = "";
			if(prodId.equals("maccounts_inv_addon") || prodId.equals("maccounts_total")){
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Derives the products to offer from the pending ids: paid without addon adds the addon, and
	 * neither paid nor total adds both. Examples: pending {maccounts_paid} gives
	 * [maccounts_inv_addon]; nothing pending gives [maccounts_paid, maccounts_total]; pending
	 * total alone gives an empty list.
	 */
	public ArrayList<String> getMissingProductIds(){
		ArrayList<String> result = new ArrayList<String>();
		String[] prodArray;
		String prodIds = "";
		boolean isPaidPending = false;
		boolean isAddonPending = false;
		boolean isTotalPending = false;

		prodArray = getPendingProductIds();

		for(int i=0;i<prodArray.length;i++){

			if(prodArray[i].equals("maccounts_paid")){
				isPaidPending = true;
			}else if(prodArray[i].equals("maccounts_inv_addon")){
				isAddonPending = true;
			}else if(prodArray[i].equals("maccounts_total")){
				isTotalPending = true;
			}

		}

		if(isPaidPending && !isAddonPending) result.add("maccounts_inv_addon");
		if(!isPaidPending && !isTotalPending){
			result.add("maccounts_paid");
			result.add("maccounts_total");
		}

		for(int i = 0 ; i < result.size(); i++){
			prodIds += "|" + result.get(i) + "|";
		}

		return result;
	}

}
