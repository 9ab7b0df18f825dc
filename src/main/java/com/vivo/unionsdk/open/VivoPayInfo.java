/*
 * Holds the order number for one payment request; set once, never changed.
 */
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private final String cpOrderNumber;

    public VivoPayInfo(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }
}
