/*
 * Writes booleans to the private "vivo_sdk_settings" SharedPreferences file. getInstance builds a
 * new wrapper on each call, so instances share only the file itself, and apply writes
 * asynchronously.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkSettings {
    private final SharedPreferences preferences;

    private SdkSettings(Context context) {
        preferences = context.getSharedPreferences("vivo_sdk_settings", Context.MODE_PRIVATE);
    }

    public static SdkSettings getInstance(Context context) {
        return new SdkSettings(context);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
