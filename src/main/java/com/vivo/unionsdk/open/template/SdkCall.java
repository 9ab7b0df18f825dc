package com.vivo.unionsdk.open.template;

import com.vivo.unionsdk.open.shared.ISdkClient;

/** What a game hands to doCall: it runs against the client. */
public interface SdkCall {
    void call(ISdkClient client);
}
