package com.nhn.android.calendar.feature.search.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.texts
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clears the WorkManager delegate the app installs, so the next test's application starts its
     * own.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)


    /** Signs in and syncs as a first sync leaves it. */
    @Before
    fun signIn() {
        // The logged-in flag, a last sync time and one default calendar make up the state a
        // finished first sync leaves.
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
    }

    /** Writes an event through the write screen, as the main screen's add button opens it. */
    private fun writeEvent(title: String, place: String? = null) {
        // selectedDate sets the day the new event's writer opens on.
        val write = Robolectric.buildActivity(
            ScheduleDetailActivity::class.java,
            Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "2026-12-15 00:00:00"),
        ).setup().get()
        // Waits until the view model holds the new event before the title is typed.
        idleUntil(clockStep = Duration.ofMillis(400)) { write.viewModel.value() != null }
        write.binding.contentEditText.setText(title)
        if (place != null) {
            // Opens the place search fragment tagged PlaceSearch; its view exists only after the
            // transaction runs, hence the wait.
            write.binding.placeLayout.placeEdit.performClick()
            idleUntil(clockStep = Duration.ofMillis(400)) { write.supportFragmentManager.findFragmentByTag("PlaceSearch")?.view != null }
            val placeSearch = write.supportFragmentManager.findFragmentByTag("PlaceSearch")!!.requireView()
            placeSearch.findViewById<EditText>(com.nhn.android.calendar.R.id.placeSearch)!!.setText(place)
            val typed = placeSearch.findViewById<RecyclerView>(com.nhn.android.calendar.R.id.recyclerView)!!
            // Typing starts the search, and the first row appears once the results come back; with
            // no place known, that row keeps the place as typed, and the click picks it.
            idleUntil(clockStep = Duration.ofMillis(400)) { typed.findViewHolderForAdapterPosition(0) != null }
            typed.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // With no condition this only moves the clock on, so the pick reaches the write screen
            // before it is saved.
            idleUntil(clockStep = Duration.ofMillis(400))
        }
        // The confirm button saves and closes; isFinishing shows the save went through, and the
        // assert names the title if it did not.
        write.binding.toolbarConfirm.performClick()
        idleUntil(clockStep = Duration.ofMillis(400)) { write.isFinishing }
        assertTrue("$title was saved", write.isFinishing)
    }

    private fun openSearch() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    @Test
    fun aWordOfTheTitleFindsTheEventAndAnUnknownWordShowsTheEmptyResult() {
        writeEvent("Dentist appointment")
        val search = openSearch()
        val editor = search.findViewById<EditText>(R.id.search_keyword_editor)!!
        val list = search.findViewById<View>(R.id.search_list)!!
        val empty = search.findViewById<View>(R.id.empty_layout)!!

        // The keyword is lower case while the title starts with a capital, so a match shows the
        // search ignores case.
        editor.setText("dentist")
        idleUntil(clockStep = Duration.ofMillis(400)) { list.isShown && list.texts().any { it.contains("Dentist appointment") } }
        assertTrue(list.isShown)
        assertTrue(list.texts().any { it.contains("Dentist appointment") })
        assertEquals(View.GONE, empty.visibility)

        // A word in no title swaps the views: the empty layout shows and the result list's layout
        // is gone.
        editor.setText("birthday")
        idleUntil(clockStep = Duration.ofMillis(400)) { empty.isShown }
        assertTrue(empty.isShown)
        assertEquals(View.GONE, search.findViewById<View>(R.id.search_list_layout)!!.visibility)
    }

    @Test
    fun aWordOfThePlaceFindsTheEvent() {
        // The portal's place search (AppConfig.apisUrl) on this machine, knowing no place: the place is kept as typed.
        val portal = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with a JSON place list that is empty.
        portal.createContext("/") { exchange ->
            val body = """{"result":{"place":{"list":[]}}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        portal.start()
        System.setProperty("calendar.config.apisUrl", "http://127.0.0.1:${portal.address.port}")
        // The property and the server last only for the event with a place; finally undoes both
        // even if writing fails.
        try {
            writeEvent("Check-up", place = "Riverside Clinic")
        } finally {
            System.clearProperty("calendar.config.apisUrl")
            portal.stop(0)
        }
        // A second event without the place word, which the search must leave out.
        writeEvent("Dentist appointment")
        val search = openSearch()
        val list = search.findViewById<View>(R.id.search_list)!!

        search.findViewById<EditText>(R.id.search_keyword_editor)!!.setText("riverside")
        idleUntil(clockStep = Duration.ofMillis(400)) { list.texts().any { it.contains("Check-up") } }

        // The list's texts are the failure message, showing what was found instead.
        assertTrue(list.texts().toString(), list.texts().any { it.contains("Check-up") })
        assertTrue(list.texts().toString(), list.texts().none { it.contains("Dentist appointment") })
    }

    @Test
    fun aLoneWildcardMatchesOnlyItsLiteralCharacter() {
        writeEvent("Dentist appointment")
        writeEvent("Shoes 50% off")
        val search = openSearch()
        val list = search.findViewById<View>(R.id.search_list)!!

        // The test name calls % a wildcard; searched alone it must list only the title holding
        // that character, not every event.
        search.findViewById<EditText>(R.id.search_keyword_editor)!!.setText("%")
        idleUntil(clockStep = Duration.ofMillis(400)) { list.texts().any { it.contains("Shoes 50% off") } }

        assertTrue(list.texts().toString(), list.texts().any { it.contains("Shoes 50% off") })
        assertTrue(list.texts().toString(), list.texts().none { it.contains("Dentist appointment") })
    }

    @Test
    fun aWordOfATodoListsItsRow() {
        // The todo calendar that a first sync leaves, and a todo in it.
        val todoCalendarId = DatabaseFactory.todoCalendarDAO().insert(TodoCalendar().apply {
            calendarName = "Todo"
            calendarPath = "/todo/1"
            domainName = "calendar"
            domainId = "1"
            openUrl = ""
            syncToken = "sync-1"
            calendarType = CalendarType.NEWTODO
            aclRole = ACLRole.MASTER
            actionType = AlarmActionType.POPUP
        })
        DatabaseFactory.todoDAO().insert(Todo().apply {
            this.todoCalendarId = todoCalendarId
            todoContent = "Return library books"
            registerDatetime = Datetime().toString()
            modifyDatetime = registerDatetime
        })
        val search = openSearch()
        val list = search.findViewById<View>(R.id.search_list)!!

        search.findViewById<EditText>(R.id.search_keyword_editor)!!.setText("library")
        idleUntil(clockStep = Duration.ofMillis(400)) { list.texts().any { it.contains("Return library books") } }

        assertTrue(list.texts().toString(), list.texts().contains("Return library books"))
    }
}
