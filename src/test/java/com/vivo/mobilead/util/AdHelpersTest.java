/*
 * Robolectric tests for the installed-app collection helpers and the third-party SDK checks, run
 * against a shadow package manager. They cover the user package name list and its 300-name limit,
 * the ten remembered answers of the installed-package check, the one-hour collection interval with
 * its cached timestamp, and the FeatureConfig switch. They also check that every SDK availability
 * check reports false even after AdConfig enables every platform.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.vivo.mobilead.manager.AdConfig;
import com.vivo.mobilead.manager.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Installs a fake package with the given ApplicationInfo flags. FLAG_SYSTEM marks a system
     * app, which the name list must leave out.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void userPackageNamesLeaveOutSystemAndStopAt300() {
        install("sys.pkg", ApplicationInfo.FLAG_SYSTEM);
        // 305 user packages plus this app exceed the limit, so the tail from p299 to p304 must be
        // cut.
        for (int i = 0; i < 305; i++) {
            install(String.format("p%03d", i), 0);
        }
        // this app and p000..p298 make 300; the hidden separators are "", so the last character is replaced
        String names = AppInfoUtils.getUserPackageNames(context);
        assertTrue(names.contains("org.robolectric.defaultp000p001"));
        assertTrue(names.contains("p297p29"));
        // The absence of p299 shows that the cut falls right after the 300th name.
        assertFalse(names.contains("p299"));
        assertFalse(names.contains("sys.pkg"));
    }

    @Test
    public void packageInstalledKeepsTenAnswers() {
        install("gone", 0);
        // 1 means installed and 0 means not installed; an empty name also gives 0.
        assertEquals(1, AppInfoUtils.checkPackageInstalled(context, "gone"));
        assertEquals(0, AppInfoUtils.checkPackageInstalled(context, "never"));
        assertEquals(0, AppInfoUtils.checkPackageInstalled(context, ""));
        // The first check after removal still gives 1, which shows the earlier answer is
        // remembered instead of asked again.
        shadowOf(context.getPackageManager()).removePackage("gone");
        assertEquals(1, AppInfoUtils.checkPackageInstalled(context, "gone"));
        // Ten checks for other names push "gone" out of the remembered answers, so the next check
        // asks the package manager again and gets 0.
        for (int i = 0; i < 10; i++) {
            AppInfoUtils.checkPackageInstalled(context, "other" + i);
        }
        assertEquals(0, AppInfoUtils.checkPackageInstalled(context, "gone"));
    }

    @Test
    public void collectionIntervalIsAnHour() throws Exception {
        // Opens the settings store, so setTimestamp has somewhere to save.
        AdManager.getInstance().init(context);
        long now = System.currentTimeMillis();
        // Two hours ago is past the one-hour interval, so collection is due. A timestamp of now is
        // not due.
        AppInfoUtils.setTimestamp(now - 2 * 60 * 60 * 1000L);
        assertTrue(AppInfoUtils.isExpired());
        AppInfoUtils.setTimestamp(now);
        assertFalse(AppInfoUtils.isExpired());
        // With the private cachedTimestamp zeroed by reflection, isExpired must still report
        // false, so a zero cache is not read as a collection long ago.
        Field cached = AppInfoUtils.class.getDeclaredField("cachedTimestamp");
        cached.setAccessible(true);
        cached.setLong(null, 0L);
        assertFalse(AppInfoUtils.isExpired());
    }

    @Test
    public void featureFollowsFeatureConfig() {
        assertFalse(AppInfoUtils.isFeatureEnabled());
        FeatureConfig.getInstance().setFeatureEnabled(true);
        assertTrue(AppInfoUtils.isFeatureEnabled());
        // Resets the shared singleton, so later tests start with the feature off.
        FeatureConfig.getInstance().setFeatureEnabled(false);
    }

    @Test
    public void thirdPartySdksAreNotAvailableHere() {
        // These flags are never reset, so they stay true for any later test in the same process.
        AdConfig config = AdManager.getInstance().getConfig();
        config.setGdt(true);
        config.setKs(true);
        config.setTt(true);
        config.setThird(true);
        assertFalse(SdkAvailability.isGdtSdkLoaded() || SdkAvailability.isGdtSplashLoaded()
                || SdkAvailability.isKsSdkLoaded() || SdkAvailability.isKsDualLoaded()
                || SdkAvailability.isTtSdkLoaded() || SdkAvailability.isTtNativeLoaded()
                || SdkAvailability.isSdkClassPresent());
    }
}
