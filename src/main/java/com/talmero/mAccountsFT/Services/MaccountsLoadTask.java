/*
 * Loads the purchasable product catalogue for a DirectLanding screen. In the background it posts
 * the device's country code to a price endpoint and turns each returned entry into a Product added
 * to the landing's list. It then decides which products may be selected, based on what is already
 * bought. onPostExecute reveals the info layout, hides the empty view and attaches the adapter to
 * the list. The landing's products list, productAdapter and views are shared state that this task
 * writes, so they must already be set up when it runs.
 */
package com.talmero.mAccountsFT.Services;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.HttpJsonClient;
import com.talmero.mAccountsFT.adapter.Product;
import com.talmero.mAccountsFT.adapter.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MaccountsLoadTask extends AsyncTask<String, Object, Object> {

		final DirectLanding landing;
		final String url;

		MaccountsLoadTask(DirectLanding landing) {
			this.landing = landing;
			url = "http://www.vendor.example/mAccountsDirect/get_macc.php";
		}

		protected String loadMaccounts(String... params) {
			HttpJsonClient httpClient = new HttpJsonClient();
			JSONObject json = null;
			boolean hasInternet = TrialReceiver
					.isConnectedToNetwork(landing.context);
			String countryIsoCode = DeviceInfoProvider
					.getCountryIso(landing.context);
			// A missing country code is sent as an empty string rather than null.
			if (countryIsoCode == null)
				countryIsoCode = "";
			BasicNameValuePair countryCode = new BasicNameValuePair(
					"country_iso_code", countryIsoCode);
			List<NameValuePair> mAccountUrlParams = new ArrayList<NameValuePair>();
			mAccountUrlParams.add(new BasicNameValuePair(
					"get_price", ""));
			mAccountUrlParams.add(countryCode);
			// Without a connection nothing is fetched or marked selectable, and productAdapter
			// keeps its previous value, which showList still attaches.
			if (hasInternet) {
				json = httpClient.sendRequest(url, "POST", mAccountUrlParams);
				if (json != null) {
					try {
						if (json.has("macc_details")) {
							JSONArray jsonArray = json
									.getJSONArray("macc_details");
							int array_length = jsonArray.length();
							// Each entry starts unselectable and unselected; purchase_state
							// records whether that product id is already in the local purchase
							// table. A JSON error on any entry stops the loop, keeps the products
							// added before it and skips creating the adapter.
							for (int i = 0; i < array_length; i++) {
								String prodName = jsonArray.getJSONObject(i)
										.getString("prod_name");
								String prodCcy = jsonArray.getJSONObject(i)
										.getString("prod_ccy");
								Double prodPrice = jsonArray.getJSONObject(i)
										.getDouble("prod_price");
								String prodId = jsonArray.getJSONObject(i)
										.getString("prod_id");
								Log.v(DirectLanding.TAG, "product id in for loop : "+prodId);
								Log.v(DirectLanding.TAG, "product price in for loop : "+prodPrice);
								Bundle prodBundle = new Bundle();
								prodBundle.putString("PROD_NAME", prodName);
								prodBundle.putString("PROD_CCY", prodCcy);
								prodBundle.putDouble("PROD_PRICE", prodPrice);
								prodBundle.putString("PROD_ID", prodId);
								prodBundle.putBoolean("purchase_state", landing.purchaseDetails.isProductPurchased(prodId));
								prodBundle.putBoolean("SELECTABLE",false);
								prodBundle.putBoolean("SELECTED",false);							
								Product product = new Product(prodBundle);
								landing.products.add(product);
								
							}
							landing.productAdapter = new ProductAdapter(landing.activity,R.layout.product_listrow1,landing.products);
						}				
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				boolean isBaseInstalled = landing.purchaseDetails.isProductPurchased("maccounts_paid");
				boolean isAddOnInstalled = landing.purchaseDetails.isProductPurchased("maccounts_inv_addon");
				boolean isTotalInstalled = landing.purchaseDetails.isProductPurchased("maccounts_total");
				// the add-on is offered only on top of the base product; base and total only when nothing is bought yet
				boolean baseSelectable = isTotalInstalled?false:(isBaseInstalled?false:true);
				boolean addOnSelectable = isTotalInstalled?false:(isBaseInstalled?(isAddOnInstalled?false:true):false);
				boolean totalSelectable = isTotalInstalled?false:(isBaseInstalled?false:true);
				// Only the three known product ids can be switched on; any other product stays
				// unselectable. Example: base bought and add-on not bought gives baseSelectable
				// false, addOnSelectable true and totalSelectable false, so only the add-on row
				// becomes selectable.
				for(int j = 0;j<landing.products.size();j++){
					String prodId = ((Product) landing.products.get(j)).getId();
					if(prodId.equals("maccounts_paid")){
						if(baseSelectable)((Product) landing.products.get(j)).setSelectable(true);
					}
					if(prodId.equals("maccounts_inv_addon")){
						if(addOnSelectable)((Product) landing.products.get(j)).setSelectable(true);
					}
					if(prodId.equals("maccounts_total")){
						if(totalSelectable)((Product) landing.products.get(j)).setSelectable(true);
					}
				}
			} 
			return null;
		}

		/**
		 * Runs on the UI thread after loading; the result is always null because loadMaccounts
		 * returns nothing else.
		 */
		protected void showList(String result) {
			super.onPostExecute(result);
			landing.infoLayout.setVisibility(View.VISIBLE);
			landing.emptyLayout.setVisibility(View.GONE);
			landing.productList.setAdapter(landing.productAdapter);
		}

		@Override
		protected Object doInBackground(String... params) {
			return loadMaccounts(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showList((String) result);
		}
	}
