/*
 * Holds the init params parsed from a string map, plus an optional InitCallback that
 * SdkFacade.init calls. Each fromMap call replaces all three parsed values, so a key missing from
 * the map resets its field.
 */
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.Map;

/** The init params: "processName", "appType" and "passPrivacy" ("true" once the game has the player's consent). */
public class VivoConfigInfo {
    private String processName;
    /**
     * -1 means no app type. It is the value before fromMap runs and whenever "appType" is missing
     * or empty.
     */
    private int appType = -1;
    private boolean passPrivacy;
    private InitCallback initCallback;

    public void fromMap(Map<String, String> params) {
        processName = params.get("processName");
        String type = params.get("appType");
        // A non-numeric appType such as "abc" makes Integer.parseInt throw NumberFormatException,
        // so fromMap stops before passPrivacy is read.
        appType = TextUtils.isEmpty(type) ? -1 : Integer.parseInt(type);
        // Boolean.parseBoolean ignores case and gives false for null or any other text. So "TRUE"
        // counts as consent, but a missing key or "yes" does not.
        passPrivacy = Boolean.parseBoolean(params.get("passPrivacy"));
    }

    public String getProcessName() {
        return processName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }
}
