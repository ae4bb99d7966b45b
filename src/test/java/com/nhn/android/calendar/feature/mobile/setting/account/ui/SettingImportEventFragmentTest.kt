/*
 * Drives the calendar-event import screen of the settings activity from start to finish under
 * Robolectric. A content provider registered under the calendar authority serves one device
 * calendar and one event. Each test opens the settings activity, follows the account list's last
 * row to the import fragment, then taps the fragment's views while reading its view model to know
 * when loading is done. Background loading is awaited by polling: a helper alternates short real
 * sleeps with draining the main looper until a condition holds or ten seconds pass. The first test
 * checks target selection and the stored result, and the second checks two taps landing in one
 * frame.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.Result
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingImportEventViewModel
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingImportEventFragmentTest {

    /** The device's calendar provider: one calendar holding one timed event. */
    class DeviceCalendars : ContentProvider() {
        override fun onCreate() = true
        /**
         * Rows are positional: addRow needs exactly as many values as the caller's projection has
         * columns, so calendar queries must ask for three columns and event queries for sixteen;
         * any path not starting with /calendars gets the event row.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri.path!!.startsWith("/calendars")) addRow(arrayOf<Any?>(7L, "Family", "me@device.example"))
                else addRow(arrayOf<Any?>(70L, "Dentist", 0, null, "Asia/Seoul", 1_767_225_600_000L, 1_767_229_200_000L, null, null, 0, null, 0, null, 0L, "s70", 1))
            }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are ignored: insert yields no URI, and delete and update report zero rows, so the
         * import can only read from this provider.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * WorkManagerImpl keeps its delegate in a static slot that outlives each test's application;
     * clearing it after every test keeps one test's instance from being reached by the next.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * The condition is checked before each round, so the helper returns at once when it already
     * holds; otherwise it sleeps 50 ms of real time, letting background threads progress, then
     * runs the main looper's due tasks. After ten seconds it returns without failing, and the
     * caller's next assertion reports what never happened.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theDeviceCalendarsEventsAreImportedIntoAnAppCalendar() {
        // Registering the provider under CalendarContract.AUTHORITY sends the app's calendar
        // content URI queries to DeviceCalendars.
        Robolectric.setupContentProvider(DeviceCalendars::class.java, CalendarContract.AUTHORITY)
        // the account's own calendar, as the sync stores it
        val mine = CalendarBO().saveNewCalendar(Calendar().apply { name = "My calendar"; path = "/calendar/me/1"; isDefault = true })
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted before the activity starts, so the import screen may read the
        // provider from its first load.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // setup() takes the activity through create, start and resume; the idle after it runs the
        // fragment transactions and posts that follow.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The add-account row leads to SettingCalendarAccountFragment, found below as the single
        // such fragment.
        settings.get().requireViewById<View>(R.id.row_account_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the import row, last in the account list, shows its label on screen
        val accounts = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingCalendarAccountFragment>().single()
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The import row is the adapter's last item; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out, and the !! turns that into an immediate failure.
        val importRow = accounts.findViewHolderForAdapterPosition(accounts.adapter!!.itemCount - 1)!!.itemView
        assertEquals(app.getString(R.string.import_schedule), importRow.requireViewById<TextView>(R.id.title).text.toString())
        importRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails both when the click opened no import fragment and when more than one is
        // attached.
        val import = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingImportEventFragment>().single()
        // ViewModelProvider over the fragment reads the fragment's own ViewModelStore, so it
        // returns the model the screen already uses.
        val viewModel = ViewModelProvider(import)[SettingImportEventViewModel::class.java]
        val target = import.requireView().requireViewById<TextView>(R.id.setting_target_calendar)
        // Ready means the device calendars are loaded and the target label ends with the account's
        // calendar name, so the account's calendar starts out ticked as the import target.
        idleUntil { viewModel.importCalendars.value != null && target.text.endsWith("My calendar") }
        // The full label is kept because it may carry text before the calendar name; the test
        // later waits for exactly this text to come back.
        val named = target.text.toString()
        // Counted before the import, so the final check measures only what the import added.
        val before = ScheduleBO().countEvents(mine)
        // The calendar's index in saveTargetCalendars is used as the adapter position of its row
        // in the target list opened next.
        val row = viewModel.saveTargetCalendars.value!!.indexOfFirst { it.calendarId == mine }

        // tapping the ticked target leaves none, and the label and the save say so
        target.performClick()
        // The target list is only laid out after the tap above, hence the wait for the row's
        // holder.
        val targets = import.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { targets.findViewHolderForAdapterPosition(row) != null }
        // Unticks the only ticked target.
        targets.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleUntil { target.text.toString() != named }
        // With no target left, the label shows the color_unselected text instead of a calendar
        // name.
        assertEquals(app.getString(R.string.color_unselected), target.text.toString())
        // Saving with nothing ticked is answered with the require_select_import_calendar_target
        // toast.
        shadowOf(settings.get()).clickMenuItem(R.id.menu_done)
        assertEquals(app.getString(R.string.require_select_import_calendar_target), ShadowToast.getTextOfLatestToast())

        // Ticking the row again must restore the original label, compared exactly with the saved
        // text.
        targets.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleUntil { target.text.toString() == named }
        shadowOf(settings.get()).clickMenuItem(R.id.menu_done)
        // The idle lets the confirmation dialog appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting on Result.Done keeps the count from being read while the import is still
        // running.
        idleUntil { viewModel.result.value == Result.Done }

        // DeviceCalendars serves exactly one event, so a successful import adds one: for example 0
        // events before and 1 after.
        assertEquals(before + 1, ScheduleBO().countEvents(mine))
    }

    @Test
    fun twoQuickTapsOnACalendarRowBeforeTheListLaysOutAgainDoNotCrash() {
        Robolectric.setupContentProvider(DeviceCalendars::class.java, CalendarContract.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        settings.get().requireViewById<View>(R.id.row_account_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val accounts = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingCalendarAccountFragment>().single()
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        accounts.findViewHolderForAdapterPosition(accounts.adapter!!.itemCount - 1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val import = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingImportEventFragment>().single()
        val viewModel = ViewModelProvider(import)[SettingImportEventViewModel::class.java]
        // The source calendar label, which names the selected device calendar.
        val source = import.requireView().requireViewById<TextView>(R.id.setting_import_calendar)
        val rows = import.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the source calendar's name to load and for the first row, the provider's only
        // calendar, to be laid out.
        idleUntil { viewModel.importCalendarName.value != null && rows.findViewHolderForAdapterPosition(0) != null }

        // both taps land in one frame: the first refreshes the list, the second comes before it is laid out again
        val family = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The two clicks run back to back with no looper idle between them, so the second lands on
        // the same row view before any relayout the first one causes.
        family.performClick()
        family.performClick()
        // The pair is expected to end with no source selected, shown by the color_unselected text;
        // reaching the assertion also shows that neither tap threw.
        idleUntil { source.text.toString() == app.getString(R.string.color_unselected) }
        assertEquals(app.getString(R.string.color_unselected), source.text.toString())
    }
}
