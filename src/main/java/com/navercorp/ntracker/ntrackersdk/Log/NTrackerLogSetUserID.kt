/*
 * Declares the set_user_id log, built entirely by NTrackerVerboseLogBase and always created with
 * immediate set to true.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext

@Suppress("ClassName")
internal class NTrackerLogSetUserID constructor(nTrackerContext: NTrackerContext) : NTrackerVerboseLogBase(LogType, nTrackerContext, true) {

    companion object {
        private val LogType = NTrackerLogType.SET_USER_ID
        val logType get() = LogType
    }
}
