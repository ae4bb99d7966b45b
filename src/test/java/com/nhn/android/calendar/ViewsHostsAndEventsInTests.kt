package com.nhn.android.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.data.util.CoreMonthResourceCache
import com.nhn.android.calendar.core.mobile.data.util.MonthResourceCacheHolder
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.navercorp.liveops.remoteconfig.RemoteConfigProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.time.ZoneId
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper until [condition] holds, [pauseMillis] apart, each time moving its clock on by [clockStep]
 * (Duration.ZERO runs only what is due now); past [timeoutMillis] it fails, naming [what] and the [requests] a
 * test's host has seen.
 */
fun await(
    what: String,
    requests: Collection<*>? = null,
    timeoutMillis: Long = 10_000,
    pauseMillis: Long = 20,
    clockStep: Duration = Duration.ofMillis(20),
    condition: () -> Boolean,
) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" + requests?.let { "; requests: $it" }.orEmpty() }
        if (clockStep.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        Thread.sleep(pauseMillis)
    }
}

/**
 * Idles the main looper until [done] holds, up to [tries] times 30 ms apart, each time moving its clock on by
 * [clockStep] (Duration.ZERO runs only what is due now); it gives up silently, leaving the caller's own check to fail.
 */
fun idleUntil(tries: Int = 100, clockStep: Duration = Duration.ZERO, done: () -> Boolean = { false }) {
    repeat(tries) {
        if (clockStep.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        if (done()) return
        Thread.sleep(30)
    }
}

/** Idles the main looper until [find] gives a value, up to 200 times [pauseMillis] apart; null if it never does. */
fun <T> await(pauseMillis: Long = 25, find: () -> T?): T? {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        find()?.let { return it }
        Thread.sleep(pauseMillis)
    }
    return null
}

/** This view and every view under it, each parent before its children. */
fun View.withDescendants(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).withDescendants() } } ?: emptySequence())

/** A finger down and up at [point] of this view, as the screen's touch reaches the window. */
fun View.touch(point: Offset) {
    val time = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
    dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
}

/** A finger down and up at the centre of [view], as its window takes it. */
fun tap(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    view.rootView.touch(Offset(at[0] + view.width / 2f, at[1] + view.height / 2f))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the text views in this view's tree, in their order on the screen's layout. */
fun View.texts(): List<String> = withDescendants().filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** The Compose nodes of the composed views in this view's tree. */
fun View.semanticsNodes(mergingEnabled: Boolean): List<SemanticsNode> =
    withDescendants().filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled) }.toList()

/** This view drawn as the screen draws it (native graphics draw it for real). */
fun View.drawn(): Bitmap = Bitmap.createBitmap(width, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** The pixels in [box], column by column. */
fun Bitmap.pixelsIn(box: Rect): List<Int> =
    (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> getPixel(x, y) } }

/** The contrast of the ink in [box] on [ground]: the pixel in the box that stands furthest from the ground. */
fun Bitmap.inkContrast(box: Rect, ground: Int): Double {
    val ink = pixelsIn(box)
        .maxBy { abs(ColorUtils.calculateLuminance(it) - ColorUtils.calculateLuminance(ground)) }
    return ColorUtils.calculateContrast(ink, ground)
}

/**
 * A small HTTP server on this machine in place of a host the app reaches: a request gets the JSON that [answer] gives
 * for it, or 404 when it gives null. Each of [hostProperties] points at the server, followed by [path].
 */
fun startJsonHost(vararg hostProperties: String, path: String = "", answer: (HttpExchange) -> String?): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
        val body = answer(exchange)?.toByteArray()
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        exchange.close()
    }
    server.start()
    hostProperties.forEach { System.setProperty(it, "http://127.0.0.1:${server.address.port}$path") }
    return server
}

/** Stops a host that [startJsonHost] started and clears the [hostProperties] that pointed at it. */
fun HttpServer.stopJsonHost(vararg hostProperties: String) {
    hostProperties.forEach { System.clearProperty(it) }
    stop(0)
}

private val liveOpsHosts = arrayOf("liveops.baseUrl.real", "liveops.baseUrl.dev")

/** The remote config's host (LiveOps), answering the config that turns the photo album on. */
fun startPhotoAlbumConfigHost(): HttpServer = startJsonHost(*liveOpsHosts, path = "/") { exchange ->
    """{"configs":{"photo_album_config":"{\"enabled\":true}"}}""".takeIf { exchange.requestURI.path.startsWith("/api/configs/") }
}

fun HttpServer.stopPhotoAlbumConfigHost() = stopJsonHost(*liveOpsHosts)

/**
 * Fetches the remote config as the app's start does (AppInitialize.initRemoteConfig), once the manifest's provider,
 * which Android creates before the app, is there; returns when it has turned the photo album on.
 */
fun fetchPhotoAlbumConfig() {
    Robolectric.setupContentProvider(RemoteConfigProvider::class.java, "com.nhn.android.calendar.RemoteConfigProvider")
    CalendarRemoteConfig.init(RuntimeEnvironment.getApplication(), "naver_calendar_app", "4.7.8", null, "", "hash", null)
    await("the remote config") { MobileRemoteConfig.isPhotoAlbumConfigEnabled }
}

/**
 * Stores an all-day event titled [title] on [day] in [calendarId] where the write screen's save lands
 * (ScheduleBO.insertEventData); [more] sets the rest of the event. Returns the event's id.
 */
fun saveAllDayEvent(calendarId: Long, day: Datetime, title: String, more: Event.() -> Unit = {}): Long =
    ScheduleBO().insertEventData(EventData().apply {
        event = Event().apply {
            this.calendarId = calendarId
            content = title
            scheduleType = ScheduleType.ALLDAY
            start = day
            end = day
            dateRange = DatetimeRange(day, day)
            startTimezone = ZoneId.systemDefault().id
            endTimezone = ZoneId.systemDefault().id
            more()
        }
        eventDetail = EventDetail()
    })

/**
 * The month cache that MonthScheduleLoaderEngine fills (CoreMonthResourceCache) is the first app's of the process,
 * where the day list reads its own app's: each test's app gets its own, as a device's process holds one app.
 */
fun giveThisAppItsOwnMonthCache() {
    val holder = CoreMonthResourceCache::class.java.getDeclaredField("holder\$delegate").apply { isAccessible = true }.get(null)
    holder.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(holder, MonthResourceCacheHolder())
}

// Compose's main-thread dispatcher is one per process, and it posts itself to the main looper only while it has
// no post of its own pending. When an earlier test's work reached it after that test's last idle, its post went
// with that test's looper, and it would wait for that post for ever: the flags are cleared, so the next dispatch
// posts it again and what waits runs.
fun resumeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
