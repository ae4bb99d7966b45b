package com.navercorp.android.pep.analytics.nelo

import com.naver.nelo.sdk.android.logger.Logger

/**
 * Builds PEP's own nelo logger. The collector is not part of this build: the system property
 * "pep.nelo.reportServer" points it at a server, and without one it is this machine. A plain Logger.Builder, so
 * the app's default logger (AppLogger.get()) stays the app's own.
 */
internal object NeloLoggerInitializer {
    private const val TXT_TOKEN = "pep"
    private const val PROJECT_VERSION = "1.0.12"

    fun initialize(): Logger = Logger.Builder(
        System.getProperty("pep.nelo.reportServer") ?: "http://localhost",
        TXT_TOKEN,
        PROJECT_VERSION,
    ).build()
}
