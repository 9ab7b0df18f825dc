/*
 * Reports whether the app has enabled TT by reading AdConfig's tt flag.
 */
package com.vivo.mobilead.util.probe;

import com.vivo.mobilead.manager.AdManager;

public class TtSdkProbe {
    public static boolean isAvailable() {
        return AdManager.getInstance().getConfig().isTt();
    }
}
