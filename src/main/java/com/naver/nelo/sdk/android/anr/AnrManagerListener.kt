/*
 * Forwards each watchdog callback to AnrManager: confirmed ANRs are reported, suspected ones are
 * saved, and saved ones confirmed later are sent.
 */
package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.log.Log

internal class AnrManagerListener : AnrWatchDog.ANRListener {
    override fun onAppNotResponding(error: ApplicationNotResponding) {
        AnrManager.reportANR(error)
    }

    override fun onSuspiciousAnr(error: ApplicationNotResponding) {
        AnrManager.saveSuspiciousAnr(error)
    }

    override fun onSuspiciousTurnConfirmed(suspiciousAnr: Log) {
        AnrManager.sendSuspiciousAnr(suspiciousAnr)
    }
}
