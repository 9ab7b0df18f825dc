/*
 * A single Robolectric test that plays a game's side end to end: init, callback registration,
 * sign-in, payment and order query, channel, login info, vibration, game-centre jump and exit. It
 * then calls the ad helpers. Each answer is printed rather than asserted, so it shows what the
 * client returns and never fails on a changed answer. Init passes passPrivacy "true", so the
 * service calls that follow are not refused.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.AppInfoUtils;
import com.vivo.mobilead.util.SdkAvailability;
import com.vivo.sdkplugin.SdkPluginService;
import com.vivo.sdkplugin.user.UserInfo;
import com.vivo.unionsdk.dynamic.client.internal.InternalClientProvider;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** A game's part, played on the Robolectric host: run with the README's example command. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void playTheGamesPart() {
        // The resumed activity is used for calls that show UI or start intents. The registrations
        // further down use its application context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = activity.getApplicationContext();
        ISdkClient client = InternalClientProvider.get();
        client.initSdk(app, "demo-game", Map.of("passPrivacy", "true"),
                () -> System.out.println("SDK init finished"), () -> System.out.println("game told: init done"));
        client.registerAccountCallback(activity, code -> System.out.println("login answered " + code));
        client.registerOrderResultEventHandler(app, (order, state) -> System.out.println("order " + order + " is in state " + state));
        client.registerSecretaryHandler(app, message -> System.out.println("secretary says: " + message));
        // Pushed only after the secretary handler is registered, so there is a handler to print
        // "welcome".
        SdkPluginService.getInstance().pushSecretaryMessage("welcome");

        client.login(activity);
        client.payV2(activity, new VivoPayInfo("order-1"), (order, code) -> System.out.println("pay " + order + " answered " + code));
        // Answered through the order handler registered above, which prints the order's state.
        client.queryOrderResult("order-1");
        client.getChannelInfo((code, channel) -> System.out.println("channel answered " + code + ": " + channel));
        client.registerLoginInfo(activity, "Ann", "uid-1", "7", "guild-2");
        // Non-null only because uid-1 was registered on the line above. An unknown uid would give
        // null, and the next line would throw NullPointerException.
        UserInfo user = client.getUserInfo("uid-1");
        System.out.println("user uid-1: " + user.getNickName() + ", level " + user.getUserLevel() + ", party " + user.getPartyId());
        client.gameVibrate(200);
        client.queryVibrateStatus(available -> System.out.println("vibrator present: " + available));
        client.jumpGameCenter(activity);
        // Prints the intent that jumpGameCenter started, taken from the activity's shadow.
        System.out.println("started " + shadowOf(activity).getNextStartedActivity());
        client.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                System.out.println("exit confirmed");
            }

            @Override
            public void onExitCancel() {
                System.out.println("exit cancelled");
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks confirm on the exit dialog. Idling the main looper then runs the queued callback,
        // so "exit confirmed" is printed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The ad helpers' answers are printed as they come, and nothing is checked.
        AdManager.getInstance().init(app);
        System.out.println("installed user packages: " + AppInfoUtils.getUserPackageNames(app));
        System.out.println("this app installed: " + AppInfoUtils.checkPackageInstalled(app, app.getPackageName()));
        AppInfoUtils.setTimestamp(System.currentTimeMillis());
        System.out.println("collection interval expired: " + AppInfoUtils.isExpired());
        System.out.println("GDT SDK available: " + SdkAvailability.isGdtSdkLoaded());
    }
}
