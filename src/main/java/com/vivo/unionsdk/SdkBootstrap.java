package com.vivo.unionsdk;

import android.content.Context;

/** Keeps the application context for parts that are given none. */
public class SdkBootstrap {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
