/*
 * Receives the order number and result code of a paySign call.
 */
package com.vivo.unionsdk.open;

public interface SignPayResultCallback {
    void onSignPayResult(String cpOrderNumber, int code);
}
