package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

import com.vivo.unionsdk.utils.SafetyTask;

/** Nothing is hooked here: it runs the task that finishes init. */
public class HookInstaller {
    public static void install(Context context, String setting, SafetyTask task) {
        task.run();
    }
}
