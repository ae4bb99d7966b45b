package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.CalendarListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Calendars (JOBS §11 row 9): create one in CalendarDetailActivity, see it in CalendarListActivity, delete it. */
@RunWith(RobolectricTestRunner::class)
class CalendarDetailActivityTest {

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun online() {
        // The device is online: the screen refuses to save offline.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun openDetail(calendarId: Long = -1L): CalendarDetailViewModel {
        // The extras CalendarNavigator.startCalendarDetail puts on the intent.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CalendarDetailActivity::class.java)
            .putExtra("isShareCalendarCreation", false)
            .putExtra("calendarId", calendarId)
            .putExtra("calendarPath", "")
        val activity = Robolectric.buildActivity(CalendarDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[CalendarDetailViewModel::class.java]
        await("the calendar to load") { viewModel.uiStateFlow.value is CalendarUiState.Success }
        return viewModel
    }

    /** My calendars as CalendarListActivity lists them once its load has settled. */
    private fun listed(): List<CalendarListItemUiState> {
        val list = Robolectric.buildActivity(CalendarListActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(list)[CalendarListViewModel::class.java]
        // The load runs on the IO dispatcher; give it time to land.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return viewModel.uiState.value.myCalendarsState.value
    }

    @Test
    fun aNewCalendarIsSavedAndListedThenDeleted() {
        val detail = openDetail()
        detail.onEvent(CalendarDetailEvent.UpdateCalendarName("Team trips"))
        detail.onEvent(CalendarDetailEvent.UpdateCategoryColor(5))
        detail.onEvent(CalendarDetailEvent.Save)
        await("the save") { detail.processStateFlow.value == DetailDataProcessState.Saved }

        val saved = listed().single { it.calendarName == "Team trips" }
        assertEquals(5, saved.categoryColorId)

        val edit = openDetail(saved.calendarId)
        assertEquals("Team trips", (edit.uiStateFlow.value as CalendarUiState.Success).newUiModel.title)
        edit.onEvent(CalendarDetailEvent.Remove)
        await("the removal") { edit.processStateFlow.value != DetailDataProcessState.Removing }
        assertEquals(DetailDataProcessState.Removed, edit.processStateFlow.value)
        assertFalse(listed().any { it.calendarName == "Team trips" })
    }

    @Test
    fun aBlankNameIsNotSaved() {
        val detail = openDetail()
        detail.onEvent(CalendarDetailEvent.UpdateCalendarName("   "))
        detail.onEvent(CalendarDetailEvent.Save)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DetailDataProcessState.Idle, detail.processStateFlow.value)
        assertTrue((detail.uiStateFlow.value as CalendarUiState.Success).isEdited)
        assertFalse(listed().any { it.calendarName.isBlank() })
    }
}
