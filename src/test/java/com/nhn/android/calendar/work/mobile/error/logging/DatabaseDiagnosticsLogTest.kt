package com.nhn.android.calendar.work.mobile.error.logging

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.runWork
import com.nhn.android.calendar.takeEnqueuedWork
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the running app, the database diagnostics queued at login (table counts, events without a detail or a calendar)
 * log their counts, which reach the log collector; the remote config turns both on.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseDiagnosticsLogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.start(
            """{"numeric_table_count_logging":"{\"enabled\":true}","orphan_event_scan":"{\"enabled\":true}"}""")

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the queued work as WorkManager would, built by the app's own worker factory. */
    private fun runEnqueuedWork(name: String) = app.runWork(app.takeEnqueuedWork(name))

    private fun collected(what: String) = ServicesStandIn.waitFor(what, tries = 600)

    @Test
    fun theDiagnosticsQueuedAtLoginLogTheirCountsToTheCollector() {
        ServicesStandIn.onlineWithLogs(app)
        ServicesStandIn.launch(app)
        repeat(100) {
            if (!MobileRemoteConfig.isOrphanEventScanEnabled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        // An event whose calendar is gone, saved with no detail.
        val orphan = DatabaseFactory.getRepository().insert2("event", ContentValues().apply { put("calendarId", 424242L) })

        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork(WorkUniqueType.ORPHAN_EVENT_SCAN.workName))
        assertEquals(ListenableWorker.Result.success(), runEnqueuedWork(WorkUniqueType.NUMERIC_TABLE_COUNT_LOG.workName))

        // The log SDK sends its buffer every few seconds.
        val missingCalendar = collected("[OrphanEvent] missingCalendar eventIds(1\\/1)=")
        assertTrue(missingCalendar, Regex("""[\[ ]$orphan[,\]]""").containsMatchIn(missingCalendar.substringAfter("(1\\/1)=")))
        val batch = collected("[NumericTableCount] calendarChange=")
        // Only the counts line: the storage line beside it in a batch may hold its own -1.
        val counts = Regex("""\[NumericTableCount] calendarChange=[^"]*""").find(batch)?.value.orEmpty()
        assertTrue(batch, batch.startsWith("/_store ") && Regex("timetable=\\d").containsMatchIn(counts) && "=-1" !in counts)
        assertTrue(collected("[NumericTableCount] storage dbSizeBytes=").isNotEmpty())
    }
}
