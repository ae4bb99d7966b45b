/*
 * Sends nudge and symbol impression logs from a CalendarPepViewState. It converts the state with
 * toPepNLogParams, and when that returns null the impression is skipped.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.nlog

import com.nhn.android.calendar.feature.mobile.pep.logic.state.CalendarPepViewState
import com.nhn.android.calendar.feature.mobile.pep.logic.state.toPepNLogParams

object CalendarPepNLogImpressionSender {

    fun sendNudgeImpression(calendarPepViewState: CalendarPepViewState) {
        val pepNLogParams = calendarPepViewState.toPepNLogParams() ?: return
        CalendarPepNLogSender.sendNudgeImpression(pepNLogParams)
    }

    fun sendSymbolImpression(calendarPepViewState: CalendarPepViewState) {
        val pepNLogParams = calendarPepViewState.toPepNLogParams() ?: return
        CalendarPepNLogSender.sendSymbolImpression(pepNLogParams)
    }

}
