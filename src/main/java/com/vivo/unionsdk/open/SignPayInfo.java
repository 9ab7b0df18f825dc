/*
 * Immutable holder of the game's order number for a signed payment.
 */
package com.vivo.unionsdk.open;

public class SignPayInfo {
    private final String cpOrderNumber;

    public SignPayInfo(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }
}
