/*
 * Receives an order number with its queried state, or NO_PRIVACY before consent.
 */
package com.vivo.unionsdk.open;

public interface MissOrderEventHandler {
    void process(String cpOrderNumber, int state);
}
