/*
 * Receives a result code and a channel name, which is null with NO_CHANNEL.
 */
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(int code, String channelInfo);
}
