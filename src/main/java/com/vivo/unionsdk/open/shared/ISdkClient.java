/*
 * Declares the operations a game calls on the client: init and consent, the licence check, login,
 * payments and orders, real-name and community queries, commands, role reports, vibration, game
 * center jumps and exit. Results come back through the callback interfaces in the open package,
 * not as return values; getVersion and getUserInfo are the exceptions.
 */
package com.vivo.unionsdk.open.shared;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.user.UserInfo;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.List;
import java.util.Map;

/** What a game calls on the client. */
public interface ISdkClient {
    /**
     * Takes two separate init callbacks, one of each type, together with a string map of params.
     */
    void initSdk(Context context, String gameId, Map<String, String> params, SdkInitCallback sdkCallback, InitCallback callback);

    void onPrivacyAgreed(Context context);

    void doAuthentication(AuthenticCallback callback, Activity context, String gameId);

    /**
     * Hands the client to the given SdkCall, which can then make its own sequence of calls on it.
     */
    void doCall(SdkCall call);

    String getVersion();

    /**
     * In SdkFacade, the matching reset clears the registered account, order and secretary
     * handlers, and nothing else.
     */
    void reset();

    void getChannelInfo(ChannelInfoCallback callback);

    void jumpGameCenter(Activity activity);

    void jumpTo(VivoConstants.JumpType jumpType);

    void onCrash(Throwable t);

    /**
     * Registers the callback that later login calls report to. SdkFacade holds only one, so a
     * second registration replaces the first.
     */
    void registerAccountCallback(Activity activity, VivoAccountCallback callback);

    void login(Activity activity);

    void registerLoginInfo(Activity activity, String nickName, String uid, String userLevel, String partyId);

    UserInfo getUserInfo(String query);

    void payV2(Activity activity, VivoPayInfo itemInfo, VivoPayCallback callback);

    void payNowV2(Activity activity, VivoPayInfo info, VivoPayCallback callback, int payType);

    void payForGame(Activity activity, VivoPayInfo itemInfo, VivoPayCallback callback);

    void payWithhold(Activity activity, VivoPayInfo info, VivoPayCallback callback);

    void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback callback);

    void paySign(Activity activity, SignPayInfo info, SignPayResultCallback callback);

    /**
     * The registered handler receives the result of each later queryOrderResult call.
     */
    void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler);

    void queryOrderResult(String cpOrder);

    /**
     * SdkFacade's reportOrderComplete takes only the ids and has no isSuccess parameter.
     */
    void reportOrderComplete(List<String> orderIds, boolean isSuccess);

    /**
     * Deprecated. Its callback type declares no methods, so no result can come back through it.
     */
    @Deprecated
    void fillRealNameInfo(Activity activity, FillRealNameCallback callback);

    void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback);

    void requestCommunityInfo(VivoCommunityCallback callback);

    void sendCommand(Context context, String name, String args, VivoCallback callback);

    void registerSecretaryHandler(Context context, SecretaryHandler handler);

    void reportRoleInfo(VivoRoleInfo info);

    /**
     * time is passed straight to Vibrator.vibrate in SdkFacade, which takes milliseconds.
     */
    void gameVibrate(int time);

    void cancelVibrate();

    void queryVibrateStatus(VibrateStatusCallback callback);

    void showCoolLight(int light);

    /**
     * The player's choice arrives as either onExitConfirm or onExitCancel.
     */
    void exit(Activity activity, VivoExitCallback callback);
}
