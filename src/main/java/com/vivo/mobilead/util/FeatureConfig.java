/*
 * Holds one process-wide switch for installed-app collection, off until setFeatureEnabled(true)
 * runs. The test shows AppInfoUtils.isFeatureEnabled following this switch.
 */
package com.vivo.mobilead.util;

/**
 * 应用是否开启已安装应用采集，应用开启前为关闭
 */
public class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();
    private boolean featureEnabled;

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }
}
