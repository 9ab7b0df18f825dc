/*
 * Robolectric tests of the client's service calls: each goes through to the SdkPluginService or
 * UserInfoProvider singletons, and the answer reaches the game's callback before the call returns.
 * Every test inits through ClientInitTest.initClient, and most use passPrivacy "true" so calls are
 * not refused. Because the two singletons outlive a single test, tests use distinct ids or
 * contains() where state can build up.
 */
package com.vivo.unionsdk.platform;

import static com.vivo.unionsdk.client.ClientInitTest.activity;
import static com.vivo.unionsdk.client.ClientInitTest.initClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.vivo.sdkplugin.SdkPluginService;
import com.vivo.sdkplugin.user.UserInfo;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {
    /**
     * An instance field: JUnit 4 creates a new test object for each test method, so every test
     * starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void loginHearsNoAccount() {
        ISdkClient client = initClient("true");
        // The registered account callback receives login's answer. The service always answers
        // NO_ACCOUNT.
        client.registerAccountCallback(activity(), code -> heard.add("login " + code));
        client.login(activity());
        assertEquals(List.of("login " + VivoConstants.NO_ACCOUNT), heard);
    }

    @Test
    public void paymentsAnswerUnpaidWithTheOrderNumber() {
        ISdkClient client = initClient("true");
        Activity activity = activity();
        // One callback serves every payment path. Each answer carries its own order number, so the
        // list shows which call answered and in what order.
        VivoPayCallback callback = (order, code) -> heard.add(order + " " + code);
        client.payV2(activity, new VivoPayInfo("o1"), callback);
        client.payNowV2(activity, new VivoPayInfo("o2"), callback, 1);
        client.payForGame(activity, new VivoPayInfo("o3"), callback);
        client.payWithhold(activity, new VivoPayInfo("o4"), callback);
        client.recharge(activity, new VivoRechargeInfo("o5"), callback);
        // paySign takes a different callback type; the method reference adapts the same callback
        // to it.
        client.paySign(activity, new SignPayInfo("o6"), callback::onVivoPayResult);
        client.registerOrderResultEventHandler(activity, (order, state) -> heard.add("query " + order + " " + state));
        client.queryOrderResult("o1");
        // The service's pay and queryOrder both return UNPAID for any order number.
        int unpaid = VivoConstants.UNPAID;
        assertEquals(List.of("o1 " + unpaid, "o2 " + unpaid, "o3 " + unpaid, "o4 " + unpaid, "o5 " + unpaid,
                "o6 " + unpaid, "query o1 " + unpaid), heard);
        // The ids are appended to the service's completed list, which keeps growing across tests.
        // That is why the check uses contains() rather than equality.
        client.reportOrderComplete(List.of("o1"), true);
        assertTrue(SdkPluginService.getInstance().getCompletedOrders().contains("o1"));
    }

    @Test
    public void loginInfoComesBackAsUserInfo() {
        ISdkClient client = initClient("true");
        // The arguments run nickname, uid, level, party. The provider keys the entry by uid.
        client.registerLoginInfo(activity(), "Nick", "uid7", "12", "party3");
        UserInfo user = client.getUserInfo("uid7");
        assertEquals(List.of("Nick", "12", "party3"), List.of(user.getNickName(), user.getUserLevel(), user.getPartyId()));
        // A uid never registered is absent from the provider's map, so the answer is null.
        assertNull(client.getUserInfo("unknown"));
    }

    @Test
    public void serviceAnswersReachTheirCallbacks() {
        ISdkClient client = initClient("true");
        client.getRealNameInfo(activity(), code -> heard.add("realName " + code));
        client.requestCommunityInfo(code -> heard.add("community " + code));
        // Every command name gets UNKNOWN_COMMAND from the service, and the callback receives the
        // name back with it.
        client.sendCommand(activity(), "noSuchCommand", "", (command, code) -> heard.add(command + " " + code));
        assertEquals(List.of("realName " + VivoConstants.NOT_VERIFIED, "community " + VivoConstants.NO_COMMUNITY,
                "noSuchCommand " + VivoConstants.UNKNOWN_COMMAND), heard);
    }

    @Test
    public void secretaryMessageReachesTheHandler() {
        initClient("true").registerSecretaryHandler(activity(), heard::add);
        // The service hands the message to whatever handler the registration above gave it. It
        // does nothing when none is set.
        SdkPluginService.getInstance().pushSecretaryMessage("hello");
        assertEquals(List.of("hello"), heard);
    }

    @Test
    public void vibrationUsesTheDeviceVibrator() {
        ISdkClient client = initClient("true");
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        // Starts a 300 ms vibration on the device Vibrator, which Robolectric's shadow records.
        client.gameVibrate(300);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        client.cancelVibrate();
        assertTrue(!shadowOf(vibrator).isVibrating());
        // Reports true because Robolectric provides a vibrator.
        client.queryVibrateStatus(available -> heard.add("vibrator " + available));
        assertEquals(List.of("vibrator true"), heard);
    }

    @Test
    public void jumpToStartsThatGameCenterPage() {
        // jumpTo takes no activity, so the intent is started from the application and read from
        // the application's shadow. The target extra is the enum constant's name.
        initClient("true").jumpTo(VivoConstants.JumpType.WELFARE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("WELFARE", intent.getStringExtra("target"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getStringExtra("pkgName"));
    }

    @Test
    public void exitDialogButtonsReachTheirCallbacks() {
        ISdkClient client = initClient("true");
        VivoExitCallback callback = new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                heard.add("confirm");
            }

            @Override
            public void onExitCancel() {
                heard.add("cancel");
            }
        };
        // Each round opens a new exit dialog, and getLatestAlertDialog picks the one just shown.
        // The positive button should give confirm and the negative button cancel.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            client.exit(activity(), callback);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Runs the work queued on the main looper, so the click's callback has run before the
            // next round or the final check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("confirm", "cancel"), heard);
    }

    @Test
    public void roleAndLightReachTheServiceAndResetForgetsCallbacks() {
        ISdkClient client = initClient("true");
        VivoRoleInfo role = new VivoRoleInfo("r1", "Hero");
        client.reportRoleInfo(role);
        client.showCoolLight(3);
        // assertSame shows the service keeps the very object reported, not a copy.
        assertSame(role, SdkPluginService.getInstance().getRoleInfo());
        assertEquals(3, SdkPluginService.getInstance().getLight());

        client.registerAccountCallback(activity(), code -> heard.add("login"));
        client.registerOrderResultEventHandler(activity(), (order, state) -> heard.add("query"));
        client.registerSecretaryHandler(activity(), heard::add);
        // After reset, none of the three registered callbacks is reached: by login, by the order
        // query, or by a pushed secretary message.
        client.reset();
        client.login(activity());
        client.queryOrderResult("o1");
        SdkPluginService.getInstance().pushSecretaryMessage("hello");
        assertTrue(heard.isEmpty());
    }

    @Test
    public void beforeConsentServiceCallsFail() {
        // With passPrivacy "false", login and payment answer NO_PRIVACY. registerLoginInfo gives
        // no answer and stores nothing, so uid9, which no other test uses, stays unknown.
        ISdkClient client = initClient("false");
        client.registerAccountCallback(activity(), code -> heard.add("login " + code));
        client.login(activity());
        client.payV2(activity(), new VivoPayInfo("o9"), (order, code) -> heard.add(order + " " + code));
        client.registerLoginInfo(activity(), "Nick", "uid9", "1", "p");
        assertEquals(List.of("login " + VivoConstants.NO_PRIVACY, "o9 " + VivoConstants.NO_PRIVACY), heard);
        assertNull(client.getUserInfo("uid9"));
    }
}
