/*
 * Turns PEP canvas dismiss actions and taps on the nudge or symbol view into click logs. Each
 * entry point checks its ids, builds one PepNLogParams, then picks the matching
 * CalendarPepNLogSender method from the dismiss type or view state. Dismiss types and states that
 * have no branch send nothing.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.nlog

import com.navercorp.android.pep.ui.PEPDismissType
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.nhn.android.calendar.feature.mobile.pep.logic.nlog.CalendarPepNLogSender.PepNLogParams

object CalendarPepNLogClickSender {

    fun sendDismissClick(
        dismissType: PEPDismissType,
        canvasId: String?,
        contentId: String?,
        contentCat: String?,
        triggerTs: Long,
    ) {
        // If any id is null or empty, nothing is logged. After this check Kotlin smart-casts the
        // ids to String, which the non-null PepNLogParams fields need.
        if (canvasId.isNullOrEmpty() || contentId.isNullOrEmpty() || contentCat.isNullOrEmpty()) return

        // Example: canvasId "c1" and triggerTs 1700 give triggerId "c1/1700". contentViewTs is
        // always 0 on this click path.
        val pepNLogParams = PepNLogParams(
            canvasId = canvasId,
            triggerId = "$canvasId/$triggerTs",
            triggerTs = triggerTs,
            contentId = contentId,
            contentViewTs = 0,
            contentCat = contentCat,
        )

        // Each of the four canvas dismiss types maps to the sender method of the same name, and
        // any other dismiss type is dropped.
        when (dismissType) {
            PEPDismissType.CANVAS_HANDLE -> CalendarPepNLogSender.sendHandleClick(pepNLogParams)
            PEPDismissType.CANVAS_CLOSE -> CalendarPepNLogSender.sendCloseClick(pepNLogParams)
            PEPDismissType.CANVAS_OUTSIDE -> CalendarPepNLogSender.sendOutsideClick(pepNLogParams)
            PEPDismissType.CANVAS_BACKKEY -> CalendarPepNLogSender.sendBackKeyClick(pepNLogParams)
            else -> { /* do noting */ }
        }
    }

    fun sendStateClick(
        currentState: PEPViewStateValue,
        canvasId: String?,
        contentId: String?,
        contentCat: String?,
        triggerTs: Long,
    ) {
        // Same guard as the dismiss path, so a state tap with a missing id is dropped the same
        // way.
        if (canvasId.isNullOrEmpty() || contentId.isNullOrEmpty() || contentCat.isNullOrEmpty()) return

        val pepNLogParams = PepNLogParams(
            canvasId = canvasId,
            triggerId = "$canvasId/$triggerTs",
            triggerTs = triggerTs,
            contentId = contentId,
            contentViewTs = 0,
            contentCat = contentCat,
        )

        // Only the Nudge and Symbol states log a click. Taps in any other state send nothing.
        when (currentState) {
            PEPViewStateValue.Nudge -> CalendarPepNLogSender.sendNudgeClick(pepNLogParams)
            PEPViewStateValue.Symbol -> CalendarPepNLogSender.sendSymbolClick(pepNLogParams)
            else -> { /* do noting */ }
        }
    }

}
