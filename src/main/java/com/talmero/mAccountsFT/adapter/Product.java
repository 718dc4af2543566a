/*
 * Holds an item's id, name, currency, price and its selectable, purchased and selected flags. It
 * is built from a Bundle and turned back into one with the same keys. ProductAdapter reads a
 * product only through toBundle.
 */
package com.talmero.mAccountsFT.adapter;

import android.os.Bundle;

public class Product {
	String id;
	String name;
	Double price;
	String currency;
	public boolean selectable = false;
	boolean purchased = false;
	boolean selected = false;
	
	
	public Product(Bundle bundle){
		
		this.id=bundle.getString("PROD_ID");
		this.name=bundle.getString("PROD_NAME");
		this.currency = bundle.getString("PROD_CCY");
		// getDouble yields 0.0 when PROD_PRICE is absent, and no other code assigns price, so
		// price is never null.
		this.price = bundle.getDouble("PROD_PRICE");
		this.selectable=bundle.getBoolean("SELECTABLE");
		this.purchased = bundle.getBoolean("purchase_state");
		this.selected = bundle.getBoolean("SELECTED");	
	
	}
	
	public Bundle toBundle(){
		Bundle bundle = new Bundle();
		bundle.putString("PROD_ID", this.id);
		bundle.putString("PROD_NAME", this.name);
		bundle.putString("PROD_CCY", this.currency);
		bundle.putDouble("PROD_PRICE", this.price);
		bundle.putBoolean("SELECTABLE",this.selectable);
		bundle.putBoolean("purchase_state",this.purchased);
		bundle.putBoolean("SELECTED",this.selected);
	    return bundle;
		
	}
	public void setSelectable(boolean selectable){
		this.selectable=selectable;	
		
	}
	public void setSelected(boolean selected){
		this.selected=selected;	
		
	}
	public boolean getSelectable(){
		return this.selectable;	 
	}
	
	public boolean getSelected(){
		return this.selected;	 
	}
	
	public String getId(){
		return this.id;
	}
}
