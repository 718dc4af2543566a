/*
 * Declares an empty Application subclass with no fields or methods of its own.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;

public class M_DefaultAC extends Application {

}
