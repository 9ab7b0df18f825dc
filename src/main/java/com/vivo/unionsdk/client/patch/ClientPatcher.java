/*
 * Copies the init params into a client's VivoConfigInfo, but only when the client is a
 * BaseSdkClient. Any other ISdkClient is left unchanged.
 */
package com.vivo.unionsdk.client.patch;

import com.vivo.unionsdk.client.BaseSdkClient;
import com.vivo.unionsdk.open.shared.ISdkClient;

import java.util.Map;

public class ClientPatcher {
    /** Applies the init params to the client's config. */
    public static void patch(ISdkClient client, Map<String, String> params) {
        if (client instanceof BaseSdkClient) {
            ((BaseSdkClient) client).configInfo.fromMap(params);
        }
    }
}
