/*
 * Receives a real-name check result as one VivoConstants code, such as NOT_VERIFIED.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onRealNameResult(int code);
}
