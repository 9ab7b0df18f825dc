// Part of the stand-in for the vendor's service app (see SdkPluginService): keeps the login info
// given through registerLoginInfo and answers it by uid (null for a uid never given).
package com.vivo.sdkplugin.user;

import java.util.HashMap;
import java.util.Map;

public class UserInfoProvider {
    private static final UserInfoProvider INSTANCE = new UserInfoProvider();
    private final Map<String, UserInfo> users = new HashMap<>();

    public static UserInfoProvider getInstance() {
        return INSTANCE;
    }

    public void registerLoginInfo(String nickName, String uid, String userLevel, String partyId) {
        users.put(uid, new UserInfo(nickName, userLevel, partyId));
    }

    public UserInfo getUserInfo(String uid) {
        return users.get(uid);
    }
}
