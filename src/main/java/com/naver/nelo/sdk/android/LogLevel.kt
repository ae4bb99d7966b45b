package com.naver.nelo.sdk.android

/**
 * Log levels; the values follow android.util.Log, with FATAL above ASSERT.
 */
enum class LogLevel(val value: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    FATAL(8);

    companion object {
        /**
         * An unknown value gives null, which setLogLevel ignores.
         */
        @JvmStatic
        fun fromInt(value: Int): LogLevel? = values().firstOrNull { it.value == value }
    }
}
