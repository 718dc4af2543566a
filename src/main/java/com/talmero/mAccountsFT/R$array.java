/*
 * Holds the single identifier for the spinnerItems array resource.
 */
package com.talmero.mAccountsFT;

public final class R$array {
    public static final int spinnerItems = 0x7f0a0000;
}
