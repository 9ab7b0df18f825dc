/*
 * Role id and name in public final fields; SdkPluginService.reportRoleInfo keeps the latest.
 */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    public final String roleId;
    public final String roleName;

    public VivoRoleInfo(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }
}
