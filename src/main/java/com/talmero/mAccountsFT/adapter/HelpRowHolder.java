/*
 * Caches the text and icon views of one help row.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HelpRowHolder {
    protected TextView text;
    protected ImageView icon;
}
