/*
 * Menu resource IDs, type 0x0b; activity_main here is not R$layout.activity_main.
 */
package com.talmero.mAccountsFT;

public final class R$menu {
    public static final int activity_main = 0x7f0b0000;
    public static final int txn_menu = 0x7f0b0001;
}
