/*
 * Reads the channel name from the app's manifest meta-data and reports it to the given callback
 * synchronously, in the same call. init must run first, because getChannelInfo uses the stored
 * context.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.VivoConstants;

/** The channel the app was packed with: its manifest meta-data "vivo_channel". */
public class ChannelInfoManager {
    private static final ChannelInfoManager INSTANCE = new ChannelInfoManager();
    private Context context;

    public static ChannelInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application context is kept instead of the caller's, so passing an Activity here does
     * not hold that Activity alive.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void getChannelInfo(ChannelInfoCallback callback) {
        String channel = null;
        // If the package lookup fails, channel stays null and the callback receives NO_CHANNEL
        // instead of an exception.
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            channel = metaData == null ? null : metaData.getString("vivo_channel");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Null and "" both count as no channel and produce NO_CHANNEL with a null name. A name
        // such as "store1" produces OK and "store1".
        if (TextUtils.isEmpty(channel)) {
            callback.onReadResult(VivoConstants.NO_CHANNEL, null);
        } else {
            callback.onReadResult(VivoConstants.OK, channel);
        }
    }
}
