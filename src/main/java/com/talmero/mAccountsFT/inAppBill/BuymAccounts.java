/*
 * Lets the user buy mAccounts products through a chain of BillingHelper callbacks. onCreate reads
 * the active products from product_details and starts billing setup. onItem then queries inventory
 * for those product ids. onItemPair fills in Google Play prices and ownership and enables the rows
 * that are not owned. A tap calls launchPurchaseFlow, whose result arrives in onActivityResult and
 * then onPair. productBundles carries each product's data across these steps, and products is
 * rebuilt from it; offline, only the connectivity dialog is shown.
 */
package com.talmero.mAccountsFT.inAppBill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AmountFormatter;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.PaidService;
import com.talmero.mAccountsFT.Services.TrialReceiver;
import com.talmero.mAccountsFT.Tables.ProductDetails;
import com.talmero.mAccountsFT.adapter.Product;
import com.talmero.mAccountsFT.adapter.ProductAdapter;

import java.util.ArrayList;

/**
 * Buying mAccounts in the app: lists the active products of product_details with Google Play's
 * prices, marks those already owned, and buys the one tapped through Google Play. A completed
 * purchase is handed to PaidService (task 1), which submits it to the licence server; the licence
 * itself changes only when the server has verified it. Without a data connection it shows
 * ConfirmDialog's connectivity message instead.
 */
