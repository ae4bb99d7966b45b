/*
 * Drives WearService with a made-up data-layer message for each watch request, then reads from
 * WorkManager's database the input that the service gave the unique work, and runs the matching
 * worker's doWork directly. The workers answer through the recording sender watch, which fills
 * answers and synced. The calls must come in order: log in (or stay logged out), then receive,
 * then build the worker from inputOf, because inputOf only finds work that receive has enqueued.
 * The app's factory builds the sync and change workers, and their sender is swapped afterwards,
 * while the login worker takes watch in its constructor.
 */
package com.nhn.android.calendar

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.wearable.MessageEvent
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.work.wear.auth.ProcessLoginInfoRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessEventChangeRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessSyncRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessTodoChangeRequestWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The watch's requests as the data layer hands them to WearService, and the workers' answers, heard
 * by a recording data-layer sender in place of the paired watch.
 */
@RunWith(RobolectricTestRunner::class)
class WearServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One line per answer, in the order the workers sent them; the tests compare the whole list,
     * so any extra answer fails them.
     */
    private val answers = mutableListOf<String>()
    /**
     * One entry per sendSyncData call, null when the payload is null; synced.single() fails on
     * zero or two answers.
     */
    private val synced = mutableListOf<WearResponseData.SyncInfo?>()

    /**
     * Each method appends "node#requestId status" and what else it carries; for example,
     * sendLoginInfo to watch-1 for request 7 with SUCCESS, userId tester and userIdNo 1001 gives
     * "watch-1#7 SUCCESS tester/1001".
     */
    private val watch = object : DataLayerSender {
        // The message is dropped, so the tests match only the status name.
        override suspend fun sendResponseError(nodeId: String, requestId: Int, statusCode: StatusCode, message: String?) {
            answers += "$nodeId#$requestId $statusCode"
        }

        override suspend fun sendLoginInfo(nodeId: String, requestId: Int, statusCode: StatusCode, info: WearResponseData.LoginInfo?) {
            answers += "$nodeId#$requestId $statusCode ${info?.userId}/${info?.userIdNo}"
        }

        override suspend fun sendSyncData(nodeId: String, requestId: Int, statusCode: StatusCode, syncInfo: WearResponseData.SyncInfo?) {
            // The payload itself is kept apart in synced, for the tests that read its settings.
            answers += "$nodeId#$requestId $statusCode sync"
            synced += syncInfo
        }

        override suspend fun sendEventChangeStatus(nodeId: String, requestId: Int, status: ChangeStatus.EventChangeStatus) {
            answers += "$nodeId#$requestId ${status.statusCode}"
        }

        override suspend fun sendTodoChangeStatus(nodeId: String, requestId: Int, status: ChangeStatus.TodoChangeStatus) {
            answers += "$nodeId#$requestId ${status.statusCode}"
        }
    }

    @Test
    fun theWatchAsksForTheLoginAndGetsThePhonesAccount() {
        logIn()
        // The body's first line, 7, is the request id that comes back in the unique work name and
        // in the answer.
        receive("/request/login", "7\n1\n\n")

        // The worker gets the parameters built from inputOf's data and watch as its sender, with
        // no reflection as appWorker needs.
        val worker = ProcessLoginInfoRequestWorker(app, app.workerParameters(inputOf("wear_login_info_share:watch-1:7")), watch)
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(listOf("watch-1#7 SUCCESS tester/1001"), answers)
    }

    @Test
    fun twoLoginRequestsFromOneWatchAreBothAnswered() {
        logIn()
        receive("/request/login", "7\n1\n\n")
        // Ids 7 and 8 give two unique works of different names, and each is run in turn.
        receive("/request/login", "8\n1\n\n")

        for (id in listOf(7, 8)) {
            runBlocking { ProcessLoginInfoRequestWorker(app, app.workerParameters(inputOf("wear_login_info_share:watch-1:$id")), watch).doWork() }
        }
        assertEquals(listOf("watch-1#7 SUCCESS tester/1001", "watch-1#8 SUCCESS tester/1001"), answers)
    }

    @Test
    fun aLoggedOutPhoneAndAnotherWatchUserAreRefused() {
        // With no login the answer is MOBILE_IS_NOT_LOGGED_IN; the login after it is for user
        // number 1001, while the sync below names 2002.
        receive("/request/login", "8\n1\n\n")
        runBlocking { ProcessLoginInfoRequestWorker(app, app.workerParameters(inputOf("wear_login_info_share:watch-1:8")), watch).doWork() }

        logIn()
        receive("/request/sync", "9\n1\n2002\n")
        val sync = appWorker(ProcessSyncRequestWorker::class.java, "wear_sync_watch-1_9")
        runBlocking { sync.doWork() }

        // substringAfter(' ') drops the "watch-1#id" part, leaving only the status of each answer.
        assertEquals(
            listOf("MOBILE_IS_NOT_LOGGED_IN", "NEED_TO_REFRESH_LOGIN_INFO"),
            answers.map { it.substringAfter(' ') },
        )
    }

    @Test
    fun aSyncRequestWithoutAUserLineIsAskedToRefreshTheLogin() {
        logIn()
        // The request ends after its version line: the adapter reads no user line, so userIdNo is null.
        receive("/request/sync", "14\n1")
        val sync = appWorker(ProcessSyncRequestWorker::class.java, "wear_sync_watch-1_14")
        runBlocking { sync.doWork() }

        assertEquals(listOf("watch-1#14 NEED_TO_REFRESH_LOGIN_INFO"), answers)
    }

    @Test
    fun aSyncCarriesThePhonesSaturdayColourAndHabitSettings() {
        logIn()
        // The settings are set before the request, so the sync payload must carry these values.
        Settings.getInstance().apply {
            isBlueSaturday = true
            isHabitCompleteVisible = false
        }
        receive("/request/sync", "15\n1\n1001\n")
        runBlocking { appWorker(ProcessSyncRequestWorker::class.java, "wear_sync_watch-1_15").doWork() }

        assertEquals(listOf("watch-1#15 SUCCESS sync"), answers)
        val setting = synced.single()!!.setting
        assertEquals(true to false, setting.isBlueSaturday to setting.isHabitCompleteVisible)
    }

    @Test
    fun aTodoCheckedOnTheWatchIsSavedDone() {
        logIn()
        val todos = DatabaseFactory.todoDAO()
        val now = Datetime().toString()
        todos.insert(Todo().apply {
            todoCalendarId = 1
            todoServerId = "todo-1"
            todoContent = "Buy milk"
            eTag = "1"
            registerDatetime = now
            modifyDatetime = now
        })
        receive("/request/todochange", "12\n1\n1001\n{\"serverId\":\"todo-1\",\"isComplete\":true,\"eTag\":\"2\"}")

        // Unlike the other names, this one holds no node or request id, so inputOf takes the last
        // spec listed under it.
        val change = appWorker(ProcessTodoChangeRequestWorker::class.java, "wear_todo_change_sync")
        runBlocking { change.doWork() }

        assertEquals(listOf("watch-1#12 SUCCESS"), answers)
        assertEquals(TodoCompleteType.DONE, todos.findTodoByServerId("todo-1")!!.completeType)
    }

    @Test
    fun aHabitDayCheckedOnTheWatchIsSavedDone() {
        logIn()
        // A habit whose repeat ends where it starts; the watch then marks one day done through
        // exDate.
        val eventId = ScheduleBO().saveEventData(EventData().apply {
            event = Event().apply {
                calendarId = 1
                scheduleId = "habit-1"
                scheduleType = ScheduleType.HABIT_ALLDAY
                content = "Run"
                eTag = "1"
                setStart(Datetime("2026-12-01 00:00:00"))
                setEnd(Datetime("2026-12-01 00:00:00"))
                repeatEndDatetime = getEnd()
            }
            eventDetail = EventDetail()
        })
        receive("/request/eventchange", "13\n1\n1001\n" +
            "{\"serverId\":\"habit-1\",\"isComplete\":true,\"eTag\":\"2\",\"isHabit\":true,\"exDate\":\"2026-12-15\"}")

        val change = appWorker(ProcessEventChangeRequestWorker::class.java, "process_event_change_request_worker_watch-1_13")
        runBlocking { change.doWork() }

        assertEquals(listOf("watch-1#13 SUCCESS"), answers)
        // Marking the day done stores that day as the habit's exDate, and the eTag is raised to
        // the request's value.
        assertEquals(listOf("2026-12-15"), HabitRepositoryImpl.create().getExDates(eventId).map { it.toString() })
        assertEquals("2", ScheduleBO().getFirstEventData("habit-1")!!.event.eTag)
    }

    @Test
    fun anUnknownPathIsAnsweredAsNotSupported() {
        receive("/request/weather", "10\n3\n\n")

        // The only check is that a work of this name was enqueued: inputOf throws on ids.last()
        // when none appears within its polling.
        inputOf("wear_not_supported_request_process:watch-1:10")
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun receive(path: String, request: String) {
        // Each call sets up a new service; the event's own request id is always 1, while the id
        // that the tests match comes from the body.
        val service = Robolectric.setupService(WearService::class.java)
        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = path
            override fun getData() = request.toByteArray()
            override fun getSourceNodeId() = "watch-1"
        })
        // Runs the work the service posted to the main thread, so the enqueue can begin before
        // inputOf polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun logIn() = app.logInAs("tester")

    /** The app's own worker for that work, from the app's factory, answering through [watch] in place of the app's sender. */
    private fun appWorker(type: Class<out CoroutineWorker>, uniqueWorkName: String): CoroutineWorker =
        app.buildWorker(type.name, inputOf(uniqueWorkName)).also {
            // Swaps the private field after the factory has built the worker; each worker type
            // must have a field of exactly this name.
            type.getDeclaredField("dataLayerSender").apply { isAccessible = true }.set(it, watch)
        }

    /** The input WearService gave the unique work of that name. */
    private fun inputOf(uniqueWorkName: String): Data = offMain {
        // WorkManager stores an enqueued request on its own thread.
        val dao = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // The list stays empty until WorkManager's own thread has written the spec.
        var ids = dao.getWorkSpecIdAndStatesForName(uniqueWorkName)
        // Polls up to 50 times, 20 ms apart, about a second in all.
        repeat(50) { if (ids.isEmpty()) Thread.sleep(20).also { ids = dao.getWorkSpecIdAndStatesForName(uniqueWorkName) } }
        // last() throws when no spec arrived, and !! throws when the spec cannot be read back.
        dao.getWorkSpec(ids.last().id)!!.input
    }

    /** WorkManager's database answers off the main thread only. */
    private fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()
}
