/*
 * Caches the label and checkbox views of one selectable row.
 */
package com.talmero.mAccountsFT.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckRowHolder {
    protected TextView label;
    protected CheckBox checkBox;
}
