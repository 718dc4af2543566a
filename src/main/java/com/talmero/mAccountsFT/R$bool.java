/*
 * Holds two boolean-resource identifiers, 0x7f070000 and 0x7f070001, one per field.
 */
package com.talmero.mAccountsFT;

public final class R$bool {

        public static final int ga_autoActivityTracking = 0x7f070000;
        public static final int ga_reportUncaughtExceptions = 0x7f070001;
    }
