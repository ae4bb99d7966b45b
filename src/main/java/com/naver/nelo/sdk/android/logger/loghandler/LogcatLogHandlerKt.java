/*
 * Holds MAX_LOGCAT_SIZE, 4096, a compile-time constant copied into callers' code.
 */
package com.naver.nelo.sdk.android.logger.loghandler;

public final class LogcatLogHandlerKt {
    public static final int MAX_LOGCAT_SIZE = 4096;
}
