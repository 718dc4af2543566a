/*
 * Caches a row's label view so a recycled row skips the lookup.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

class LabelHolder {
	protected TextView labelView;
}
