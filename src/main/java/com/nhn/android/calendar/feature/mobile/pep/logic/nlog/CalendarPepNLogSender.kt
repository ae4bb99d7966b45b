/*
 * Builds PEP NLog click and impression records and passes them to PEPNLogLogger. Every record gets
 * the same catalog, the calendar nsc value and the service id "cal". Only the area string and the
 * per-event PepNLogParams change. Each public method pairs one area with one of the two builders,
 * so adding an event means choosing an area and a builder.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.nlog

import com.navercorp.android.pep.analytics.nlog.pep.PEPNLogCreator
import com.navercorp.android.pep.analytics.nlog.pep.PEPNLogLogger
import com.navercorp.android.pep.analytics.nlog.pep.model.PEPNLogData
import com.navercorp.android.pep.analytics.nlog.pep.model.PEPNLogType
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNLogType

object CalendarPepNLogSender {

    /**
     * Service id written into every record by both builders.
     */
    private const val serviceId = "cal"

    /**
     * Copies all six PepNLogParams fields plus the given area into a click record. The impression
     * builder below passes the same fields and differs only in which creator it calls.
     */
    private fun buildClickLogData(area: String, params: PepNLogParams): PEPNLogData {
        return PEPNLogCreator.createClickLogData(
            catalog = PEPNLogType.CATALOG,
            nsc = CalendarPepNLogType.NSC.CALENDAR.value,
            area = area,
            canvasId = params.canvasId,
            contentId = params.contentId,
            contentCat = params.contentCat,
            serviceId = serviceId,
            triggerId = params.triggerId,
            triggerTs = params.triggerTs,
            contentViewTs = params.contentViewTs,
        )
    }

    /**
     * Field-for-field the same as buildClickLogData, but it produces impression data for
     * PEPNLogLogger.sendImpression.
     */
    private fun buildImpressionLogData(area: String, params: PepNLogParams): PEPNLogData {
        return PEPNLogCreator.createImpressionLogData(
            catalog = PEPNLogType.CATALOG,
            nsc = CalendarPepNLogType.NSC.CALENDAR.value,
            area = area,
            canvasId = params.canvasId,
            contentId = params.contentId,
            contentCat = params.contentCat,
            serviceId = serviceId,
            triggerId = params.triggerId,
            triggerTs = params.triggerTs,
            contentViewTs = params.contentViewTs,
        )
    }

    /**
     * The four canvas dismiss areas come from the library's PEPNLogType.Area. The nudge and symbol
     * areas below come from CalendarPepNLogType.Area.
     */
    fun sendBackKeyClick(params: PepNLogParams) {
        val logData = buildClickLogData(PEPNLogType.Area.CANVAS_BACKKEY.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    fun sendCloseClick(params: PepNLogParams) {
        val logData = buildClickLogData(PEPNLogType.Area.CANVAS_CLOSE.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    fun sendHandleClick(params: PepNLogParams) {
        val logData = buildClickLogData(PEPNLogType.Area.CANVAS_HANDLE.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    fun sendOutsideClick(params: PepNLogParams) {
        val logData = buildClickLogData(PEPNLogType.Area.CANVAS_OUTSIDE.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    fun sendNudgeClick(params: PepNLogParams) {
        val logData = buildClickLogData(CalendarPepNLogType.Area.NUDGE_CLICK.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    /**
     * Uses the NUDGE_CLICK area value, so a nudge impression and a nudge click share one area and
     * differ only in log kind.
     */
    fun sendNudgeImpression(params: PepNLogParams) {
        val logData = buildImpressionLogData(CalendarPepNLogType.Area.NUDGE_CLICK.value, params)
        PEPNLogLogger.sendImpression(logData)
    }

    fun sendSymbolClick(params: PepNLogParams) {
        val logData = buildClickLogData(CalendarPepNLogType.Area.SYMBOL_CLICK.value, params)
        PEPNLogLogger.sendClick(logData)
    }

    /**
     * Like the nudge impression, this reuses the SYMBOL_CLICK area.
     */
    fun sendSymbolImpression(params: PepNLogParams) {
        val logData = buildImpressionLogData(CalendarPepNLogType.Area.SYMBOL_CLICK.value, params)
        PEPNLogLogger.sendImpression(logData)
    }

    /**
     * Per-event values for one log record. All fields are non-null. The click sender fills
     * triggerId as "canvasId/triggerTs" with contentViewTs 0.
     */
    data class PepNLogParams(
        val canvasId: String,
        val triggerId: String,
        val triggerTs: Long,
        val contentId: String,
        val contentViewTs: Long,
        val contentCat: String,
    )

}
