/*
 * Holds the SDK's fixed strings: platform format patterns, default log source, type and message
 * texts, placeholder values such as "-" and "Unknown", and three key lists built over
 * LogAttributes names. Every field is static final, and the private constructor leaves INSTANCE as
 * the only object. The arrays carry @JvmField, so Java code reads them as plain static fields.
 */
package com.naver.nelo.sdk.android.constant;

import com.naver.nelo.sdk.android.log.LogAttributes;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class NeloConstants {

    /**
     * Format patterns with one %s slot, for example String.format("Android %s", "14") gives
     * "Android 14".
     */
    @NotNull
    public static final String ANDROID_NDK_PLATFORM = "AndroidNDK(%s)";

    @NotNull
    public static final String ANDROID_PLATFORM = "Android %s";

    @NotNull
    public static final String BROKEN_INFO = "BROKEN_INFO";

    @NotNull
    public static final String CRASHDUMP = "CrashDump";

    @NotNull
    public static final String CRASH_DEFAULT_LOG = "Nelo Crash Log";

    @NotNull
    public static final String DEFAULT_LOGSOURCE = "nelo2-android";

    @NotNull
    public static final String DEFAULT_LOGTYPE = "nelo2-log";

    @NotNull
    public static final String DEFAULT_NATIVE_CRASH_MESSAGE = "Android NDK Crash";

    @NotNull
    public static final String NELO_ANR_LOG_TYPE = "nelo-anr-log";

    @NotNull
    public static final String NELO_ANR_MESSAGE = "ANR detected by NELO";

    @NotNull
    public static final String NELO_DEFAULT_LOG = "Nelo Log";

    @NotNull
    public static final String NELO_INIT_LOG_TYPE = "NeloInit";

    @NotNull
    public static final String NELO_SDK_NDKLITE_PREFIX = "android-ndklite-sdk_";

    @NotNull
    public static final String NELO_SDK_PREFIX = "android-sdk_";

    @NotNull
    public static final String NOT_ROOTED = "Not Rooted";

    /**
     * The text "-", not a Java null reference.
     */
    @NotNull
    public static final String NULL = "-";

    @NotNull
    public static final String ROOTED = "Rooted";

    @NotNull
    public static final String UNKNOWN = "Unknown";

    @NotNull
    public static final NeloConstants INSTANCE = new NeloConstants();

    /**
     * Key names taken from LogAttributes constants, except "Platform", written as a literal with
     * the same text as LogAttributes.PLATFORM.
     */
    @JvmField
    @NotNull
    public static final String[] RESERVED_KEYWORD = {LogAttributes.TXT_TOKEN, LogAttributes.PROJECT_KEY, LogAttributes.PROJECT_VERSION, LogAttributes.PROJECT_NAME, LogAttributes.BODY, LogAttributes.EXCEPTION, LogAttributes.EXCEPTION_TYPE, LogAttributes.STACKTRACE_HASH_KEY, LogAttributes.CAUSE, LogAttributes.LOG_LEVEL, LogAttributes.LOG_TYPE, LogAttributes.LOG_SOURCE, LogAttributes.LOG_TIME, LogAttributes.SEND_TIME, LogAttributes.NELO_SDK, LogAttributes.NELO_INSTALL_ID, LogAttributes.NELO_EVENT, LogAttributes.SESSION_SAVED, LogAttributes.SESSION_ID, "Platform", LogAttributes.DMP_DATA, LogAttributes.DMP_REPORT, LogAttributes.DMP_FORMAT, LogAttributes.DMP_TYPE, LogAttributes.DMP_SYMBOL, LogAttributes.SYSTEM_METRIC, LogAttributes.USER_ID};

    /**
     * "Locale" and "Rooted" are literals matching LogAttributes.LOCALE and LogAttributes.ROOTING;
     * the other entries reference LogAttributes constants.
     */
    @JvmField
    @NotNull
    public static final String[] NOT_OVERRIDE = {"Locale", LogAttributes.DEVICE_MODEL, LogAttributes.NETWORK_TYPE, LogAttributes.CARRIER, LogAttributes.FREE_DISK_SPACE, LogAttributes.FREE_MEMORY, LogAttributes.COUNTRY_CODE, "Rooted"};

    /**
     * A zero-length array rather than null, so a loop over it does nothing.
     */
    @JvmField
    @NotNull
    public static final String[] NOT_REMOVE = new String[0];

    private NeloConstants() {
    }
}
