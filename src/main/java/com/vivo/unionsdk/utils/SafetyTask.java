package com.vivo.unionsdk.utils;

/** A task whose failure is logged, not thrown. */
public abstract class SafetyTask {
    public abstract void doTask();

    public void run() {
        try {
            doTask();
        } catch (Exception e) {
            LOG.d("SafetyTask", "task failed: " + e);
        }
    }
}
