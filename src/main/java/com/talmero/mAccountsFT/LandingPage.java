/*
 * Routes the app at startup. It reads the last company code and year from the MAccounts_Login
 * preferences and looks up the company row and then its year row. Only when both exist does it
 * load the company session into the M_Accounts singleton and open mAccountsMenu with the year
 * dates. Otherwise it opens Company_List so the user can choose a company. Either way it finishes
 * itself, so it does not stay in the back stack.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.AccordMenu.mAccountsMenu;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Tables.M_CoYear;
import com.talmero.mAccountsFT.Tables.M_Company;
import com.talmero.mAccountsFT.mHelp.Company_List;

public class LandingPage extends TalmeroActivity {

	String lastCompanyName;
	M_Accounts accountsApp;
	int lastAmountDivision;
	String lastInventoryBased;
	boolean companyOpened = false;
	String lastInventoryDeclareText = "";
	String animCompleted = "N";
	String billWise = "N";
	private Context activityContext = LandingPage.this;
	Bundle intentExtras;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landingpage);
		// Returns the Application object stored by M_Accounts.onCreate, so the session loaded here
		// is the one other screens read.
		accountsApp = M_Accounts.getInstance();
		SharedPreferences pref = getSharedPreferences("MAccounts_Login", Activity.MODE_PRIVATE);

		int primaryCode = 0;
		// This is to check if company is selected or not
		int coCode = pref.getInt("COMPANYCODE", 0);

		int coYear = pref.getInt("COMPANYYEAR", 0);
		primaryCode = pref.getInt("primary_company", 0);
		intentExtras = getIntent().getExtras();
		if(intentExtras!= null){
			if(intentExtras.containsKey("ANIM_COMPLETED")){
				// ANIM_COMPLETED is passed through unchanged to the menu; it stays N when the key
				// is absent.
				animCompleted = intentExtras.getString("ANIM_COMPLETED");
			}
		}
		// Preference values act as starting values. A matching company row overwrites each of them
		// before they are used.
		lastCompanyName = pref.getString("company_name", "");
		lastAmountDivision = pref.getInt("amt_division", 0);
		lastInventoryBased = pref.getString("inventory_based", "N");
		billWise = pref.getString("billwise", "N");
		Log.v("TalmeroActivity", "LastLogin " + pref.toString());

		M_Company company = new M_Company(activityContext);

		// ret counts matched company rows, so it is 0 or 1, and only 1 leads to the year lookup.
		int ret = 0;
		// With no saved preference, coCode is 0 and the lookup runs for row 0.
		Cursor c = company.getCompanyByRowId(coCode);
		if (c.moveToFirst()) {
			ret++;
			lastCompanyName = c.getString(c.getColumnIndex("company_name"));
			lastInventoryBased = c.getString(c.getColumnIndex("inventory_based"));
			billWise = c.getString(c.getColumnIndex("billwise"));
			primaryCode = c.getInt(c.getColumnIndex("primary_company"));
			lastAmountDivision = c.getInt(c.getColumnIndex("amt_division"));
			lastInventoryDeclareText = c.getString(c.getColumnIndex("inv_declaretext"));
		}
		c.close();
		if (ret > 0) {
			M_CoYear coYearObj = new M_CoYear(activityContext);
			Cursor coYearCursor = coYearObj.getCoYearByIds(coCode, coYear);
			if (coYearCursor.moveToFirst()) {
				String tempCoStart = coYearCursor.getString(coYearCursor.getColumnIndex("co_start"));
				String tempCoEnd = coYearCursor.getString(coYearCursor.getColumnIndex("co_end"));
				// Keys here match what loadFromBundle reads, so they are COCODE and COYEAR rather
				// than the COMPANY and YEAR keys that toBundle writes.
				Bundle b = new Bundle();
				b.putInt("COCODE", coCode);
				b.putInt("COYEAR", coYear);
				b.putInt("PRIMARY", primaryCode);
				b.putString("FROM_DATE", tempCoStart);
				b.putString("TO_DATE", tempCoEnd);
				b.putString("NAME", lastCompanyName);
				b.putInt("amt_division", lastAmountDivision);
				b.putString("inventory_based", lastInventoryBased);
				b.putString("inv_declaretext", lastInventoryDeclareText);
				b.putString("billwise", billWise);
				Log.v("TalmeroActivity", "In LandingPage Setting cocode " + coCode);
				// The session is loaded before the menu starts, so the menu and the screens it
				// opens see the chosen company and year.
				accountsApp.loadFromBundle(b);

				Intent companyYear = new Intent(activityContext, mAccountsMenu.class);
				companyYear.putExtra("co_code", coCode);
				companyYear.putExtra("co_start", tempCoStart);
				companyYear.putExtra("co_end", tempCoEnd);
				companyYear.putExtra("ANIM_COMPLETED", animCompleted);
				companyYear.putExtra("inventory_based", lastInventoryBased);
				companyYear.putExtra("billwise", billWise);
				companyYear.putExtra("inv_declaretext", lastInventoryDeclareText);
				startActivity(companyYear);
				companyOpened = true;
			}
			coYearCursor.close();
		}
		// companyOpened stays false if either the company row or its year row is missing.
		if (!companyOpened) {
			startActivity(new Intent(activityContext, Company_List.class));
		}
		finish();
	}
}
