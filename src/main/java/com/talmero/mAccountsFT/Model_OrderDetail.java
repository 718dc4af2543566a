/*
 * Holds one order line's name, price and quantity and derives its total.
 */
package com.talmero.mAccountsFT;

public class Model_OrderDetail {

	private String name;
	private int price;
	private int quantity;
	private double total;
	
	
	
	public int getPrice() {
		return price;
	}
	public  String getName() {
		        return name;
	}

	
	public  int getQuantity() {
		return quantity;
	}
	
	/**
	 * Total becomes quantity times price only when both are positive, e.g. 3 × 40 = 120 giving
	 * 120.0; otherwise the last stored total, initially 0.0, is returned. The product is computed
	 * in int before widening to double.
	 */
	public  double getTotal(){
	        if (quantity > 0 && price > 0)
	        	total = quantity * price; 
	        return total;
	        
	}
	
}
