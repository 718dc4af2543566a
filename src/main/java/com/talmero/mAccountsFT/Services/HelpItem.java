/*
 * Value holder for one help entry. It is built from a Bundle and turned back into one with the
 * same five keys, so the constructor and toBundle round-trip the values.
 */
package com.talmero.mAccountsFT.Services;

import android.os.Bundle;

public class HelpItem {

    /**
     * Read from the _id key as a long; a missing key yields 0 from Bundle.getLong.
     */
    private long id;

    String helpId;
    String helpSubId;
    String helpText;
    String helpImage;

    public HelpItem(Bundle bundle) {
        this.id = bundle.getLong("_id");
        this.helpId = bundle.getString("help_id");
        this.helpSubId = bundle.getString("help_subid");
        this.helpText = bundle.getString("help_text");
        this.helpImage = bundle.getString("help_image");
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putLong("_id", this.id);
        b.putString("help_id", this.helpId);
        b.putString("help_subid", this.helpSubId);
        b.putString("help_text", this.helpText);
        b.putString("help_image", this.helpImage);
        return b;
    }


    public String getHelpImage() {
        return this.helpImage;
    }

}
