/*
 * Reads the current process name through Application.getProcessName, which needs API level 28 or
 * later. It also checks whether the device manufacturer is vivo, ignoring case.
 */
package com.vivo.unionsdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class Helpers {
    public static String getCurrentProcessNameNew(Context context) {
        return Application.getProcessName();
    }

    public static boolean isVivoMobile() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
