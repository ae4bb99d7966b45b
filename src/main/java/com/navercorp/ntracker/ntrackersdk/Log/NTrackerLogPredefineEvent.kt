/*
 * Declares the predefine_event log: the caller's event name and parameters pass unchanged to
 * NTrackerEventLogBase, and the caller chooses immediate.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext

@Suppress("ClassName")
internal class NTrackerLogPredefineEvent constructor(
    nTrackerContext: NTrackerContext,
    immediate: Boolean,
    private val eventName: String,
    private val eventParam: Map<String, Any>?
) : NTrackerEventLogBase(LogType, nTrackerContext, immediate, eventName, eventParam) {

    /**
     * Returns the name held by this class, the same value given to the parent.
     */
    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private val LogType = NTrackerLogType.PREDEFINE_EVENT
        val logType get() = LogType
    }
}
