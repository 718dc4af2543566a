/*
 * Empty Application subclass that declares no members of its own.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;

public class M_Item_Ledger extends Application {
}
