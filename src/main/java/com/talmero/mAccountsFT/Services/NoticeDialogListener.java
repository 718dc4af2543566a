/*
 * Marker interface with no methods, which ConfirmDialog requires its host activity to implement.
 */
package com.talmero.mAccountsFT.Services;

public abstract interface NoticeDialogListener
{
}
