/*
 * Saves a calendar through the repository and returns the Long the repository reports. For a
 * calendar whose id is not -1, the stored row is loaded first. Fields such as cTag, sync token,
 * owner data, the default flag and the creation date are copied from that row, so an edit keeps
 * them while the caller supplies the rest. A new calendar, id -1, is saved exactly as given. The
 * list of removed members is passed along with every save.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 캘린더를 저장한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository.insertCalendar]
 */
class SaveCalendarWithSyncUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<SaveCalendarWithSyncUseCase.Parameter, Long>(dispatcher) {

    override suspend fun execute(parameter: Parameter): Long {
        // modify: 키값, cTag, 기본 캘린더 여부가 유지되야함
        val editedResource = if (parameter.calendarResource.isExistingCalendar()) {
            // If the stored row no longer exists, the caller's resource is saved unchanged,
            // including its own cTag and default flag.
            val source = calendarRepository.getCalendarById(parameter.calendarResource.calendarId)
            if (source != null) {
                // Only the listed fields are overwritten from the stored row. Every other field,
                // for example the name or colour, keeps the caller's edited value.
                parameter.calendarResource.copy(
                    description = source.description,
                    isVisible = source.isVisible,
                    isDefaultCalendar = source.isDefaultCalendar,
                    ownerId = source.ownerId,
                    isTimetable = source.isTimetable,
                    importId = source.importId,
                    cTag = source.cTag,
                    ownerName = source.ownerName,
                    ownerMail = source.ownerMail,
                    accountId = source.accountId,
                    createDate = source.createDate,
                    isHabitReminder = source.isHabitReminder,
                    syncToken = source.syncToken,
                    isShared = source.isShared,
                )
            } else {
                parameter.calendarResource
            }
        } else {
            // add: cTag, 기본 캘린더 여부가 유지되면 안됨
            parameter.calendarResource
        }

        // 삭제된 멤버 목록과 함께 캘린더를 저장함
        return calendarRepository.insertCalendar(
            editedResource, parameter.removedMemberList,
        )
    }

    /**
     * This wraps the two arguments into a Parameter and goes through the base class's invoke
     * rather than calling execute directly.
     */
    suspend fun save(
        resource: CalendarResource,
        removedMemberList: List<CalendarMemberResource>,
    ) = invoke(Parameter(resource, removedMemberList))

    /**
     * Only -1 marks an unsaved calendar. Any other id, including 0, counts as existing and
     * triggers a lookup.
     */
    private fun CalendarResource.isExistingCalendar(): Boolean =
        calendarId != -1L

    /**
     * removedMemberList defaults to empty, so a save without member removals needs only the
     * resource.
     */
    data class Parameter(
        val calendarResource: CalendarResource,
        val removedMemberList: List<CalendarMemberResource> = emptyList(),
    )
}
