package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.data.ext.getLectureRanges
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.TimetableCalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.TimetableCalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableCalendarDetailUiState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableSaveModel
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.logInAs
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimetableActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    private fun shownFragment(activity: TimetableActivity) =
        activity.supportFragmentManager.findFragmentById(com.nhn.android.calendar.feature.mobile.timetable.R.id.content_layout)

    @Test
    fun aNewTimetableAndASubjectAreSavedAndTheWeekGridReplacesTheIntro() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The session the login server leaves behind (cookies and account info), and a first sync.
        app.logInAs("pupil", idNo = "1002")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        val timetableScreen = Robolectric.buildActivity(TimetableActivity::class.java).setup()
        idleUntil { shownFragment(timetableScreen.get()) != null }
        assertTrue(shownFragment(timetableScreen.get()) is TimetableIntroFragment)

        val intent = Intent(ApplicationProvider.getApplicationContext(), WriteTimetableActivity::class.java)
            .putExtra("timetableType", TimetableType.HIGH_SCHOOL.code)
        val write = Robolectric.buildActivity(WriteTimetableActivity::class.java, intent).setup().get()
        write.requireViewById<TextView>(R.id.write_content).text = "Grade 2"
        write.requireViewById<android.view.View>(R.id.write_add).performClick()
        idleUntil { write.supportFragmentManager.fragments.any { it is DialogFragment } }
        val confirm = write.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        confirm.requireView().requireViewById<android.view.View>(R.id.confirm).performClick()
        idleUntil { write.isFinishing }
        assertTrue(write.isFinishing)

        val saved = CalendarBO().getAllCalendars().single()
        assertEquals("Grade 2", saved.name)
        assertEquals(CalendarType.TIMETABLE, saved.calendarType)

        // A tap on the grid's first lesson opens the subject editor for that slot.
        val firstLesson = CalendarBO().findTimetable(saved.calendarId)!!.getLectureRanges().first()
        val subjectIntent = Intent(app, WriteSubjectActivity::class.java)
            .putExtra("subjectStartTime", firstLesson.start.millis)
            .putExtra("subjectEndTime", firstLesson.end.millis)
            .putExtra("subjectLesson", 1)
            .putExtra("createFromTimeDraw", true)
        val subject = Robolectric.buildActivity(WriteSubjectActivity::class.java, subjectIntent).setup().get()
        subject.requireViewById<TextView>(R.id.write_content).text = "Math"
        subject.requireViewById<android.view.View>(R.id.write_add).performClick()
        idleUntil { subject.isFinishing }
        val lesson = DatabaseFactory.eventDAO().findAllEvents().single { it.content == "Math" }
        assertEquals(saved.calendarId, lesson.calendarId)
        assertTrue(lesson.hasSubjectId())

        timetableScreen.pause().resume()
        idleUntil { shownFragment(timetableScreen.get()) is TimetableFragment }
        assertTrue(shownFragment(timetableScreen.get()) is TimetableFragment)

        // The timetable calendar's own screen renames and recolours it.
        val detailIntent = Intent(app, TimetableCalendarDetailActivity::class.java).putExtra("calendarId", saved.calendarId)
        val detail = Robolectric.buildActivity(TimetableCalendarDetailActivity::class.java, detailIntent).setup().get()
        val detailModel = ViewModelProvider(detail)[TimetableCalendarDetailViewModel::class.java]
        idleUntil { detailModel.uiState.value is TimetableCalendarDetailUiState.Success }
        detailModel.saveTimetable(TimetableSaveModel("Grade 2 - A", 5, ReminderActionType.Push, null))
        idleUntil { detailModel.processState.value == DetailDataProcessState.Saved }
        val renamed = CalendarBO().getCalendar(saved.calendarId)!!
        assertEquals("Grade 2 - A", renamed.name)
        assertEquals(5, renamed.colorId)
    }
}