public class BuymAccounts extends Activity implements NoticeDialogListener, View.OnClickListener,
        AdapterView.OnItemClickListener, ItemCallback, ItemPairCallback, PairCallback {

    static final String logTag = "BuymAccounts";

    Context context;
    /**
     * Stays null when onCreate returns early for lack of a network, which is why onItemClick,
     * onActivityResult and onDestroy check it.
     */
    BillingHelper billingHelper;
    /**
     * Holds one bundle per product_details row, in cursor order; onItemPair updates these bundles
     * in place, so rebuilt product lists keep the same positions.
     */
    ArrayList<Bundle> productBundles = new ArrayList<Bundle>();
    ArrayList<Product> products = new ArrayList<Product>();
    ProductAdapter productAdapter;
    ListView productList;
    TextView statusText;
    Button closeButton;
    /**
     * Created only on the offline path; the cb_yes and cb_no branches of onClick dismiss it.
     */
    ConfirmDialog dialog;

    /**
     * Identifies this install to the licence server alongside the purchase.
     */
    public static String buildDeveloperPayload(Context context) {
        // The payload is the package name and this device's ANDROID_ID joined by a colon.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return context.getPackageName() + ":" + androidId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.buy_maccounts);

        statusText = (TextView) findViewById(R.id.buy_status_text);
        productList = (ListView) findViewById(R.id.buy_product_list);
        closeButton = (Button) findViewById(R.id.buy_close_button);
        closeButton.setOnClickListener(this);

        // Returning here leaves billingHelper, productAdapter and the list's item listener unset.
        if (!TrialReceiver.isConnectedToNetwork(context)) {
            dialog = new ConfirmDialog(context);
            dialog.show(getFragmentManager(), "BUY_MACCOUNTS");
            return;
        }

        // Products must be loaded before setup starts, because onItem reads their ids from
        // productBundles.
        loadProducts();
        productAdapter = new ProductAdapter(this, R.layout.product_listrow1, products);
        productList.setAdapter(productAdapter);
        productList.setOnItemClickListener(this);

        statusText.setText("Connecting to Google Play...");
        billingHelper = new BillingHelper(context);
        billingHelper.startSetup(this);
    }

    /**
     * Active rows of product_details; prices stay 0 until Google Play lists them.
     */
    void loadProducts() {
        Cursor cursor = new ProductDetails(context).getActiveProducts();
        while (cursor.moveToNext()) {
            Bundle bundle = new Bundle();
            bundle.putString("PROD_ID", cursor.getString(cursor.getColumnIndex("pd_gid")));
            bundle.putString("PROD_NAME", cursor.getString(cursor.getColumnIndex("pd_name")));
            bundle.putString("PROD_CCY", "");
            bundle.putDouble("PROD_PRICE", 0);
            // Every row starts with SELECTABLE false; only onItemPair sets it, once ownership is
            // known.
            bundle.putBoolean("SELECTABLE", false);
            productBundles.add(bundle);
            products.add(new Product(bundle));
        }
        cursor.close();
    }

    // Billing set up
    @Override
    public void onItem(BillingResult result) {
        // After a failed setup no inventory is queried, so the rows keep SELECTABLE false.
        if (result.isFailure()) {
            statusText.setText("In-app billing is not available: " + result.getMessage());
            return;
        }
        ArrayList<String> productIds = new ArrayList<String>();
        for (int i = 0; i < productBundles.size(); i++) {
            productIds.add(productBundles.get(i).getString("PROD_ID"));
        }
        billingHelper.queryInventory(productIds, this);
    }

    // Products and owned purchases read
    @Override
    public void onItemPair(BillingResult result, BillRegistry registry) {
        if (result.isFailure()) {
            statusText.setText(result.getMessage());
            return;
        }
        products.clear();
        for (int i = 0; i < productBundles.size(); i++) {
            Bundle bundle = productBundles.get(i);
            String productId = bundle.getString("PROD_ID");
            // A product that Google Play does not list keeps price 0 and an empty currency, but it
            // is still offered if it is not owned.
            SkuDetails details = (SkuDetails) registry.itemsByKey.get(productId);
            if (details != null) {
                bundle.putDouble("PROD_PRICE", details.getPrice());
                bundle.putString("PROD_CCY", details.getCurrency());
            }
            // An owned product gets purchase_state true and SELECTABLE false. For example, with
            // two products where the second is owned, only the first becomes selectable.
            boolean owned = registry.findEntry(productId) != null;
            bundle.putBoolean("purchase_state", owned);
            bundle.putBoolean("SELECTABLE", !owned);
            products.add(new Product(bundle));
        }
        productAdapter.notifyDataSetChanged();
        statusText.setText("Tap a product to buy it");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product product = products.get(position);
        // Taps do nothing before billing exists or for a row that is not selectable; position
        // indexes products, whose order follows productBundles.
        if (billingHelper == null || !product.getSelectable())
            return;
        product.setSelected(true);
        productAdapter.notifyDataSetChanged();
        // The purchase result comes back through onActivityResult with this request code and then
        // reaches onPair.
        billingHelper.launchPurchaseFlow(this, product.getId(), AmountFormatter.requestCode,
                buildDeveloperPayload(context), this);
    }

    // Purchase finished
    @Override
    public void onPair(BillingResult result, Purchase purchase) {
        // All selection marks are cleared on failure, so the tapped row no longer shows as chosen.
        if (result.isFailure()) {
            statusText.setText("Purchase not completed: " + result.getMessage());
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setSelected(false);
            }
            productAdapter.notifyDataSetChanged();
            return;
        }
        statusText.setText("Thank you! Your purchase of " + purchase.getSku() + " is being verified.");
        // The activity only reports that verification is pending; PaidService task 1 submits the
        // purchase to the licence server.
        Intent paidService = new Intent(context, PaidService.class);
        paidService.putExtra("TASK", 1);
        startService(paidService);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when it consumed the result; anything else, or any
        // result while billing was never set up, goes to the default handling.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a helper created in onCreate is disposed, since the offline path never builds one.
        if (billingHelper != null)
            billingHelper.dispose();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Opens the system wireless settings so the user can connect, then closes the dialog.
        case R.id.cb_yes:
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            dialog.dismiss();
            break;
        case R.id.cb_no:
            dialog.dismiss();
            break;
        case R.id.buy_close_button:
            finish();
            break;
        }
    }
}
