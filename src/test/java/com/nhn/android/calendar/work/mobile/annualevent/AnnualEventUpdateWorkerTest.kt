package com.nhn.android.calendar.work.mobile.annualevent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
    private fun runWorker(): ListenableWorker.Result {
        val workManager = WorkManagerImpl.getInstance(app)
        val configuration = workManager.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            configuration.executor, Dispatchers.Default, workManager.workTaskExecutor, configuration.workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val worker = configuration.workerFactory
            .createWorkerWithDefaultFallback(app, AnnualEventUpdateWorker::class.java.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    private fun holidayNamesOn(day: LocalDate): List<String> =
        DatabaseFactory.annualEventDAO().getCursorInRange("KOR", LocalDateRange.of(day, day)).use { cursor ->
            val names = mutableListOf<String>()
            val column = cursor.getColumnIndexOrThrow(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.columnName)
            while (cursor.moveToNext()) names += cursor.getString(column)
            names
        }

    @Test
    fun theUpdateStoresTheServersHolidaysForTheDevicesCountry() {
        AppClock.setZoneId("Asia/Seoul")
        val christmas = LocalDate.of(LocalDate.now().year, 12, 25)
        assertTrue(holidayNamesOn(christmas).isEmpty())

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(listOf("Christmas Day"), holidayNamesOn(christmas))
        assertTrue(holidayNamesOn(christmas.minusDays(1)).isEmpty())
    }

    companion object {
        private const val PROPERTY = "calendar.config.calendarServerUrl"
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val port = ServerSocket(0).use { it.localPort }
            val dataDir = Files.createTempDirectory("calendar-server").toFile()
            server = ProcessBuilder(
                "python3", "stubs/calendar-server/server.py", "--port", "$port", "--data", dataDir.path,
            ).redirectErrorStream(true).redirectOutput(File(dataDir, "server.log")).start()
            val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure && System.nanoTime() < until) {
                Thread.sleep(50)
            }
            System.setProperty(PROPERTY, "http://127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}
