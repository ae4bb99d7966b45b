/*
 * Reads a stored event and reduces its repetition to the anniversary form used by the detail
 * screen: a repeat kind, the lunar flag, the start date and an optional end date. execute only
 * delegates to buildAnniversaryRepeatData, and the IO dispatcher is passed to CoroutinesUseCase.
 * An event without an rrule, or with composition type NONE, is reported as NONE with no end date.
 */
package com.nhn.android.calendar.domain.repeat

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAnniversaryRepeatDataUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<EventData, AnniversaryRepeatData>(ioDispatcher) {

    override suspend fun execute(data: EventData): AnniversaryRepeatData {
        return buildAnniversaryRepeatData(data)
    }

    @WorkerThread
    private fun buildAnniversaryRepeatData(eventData: EventData): AnniversaryRepeatData {
        val event = eventData.event
        val isLunar = event.dateType.isLunar()
        val date = event.start.toLocalDate3()
        val rrule = eventData.repetition?.rrule
        return if (rrule != null && event.repeatCompositionType != RepeatCompositionType.NONE) {
            // The rrule is parsed into a repetition model using the event id and start. The
            // event's anniversary flag is passed as the daily-option flag.
            val repetition = RepetitionUiModelConverter.createForEvent(
                rruleValue = rrule,
                modelId = event.eventId,
                isDailyOption = event.isAnniversary,
                start = event.start,
            )
            val repeat = repetition.repeatType.toAnniversaryRepeat()
            // An end date is kept only when the repeat maps to a real anniversary kind and the
            // rule has an end date. A repeatEndDate outside SupportDateTime's supported range also
            // becomes null. For example, a monthly rule with an end date maps to NONE and still
            // yields until = null.
            val repeatEndDate = if (repeat == AnniversaryRepeat.NONE || !repetition.isRepeatEndDateExist) {
                null
            } else {
                event.repeatEndDate.takeIf { SupportDateTime.isSupported(it) }?.toLocalDate3()
            }
            AnniversaryRepeatData(
                anniversaryRepeat = repeat,
                isLunar = isLunar,
                startDate = date,
                until = repeatEndDate,
            )
        } else {
            AnniversaryRepeatData(
                anniversaryRepeat = AnniversaryRepeat.NONE,
                isLunar = isLunar,
                startDate = date,
                until = null,
            )
        }
    }

    private fun RepeatType.toAnniversaryRepeat(): AnniversaryRepeat =
        when (this) {
            RepeatType.YEARLY -> AnniversaryRepeat.YEARLY
            RepeatType.DAILY_100 -> AnniversaryRepeat.DAILY_100
            RepeatType.DAILY_1000 -> AnniversaryRepeat.DAILY_1000
            else -> AnniversaryRepeat.NONE
        }
}
