/*
 * Checks what DefaultCalendarChangeLogRepository writes when a calendar changes on the phone,
 * through the same DAOs that DatabaseFactory hands out to later reads. The repository takes the
 * event-change DAO and the calendar-change DAO. An edited calendar is logged with the status
 * MOIDFY. Deleting a calendar removes the event change logs that belong to it.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The change logs that the next sync sends for a calendar edited or deleted on the phone. */
@RunWith(RobolectricTestRunner::class)
class DefaultCalendarChangeLogRepositoryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aSyncedCalendarEditedOnThePhoneIsLoggedAsAnEditNotARemoval() {
        app.logInAs("tester")
        // A calendar with a server path counts as synced.
        val work = Calendar().apply { calendarId = 42L; path = "/caldav/tester/calendar/work/" }
        DefaultCalendarChangeLogRepository(DatabaseFactory.eventChangeDAO(), DatabaseFactory.calendarChangeDAO()).updateChangeLog(work)
        // The log is read back by local calendar id 42.
        assertEquals(ChangeStatus.MOIDFY, DatabaseFactory.calendarChangeDAO().findByLocalCalendarId(42L)?.changeStatus)
    }

    @Test
    fun aCalendarDeletedBeforeItsFirstSyncTakesItsOwnEventChangeLogsAlong() {
        app.logInAs("tester")
        val eventChanges = DatabaseFactory.eventChangeDAO()
        // Two CREATE logs: schedule 7 in calendar 42, and schedule 42 in calendar 8. The second
        // uses 42 as a schedule id, not a calendar id.
        listOf(7L to 42L, 42L to 8L).forEach { (schedule, calendar) ->
            eventChanges.insert(EventChange().apply { localScheduleId = schedule; localCalendarId = calendar; changeStatus = ChangeStatus.CREATE })
        }
        // This calendar has no path, so it has never been synced.
        DefaultCalendarChangeLogRepository(eventChanges, DatabaseFactory.calendarChangeDAO()).deleteChangeLog(Calendar().apply { calendarId = 42L })
        assertNull(eventChanges.findByScheduleAndCalendar(7L, 42L))
        // The log whose schedule id is 42 stays. Only logs whose calendar id is 42 are removed.
        assertNotNull(eventChanges.findByScheduleAndCalendar(42L, 8L))
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)
}
