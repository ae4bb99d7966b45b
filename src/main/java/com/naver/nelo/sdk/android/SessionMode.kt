package com.naver.nelo.sdk.android

/**
 * Whether a logger sends a session log when the app starts or returns to the foreground, and
 * whether that log is marked as saved.
 */
enum class SessionMode {
    NONE,
    SEND_WITHOUT_SAVE,
    SEND_WITH_SAVE,
}
