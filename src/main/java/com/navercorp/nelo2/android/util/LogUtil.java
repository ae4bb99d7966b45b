/*
 * Writes a debug-level Android log line, with or without a throwable, only when the caller passes
 * debug as true.
 */
package com.navercorp.nelo2.android.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void printDebugLog(boolean debug, String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void printDebugLog(boolean debug, String tag, String message, Throwable throwable) {
        if (debug) {
            Log.d(tag, message, throwable);
        }
    }
}
