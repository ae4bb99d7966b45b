package com.naver.nelo.sdk.android.log

/**
 * The kind of a log; value is what the events table stores in log_type.
 */
enum class LogType(val value: Int) {
    NORMAL(0),
    NON_FATAL(1),
    CRASH(2),
    NATIVE_CRASH(3),
    ANR(4),
    SESSION(5),
}
