/*
 * Holds a menu entry's label, summary and Bundle of extras; label and summary are set only by the
 * constructor and read through getters.
 */
package com.talmero.mAccountsFT;

import android.os.Bundle;

public class MenuOptions {

	private String label, summary;
	private static String TAG = "MenuOptions";
	Bundle extras;

	public MenuOptions(String label, String summary, Bundle extras) {
		this.label = label;
		this.summary = summary;
		this.extras = extras;
	}

	public String getLabel() {
		return label;
	}

	public String getSummary() {
		return summary;
	}

	public Bundle getExtras() {
		return extras;
	}
}
