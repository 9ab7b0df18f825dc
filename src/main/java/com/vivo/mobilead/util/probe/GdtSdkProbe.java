/*
 * Reports whether the app has enabled GDT by reading AdConfig's gdt flag.
 */
package com.vivo.mobilead.util.probe;

import com.vivo.mobilead.manager.AdManager;

public class GdtSdkProbe {
    public static boolean isAvailable() {
        return AdManager.getInstance().getConfig().isGdt();
    }
}
