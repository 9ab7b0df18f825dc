package com.vivo.unionsdk.platform;

import android.content.Context;

/** Whether the player has given consent; nothing goes to the service before. */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private boolean passed;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void updatePrivacyState(boolean passed, int appType) {
        this.passed = passed;
    }

    public void onPrivacyAgreed(Context context) {
        passed = true;
    }

    public boolean isPrivacyPassed() {
        return passed;
    }
}
