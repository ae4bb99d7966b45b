/*
 * Drives the event editor's place search end to end under Robolectric against a local HTTP server
 * that answers place queries with two fixed places. The server starts once for the class, and its
 * handler records every decoded query in a shared synchronized list, which the first test reads to
 * prove the typed text reached the server. The first test seeds the signed-in state, opens
 * ScheduleDetailActivity, opens the search fragment, types, waits for three rows, clicks one, and
 * then reads the place off the view model. The second test round-trips a place through
 * PlaceHistoryBO and checks that its string code survives unchanged.
 */
package com.nhn.android.calendar.feature.detail.place.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.database.place.model.Place
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.PlaceHistoryBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.startJsonHost
import com.nhn.android.calendar.stopJsonHost
import com.sun.net.httpserver.HttpServer
import dagger.hilt.EntryPoints
import java.net.URLDecoder
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Places: the event editor's place search asks the portal's place API
 * (AppConfig.apisUrl), here a small HTTP server on this machine, and the chosen place lands on the event.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchFragmentTest {

    @Test
    fun aPlaceFoundByTheSearchIsSetOnTheEvent() {
        // The state a first sync leaves: a signed-in account, a last sync time and the default calendar.
        val app = ApplicationProvider.getApplicationContext<Application>()
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        // What the main screen's add button starts.
        val intent = Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "2026-12-15 00:00:00")
        // setup() drives the activity through create, start, resume and visible, so its views and
        // fragments exist before anything below touches them.
        val activity = Robolectric.buildActivity(ScheduleDetailActivity::class.java, intent).setup().get()
        // Taken from the activity's ViewModelStore, so this is the instance already bound to this
        // activity rather than a fresh one.
        val detail = ViewModelProvider(activity)[ScheduleDetailViewModel::class.java]
        // Nothing is called on the view model until it holds editor state.
        await("the editor", queries, clockStep = Duration.ZERO) { detail.value() != null }

        detail.showPlaceSearchFragment()
        // The fragment must be attached and have inflated its view, otherwise the requireView
        // calls below would throw.
        await("the place search", queries, clockStep = Duration.ZERO) { activity.supportFragmentManager.fragments.any { it is PlaceSearchFragment && it.view != null } }
        // single() fails the test if no search fragment, or more than one, is attached.
        val search = activity.supportFragmentManager.fragments.filterIsInstance<PlaceSearchFragment>().single()
        // The !! turns a missing list view into an immediate failure here rather than a vaguer one
        // later.
        val list = search.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

        // No submit action is performed, so the result rows awaited below depend on the text
        // change alone.
        search.requireView().findViewById<EditText>(R.id.placeSearch)!!.setText("city hall")
        // The typed text comes first as a custom place, then the places the portal found.
        await("the results", queries, clockStep = Duration.ZERO) { (list.adapter?.itemCount ?: 0) == 3 }
        // distinct() tolerates repeated requests for the same text, but any other query string,
        // such as a partial one, fails the test.
        assertEquals(listOf("city hall"), queries.distinct())

        // The user taps the first place the portal found (the list's second row).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Position 1 is the first portal result because position 0 is the typed custom place.
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and the !!
        // turns that into a failure.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // This runs the work the click posted, so the chosen place reaches the view model before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // orEmpty turns a null anywhere along the chain into an empty string, so the assertion
        // fails and shows that text as its message instead of throwing.
        val place = detail.value()?.eventData?.event?.place.orEmpty()
        assertTrue(place, place.contains("Seoul City Hall"))
    }

    @Test
    fun aChosenPlaceComesBackInTheRecentPlacesWithItsOwnCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        // What choosing a place saves (SetPlaceHistoryUseCase): the portal's place id is a string.
        PlaceHistoryBO().savePlace(Place("0011", "Seoul City Hall", "110 Sejong-daero", 37.5663, 126.9779, "02-120"))
        // Only one place is saved, so the list must be exactly that code; "0011" would lose its
        // leading zeros if it were stored or read back as a number.
        assertEquals(listOf("0011"), PlaceHistoryBO().getRecentPlaces().map { it.code })
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * This state is shared by both tests and by the server's handler.
     */
    companion object {
        // It is synchronized because the HTTP server runs its handler on its own thread while the
        // test thread reads the list.
        private val queries: MutableList<String> = Collections.synchronizedList(ArrayList())
        // Assigned in startPortal before any test runs.
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startPortal() {
            // The handler returns a JSON body, or null for requests it does not answer.
            server = startJsonHost("calendar.config.apisUrl") { exchange ->
                exchange.requestBody.readBytes()
                // The raw query is split into name and decoded value pairs, so "query=city+hall"
                // yields "city hall". A pair without '=' maps its whole text to itself, and a
                // repeated name keeps its last value in toMap.
                val query = exchange.requestURI.rawQuery.orEmpty().split('&')
                    .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                    .toMap()["query"]
                // Only place-search requests that carry a query are recorded and answered.
                if (exchange.requestURI.path.endsWith("/maps-search/place") && query != null) {
                    queries.add(query)
                    """{"result":{"place":{"list":[
                        {"id":"11","name":"Seoul City Hall","address":"31 Taepyeong-ro","roadAddress":"110 Sejong-daero","tel":"02-120","y":37.5663,"x":126.9779},
                        {"id":"12","name":"Busan City Hall","address":"","roadAddress":"1001 Jungang-daero","tel":"","y":35.1798,"x":129.0750}]}}}"""
                } else {
                    null
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopPortal() {
            // This uses the same property key as startPortal.
            server.stopJsonHost("calendar.config.apisUrl")
        }
    }
}
