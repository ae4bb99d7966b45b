package com.nhn.android.calendar.core.mobile.data.repository

import androidx.annotation.WorkerThread
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.core.mobile.data.util.CalendarUtils
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.CalendarComparator
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SubscribeCalendarComparator
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.toCalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.todo.toCommonResource
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import javax.inject.Inject

class DefaultDrawerRepository @Inject constructor(
    private val calendarBO: CalendarBO,
    private val todoCalendarBO: TodoCalendarBO,
    private val calendarRepository: CalendarRepository,
    private val todoRepository: TodoRepository
) : DrawerRepository {

    @Deprecated("GetAllCalendarListUseCase 사용할 것. 기존 로직 수정 최소화를 위해 유지")
    @WorkerThread
    override fun getCalendarLists(): List<List<CalendarCommonResource>> {
        // With no login id, a fixed placeholder name is used. The suffix is appended in both
        // cases, so the id always has a mail form.
        val userId = (NidLoginManager.getEffectiveId() ?: "NO_LOGIN_USER") + "@naver.com"

        val editableCalendars = mutableListOf<CalendarCommonResource>().apply {
            // Each editable calendar costs one member lookup by id. The count feeds both the
            // common resource and its subtitle.
            calendarRepository.getEditableCalendars().map { calendar ->
                val memberCount = calendarRepository.getCalendarMembers(calendar.calendarId).size
                add(calendar.toCalendarCommonResource(memberCount, userId).copy(subtitle = calendar.buildSubtitle(memberCount)))
            }
        }

        val todoCalendars = mutableListOf<CalendarCommonResource>().apply {
            todoRepository.getTodoCalendars().forEach { todoCalendarResource ->
                add(todoCalendarResource.toCommonResource(userId))
            }
        }

        val personalCalendars = mutableListOf<CalendarCommonResource>()
        val shareCalendars = mutableListOf<CalendarCommonResource>()
        val subscribeCalendars = mutableListOf<CalendarCommonResource>()
        val reservationCalendars = mutableListOf<CalendarCommonResource>()

        // The order of branches sets the precedence. A reservation-restricted calendar goes to
        // reservations even if it also has an account id or is subscribed, and an account id beats
        // being subscribed.
        editableCalendars.forEach { calendar ->
            when {
                calendar.isReservationRestricted -> {
                    reservationCalendars.add(calendar)
                }
                calendar.hasAccountId() -> {
                    shareCalendars.add(calendar)
                }
                calendar.isSubscribed -> {
                    subscribeCalendars.add(calendar)
                }
                else -> {
                    personalCalendars.add(calendar)
                }
            }
        }

        personalCalendars.addAll(todoCalendars)
        subscribeCalendars.addAll(reservationCalendars)

        personalCalendars.sorted()
        // Duplicates are keyed on calendar id plus type, so the same id with a different type is
        // kept twice. distinctBy keeps the first occurrence before CalendarComparator orders the
        // group.
        val allEditableCalendars = personalCalendars
            .distinctBy { listOf(it.calendarId, it.calendarType) }
            .sortedWith(CalendarComparator())

        // Shared calendars are ordered by owner mail before deduplication. Because distinctBy
        // keeps order, the group stays in owner-mail order.
        val sortedShareCalendars = shareCalendars.sortedBy { it.ownerMail }
        sortedShareCalendars.sorted()
        val allShareCalendars = sortedShareCalendars
            .distinctBy { listOf(it.calendarId, it.calendarType) }

        subscribeCalendars.sorted()
        val allSubscribeCalendars = subscribeCalendars
            .distinctBy { listOf(it.calendarId, it.calendarType) }
            .sortedWith(SubscribeCalendarComparator())

        return listOf(allEditableCalendars, allShareCalendars, allSubscribeCalendars)
    }

    override fun updateCalendarState(calendarId: Long, visible: Boolean, isTodo: Boolean) {
        if (isTodo) {
            // 표시 상태 변경이 있을 때마다 기존 캐시 삭제
            TodoCalendarContainer.clear()
            todoCalendarBO.setCalendarVisible(calendarId, visible, false)
        } else {
            calendarBO.setCalendarVisible(calendarId, visible)
        }
    }

    private fun isReadOnly(calendar: CalendarResource): Boolean {
        // A calendar is read-only for a subscriber grade, or for an associate on a reservation
        // calendar that is not opened.
        return (calendar.gradeCode == ACLRole.SUBSCRIBER) || (calendar.calendarType == CalendarType.RESERVATION && calendar.gradeCode == ACLRole.ASSOCIATE && !calendar.isOpened)
    }

    private fun isShared(calendar: CalendarResource): Boolean {
        return calendar.accountId > 0
    }

    private fun CalendarResource.buildSubtitle(memberCount: Int): String {
        // Read-only or shared calendars use their plain name as subtitle. All others get a prefix
        // from CalendarUtils built with the member count.
        return if (isReadOnly(this) || isShared(this)) {
            calendarName
        } else {
            CalendarUtils.withCalendarPrefix(toCalendar(), memberCount)
        }
    }
}
