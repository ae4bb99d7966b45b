package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.nhn.android.calendar.R
import com.nhn.android.calendar.await
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.common.CalendarIntent
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListUiState
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.feature.calendar.dialog.logic.CalendarParticipateDialogViewModel
import com.nhn.android.calendar.feature.calendar.dialog.ui.CalendarParticipateDialogFragment
import com.nhn.android.calendar.feature.main.MainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerFragment
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.main.drawer.ui.SubscribeCalendarActivity
import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine
import com.nhn.android.calendar.feature.main.month.ui.MonthWeekView
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.CalendarListActivity
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.calendarServerRequest
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.runWork
import com.nhn.android.calendar.startStub
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Calendars: create one in CalendarDetailActivity, see it in CalendarListActivity, delete it; hide
 * one in the main screen's drawer and its events leave the month view; the openwebcal, calendarParticipate and
 * calendarSubscribe links, against the calendar server stand-in (stubs/calendar-server/server.py).
 */
@RunWith(RobolectricTestRunner::class)
// The colour sheet settles only where views are drawn as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarDetailActivityTest {

    @After
    fun releaseWorkManager() {
        // The month loader is process-wide: a load whose end (posted to the main looper) is dropped with this test's
        // looper never ends, and every later month view waits on it.
        val loading = MonthScheduleLoaderEngine::class.java.getDeclaredField("loading").apply { isAccessible = true }
        await("the month load") { loading.get(MonthScheduleLoaderEngine) == false }
        WorkManagerImpl.setDelegate(null)
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun online() {
        // The device is online on Wi-Fi: the screen refuses to save offline, and the sync waits for a network.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private var detailScreen: Activity? = null

    private fun openDetail(calendarId: Long = -1L, share: Boolean = false): CalendarDetailViewModel {
        // The extras CalendarNavigator.startCalendarDetail puts on the intent.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CalendarDetailActivity::class.java)
            .putExtra("isShareCalendarCreation", share)
            .putExtra("calendarId", calendarId)
            .putExtra("calendarPath", "")
        val activity = Robolectric.buildActivity(CalendarDetailActivity::class.java, intent).setup().get()
        detailScreen = activity
        val viewModel = ViewModelProvider(activity)[CalendarDetailViewModel::class.java]
        await("the calendar to load") { viewModel.uiStateFlow.value is CalendarUiState.Success }
        return viewModel
    }

    /** My calendars (or another group of [which]) as CalendarListActivity lists them once its load has settled. */
    private fun listed(which: (CalendarListUiState) -> List<CalendarListItemUiState> = { it.myCalendarsState.value }): List<CalendarListItemUiState> {
        val list = Robolectric.buildActivity(CalendarListActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(list)[CalendarListViewModel::class.java]
        // The load runs on the IO dispatcher; give it time to land.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return which(viewModel.uiState.value)
    }

    /** The composed nodes of each window on screen, the screen's own first (a sheet is a window of its own). */
    private fun windows(): List<List<SemanticsNode>> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
        .sortedBy { it != detailScreen!!.window.decorView }
        .map { root -> root.semanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.says(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.says(text) }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aNewCalendarIsSavedAndListedThenDeleted() {
        val detail = openDetail()
        detail.onEvent(CalendarDetailEvent.UpdateCalendarName("Team trips"))
        fun colour() = (detail.uiStateFlow.value as CalendarUiState.Success).newUiModel.categoryColorId
        val before = colour()
        // The colour row opens the colour sheet; the fourth colour in it is tapped, or the fifth where the new
        // calendar's random colour (NewCalendarResourceUseCase.createDefault) is already the fourth (id 4).
        idleUntil(clockStep = Duration.ofMillis(50)) { windows()[0].any { it.says("캘린더 색상") } }
        windows()[0].last { SemanticsActions.OnClick in it.config && it.says("캘린더 색상") }.tap()
        idleUntil(clockStep = Duration.ofMillis(50)) { windows().drop(1).flatten().any { it.says("캘린더 색상") } }
        val colours = windows().drop(1).flatten().filter { SemanticsActions.OnClick in it.config && it.size.width == it.size.height }
        colours[if (before == 4) 4 else 3].tap()
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = colour()
        assertTrue(chosen != before)
        detail.onEvent(CalendarDetailEvent.Save)
        await("the save") { detail.processStateFlow.value == DetailDataProcessState.Saved }

        val saved = listed().single { it.calendarName == "Team trips" }
        assertEquals(chosen, saved.categoryColorId)
        // The list draws it in the colour the sheet showed.
        assertEquals(colorOfCategory(chosen).toArgb(), app().getColor(saved.calendarColorRes))

        val edit = openDetail(saved.calendarId)
        assertEquals("Team trips", (edit.uiStateFlow.value as CalendarUiState.Success).newUiModel.title)
        edit.onEvent(CalendarDetailEvent.Remove)
        await("the removal") { edit.processStateFlow.value != DetailDataProcessState.Removing }
        assertEquals(DetailDataProcessState.Removed, edit.processStateFlow.value)
        assertFalse(listed().any { it.calendarName == "Team trips" })
    }

    @Test
    fun aBlankNameIsNotSaved() {
        val detail = openDetail()
        detail.onEvent(CalendarDetailEvent.UpdateCalendarName("   "))
        detail.onEvent(CalendarDetailEvent.Save)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DetailDataProcessState.Idle, detail.processStateFlow.value)
        assertTrue((detail.uiStateFlow.value as CalendarUiState.Success).isEdited)
        assertFalse(listed().any { it.calendarName.isBlank() })
    }

    /** The month view's word for a screen reader on [date]: its day cell's description. */
    private fun dayCell(root: View, date: LocalDate): String? {
        fun weeks(view: View): List<MonthWeekView> = when (view) {
            is MonthWeekView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { weeks(view.getChildAt(it)) }
            else -> emptyList()
        }
        val week = weeks(root).filter { it.width > 0 && it.isShown }
            .firstOrNull { !date.isBefore(it.firstDateOfWeek) && date.isBefore(it.firstDateOfWeek.plusDays(7)) } ?: return null
        week.drawn()
        return week.accessibilityNodeProvider
            .createAccessibilityNodeInfo((date.toEpochDay() - week.firstDateOfWeek.toEpochDay()).toInt())?.contentDescription?.toString()
    }

    @Test
    fun anEventOfAHiddenCalendarLeavesTheMonthView() {
        app().logInAs("tester")
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Hobby"; path = "/calendar/hobby/"; isDefault = true })
        val today = LocalDate.now()
        val day = DatetimeSupport.fromLocalDate(today)
        ScheduleBO().insertEventData(
            EventData().apply {
                event = Event().apply {
                    this.calendarId = calendarId; content = "Pottery"; scheduleType = ScheduleType.ALLDAY; start = day; end = day
                    dateRange = DatetimeRange(day, day); startTimezone = ZoneId.systemDefault().id; endTimezone = ZoneId.systemDefault().id
                }
                eventDetail = EventDetail()
            },
        )
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        val root = main.window.decorView
        val date = today.format(DateTimeFormatters.koreanFullWeekdayDate)
        val counted = date + ", " + app().getString(R.string.accessibility_month_event_count, 1)
        await("the event in the month view") { dayCell(root, today) == counted }

        // The drawer's switch of the calendar, as its row hands it on.
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<ScheduleMainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        val drawerModel = ViewModelProvider(drawer)[DrawerViewModel::class.java]
        await("the drawer's calendars") { drawerModel.drawerItemsUiState.value.myCalendars.any { it.id == calendarId } }
        val calendars = drawerModel.drawerItemsUiState.value.myCalendars
        val index = calendars.indexOfFirst { it.id == calendarId }
        drawerModel.handleEvent(DrawerViewModelEvent.UpdateMyCalendarVisible(index, calendars[index], false))

        await("the day without it") { dayCell(root, today) == date }
        assertEquals(date, dayCell(root, today))
    }

    /** [method] on the stand-in as [user]'s devices send it (the login cookie, the user named in NaverAppInfo). */
    private fun http(user: String, method: String, path: String, body: String) = calendarServerRequest(port, user, method, path, body)

    /** A link of the app's own scheme (the one the manifest declares for CalendarDelegatorActivity), as the system starts it. */
    private fun openLink(hostAndQuery: String): Intent {
        val scheme = shadowOf(app().packageManager)
            .getIntentFiltersForActivity(ComponentName(app(), CalendarDelegatorActivity::class.java))
            .first { it.hasAction(Intent.ACTION_VIEW) }.getDataScheme(0)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$hostAndQuery")).setClass(app(), CalendarDelegatorActivity::class.java)
        val delegator = Robolectric.buildActivity(CalendarDelegatorActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(delegator).nextStartedActivity
    }

    /** Runs the sync the app enqueued, as WorkManager does once its network constraint is met. */
    private fun runEnqueuedSync() {
        val workManager = WorkManagerImpl.getInstance(app())
        // WorkManager's database answers off the main thread only; the app may still be queuing it.
        var queued: WorkSpec? = null
        await("the queued sync") {
            queued = Executors.newSingleThreadExecutor().submit<WorkSpec?> {
                val dao = workManager.workDatabase.workSpecDao()
                dao.getWorkSpecIdAndStatesForName("immediate_sync").lastOrNull { it.state == WorkInfo.State.ENQUEUED }?.let { dao.getWorkSpec(it.id) }
            }.get()
            queued != null
        }
        val spec = queued!!
        assertEquals(ListenableWorker.Result.success(), app().runWork(spec, UUID.fromString(spec.id)))
    }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    /** The next screen [activity] started of [className], once it has started it. */
    private fun started(activity: Activity, className: String): Intent {
        var found: Intent? = null
        await("$className to start") {
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == className }
            found != null
        }
        return found!!
    }

    @Test
    fun theCalendarLinksOpenThePublicPageJoinAndSubscribe() {
        app().logInAs("tester")
        // A returning user: notifications allowed, the first location question answered, the coach mark seen.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.getInstance().markFirstGpsDialogShown()
        CoachMarkPreferences(app()).setScheduleCoachMarkStep(CoachMarkPreferences.SCHEDULE_STEP_THIRD)
        // The start's banner animates without end: frames run as the clock moves, not on every idle.
        ShadowChoreographer.setPaused(true)

        // A public calendar's link starts the app, which opens the calendar's page once the start alerts are past.
        val controller = Robolectric.buildActivity(MainActivity::class.java, openLink("openwebcal?path=/publicCalendar/holidays"))
        val main = controller.setup().get()
        val page = started(main, InAppBrowserActivity::class.java.name)
        assertEquals("http://127.0.0.1:$port/publicCalendar/holidays", page.getStringExtra("url"))

        // An invitation to host1's calendar, opened while the app runs: the calendar stands in the member's home on
        // the server, the link's sync brings it in and the dialog's join button opens its settings.
        val shared = http("tester", "MKCALENDAR", "/caldav/tester/calendar/", mkcalendar("Book club", "MEMBER")).header("Location")!!
        controller.newIntent(openLink("calendarParticipate?calendarId=${shared.trimEnd('/').substringAfterLast('/')}&calendarName=Book%20club&calendarInviter=host1"))
        var dialog: CalendarParticipateDialogFragment? = null
        await("the join dialog") {
            dialog = main.supportFragmentManager.fragments.filterIsInstance<CalendarParticipateDialogFragment>().firstOrNull()
            dialog != null
        }
        runEnqueuedSync()
        ViewModelProvider(dialog!!)[CalendarParticipateDialogViewModel::class.java].checkCalendarByPath(shared)
        assertEquals(shared, started(main, CalendarDetailActivity::class.java.name).getStringExtra("calendarPath"))
        assertEquals("Book club", CalendarBO().getCalendarByName(shared)!!.name)

        // The drawer's "subscribe" opens SubscribeCalendarActivity on the public calendars page of the calendar host;
        // a subscription there comes back as a calendarSubscribe link: the main screen says so, and the link's sync
        // brings the subscribed calendar in.
        SubscribeCalendarActivity.startActivity(main)
        val subscribe = Robolectric.buildActivity(SubscribeCalendarActivity::class.java, started(main, SubscribeCalendarActivity::class.java.name))
            .setup().get()
        var webView: WebView? = null
        await("the public calendars page") { webView = subscribe.window.decorView.findWebView(); webView != null }
        assertEquals("http://127.0.0.1:$port/publicCalendar", shadowOf(webView).lastLoadedUrl)
        http("tester", "MKCALENDAR", "/caldav/tester/calendar/", mkcalendar("Public holidays", "SUBSCRIBER"))
        controller.newIntent(openLink("calendarSubscribe?calendarName=Public%20holidays"))
        val mainModel = ViewModelProvider(main)[MainViewModel::class.java]
        // The main screen puts up its message (calendar_subscription_msg) and lets the name go.
        await("the subscription message") { mainModel.calendarName == null }
        runEnqueuedSync()
        assertTrue(listed { it.subscribeCalendarsState.value }.any { it.calendarName == "Public holidays" })

        // Another public calendar's link, opened while the app runs, opens that calendar's page too.
        controller.newIntent(openLink("openwebcal?path=/publicCalendar/birthdays"))
        assertEquals("http://127.0.0.1:$port/publicCalendar/birthdays", started(main, InAppBrowserActivity::class.java.name).getStringExtra("url"))
    }

    /** [user]'s home listing on the stand-in, as their own app's sync asks for it (which also makes their login known there). */
    private fun home(user: String): String = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:$port/caldav/$user/calendar/").header("Cookie", "NID_AUT=aut-$user; NID_SES=ses-$user")
            .header("Depth", "1").method("PROPFIND", "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:displayname/></D:prop></D:propfind>"
                .toRequestBody("application/xml".toMediaType())).build(),
    ).execute().use { it.body!!.string() }

    /** [user] opens [url] in their browser, logged in. */
    private fun visit(user: String, url: String) =
        OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", "NID_AUT=aut-$user; NID_SES=ses-$user").build()).execute().close()

    @Test
    fun aSharedCalendarsLinkLetsAFriendJoinAndItsMasterRemoveThem() {
        app().logInAs("host1")
        // A new shared calendar is saved once the server has it.
        val create = openDetail(share = true)
        create.onEvent(CalendarDetailEvent.UpdateCalendarName("Reading circle"))
        create.onEvent(CalendarDetailEvent.Save)
        // The screen listens for the sync's start and end once its save has returned.
        await("the screen's sync listener") {
            LocalBroadcastManager.getInstance(app()).sendBroadcastSync(Intent(CalendarIntent.ACTION_SYNC_STARTED))
            create.processStateFlow.value == DetailDataProcessState.Syncing
        }
        runEnqueuedSync()
        await("the shared calendar on the server") { create.processStateFlow.value == DetailDataProcessState.Saved }

        // Its screen hands out the invitation link; tester opens it and the calendar stands in their home.
        val calendarId = CalendarBO().getCalendarList().single { it.name == "Reading circle" }.calendarId
        val share = openDetail(calendarId)
        fun state(model: CalendarDetailViewModel) = (model.uiStateFlow.value as CalendarUiState.Success).newUiModel
        share.onEvent(CalendarDetailEvent.RequestShareUrl)
        await("the invitation link") { state(share).calendarShareProperty.shareUrl.isNotEmpty() }
        assertFalse(home("tester").contains("Reading circle"))
        visit("tester", state(share).calendarShareProperty.shareUrl)
        assertTrue(home("tester").contains("Reading circle"))
        // Opened to the public, its public link subscribes reader.
        share.onEvent(CalendarDetailEvent.UpdateIsOpen(true))
        await("the public link") { state(share).calendarOpenProperty.openUrl.isNotEmpty() }
        assertFalse(home("reader").contains("Reading circle"))
        visit("reader", state(share).calendarOpenProperty.openUrl)
        assertTrue(home("reader").contains("Reading circle"))

        // An edit's sync brings the member in; the master removes them and the calendar leaves their home.
        share.onEvent(CalendarDetailEvent.UpdateCategoryColor(3))
        share.onEvent(CalendarDetailEvent.Save)
        await("the edit") { share.processStateFlow.value == DetailDataProcessState.Saved }
        runEnqueuedSync()
        val members = openDetail(calendarId)
        await("the member") { state(members).calendarShareProperty.initialMemberList.any { it.email.startsWith("tester@") } }
        members.onEvent(CalendarDetailEvent.RemoveMember(state(members).calendarShareProperty.initialMemberList.single { it.email.startsWith("tester@") }))
        members.onEvent(CalendarDetailEvent.Save)
        await("the removal") { members.processStateFlow.value == DetailDataProcessState.Saved }
        runEnqueuedSync()
        assertFalse(home("tester").contains("Reading circle"))
    }

    @Test
    fun aDeletedCalendarIsDeletedOnTheServer() {
        app().logInAs("owner1")
        val create = openDetail()
        create.onEvent(CalendarDetailEvent.UpdateCalendarName("Old club"))
        create.onEvent(CalendarDetailEvent.Save)
        await("the save") { create.processStateFlow.value == DetailDataProcessState.Saved }
        runEnqueuedSync()
        assertTrue(home("owner1").contains("Old club"))

        // Its removal's sync sends the DELETE although the calendar's row is gone, so a new install does not bring it back.
        val remove = openDetail(CalendarBO().getCalendarList().single { it.name == "Old club" }.calendarId)
        remove.onEvent(CalendarDetailEvent.Remove)
        await("the removal") { remove.processStateFlow.value == DetailDataProcessState.Removed }
        runEnqueuedSync()
        assertFalse(home("owner1").contains("Old club"))
    }

    companion object {
        private var server: Process? = null
        private var port = 0

        /**
         * The calendar server stand-in on a free port, with every host the main screen's start reaches pointed at it
         * before the app starts.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("calendar-server").toFile()
            startStub("calendar-server", "--data", data.path, log = File(data, "server.log")).let { server = it.process; port = it.port }
            HOSTS.forEach { System.setProperty(it, "http://127.0.0.1:$port") }
            System.setProperty("calendar.config.popularCalendarUrl", "http://127.0.0.1:$port/publicCalendar")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            (HOSTS + "calendar.config.popularCalendarUrl").forEach(System::clearProperty)
        }

        private val HOSTS = listOf(
            "calendar.config.calendarServerUrl", "calendar.config.baseUrl", "calendar.config.apisUrl", "calendar.config.apiUrl",
            "calendar.config.webUrl", "calendar.config.mktHost", "uns.baseUrl.real", "uns.baseUrl.dev",
            "promotionbanner.apiHost.real", "promotionbanner.apiHost.stage", "promotionbanner.apiHost.qa",
            "ntracker.collector", "pep.nelo.reportServer",
        )
        private fun mkcalendar(name: String, role: String) = """<?xml version="1.0" encoding="UTF-8"?>
<C:mkcalendar xmlns:C="urn:ietf:params:xml:ns:caldav" xmlns:D="DAV:" xmlns:N="http://calendar.naver.com/"><D:set><D:prop>
<D:displayname>$name</D:displayname><N:calendar-type>normal</N:calendar-type><N:calendar-master>host1</N:calendar-master>
<N:role>$role</N:role><C:supported-calendar-component-set><C:comp name="VEVENT"/></C:supported-calendar-component-set>
</D:prop></D:set></C:mkcalendar>"""
    }
}
