/*
 * Builds D-day items for widgets from stored events. Each item's day count comes from one of three
 * dates: an anniversary's own date, the next repeat range of a repeating event, or the event's
 * start. An image path is chosen from the event's files when any are images. createWidgetItem
 * serves a single widget after checking for a saved login and an existing D-day record.
 * loadDdayItems maps every stored D-day record and skips records whose event data cannot be found.
 */
package com.nhn.android.calendar.ui.widget.dday

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.common.schedule.loader.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.db.dao.DdayDAO
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.dao.FileDAO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.ui.anniversary.AnniversaryLoader

import java.util.Random

class DdayLoader {

    private val eventDAO = EventDAO()
    private val fileDAO = FileDAO()
    private val ddayDAO = DdayDAO()

    private fun resolveRange(event: Event, today: Datetime): DatetimeRange {
        // Repeating events are measured against the repeat range found from getRangeFrom onward.
        // Other events use their own date range.
        return if (event.isRepeat) {
            val range = getRangeFrom(event, today)
            RepeatRRuleParser.getRepeatRange(event, range)
        } else {
            event.datetimeRange
        }
    }

    private fun pickImagePath(
        fileList: ArrayList<File>,
        isPreview: Boolean,
    ): String? {
        val imageList = fileList.filter { it.isImage }.toList()

        return if (imageList.isEmpty()) {
            null
        } else {
            // A preview always uses the first image, so repeated previews show the same picture.
            // Otherwise a random image is drawn on each call.
            val index = pickImageIndex(imageList, isPreview)
            imageList[index].path
        }
    }

    private fun pickImageIndex(imageList: List<File>, isPreview: Boolean): Int {
        return when {
            isPreview -> 0
            else -> Random().nextInt(imageList.size)
        }
    }

    private fun getRangeFrom(event: Event, today: Datetime): DatetimeRange {
        // If the repetition ended before today, the search starts at the start of the end day
        // rather than today. The range always stays open up to the infinite maximum.
        val start = if (event.repeatEndYmd.isBefore(today)) {
            event.repeatEndYmd.clone().toStartOfDay()
        } else {
            today
        }
        return DatetimeRange(start, SupportDateTime.getInfiniteMaximum())
    }

    private fun hasDday(scheduleId: Long): Boolean {
        return ddayDAO.getDday(scheduleId) != null
    }

    fun createDdayItem(
        eventData: EventData,
        today: Datetime,
        isPreview: Boolean = false,
        ddayMode: Boolean = false,
    ): DdayItem {
        val event = eventData.getEvent()
        // The repetition is attached before resolveRange, which hands this event to the repeat
        // parser.
        event.repetition = eventData.getRepetition()

        // When no anniversary can be created, these defaults stay: a day count of 0 and the
        // event's start date.
        var dday = 0
        var ddayDate = event.startDatetime.clone()

        if (event.isAnniversary) {
            val anniversary = AnniversaryLoader().createAnniversary(
                event = event,
                today = today,
            )
            if (anniversary != null) {
                dday = anniversary.dday
                ddayDate = anniversary.ddayDate
            }
        } else {
            val range = resolveRange(event, today)
            ddayDate = range.start
            val start = range.start.clone().toStartOfDay()
            // The distance is today minus the start day. A future event therefore gives a negative
            // count: a start two days after today gives -172800000 ms, which becomes -2. Division
            // truncates toward zero.
            val distance = today.getNormalizedMillis(true) -
                    start.getNormalizedMillis(true)
            // milliseconds per day
            dday = (distance / 86400000L).toInt()
        }

        // Files are loaded for the event's id. pickImagePath returns null when none of them is an
        // image.
        val files = fileDAO.selectList(event.eventId)
        val imagePath = pickImagePath(files, isPreview)

        return DdayItem(
            dday = dday,
            event = event,
            imagePath = imagePath,
            ddayMode = ddayMode,
            ddayDate = ddayDate,
        )
    }

    fun createWidgetItem(
        widget: Widget,
        isPreview: Boolean = false,
        today: Datetime = Datetime.today(),
    ): DdayItem? {
        return if (!LoginSupport.isLoginSaved()) {
            null
        } else {
            val scheduleId = widget.getScheduleId()
            // Null results come from three cases: no saved login, no D-day record for the widget's
            // schedule id, or no event data for it.
            if (hasDday(scheduleId)) {
                val eventData = eventDAO.getEventData(scheduleId)
                eventData?.let {
                    createDdayItem(
                        eventData = eventData,
                        today = today,
                        isPreview = isPreview,
                        ddayMode = widget.isDdayModeEnabled,
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Must run off the main thread, since it queries the event and file DAOs once for every stored
     * D-day record.
     */
    @WorkerThread
    fun loadDdayItems(
        today: Datetime = Datetime.today(),
    ): List<DdayItem> {
        return ddayDAO.selectList()
            .mapNotNull { dday ->
                val eventData = eventDAO.getEventData(dday.eventId) ?: return@mapNotNull null
                createDdayItem(eventData, today)
            }
            .toList()
    }
}
