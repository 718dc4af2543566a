/*
 * Declares an Application subclass with no fields or methods.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;

public class M_OD_LEDGER extends  Application{
}
