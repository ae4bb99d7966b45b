/*
 * Gathers the CalDAV response converters behind one facade: each public method hands a parsed
 * response body to its converter and returns the app model. Converters are created lazily on first
 * use through the matching create method, so only the ones a sync touches are built, and each is
 * then reused for the life of this object. syncEnabled and externalAccount are fixed at
 * construction and reach only the calendar and calendar-list converters. Methods that accept a
 * nullable body turn null into an empty result instead of failing.
 */
package com.nhn.android.calendar.core.mobile.caldav.converter

import com.nhn.android.calendar.core.mobile.caldav.model.BaseCalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.converter.CalendarListModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.CalendarMemberModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.CalendarModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.CategoryColorModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.CollectionSyncModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.FullSyncModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.TodoCollectionSyncModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.TodoFullSyncModelConverter
import com.nhn.android.calendar.core.mobile.caldav.model.converter.TodoGroupModelConverter
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

internal class CalDavResponseModelConverters(
    private val syncEnabled: Boolean,
    private val externalAccount: ExternalAccount? = null,
) {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build a single instance.
     */
    private val calendarConverter: CalendarModelConverter by lazy { createCalendarConverter() }
    private val calendarMemberConverter: CalendarMemberModelConverter by lazy { createCalendarMemberConverter() }
    private val timetableConverter: TimetableModelConverter by lazy { createTimetableConverter() }
    private val todoGroupConverter: TodoGroupModelConverter by lazy { createTodoGroupConverter() }
    private val categoryColorConverter: CategoryColorModelConverter by lazy { createCategoryColorConverter() }
    private val fullSyncConverter: FullSyncModelConverter by lazy { createFullSyncConverter() }
    private val todoFullSyncConverter: TodoFullSyncModelConverter by lazy { createTodoFullSyncConverter() }
    private val collectionSyncConverter: CollectionSyncModelConverter by lazy { createCollectionSyncConverter() }
    private val todoCollectionSyncConverter: TodoCollectionSyncModelConverter by lazy { createTodoCollectionSyncConverter() }
    private val eventDetailConverter: EventDetailModelConverter by lazy { createEventDetailConverter() }
    private val calendarListConverter: CalendarListModelConverter by lazy {
        createCalendarListConverter()
    }

    /**
     * Only this converter receives the external account, and a null account is passed on as is.
     */
    private fun createCalendarConverter(): CalendarModelConverter {
        return CalendarModelConverter(syncEnabled, externalAccount)
    }

    private fun createCalendarMemberConverter(): CalendarMemberModelConverter {
        return CalendarMemberModelConverter()
    }

    private fun createTimetableConverter(): TimetableModelConverter {
        return TimetableModelConverter()
    }

    private fun createTodoGroupConverter(): TodoGroupModelConverter {
        return TodoGroupModelConverter()
    }

    private fun createCategoryColorConverter(): CategoryColorModelConverter {
        return CategoryColorModelConverter()
    }

    private fun createFullSyncConverter(): FullSyncModelConverter {
        return FullSyncModelConverter()
    }

    private fun createTodoFullSyncConverter(): TodoFullSyncModelConverter {
        return TodoFullSyncModelConverter()
    }

    private fun createCollectionSyncConverter(): CollectionSyncModelConverter {
        return CollectionSyncModelConverter()
    }

    private fun createTodoCollectionSyncConverter(): TodoCollectionSyncModelConverter {
        return TodoCollectionSyncModelConverter()
    }

    private fun createEventDetailConverter(): EventDetailModelConverter {
        return EventDetailModelConverter()
    }

    /**
     * Gets the sync flag but not the account.
     */
    private fun createCalendarListConverter(): CalendarListModelConverter {
        return CalendarListModelConverter(syncEnabled)
    }

    /**
     * The field's concrete type returns a non-null Timetable, even though it implements the
     * converter interface with a nullable result type.
     */
    fun convertTimetable(responseBody: TimetablePropertyResponseBody): Timetable {
        return timetableConverter.convert(responseBody)
    }

    /**
     * Accepts the base property type, so the body of any calendar variant can be passed.
     */
    fun convertCalendar(responseBody: BaseCalendarPropertyResponseBody): Calendar {
        return calendarConverter.convert(responseBody)
    }

    /**
     * The calendar-list converter filters against the request URL and the user info URLs. A null
     * body yields a new empty mutable list rather than null.
     */
    fun convertCalendarList(
        responseBody: CalendarListResponseBody?,
        requestUrl: String,
        userInfoUrlList: List<String>,
    ): List<Calendar> {
        return responseBody?.let {
            calendarListConverter.filterCalendars(it, requestUrl, userInfoUrlList)
        } ?: arrayListOf()
    }

    /**
     * The body is required here; there is no null fallback as in the sync methods.
     */
    fun convertCalendarMembers(
        responseBody: CalendarPropertyResponseBody,
    ): List<CalendarMemberEntity> {
        return calendarMemberConverter.convertMembers(responseBody)
    }

    fun convertTodoGroups(
        responseBody: TodoGroupPropertyResponseBody,
    ): List<TodoGroup> {
        return todoGroupConverter.convert(responseBody)
    }

    /**
     * A null body gives an empty list rather than a call into the converter.
     */
    fun convertCategoryColors(responseBody: CategoryColorResponseBody?): List<CategoryColor> {
        return responseBody?.let { categoryColorConverter.convert(it) } ?: arrayListOf()
    }

    /**
     * A null body falls back to the object from EventCalDavSimpleDataList.createEmpty(), so
     * callers never receive null.
     */
    fun convertEventFullSync(responseBody: FullSyncResponseBody?): EventCalDavSimpleDataList {
        return responseBody?.let { fullSyncConverter.convert(it) } ?: EventCalDavSimpleDataList.createEmpty()
    }

    fun convertTodoFullSync(responseBody: FullSyncResponseBody?): TodoCalDavSimpleDataList {
        return responseBody?.let { todoFullSyncConverter.convert(it) } ?: TodoCalDavSimpleDataList.empty()
    }

    /**
     * Collection-sync responses use their own converter; null falls back to the same empty event
     * result as a full sync.
     */
    fun convertEventCollectionSync(responseBody: CollectionSyncResponseBody?): EventCalDavSimpleDataList {
        return responseBody?.let { collectionSyncConverter.convert(it) } ?: EventCalDavSimpleDataList.createEmpty()
    }

    fun convertTodoCollectionSync(responseBody: CollectionSyncResponseBody?): TodoCalDavSimpleDataList {
        return responseBody?.let { todoCollectionSyncConverter.convert(it) } ?: TodoCalDavSimpleDataList.empty()
    }

    /**
     * Each response entry becomes one detail item; a null body gives an empty list.
     */
    fun convertEventDetails(responseBody: EventDetailResponseBody?): List<EventDetailCalDavData> {
        return responseBody?.let { eventDetailConverter.convert(it) } ?: arrayListOf()
    }
}
