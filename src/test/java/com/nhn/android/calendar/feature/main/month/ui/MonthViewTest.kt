/*
 * Checks under Robolectric that the main screen's month view places saved all-day events on their
 * day cells, and that a day's count of events that do not fit is drawn without overlapping shown
 * ones. Each test logs in, saves a default calendar and its events, and starts MainActivity. It
 * then polls with idleUntil until a day cell's accessibility description equals the full date
 * joined to an event count, and only then asserts. dayCellDescription finds the shown week row
 * that holds the date and reads the virtual node whose id is that day's column.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.giveThisAppItsOwnMonthCache
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.withDescendants
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MonthViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, ahead of any login, save or screen start.
     */
    @Before
    fun handTheMonthCacheToThisApp() = giveThisAppItsOwnMonthCache()


    /** What the month view tells a screen reader about [date]: its day cell's description. */
    private fun dayCellDescription(root: View, date: LocalDate): String? {
        // Only a laid-out, visible row whose seven days from firstDateOfWeek include the date
        // qualifies. Otherwise the method returns null, so the polling callers keep waiting.
        val week = root.withDescendants().filterIsInstance<MonthWeekView>().filter { it.width > 0 && it.isShown }
            .firstOrNull { !date.isBefore(it.firstDateOfWeek) && date.isBefore(it.firstDateOfWeek.plusDays(7)) } ?: return null
        // The row is drawn before its node is read; the returned image is not used here.
        week.drawn()
        // The column is the day's offset from the row's first date, 0 to 6. For example, the
        // fourth day of the row gives 3, and that is the virtual node id read next.
        val column = (date.toEpochDay() - week.firstDateOfWeek.toEpochDay()).toInt()
        return week.accessibilityNodeProvider.createAccessibilityNodeInfo(column)?.contentDescription?.toString()
    }

    @Test
    fun savedEventsStandOnTheirDaysAndTheNextMonthShowsItsOwn() {
        // The session the login server leaves (as in AppStartTest): the main screen waits for it.
        app.logInAs("tester")
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val today = LocalDate.now()
        // Day 10 exists in every month, so this is valid whatever today is. For example, January
        // 31 gives February 10.
        val nextMonth = today.plusMonths(1).withDayOfMonth(10)
        saveAllDayEvent(calendarId, DatetimeSupport.fromLocalDate(today), "Team dinner")
        saveAllDayEvent(calendarId, DatetimeSupport.fromLocalDate(nextMonth), "Flight home")

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        val root = main.window.decorView
        // Both expected descriptions are the full weekday date, a comma and a space, then this
        // one-event count text.
        val oneEvent = app.getString(R.string.accessibility_month_event_count, 1)
        val todayCell = today.format(DateTimeFormatters.koreanFullWeekdayDate) + ", " + oneEvent
        idleUntil { dayCellDescription(root, today) == todayCell }
        assertEquals(todayCell, dayCellDescription(root, today))

        // The top bar's date picker hands its pick to the main screen as a fragment result.
        main.supportFragmentManager.setFragmentResult(
            "DatePickerBottomSheetFragmentRequestKey",
            bundleOf("ResultKeySelectedDate" to nextMonth.toEpochDay()),
        )
        val nextMonthCell = nextMonth.format(DateTimeFormatters.koreanFullWeekdayDate) + ", " + oneEvent
        idleUntil { dayCellDescription(root, nextMonth) == nextMonthCell }
        assertEquals(nextMonthCell, dayCellDescription(root, nextMonth))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eventsThatDoNotFitAreCountedUnderTheShownOnesNotOverThem() {
        app.logInAs("tester")
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val day = LocalDate.now()
        // Five all-day events on the same day, so the description's count is 5 and the row must
        // fold some of them into its count.
        repeat(5) { saveAllDayEvent(calendarId, DatetimeSupport.fromLocalDate(day), "Event $it") }
        val root = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get().window.decorView
        val fiveEvents = day.format(DateTimeFormatters.koreanFullWeekdayDate) + ", " + app.getString(R.string.accessibility_month_event_count, 5)
        idleUntil { dayCellDescription(root, day) == fiveEvents }

        val week = root.withDescendants().filterIsInstance<MonthWeekView>().filter { it.isShown && it.width > 0 }
            .first { !day.isBefore(it.firstDateOfWeek) && day.isBefore(it.firstDateOfWeek.plusDays(7)) }
        // The row is drawn over a white fill, so empty cell pixels read as white.
        val shot = Bitmap.createBitmap(week.width, week.height, Bitmap.Config.ARGB_8888).also { week.draw(Canvas(it).apply { drawColor(Color.WHITE) }) }
        // The "+N" stands at the cell's left, its baseline the bottom margin and a quarter of its size above the row's bottom:
        // nothing but the grey count and the plain cell (no event's colour) lies in that band.
        val size = app.resources.getDimension(R.dimen.month_hide_count_text_size)
        // The band's bottom is the row height minus the count's bottom margin minus a quarter of
        // its text size. The band reaches one text size above that.
        val baseline = week.height - app.resources.getDimension(R.dimen.month_hide_count_bottom_margin) - size / 4
        // This is the cell's left edge. For example, column 3 in a 700-pixel row starts at x =
        // 300.
        val left = (day.toEpochDay() - week.firstDateOfWeek.toEpochDay()).toInt() * week.width / 7
        // This gathers every pixel in the band, starting 2 pixels inside each side of the cell.
        val band = (left + 2 until left + week.width / 7 - 2).flatMap { x -> ((baseline - size).toInt() until baseline.toInt()).map { shot.getPixel(x, it) } }
        // A pixel passes when its largest and smallest RGB channels differ by less than 8, as
        // grey, white or black do. For example, 0xFFE0E0E0 passes, while 0xFF4A90E2, which spreads
        // 152, fails.
        assertTrue(band.all { maxOf(it shr 16 and 255, it shr 8 and 255, it and 255) - minOf(it shr 16 and 255, it shr 8 and 255, it and 255) < 8 })
    }
}
