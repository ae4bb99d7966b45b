/*
 * Appends files to an existing schedule and saves it with partial sync. For EditType.ALL the
 * stored event itself is edited. For other edit types, the selected occurrence is first prepared
 * with PrepareRepeatEditUseCase and moved with MoveScheduleToSelectedDateUseCase before the files
 * are added. The result of ScheduleRepository.editSchedule is returned, or -1 when the event does
 * not exist.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.file.File

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class AttachFilesToScheduleUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val prepareRepeatEdit: PrepareRepeatEditUseCase,
    private val moveScheduleToSelectedDate: MoveScheduleToSelectedDateUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<AttachFilesToScheduleUseCase.Parameter, Long>(ioDispatcher) {

    suspend fun attachFiles(
        eventId: Long,
        files: List<File>,
        editType: EditType = EditType.ALL,
        selectedDate: LocalDate? = null,
    ): Result<Long> {
        return invoke(Parameter(eventId, files, editType, selectedDate))
    }

    data class Parameter(
        val eventId: Long,
        val files: List<File>,
        val editType: EditType = EditType.ALL,
        val selectedDate: LocalDate? = null,
    )

    override suspend fun execute(parameter: Parameter): Long {
        /**
         * When no event exists for the id, -1 is returned and nothing is written.
         */
        val currentEventData = scheduleRepository.getEvent2(parameter.eventId)
            ?: return -1L

        /**
         * For ALL, both names refer to the same object, so the edits below show in both. For other
         * types, the original comes from copyEventData before any edit.
         */
        val originalEventData = if (parameter.editType == EditType.ALL) {
            currentEventData
        } else {
            EventDataUtils.copyEventData(currentEventData)
        }

        if (parameter.editType != EditType.ALL) {
            // Any edit type other than ALL needs the occurrence date, or an
            // IllegalArgumentException is thrown.
            val selectedDate = parameter.selectedDate
                ?: throw IllegalArgumentException("반복 회차에 붙이려면 회차 날짜가 필요하다: editType=${parameter.editType}".toString())

            // The order is fixed here: the memo is written first, then the repeat edit is applied,
            // then the event is moved to the selected date.
            currentEventData.event.memo = selectedDate.format(DateTimeFormatters.isoLocalDate)
            prepareRepeatEdit.applyEdit(currentEventData, parameter.editType, selectedDate)
            moveScheduleToSelectedDate.moveToSelectedDate(currentEventData, selectedDate)
        }

        /**
         * Existing files stay first and a null list counts as empty, so two stored files plus one
         * new file give three.
         */
        val mergedFiles = currentEventData.files.orEmpty() + parameter.files
        currentEventData.files = ArrayList(mergedFiles)
        /**
         * The flag is set to true even when parameter.files is empty.
         */
        currentEventData.event.includeFileYn = true
        currentEventData.event.lastUpdateDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)

        /**
         * The edited data is passed together with the snapshot taken before the edits.
         */
        return scheduleRepository.editSchedule(
            currentEventData,
            originalEventData,
            parameter.editType,
            SyncType.PARTIAL,
        )
    }
}
