/*
 * Flags an event whose start-to-end span in days exceeds a remotely configured period, but only
 * while the remote config enables error-log collection.
 */
package com.nhn.android.calendar.core.mobile.domain.event

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.JodaDateTime

class IsAbnormalEventUseCase : UseCase<IsAbnormalEventUseCase.Parameter, Boolean>() {

    fun isAbnormalEvent(eventStart: Datetime, eventEnd: Datetime): Boolean {
        // A Result with no value gives null from getOrNull, which becomes false, so callers always
        // get a plain Boolean.
        return invoke(Parameter(eventStart, eventEnd)).getOrNull() ?: false
    }

    override fun execute(parameters: Parameter): Boolean {
        val abnormalEventInfo = MobileRemoteConfig.abnormalEventInfoConfig
        // With collection off, no day count is computed and every event is treated as normal.
        if (!abnormalEventInfo.collectErrorLog) {
            return false
        }

        // Strictly greater: with period 30, a 31-day gap is abnormal, a 30-day gap is not.
        val gap = JodaDateTime.daysBetween(parameters.eventStart, parameters.eventEnd)
        return gap > abnormalEventInfo.period
    }

    data class Parameter(val eventStart: Datetime, val eventEnd: Datetime)
}
