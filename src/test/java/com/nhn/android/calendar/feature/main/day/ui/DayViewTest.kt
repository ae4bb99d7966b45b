package com.nhn.android.calendar.feature.main.day.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.day.ui.time.TimeScheduleView
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import dagger.hilt.EntryPoints
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DayViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    /** The main screen's add button for an event, or for an anniversary. */
    private fun writeEvent(date: LocalDate, title: String, anniversary: Boolean = false) {
        val write = Robolectric.buildActivity(
            ScheduleDetailActivity::class.java,
            Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "$date 00:00:00")
                .putExtra("isAnniversary", anniversary),
        ).setup().get()
        settle { write.viewModel.value() != null }
        write.binding.contentEditText.setText(title)
        write.binding.toolbarConfirm.performClick()
        settle { write.isFinishing }
        assertTrue("$title was saved", write.isFinishing)
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text on screen: the views' and the composed ones'. */
    private fun texts(view: View): List<String> = composeNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    } + viewTexts(view)

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun timeViews(view: View): List<TimeScheduleView> = when (view) {
        is TimeScheduleView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { timeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the time view tells a screen reader about its first event: hours and title. */
    private fun timeViewItems(root: View): List<String> = timeViews(root).filter { it.isShown }.mapNotNull {
        it.accessibilityNodeProvider?.createAccessibilityNodeInfo(1000)?.contentDescription?.toString()
    }

    /** The settings the main screen's view switch leaves: the day area over the screen (reopened as the dual view) and its list or time view. */
    private fun leaveTheDualViewOn(dayViewType: DayViewType) {
        Settings.getInstance().setLastDualViewType(DualViewType.DAY)
        Settings.getInstance().setDayViewType(dayViewType)
    }

    private fun startMain(): View = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
    ).setup().get().window.decorView

    /** The state a first login and sync leave: the login SDK's session, the last sync time and the default calendar. */
    private fun signInAndSync() {
        app.logInAs("tester")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
    }

    @Test
    fun theDayListItsBriefingAndTheTimeViewShowTheDaysEvents() {
        signInAndSync()
        writeEvent(LocalDate.now(), "Team dinner")
        writeEvent(LocalDate.now().plusDays(7), "Mina's birthday", anniversary = true)

        // The main screen reopens on the view its switch was left on: the month with the day list below.
        leaveTheDualViewOn(DayViewType.DAY_LIST)
        val dual = startMain()
        settle { texts(dual).any { it.contains("Team dinner") } }
        assertTrue(texts(dual).toString(), texts(dual).any { it.contains("Team dinner") })
        // Today's briefing tells of the anniversary a week ahead (its text breaks between any two characters).
        assertTrue(texts(dual).toString(), texts(dual).any { it.replace("\u200B", "").contains("Mina's birthday") })

        // Left on the time view, the day area shows the event at its hours.
        leaveTheDualViewOn(DayViewType.TIME_LINE)
        val time = startMain()
        settle { timeViewItems(time).any { it.endsWith("Team dinner") } }
        assertTrue(timeViewItems(time).toString(), timeViewItems(time).any { it.endsWith("Team dinner") })
    }
}
