package com.nhn.android.calendar

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.navercorp.nid.login.normal.NidLoginActivity
import com.nhn.android.calendar.feature.anniversary.ui.AnniversaryActivity
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.feature.search.ui.SearchActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A user's first touches on a phone of 360 by 740 dp: the sign-in that the launcher opens when logged out, then the
 * main screen with its start question, the event writer behind the write button and the screens of its rows, the
 * search, and the settings and anniversaries through the drawer. On each screen every control that shows has a size,
 * lies on the screen (or in its scrolling list) and is the view that a finger at its centre meets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val launch get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)

    /** Runs the main looper's next second frame by frame, drawing [root] each time as the screen would. */
    private fun settle(root: View) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.drawn()
    }

    /** The activity that the last touch started (once the main looper has handed the touch on), built as the system would start it. */
    private fun <T : Activity> started(type: Class<T>): T {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun View.touchLabel(label: String) {
        val node = semanticsNodes(mergingEnabled = true)
            .first { it.boundsInWindow.left >= 0 && it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text }.orEmpty() == listOf(label) }
        touch(node.boundsInWindow.center)
        settle(this)
    }

    private fun View.boxInWindow() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun View.name() = if (id != View.NO_ID) app.resources.getResourceEntryName(id) else javaClass.simpleName

    private fun View.isScrolled() = this is ScrollView || this is NestedScrollView || this is RecyclerView || this is AbsListView

    /** The view that a finger at (x, y) meets first, as drawing order stacks them. */
    private fun topAt(v: View, x: Int, y: Int): View? {
        if (!v.isShown || !v.boxInWindow().contains(x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) topAt(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it !is ViewGroup || it.background != null || it.isClickable }
    }

    /** The controls of [root]'s window that are 0 px, off the screen or under another view. */
    private fun faults(root: View): List<String> {
        val screen = root.boxInWindow()
        return root.withDescendants().filter { it.isShown && it.isClickable && (it.parent as? View)?.let { p -> p.width > 0 && p.height > 0 } != false }.mapNotNull { v ->
            val box = v.boxInWindow()
            val name = v.name() + ((v as? TextView)?.text?.let { " \"$it\"" } ?: "")
            val scrolled = generateSequence(v.parent as? View) { it.parent as? View }.any { it.isScrolled() }
            val onScreen = screen.contains(box)
            val hit = if (onScreen && box != screen) topAt(root, box.centerX(), box.centerY()) else v
            when {
                v.width == 0 || v.height == 0 -> "$name is 0 px"
                !onScreen && !(scrolled && box.left >= screen.left && box.right <= screen.right) -> "$name at $box is off the screen"
                hit != null && hit !== v && generateSequence(hit.parent) { it.parent }.none { it === v } ->
                    "$name at $box lies under ${hit.name()}"
                else -> null
            }
        }.toList()
    }

    private fun assertUsable(screen: String, root: View) = assertEquals(screen, emptyList<String>(), faults(root))

    @Test
    fun eachScreenWithinThreeTouchesOfTheStartShowsItsControlsWhereAFingerReachesThem() {
        // Logged out, the main screen opens the sign-in.
        val loggedOut = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val login = started(NidLoginActivity::class.java)
        settle(login.window.decorView)
        assertUsable("sign-in", login.window.decorView)
        login.finish()
        loggedOut.finish()

        app.logInAs("tester")
        // What the first sync leaves: its time and the user's default calendar.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val root = main.window.decorView
        idleUntil { main.supportFragmentManager.fragments.any { it is ScheduleMainFragment } }
        settle(root)
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // The start asks once for the location; a finger on 취소 answers it.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertUsable("the start's question", question.window!!.decorView)
        tap(question.getButton(DialogInterface.BUTTON_NEGATIVE))
        settle(root)
        assertUsable("main", root)

        // The write button's menu, then 일정: the event writer.
        tap(root.findViewById(R.id.floating_write_button))
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        settle(menu)
        menu.touchLabel(app.getString(R.string.fab_menu_event))
        val writer = started(ScheduleDetailActivity::class.java)
        await("the event writer's event") { writer.viewModel.value() != null }
        settle(writer.window.decorView)
        assertUsable("event writer", writer.window.decorView)
        // A finger on a row that has a screen of its own opens that screen over the writer.
        for (row in listOf(R.id.repeat, R.id.write_reminder_view_edit_button, R.id.calendar, R.id.color)) {
            val view = writer.findViewById<View>(row)
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            settle(writer.window.decorView)
            tap(view)
            settle(writer.window.decorView)
            val screen = writer.supportFragmentManager.fragments.single()
            assertUsable(screen.javaClass.simpleName, screen.requireView())
            writer.onBackPressedDispatcher.onBackPressed()
            settle(writer.window.decorView)
        }
        writer.finish()

        root.touchLabel(app.getString(R.string.accessibility_search))
        val search = started(SearchActivity::class.java)
        settle(search.window.decorView)
        assertUsable("search", search.window.decorView)
        search.finish()

        // The drawer's gear, then its 기념일 tab.
        root.touchLabel(app.getString(R.string.accessibility_menu))
        root.touchLabel(app.getString(R.string.accessibility_setting))
        val settings = started(SettingActivity::class.java)
        settle(settings.window.decorView)
        assertUsable("settings", settings.window.decorView)
        settings.finish()
        root.touchLabel(app.getString(R.string.accessibility_menu))
        root.touchLabel(app.getString(R.string.anniversary))
        val anniversaries = started(AnniversaryActivity::class.java)
        settle(anniversaries.window.decorView)
        assertUsable("anniversaries", anniversaries.window.decorView)
    }
}
