/*
 * Implements the client's jobs by forwarding them to SdkPluginService and passing each result code
 * to the game's callback. Calls that carry player or order data first check PrivacyManager.
 * Without consent nothing is sent: callbacks get NO_PRIVACY, and reports with no callback are
 * dropped. Game handlers sit in single fields until reset clears them. The facade also registers
 * itself with the service as the SecretaryHandler, so it can relay pushed messages. init must run
 * first, because vibration and jumpTo use the context it stores.
 */
package com.vivo.unionsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import com.vivo.sdkplugin.SdkPluginService;
import com.vivo.sdkplugin.user.UserInfoProvider;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;

import java.util.Collections;
import java.util.List;

/**
 * Carries the client's jobs to the service app and its answers to the game's callbacks.
 * Before the player's consent nothing is sent, and a call's callback hears NO_PRIVACY.
 */
public class SdkFacade implements SecretaryHandler {
    private static final SdkFacade INSTANCE = new SdkFacade();
    private final SdkPluginService service = SdkPluginService.getInstance();
    /**
     * Application context stored by init. It is null until then, so the vibration calls and jumpTo
     * throw NullPointerException if called first.
     */
    private Context context;
    /**
     * Each of these three fields holds one handler. Registering again replaces the previous one,
     * and reset sets all three back to null.
     */
    private VivoAccountCallback accountCallback;
    private MissOrderEventHandler orderHandler;
    private SecretaryHandler secretaryHandler;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the config's InitCallback at once, in the same call, without contacting the service. A
     * null callback is allowed.
     */
    public void init(Context context, String gameId, boolean debug, VivoConfigInfo configInfo) {
        this.context = context.getApplicationContext();
        InitCallback callback = configInfo.getInitCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Consent is read fresh on each call, so agreeing through PrivacyManager affects the next call
     * without another init.
     */
    private boolean passed() {
        return PrivacyManager.getInstance().isPrivacyPassed();
    }

    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public void login(Activity activity) {
        // The service login runs only with consent. Without a registered callback the login still
        // runs, but its code goes nowhere.
        int code = passed() ? service.login() : VivoConstants.NO_PRIVACY;
        if (accountCallback != null) {
            accountCallback.onVivoAccountLogin(code);
        }
    }

    public void registerLoginInfo(Activity activity, String nickName, String uid, String userLevel, String partyId) {
        // Before consent the login info is dropped, not kept for later.
        if (passed()) {
            UserInfoProvider.getInstance().registerLoginInfo(nickName, uid, userLevel, partyId);
        }
    }

    /**
     * Shared by all six pay and recharge entry points. Example: without consent, order "A1" yields
     * onVivoPayResult("A1", NO_PRIVACY), that is ("A1", -1).
     */
    private int pay(String cpOrderNumber) {
        return passed() ? service.pay(cpOrderNumber) : VivoConstants.NO_PRIVACY;
    }

    public void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        // The callback gets back the same order number that went to the service, paired with the
        // result code.
        callback.onVivoPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void payNowV2(Activity activity, VivoPayInfo info, VivoPayCallback callback, int payType) {
        callback.onVivoPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void payForGame(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        callback.onVivoPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void payWithhold(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        callback.onVivoPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void recharge(Activity activity, VivoRechargeInfo info, VivoPayCallback callback) {
        callback.onVivoPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void paySign(Activity activity, SignPayInfo info, SignPayResultCallback callback) {
        callback.onSignPayResult(info.getCpOrderNumber(), pay(info.getCpOrderNumber()));
    }

    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler) {
        orderHandler = handler;
    }

    public void queryOrderResult(String cpOrder) {
        // Before consent the handler gets NO_PRIVACY as the state. With no handler registered, the
        // queried state is discarded.
        int state = passed() ? service.queryOrder(cpOrder) : VivoConstants.NO_PRIVACY;
        if (orderHandler != null) {
            orderHandler.process(cpOrder, state);
        }
    }

    public void reportOrderComplete(List<String> orderIds) {
        // Without consent the completion report is dropped and never sent later.
        if (passed()) {
            service.reportOrderComplete(orderIds);
        }
    }

    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onRealNameResult(passed() ? service.getRealNameInfo() : VivoConstants.NO_PRIVACY);
    }

    public void requestCommunityInfo(VivoCommunityCallback callback) {
        callback.onCommunityResult(passed() ? service.requestCommunityInfo() : VivoConstants.NO_PRIVACY);
    }

    public void sendCommand(Context context, String name, String args, VivoCallback callback) {
        // The callback gets back the command name the game passed, paired with the service code or
        // NO_PRIVACY.
        callback.onVivoResult(name, passed() ? service.sendCommand(name, args) : VivoConstants.NO_PRIVACY);
    }

    public void registerSecretaryHandler(Context context, SecretaryHandler handler) {
        // The game's handler is stored locally, and the facade itself is registered with the
        // service. reset can therefore stop delivery by clearing this field, without touching the
        // service. This registration also happens before consent.
        secretaryHandler = handler;
        service.setSecretaryHandler(this);
    }

    /** A secretary message pushed by the service. */
    @Override
    public void onMessage(String message) {
        // Messages that arrive while no handler is set, for example after reset, are dropped.
        if (secretaryHandler != null) {
            secretaryHandler.onMessage(message);
        }
    }

    public void reportRoleInfo(VivoRoleInfo info) {
        // Role reports and cool-light requests have no callback, so before consent they are
        // skipped silently.
        if (passed()) {
            service.reportRoleInfo(info);
        }
    }

    public void showCoolLight(int light) {
        if (passed()) {
            service.showCoolLight(light);
        }
    }

    /**
     * Looked up on each call instead of cached, so it depends on the context set by init.
     */
    private Vibrator vibrator() {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void gameVibrate(int time) {
        // Vibration and its status query use only the local Vibrator service, so unlike the
        // service calls they do not check consent.
        vibrator().vibrate(time);
    }

    public void cancelVibrate() {
        vibrator().cancel();
    }

    public void queryVibrateStatus(VibrateStatusCallback callback) {
        callback.onVibrateStatus(vibrator().hasVibrator());
    }

    public void jumpTo(VivoConstants.JumpType jumpType) {
        // Opens the page named by the enum constant. For example, WELFARE sends target "WELFARE"
        // with this app's package name and no extras.
        JumpUtils.jumpToGameCenter(context, jumpType.name(), context.getPackageName(), Collections.<String, String>emptyMap());
    }

    /** Asks the player to confirm leaving the game. */
    public void exit(Activity activity, final VivoExitCallback callback) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than the positive one, here only the negative, counts as
                // cancel. Dismissing with the back key calls neither, because no cancel listener
                // is set.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.onExitConfirm();
                } else {
                    callback.onExitCancel();
                }
            }
        };
        // The dialog is attached to the given activity, so that activity must be alive and the
        // call must be on the main thread.
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /**
     * Clears only the game's handlers. The context, the consent state and the service's handler
     * registration stay as they are.
     */
    public void reset() {
        accountCallback = null;
        orderHandler = null;
        secretaryHandler = null;
    }
}
