/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.talmero.mAccountsFT.Services;

public interface NoticeDialogHost {
}
