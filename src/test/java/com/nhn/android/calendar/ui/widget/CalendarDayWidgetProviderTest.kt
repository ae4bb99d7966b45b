/*
 * Drives the home-screen widget providers end to end under Robolectric. Each test places a widget
 * with the shadow AppWidgetManager, runs WidgetConfigurationActivity for that id and finishes it,
 * then runs the update work found under the name from WidgetWorkerUtils.formatUpdateWorker and
 * inspects the views the shadow manager holds for the id. Taps on those views are checked through
 * the launches the application records, and list widgets get their rows from the matching
 * RemoteViewsService factory through onTheHomeScreen. Where a tap's launch is asserted after
 * earlier launches, the recorded launches are drained first so nextStartedActivity returns the
 * tap's intent.
 */
package com.nhn.android.calendar.ui.widget

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetWorkerUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.widget.logic.util.WidgetCommonUtils
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.ui.widget.quick.QuickAddWidgetProvider
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.lastEnqueuedWork
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.runWork
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.texts
import com.nhn.android.calendar.withDescendants
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationActivity
import com.nhn.android.calendar.ui.widget.day.DayListWidgetService
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarListWidgetService
import com.nhn.android.calendar.ui.widget.month.WidgetMonthFileCreator
import com.nhn.android.calendar.ui.widget.todo.TodoListWidgetService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CalendarDayWidgetProviderTest {

    /**
     * Robolectric's application for the current test; every helper call such as runWork and
     * lastEnqueuedWork goes through it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Resets WorkManagerImpl's static delegate after each test, so an instance set during one test
     * is not picked up by the next in the same JVM.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /**
     * Places a today widget, follows the launcher's path to its configure screen, then checks the
     * drawn day number, the click target and the midnight alarm that enqueues a fresh update.
     */
    @Test
    fun aTodayWidgetSetUpOnTheHomeScreenShowsTodayOpensTheAppAndIsRedrawnAtMidnight() {
        val manager = AppWidgetManager.getInstance(app)
        // Views are rebuilt on every update instead of being reapplied onto the old ones, so
        // getViewFor reflects the latest RemoteViews.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        // The id returned here keys every later lookup: the update work's name, getViewFor and the
        // configure intent's extra.
        val id = shadowOf(manager).createWidget(CalendarDayWidgetProvider::class.java, R.layout.widget_today_content)

        // The launcher starts the configure screen that the system read from the provider's meta-data.
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, CalendarDayWidgetProvider::class.java), PackageManager.GET_META_DATA)
        // Reads the appwidget-provider XML named by the receiver's meta-data; the !! fails the
        // test if the receiver declares none.
        val xml = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
        // Skips the document-start events so the parser sits on the root tag, whose attributes are
        // read next.
        while (xml.eventType != XmlPullParser.START_TAG) xml.next()
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(app, receiver.name)
            // The configure attribute is read by the android namespace URI; if it is absent,
            // configure stays null and the className assertion below fails.
            configure = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")?.let { ComponentName(app, it) }
        }
        // Registers this info under the id so the shadow manager reports the same configure
        // component a real host would read.
        shadowOf(manager).putWidgetInfo(id, info)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        assertEquals(WidgetConfigurationActivity::class.java.name, info.configure?.className)
        // setup() takes the screen through create, start and resume; idling the main looper then
        // runs whatever it posted.
        val config = Robolectric.buildActivity(WidgetConfigurationActivity::class.java, configure).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the screen: the system finishes it on back (Robolectric's back press does not reach its finish()).
        config.finish()
        shadowOf(Looper.getMainLooper()).idle()

        // lastEnqueuedWork finds the newest request under this unique name and runWork executes
        // it, returning its Result.
        val update = WidgetWorkerUtils.formatUpdateWorker(WidgetType.TODAY, id)
        assertEquals(ListenableWorker.Result.success(), app.runWork(app.lastEnqueuedWork(update)))
        val widget = shadowOf(manager).getViewFor(id)!!
        // Example: on the 7th of the month the day view must read 7.
        assertEquals(LocalDate.now().dayOfMonth.toString(), widget.requireViewById<TextView>(R.id.day).text.toString())

        // performClick fires the pending intent the widget set on its root layout; Robolectric
        // records the launch on the application instead of starting it.
        widget.requireViewById<View>(R.id.layout).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CalendarDelegatorActivity::class.java.name, opened.component!!.className)
        assertEquals("execute", opened.getStringExtra("widgetMode"))

        // At midnight the alarm set when the widget was placed reaches the provider through the multicaster.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single fails if no alarm, or more than one, targets the multicaster, so placing the
        // widget must have scheduled exactly one.
        val midnight = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == WidgetBroadcastMulticaster::class.java.name }
        // The start of tomorrow in epoch millis: for a run on the 7th the alarm must be set for
        // 00:00 on the 8th.
        assertEquals(Datetime().setStartOfDay().addDays(1).epochMillis, midnight.triggerAtTime)
        // The id of the request already run; a different id afterwards shows that another update
        // was enqueued.
        val drawn = app.lastEnqueuedWork(update).id
        // Sending the alarm's PendingIntent delivers its broadcast, and idling runs the receiver
        // on the main looper.
        midnight.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // WorkManager stores the new request on its own thread.
        repeat(50) { if (app.lastEnqueuedWork(update).id == drawn) Thread.sleep(50) }
        // The loop above waits at most 50 times 50 ms, about 2.5 s, and stops sleeping once the id
        // has changed.
        assertNotEquals(drawn, app.lastEnqueuedWork(update).id)
    }

    @Test
    fun aTodoListWidgetShowsTheSavedTodosAndACheckedOneIsSaved() {
        AccountPreference(app).setLoggedIn(true)
        val todoId = DatabaseFactory.todoDAO().insert(Todo().apply {
            todoContent = "Buy milk"
            registerDatetime = Datetime().toString()
            modifyDatetime = registerDatetime
        })
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CalendarTodoListWidgetProvider::class.java, R.layout.widget_todo_list)
        // newInstance builds the configure intent for this id and type directly, instead of
        // reading it from the meta-data as the first test does.
        val config = Robolectric.buildActivity(WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, id, WidgetType.TODO))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        config.finish()
        // Its Result is not checked; the assertions below are on the list rows and the toggle.
        app.runWork(app.lastEnqueuedWork(WidgetWorkerUtils.formatUpdateWorker(WidgetType.TODO, id)))

        // The rows the home screen asks the widget's list service for; a finger on the row's check box.
        val widget = onTheHomeScreen(id, Robolectric.setupService(TodoListWidgetService::class.java).onGetViewFactory(TodoListWidgetService.createIntent(app, id)))
        val row = widget.withDescendants().single { it.id == R.id.todo_layout }
        assertTrue(row.texts().contains("Buy milk"))
        tap(row.requireViewById(R.id.todo_check_container))

        val toggle = WidgetWorkerUtils.formatToggleCompleteWorker(todoId)
        // Until work is queued under the name, lastEnqueuedWork counts as failing, so runCatching
        // turns it into a poll of up to 50 tries of 50 ms.
        repeat(50) { if (runCatching { app.lastEnqueuedWork(toggle) }.isFailure) Thread.sleep(50) }
        assertEquals(ListenableWorker.Result.success(), app.runWork(app.lastEnqueuedWork(toggle)))
        assertTrue(TodoBO().getTodo(todoId)!!.isDone)
    }

    /**
     * Saves a calendar with an all-day event, a yearly D-day anniversary and a timetable, then
     * places each remaining widget type and checks its drawn views, the month picture's day taps,
     * the timetable header buttons, a newer D-day, the written picture files and the day list's
     * rows.
     */
    @Test
    fun theOtherProvidersDrawTheirViewsWhenTheHostUpdatesThem() {
        // WidgetCommonUtils keeps the first DAO it made: this JVM's earlier tests left one on their own database.
        WidgetCommonUtils::class.java.getDeclaredField("widgetDao").apply { isAccessible = true }.set(null, null)
        app.logInAs("owner")
        AccountPreference(app).setLoggedIn(true)
        // saveAllDayEvent returns the event id, which is compared with the opened intent's eventId
        // at the end.
        val day = Datetime().setStartOfDay()
        // saveNewCalendar returns the calendar id, used as calendarId for every event saved here.
        val mine = CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
        val dinner = saveAllDayEvent(mine, day, "Team dinner")
        // An anniversary kept as a D-day: a wedding three years ago, ten days from now.
        val weddingDay = Datetime.today().plusDays(10).addYears(-3)
        ScheduleBO().insertEventData(EventData().apply {
            event = Event().apply {
                calendarId = mine
                content = "Wedding"
                scheduleType = ScheduleType.ANNIVERSARY
                start = weddingDay
                end = weddingDay.clone()
                repeatCompositionType = RepeatCompositionType.REPEAT
            }
            eventDetail = EventDetail()
            // BYMONTH takes 1 to 12, so the +1 converts Datetime's month to that range; BYMONTHDAY
            // keeps the same day so the rule lands on that date each year.
            repetition = Repetition().apply { rrule = "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=${weddingDay.month + 1};BYMONTHDAY=${weddingDay.dayOfMonth}" }
            // The repetition is attached both to the event data and to the event itself.
            event.repetition = repetition
            // isDdayChecked marks this event as a D-day the widget can show.
            dday = Dday().apply { isDdayChecked = true }
        })
        // A timetable written in the app's own editor.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        // The editor is told which kind of timetable to create by its code.
        val write = Robolectric.buildActivity(WriteTimetableActivity::class.java, Intent(app, WriteTimetableActivity::class.java)
            .putExtra("timetableType", TimetableType.HIGH_SCHOOL.code)).setup().get()
        write.requireViewById<TextView>(R.id.write_content).text = "Grade 2"
        write.requireViewById<View>(R.id.write_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single requires exactly one dialog; its confirm button completes the save started by
        // write_add.
        write.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().requireViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val today = LocalDate.now()
        // Local helpers for the checks below; shown() tests for VISIBLE only, so GONE and
        // INVISIBLE both count as hidden.
        fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
        fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
        // Each provider with its manifest's initial layout, and what its own views show once drawn.
        val providers = listOf<Triple<WidgetType, Pair<Class<out AppWidgetProvider>, Int>, (View) -> Boolean>>(
            Triple(WidgetType.MINI_MONTH, CalendarMonthWidgetProvider::class.java to R.layout.widget_image_calendar_mini_month, { it.findViewById<View>(R.id.month_calendar) != null }),
            Triple(WidgetType.MONTH, CalendarMonthScheduleWidgetProvider::class.java to R.layout.widget4x4_month, { it.text(R.id.date) == "${today.year}. ${today.monthValue}." }),
            Triple(WidgetType.LIST, CalendarDayListWidgetProvider::class.java to R.layout.widget_day_list, { it.text(R.id.title).startsWith("${today.monthValue}.${today.dayOfMonth} ") }),
            Triple(WidgetType.TIME_TABLE, TimeTableWidgetProvider::class.java to R.layout.widget_timetable, { it.text(R.id.title) == "Grade 2" && !it.shown(R.id.empty_view) }),
            Triple(WidgetType.DDAY, DdayWidgetProvider::class.java to R.layout.widget_dday, { it.text(R.id.dday) == "D-10" && it.text(R.id.dday_content) == "Wedding" && !it.shown(R.id.empty) }),
            Triple(WidgetType.IMAGE_CALENDAR, ImageCalendarWidgetProvider::class.java to R.layout.widget_image_calendar, { it.text(R.id.date).startsWith("${today.dayOfMonth}.") }),
            Triple(WidgetType.QUICK_ADD, QuickAddWidgetProvider::class.java to R.layout.widget_quick_add, { it.findViewById<View>(R.id.schedule_button) != null }),
        )
        // Widget ids by type, used after the loop to reach the month, timetable, list and
        // image-calendar widgets again.
        val ids = mutableMapOf<WidgetType, Int>()
        for ((type, placed, drawn) in providers) {
            val id = shadowOf(manager).createWidget(placed.first, placed.second)
            // Each widget's configure screen is run and finished before its update work is looked
            // up.
            Robolectric.buildActivity(WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, id, type)).setup().get().finish()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ListenableWorker.Result.success(), app.runWork(app.lastEnqueuedWork(WidgetWorkerUtils.formatUpdateWorker(type, id))))
            // The type name is the assertion message, so a failure names the provider whose views
            // were wrong.
            assertTrue(type.name, drawn(shadowOf(manager).getViewFor(id)!!))
            ids[type] = id
        }
        // A finger on a day that the month picture draws opens that day. The picture draws its weeks below its
        // own header band and weekday row.
        val month = shadowOf(manager).getViewFor(ids.getValue(WidgetType.MONTH))!!
        // The view from the shadow manager has not been laid out, so it is measured and laid out
        // at 720 by 720 px to give the cells real bounds.
        month.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        month.layout(0, 0, 720, 720)
        val picture = month.requireViewById<View>(R.id.month_calendar)
        // The clickable day cells in tree order; their count divided by 7 gives the number of week
        // rows.
        val cells = month.withDescendants().filter { it.id == R.id.widget_cell }.toList()
        // Where the first week starts: the picture's top, plus the header band height from
        // WidgetMonthFileCreator, plus the weekday row's height.
        val weeksTop = picture.top + WidgetMonthFileCreator.getHeaderHeight() + app.resources.getDimensionPixelSize(R.dimen.widget_month_day_of_week_height)
        val first = today.withDayOfMonth(1)
        for (day in 1..first.lengthOfMonth()) {
            // Weeks start on Sunday.
            val cell = first.dayOfWeek.value % 7 + day - 1
            // cell counts from 0 with Sunday as column 0. Example: a month starting on Wednesday
            // puts day 10 at cell 3 + 10 - 1 = 12, so column 12 % 7 = 5 and week row 12 / 7 = 1; x
            // is that column's centre.
            val x = (cell % 7 + 0.5f) * picture.width / 7
            // y is the centre of the week row, with the space from weeksTop to the picture's
            // bottom split evenly into cells.size / 7 rows.
            val y = weeksTop + (cell / 7 + 0.5f) * (picture.bottom - weeksTop) / (cells.size / 7)
            // Each cell's drawing rect is converted to the month view's coordinates and the one
            // containing the point is clicked; single fails if none or several contain it.
            cells.single { Rect().apply { it.getDrawingRect(this); (month as ViewGroup).offsetDescendantRectToMyCoords(it, this) }.contains(x.toInt(), y.toInt()) }.performClick()
            // The launch carries the day as epoch millis in selectedDate, and a missing extra
            // reads 0.
            assertEquals(first.withDayOfMonth(day), Datetime(shadowOf(app).nextStartedActivity.getLongExtra("selectedDate", 0)).toLocalDate())
        }
        // The timetable widget's header on the home screen: a finger on 추가 adds a subject to the picked timetable, one
        // on 설정 opens that widget's settings.
        val timetable = onTheHomeScreen(ids.getValue(WidgetType.TIME_TABLE))
        // count() pulls recorded launches until none is left, so the next nextStartedActivity is
        // the tap's.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        tap(timetable.requireViewById(R.id.add_btn))
        assertEquals("addSubject", shadowOf(app).nextStartedActivity.getStringExtra("widgetMode"))
        tap(timetable.requireViewById(R.id.setting_btn))
        val settings = shadowOf(app).nextStartedActivity
        // Compared as one list so a failure shows both the action and the id.
        assertEquals(listOf(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, ids.getValue(WidgetType.TIME_TABLE)),
            listOf(settings.action, settings.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)))
        // A plain event ten days ahead set as D-day after it: the newest D-day, which a D-day widget placed now shows.
        val passport = saveAllDayEvent(mine, Datetime.today().plusDays(10), "여권 갱신")
        DatabaseFactory.ddayDAO().insert(Dday().apply { eventId = passport; isDdayChecked = true })
        val ddayId = shadowOf(manager).createWidget(DdayWidgetProvider::class.java, R.layout.widget_dday)
        Robolectric.buildActivity(WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, ddayId, WidgetType.DDAY)).setup().get().finish()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ListenableWorker.Result.success(), app.runWork(app.lastEnqueuedWork(WidgetWorkerUtils.formatUpdateWorker(WidgetType.DDAY, ddayId))))
        val dday = shadowOf(manager).getViewFor(ddayId)!!
        assertEquals(listOf("D-10", "여권 갱신"), listOf(dday.text(R.id.dday), dday.text(R.id.dday_content)))
        // The month and timetable pictures are files the update wrote (WorkManager's own run of it and this test's may
        // overwrite each other's, so the file is what is checked, not the view's last address).
        fun pictures(type: WidgetType) = File(app.filesDir, "images/${ids.getValue(type)}").list().orEmpty().sorted()
        assertTrue(pictures(WidgetType.MINI_MONTH).any { !it.contains("thumb") })
        // Exactly two files for the month widget: one without "thumb" in its name and one with it.
        assertEquals(listOf(false, true), pictures(WidgetType.MONTH).map { it.contains("thumb") }.sorted())
        assertTrue(pictures(WidgetType.TIME_TABLE).any { !it.contains("thumb") })
        // The lists' rows come from the services the home screen binds; the day list's holds the event.
        val dayList = DayListWidgetService.createIntent(app, ids.getValue(WidgetType.LIST))
        // resolveService returns null unless the manifest declares a service that matches the
        // intent.
        assertNotNull(app.packageManager.resolveService(ImageCalendarListWidgetService.createIntent(app, ids.getValue(WidgetType.IMAGE_CALENDAR)), 0))
        assertNotNull(app.packageManager.resolveService(dayList, 0))
        // The day list's rows come from its service's factory and are applied into the widget's
        // list by onTheHomeScreen.
        val list = onTheHomeScreen(ids.getValue(WidgetType.LIST), Robolectric.setupService(DayListWidgetService::class.java).onGetViewFactory(dayList))
        // first rather than single, so the list may hold other rows besides the event's.
        val row = list.withDescendants().first { it.id == R.id.schedule_row }
        assertTrue(row.texts().contains("Team dinner"))
        // Not done, so not struck through as a done todo is.
        assertEquals(0, row.requireViewById<TextView>(R.id.content).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        // A finger on the row: the provider hands the row's extras to the app's link screen, which has the main
        // screen open the event.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        tap(row)
        // Building the recorded launch runs the link screen, whose own launch is then recorded as
        // the next one.
        Robolectric.buildActivity(CalendarDelegatorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val opened = shadowOf(app).nextStartedActivity
        // Both extras are checked as one list; eventId reads 0 if the extra is absent.
        assertEquals(listOf("PLAN", dinner), listOf(opened.getStringExtra("executeDelegateTarget"), opened.getLongExtra("eventId", 0)))
    }

    @Test
    fun aFingerOnTheQuickAddWidgetsTodoButtonOpensTheTodoWriter() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(QuickAddWidgetProvider::class.java, R.layout.widget_quick_add)
        Robolectric.buildActivity(WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, id, WidgetType.QUICK_ADD)).setup().get().finish()
        shadowOf(Looper.getMainLooper()).idle()
        // Its Result is not checked; the widget only has to be drawn.
        app.runWork(app.lastEnqueuedWork(WidgetWorkerUtils.formatUpdateWorker(WidgetType.QUICK_ADD, id)))
        val widget = onTheHomeScreen(id)
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // A finger where the widget shows 할 일.
        tap(widget.withDescendants().single { it is TextView && it.text.toString() == "할 일" })
        assertEquals("writeTodo", shadowOf(app).nextStartedActivity.getStringExtra("widgetMode"))
    }

    /**
     * Draws a mini month at a 2x2 size with native graphics and checks that the last week's dates
     * are not cut at the picture's bottom.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTwoByTwoMiniMonthShowsItsLastWeeksDatesWhole() {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(CalendarMonthWidgetProvider::class.java, R.layout.widget_image_calendar_mini_month)
        // The largest size a launcher gives a 2x2 cell on a 411 dp phone.
        manager.updateAppWidgetOptions(id, bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to 180, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT to 180))
        // The size options are stored under the id before the update runs: 180 dp wide and 180 dp
        // high.
        Robolectric.buildActivity(WidgetConfigurationActivity::class.java, WidgetConfigurationActivity.newInstance(app, id, WidgetType.MINI_MONTH)).setup().get().finish()
        shadowOf(Looper.getMainLooper()).idle()
        app.runWork(app.lastEnqueuedWork(WidgetWorkerUtils.formatUpdateWorker(WidgetType.MINI_MONTH, id)))
        // Decodes the newest file in the widget's image folder that is not a thumbnail; maxBy
        // throws if there is none.
        val picture = File(app.filesDir, "images/$id").listFiles()!!.filter { "thumb" !in it.name }.maxBy { it.lastModified() }
            .let { BitmapFactory.decodeFile(it.path) }

        // The picture's rows as WidgetViewCreator lays them: the header, then the weekday row and each week sharing the rest.
        fun px(dimen: Int) = app.resources.getDimensionPixelOffset(dimen)
        // padding is the margin on each side; above adds up the header's top margin, its height
        // and the space under it.
        val padding = px(R.dimen.widget_mini_month_margin)
        val above = px(R.dimen.widget_mini_month_header_top_margin) + px(R.dimen.widget_mini_month_header_height) +
            px(R.dimen.widget_mini_month_header_height_bottom_margin)
        val weekStart = Settings.getInstance().weekStartNumber
        // The number of week rows the month spans, given the week start and the orientation
        // setting.
        val weeks = Datetime.weekOfMonth(Datetime.firstDayOfMonth(Datetime.today()), weekStart, Settings.getInstance().isMonthViewOrientation)
        // The height below the header, less padding, is shared by the weekday row and each week in
        // integer division. Example: a 400 px picture with above 60, padding 10 and 5 weeks gives
        // row = 330 / 6 = 55 and bottom = 60 + 330 = 390.
        val row = (picture.height - above - padding) / (weeks + 1)
        val bottom = above + row * (weeks + 1)
        // A date cut by its row leaves its strokes on the row's last line; a whole one leaves that line clear. Today's
        // circle may reach it, so today's column is left out when today is in the last week.
        val ground = picture.getPixel(padding / 2, above + row)
        // Width of one day column inside the side margins.
        val width = (picture.width - padding * 2) / 7
        // Column 0 to 6 counted from the week start; the + 7 keeps the value non-negative before
        // the %. Example: weekStart 1 and a Saturday (6) give (6 - 1 + 8) % 7 = 6.
        fun column(day: LocalDate) = (day.dayOfWeek.value - weekStart + 1 + 7) % 7
        val today = LocalDate.now()
        // The grid's first cell is the month's first day moved back by its column; adding weeks -
        // 1 weeks gives the start of the last week.
        val lastWeek = today.withDayOfMonth(1).let { it.minusDays(column(it).toLong()).plusWeeks(weeks - 1L) }
        // Keeps every column except today's when today is not before the last week's start.
        val columns = (0 until 7).filter { it != column(today) || today.isBefore(lastWeek) }
        // Counts the pixels on row y, within the kept columns, whose colour differs from the
        // background.
        fun ink(y: Int) = columns.sumOf { c -> (padding + c * width until padding + (c + 1) * width).count { picture.getPixel(it, y) != ground } }
        // The last week's band holds some ink, so its dates were drawn.
        assertTrue((bottom - row until bottom).sumOf { ink(it) } > 0)
        // The band's bottom line has none, so no date runs into it.
        assertEquals(0, ink(bottom - 1))
    }

    /**
     * The placed widget in a launcher's window, its list (when given [rows]) showing the rows of [rows] as the
     * launcher's collection adapter does: each row's views flagged as a collection item
     * (RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD), so its fill-in intents fill the list's template on a tap.
     */
    private fun onTheHomeScreen(widgetId: Int, rows: RemoteViewsService.RemoteViewsFactory? = null): View {
        val widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)!!
        if (rows != null) {
            val list = widget.requireViewById<ListView>(R.id.list)
            // onCreate then onDataSetChanged loads the factory's data before count and getViewAt
            // are read.
            rows.onCreate()
            rows.onDataSetChanged()
            // addFlags is not public, so it is reached by reflection.
            val addFlags = RemoteViews::class.java.getDeclaredMethod("addFlags", Int::class.java).apply { isAccessible = true }
            // Each row's RemoteViews is applied with the list as parent, giving real views that
            // the adapter hands back unchanged.
            val items = (0 until rows.count).map { rows.getViewAt(it).apply { addFlags.invoke(this, 2) }.apply(app, list) }
            list.adapter = object : BaseAdapter() {
                override fun getCount() = items.size
                override fun getItem(position: Int) = items[position]
                override fun getItemId(position: Int) = position.toLong()
                // convertView is ignored; each position always returns its one prebuilt view.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup) = items[position]
            }
        }
        // 250 dp in pixels; the widget is shown that wide and four fifths as high.
        val size = (250 * app.resources.displayMetrics.density).toInt()
        // A plain resumed activity hosts the widget so it is measured and laid out before it is
        // tapped.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(widget, ViewGroup.LayoutParams(size, size * 4 / 5))
        shadowOf(Looper.getMainLooper()).idle()
        return widget
    }
}
