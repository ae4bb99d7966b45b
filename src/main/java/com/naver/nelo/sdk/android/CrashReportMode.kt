package com.naver.nelo.sdk.android

/**
 * How a crash is reported: NONE drops it, SILENT sends it, DIALOG asks the user first.
 */
enum class CrashReportMode {
    NONE,
    SILENT,
    DIALOG,
}
