/*
 * Hands a built PEPNLogData to PEPNLogTracker, unpacking it into the argument shape that each
 * tracker send method takes; it holds no state.
 */
package com.navercorp.android.pep.analytics.nlog.pep

import com.navercorp.android.pep.analytics.nlog.PEPNLogTracker
import com.navercorp.android.pep.analytics.nlog.pep.model.PEPNLogData

internal object PEPNLogLogger {
    fun sendClick(pepNLogData: PEPNLogData) {
        PEPNLogTracker.sendClick(
            pepNLogData.catalog,
            pepNLogData.pageUrl,
            pepNLogData.nsc,
            pepNLogData.area,
            pepNLogData.asClickExtraParams(),
            pepNLogData.asEnvParams(),
        )
    }

    fun sendImpression(pepNLogData: PEPNLogData) {
        // Unlike sendClick, this passes no page URL, nsc or area as separate arguments, only the
        // catalog and the impression parameter conversion.
        PEPNLogTracker.sendImpression(
            pepNLogData.catalog,
            pepNLogData.asImpressionParams(),
            pepNLogData.asEnvParams(),
        )
    }
}
