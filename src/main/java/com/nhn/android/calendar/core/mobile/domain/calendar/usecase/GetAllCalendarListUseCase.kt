/*
 * Builds the grouped calendar list: editable calendars from the repository, each with its member
 * count and an owner address built from the login id, are split into own, subscribed and shared
 * groups, and to-do calendars are added to the own group. Each group is sorted, de-duplicated by
 * calendar id and type, and then ordered. Any exception is logged and yields a default-constructed
 * CalendarListResource.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarListResource
import com.nhn.android.calendar.core.mobile.model.calendar.toCalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.todo.toCommonResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class GetAllCalendarListUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val todoRepository: TodoRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, CalendarListResource>(dispatcher) {

    /**
     * Calendars with an empty path come first, in repository order. Only the ones with a path are
     * sorted by sortOrder and de-duplicated, because the sort and distinctBy bind to withPath
     * before the plus. Of two entries sharing path and type with sortOrder 5 and 2, the one with 2
     * is kept. Each kept item costs one member lookup.
     */
    private fun buildCalendarList(ownerMail: String): List<CalendarCommonResource> {
        return calendarRepository.getEditableCalendars()
            .partition { it.calendarPath.isEmpty() }
            .let { (noPath, withPath) ->
                noPath + withPath
                    .sortedBy { it.sortOrder }
                    .distinctBy { listOf(it.calendarPath, it.calendarType) }
            }
            .map { item ->
                item.toCalendarCommonResource(
                    calendarRepository.getCalendarMembers(item.calendarId).size,
                    ownerMail,
                )
            }
    }

    override suspend fun execute(parameter: Unit): CalendarListResource {
        return try {
            // A missing login id falls back to a fixed placeholder, so an owner address is still
            // built.
            val effectiveId = NidLoginManager.getEffectiveId() ?: "NO_LOGIN_USER"
            val ownerMail = "$effectiveId@mail.example"
            val allCalendars: List<CalendarCommonResource> = buildCalendarList(ownerMail)

            val todoCalendars: List<CalendarCommonResource> = todoRepository.getTodoCalendars().map { todoCalendar ->
                todoCalendar.toCommonResource(ownerMail)
            }

            val myCalendarList = mutableListOf<CalendarCommonResource>()
            val subscribedList = mutableListOf<CalendarCommonResource>()
            val regCalendarList = mutableListOf<CalendarCommonResource>()
            val sharedCalendarList = mutableListOf<CalendarCommonResource>()
            // The when order decides the group: a reservation-restricted calendar goes to
            // regCalendarList even if it has an account id or is subscribed, and the account id is
            // checked before the subscribed flag.
            allCalendars.forEach {
                when {
                    it.isReservationRestricted -> regCalendarList.add(it)
                    it.hasAccountId() -> sharedCalendarList.add(it)
                    it.isSubscribed -> subscribedList.add(it)
                    else -> myCalendarList.add(it)
                }
            }
            myCalendarList.addAll(todoCalendars)
            subscribedList.addAll(regCalendarList)
            // The natural sort decides which duplicate distinctBy keeps, the first in natural
            // order, before the comparator sets the final order.
            val myCalendarSorted = myCalendarList
                .sorted()
                .distinctBy { listOf(it.calendarId, it.calendarType) }
                .sortedWith(CalendarComparator())

            // Reservation-restricted calendars were merged into the subscribed group above. For
            // shared calendars the ownerMail sort only breaks ties, because the stable sorted()
            // after it reorders by natural order.
            return CalendarListResource(
                myCalendarResources = myCalendarSorted,
                subscribeCalendarResources = subscribedList
                    .sorted()
                    .distinctBy { listOf(it.calendarId, it.calendarType) }
                    .sortedWith(SubscribeCalendarComparator()),
                externalCalendarResources = sharedCalendarList
                    .sortedBy { it.ownerMail }
                    .sorted()
                    .distinctBy { listOf(it.calendarId, it.calendarType) },
            )
        } catch (e: Exception) {
            Timber.e(e, e.message)
            CalendarListResource()
        }
    }
}
