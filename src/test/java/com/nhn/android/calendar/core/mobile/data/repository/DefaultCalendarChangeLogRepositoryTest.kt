package com.nhn.android.calendar.core.mobile.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import org.junit.After
import org.junit.Assert.assertEquals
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
        val work = Calendar().apply { calendarId = 42L; path = "/caldav/tester/calendar/work/" }
        DefaultCalendarChangeLogRepository(DatabaseFactory.eventChangeDAO(), DatabaseFactory.calendarChangeDAO()).updateChangeLog(work)
        assertEquals(ChangeStatus.MOIDFY, DatabaseFactory.calendarChangeDAO().findByLocalCalendarId(42L)?.changeStatus)
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)
}
