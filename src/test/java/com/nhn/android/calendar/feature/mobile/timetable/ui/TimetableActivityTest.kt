/*
 * Robolectric tests of the timetable feature. They create a timetable through the editor's confirm
 * dialog, add a subject, check the week grid's hit test, rename and recolour the timetable, undo a
 * date wheel, share a synced timetable by short URL, and measure contrast in night-mode renders.
 * Activities are built directly with the intent extras their callers would send, and asynchronous
 * results are polled with idleUntil or await. The companion starts one calendar server process per
 * class and publishes its address through a system property. Tests that sync or share first log in
 * as the same account. The after-method restores the time zone, WorkManager and user database, so
 * each test begins with no calendars.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.data.ext.getLectureRanges
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.ui.connect.ConnectView
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.inkContrast
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.TimetableCalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.TimetableCalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableCalendarDetailUiState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableSaveModel
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity
import com.nhn.android.calendar.await
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.runWorker
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.startStub
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.touch
import com.nhn.android.calendar.withDescendants
import com.nhn.android.calendar.work.mobile.sync.SyncCoroutineWorker
import com.nhn.android.calendar.work.mobile.sync.SyncWorkManager
import dagger.hilt.EntryPoints
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimetableActivityTest {

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    // The user database is one per process; the next test's app opens its own.
    @After
    fun release() {
        // Only the first test changes the default zone, to Asia/Seoul; restoring it keeps later
        // tests on the zone the JVM started with.
        TimeZone.setDefault(deviceZone)
        WorkManagerImpl.setDelegate(null)
        UserDatabase.clearInstanceForTest()
    }

    /**
     * Set when the test instance is constructed, before any test body runs, even though it is
     * declared below release.
     */
    private val deviceZone = TimeZone.getDefault()


    /**
     * The fragment now in the screen's content container. It is null until the first fragment
     * transaction commits, which is why callers poll it with idleUntil.
     */
    private fun shownFragment(activity: TimetableActivity) =
        activity.supportFragmentManager.findFragmentById(com.nhn.android.calendar.feature.mobile.timetable.R.id.content_layout)

    /** Fills the timetable editor with a name and confirms the save, as the user does. */
    private fun writeTimetable(name: String, type: TimetableType = TimetableType.HIGH_SCHOOL): WriteTimetableActivity {
        // The type code tells the editor which kind of timetable to make; high school is the
        // default.
        val intent = Intent(ApplicationProvider.getApplicationContext(), WriteTimetableActivity::class.java)
            .putExtra("timetableType", type.code)
        val write = Robolectric.buildActivity(WriteTimetableActivity::class.java, intent).setup().get()
        write.requireViewById<TextView>(R.id.write_content).text = name
        // The add button does not save by itself. It shows a confirm DialogFragment, and the wait
        // below lasts until one is attached.
        write.requireViewById<android.view.View>(R.id.write_add).performClick()
        idleUntil { write.supportFragmentManager.fragments.any { it is DialogFragment } }
        // single() fails the test if no dialog fragment, or more than one, is attached.
        val confirm = write.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        confirm.requireView().requireViewById<android.view.View>(R.id.confirm).performClick()
        // The editor finishes once the save goes through; the activity is returned so callers can
        // assert that.
        idleUntil { write.isFinishing }
        return write
    }

    @Test
    fun aNewTimetableAndASubjectAreSavedAndTheWeekGridReplacesTheIntro() {
        // The device is in Korea, as the timetable's lessons are.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The session the login server leaves behind (cookies and account info), and a first sync.
        app.logInAs("pupil", idNo = "1002")
        // Along with the session from logInAs, the logged-in flag in the account preference is set
        // through the Hilt entry point.
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        val timetableScreen = Robolectric.buildActivity(TimetableActivity::class.java).setup()
        // With no timetable saved yet, the first fragment to appear must be the intro.
        idleUntil { shownFragment(timetableScreen.get()) != null }
        assertTrue(shownFragment(timetableScreen.get()) is TimetableIntroFragment)

        assertTrue(writeTimetable("Grade 2").isFinishing)

        // Since the after-method clears the user database, the only calendar is the one just
        // written; single() fails if the save made none or more than one.
        val saved = CalendarBO().getAllCalendars().single()
        assertEquals("Grade 2", saved.name)
        assertEquals(CalendarType.TIMETABLE, saved.calendarType)

        // A tap on the grid's first lesson opens the subject editor for that slot.
        val firstLesson = CalendarBO().findTimetable(saved.calendarId)!!.getLectureRanges().first()
        // These extras carry the first lecture range's start and end in millis, lesson number 1
        // and the time-draw flag.
        val subjectIntent = Intent(app, WriteSubjectActivity::class.java)
            .putExtra("subjectStartTime", firstLesson.start.millis)
            .putExtra("subjectEndTime", firstLesson.end.millis)
            .putExtra("subjectLesson", 1)
            .putExtra("createFromTimeDraw", true)
        val subject = Robolectric.buildActivity(WriteSubjectActivity::class.java, subjectIntent).setup().get()
        subject.requireViewById<TextView>(R.id.write_content).text = "Math"
        subject.requireViewById<android.view.View>(R.id.write_add).performClick()
        idleUntil { subject.isFinishing }
        // The subject is stored as an event; it is found by its content and must belong to the new
        // timetable's calendar.
        val lesson = DatabaseFactory.eventDAO().findAllEvents().single { it.content == "Math" }
        assertEquals(saved.calendarId, lesson.calendarId)
        assertTrue(lesson.hasSubjectId())

        // Pausing and resuming makes the screen reload, and now that a timetable exists the grid
        // fragment replaces the intro.
        timetableScreen.pause().resume()
        idleUntil { shownFragment(timetableScreen.get()) is TimetableFragment }
        assertTrue(shownFragment(timetableScreen.get()) is TimetableFragment)
        // The grid's own hit test finds the lesson in its weekday's column only.
        val grid = shownFragment(timetableScreen.get())!!.requireView()
            .requireViewById<TimetableOnDrawView>(com.nhn.android.calendar.feature.mobile.timetable.R.id.timetable_on_draw_view)
        // This scans the grid in 10-pixel steps over a 2000 by 4000 pixel area. It keeps each x
        // column where some y hits the lesson's key, then maps those columns to weekdays. For
        // example, if columns 100 to 250 all lie in Monday's column, the result is {MONDAY}.
        val lessonDays = {
            (0..2000 step 10).filter { x -> (0..4000 step 10).any { y -> grid.getSubjectKeyAt(x.toFloat(), y.toFloat()) == lesson.eventId } }
                .map { grid.getDayOfWeekAt(it.toFloat()) }.toSet()
        }
        // An empty set means the grid has not laid out or drawn the lesson yet, so the scan is
        // repeated until it finds the lesson.
        idleUntil { lessonDays().isNotEmpty() }
        // The lesson must be found in exactly one column, the weekday of its start.
        assertEquals(setOf(lesson.start.dayOfWeek), lessonDays())

        // The timetable calendar's own screen renames and recolours it.
        val detailIntent = Intent(app, TimetableCalendarDetailActivity::class.java).putExtra("calendarId", saved.calendarId)
        val detail = Robolectric.buildActivity(TimetableCalendarDetailActivity::class.java, detailIntent).setup().get()
        val detailModel = ViewModelProvider(detail)[TimetableCalendarDetailViewModel::class.java]
        // Saving before the calendar has loaded would act on no data, so the test waits for the
        // Success state first.
        idleUntil { detailModel.uiState.value is TimetableCalendarDetailUiState.Success }
        // The new name and colour id 5, with a push reminder; both the name and the colour are
        // checked against the database below.
        detailModel.saveTimetable(TimetableSaveModel("Grade 2 - A", 5, ReminderActionType.Push, null))
        // The save is asynchronous, so the test waits for the Saved process state before reading
        // the database.
        idleUntil { detailModel.processState.value == DetailDataProcessState.Saved }
        val renamed = CalendarBO().getCalendar(saved.calendarId)!!
        assertEquals("Grade 2 - A", renamed.name)
        assertEquals(5, renamed.colorId)

        // A university timetable's subject editor gives the lecture its own start and end fields.
        assertTrue(writeTimetable("Year 1", TimetableType.UNIVERSITY).isFinishing)
        // Two timetables now exist, so this one is picked out by its name.
        val university = CalendarBO().getAllCalendars().single { it.name == "Year 1" }
        val lecture = CalendarBO().findTimetable(university.calendarId)!!.getLectureRanges().first()
        // Unlike the high-school intent above, this one names the calendar and passes no lesson
        // number.
        val lectureIntent = Intent(app, WriteSubjectActivity::class.java)
            .putExtra("calendarId", university.calendarId)
            .putExtra("subjectStartTime", lecture.start.millis)
            .putExtra("subjectEndTime", lecture.end.millis)
            .putExtra("createFromTimeDraw", true)
        val lectureScreen = Robolectric.buildActivity(WriteSubjectActivity::class.java, lectureIntent).setup().get()
        // The start and end fields show the lecture range's times, formatted in 12-hour AM/PM
        // form.
        assertEquals(lecture.start.formatTime12Ampm(), lectureScreen.requireViewById<TextView>(R.id.startTime).text.toString())
        assertEquals(lecture.end.formatTime12Ampm(), lectureScreen.requireViewById<TextView>(R.id.endTime).text.toString())
    }

    @Test
    fun aNewTimetableIsConfirmedByAFingerOnItsDialogsConfirmAfterCancelKeptTheWriter() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, WriteTimetableActivity::class.java).putExtra("timetableType", TimetableType.HIGH_SCHOOL.code)
        val write = Robolectric.buildActivity(WriteTimetableActivity::class.java, intent).setup().get()
        write.requireViewById<TextView>(R.id.write_content).text = "Grade 4"
        // 저장 shows the confirm dialog; a finger on its word presses that button.
        val pressInDialog = { word: Int ->
            tap(write.requireViewById(R.id.write_add))
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
            tap(dialog.window!!.decorView.withDescendants().filterIsInstance<TextView>().single { it.text == app.getString(word) })
        }
        pressInDialog(R.string.cancel)
        // Cancel must leave the writer open and save nothing.
        assertFalse(write.isFinishing)
        assertTrue(CalendarBO().getAllCalendars().isEmpty())
        pressInDialog(R.string.confirm)
        // Confirm saves and finishes the writer, giving exactly one calendar.
        idleUntil { write.isFinishing }
        assertEquals("Grade 4", CalendarBO().getAllCalendars().single().name)
    }

    @Test
    fun cancelAfterMovingFromTheStartDateToTheEndDateBringsBackTheStartDateAsBeforeTheWheelOpened() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, WriteTimetableActivity::class.java).putExtra("timetableType", TimetableType.HIGH_SCHOOL.code)
        val write = Robolectric.buildActivity(WriteTimetableActivity::class.java, intent).setup().get()
        val start = write.requireViewById<TextView>(R.id.write_timetable_start_date)
        // The start date's text before the wheel opens; cancel must bring this value back.
        val before = start.text.toString()
        // The start date's wheel opens; a finger on the day above the picked one turns the wheel to it.
        tap(write.requireViewById(R.id.write_timetable_start_date_layer))
        // No condition is given here, so this only lets the wheel's opening settle, stepping the
        // clock by 50 ms.
        idleUntil(tries = 20, clockStep = Duration.ofMillis(50))
        // The one date picker now shown. Its day wheel is the target of the touch below.
        val days = write.window.decorView.withDescendants().filterIsInstance<WheelDateTimePicker>().single { it.isShown }.dayWheel
        val at = IntArray(2).also(days::getLocationInWindow)
        // Touches the wheel's horizontal centre at a quarter of its height, above the picked row.
        // For a 300 by 400 wheel at (0, 800), the touch lands at (150, 900).
        days.rootView.touch(Offset(at[0] + days.width / 2f, at[1] + days.height / 4f))
        idleUntil(clockStep = Duration.ofMillis(50)) { start.text.toString() != before }
        assertNotEquals(before, start.text.toString())
        // The end date's field takes the open wheel; the close button then cancels it.
        tap(write.requireViewById(R.id.write_timetable_end_date_layer))
        // The same wheel object stays shown while it moves to the end date.
        assertTrue(days.isShown)
        tap(write.requireViewById(R.id.write_cancel))
        // Cancel restores the start date, even though the wheel had since moved to the end date.
        assertEquals(before, start.text.toString())
    }

    @Test
    fun aSyncedTimetableIsSharedByTheShortUrlTheServerGives() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.logInAs("pupil", idNo = "1002")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())

        // The timetable is saved, then the app's sync worker makes it on the server.
        writeTimetable("Grade 3")
        // The worker must report success; a failure stops the test here, before the calendar
        // checks.
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val synced = CalendarBO().getAllCalendars().single()
        assertEquals("Grade 3", synced.name)
        // A non-empty path means the server accepted the calendar. If it is missing, the server's
        // log is shown as the failure message.
        assertTrue(File(data, "server.log").readText(), !synced.path.isNullOrEmpty())
        val calendarId = synced.calendarId

        // An app that takes shared text, for the system to hand the message to.
        val target = ComponentName("org.example.notes", "org.example.notes.Share")
        // An activity is registered that takes plain shared text, so the ACTION_SEND intent has a
        // target in the package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(target)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            target,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") },
        )

        val intent = Intent(app, TimeTableSenderActivity::class.java).putExtra("calendarId", calendarId)
        val sender = Robolectric.buildActivity(TimeTableSenderActivity::class.java, intent).setup().get()
        val message = sender.requireViewById<EditText>(R.id.share_edit)
        // The share message is filled in asynchronously, once the server has answered.
        idleUntil { message.text.isNotEmpty() }
        // Pulls out the short URL on the local server's port, with its /s/ path; the !! fails the
        // test if the message has none.
        val url = Regex("http://127\\.0\\.0\\.1:$port/s/\\S+").find(message.text)!!.value
        // The server keeps the short URL it gave out for that calendar.
        assertTrue(File(data, "store.json").readText().contains(url))

        val connect = sender.requireViewById<ConnectViewContainer>(R.id.pweConnectViewContainer).getLayout()
        // Every child of the connect layout is cast to ConnectView, and single() requires exactly
        // one "more" button.
        val more = (0 until connect.childCount).map { connect.getChildAt(it) as ConnectView }.single { it.type == ConnectView.TYPE_MORE }
        more.performClick()
        // Robolectric records the intent the button started rather than launching it, so the test
        // can check its action and text.
        val shared = shadowOf(sender).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text must be the whole message, short URL included.
        assertEquals(message.text.toString(), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+night")
    fun underNightTheTopBarsBackIconShowsOnTheDarkBar() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.logInAs("pupil", idNo = "1002")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        writeTimetable("Grade 2")
        val screen = Robolectric.buildActivity(TimetableActivity::class.java).setup().get()
        idleUntil { shownFragment(screen) is TimetableFragment }
        // Finds the back button among the unmerged Compose semantics nodes by its content
        // description, and takes its bounds in window coordinates.
        val back = screen.window.decorView.semanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(app.getString(R.string.button_back)) }.boundsInWindow
        // The bar's colour is sampled 2 pixels left of the icon at its vertical centre, and the
        // icon's ink must have a contrast above 3 against it.
        val shot = screen.window.decorView.drawn()
        // The bar just before the icon, and the icon's ink on it.
        assertTrue(shot.inkContrast(back, ground = shot.getPixel(back.left.toInt() - 2, back.center.y.toInt())) > 3)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAddButtonsImageStandsApartFromItsFill() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.logInAs("pupil", idNo = "1002")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        writeTimetable("Grade 2")
        val screen = Robolectric.buildActivity(TimetableActivity::class.java).setup().get()
        idleUntil { shownFragment(screen) is TimetableFragment }
        val add = shownFragment(screen)!!.requireView().requireViewById<android.view.View>(R.id.floating_write_button)
        val at = IntArray(2).also(add::getLocationInWindow)
        // The image inside the round fill: its shape takes the border text colour, its cut-out word the fill.
        val image = Rect(at[0] + add.width / 4f, at[1] + add.height / 4f, at[0] + add.width * 3 / 4f, at[1] + add.height * 3 / 4f)
        // The ground is the default colour of the button's background tint, so the image must
        // stand apart from the fill by a contrast above 3.
        assertTrue(screen.window.decorView.drawn().inkContrast(image, ground = add.backgroundTintList!!.defaultColor) > 3)
    }

    @Test
    fun underNightEachCategoryColourKeepsItsBorderTextColour() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Indexed by category colour (id - 1): a night array one short ends the app on the last colour.
        val colours = { night: Int ->
            app.createConfigurationContext(Configuration(app.resources.configuration).apply { uiMode = night or Configuration.UI_MODE_TYPE_NORMAL })
                .resources.getIntArray(R.array.border_text_color).size
        }
        // The border text colour array is read under a day and a night configuration, and both
        // must have the same length.
        assertEquals(colours(Configuration.UI_MODE_NIGHT_NO), colours(Configuration.UI_MODE_NIGHT_YES))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+night")
    fun underNightTheTimetableSettingsNameReads() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.logInAs("pupil", idNo = "1002")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        writeTimetable("Grade 2")
        val detailIntent = Intent(app, TimetableCalendarDetailActivity::class.java)
            .putExtra("calendarId", CalendarBO().getAllCalendars().single().calendarId)
        val detail = Robolectric.buildActivity(TimetableCalendarDetailActivity::class.java, detailIntent).setup().get()
        // Waits until the name field's editable-text node shows "Grade 2", then takes its bounds
        // in the window.
        val name = await { detail.window.decorView.semanticsNodes(mergingEnabled = false)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Grade 2" } }!!.boundsInWindow
        // The ground is sampled 2 pixels left of the text at its centre line, and the name's ink
        // must have a contrast above 4.5 against it.
        val shot = detail.window.decorView.drawn()
        // The name's ink on the field's ground just left of its text.
        assertTrue(shot.inkContrast(name, ground = shot.getPixel(name.left.toInt() - 2, name.center.y.toInt())) > 4.5)
    }

    /** Runs the sync worker as WorkManager would, built by the app's own worker factory. */
    private fun runSync(app: android.app.Application) = app.runWorker(
        SyncCoroutineWorker::class.java.name, Data.Builder()
            .putString(SyncWorkManager.KEY_WORK_TYPE, "immediate_sync")
            .putString(SyncWorkManager.KEY_SYNC_RUN_TYPE, "manual")
            .putAll(mapOf(SyncWorkManager.KEY_EXTERNAL_ACCOUNT_IDS to arrayOf<Long>()))
            .build(),
    )

    companion object {
        // The system property through which the server's address is published; stopServer clears
        // it.
        private const val SERVER_URL = "calendar.config.calendarServerUrl"
        // The port the server listens on, set by startServer and used to match the short URL.
        private var port = 0
        // The server's data directory; tests read server.log and store.json from it.
        private lateinit var data: File
        private var server: Process? = null

        /** The calendar server's stand-in, on a free port. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A new temporary directory for each class, so the server starts with no stored data.
            data = Files.createTempDirectory("calendar-server").toFile()
            startStub("calendar-server", "--data", data.path, log = File(data, "server.log"), property = SERVER_URL)
                .let { server = it.process; port = it.port }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The process is destroyed and the property cleared, so later test classes do not
            // reach this server.
            server?.destroy()
            System.clearProperty(SERVER_URL)
        }
    }
}
