/*
 * Exercises the settings activity and the screens its rows open under Robolectric, checking both
 * what each screen shows and where its choices end up. The week start goes to AppDayOfWeek and
 * Settings, the display hours go to Settings and its backing database, program-info links become
 * started intents, and back navigation returns to the main page. One test measures every tappable
 * row on the main screen and on each sub-screen for a label, a 48 dp height and overlapping text,
 * using native graphics so text has real size. The class starts a sticker server process once
 * before all tests and destroys it afterwards, and each test clears WorkManager's static delegate.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.database.login.LoginConfigurationDAO
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.date.Hour
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.ComposeWheelPickerActivity
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui.SettingLegalNoticeActivity
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.await
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.startStickerServer
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.texts
import com.nhn.android.calendar.withDescendants
import dagger.hilt.EntryPoints
import java.time.DayOfWeek
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * A getter rather than a stored value, so each access returns the application of the test
     * currently running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails unless exactly one SettingMainFragment is attached.
     */
    private fun SettingActivity.mainFragment() =
        supportFragmentManager.fragments.filterIsInstance<SettingMainFragment>().single()

    /**
     * Opens the week-start picker and chooses the list item at the given position.
     */
    private fun pickWeekStart(activity: SettingActivity, position: Int) {
        activity.requireViewById<View>(R.id.row_start_week).performClick()
        idle()
        // The picker may be attached to the activity or to one of its fragments, so fragments at
        // both levels are searched.
        val picker = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ItemPickerDialogFragment>().single()
        (picker.dialog as AlertDialog).listView.performItemClick(null, position, position.toLong())
        idle()
    }

    @Test
    fun aWeekStartChosenInSettingsReachesTheCalendarAndIsKeptWhenTheScreenComesBack() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        val main = controller.get().mainFragment()

        // Position 1 is the Monday entry, as the assertions below confirm; position 0, picked
        // later, is Sunday.
        pickWeekStart(controller.get(), 1)

        assertEquals(DayOfWeek.MONDAY, AppDayOfWeek.firstDayOfWeek)
        // The stored week-start number for Monday is DayOfWeek.MONDAY.value + 1 = 2, and for
        // Sunday it is 1, as asserted after the second pick.
        assertEquals(DayOfWeek.MONDAY.value + 1, Settings.getInstance().weekStartNumber)
        val monday = app.getString(R.string.week_start_monday_label)
        assertEquals(monday, main.requireView().requireViewById<TextView>(R.id.setting_start_week).text.toString())

        // A second activity built from scratch must show Monday from what was stored, not from the
        // first screen's state.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        assertEquals(
            monday,
            again.get().mainFragment().requireView().requireViewById<TextView>(R.id.setting_start_week).text.toString(),
        )

        pickWeekStart(again.get(), 0)
        assertEquals(DayOfWeek.SUNDAY, AppDayOfWeek.firstDayOfWeek)
        assertEquals(1, Settings.getInstance().weekStartNumber)
    }

    @Test
    fun displayHoursPickedInSettingsAreWhatTheTimeViewsUse() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        controller.get().requireViewById<View>(R.id.row_display_time).performClick()
        idle()
        val hours = controller.get().requireViewById<RecyclerView>(R.id.recycler_view)
        // A row must be scrolled into view and laid out before it has a view holder to click.
        val pick = { position: Int ->
            hours.scrollToPosition(position)
            idle()
            hours.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // Position 9 of the start-hour list is asserted to be AM9, and after switching to the end
        // list position 2 is asserted to be PM9, so the two lists are indexed differently.
        pick(9)
        controller.get().requireViewById<View>(R.id.setting_end_time).performClick()
        idle()
        pick(2)

        val shown = Settings.getInstance().timeViewDisplayTime
        assertEquals(TimeViewDisplayTime.StartHour.AM9, shown.startHour)
        assertEquals(TimeViewDisplayTime.EndHour.PM9, shown.endHour)
        // The settings row shows them start ~ end.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        // The expected text is the labels for hours 9 and 21 joined by " ~ ".
        val range = "${Hour.fromHourOfDay(9).formatLabel(app)} ~ ${Hour.fromHourOfDay(21).formatLabel(app)}"
        assertEquals(range, controller.get().requireViewById<TextView>(R.id.setting_display_time).text.toString())

        // after a restart (the settings cache empty) they are read back from the database the app wrote them to
        val stored = EntryPoints.get(app, LoginConfigurationDAO.LoginConfigurationDAOEntryPoint::class.java).getConfigurationDao()
        val keys = listOf(SettingType.ScheduleViewStartTime, SettingType.ScheduleViewEndTime)
        val deadline = System.currentTimeMillis() + 5_000
        // The database write may lag behind the in-memory Settings; polling for up to 5 s until
        // both keys match keeps clearCache from dropping values that have not reached the database
        // yet.
        while (keys.map { stored.getValue(it.key) } != keys.map { Settings.getInstance().getSetting(it) } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Emptying the cache makes the next read come from the database, as after a restart.
        Settings.clearCache()
        val restarted = Settings.getInstance().timeViewDisplayTime
        assertEquals(TimeViewDisplayTime.StartHour.AM9, restarted.startHour)
        assertEquals(TimeViewDisplayTime.EndHour.PM9, restarted.endHour)
    }

    @Test
    fun programInfoShowsTheVersionAndTheLegalPagesOpenInTheInAppBrowser() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        controller.get().requireViewById<View>(R.id.row_setting_info).performClick()
        idle()
        val info = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingProgramInfoFragment>().single()
        val shown = info.requireView().requireViewById<TextView>(R.id.current_version).text.toString()
        // The shown text only has to contain the version name, so text around it is allowed; the
        // failure message prints what was shown.
        assertTrue(shown, shown.contains(AppBuildConfig.versionName))
        // Each row is labelled and opens what its name says: the portal's mobile web, its list of all apps.
        val opened = { row: Int -> controller.get().requireViewById<View>(row).performClick(); shadowOf(app).nextStartedActivity }
        // Only the intent's data URI is compared.
        assertEquals(CalendarNavigator.HOME_URL, opened(R.id.move_naver_mobile_web).dataString)
        assertEquals(CalendarNavigator.SERVICES_URL, opened(R.id.show_all_applications).dataString)
        val label = { row: Int -> controller.get().requireViewById<TextView>(row).text.toString() }
        assertEquals(app.getString(R.string.show_all_applications), label(R.id.show_all_applications))

        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        controller.get().requireViewById<View>(R.id.row_legal_agreement).performClick()
        idle()
        assertEquals(app.getString(R.string.setting_private_treaty), label(R.id.private_treaty))
        controller.get().requireViewById<View>(R.id.private_treaty).performClick()
        // The privacy row opens InAppBrowserActivity and passes the page URL as the "url" string
        // extra.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, page.component!!.className)
        assertEquals(app.getString(R.string.private_treaty_url), page.getStringExtra("url"))
        assertEquals(app.getString(R.string.legal_notice), label(R.id.legal_agreement))
        // The legal-notice row starts SettingLegalNoticeActivity directly rather than the in-app
        // browser.
        assertEquals(SettingLegalNoticeActivity::class.java.name, opened(R.id.legal_agreement).component!!.className)

        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        controller.get().requireViewById<View>(R.id.setting_customer_service).performClick()
        idle()
        // Labels are compared in row order: customer service, error report, send error.
        assertEquals(listOf(R.string.customer_service, R.string.report_error, R.string.app_send_error).map { app.getString(it) },
            listOf(R.id.customer_service, R.id.error_report, R.id.send_error).map(label))
    }

    @Test
    fun backOnASettingsPageReturnsToTheMainPage() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        // Opens the account page so that back has a page to leave.
        tap(activity.requireViewById(R.id.row_account_add))

        // The first ImageButton under the toolbar is taken as its navigation button.
        tap(activity.requireViewById<Toolbar>(R.id.toolbar).withDescendants().filterIsInstance<ImageButton>().first())

        // Back pops the page: the main fragment fills content_layout again and the activity stays
        // open.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_layout) is SettingMainFragment)
        assertFalse(activity.isFinishing)
    }

    /** The developer options' wheel picker screen stacks its date, time and date-time pickers, each 180 dp high. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theWheelPickerScreenShowsAllThreePickers() {
        val root = Robolectric.buildActivity(ComposeWheelPickerActivity::class.java).setup().get().window.decorView
        // The time and the date-time pickers each put a colon between the hour and the minute wheels.
        val colons = {
            root.semanticsNodes(mergingEnabled = false)
                .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == ":" } }
                .map { it.boundsInWindow }
        }
        // Each round draws the window first so the pickers get laid out; the time and date-time
        // pickers contribute one colon each, two in all.
        idleUntil { root.drawn(); colons().size == 2 }
        val shown = colons()
        // A height above zero shows that each colon has a real size on screen; the failure message
        // prints the bounds found.
        assertTrue("$shown", shown.size == 2 && shown.all { it.height > 0f })
    }

    /**
     * Measured with real text: on the main screen and each screen its rows open, every row a finger taps is labelled
     * and at least 48 dp tall, no two labels are drawn over each other, and each opened screen covers the one below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSettingsRowsAreLabelledTappableAndEachScreenCoversTheMainOne() {
        // Every colour category is given a name, so the colour screen's rows have label text to
        // check.
        CategoryColorType.values().forEach { CategoryColorBO().saveOrUpdateCategoryColor(CategoryColor(it.colorId, "Colour ${it.colorId}")) }
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        // 48 dp in pixels: at density 2.0 that is 96 px.
        val fingerPx = 48 * app.resources.displayMetrics.density
        // The view's bounds in window coordinates, so labels under different parents can be
        // compared.
        fun inWindow(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        fun checkScreen(screen: View) {
            // Only views that are shown, meaning they and all their ancestors are visible and
            // attached, are checked.
            val shown = screen.withDescendants().filter { it.isShown }.toList()
            // Image views are left out of the height and label checks; every other view with a
            // click listener counts as a row.
            for (row in shown.filter { it.hasOnClickListeners() && it !is ImageView }) {
                assertTrue("$row is ${row.height} px tall", row.height >= fingerPx)
                assertTrue("$row has no label", row.texts().any { it.isNotBlank() })
            }
            // Each pair of non-blank labels is tested once, through drop(i + 1); Rect.intersects
            // needs a positive overlap, so labels whose edges only touch pass.
            val labels = shown.filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it to inWindow(it) }
            for ((i, a) in labels.withIndex()) for (b in labels.drop(i + 1)) {
                assertFalse("'${a.first.text}' is drawn over '${b.first.text}'", Rect.intersects(a.second, b.second))
            }
        }
        checkScreen(activity.mainFragment().requireView())
        // 스티커 관리 shows the stand-in's categories once the start's sticker update has loaded them.
        await("the sticker catalogue", timeoutMillis = 120_000, pauseMillis = 50, clockStep = Duration.ZERO) { StickerManager.getInstance().findCategory("77") != null }
        val opening = listOf(R.id.row_account_add, R.id.row_category_color, R.id.row_sticker, R.id.row_display_time,
            R.id.row_timezone_fix, R.id.row_lock, R.id.row_legal_agreement, R.id.setting_customer_service, R.id.row_setting_info)
        // For each row the test opens its page, checks it, then presses back, so every page is
        // checked on top of the main screen.
        for (row in opening) {
            activity.requireViewById<View>(row).performClick()
            idle()
            val screen = activity.supportFragmentManager.findFragmentById(R.id.content_layout)!!.requireView()
            // The page must have its own background so it covers the main screen beneath it; the
            // row's resource entry name labels a failure.
            assertNotNull(app.resources.getResourceEntryName(row), screen.background)
            checkScreen(screen)
            // The colour page is checked a second time in its list mode, once that list shows more
            // than one row.
            if (row == R.id.row_category_color) {
                activity.requireViewById<View>(R.id.colorSwitchList).performClick()
                idleUntil { activity.requireViewById<RecyclerView>(R.id.recyclerViewColorList).childCount > 1 }
                checkScreen(screen)
            }
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    companion object {
        /**
         * lateinit, set in the BeforeClass method, which runs before any test or the AfterClass
         * method reads it.
         */
        private lateinit var stickerServer: Process

        /** 스티커 관리 lists the categories that the app's start loads from the sticker service's stand-in. */
        @JvmStatic
        @BeforeClass
        fun startStickerHost() {
            stickerServer = startStickerServer()
        }

        @JvmStatic
        @AfterClass
        fun stopStickerHost() {
            stickerServer.destroy()
            // System properties are process-wide, so this one is cleared to keep it from reaching
            // test classes run later in the same process.
            System.clearProperty("calendar.config.staticResourceUrl")
        }
    }
}
