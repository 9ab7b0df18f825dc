/*
 * Holds the order number for one recharge request; set once in the constructor.
 */
package com.vivo.unionsdk.open;

public class VivoRechargeInfo {
    private final String cpOrderNumber;

    public VivoRechargeInfo(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }
}
