/*
 * Runs a game's SdkCall against a client. of ignores its argument and returns the one shared
 * dispatcher, and dispatch hands the client straight to call.
 */
package com.vivo.unionsdk.client.core.dispatch;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

/** Runs a game's call against the client. */
public class CallDispatcher {
    private static final CallDispatcher INSTANCE = new CallDispatcher();

    public static CallDispatcher of(SdkCall call) {
        return INSTANCE;
    }

    public void dispatch(ISdkClient client, SdkCall call) {
        call.call(client);
    }
}
