/*
 * Receives the int result code of ISdkClient.doAuthentication.
 */
package com.vivo.unionsdk.open;

public interface AuthenticCallback {
    void onAuthenticResult(int code);
}
