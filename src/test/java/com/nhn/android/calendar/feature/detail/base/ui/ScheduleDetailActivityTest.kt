/*
 * Exercises ScheduleDetailActivity end to end under Robolectric with native graphics, so text is
 * measured and views get real sizes. The tests cover writing, reopening, editing and deleting
 * events, repeats and their exceptions, reminders, time zone, colour, calendar, photos, the
 * camera, invitees, the memo, the anniversary switch and the no-sync guard. Most tests call
 * signedInAndSynced and open the editor through open with writeIntent or readIntent. They then act
 * on views or on fragments found by tag, and check the stored rows through ScheduleBO, CalendarBO
 * or the DAOs. saveWithTitle is the common exit, returning the saved event id.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.noti.local.schedule.NotificationWorker
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.domain.event.SaveScheduleUseCase
import com.nhn.android.calendar.feature.detail.calendar.logic.CalendarWithMemberSize
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeFragment
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.await
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.texts
import com.nhn.android.calendar.withDescendants
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.ListDialogFragment
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView
import dagger.hilt.EntryPoints
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleDetailActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clears the process-wide WorkManager delegate after each test, so work queued by one test
     * does not reach the next.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /** The state a first sync leaves: a signed-in account, a last sync time and the default calendar. */
    private fun signedInAndSynced() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        // Any non-empty last sync time will do here. beforeTheFirstSyncTheScreenRefusesToWrite
        // shows that an empty one makes the editor refuse to write.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        CalendarBO().saveNewCalendar(
            Calendar().apply {
                name = "Mine"
                path = "/calendar/mine/"
                isDefault = true
            },
        )
    }

    /** Runs main-looper work until the IO-dispatched work behind it has settled and [done] holds. */

    private fun open(intent: Intent): ActivityController<ScheduleDetailActivity> =
        Robolectric.buildActivity(ScheduleDetailActivity::class.java, intent).setup().also { c ->
            idleUntil { c.get().viewModel.value() != null }
        }

    /** The main screen's add button: ActivityStartSupport.startScheduleDetailForDate. */
    private fun writeIntent() = Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "2026-12-15 00:00:00")

    /**
     * Opens an existing event. selectedDate without a time picks which occurrence of a repeating
     * event is shown, as the weekly test does by passing a later week's date. isAnniversary is
     * passed explicitly as false.
     */
    private fun readIntent(eventId: Long) = Intent(app, ScheduleDetailActivity::class.java)
        .putExtra("selectedDate", "2026-12-15")
        .putExtra("eventId", eventId)
        .putExtra("isAnniversary", false)

    /**
     * Types the title, confirms, and waits for the screen to finish before reading the result. The
     * cast to SaveResult.Success fails the test if the save ended any other way. The id returned
     * is the one the reopen and edit steps use next.
     */
    private fun saveWithTitle(activity: ScheduleDetailActivity, title: String): Long {
        activity.binding.contentEditText.setText(title)
        activity.binding.toolbarConfirm.performClick()
        idleUntil { activity.isFinishing }
        // Gives a clear message when the wait above ends without the screen finishing.
        assertTrue("a save finishes the screen", activity.isFinishing)
        return (activity.viewModel.saveResultLiveData.value as SaveScheduleUseCase.SaveResult.Success).eventId
    }

    /** The texts of the chips a row shows, once a frame has laid them out. */
    private fun shownChips(row: ViewGroup): List<String> {
        // Only text views that are shown and have a height count, so chips that are hidden or not
        // yet laid out are left out.
        fun shown() = row.withDescendants().filterIsInstance<TextView>().filter { it.isShown && it.height > 0 }.map { it.text.toString() }.toList()
        // The chips get a height only after a layout frame, so the wait steps the clock in 20 ms
        // steps. shown() is then called once more to return the texts as laid out at that moment.
        idleUntil(clockStep = Duration.ofMillis(20)) { shown().isNotEmpty() }
        return shown()
    }

    @Test
    fun writeReopenEditAndDeleteAnEvent() {
        signedInAndSynced()
        val scheduleBO = ScheduleBO()

        // writeIntent carries 2026-12-15 00:00, which is why the saved start below formats as
        // 2026-12-15.
        val writing = open(writeIntent()).get()
        // Laid out with real text measuring, the fields stand in view below the title bar.
        assertTrue("the scroll view is ${writing.binding.scrollView.height} px tall", writing.binding.scrollView.height > 0)
        // getGlobalVisibleRect returns true only when some part of the view lies on screen, so
        // these check that the title field and the start field are not pushed out of view.
        assertTrue(writing.binding.contentEditText.getGlobalVisibleRect(Rect()))
        assertTrue(writing.binding.scheduleDateTimePicker.getStartView().getGlobalVisibleRect(Rect()))
        val eventId = saveWithTitle(writing, "Lunch with Mina")
        val saved = scheduleBO.getEventWithRepetition(eventId)!!
        assertEquals("Lunch with Mina", saved.content)
        assertEquals("2026-12-15", saved.start.formatIsoDate())

        val reopened = open(readIntent(eventId)).get()
        assertEquals("Lunch with Mina", reopened.binding.contentEditText.text.toString())

        // Saving an opened event returns the same id, so the edit updates the row rather than
        // inserting a new one.
        assertEquals(eventId, saveWithTitle(reopened, "Lunch with Mina and Jun"))
        assertEquals("Lunch with Mina and Jun", scheduleBO.getEventWithRepetition(eventId)!!.content)

        // A sync has filed it on the server since.
        DatabaseFactory.eventDAO().updateEvent(saved.apply { schedulePath = "/calendar/mine/lunch.ics" })
        // Reopened after schedulePath is set, so the screen works on the event as it stands once a
        // sync has filed it.
        val toDelete = open(readIntent(eventId)).get()
        // The remove button stands in view: a finger on it asks first, and 취소 keeps the event.
        tap(toDelete.binding.removeFloatingButton)
        // The negative button of the confirmation cancels, so the event must still be stored
        // afterwards.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertNotNull(scheduleBO.getEventWithRepetition(eventId))
        tap(toDelete.binding.removeFloatingButton)
        // A second tap asks again, and the positive button confirms the removal.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil { toDelete.isFinishing }
        assertTrue("a removed event closes its screen", toDelete.isFinishing)
        // After the removal the row is gone locally. The change table then holds exactly one
        // entry, a REMOVE, so no change from the earlier saves is left pending beside it.
        assertNull(scheduleBO.getEventWithRepetition(eventId))
        // The next sync deletes it on the server.
        assertEquals(listOf(ChangeStatus.REMOVE), DatabaseFactory.eventChangeDAO().findAll().map { it.changeStatus })

        // A subscribed calendar's event is not the user's to remove.
        val subscribed = CalendarBO().saveNewCalendar(Calendar().apply { name = "Holidays"; path = "/calendar/holidays/"; aclRole = ACLRole.SUBSCRIBER })
        // saveAllDayEvent stores a Christmas event in the SUBSCRIBER calendar, and its id goes
        // straight into readIntent. With that ACL role the remove button is not shown.
        val holiday = open(readIntent(saveAllDayEvent(subscribed, Datetime("2026-12-15", "yyyy-MM-dd"), "Christmas"))).get()
        assertFalse(holiday.binding.removeFloatingButton.isShown)
    }

    @Test
    fun aWeeklyEventUntilADateWithAReminderLosesOnlyTheOccurrenceRemovedAlone() {
        signedInAndSynced()
        val scheduleBO = ScheduleBO()
        val writing = open(writeIntent()).get()
        // The repeat row opens a fragment tagged Repeat. Each step below waits for a fragment's
        // view before looking up its children.
        writing.binding.repeatLayout.root.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Repeat")?.view != null }
        val repeatScreen = writing.supportFragmentManager.findFragmentByTag("Repeat")!!.requireView()
        repeatScreen.findViewById<View>(R.id.repeat_tab_every_week)!!.performClick()
        idleUntil()
        // The end option opens a nested fragment in the Repeat fragment's child manager, so it is
        // looked up there and not in the activity's manager.
        repeatScreen.findViewById<View>(R.id.repeat_end_container)!!.performClick()
        val repeatEnds = writing.supportFragmentManager.findFragmentByTag("Repeat")!!.childFragmentManager
        idleUntil { repeatEnds.fragments.firstOrNull()?.view != null }
        // Picking end-by-date and then confirming both screens leaves a weekly rule with an UNTIL
        // date. The rule asserted later ends at 20270115, one month after the 2026-12-15 start.
        repeatEnds.fragments.first().requireView().findViewById<View>(R.id.repeat_end_option_date_text)!!.performClick()
        idleUntil()
        repeatEnds.fragments.first().requireView().findViewById<View>(R.id.toolBarConfirm)!!.performClick()
        idleUntil()
        repeatScreen.findViewById<View>(R.id.toolBarConfirm)!!.performClick()
        idleUntil()
        // The reminder row's edit button opens the picker tagged Reminder.
        writing.binding.reminderLayout.editButton.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Reminder")?.view != null }
        val alarms = writing.supportFragmentManager.findFragmentByTag("Reminder")!!.requireView().findViewById<RecyclerView>(R.id.alarm_list)!!
        // After the preset reminders comes the button for a reminder of one's own.
        val presets = (alarms.adapter as ConcatAdapter).adapters.first().itemCount
        // presets is the item count of the ConcatAdapter's first adapter, so the view type at that
        // position belongs to the item right after the presets. A holder is created for it
        // directly, which checks that it is the custom-reminder button without scrolling to it.
        val addOwn = alarms.adapter!!.createViewHolder(alarms, alarms.adapter!!.getItemViewType(presets))
        assertNotNull(addOwn.itemView.findViewById<TextView>(R.id.custom_reminder_text))
        // Position 2 is clicked. The saved reminders afterwards are the on-time default and
        // BEFORE_10M, so this is the 10-minute row.
        alarms.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil()
        writing.supportFragmentManager.findFragmentByTag("Reminder")!!.requireView().findViewById<View>(R.id.toolBarConfirm)!!.performClick()
        idleUntil()
        // The reminder row shows a chip for each reminder, the last one too.
        assertTrue(shownChips(writing.binding.reminderLayout.reminderFlowLayout).toString(), "10분 전" in shownChips(writing.binding.reminderLayout.reminderFlowLayout))

        // Saves only after the repeat and the reminder screens have been confirmed, so both
        // choices reach the stored event.
        val eventId = saveWithTitle(writing, "Team sync")
        val saved = scheduleBO.getEventWithRepetition(eventId)!!
        // Alarm types are compared as a set of names, so their stored order does not matter.
        val reminders = scheduleBO.getEventData(eventId)!!.eventNotifications.map { it.alarmType.toString() }.toSet()
        assertEquals("the default on-time reminder and the 10 minutes picked", setOf("SCHEDULED_TIME", "BEFORE_10M"), reminders)
        assertTrue(saved.repetition!!.rrule, saved.repetition!!.rrule!!.contains("FREQ=WEEKLY"))
        assertTrue("repeats until a month on, with no COUNT: " + saved.repetition!!.rrule, saved.repetition!!.rrule!!.contains("UNTIL=20270115") && !saved.repetition!!.rrule!!.contains("COUNT"))

        // The same event opened with selectedDate 2026-12-22 shows the second week's occurrence.
        val secondWeek = open(readIntent(eventId).putExtra("selectedDate", "2026-12-22")).get()
        // Editing a later week asks which weeks the change is for.
        secondWeek.binding.reminderLayout.editButton.performClick()
        // A change to this occurrence first asks for its scope in a ListDialogFragment. The
        // dialog's list must match the schedule_edit_option array item for item.
        idleUntil { secondWeek.supportFragmentManager.findFragmentByTag("ListDialogFragment")?.view != null }
        val scopes = secondWeek.supportFragmentManager.findFragmentByTag("ListDialogFragment") as ListDialogFragment
        val scopeList = scopes.requireView().findViewById<ListView>(R.id.dialog_list)!!
        assertEquals(app.resources.getStringArray(R.array.schedule_edit_option).toList(), (0 until scopeList.count).map { scopeList.getItemAtPosition(it) })
        // The scope dialog is dismissed and the looper drained, so the next lookup by the same tag
        // finds the remove button's dialog and not this one.
        scopes.dismiss()
        idleUntil()
        secondWeek.binding.removeFloatingButton.performClick()
        idleUntil { secondWeek.supportFragmentManager.findFragmentByTag("ListDialogFragment")?.view != null }
        val options = secondWeek.supportFragmentManager.findFragmentByTag("ListDialogFragment")!!.requireView().findViewById<ListView>(R.id.dialog_list)!!
        // Item 0 of the remove options is clicked. The checks below show that it removes only this
        // occurrence: the event stays, and 2026-12-22 becomes its single exception date.
        options.performItemClick(options.adapter.getView(0, null, options), 0, 0)
        idleUntil { secondWeek.isFinishing }
        assertTrue("a removed occurrence closes its screen", secondWeek.isFinishing)

        assertNotNull("the other weeks stay", scheduleBO.getEventWithRepetition(eventId))
        assertEquals(listOf(LocalDate.of(2026, 12, 22)), RepeatExceptionBO().exceptionDates(eventId))
    }

    @Test
    fun theReminderPickerShowsItsPresetsEachAtItsOwnHeight() {
        signedInAndSynced()
        val writing = open(writeIntent()).get()
        writing.binding.reminderLayout.editButton.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Reminder")?.view != null }
        val picker = writing.supportFragmentManager.findFragmentByTag("Reminder")!!.requireView()
        val alarms = picker.findViewById<RecyclerView>(R.id.alarm_list)!!
        idleUntil()
        // With real text measuring, the on-time and the 5-minutes rows lie inside the list, below the picker's bar.
        val rows = listOf(0, 1).map { alarms.findViewHolderForAdapterPosition(it)!!.itemView }
        // The first two rows are the on-time and the 5-minutes-before presets, in that order.
        assertEquals(listOf("정시", "5분 전"), rows.map { it.findViewById<TextView>(R.id.reminder_text).text.toString() })
        // Each row must be taller than zero, shorter than half the list, and end inside it.
        rows.forEach { assertTrue("a row ${it.height} px tall in a list of ${alarms.height}", it.height in 1 until alarms.height / 2 && it.bottom <= alarms.height) }
        val bar = picker.findViewById<View>(R.id.toolbar_layout)!!
        // getLocationInWindow fills x and y, so index 1 is the view's top in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the list starts below the bar", top(alarms) >= top(bar) + bar.height)
    }

    @Test
    fun aTimeZoneColourAndCalendarPickedAreSavedAndShownOnReopenAndAnEndBeforeTheStartIsMovedPastIt() {
        signedInAndSynced()
        // A second, non-default calendar for the calendar picker to offer.
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Work"; path = "/calendar/work/" })
        // A category colour is stored for every CategoryColorType, named after its id, so the
        // palette has entries to show and the reopened screen has a name to print.
        CategoryColorType.values().forEach { CategoryColorBO().saveOrUpdateCategoryColor(CategoryColor(it.colorId, "Colour ${it.colorId}")) }
        val writing = open(writeIntent()).get()
        val picker = writing.binding.scheduleDateTimePicker

        picker.getEndView().performClick()
        idleUntil()
        val endDay = picker.findViewById<WheelView>(R.id.day)!!
        // Moving the end wheel one day back from the start day puts the end before the start. That
        // is refused with the invalid_picker_date_time toast, and the end stays one hour after the
        // start, as the save check below confirms.
        endDay.setCurrentItem(endDay.currentItem - 1)
        idleUntil()
        assertEquals(app.getString(R.string.invalid_picker_date_time), ShadowToast.getTextOfLatestToast())

        // Searching London in the TimeZone fragment and clicking its first result sets the start
        // zone that is later saved as Europe/London.
        picker.findViewById<View>(R.id.timeZoneListView)!!.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("TimeZone")?.view != null }
        val zones = writing.supportFragmentManager.findFragmentByTag("TimeZone")!!.requireView()
        zones.findViewById<EditText>(R.id.timeZoneEdit)!!.setText("London")
        val found = zones.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { found.childCount > 0 }
        found.getChildAt(0).performClick()
        idleUntil()

        writing.binding.colorLayout.root.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Color")?.view != null }
        val palette = writing.supportFragmentManager.findFragmentByTag("Color")!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewColorGrid)!!
        idleUntil { palette.adapter!!.itemCount > 3 }
        // Position 3 is scrolled into view so that its holder exists. The colour at index 3 of
        // getColors is kept, to be compared with the saved categoryColorId and the reopened colour
        // name.
        palette.scrollToPosition(3)
        idleUntil { palette.findViewHolderForAdapterPosition(3) != null }
        val colour = (palette.adapter as ColorPaletteAdapter).getColors()[3]
        palette.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idleUntil()
        // Back closes the colour picker. The pick made by the click is kept, as the saved colour
        // id shows.
        writing.onBackPressedDispatcher.onBackPressed()
        idleUntil()

        writing.binding.calendarLayout.containerLayout.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Calendar")?.view != null }
        val calendars = writing.supportFragmentManager.findFragmentByTag("Calendar")!!.requireView().findViewById<ExpandableListView>(R.id.calendarList)!!
        idleUntil { calendars.expandableListAdapter.groupCount > 0 }
        // The calendar list is expandable, so every group and child is searched for the calendar
        // named Work. Its packed child position is then turned into the flat list position that
        // performItemClick expects.
        val work = (0 until calendars.expandableListAdapter.groupCount).flatMap { g ->
            (0 until calendars.expandableListAdapter.getChildrenCount(g)).map { c -> g to c }
        }.first { (g, c) -> (calendars.expandableListAdapter.getChild(g, c) as CalendarWithMemberSize).calendar.name == "Work" }
        calendars.performItemClick(null, calendars.getFlatListPosition(ExpandableListView.getPackedPositionForChild(work.first, work.second)), 0)
        idleUntil()

        val eventId = saveWithTitle(writing, "Call with London")
        val saved = ScheduleBO().getEventWithRepetition(eventId)!!
        assertEquals("Europe/London", saved.startTimezone)
        assertEquals(colour.colorId, saved.categoryColorId)
        assertEquals("Work", CalendarBO().getCalendar(saved.calendarId)!!.name)
        assertEquals("the end is set an hour after the start", saved.start.clone().plusHours(1).epochMillis, saved.end.epochMillis)

        val reopened = open(readIntent(eventId)).get()
        assertEquals("Work", reopened.binding.calendarLayout.calendarName.text.toString())
        assertEquals(colour.colorName, reopened.binding.colorLayout.colorName.text.toString())
        // Only a localized city name is looked for in the zone text, not the zone id or the
        // offset.
        assertTrue(reopened.binding.scheduleDateTimePicker.findViewById<TextView>(R.id.timeZoneText)!!.text.contains("런던"))
    }

    @Test
    fun aPhotoRemovedFromASavedEventIsGoneFromItOnceSaved() {
        signedInAndSynced()
        val start = Datetime.today().addDays(1)
        // Builds an image File whose name is used both in its path and in its file name.
        val photo = { name: String -> File(0, "http://127.0.0.1/k/ncldr/r/naver/owner1/$name/$name.jpg", "$name.jpg", 0, FileType.IMAGE) }
        // The event is stored directly through ScheduleBO with includeFileYn set and two photos,
        // so the detail screen opens on a saved event that has files.
        val eventId = ScheduleBO().saveEventData(
            EventData().apply {
                event = Event().apply {
                    calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Trips"; path = "/calendar/trips/" })
                    content = "Picnic"
                    this.start = start
                    end = start.addHours(1)
                    includeFileYn = true
                }
                eventDetail = EventDetail()
                files = arrayListOf(photo("park"), photo("lake"))
            },
        )
        val detail = open(readIntent(eventId).putExtra("selectedDate", start.formatIsoDate())).get()
        val photos = detail.binding.fileLayout.imageRecyclerView
        // Waits until the second photo's holder exists before reading it.
        idleUntil { photos.findViewHolderForAdapterPosition(1) != null }

        // A photo's delete control asks first; once confirmed, the change is saved as any other is.
        val item = photos.findViewHolderForAdapterPosition(1)!!.itemView
        // The remove control's content description is the file name followed by " 삭제". Stripping
        // the suffix gives the name of whichever photo sits at position 1.
        val tapped = item.findViewById<View>(R.id.imageRemove).contentDescription.removeSuffix(" 삭제").toString()
        item.findViewById<View>(R.id.imageRemoveLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirm button turning visible marks the event as changed and ready to save.
        idleUntil { detail.binding.toolbarConfirm.visibility == View.VISIBLE }
        assertEquals(eventId, saveWithTitle(detail, "Picnic"))
        // The stored files are the two photos minus the one removed, kept in their original order.
        assertEquals(listOf("park.jpg", "lake.jpg") - tapped, ScheduleBO().getEventData(eventId)!!.files.map { it.fileName })
    }

    @Test
    fun takingAPhotoStartsNothingWithNoCameraAppAndHandsACameraAppTheOutput() {
        signedInAndSynced()
        // External storage is made to look mounted and to have free space before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        val writing = open(writeIntent()).get()
        // The file row's source list puts 사진 촬영 first on SDK 33 and later.
        val takePhoto = {
            writing.binding.fileLayout.containerLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = writing.supportFragmentManager.fragments.filterIsInstance<ItemPickerDialogFragment>().last()
            (picker.dialog as AlertDialog).listView.performItemClick(null, 0, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // As on a device, an intent no app resolves throws when started.
        shadowOf(app).checkActivities(true)
        // With no app resolving the capture intent, nothing is started and the screen stays open.
        takePhoto()
        assertNull(shadowOf(writing).nextStartedActivityForResult)
        assertFalse(writing.isFinishing)

        // Registers a capture activity together with an intent filter for ACTION_IMAGE_CAPTURE in
        // the default category, so the intent now resolves.
        val camera = ComponentName("com.example.camera", "com.example.camera.CaptureActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) },
        )
        takePhoto()
        val started = shadowOf(writing).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The capture intent carries the output Uri where the photo is to be written.
        assertNotNull(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java))
    }

    @Test
    fun theGroupMailOfAnEventsInviteesIsHandedToTheSystem() {
        signedInAndSynced()
        val start = Datetime.today().addDays(1)
        val eventId = ScheduleBO().saveEventData(
            EventData().apply {
                event = Event().apply {
                    calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Team"; path = "/calendar/team/" })
                    content = "Kick-off"
                    // A MASTER appointment whose detail names the host, so the host is a recipient
                    // beside the two invitees.
                    appointmentType = AppointmentType.MASTER
                    this.start = start
                    end = start.addHours(1)
                }
                eventDetail = EventDetail().apply { masterEmail = "host@mail.example"; masterNickName = "Host" }
                inviteeList = arrayListOf(Invitee(name = "Mina", email = "mina@mail.example"), Invitee(name = "Jun", email = "jun@mail.example"))
            },
        )
        val detail = open(readIntent(eventId).putExtra("selectedDate", start.formatIsoDate())).get()
        assertTrue(shownChips(detail.binding.inviteeLayout.inviteeFlowLayout).toString(), shownChips(detail.binding.inviteeLayout.inviteeFlowLayout).containsAll(listOf("Mina", "Jun")))

        detail.binding.inviteeLayout.inviteeGroupEmail.performClick()
        var started: Intent? = null
        // Started intents are drained one by one until the group contact screen's intent is found.
        // Entries before it are discarded, and the match is kept in started.
        idleUntil { generateSequence { shadowOf(detail).nextStartedActivity }.firstOrNull { it.component?.className == InviteeGroupContactActivity::class.java.name }?.also { started = it } != null }
        // The recorded intent is used to build the group screen, since Robolectric only records
        // the start.
        val group = Robolectric.buildActivity(InviteeGroupContactActivity::class.java, started!!).setup().get()
        group.findViewById<View>(R.id.contact_action)!!.performClick()

        val mail = shadowOf(group).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The host is listed with the invitees, so the mail goes to all three.
        assertEquals(setOf("host@mail.example", "mina@mail.example", "jun@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toSet())
        // The mail's subject is the event's content.
        assertEquals("Kick-off", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // The invitee row opens the invitee screen, its field hinting what to type.
        detail.binding.inviteeLayout.inviteeRow.performClick()
        // The invitee screen is found by its Invitee tag once its view exists.
        idleUntil { detail.supportFragmentManager.findFragmentByTag("Invitee")?.view != null }
        val inviteeEdit = detail.supportFragmentManager.findFragmentByTag("Invitee")!!.requireView().findViewById<TextView>(R.id.invitee_edit)!!
        assertTrue(inviteeEdit.hint.toString(), inviteeEdit.hint.startsWith(app.getString(R.string.write_invitee_hint)))
    }

    @Test
    fun aNewEventWithTwoInviteesIsStoredAsAMeetingTheUserOrganisesAndListsThemOnReopen() {
        // logInAs is the shared helper that sets the signed-in user. The organiser address checked
        // after saving follows from it.
        app.logInAs("tester")
        signedInAndSynced()
        val writing = open(writeIntent()).get()
        writing.invite("hana.park@example.com", "jun.lee@example.com")
        // The row shows the user, who organises it, and the two invited.
        val chips = shownChips(writing.binding.inviteeLayout.inviteeFlowLayout)
        // The first chip, 나, is the organising user, followed by the invited addresses in the
        // order they were added.
        assertEquals(listOf("나", "hana.park@example.com", "jun.lee@example.com"), chips)

        val eventId = saveWithTitle(writing, "팀 회식")
        val saved = ScheduleBO().getEventData(eventId)!!
        // Adding invitees to a new event stores it as a MASTER appointment.
        assertEquals(AppointmentType.MASTER, saved.event.appointmentType)
        assertEquals("tester@naver.com", saved.eventDetail!!.masterEmail)
        // Reopening the saved event shows the same chips in the same order.
        assertEquals(chips, shownChips(open(readIntent(eventId)).get().binding.inviteeLayout.inviteeFlowLayout))
    }

    @Test
    fun onesOwnAddressAsAnInviteeIsRefusedOnceAndTheScreenGoesOn() {
        signedInAndSynced()
        val detail = open(writeIntent()).get()
        detail.binding.inviteeLayout.inviteeRow.performClick()
        // await returns the fragment once the Invitee tag resolves to an InviteeFragment.
        val invitees = await { detail.supportFragmentManager.findFragmentByTag("Invitee") as? InviteeFragment }!!
        val screen = invitees.requireView() as ViewGroup
        val edit = screen.findViewById<TextView>(R.id.invitee_edit)!!
        val add = screen.findViewById<View>(R.id.invitee_add)!!
        // The texts of each bar the screen shows a message in.
        val shown = mutableListOf<String>()
        // A hierarchy listener on the screen collects the non-empty texts of every view added to
        // it. A message bar therefore appears in shown once for each time it is shown.
        screen.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child.texts().filter { it.isNotEmpty() } }
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        fun typeAndAdd(address: String) {
            // The typed address reaches the screen after its pause; adding it empties the field.
            edit.text = address
            idleUntil { invitees.inviteeEditViewModel.addCurrentEditedEmailPossible.value == true }
            add.performClick()
            // The add button hiding marks the typed address as handled, whether it was added or
            // refused.
            idleUntil { add.visibility != View.VISIBLE }
        }

        // The user's own address, read from the view model's scheduleText.
        val own = detail.viewModel.scheduleText
        typeAndAdd(own)
        typeAndAdd("mina@mail.example")
        // Why one's own address is refused shows once, and the next address is added.
        assertEquals(listOf(own + "\n" + app.getString(R.string.invitee_error_message_is_master)), shown)
        // Only the second address made it into the invitee list; the user's own was not added.
        assertEquals(listOf("mina@mail.example"), invitees.inviteeEditViewModel.layoutState.value!!.inviteeList.map { it.email })
    }

    @Test
    fun aGoogleAccountsEventEditedKeepsItsReminderWhichPostsTheNewTitle() {
        signedInAndSynced()
        // the session the login SDK keeps, under which the device's own alarms are set
        NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=aut-tester", "NID_SES=ses-tester"))
        // Sets the effective account id in the login SDK's preference, next to the session
        // cookies.
        NidLoginPreferenceManager.setAccountInfoEffectiveId("tester")
        // the Google account, its calendar and an event with a reminder 10 minutes before, as the account's sync stores them
        val now = ZonedDateTime.now()
        // insertAccount returns the id that the calendar below is tied to through accountId.
        val accountId = ExternalAccountBO().insertAccount(ExternalAccount().apply {
            accountName = "mina@gmail.com"
            accountType = ExternalAccountType.GOOGLE_SIGN_IN
            authenticationType = ExternalAuthenticationType.OAUTH
            accountHost = "apidata.googleusercontent.com"
            expireDateTime = now.plusHours(1)
            createDateTime = now
            lastSyncDateTime = now
        })
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply {
            name = "mina@gmail.com"; path = "/caldav/v2/mina%40gmail.com/events/"; this.accountId = accountId.toInt()
        })
        val start = Datetime.today().plusDays(1).plusHours(10)
        val eventId = ScheduleBO().saveEventData(EventData().apply {
            event = Event().apply { this.calendarId = calendarId; content = "Dentist"; this.start = start; end = start.plusHours(1); notificationYn = true }
            eventDetail = EventDetail()
            // -PT10M is an ISO-8601 duration of minus ten minutes, the reminder's offset before
            // the start.
            eventNotifications = arrayListOf(EventNotification(scheduleTime = "-PT10M"))
        })

        // Reopens the event and saves it with a new title. The id must stay the same.
        assertEquals(eventId, saveWithTitle(open(readIntent(eventId).putExtra("selectedDate", start.formatIsoDate())).get(), "Dentist at ten"))

        NotificationWorker(app).processDueAlarms() // as each sync does at its end
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // Exactly one alarm is set, and it fires ten minutes before the start.
        assertEquals(start.plusMinutes(-10).epochMillis, alarm.triggerAtTime)
        // Sending the alarm's PendingIntent and draining the looper delivers it as the device
        // would. It posts one notification, which carries the edited title.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Dentist at ten", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aWrongRepeatCycleAndAnEleventhReminderAreEachToldOnceAndTheScreensGoOn() {
        signedInAndSynced()
        val writing = open(writeIntent()).get()
        writing.binding.repeatLayout.root.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Repeat")?.view != null }
        val repeatScreen = writing.supportFragmentManager.findFragmentByTag("Repeat")!!.requireView()
        repeatScreen.findViewById<View>(R.id.repeat_tab_every_week)!!.performClick()
        idleUntil()
        // A repeat cycle of 0 is refused with exactly one toast, the wrong_repeat_alert text.
        repeatScreen.findViewById<EditText>(R.id.repeat_cycle_edit)!!.setText("0")
        idleUntil()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.wrong_repeat_alert), ShadowToast.getTextOfLatestToast())
        // Back leaves the repeat screen before the reminder part of the test starts.
        writing.onBackPressedDispatcher.onBackPressed()
        idleUntil()

        writing.binding.reminderLayout.editButton.performClick()
        idleUntil { writing.supportFragmentManager.findFragmentByTag("Reminder")?.view != null }
        val picker = writing.supportFragmentManager.findFragmentByTag("Reminder")!!.requireView()
        val alarms = picker.findViewById<RecyclerView>(R.id.alarm_list)!!
        val shown = mutableListOf<String>()
        // The bar goes where a snackbar goes: the nearest coordinator layout, else the content frame.
        val bars = generateSequence<View>(picker) { it.parent as? View }.first { it is CoordinatorLayout || it.id == android.R.id.content } as ViewGroup
        // The listener sits on the first ancestor of the picker that is either a coordinator
        // layout or the content frame.
        bars.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child.texts().filter { it.isNotEmpty() } }
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        // The on-time reminder is picked already: nine more make ten, the eleventh is refused.
        for (position in 1..10) {
            // Positions 1 to 10 are each scrolled into view and clicked in turn. With on-time
            // already picked, position 10 would be the eleventh reminder.
            alarms.scrollToPosition(position)
            idleUntil { alarms.findViewHolderForAdapterPosition(position) != null }
            alarms.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idleUntil()
        }
        // Only one bar is shown, with the limit 10 filled into exceed_alarm_message.
        assertEquals(listOf(app.getString(R.string.exceed_alarm_message, 10)), shown)
    }

    @Test
    fun theMemoTypedIsSavedAsTheMemoAndShownOnReopen() {
        signedInAndSynced()
        val writing = open(writeIntent()).get()
        // The memo field is focused before its text is set.
        writing.binding.memoLayout.memoEdit.requestFocus()
        writing.binding.memoLayout.memoEdit.setText("앞치마 챙기기")
        val eventId = saveWithTitle(writing, "Cooking class")

        val detail = ScheduleBO().getEventData(eventId)!!.eventDetail!!
        assertEquals("앞치마 챙기기", detail.memoContent)
        // A memo with no link leaves shortUrl as an empty string rather than null.
        assertEquals("", detail.shortUrl)
        assertEquals("앞치마 챙기기", open(readIntent(eventId)).get().binding.memoLayout.memoEdit.text.toString())
    }

    @Test
    fun theRepeatRowTheAnniversarySwitchHidesComesBackWhenItIsTurnedOff() {
        signedInAndSynced()
        val writing = open(writeIntent()).get()
        val repeatRow = writing.binding.repeatLayout.root
        assertEquals(View.VISIBLE, repeatRow.visibility)

        // Switching to anniversary hides the repeat row. A second click switches it back off.
        writing.binding.anniversaryLayout.anniversarySwitch.performClick()
        idleUntil()
        assertEquals("an anniversary has no repeat row", View.GONE, repeatRow.visibility)
        writing.binding.anniversaryLayout.anniversarySwitch.performClick()
        idleUntil()

        assertEquals("the switch turned off again shows the repeat row", View.VISIBLE, repeatRow.visibility)
    }

    @Test
    fun anEmptyTitleIsSavedAsThePlaceholder() {
        signedInAndSynced()

        val eventId = saveWithTitle(open(writeIntent()).get(), "")

        // An empty title is stored as the content_empty string.
        assertEquals(app.getString(com.nhn.android.calendar.R.string.content_empty), ScheduleBO().getEventWithRepetition(eventId)!!.content)
    }

    @Test
    fun beforeTheFirstSyncTheScreenRefusesToWrite() {
        // An empty last sync time, with signedInAndSynced not called, stands for an account that
        // has never synced.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "")
        // Built directly rather than through open, because open waits for a view model value while
        // this screen finishes during setup.
        val activity = Robolectric.buildActivity(ScheduleDetailActivity::class.java, writeIntent()).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(app.getString(com.nhn.android.calendar.legacy.ui.R.string.sync_no_starts_to_write_normal), ShadowToast.getTextOfLatestToast())
    }
}

/** Adds [addresses] on the invitee screen that the editor's invitee row opens, then confirms them. */
internal fun ScheduleDetailActivity.invite(vararg addresses: String) {
    binding.inviteeLayout.inviteeRow.performClick()
    val invitees = await { supportFragmentManager.findFragmentByTag("Invitee") as? InviteeFragment }!!
    val add = invitees.requireView().findViewById<View>(R.id.invitee_add)!!
    // Each address is typed, then awaited until the view model allows adding it. It is then added
    // and awaited until the add button hides, before the next address is typed.
    for (address in addresses) {
        invitees.requireView().findViewById<TextView>(R.id.invitee_edit)!!.text = address
        idleUntil { invitees.inviteeEditViewModel.addCurrentEditedEmailPossible.value == true }
        add.performClick()
        idleUntil { add.visibility != View.VISIBLE }
    }
    // Confirming removes the Invitee fragment, which the final wait checks through its tag.
    invitees.requireView().findViewById<View>(R.id.invitee_confirm)!!.performClick()
    idleUntil { supportFragmentManager.findFragmentByTag("Invitee") == null }
}
