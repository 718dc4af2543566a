package com.talmero.mAccountsFT.inAppBill;

/**
 * The outcome of a billing request: Google Play's response code (0 is success) and a message that
 * tells the user what happened.
 */
public class BillingResult {
    int response;
    String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.resultOk;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
