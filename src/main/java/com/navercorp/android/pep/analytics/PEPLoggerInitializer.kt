/*
 * Registers loggers with PEPSdkLogger: a debug logger only when debug is true, and in every case
 * an adapter that forwards each log call to NeloLogger. The adapter invokes both providers on
 * every log, so entries carry the login state and idNo current at that moment rather than values
 * captured at setup.
 */
package com.navercorp.android.pep.analytics

import com.navercorp.android.pep.analytics.nelo.NeloLogger
import com.navercorp.android.pep.common.log.PEPLogger
import com.navercorp.android.pep.common.log.PEPSdkLogger

object PEPLoggerInitializer {
    fun initialize(
        debug: Boolean,
        idNoProvider: () -> String = { "" },
        isLoggedInProvider: () -> Boolean = { false }
    ) {
        if (debug) {
            PEPSdkLogger.addLogger(PEPLogger.DebugLogger())
        }
        PEPSdkLogger.addLogger(Nelo(idNoProvider, isLoggedInProvider))
    }

    private class Nelo(
        private val idNoProvider: () -> String,
        private val isLoggedInProvider: () -> Boolean
    ) : PEPLogger {
        override fun log(
            level: Int,
            tag: String?,
            message: String,
            t: Throwable?,
            extras: Map<String, Any>
        ) {
            // Extras are passed as attributes, where they replace NeloLogger's built-in attributes
            // that share a key.
            NeloLogger.log(
                level = level,
                tag = tag,
                message = message,
                isLoggedIn = isLoggedInProvider.invoke(),
                idNo = idNoProvider.invoke(),
                throwable = t,
                attributes = extras
            )
        }
    }
}
