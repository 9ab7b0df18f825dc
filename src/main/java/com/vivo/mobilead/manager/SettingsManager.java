/*
 * Persists the last collection time in the private SharedPreferences file "vivo_ad_settings", so
 * the value survives restarts. init is package-private and reached through AdManager.init; it must
 * run first, or both timestamp methods hit a null preferences field.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存上次采集时间，重启后仍可读取
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private static final String KEY_TIMESTAMP = "collect_timestamp";
    private SharedPreferences preferences;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
        preferences = context.getSharedPreferences("vivo_ad_settings", Context.MODE_PRIVATE);
    }

    public void saveTimestamp(long timestamp) {
        // apply writes to disk asynchronously, but getTimestamp sees the new value at once from
        // memory.
        preferences.edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public long getTimestamp() {
        // Returns 0 when no timestamp has ever been saved.
        return preferences.getLong(KEY_TIMESTAMP, 0L);
    }
}
