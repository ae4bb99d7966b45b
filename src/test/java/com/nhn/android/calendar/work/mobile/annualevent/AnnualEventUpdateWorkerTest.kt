/*
 * Checks that AnnualEventUpdateWorker, built through the app's worker factory, fetches holidays
 * over HTTP from a local server process and stores them in the annual-event table. The process
 * starts once for the class in a fresh temporary directory, and its URL is handed to the app under
 * the system property PROPERTY, which stopServer clears after destroying the process. Before the
 * run the current year's Christmas has no KOR entries; after it, that day holds exactly "Christmas
 * Day" and the day before holds none.
 */
package com.nhn.android.calendar.work.mobile.annualevent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.runWorker
import com.nhn.android.calendar.startStub
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The yearly events (holidays) come from the calendar server stand-in's /info/holiday,
 * stubs/calendar-server/server.py, started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class AnnualEventUpdateWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the worker as WorkManager would, built by the app's own worker factory. */
    private fun runWorker() = app.runWorker(AnnualEventUpdateWorker::class.java.name, Data.EMPTY)

    /**
     * Reads the KOR annual events in the one-day range from day to day and returns their names in
     * cursor order; use closes the cursor even if reading throws.
     */
    private fun holidayNamesOn(day: LocalDate): List<String> =
        DatabaseFactory.annualEventDAO().getCursorInRange("KOR", LocalDateRange.of(day, day)).use { cursor ->
            val names = mutableListOf<String>()
            val column = cursor.getColumnIndexOrThrow(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.columnName)
            while (cursor.moveToNext()) names += cursor.getString(column)
            names
        }

    @Test
    fun theUpdateStoresTheServersHolidaysForTheDevicesCountry() {
        // The app's clock is put on the Asia/Seoul zone before the worker runs.
        AppClock.setZoneId("Asia/Seoul")
        // The empty check first shows that the stored name comes from this run.
        val christmas = LocalDate.of(LocalDate.now().year, 12, 25)
        assertTrue(holidayNamesOn(christmas).isEmpty())

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(listOf("Christmas Day"), holidayNamesOn(christmas))
        // The day before stays empty, so the holiday is not spread onto neighbouring days.
        assertTrue(holidayNamesOn(christmas.minusDays(1)).isEmpty())
    }

    companion object {
        private const val PROPERTY = "calendar.config.calendarServerUrl"
        /**
         * The server process, shared by all tests in the class and destroyed after them.
         */
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A fresh temporary directory holds the server's data and its log file.
            val dataDir = Files.createTempDirectory("calendar-server").toFile()
            server = startStub("calendar-server", "--data", dataDir.path, log = File(dataDir, "server.log"), property = PROPERTY).process
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}
