/*
 * Receives a command's name together with its result code from sendCommand.
 */
package com.vivo.unionsdk.open;

public interface VivoCallback {
    void onVivoResult(String command, int code);
}
