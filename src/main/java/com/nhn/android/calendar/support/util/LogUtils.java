/*
 * Thin static wrapper over android.util.Log that decides per level whether to write. Debug
 * messages pass when the app is in debug mode or the tag is loggable at DEBUG, and verbose
 * messages only when both hold. Info, warning and error messages are always written.
 */
package com.nhn.android.calendar.support.util;

import android.util.Log;

import com.nhn.android.calendar.AppContext;

@Deprecated
public class LogUtils {

    private LogUtils() {}

    /**
     * Don't use this when obfuscating class names!
     */
    public static String getTag(Class<?> clazz) {
        return truncateTag(clazz.getSimpleName());
    }



    /**
     * Appends the seconds elapsed since startTime, e.g. a start 1500 ms ago gives "(ExecTime :
     * 1.5s)".
     */
    public static void logDebugWithTime(final String tag,final String msg, long startTime) {
        if (AppContext.isDebugMode() || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg + "(ExecTime : " + (System.currentTimeMillis() - startTime)/(double) 1000 + "s)");

        }
    }

    public static void logDebug(final String tag,final String msg) {
        if (AppContext.isDebugMode() || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);

        }
    }

    public static void logDebugWithThrowable(final String tag,final String msg, Throwable throwable) {
        if (AppContext.isDebugMode() || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, throwable);

        }
    }

    /**
     * Unlike the debug methods this uses AND, so even in debug mode verbose output also needs the
     * tag's level raised to VERBOSE on the device.
     */
    public static void logVerbose(final String tag, final String msg) {
        if (AppContext.isDebugMode() && Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);

        }
    }

    public static void logVerboseWithThrowable(final String tag, final String msg, Throwable throwable) {
        if (AppContext.isDebugMode() && Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, throwable);

        }
    }

    public static void logInfo(final String tag, final String msg) {
            Log.i(tag, msg);

    }

    public static void logInfoWithThrowable(final String tag, final String msg, Throwable throwable) {
            Log.i(tag, msg, throwable);
    }

    public static void logWarn(final String tag, final String msg) {
        Log.w(tag, msg);
    }

    public static void logWarnWithThrowable(final String tag, final String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    public static void logError(final String tag, final String msg) {
        Log.e(tag, msg);

    }

    public static void logErrorWithThrowable(final String tag, final String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    /**
     * Android's tag length limit; Log.isLoggable can throw for longer tags on some platform
     * releases. Tags from getTag are therefore cut to 23 characters, so a 30-character class name
     * keeps only its first 23.
     */
    private static final int maxTagLength = 23;

    public static String truncateTag(String value) {
        return (value.length() > maxTagLength ? value.substring(0, maxTagLength) : value);
    }
}
