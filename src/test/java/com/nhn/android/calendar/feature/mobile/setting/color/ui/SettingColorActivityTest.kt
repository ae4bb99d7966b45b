/*
 * Checks that renaming a colour category on the colour settings screen is saved and reaches an
 * event's detail screen. The test seeds every colour category, switches the screen to its list,
 * edits the first row's name and saves from the menu, then reads the stored categories. It then
 * marks the account logged in, creates a calendar and an all-day event in that colour, and opens
 * the event's detail activity to read the category name it shows. Waiting uses a helper that runs
 * the main looper and polls for up to ten seconds, returning a Boolean that the test asserts on.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.color.ColorListAdapter
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.withDescendants
import dagger.hilt.EntryPoints
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingColorActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /**
     * Idles before each check, so work posted by the previous action runs at least once; returns
     * false after ten seconds, so the caller's assertTrue message names what failed.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The first visible RecyclerView that has rows, or null when none does.
     */
    private fun View.shownList() = withDescendants().filterIsInstance<RecyclerView>().firstOrNull { it.visibility == View.VISIBLE && it.childCount > 0 }

    @Test
    fun aColourCategoryRenamedInTheListIsSaved() {
        // the colour categories as the sync stores them for the account
        CategoryColorType.values().forEach { CategoryColorBO().saveOrUpdateCategoryColor(CategoryColor(it.colorId)) }

        val activity: Activity = Robolectric.buildActivity(SettingColorActivity::class.java).setup().get()
        // The switch turns the screen to its list of colour rows.
        activity.requireViewById<View>(R.id.colorSwitchList).performClick()
        assertTrue("the colour list is not shown", idleUntil { activity.window.decorView.shownList() != null })

        val list = activity.window.decorView.shownList()!!
        // More than one child means several rows are laid out on the screen rather than one row
        // filling it.
        assertTrue("the rows show at their own height, several on the screen", list.childCount > 1)
        // The first adapter item's colour id, used later to colour the event.
        val colorId = (list.adapter as ColorListAdapter).colorList[0].colorId
        // Child 0 is taken as adapter position 0, which holds while the list is unscrolled.
        val first = list.getChildAt(0)
        val name = first.requireViewById<EditText>(R.id.editTextColorName)
        assertNotNull(name)
        name.setText("Work")
        // menu_done saves the edited names; success is the screen finishing with RESULT_OK.
        shadowOf(activity).clickMenuItem(R.id.menu_done)

        assertTrue("the screen did not close after saving", idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new name must be in the stored categories, not only on screen.
        assertTrue(CategoryColorBO().getAllCategoryColors().any { it.colorName == "Work" })

        // an event in that colour shows the category's new name
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        // A last-sync time is stored next to the logged-in flag before the event is created.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { this.name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val day = DatetimeSupport.fromLocalDate(LocalDate.of(2026, 12, 15))
        // The event takes the renamed category's colour id, which links it to the new name.
        val eventId = saveAllDayEvent(calendarId, day, "Review") { categoryColorId = colorId }
        // The detail screen is opened by extras: the event's id, its date as text and a false
        // anniversary flag.
        val detail = Robolectric.buildActivity(ScheduleDetailActivity::class.java, Intent(app, ScheduleDetailActivity::class.java)
            .putExtra("selectedDate", "2026-12-15").putExtra("eventId", eventId).putExtra("isAnniversary", false)).setup().get()
        assertTrue(idleUntil { detail.binding.colorLayout.colorName.text.toString() == "Work" })
    }
}
