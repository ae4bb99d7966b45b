/*
 * Loads D-day data. For a widget it checks that the target event has a D-day record, reads the
 * event data and converts it into a DdayItem; loadDdayItems converts every stored D-day record.
 * toDdayItem computes the day index and date, using the anniversary loader for anniversaries and
 * the current occurrence otherwise, then picks an image attachment path. The three DAOs are taken
 * from DatabaseFactory once per loader, and only loadWidgetItem checks login.
 */
package com.nhn.android.calendar.feature.widget.logic.dday

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.data.ext.isImage
import com.nhn.android.calendar.core.mobile.data.ext.resolveUrl
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.dday.dao.DdayDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.feature.anniversary.logic.DefaultAnniversaryLoader
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.ui.widget.dday.DdayItem

import java.util.Random

/**
 * D-day 위젯 데이터 로딩만 수행한다.
 * D-day 대상 존재 여부와 대표 일정을 판단하고, [DdayItem] 구성을 위한 데이터를 읽는다.
 * UI 표시나 widget 상태 관리는 하지 않는다.
 */
class DdayLoader {

    private val eventDAO: EventDAO = DatabaseFactory.eventDAO()
    private val fileDAO: FileDAO = DatabaseFactory.fileDAO()
    private val ddayDAO: DdayDAO = DatabaseFactory.ddayDAO()

    /**
     * Returns null when logged out, when widget.scheduleId has no D-day record, or when its event
     * data is missing. forAppWidget makes the image choice deterministic by taking the first
     * image.
     */
    fun loadWidgetItem(
        widget: Widget,
        forAppWidget: Boolean = false,
        today: Datetime = Datetime.today(),
    ): DdayItem? {
        if (!LoginSupport.isLoggedIn()) {
            return null
        }

        val targetEventId = widget.scheduleId
        if (!hasDday(targetEventId)) {
            return null
        }

        val data = eventDAO.findEventData(targetEventId) ?: return null
        return toDdayItem(
            eventData = data,
            today = today,
            forAppWidget = forAppWidget,
            isDdayMode = widget.ddayMode,
        )
    }

    @WorkerThread
    fun loadDdayItems(today: Datetime = Datetime.today()): List<DdayItem> {
        // Records whose event data is missing are skipped. Defaults apply here, so the image is
        // chosen at random and isDdayMode is false.
        return ddayDAO.getAll().mapNotNull { entity ->
            val data = eventDAO.findEventData(entity.eventId) ?: return@mapNotNull null
            toDdayItem(eventData = data, today = today)
        }.toList()
    }

    fun toDdayItem(
        eventData: EventData,
        today: Datetime,
        forAppWidget: Boolean = false,
        isDdayMode: Boolean = false,
    ): DdayItem {
        val event = eventData.event
        // The repetition is attached to the event first, because both the anniversary path and
        // resolveRange read it from the event.
        event.repetition = eventData.repetition

        var ddayDate = event.startDatetime.clone()
        val ddayIndex: Int

        if (event.isAnniversary) {
            val anniversary = DefaultAnniversaryLoader().getAnniversary(
                event,
                event.repetition,
                event.startDatetime,
                today,
            )
            if (anniversary != null) {
                ddayIndex = anniversary.dday
                ddayDate = anniversary.ddayDate
            } else {
                // When no anniversary is found, the index is 0 and ddayDate stays a copy of the
                // event start.
                ddayIndex = 0
            }
        } else {
            // The index is the millisecond gap between today and the occurrence's day start,
            // divided by one day and truncated toward zero. A three-day gap after the start gives
            // 3, and an occurrence two days ahead gives -2.
            ddayDate = resolveRange(event, today).start
            val startOfDay = ddayDate.clone().setStartOfDay()
            // 86400000L: one day in milliseconds
            ddayIndex = ((today.getMillisTruncated(true) - startOfDay.getMillisTruncated(true)) / 86400000L).toInt()
        }

        val eventFilePath = pickRandomFilePath(
            fileDAO.getFilesByEventId(event.eventId),
            forAppWidget,
        )

        return DdayItem(
            ddayIndex,
            event,
            eventFilePath,
            isDdayMode,
            ddayDate,
        )
    }

    private fun hasDday(eventId: Long): Boolean {
        return ddayDAO.getByEventId(eventId) != null
    }

    private fun resolveRange(event: Event, today: Datetime): DatetimeRange {
        // A repeating event resolves to the first occurrence found from the computed start date; a
        // non-repeating one uses its own date range.
        return if (event.isRepeat) {
            val startDateTime = rangeFromDatetime(event, today)
            RepeatRRuleParser.findFirstRepeatRange(event, startDateTime)
        } else {
            event.getDateRange()
        }
    }

    private fun rangeFromDatetime(event: Event, date: Datetime): DatetimeRange {
        // Once the series has ended before the given date, the search starts at the start of the
        // repeat-end day, not after the series.
        val startDate = if (event.repeatEndDatetime.isBefore(date)) {
            event.repeatEndDatetime.clone().setStartOfDay()
        } else {
            date
        }
        return DatetimeRange(startDate, SupportDateTime.infiniteDateTime)
    }

    /**
     * Only image attachments count, and null is returned when there are none. An app-widget
     * refresh always takes the first image; any other call picks one at random, so repeated calls
     * can return different paths.
     */
    private fun pickRandomFilePath(eventFiles: ArrayList<File>, isAppWidgetRefresh: Boolean): String? {
        val filteredFiles = eventFiles.filter { it.isImage() }
        if (filteredFiles.isEmpty()) {
            return null
        }
        val eventFile = filteredFiles[pickIndex(filteredFiles, isAppWidgetRefresh)]
        return eventFile.resolveUrl
    }

    private fun pickIndex(files: List<File>, isAppWidgetRefresh: Boolean): Int {
        return when {
            isAppWidgetRefresh -> 0
            else -> Random().nextInt(files.size)
        }
    }
}
