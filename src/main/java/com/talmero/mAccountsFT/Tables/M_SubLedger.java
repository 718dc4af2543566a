/*
 * Declares an Application subclass with no fields or methods of its own.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;

public class M_SubLedger extends Application {
}
