/*
 * Shows the new-entry layout when created and adds nothing beyond what the shared base activity
 * provides.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;

public class NewEntry extends TalmeroActivity {


     @Override
     public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_new_entry);

        }

        }
