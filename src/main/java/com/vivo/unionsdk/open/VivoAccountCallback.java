/*
 * Receives the login result code, or NO_PRIVACY before consent.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(int code);
}
