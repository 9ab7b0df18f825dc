/*
 * Keeps one process-wide AdManager, which owns a single AdConfig and opens the settings store
 * through init. init must run before SettingsManager's timestamp methods are used.
 */
package com.vivo.mobilead.manager;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final AdConfig config = new AdConfig();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 广告SDK启动，为设置存储提供上下文
     */
    public void init(Context context) {
        SettingsManager.getInstance().init(context);
    }

    public AdConfig getConfig() {
        return config;
    }
}
