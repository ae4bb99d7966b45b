/*
 * Puts the CalDAV response converters behind one entry point. Each convert method takes a possibly
 * null parsed body and hands a non-null body to its matching converter; a null body gives an empty
 * result, or null for single-object results. Each converter is created lazily on first use and
 * kept for the life of this object. Only the calendar converters read the isNaver flag and the
 * sync account given at construction.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.CalendarListResponseBody
import com.nhn.android.calendar.api.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.api.caldav.model.CategoryColorResponseBody
import com.nhn.android.calendar.api.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.api.caldav.model.EventDetailResponseBody
import com.nhn.android.calendar.api.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.api.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.api.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.ExternalAccount
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.db.model.TodoGroup
import com.nhn.android.calendar.sync.flow.schedule.todo.TodoCalDavSimpleData

class CalDavResponseModelConverters(
    private val isNaver: Boolean,
    private val syncAccount: ExternalAccount? = null
) {

    /**
     * isNaver and syncAccount are vals fixed at construction, so this converter sees the same
     * values whenever it is first built.
     */
    private val calendarModelConverter by lazy { CalendarModelConverter(isNaver, syncAccount) }
    private val timetableModelConverter by lazy { TimetableModelConverter() }
    private val todoGroupModelConverter by lazy { TodoGroupModelConverter() }
    private val categoryColorModelConverter by lazy { CategoryColorModelConverter() }
    private val fullSyncModelConverter by lazy { FullSyncModelConverter() }
    private val collectionSyncModelConverter by lazy { CollectionSyncModelConverter() }
    private val eventDetailResponseBody by lazy { EventDetailModelConverter() }
    private val todoIcsListModelConverter by lazy { TodoIcsListModelConverter() }
    private val calendarListModelConverter by lazy { CalendarListModelConverter(isNaver) }

    /**
     * A null body yields EventCalDavSimpleDataList.getEmptyList() rather than null, so callers
     * need no null check; convertFullSync follows the same rule.
     */
    fun convertCollectionSync(responseBody: CollectionSyncResponseBody?): EventCalDavSimpleDataList {
        return responseBody?.run {
            collectionSyncModelConverter.convert(this)
        } ?: EventCalDavSimpleDataList.getEmptyList()
    }

    fun convertFullSync(responseBody: FullSyncResponseBody?): EventCalDavSimpleDataList {
        return responseBody?.run {
            fullSyncModelConverter.convert(this)
        } ?: EventCalDavSimpleDataList.getEmptyList()
    }

    /**
     * Unlike the list methods, the property conversions return null for a null body, so callers
     * must handle a missing Calendar or Timetable.
     */
    fun convertCalendarProperty(responseBody: CalendarPropertyResponseBody?): Calendar? {
        return responseBody?.run { calendarModelConverter.convert(this) }
    }

    fun convertTimetableProperty(responseBody: TimetablePropertyResponseBody?): Timetable? {
        return responseBody?.run { timetableModelConverter.convert(this) }
    }

    /**
     * requestUrl and userInfoUrlList are passed through so the list converter can drop entries
     * whose decoded href equals one of them; a null body gives an empty mutable list.
     */
    fun convertCalendarList(
        responseBody: CalendarListResponseBody?,
        requestUrl: String,
        userInfoUrlList: List<String>,
    ): List<Calendar> {
        return responseBody?.run {
            calendarListModelConverter.convertFilteredCalendars(this, requestUrl, userInfoUrlList)
        } ?: mutableListOf()
    }

    /**
     * The list-returning methods fall back to a new mutableListOf() on a null body, so each such
     * call gets its own empty list rather than null.
     */
    fun convertCategoryColors(responseBody: CategoryColorResponseBody?): List<CategoryColor> {
        return responseBody?.run { categoryColorModelConverter.convert(this) } ?: mutableListOf()    }

    fun convertEventDetails(responseBody: EventDetailResponseBody?): List<EventDetailCalDavData> {
        return responseBody?.run { eventDetailResponseBody.convert(this) } ?: mutableListOf()    }

    fun convertTodoGroups(responseBody: TodoGroupPropertyResponseBody?): List<TodoGroup> {
        return responseBody?.run { todoGroupModelConverter.convert(this) } ?: mutableListOf()    }

    fun convertTodoSyncList(responseBody: FullSyncResponseBody?) : List<TodoCalDavSimpleData> {
        return responseBody?.run { todoIcsListModelConverter.convert(this) } ?: mutableListOf()
    }

}
