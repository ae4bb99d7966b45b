/*
 * Finds the first upcoming event to show in a briefing. Events in visible calendars between now
 * and five hours later are loaded and multi-day events are dropped. The detail row of each
 * remaining event is looked up, and the first one whose detail has a map becomes a
 * BriefingEventResource. loadCurrentBriefing feeds the current time into execute through the base
 * use case and returns a Result. The result is null when no event qualifies.
 */
package com.nhn.android.calendar.domain.briefing

import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO
import com.nhn.android.calendar.core.model.briefing.BriefingEventResource
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.isSingleDay
import com.nhn.android.calendar.legacy.ui.model.getContentText
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter

internal class GetBriefingEventUseCase(
    private val scheduleUiResourceLoader: ScheduleUiResourceLoader,
    private val eventDetailDAO: EventDetailDAO,
) : UseCase<Datetime, BriefingEventResource?>() {

    /**
     * The sequence is lazy, so detail rows are queried one event at a time and the queries stop at
     * the first event with a map. A missing start gives an empty time string, a missing location
     * an empty place, and missing coordinates 0.0.
     */
    override fun execute(parameters: Datetime): BriefingEventResource? {
        return loadEventsAround(parameters).asSequence()
            .filter(UIEventResource::isSingleDay)
            .map { it to findEventDetail(it) }
            .filter { it.second.hasMap() }
            .map { (uiEventResource, eventDetail) ->
                BriefingEventResource(
                    eventId = uiEventResource.key,
                    startTime = uiEventResource.start?.let { DatetimeFilter.formatTime(it) }.orEmpty(),
                    content = uiEventResource.getContentText(),
                    place = uiEventResource.location.orEmpty(),
                    longitude = eventDetail.mapLongitude ?: 0.0,
                    latitude = eventDetail.mapLatitude ?: 0.0,
                )
            }.firstOrNull()
    }

    private fun findEventDetail(event: UIEventResource) = eventDetailDAO.selectByEventId(event.key)

    private fun loadEventsAround(now: Datetime): List<UIEventResource> {
        val from = now
        // With now at 14:00 the range is 14:00 to 19:00; the end is built from a clone, so it is a
        // separate object from from.
        val to = now.clone().plusHours(5)
        val range = DatetimeRange(from, to)
        return scheduleUiResourceLoader.loadEventsForCalendars(
            searchRange = range,
            visibleCalendarIds = CalendarUIContainer.getInstance().getVisibleCalendarIds(),
        )
    }

    /**
     * Blocking database reads happen inside execute, hence the worker-thread annotation.
     */
    @WorkerThread
    fun loadCurrentBriefing(): Result<BriefingEventResource?> = invokeSafely(Datetime.now())
}
