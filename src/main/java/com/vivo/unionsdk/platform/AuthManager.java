package com.vivo.unionsdk.platform;

import android.app.Activity;

import com.vivo.sdkplugin.SdkPluginService;
import com.vivo.unionsdk.open.AuthenticCallback;

/** The licence check: the service tells whether this copy of the game is genuine. */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();
    private String gameId;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void authenticate(AuthenticCallback callback, Activity activity, String gameId) {
        callback.onAuthenticResult(SdkPluginService.getInstance().checkLicence(gameId));
    }
}
