package com.naver.nelo.sdk.android.config

import com.naver.nelo.sdk.android.CrashReportMode

/**
 * Process-wide mutable settings, shared by all readers.
 */
object CrashConfig {

    /**
     * Whether the main logcat buffer is collected for crash reports.
     */
    var enableCollectLogcatMainForCrash = false

    /**
     * A mode of crash report [CrashReportMode].
     *
     * default is [CrashReportMode.SILENT].
     */
    var crashReportMode: CrashReportMode = CrashReportMode.SILENT

    /**
     * Dialog title for the crash report dialog.
     */
    var crashDialogTitle = DEFAULT_CRASH_DIALOG_TITLE

    /**
     * Dialog message for the crash report dialog.
     */
    var crashDialogText = DEFAULT_CRASH_DIALOG_TEXT

    const val DEFAULT_CRASH_DIALOG_TITLE = "App has crashed."

    const val DEFAULT_CRASH_DIALOG_TEXT = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."

    /**
     * Shorter alternatives to the two defaults above, named for Wear OS.
     */
    const val DEFAULT_CRASH_DIALOG_TITLE_WEAR_OS = "App crashed"

    const val DEFAULT_CRASH_DIALOG_TEXT_WEAR_OS = "Send crash to us?"
}
