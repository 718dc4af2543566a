package com.talmero.mAccountsFT;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker for the company logo; the pick comes back to
 * M_CompanyDE.onActivityResult under request code 1.
 */
class PickImageListener implements View.OnClickListener {
    final M_CompanyDE company;

    PickImageListener(M_CompanyDE company) {
        this.company = company;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        this.company.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }
}
