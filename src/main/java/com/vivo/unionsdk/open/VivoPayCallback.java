/*
 * Reports a payment result as the order number plus a VivoConstants code.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(String cpOrderNumber, int code);
}
