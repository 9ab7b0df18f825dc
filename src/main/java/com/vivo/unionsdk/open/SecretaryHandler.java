/*
 * Receives message strings; SdkFacade implements it to forward messages the service pushes.
 */
package com.vivo.unionsdk.open;

public interface SecretaryHandler {
    void onMessage(String message);
}
