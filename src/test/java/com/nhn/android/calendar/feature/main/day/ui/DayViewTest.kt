package com.nhn.android.calendar.feature.main.day.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.day.ui.time.TimeScheduleView
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import dagger.hilt.EntryPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DayViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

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

    @Test
    fun theDayListAndTheTimeViewShowTheDaysEvent() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        writeEvent(LocalDate.now(), "Team dinner")

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        val root = main.window.decorView
        settle { texts(root).any { it.contains("Team dinner") } }
        assertTrue(texts(root).toString(), texts(root).any { it.contains("Team dinner") })

        // The top bar's view-mode button switches the day list to the time view.
        val toTimeView = app.getString(R.string.accessibility_time_view)
        settle { composeNodes(root).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(toTimeView) == true } }
        val button = composeNodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(toTimeView) == true }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle { timeViewItems(root).any { it.endsWith("Team dinner") } }
        assertTrue(timeViewItems(root).toString(), timeViewItems(root).any { it.endsWith("Team dinner") })
    }
}
