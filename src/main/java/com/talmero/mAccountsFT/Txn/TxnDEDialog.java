/*
 * Sets up an account lookup screen: an auto-complete field backed by a LedgerCursorAdapter that
 * starts with no cursor, shown above a save button.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageButton;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;

public class TxnDEDialog extends TalmeroActivity
{
    Context context;
    TalmeroAutoCompleteTextView accountField;
    LedgerCursorAdapter accountAdapter;
    ImageButton saveButton;
    String logTag = "LL_TxnDE";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txnde_adapter_dialog);

        context = this;
        accountAdapter = new LedgerCursorAdapter(context,null);
        accountField = (TalmeroAutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);

        saveButton = (ImageButton)findViewById(R.id.img_save);

        // The suggestion drop-down is anchored to the save button and drawn on the card drawable.
        accountField.setDropDownAnchor(R.id.img_save);

        accountField.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.card));

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;

        // The drop-down width is half the display width; for example, a display 1080 pixels wide
        // gives 540.
        accountField.setDropDownWidth(width/2);

        accountField.setAdapter(accountAdapter);
        // A threshold of 1 starts offering suggestions after the first typed character.
        accountField.setThreshold(1);
    }
}
