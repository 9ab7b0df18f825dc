/*
 * Runs the base initialization and then, in the configured process only, initializes SdkFacade
 * with the game id, a false flag and the parsed configInfo. Nearly every other operation forwards
 * straight to SdkFacade, replacing the base class's empty or state-only versions; user info comes
 * from UserInfoProvider instead. Because skipInit is shared with the base class, super.initSdk
 * must run before the flag reflects the current process.
 */
package com.vivo.unionsdk.client;

import protection.runtime.strings.codec.decode.PrimaryStringDecoder;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.user.UserInfo;
import com.vivo.sdkplugin.user.UserInfoProvider;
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
import com.vivo.unionsdk.platform.SdkFacade;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Map;

public class VivoSdkClient extends BaseSdkClient {

    @Override
    public void initSdk(Context context, String gameId, Map<String, String> params, final SdkInitCallback sdkCallback, InitCallback callback) {
        // Must come first, because it fills configInfo and sets skipInit, and the rest of this
        // method reads both.
        super.initSdk(context, gameId, params, sdkCallback, callback);

        // Outside the configured process, SdkFacade is never initialized, although the base class
        // has already updated the privacy state.
        if (skipInit) {
            LOG.d(PrimaryStringDecoder.decode(new byte[]{}, 212), PrimaryStringDecoder.decode(new byte[]{}, 152));
            return;
        }

        // Receives the same configInfo instance the base class filled, including an appType
        // rewritten from -1 to 1.
        SdkFacade.getInstance().init(
                context,
                gameId,
                false,
                configInfo);
    }

    @Override
    public void queryOrderResult(String cpOrder) {
        SdkFacade.getInstance().queryOrderResult(cpOrder);
    }

    @Override
    public void exit(Activity activity, VivoExitCallback callback) {
        SdkFacade.getInstance().exit(activity, callback);
    }

    @Override
    @Deprecated
    public void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {

    }

    @Override
    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        SdkFacade.getInstance().getRealNameInfo(activity, callback);
    }

    @Override
    public void jumpTo(VivoConstants.JumpType jumpType) {
        SdkFacade.getInstance().jumpTo(jumpType);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        SdkFacade.getInstance().registerAccountCallback(activity, callback);
    }

    @Override
    public void registerLoginInfo(Activity activity, String nickName, String uid, String userLevel, String partyId) {
        // Replaces the base version entirely, so LoginStateTracker is not advanced to 3 and 4 for
        // this client.
        SdkFacade.getInstance().registerLoginInfo(activity, nickName, uid, userLevel, partyId);
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo info, VivoPayCallback callback, int payType) {
        SdkFacade.getInstance().payNowV2(activity, info, callback, payType);
    }

    @Override
    public void login(Activity activity) {
        SdkFacade.getInstance().login(activity);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback callback) {
        SdkFacade.getInstance().recharge(activity, rechargeInfo, callback);
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo itemInfo, VivoPayCallback callback) {
        SdkFacade.getInstance().payForGame(activity, itemInfo, callback);
    }

    @Override
    public void paySign(Activity activity, SignPayInfo info, SignPayResultCallback callback) {
        SdkFacade.getInstance().paySign(activity, info, callback);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler) {
        // The only forward in this class guarded by skipInit. Before initSdk runs the flag is
        // still false, so registration goes through.
        if (skipInit) return;

        SdkFacade.getInstance().registerOrderResultEventHandler(context, handler);
    }

    @Override
    public void sendCommand(Context context, String name, String args, VivoCallback callback) {
        SdkFacade.getInstance().sendCommand(context, name, args, callback);
    }

    @Override
    public void registerSecretaryHandler(Context context, SecretaryHandler handler) {
        SdkFacade.getInstance().registerSecretaryHandler(context, handler);
    }

    @Override
    public UserInfo getUserInfo(String query) {
        // Looks the user up through UserInfoProvider rather than SdkFacade, with no skipInit
        // check.
        return UserInfoProvider.getInstance().getUserInfo(query);
    }

    @Override
    public void reportOrderComplete(List<String> orderIds, boolean isSuccess) {
        SdkFacade.getInstance().reportOrderComplete(orderIds);
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        SdkFacade.getInstance().payWithhold(activity, info, callback);
    }

    @Override
    public void payV2(Activity activity, VivoPayInfo itemInfo, VivoPayCallback callback) {
        SdkFacade.getInstance().payV2(activity, itemInfo, callback);
    }

    /**
     * Vibration and light values pass through unchanged, with no range check at this level.
     */
    @Override
    public void gameVibrate(int time) {
        SdkFacade.getInstance().gameVibrate(time);
    }

    @Override
    public void cancelVibrate() {
        SdkFacade.getInstance().cancelVibrate();
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback callback) {
        SdkFacade.getInstance().queryVibrateStatus(callback);
    }

    @Override
    public void showCoolLight(int light) {
        SdkFacade.getInstance().showCoolLight(light);
    }

    @Override
    public void requestCommunityInfo(VivoCommunityCallback callback) {
        SdkFacade.getInstance().requestCommunityInfo(callback);
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo info) {
        SdkFacade.getInstance().reportRoleInfo(info);
    }

    @Override
    public void reset() {
        // Delegates to SdkFacade; skipInit and configInfo on this instance keep their values.
        SdkFacade.getInstance().reset();
    }
}
