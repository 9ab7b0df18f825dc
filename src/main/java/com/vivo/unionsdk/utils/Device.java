/*
 * Returns the device's Build.PRODUCT string, the system build's product name.
 */
package com.vivo.unionsdk.utils;

import android.os.Build;

public class Device {
    public static String getProductName() {
        return Build.PRODUCT;
    }
}
