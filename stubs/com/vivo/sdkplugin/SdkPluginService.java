// Stand-in for the vendor's service app (account, billing, community, device light, licence), which
// is not on this host. Sign-in answers that no account can sign in here; payments and order queries
// answer unpaid; real-name answers not verified; community answers none; an unknown command fails;
// the licence check always refuses. Role reports, lights and completed orders are kept;
// pushSecretaryMessage plays the service's side of the secretary channel.
package com.vivo.sdkplugin;

import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoRoleInfo;

import java.util.ArrayList;
import java.util.List;

public class SdkPluginService {
    private static final SdkPluginService INSTANCE = new SdkPluginService();
    private final List<String> completedOrders = new ArrayList<>();
    private VivoRoleInfo roleInfo;
    private int light = -1;
    private SecretaryHandler secretaryHandler;

    public static SdkPluginService getInstance() {
        return INSTANCE;
    }

    public int login() {
        return VivoConstants.NO_ACCOUNT;
    }

    public int pay(String cpOrderNumber) {
        return VivoConstants.UNPAID;
    }

    public int queryOrder(String cpOrderNumber) {
        return VivoConstants.UNPAID;
    }

    public void reportOrderComplete(List<String> orderIds) {
        completedOrders.addAll(orderIds);
    }

    public List<String> getCompletedOrders() {
        return completedOrders;
    }

    public int getRealNameInfo() {
        return VivoConstants.NOT_VERIFIED;
    }

    public int requestCommunityInfo() {
        return VivoConstants.NO_COMMUNITY;
    }

    public int sendCommand(String name, String args) {
        return VivoConstants.UNKNOWN_COMMAND;
    }

    public int checkLicence(String gameId) {
        return VivoConstants.NOT_GENUINE;
    }

    public void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public VivoRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void showCoolLight(int light) {
        this.light = light;
    }

    public int getLight() {
        return light;
    }

    public void setSecretaryHandler(SecretaryHandler handler) {
        secretaryHandler = handler;
    }

    /** The service side: pushes a secretary message to the handler the SDK registered. */
    public void pushSecretaryMessage(String message) {
        if (secretaryHandler != null) {
            secretaryHandler.onMessage(message);
        }
    }
}
