// Part of the stand-in for the vendor's service app (see SdkPluginService): the login info a game gave.
package com.vivo.sdkplugin.user;

public class UserInfo {
    private final String nickName;
    private final String userLevel;
    private final String partyId;

    public UserInfo(String nickName, String userLevel, String partyId) {
        this.nickName = nickName;
        this.userLevel = userLevel;
        this.partyId = partyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getPartyId() {
        return partyId;
    }
}
