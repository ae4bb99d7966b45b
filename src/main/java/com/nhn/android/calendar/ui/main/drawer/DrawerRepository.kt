package com.nhn.android.calendar.ui.main.drawer

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.TodoCalendarBO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.TodoCalendar
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItemList

class DrawerRepository(val calendarBO: CalendarBO, val todoCalendarBO: TodoCalendarBO) {

    /**
     * Any calendar with an account counts as external; this check comes first in
     * createDrawerItemList, so it wins over subscribed or reservation flags.
     */
    private val Calendar.isGoogleCalendar: Boolean
        get() {
            return hasAccount()
        }

    /**
     * True for subscribed calendars and for read-only reservation calendars alike;
     * addSubscribeOrReservationItem splits the two later.
     */
    private val Calendar.isSubscribeOrReservation: Boolean
        get() = isSubscribed || isReservationReadOnly

    @WorkerThread
    fun createDrawerItemList(bannerItems: List<DrawerItem.BannerItem>): DrawerItemList {
        val localCalendarList = calendarBO.subscribedCalendars
        val todoCalendarList = todoCalendarBO.calendars

        val myCalendarItems: MutableList<DrawerItem.CalendarItem> = mutableListOf()
        val externalCalendarItems: MutableList<DrawerItem.CalendarItem> = mutableListOf()
        val subscribeCalendarItems: MutableList<DrawerItem.CalendarItem> = mutableListOf()
        val reservationCalendarItems: MutableList<DrawerItem.CalendarItem> = mutableListOf()

        for (calendar in localCalendarList) {
            when {
                calendar.isGoogleCalendar -> addExternalCalendarItem(calendar, externalCalendarItems)
                calendar.isSubscribeOrReservation -> addSubscribeOrReservationItem(calendar, subscribeCalendarItems, reservationCalendarItems)
                else -> addMyCalendarItem(calendar, myCalendarItems)
            }
        }

        // 예약캘린더를 구독캘린더 하단으로 추가
        if (reservationCalendarItems.isNotEmpty()) {
            subscribeCalendarItems.addAll(reservationCalendarItems)
        }

        addTodoCalendarItems(todoCalendarList, myCalendarItems)

        // Only the external group is sorted, and sortedBy returns a new list; the other groups
        // keep the order in which the BOs returned them.
        return DrawerItemList(
                myCalendarItems,
                externalCalendarItems.sortedBy { it.ownerMail },
                subscribeCalendarItems,
                bannerItems)
    }

    private fun addMyCalendarItem(calendar: Calendar, myCalendarItems: MutableList<DrawerItem.CalendarItem>) {
        myCalendarItems.add(calendar.toCalendarItem())
    }

    private fun addTodoCalendarItems(todoCalendarList: ArrayList<TodoCalendar>, myCalendarItems: MutableList<DrawerItem.CalendarItem>) {
        for (todoCalendar in todoCalendarList) {
            myCalendarItems.add(todoCalendar.toCalendarItem())
        }
    }

    private fun addExternalCalendarItem(calendar: Calendar, externalCalendarItems: MutableList<DrawerItem.CalendarItem>) {
        externalCalendarItems.add(calendar.toCalendarItem())
    }

    private fun addSubscribeOrReservationItem(
            calendar: Calendar,
            subscribeCalendarItems: MutableList<DrawerItem.CalendarItem>,
            reservationCalendarItems: MutableList<DrawerItem.CalendarItem>) {
        // The reservation flag decides the group, so a calendar that is both subscribed and
        // reservation read-only lands in the reservation list.
        if (calendar.isReservationReadOnly) {
            reservationCalendarItems.add(calendar.toCalendarItem())
        } else {
            subscribeCalendarItems.add(calendar.toCalendarItem())
        }
    }

    private fun Calendar.toCalendarItem(): DrawerItem.CalendarItem {
        // Only the user's own calendars use nameWithPrefix; subscribed, reservation and external
        // calendars keep their plain name.
        val name = if (this.isSubscribeOrReservation || this.isGoogleCalendar) {
            this.name
        } else {
            this.nameWithPrefix
        }

        // A null owner mail falls back to the logged-in email, and the subscribe flag is true for
        // both subscribed and reservation calendars.
        return DrawerItem.CalendarItem(
                this.calendarId,
                name,
                this.colorId,
                this.ownerMail ?: LoginSupport.getEmailAddress(),
                this.isVisible,
                this.calendarType,
                this.isSubscribeOrReservation,
                this.hasAccount())
    }

    private fun TodoCalendar.toCalendarItem(): DrawerItem.CalendarItem {
        return DrawerItem.CalendarItem(
                this.calendarId,
                this.calendarName,
                this.categoryColorId,
                LoginSupport.getEmailAddress(),
                this.isVisible,
                CalendarType.NEWTODO,
                false,
                false)
    }

    fun setCalendarVisible(calendarId: Long, visible: Boolean, isTodo: Boolean) {
        if (isTodo) {
            todoCalendarBO.setCalendarVisible(calendarId, visible, false)
        } else {
            calendarBO.setCalendarVisible(calendarId, visible)
        }
    }
}
