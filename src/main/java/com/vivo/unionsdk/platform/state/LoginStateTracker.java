/*
 * Holds one process-wide int state, 0 until setState runs, which callers read back with getState.
 * No values are checked.
 */
package com.vivo.unionsdk.platform.state;

public class LoginStateTracker {
    private static final LoginStateTracker INSTANCE = new LoginStateTracker();
    private int state;

    public static LoginStateTracker getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
