/*
 * Receives the result code of requestCommunityInfo, or NO_PRIVACY before consent.
 */
package com.vivo.unionsdk.open;

public interface VivoCommunityCallback {
    void onCommunityResult(int code);
}
