/*
 * Raw resource IDs, type 0x05, indices 0 to 4, opened as unprocessed byte streams.
 */
package com.talmero.mAccountsFT;

public final class R$raw {
    public static final int default_values = 0x7f050000;
    public static final int lato_light = 0x7f050001;
    public static final int lato_reg = 0x7f050002;
    public static final int m_group = 0x7f050003;
    public static final int m_ledger = 0x7f050004;
}
