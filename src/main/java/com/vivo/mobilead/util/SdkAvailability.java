/*
 * Answers whether each third-party ad platform's SDK, and the ad types it supports, can be used
 * right now. Every public check except isSdkClassPresent runs the same chain: the platform's
 * private core check (a class lookup plus the matching probe), then one or two Class.forName
 * lookups, then the platform flag and isThird from AdManager's config. Nothing is cached, so each
 * call repeats every stage. A missing class or a disabled flag yields false, and later stages are
 * not run once an earlier one fails.
 */
package com.vivo.mobilead.util;

import protection.runtime.strings.codec.decode.PrimaryAdStringDecoder;
import protection.runtime.strings.codec.decode.SecondaryAdStringDecoder;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.probe.GdtSdkProbe;
import com.vivo.mobilead.util.probe.KsSdkProbe;
import com.vivo.mobilead.util.probe.TtSdkProbe;

/**
 * 第三方广告SDK（广点通、快手、穿山甲）可用性检测工具类。
 * 每项检测要求：
 * - 对应平台的核心SDK检测通过；
 * - 所需的类均能被加载；
 * - 配置中启用了该平台且启用了第三方。
 */
public class SdkAvailability {

    /**
     * 检查广点通(GDT)SDK是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtSdkLoaded() {
        // Order matters: the core check runs first so no further classes are loaded when it fails,
        // and the config is read only after every lookup succeeds.
        boolean gdtSdkLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtSdkLoad;
        }
        try {
            // Class.forName also runs the class's static initializers; only ClassNotFoundException
            // is caught here, so other errors raised while loading reach the caller.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 33));
            // 如果找到了类，还需要检查配置中是否启用了GDT及第三方
            gdtSdkLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return gdtSdkLoad;
    }

    /**
     * 检查广点通(GDT)广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtAdLoaded() {
        boolean gdtAdLoad = false;
        // 首先检查GDT核心SDK是否已加载
        if (!isGdtCoreLoaded()) {
            return gdtAdLoad;
        }
        try {
            // Same three stages as isGdtSdkLoaded with a different required class; isThird is
            // evaluated only when isGdt is true.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 15));
            // 还需要检查配置是否启用了GDT及第三方
            gdtAdLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return gdtAdLoad;
    }

    /**
     * 检查广点通(GDT)原生广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtNativeLoaded() {
        boolean gdtNativeLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtNativeLoad;
        }
        try {
            // Lookup and flags share one expression; a missing class throws before the flags are
            // read, leaving the result false.
            gdtNativeLoad = Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 117)) != null && AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
        }
        return gdtNativeLoad;
    }

    /**
     * 检查广点通(GDT)两个所需类是否都可用
     *
     * @return 核心SDK可用、所需类均存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtDualLoaded() {
        boolean gdtDualLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtDualLoad;
        }
        try {
            // 所需的类必须全部存在
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 114));
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 81));
            // 如果找到了所有必要的类，则还需检查配置
            gdtDualLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 如果未找到任何一个必要的类，说明SDK不完整或未正确加载
        }
        return gdtDualLoad;
    }

    /**
     * 检查广点通(GDT)开屏广告相关类是否可用
     *
     * @return 核心SDK可用、所需类均存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtSplashLoaded() {
        boolean gdtSplashLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtSplashLoad;
        }
        try {
            // Either missing class jumps straight to the catch, so the result stays false whatever
            // the config says.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 130));
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 242));

            // 进一步检查是否启用了GDT且为第三方SDK
            gdtSplashLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 如果未找到任何一个必要的类，保持gdtSplashLoad为false
        }
        return gdtSplashLoad;
    }

    /**
     * 检查广点通(GDT)横幅广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtBannerLoaded() {
        boolean gdtBannerLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtBannerLoad;
        }
        try {
            // A single class is required here; with it present but isGdt false, the method still
            // returns false.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 38));
            // 如果找到了必要的类，还需检查是否启用了广点通平台
            gdtBannerLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return gdtBannerLoad;
    }

    /**
     * 检查广点通(GDT)激励视频广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用广点通与第三方时返回true
     */
    public static boolean isGdtRewardLoaded() {
        boolean gdtRewardLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isGdtCoreLoaded()) {
            return gdtRewardLoad;
        }
        try {
            // One required class, then the same GDT and third-party flags as the other GDT checks.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 230));

            // 进一步检查是否启用了GDT且为第三方SDK
            gdtRewardLoad = AdManager.getInstance().getConfig().isGdt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持gdtRewardLoad为false
        }
        return gdtRewardLoad;
    }

    /**
     * 检查广点通(GDT)核心SDK是否可用
     */
    private static boolean isGdtCoreLoaded() {
        // Unlike the public checks this catches every Exception, so a failing probe counts as
        // unavailable; the probe is called only after the class lookup succeeds.
        try {
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 120));
            return GdtSdkProbe.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查快手(KS)核心SDK是否可用
     */
    private static boolean isKsCoreLoaded() {
        try {
            // Same scheme as isGdtCoreLoaded paired with KsSdkProbe; every KS check below returns
            // false without further work when this does.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 251));
            return KsSdkProbe.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查穿山甲(TT)核心SDK是否可用
     */
    private static boolean isTtCoreLoaded() {
        try {
            // Same scheme paired with TtSdkProbe; every TT check below depends on it.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 198));
            return TtSdkProbe.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSdkClassPresent() {
        // The only check without core, probe or config stages: it reports just whether one class
        // loads, and any Exception gives false.
        try {
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 55));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查快手(KS)两个所需类是否都可用
     *
     * @return 核心SDK可用、所需类均存在且配置启用快手与第三方时返回true
     */
    public static boolean isKsDualLoaded() {
        boolean ksDualLoad = false;
        // 首先检查SDK核心是否已加载，这是最基础的条件
        if (!isKsCoreLoaded()) {
            return ksDualLoad; // 如果快手核心SDK未加载，则直接返回false
        }
        try {
            // Both classes must load before the KS and third-party flags are read; the first
            // failure skips the rest.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 17));
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 64));

            // 进一步检查是否启用了快手且为第三方SDK
            ksDualLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 如果未找到任何一个必要的类，保持ksDualLoad为false
        }
        return ksDualLoad;
    }

    /**
     * 检查快手(KS)SDK是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用快手与第三方时返回true
     */
    public static boolean isKsSdkLoaded() {
        boolean ksAdLoad = false;
        // 首先检查快手核心SDK是否已加载
        if (!isKsCoreLoaded()) {
            return ksAdLoad;
        }
        try {
            // One required class; the config is consulted only after it loads.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 159));

            // 进一步检查配置，确认快手是否已启用且为第三方SDK
            ksAdLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持ksAdLoad为false
        }
        return ksAdLoad;
    }

    /**
     * Same three stages as isKsSdkLoaded, requiring a different class; the empty catch leaves the
     * result false when that class is missing.
     */
    public static boolean isKsAdLoaded() {
        boolean ksAdLoad = false;
        if (!isKsCoreLoaded()) {
            return ksAdLoad;
        }
        try {
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 183));
            ksAdLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
        }
        return ksAdLoad;
    }

    /**
     * 检查快手(KS)横幅广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用快手与第三方时返回true
     */
    public static boolean isKsBannerLoaded() {
        boolean ksBannerLoad = false;
        // 首先检查快手核心SDK是否已加载，这是最基础的条件
        if (!isKsCoreLoaded()) {
            return ksBannerLoad;
        }
        try {
            // Banner check needs one class; a present class with isKs false still yields false.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 119));
            // 如果找到了必要的类，还需检查是否启用了快手平台
            ksBannerLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return ksBannerLoad;
    }

    /**
     * 检查快手(KS)开屏广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用快手与第三方时返回true
     */
    public static boolean isKsSplashLoaded() {
        boolean ksSplashLoad = false;
        // 首先检查快手核心SDK是否已加载，这是最基础的条件
        if (!isKsCoreLoaded()) {
            return ksSplashLoad;
        }
        try {
            // Splash check follows the same single-class pattern with its own required class.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 254));
            // 如果找到了必要的类，还需检查是否启用了快手平台
            ksSplashLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return ksSplashLoad;
    }

    /**
     * 检查快手(KS)插屏广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用快手与第三方时返回true
     */
    public static boolean isKsInterstitialLoaded() {
        boolean ksInterstitialLoad = false;
        // 首先检查快手核心SDK是否已加载，这是最基础的条件
        if (!isKsCoreLoaded()) {
            return ksInterstitialLoad;
        }
        try {
            // Interstitial check, again one class followed by the KS and third-party flags.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 199));
            // 如果找到了必要的类，还需检查是否启用了快手平台
            ksInterstitialLoad = AdManager.getInstance().getConfig().isKs() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时返回false
        }
        return ksInterstitialLoad;
    }

    /**
     * 检查穿山甲(TT)SDK是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用穿山甲与第三方时返回true
     */
    public static boolean isTtSdkLoaded() {
        boolean ttSdkLoad = false;
        // 首先检查穿山甲核心SDK是否已加载，这是最基础的条件
        if (!isTtCoreLoaded()) {
            return ttSdkLoad;
        }
        try {
            // One required class after the TT core check; isThird is read only when isTt is true.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 187));

            // 进一步检查是否启用了穿山甲且为第三方SDK
            ttSdkLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持ttSdkLoad为false
        }
        return ttSdkLoad;
    }

    /**
     * Needs the TT core plus two classes; the empty catch keeps the result false when either is
     * missing.
     */
    public static boolean isTtDualLoaded() {
        boolean ttDualLoad = false;
        if (!isTtCoreLoaded()) {
            return ttDualLoad;
        }
        try {
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 93));
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 27));
            ttDualLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {

        }
        return ttDualLoad;
    }

    /**
     * Same shape as isTtDualLoaded with its own pair of required classes, both checked before the
     * config.
     */
    public static boolean isTtBothLoaded() {
        boolean ttBothLoad = false;
        if (!isTtCoreLoaded()) {
            return ttBothLoad;
        }
        try {
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 234));
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 47));
            ttBothLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {

        }
        return ttBothLoad;
    }

    /**
     * Single-class TT check, same stages as isTtSdkLoaded with a different class.
     */
    public static boolean isTtAdLoaded() {
        boolean ttAdLoad = false;
        if (!isTtCoreLoaded()) {
            return ttAdLoad;
        }
        try {
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 246));
            ttAdLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
        }
        return ttAdLoad;
    }

    /**
     * 检查穿山甲(TT)开屏广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用穿山甲与第三方时返回true
     */
    public static boolean isTtSplashLoaded() {
        boolean ttSplashLoad = false;
        // 首先检查穿山甲核心SDK是否已加载，这是最基础的条件
        if (!isTtCoreLoaded()) {
            return ttSplashLoad;
        }
        try {
            // Splash variant: one class lookup, then the TT and third-party flags.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 229));

            // 进一步检查是否启用了穿山甲且为第三方SDK
            ttSplashLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持ttSplashLoad为false
        }
        return ttSplashLoad;
    }

    /**
     * 检查穿山甲(TT)横幅广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用穿山甲与第三方时返回true
     */
    public static boolean isTtBannerLoaded() {
        boolean ttBannerLoad = false;
        // 首先检查穿山甲核心SDK是否已加载，这是最基础的条件
        if (!isTtCoreLoaded()) {
            return ttBannerLoad;
        }
        try {
            // Banner variant with its own required class; a missing class keeps the result false.
            Class.forName(SecondaryAdStringDecoder.decode(new byte[]{}, 23));

            // 进一步检查是否启用了穿山甲且为第三方SDK
            ttBannerLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持ttBannerLoad为false
        }
        return ttBannerLoad;
    }

    /**
     * 检查穿山甲(TT)原生广告相关类是否可用
     *
     * @return 核心SDK可用、所需类存在且配置启用穿山甲与第三方时返回true
     */
    public static boolean isTtNativeLoaded() {
        boolean ttNativeLoad = false;
        // 首先检查穿山甲核心SDK是否已加载
        if (!isTtCoreLoaded()) {
            return ttNativeLoad;
        }
        try {
            // Native variant; true needs the core check, the class and both flags to pass in that
            // order.
            Class.forName(PrimaryAdStringDecoder.decode(new byte[]{}, 141));

            // 只有当穿山甲平台已启用且为第三方SDK时才认为可用
            ttNativeLoad = AdManager.getInstance().getConfig().isTt() && AdManager.getInstance().getConfig().isThird();
        } catch (ClassNotFoundException e) {
            // 类不存在时保持ttNativeLoad为false
        }
        return ttNativeLoad;
    }

}
