package com.vivo.unionsdk.dynamic.client.internal;

import com.vivo.unionsdk.client.VivoSdkClient;
import com.vivo.unionsdk.open.shared.ISdkClient;

/** The start: hands out the one client that a game calls. */
public class InternalClientProvider {
    private static ISdkClient client;

    public static synchronized ISdkClient get() {
        if (client == null) {
            client = new VivoSdkClient();
        }
        return client;
    }
}
