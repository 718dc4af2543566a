/*
 * Declares no identifiers, since the class body is empty.
 */
package com.talmero.mAccountsFT;

public final class R$attr {
}
