/*
 * Builds the NELO logger from a NeloConfig and records config.isLoggingEnabled in enabled, which
 * NeloLogger reads on every call. Until createLogger runs, enabled stays true. The built logger
 * reports crashes silently, detects ANRs and collects logcat.
 */
package com.nhn.android.calendar.core.common.nelo

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.logger.Logger

internal object NeloLoggerInitializer {
    var enabled = true

    fun createLogger(config: NeloConfig): Logger {
        enabled = config.isLoggingEnabled
        return AppLogger.Builder(
            config.projectName,
            config.logSource,
            config.projectVersion,
        )
            .setCrashReportMode(CrashReportMode.SILENT)
            .setSessionMode(SessionMode.SEND_WITHOUT_SAVE)
            .setAnrDetection(true)
            .enableLogcat()
            .build()
    }
}
