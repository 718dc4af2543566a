/*
 * Caches the text view of one TextRowAdapter row, stored as that row's tag.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.TextView;

class TextRowHolder {
	protected TextView labelView;
}
