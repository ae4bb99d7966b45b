package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.view.DateStartEndPickerViewEvent
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.CalendarListActivity
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailEditState
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.HabitCalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.HabitDetailUiModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.Saved
import com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitReportViewModel
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportActivity
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportState
import com.nhn.android.calendar.feature.mobile.habit.report.ui.views.HabitDayView
import com.nhn.android.calendar.await
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.giveThisAppItsOwnMonthCache
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.texts
import com.nhn.android.calendar.withDescendants
import dagger.hilt.EntryPoints
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HabitActivityTest {

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val today = LocalDate.now()
    private var habitCalendarId = 0L


    @Before
    fun syncedHabitCalendar() {
        giveThisAppItsOwnMonthCache()
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        habitCalendarId = CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Habit"
            path = "/habit/1"
            calendarType = CalendarType.HABIT
            colorId = 3
        })
    }

    /** Drives the habit editor as the user does and returns the saved habit's event id; [end] ends its period, which starts on [start]. */
    private fun writeHabit(title: String, days: Set<DayOfWeek>?, end: LocalDate? = null, start: LocalDate = today): Long {
        val intent = HabitActivity.getHabitWriteStartIntent(app, start, null)
        val activity = Robolectric.buildActivity(HabitActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[HabitDetailViewModel::class.java]
        idleUntil { model.uiState.value is HabitDetailUiModel }
        model.changeTitle(title)
        end?.let { model.onDateStartEndPickerEvent(DateStartEndPickerViewEvent.EndDateChanged(it)) }
        if (days != null) {
            model.changeRepeatDays(days)
            idleUntil { model.subModels.repeatDaysUiState.value.repeatDays == days }
            assertEquals(days, model.subModels.repeatDaysUiState.value.repeatDays)
        }
        model.confirmTime()
        model.confirmRepeatDays()
        model.confirmTargetPeriod()
        assertTrue((model.uiState.value as HabitDetailUiModel).isValidForNewHabit)
        // The editor's next button opens the preview, whose start button saves.
        activity.requireViewById<View>(R.id.nextButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.preview_start) != null }
        activity.requireViewById<View>(R.id.preview_start).performClick()
        idleUntil { model.uiState.value is Saved }
        return (model.uiState.value as Saved).editedEventId
    }

    private fun openReport(eventId: Long, onScreen: (View) -> Unit = {}): HabitReportViewModel {
        val intent = HabitReportActivity.getHabitReportStartIntent(app, eventId, today)
        val activity = Robolectric.buildActivity(HabitReportActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[HabitReportViewModel::class.java]
        idleUntil { model.reportStateFlow.value != HabitReportState.LOADING }
        onScreen(activity.window.decorView)
        return model
    }

    /** The texts the composed views under [view] show. */
    private fun composedTexts(view: View): List<String> = view.semanticsNodes(mergingEnabled = false)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The main screen as it reopens on the month with the day's list below it (no briefing). */
    private fun openMainOnTheDayList(): MainActivity {
        Settings.getInstance().setLastDualViewType(DualViewType.DUAL)
        Settings.getInstance().setDayViewType(DayViewType.DAY_LIST)
        Settings.getInstance().setTodayBriefing(false)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
    }

    @Test
    fun theDayListShowsAHabitSavedInTheEditorBesideTheDaysEvent() {
        // Logged in, as the main screen needs, the user's own database holds the calendars.
        app.logInAs("tester")
        syncedHabitCalendar()
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        saveAllDayEvent(calendarId, DatetimeSupport.fromLocalDate(today), "Team dinner")
        // A daily habit from today at the editor's time, which it stores in UTC.
        writeHabit("Drink water", null)

        val main = openMainOnTheDayList().window.decorView
        idleUntil { composedTexts(main).containsAll(listOf("Drink water", "Team dinner")) }
        assertTrue(composedTexts(main).toString(), composedTexts(main).containsAll(listOf("Drink water", "Team dinner")))
    }

    @Test
    fun aFingerOnTheCheckOfTomorrowsHabitInTheDayListSaysItCannotBeDoneYet() {
        app.logInAs("tester")
        syncedHabitCalendar()
        writeHabit("Stretch", null, start = today.plusDays(1))
        val main = openMainOnTheDayList()
        // The top bar's date picker hands tomorrow to the main screen.
        main.supportFragmentManager.setFragmentResult(
            "DatePickerBottomSheetFragmentRequestKey", bundleOf("ResultKeySelectedDate" to today.plusDays(1).toEpochDay()),
        )
        // The check box: the clickable node in the habit's row, beside its title.
        val check = {
            main.window.decorView.semanticsNodes(mergingEnabled = false).firstOrNull { row ->
                row.children.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Stretch" } }
            }?.children?.firstOrNull { SemanticsActions.OnClick in it.config }
        }
        idleUntil { check() != null }
        check()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val cannot = app.getString(R.string.toast_habit_cannot_complete)
        idleUntil { ShadowToast.getTextOfLatestToast() == cannot }
        assertEquals(cannot, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHabitOnChosenWeekdaysIsSavedAndItsReportOpens() {
        val days = setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)
        val eventId = writeHabit("Run", days)

        // The report shows the title and the habit's chips, the repeat days among them.
        val report = openReport(eventId) { assertTrue(it.texts().containsAll(listOf("Run", "매주 월, 수, 금"))) }
        assertEquals(HabitReportState.LOADED, report.reportStateFlow.value)
        assertEquals("Run", report.habitFlow.value.title)
        assertTrue(report.habitFlow.value.rrule.contains("BYDAY=MO,WE,FR"))
        assertEquals(0, report.completePercentFlow.value.completePercentage)
    }

    @Test
    fun theReportRateCountsCheckedDaysOverTheRepeatsAndKeepsThem() {
        // The default habit repeats every day for 30 days from today.
        val eventId = writeHabit("Read", null)
        // A day checked off, as the sync stores it.
        HabitRepositoryImpl.create().insertDetail(HabitDetail(eventId, today, true, "u1"))

        assertEquals(3, openReport(eventId).completePercentFlow.value.completePercentage)
        val reopened = openReport(eventId)
        assertEquals(3, reopened.completePercentFlow.value.completePercentage)
        assertTrue(reopened.monthScheduleFlow.value.getDayState(today)!!.isCompleted)
    }

    @Test
    fun aHabitReachingHalfInItsReportShowsTheHalfwayDialogUntilItsAnimationEnds() {
        // Two daily repeats, today and tomorrow; the report opens at 0%, then today is checked off and it reloads.
        val eventId = writeHabit("영양제 챙겨 먹기", null, today.plusDays(1))
        val report = openReport(eventId)
        HabitRepositoryImpl.create().insertDetail(HabitDetail(eventId, today, true, "u1"))
        report.loadHabitDetail(eventId, today)

        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertTrue(dialog.window!!.decorView.texts().contains("영양제 챙겨 먹기"))
        // Robolectric leaves the dialog's window gone, where a device shows it: shown, its animation plays, and it
        // closes itself once that has played.
        dialog.window!!.decorView.withDescendants().forEach { it.onVisibilityAggregated(true) }
        idleUntil(clockStep = Duration.ofMillis(100)) { !dialog.isShowing }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aFingerOnAHabitsLastDayShowsTheCompleteDialogWhichClosesAndTheCheckedDayShowsItsSticker() {
        // A day checked off is stored for the logged-in user; the app's start has loaded the bundled stickers.
        app.logInAs("tester")
        syncedHabitCalendar()
        await("the bundled stickers", timeoutMillis = 120_000) { StickerManager.getInstance().findSticker(1270) != null }
        // A habit of one day, today: its report opens at 0%.
        val eventId = writeHabit("영양제 챙겨 먹기", null, today)
        lateinit var screen: View
        val report = openReport(eventId) { screen = it }
        val day = screen.withDescendants().filterIsInstance<HabitDayView>().first { it.date == today && it.isShown }
        tap(day)

        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(100, report.completePercentFlow.value.completePercentage)
        assertTrue(dialog.window!!.decorView.texts().contains("영양제 챙겨 먹기"))
        tap(dialog.requireViewById(R.id.rejectButton))
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // The checked day draws the habit's sticker (the fallback 1270), from the app's own resources.
        idleUntil(clockStep = Duration.ofMillis(50)) { day.stickerImageDrawable != null }
        assertTrue(day.isCompleted)
        assertNotNull(day.stickerImageDrawable)
    }

    @Test
    fun aHabitsTargetPeriodShortenedInTheEditorShrinksTheReportsRepeats() {
        val eventId = writeHabit("Stretch", null)
        HabitRepositoryImpl.create().insertDetail(HabitDetail(eventId, today, true, "u1"))

        val activity = Robolectric.buildActivity(HabitActivity::class.java, HabitActivity.getHabitEditStartIntent(app, eventId)).setup().get()
        val model = ViewModelProvider(activity)[HabitDetailViewModel::class.java]
        idleUntil { model.uiState.value is HabitDetailUiModel }
        model.onDateStartEndPickerEvent(DateStartEndPickerViewEvent.EndDateChanged(today.plusDays(9)))
        model.updateHabit()
        // A checked-off day makes the editor ask before a period change; the user confirms.
        idleUntil { (model.uiState.value as? HabitDetailUiModel)?.habitEditAlertToShow != null }
        model.saveHabitChanges()
        idleUntil { model.uiState.value is Saved }

        // Ten daily repeats with one checked off.
        val report = openReport(eventId)
        assertEquals(today.plusDays(9), report.habitFlow.value.repeatEndDate)
        assertEquals(10, report.completePercentFlow.value.completePercentage)
    }

    @Test
    fun theHabitCalendarsColourAndReminderAreEdited() {
        val intent = android.content.Intent(app, HabitCalendarDetailActivity::class.java).putExtra("calendarId", habitCalendarId)
        val activity = Robolectric.buildActivity(HabitCalendarDetailActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[HabitCalendarDetailViewModel::class.java]
        idleUntil { model.getSelectedValue() == 3 }
        assertEquals(3, model.getSelectedValue())

        model.changeSelectedValue(5)
        model.updateReminderNotification(true)
        model.save()
        idleUntil { model.getEditState() == HabitCalendarDetailEditState.SAVED }

        val saved = CalendarBO().getCalendar(habitCalendarId)!!
        assertEquals(5, saved.colorId)
        assertTrue(saved.isHabitReminder)
    }

    @Test
    fun theHabitCalendarTappedInTheCalendarListOpensItsSettings() {
        val list = Robolectric.buildActivity(CalendarListActivity::class.java).setup().get()
        val model = ViewModelProvider(list)[CalendarListViewModel::class.java]
        // Each case of this class saves a habit calendar at the same path, and the list shows one per path.
        val item = await { model.uiState.value.myCalendarsState.value.firstOrNull { it.calendarType == CalendarType.HABIT } }!!
        val name = item.getDisplayName(list)
        // The row's tap, merged with the name it shows; the list lays out the rows it loaded as the screen is drawn.
        val row = await {
            list.window.decorView.drawn()
            list.window.decorView.semanticsNodes(mergingEnabled = true).lastOrNull { node ->
                SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
            }
        }!!
        row.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(HabitCalendarDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(item.calendarId, opened.getLongExtra("calendarId", -1L))
    }
}
