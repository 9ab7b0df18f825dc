package com.vivo.unionsdk.cmd;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class JumpUtils {
    /** Starts the game center on the target page for the package, with the extras. */
    public static void jumpToGameCenter(Context context, String target, String pkg, Map<String, String> extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("target", target);
        intent.putExtra("pkgName", pkg);
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        context.startActivity(intent);
    }
}
