package com.nhn.android.calendar.feature.mobile.ai.write

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.resumeComposeDispatcher
import com.nhn.android.calendar.startStub
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * AI event writing: a sentence typed into AIScheduleWriteActivity goes to the AI proxy's stand-in,
 * stubs/ai-proxy/server.py (started here on a free port), the confirm screen shows the event it names, and Register
 * saves it into the calendar that the user's first sync left.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AIScheduleWriteActivityTest {

    private lateinit var activity: Activity

    private fun <T> await(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            find()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Advances the clock, so the sheet's and the list's animations run, and draws a frame as the display would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.drawn()
            Thread.sleep(20)
        }
    }

    private fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    private fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /** What the screen's Compose content shows, as an accessibility service reads it. */
    private fun Activity.nodes(): Sequence<SemanticsNode> = window.decorView.all().filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private var calendarId = 0L

    @Before
    fun setUp() {
        // The user's calendar as the first sync leaves it, and a Wi-Fi connection.
        calendarId = DatabaseFactory.calendarDAO()
            .insert(Calendar().apply { name = "Mine"; path = "/caldav/tester/calendar/1/"; isDefault = true })
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /** Opens the screen, types the sentence and presses the keyboard's Done. */
    private fun ask(sentence: String) {
        activity = Robolectric.buildActivity(AIScheduleWriteActivity::class.java).setup().get()
        // The sheet slides up and the field takes the keyboard focus.
        val input = await("the input field") { activity.window.decorView.all().filterIsInstance<EditText>().firstOrNull { it.hasFocus() } }
        input.setText(sentence)
        shadowOf(Looper.getMainLooper()).idle()
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private val reports: String
        get() = File(dataDir, "results.jsonl").takeIf { it.exists() }?.readText().orEmpty()

    @Test
    fun aTypedSentenceIsInferredShownAndSavedOnRegister() {
        ask("Dentist tomorrow from 3pm to 4pm")

        // The event's card: its start and end in the time column, left of its title.
        val card = await("the inferred event") {
            activity.nodes().associate { it.texts().joinToString() to it.boundsInRoot }
                .takeIf { shown -> listOf("Dentist", "오후", "3:00", "4:00").all { it in shown } }
        }
        listOf("오후", "3:00", "4:00").forEach { assertTrue(it, card.getValue(it).right <= card.getValue("Dentist").left) }
        val register = await("the register button") {
            activity.nodes().firstOrNull { node -> SemanticsActions.OnClick in node.config && node.all().any { activity.getString(R.string.untranslated_register) in it.texts() } }
        }
        register.config[SemanticsActions.OnClick].action!!.invoke()
        await("the screen to close") { activity.isFinishing.takeIf { it } }

        val tomorrow = LocalDate.now(AppClock.getClock()).plusDays(1)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("registeredEventCount", 0))
        val saved = DatabaseFactory.eventDAO().findEventsByCalendarId(calendarId).single()
        assertEquals("Dentist", saved.content)
        assertEquals(tomorrow.atTime(15, 0), saved.start.toLocalDateTime())
        assertEquals(tomorrow.atTime(16, 0), saved.end.toLocalDateTime())
        // The confirm report reaches the proxy: one event inferred, one saved.
        await("the confirm report") { reports.takeIf { "\"success\", \"toolCallsSize\": 1, \"toolCallsExecuted\": 1" in it } }
    }

    @Test
    fun aWeeklyEventInferredOffItsRulesDayIsSavedOnThatDayKeepingItsHour() {
        // Tomorrow is never the rule's day two days later, so the start moves there; the end must move with it.
        val tomorrow = LocalDate.now(AppClock.getClock()).plusDays(1)
        val rulesDay = tomorrow.plusDays(2)
        // The sheet's slide waits on Compose's dispatcher, which an earlier test of the class can leave waiting.
        resumeComposeDispatcher()
        ask("Standup tomorrow every ${rulesDay.dayOfWeek.name.lowercase()} from 3pm to 4pm")

        await("the inferred event") { activity.nodes().firstOrNull { "Standup" in it.texts() } }
        val register = await("the register button") {
            activity.nodes().firstOrNull { node -> SemanticsActions.OnClick in node.config && node.all().any { activity.getString(R.string.untranslated_register) in it.texts() } }
        }
        register.config[SemanticsActions.OnClick].action!!.invoke()
        await("the screen to close") { activity.isFinishing.takeIf { it } }

        // The save goes to the default calendar that the class's first test left, so the event is found by its title.
        val saved = DatabaseFactory.eventDAO().findAllEvents().single { it.content == "Standup" }
        assertEquals(rulesDay.atTime(15, 0), saved.start.toLocalDateTime())
        assertEquals(rulesDay.atTime(16, 0), saved.end.toLocalDateTime())
    }

    @Test
    fun aSentenceNamingNoEventShowsTheFailureAndReportsItUnderTheProxysRequestId() {
        ask("...")

        val failed = activity.getString(R.string.untranslated_inference_fail_msg)
        await("the failure") { activity.nodes().firstOrNull { failed in it.texts() } }
        // The proxy's 422 carries its request id in the body; the error report goes back under it.
        await("the error report") { reports.takeIf { Regex("\"requestId\": \"[0-9a-f]{32}\", \"result\": \"error\"").containsMatchIn(it) } }
        assertEquals(0, DatabaseFactory.eventDAO().findEventsByCalendarId(calendarId).size)
    }

    companion object {
        private const val PROPERTY = "calendar.config.apptalkProxyUrl"
        private var server: Process? = null
        private val dataDir: File = Files.createTempDirectory("ai-proxy").toFile()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStub("ai-proxy", "--data", dataDir.path, log = File(dataDir, "server.log"), property = PROPERTY).process
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}
