/*
 * Declares an empty Application subclass with no members or behaviour.
 */
package com.talmero.mAccountsFT.Tables;

import android.app.Application;

public class M_Group1 extends Application
{}
