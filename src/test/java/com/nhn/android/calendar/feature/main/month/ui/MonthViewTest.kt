package com.nhn.android.calendar.feature.main.month.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport
import dagger.hilt.EntryPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MonthViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    /** Writes an event on [date] through the write screen, as the main screen's add button opens it. */
    private fun writeEvent(date: LocalDate, title: String) {
        val write = Robolectric.buildActivity(
            ScheduleDetailActivity::class.java,
            Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "$date 00:00:00"),
        ).setup().get()
        settle { write.viewModel.value() != null }
        write.binding.contentEditText.setText(title)
        write.binding.toolbarConfirm.performClick()
        settle { write.isFinishing }
        assertTrue("$title was saved", write.isFinishing)
    }

    private fun weekViews(view: View): List<MonthWeekView> = when (view) {
        is MonthWeekView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { weekViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the month view tells a screen reader about [date]: its day cell's description. */
    private fun dayCellDescription(root: View, date: LocalDate): String? {
        val week = weekViews(root).filter { it.width > 0 && it.isShown }
            .firstOrNull { !date.isBefore(it.firstDateOfWeek) && date.isBefore(it.firstDateOfWeek.plusDays(7)) } ?: return null
        week.draw(Canvas(Bitmap.createBitmap(week.width, week.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val column = (date.toEpochDay() - week.firstDateOfWeek.toEpochDay()).toInt()
        return week.accessibilityNodeProvider.createAccessibilityNodeInfo(column)?.contentDescription?.toString()
    }

    @Test
    fun savedEventsStandOnTheirDaysAndTheNextMonthShowsItsOwn() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val today = LocalDate.now()
        val nextMonth = today.plusMonths(1).withDayOfMonth(10)
        writeEvent(today, "Team dinner")
        writeEvent(nextMonth, "Flight home")

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        val root = main.window.decorView
        val oneEvent = app.getString(R.string.accessibility_month_event_count, 1)
        val todayCell = today.format(DateTimeFormatters.koreanFullWeekdayDate) + ", " + oneEvent
        settle { dayCellDescription(root, today) == todayCell }
        assertTrue(dayCellDescription(root, today).toString(), dayCellDescription(root, today) == todayCell)

        EventBusProvider.post(DatePickerDialogSupport.DateSelectedEvent(DatetimeSupport.fromLocalDate(nextMonth)))
        val nextMonthCell = nextMonth.format(DateTimeFormatters.koreanFullWeekdayDate) + ", " + oneEvent
        settle { dayCellDescription(root, nextMonth) == nextMonthCell }
        assertTrue(dayCellDescription(root, nextMonth).toString(), dayCellDescription(root, nextMonth) == nextMonthCell)
    }
}
