package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds an event's short URL through CalDAV. A missing event, a missing calendar or any exception
 * other than cancellation gives "" rather than null.
 */
class GetEventShortUrlUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val eventDAO: EventDAO,
    private val calendarDAO: CalendarDAO,
    private val scheduleBO: ScheduleBO,
    private val repeatExceptionDAO: RepeatExceptionDAO,
    @Named("Caldav") private val calDavApiClient: CalDavApiClient,
) : CoroutinesUseCase<Long, String?>(dispatcher) {

    override suspend fun execute(id: Long): String? {
        try {
            val event = eventDAO.findEventById(id)

            // A missing event stops here before any CalDAV call, so the result is "".
            event ?: return "".also {
                Timber.i("getEventShortUrl's event is NULL")
            }

            val calendar = calendarDAO.findCalendarByIdValue(event.calendarId)

            calendar ?: return "".also {
                Timber.i("getEventShortUrl's calendar is NULL")
            }

            // scheduleId and the repeat-exception lookup both use the requested id, not a master
            // id.
            val scheduleId = scheduleBO.getRecurrenceIdText(id)
            val repeatException = repeatExceptionDAO.getByEventId(id)
            // masterTimezone is the master event's start timezone only for a repeat exception whose
            // master has a GENERAL schedule type. Otherwise it is "".
            val masterTimezone = if (repeatException != null) {
                val masterEvent: Event?

                // A non-positive master id means the event itself is looked up
                if (repeatException.parentEventId <= 0) {
                    masterEvent = eventDAO.findEventById(id)
                } else {
                    masterEvent = eventDAO.findEventById(repeatException.parentEventId)
                }

                if (masterEvent != null && masterEvent.scheduleType == ScheduleType.GENERAL) {
                    masterEvent.startTimezone
                } else {
                    ""
                }
            } else {
                ""
            }

            // The remote call is inside the try, so its failures also return "".
            return calDavApiClient.fetchEventShortUrl(
                calendar.path.orEmpty(),
                event.schedulePath,
                scheduleId,
                masterTimezone
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // CancellationException is rethrown above, so cancellation still reaches the caller.
            Timber.e(e, e.message)
            return ""
        }
    }
}
