/*
 * Robolectric tests that drive the game-facing client from InternalClientProvider through init and
 * single calls, and check what reaches the game's callbacks, the shared preferences, started
 * intents and the crash file. initClient is the shared entry point, also used by SdkFacadeTest: it
 * empties the static heard list, clears skipInit, and inits on the test's main thread with the
 * given passPrivacy value. Tests that pass "false" see calls refused until onPrivacyAgreed is
 * called.
 */
package com.vivo.unionsdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.unionsdk.dynamic.client.internal.InternalClientProvider;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.platform.state.LoginStateTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClientInitTest {
    /**
     * Static so the static initClient's lambdas can reach it. The callbacks append in the order
     * they run, so tests can assert both what was called and in which order.
     */
    static final List<String> heard = new ArrayList<>();

    /** Inits the client that a game gets, as a game does on its main thread. */
    public static ISdkClient initClient(String passPrivacy) {
        // Emptied first so the list holds only this init's callbacks.
        heard.clear();
        ISdkClient client = InternalClientProvider.get();
        ((BaseSdkClient) client).skipInit = false;
        Map<String, String> params = new HashMap<>();
        params.put("passPrivacy", passPrivacy);
        // The first Runnable records "sdk init finished" and the second "game told". The first
        // test expects exactly that order.
        client.initSdk(RuntimeEnvironment.getApplication(), "game1", params,
                () -> heard.add("sdk init finished"), () -> heard.add("game told"));
        return client;
    }

    public static Activity activity() {
        // setup() takes the activity through create, start and resume. Each call builds a new
        // activity.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initTellsBothCallbacksAndStoresTheDeviceFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // The value stored here before init decides the flag that init writes to
        // vivo_sdk_settings. Once the file is cleared further down, the next init stores false
        // instead.
        app.getSharedPreferences("vivo_local_config", Context.MODE_PRIVATE).edit().putString("", "PD2000").commit();
        initClient("true");
        assertEquals(List.of("sdk init finished", "game told"), heard);
        assertEquals(2, LoginStateTracker.getInstance().getState());
        // The default false means a true result proves init wrote the flag.
        assertTrue(app.getSharedPreferences("vivo_sdk_settings", Context.MODE_PRIVATE).getBoolean("", false));

        app.getSharedPreferences("vivo_local_config", Context.MODE_PRIVATE).edit().clear().commit();
        initClient("true");
        // The default true means this passes only if init actually stored false, not merely when
        // the flag is missing.
        assertFalse(app.getSharedPreferences("vivo_sdk_settings", Context.MODE_PRIVATE).getBoolean("", true));
    }

    @Test
    public void initRefusesEmptyGameIdAndOtherThreadsAndSkipsOtherProcesses() throws Exception {
        ISdkClient client = InternalClientProvider.get();
        Application app = RuntimeEnvironment.getApplication();
        try {
            // An empty game id is refused with IllegalArgumentException. Reaching fail() means no
            // exception was thrown.
            client.initSdk(app, "", new HashMap<>(), null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        List<Throwable> thrown = new ArrayList<>();
        // Init runs on a worker thread, and its exception is caught into the list. An exception
        // left to escape on that thread would not fail the test thread. join() makes the list safe
        // to read afterwards.
        Thread worker = new Thread(() -> {
            try {
                client.initSdk(app, "game1", new HashMap<>(), null, null);
            } catch (Throwable t) {
                thrown.add(t);
            }
        });
        worker.start();
        worker.join();
        // If nothing was thrown, get(0) throws IndexOutOfBoundsException, so the test still fails.
        assertTrue(thrown.get(0) instanceof IllegalArgumentException);

        heard.clear();
        // A processName that differs from the app's own makes init set skipInit and call neither
        // callback.
        client.initSdk(app, "game1", Map.of("processName", "other:process"),
                () -> heard.add("sdk init finished"), () -> heard.add("game told"));
        assertTrue(((BaseSdkClient) client).skipInit);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void authenticationIsRefused() {
        int[] code = {0};
        // The licence answer arrives synchronously, so code[0] is already set when it is read. The
        // one-element array lets the lambda write a result.
        initClient("true").doAuthentication(c -> code[0] = c, activity(), "game1");
        assertEquals(VivoConstants.NOT_GENUINE, code[0]);
    }

    @Test
    public void doCallRunsAgainstTheClient() {
        ISdkClient client = initClient("true");
        Object[] got = {null};
        // doCall passes the client itself to the callback, before returning.
        client.doCall(c -> got[0] = c);
        assertSame(client, got[0]);
    }

    @Test
    public void channelComesFromManifestMetaData() {
        ISdkClient client = initClient("true");
        List<String> answers = new ArrayList<>();
        // This first call is made before any meta-data exists and answers NO_CHANNEL with a null
        // channel. The second call sees store7, so the channel is read on each call rather than
        // kept from init.
        client.getChannelInfo((code, channel) -> answers.add(code + " " + channel));
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("vivo_channel", "store7");
        // Puts the meta-data straight into the package info that Robolectric's package manager
        // serves for this app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        client.getChannelInfo((code, channel) -> answers.add(code + " " + channel));
        assertEquals(List.of(VivoConstants.NO_CHANNEL + " null", VivoConstants.OK + " store7"), answers);
    }

    @Test
    public void privacyAgreedLetsCallsThrough() {
        ISdkClient client = initClient("false");
        int[] code = {0};
        // With passPrivacy "false", the call is refused with NO_PRIVACY. After onPrivacyAgreed the
        // same call reaches the service and gets NOT_VERIFIED.
        client.getRealNameInfo(activity(), c -> code[0] = c);
        assertEquals(VivoConstants.NO_PRIVACY, code[0]);
        client.onPrivacyAgreed(RuntimeEnvironment.getApplication());
        client.getRealNameInfo(activity(), c -> code[0] = c);
        assertEquals(VivoConstants.NOT_VERIFIED, code[0]);
    }

    @Test
    public void jumpGameCenterStartsIntentWithPackageAndExtras() {
        Activity activity = activity();
        initClient("true").jumpGameCenter(activity);
        // Returns, and removes, the intent that jumpGameCenter asked this activity to start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), intent.getStringExtra("pkgName"));
        assertTrue(intent.hasExtra("")); // the hidden extra keys are all ""
    }

    @Test
    public void crashLandsInCrashFile() throws Exception {
        // onCrash writes crash.log under the app's files directory. The log carries a flag=true
        // entry and the exception's toString text.
        initClient("true").onCrash(new IllegalStateException("boom"));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
        String text = new String(Files.readAllBytes(file.toPath()));
        assertTrue(text.contains("flag=true"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
    }
}
