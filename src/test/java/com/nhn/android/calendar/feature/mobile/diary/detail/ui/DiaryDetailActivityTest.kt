package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.common.receiver.DiaryAlarmReceiver
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendarDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.DiaryCalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import dagger.hilt.EntryPoints
import java.time.LocalDate
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiaryDetailActivityTest {

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    private fun open(intent: android.content.Intent): DiaryDetailViewModel {
        val activity = Robolectric.buildActivity(DiaryDetailActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[DiaryDetailViewModel::class.java]
        idleUntil { model.uiState is DiaryDetailUiState.Success && model.diaryCalendar != null }
        return model
    }

    @Test
    fun aDiaryIsWrittenReopenedEditedAndDeleted() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        val day = LocalDate.now().minusDays(1)

        val write = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        assertEquals(DiaryDetailEditState.EDIT, write.editState)
        write.updateContent("Walked by the river")
        write.saveDiary()
        idleUntil { write.editState == DiaryDetailEditState.SAVED }
        assertEquals(DiaryDetailEditState.SAVED, write.editState)

        val edit = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        val saved = edit.uiState as DiaryDetailUiState.Success
        assertEquals("Walked by the river", saved.content)
        assertEquals(day, saved.date)
        edit.updateContent("Walked by the river to the bridge")
        edit.saveDiary()
        idleUntil { edit.editState == DiaryDetailEditState.SAVED }

        val view = open(DiaryDetailActivity.getDiaryStartWithIdIntent(app, saved.diaryEventId, false))
        assertEquals("Walked by the river to the bridge", (view.uiState as DiaryDetailUiState.Success).content)
        view.removeDiary()
        idleUntil { view.editState == DiaryDetailEditState.REMOVED }
        assertEquals(DiaryDetailEditState.REMOVED, view.editState)

        val again = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        assertEquals("", (again.uiState as DiaryDetailUiState.Success).content)

        val home = Robolectric.buildActivity(DiaryHomeActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
    }

    @Test
    fun theDailyReminderSetInTheDiaryCalendarIsScheduledAndPostsTheNotification() {
        val settings = Robolectric.buildActivity(DiaryCalendarDetailActivity::class.java).setup().get()
        val model = ViewModelProvider(settings)[DiaryCalendareDetailViewModel::class.java]
        model.setNotificationTime(LocalTime.of(21, 30))
        model.save()
        idleUntil { model.editState == DiaryCalendarDetailEditState.SAVED }

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(21, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(DiaryAlarmReceiver::class.java.name, fired.component!!.className)
        DiaryAlarmReceiver().onReceive(app, fired)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())

        model.setNotificationEnabled(false)
        model.save()
        idleUntil { model.editState == DiaryCalendarDetailEditState.SAVED }
        assertEquals(null, shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }
}
