/*
 * Queues callbacks that arrive before init opens "vivo_local_config", and runs them when init
 * does. After that, whenReady runs each callback at once. getString also needs init first, because
 * preferences is null until then.
 */
package com.vivo.unionsdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The local config, kept in SharedPreferences; whenReady calls back once the store is open. */
public class LocalConfigStore {
    private static final LocalConfigStore INSTANCE = new LocalConfigStore();
    private final List<ReadyCallback> pending = new ArrayList<>();
    private SharedPreferences preferences;

    public interface ReadyCallback {
        void onReady();
    }

    public static LocalConfigStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("vivo_local_config", Context.MODE_PRIVATE);
        // Queued callbacks run in registration order. The queue is then cleared, so a second init
        // does not run them again.
        for (ReadyCallback callback : pending) {
            callback.onReady();
        }
        pending.clear();
    }

    public void whenReady(String pkg, ReadyCallback callback) {
        // A null preferences field is the only sign that init has not run yet, so it decides
        // between queueing the callback and running it now.
        if (preferences == null) {
            pending.add(callback);
        } else {
            callback.onReady();
        }
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }
}
