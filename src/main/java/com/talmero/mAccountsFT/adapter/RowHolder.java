package com.talmero.mAccountsFT.adapter;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * View cache kept as the row's tag by BundleRowAdapter. Each inflated row adds to editors once.
 */
class RowHolder {
	protected EditText amountInput;
	protected TextView slcodeView;
	protected TextView glcodeView;
	
	List editors = new ArrayList();
}
