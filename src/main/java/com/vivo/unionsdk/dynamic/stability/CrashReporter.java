/*
 * Appends a "flag=" line and a stack trace to crash.log in the app's files folder for each report.
 * It uses the context held by SdkBootstrap, so SdkBootstrap.init must run before report.
 */
package com.vivo.unionsdk.dynamic.stability;

import com.vivo.unionsdk.SdkBootstrap;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Appends crashes to crash.log in the app's files folder. */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t, boolean flag) {
        File file = new File(SdkBootstrap.getContext().getFilesDir(), "crash.log");
        // FileWriter in append mode keeps earlier reports. Try-with-resources closes the writer
        // even if writing fails, and an IOException is only logged.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println("flag=" + flag);
            t.printStackTrace(writer);
        } catch (IOException e) {
            LOG.d("CrashReporter", "cannot write " + file + ": " + e);
        }
    }
}
