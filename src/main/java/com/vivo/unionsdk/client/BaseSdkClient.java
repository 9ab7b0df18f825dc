/*
 * Supplies the shared ISdkClient behavior. initSdk parses the parameter map into configInfo and
 * checks the calling process. Only in the configured process does it start the SDK singletons in a
 * fixed order and install a hook whose task patches the internal client and reports completion
 * through SdkInitCallback. Login progress is kept as numeric states in LoginStateTracker: 1 when
 * init starts, 2 once patching finishes, then 3 and 4 on login registration. Payment, vibration,
 * light, role, command and reset calls are empty here, and VivoSdkClient overrides each of them.
 */
package com.vivo.unionsdk.client;

import protection.runtime.strings.codec.decode.PrimaryStringDecoder;
import protection.runtime.strings.codec.decode.SecondaryStringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.SdkBootstrap;
import com.vivo.unionsdk.SdkSettings;
import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.client.core.dispatch.CallDispatcher;
import com.vivo.unionsdk.client.patch.ClientPatcher;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.config.LocalConfigStore;
import com.vivo.unionsdk.dynamic.client.hook.HookInstaller;
import com.vivo.unionsdk.dynamic.client.internal.InternalClientProvider;
import com.vivo.unionsdk.dynamic.stability.CrashReporter;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.platform.AuthManager;
import com.vivo.unionsdk.platform.PrivacyManager;
import com.vivo.unionsdk.platform.state.LoginStateTracker;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSdkClient implements ISdkClient {
    /**
     * Filled by initSdk from the caller's parameter map; subclasses pass this same instance on
     * after super.initSdk returns.
     */
    public VivoConfigInfo configInfo = new VivoConfigInfo();
    /**
     * Set to true when initSdk runs outside the configured process. Nothing in this class clears
     * it, so once it is set, every later initSdk call on the same instance returns early.
     */
    public boolean skipInit;

    // Only the configured process (the package name by default) runs the full init;
    // any other process sets skipInit.
    private boolean isMainProcess(Context context, String gameId, VivoConfigInfo info) {
        // Both checks throw before the privacy state or any singleton is touched, so calling off
        // the main thread or with an empty gameId aborts initSdk early.
        if (Looper.myLooper() != context.getMainLooper()) {
            throw new IllegalArgumentException(PrimaryStringDecoder.decode(new byte[]{}, 254));
        }
        if (TextUtils.isEmpty(gameId)) {
            throw new IllegalArgumentException(PrimaryStringDecoder.decode(new byte[]{}, 131));
        }
        // An empty name means unset and falls back to the package name, so by default only the
        // app's default process initializes, not a child process such as one with a ':remote'
        // suffix.
        String processName = info.getProcessName();
        if (TextUtils.isEmpty(processName)) {
            processName = context.getPackageName();
        }
        // -1 marks an app type the caller left unset. It is rewritten in place to 1, and initSdk
        // later reads the rewritten value from configInfo for the privacy update.
        if (info.getAppType() == -1) {
            info.setAppType(1);
        }
        String currentProcessName = Helpers.getCurrentProcessNameNew(context);
        String msg = PrimaryStringDecoder.decode(new byte[]{}, 132) + processName
                + PrimaryStringDecoder.decode(new byte[]{}, 41) + currentProcessName;
        LOG.d(PrimaryStringDecoder.decode(new byte[]{}, 103), msg);

        // Exact string comparison. A null currentProcessName also lands here and sets skipInit.
        if (!processName.equals(currentProcessName)) {
            skipInit = true;
            return false;
        }

        return true;
    }


    @Override
    public void doAuthentication(final AuthenticCallback callback, Activity context, String gameId) {
        AuthManager.getInstance().authenticate(callback, context, gameId);
    }

    @Override
    public void reset() {

    }

    @Override
    public void doCall(SdkCall call) {
        CallDispatcher.of(call).dispatch(this, call);
    }

    @Override
    public String getVersion() {
        return SecondaryStringDecoder.decode(new byte[]{}, 129);
    }

    @Override
    public void sendCommand(Context context, String name, String args, VivoCallback callback) {

    }

    @Override
    public void getChannelInfo(ChannelInfoCallback callback) {
        ChannelInfoManager.getInstance().getChannelInfo(callback);
    }

    @Override
    public void onPrivacyAgreed(Context context) {
        PrivacyManager.getInstance().onPrivacyAgreed(context);
    }

    @Override
    public void initSdk(Context context, String gameId, final Map<String, String> params, final SdkInitCallback sdkCallback, InitCallback callback) {
        // Parsing happens before the process check, so configInfo and its init callback are filled
        // even in processes that skip the rest.
        configInfo.fromMap(params);
        configInfo.setInitCallback(callback);

        // The return value is not used; the outcome is read back from skipInit below.
        isMainProcess(context, gameId, configInfo);
        // Runs in every process, before the skip check, so the privacy state reflects the caller's
        // flags even where the SDK otherwise stays idle.
        PrivacyManager.getInstance().updatePrivacyState(configInfo.isPassPrivacy(), configInfo.getAppType());

        if (skipInit) return;

        // These start in this order, and updateVivoFlag below registers with LocalConfigStore only
        // after that store's init has run.
        Wave.init();
        SdkBootstrap.init(context);
        ChannelInfoManager.getInstance().init(context);
        LocalConfigStore.getInstance().init(context);

        updateVivoFlag(context);

        AuthManager.getInstance().setGameId(gameId);
        // State 1 marks init as begun. The task below moves it to 2, and registerLoginInfo only
        // advances states at or below 2.
        LoginStateTracker.getInstance().setState(1);

        // The task given here patches the internal client with the same params map. It is the only
        // place sdkCallback.onInitFinished is called, so the caller learns of completion only when
        // HookInstaller runs the task.
        HookInstaller.install(context, params.get(SecondaryStringDecoder.decode(new byte[]{}, 198)), new SafetyTask() {
            @Override
            public void doTask() {
                LOG.d(PrimaryStringDecoder.decode(new byte[]{}, 182), SecondaryStringDecoder.decode(new byte[]{}, 85));
                ClientPatcher.patch(InternalClientProvider.get(), params);
                LoginStateTracker.getInstance().setState(2);
                sdkCallback.onInitFinished();
            }
        });
    }

    // Once the local config is ready, stores whether this device's product is allowed.
    private void updateVivoFlag(Context context) {
        final String flagKey;
        // The key that is read and written depends on the device brand check, so the two cases
        // keep separate flags.
        if (Helpers.isVivoMobile()) {
            flagKey = PrimaryStringDecoder.decode(new byte[]{}, 211);
        } else {
            flagKey = PrimaryStringDecoder.decode(new byte[]{}, 229);
        }

        LocalConfigStore.getInstance().whenReady(context.getPackageName(), new LocalConfigStore.ReadyCallback() {
            @Override
            public void onReady() {
                // Defaults to empty when the key is missing, which yields false.
                String allowInfo = LocalConfigStore.getInstance().getString(flagKey, "");

                boolean ret = false;
                if (!TextUtils.isEmpty(allowInfo)) {
                    // Matching is by substring. With a product name of X1, an allowInfo of "X1,Y2"
                    // gives true, and so does "X10".
                    if (allowInfo.contains(PrimaryStringDecoder.decode(new byte[]{}, 80))
                            || allowInfo.contains(Device.getProductName())) {
                        ret = true;
                    }
                }

                // Written to SdkSettings under the same key it was read from, overwriting any
                // earlier value.
                SdkSettings.getInstance(context).putBoolean(flagKey, ret);
            }
        });
    }

    @Override
    public void jumpGameCenter(Activity activity) {
        // The map is built fresh on each call and carries the activity's package name under two
        // separate keys, alongside fixed values.
        HashMap<String, String> referFrame = new HashMap<>();

        referFrame.put(PrimaryStringDecoder.decode(new byte[]{}, 139), SecondaryStringDecoder.decode(new byte[]{}, 223));
        referFrame.put(SecondaryStringDecoder.decode(new byte[]{}, 210), activity.getPackageName());
        referFrame.put(SecondaryStringDecoder.decode(new byte[]{}, 240), activity.getPackageName());
        referFrame.put(SecondaryStringDecoder.decode(new byte[]{}, 53), SecondaryStringDecoder.decode(new byte[]{}, 131));
        referFrame.put(PrimaryStringDecoder.decode(new byte[]{}, 49), SecondaryStringDecoder.decode(new byte[]{}, 148));
        JumpUtils.jumpToGameCenter(activity, PrimaryStringDecoder.decode(new byte[]{}, 12),
                    activity.getPackageName(), referFrame);
    }

    @Override
    public void onCrash(Throwable t) {
        // Passes true as the second argument for every crash.
        CrashReporter.getInstance().report(t, true);
    }

    @Override
    public void registerLoginInfo(Activity activity, String nickName, String uid, String userLevel, String partyId) {
        // Steps through 3 and then 4 in one call. Once the state is above 2, repeated calls change
        // nothing.
        if (LoginStateTracker.getInstance().getState() <= 2) {
            LoginStateTracker.getInstance().setState(3);
            LoginStateTracker.getInstance().setState(4);
        }
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo itemInfo, VivoPayCallback callback) {

    }

    @Override
    public void paySign(Activity activity, SignPayInfo info, SignPayResultCallback callback) {

    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo info, VivoPayCallback callback) {

    }

    @Override
    public void gameVibrate(int time) {

    }

    @Override
    public void cancelVibrate() {

    }

    @Override
    public void showCoolLight(int light) {

    }

    @Override
    public void reportRoleInfo(VivoRoleInfo info) {

    }
}
