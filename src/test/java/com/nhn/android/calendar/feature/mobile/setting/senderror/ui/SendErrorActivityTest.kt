/*
 * Checks that sending an error report from the send-error screen delivers the user's comment and a
 * logcat entry to a collector. A server started before the class, and stopped after it, serves the
 * collector path configured under the calendar.config.apiUrl key. The test prepares the
 * application through ServicesStandIn.onlineWithLogs and sends through the view model. It waits
 * for Success or Fail, then searches everything the server received for two JSON fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SendErrorUiState
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The report goes to the app's nelo collector (AppConfig.apiUrl), a local server here. */
@RunWith(RobolectricTestRunner::class)
class SendErrorActivityTest {

    companion object {
        /**
         * The map pairs the calendar.config.apiUrl key with the /_store path that
         * ServicesStandIn.serve is to answer.
         */
        @BeforeClass @JvmStatic
        fun startCollector() = ServicesStandIn.serve(mapOf("calendar.config.apiUrl" to "/_store"))

        @AfterClass @JvmStatic
        fun stopCollector() = ServicesStandIn.stop()
    }

    @Test
    fun aReportWithTheUsersCommentIsSent() {
        ServicesStandIn.onlineWithLogs(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(SendErrorActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SettingSendErrorViewModel::class.java]

        viewModel.sendError("the month view stays empty")
        // Polls for either end state, so a failure stops the wait early and is reported by
        // assertSame below instead of a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is SendErrorUiState.Success && viewModel.uiState.value !is SendErrorUiState.Fail &&
            System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        // assertSame: Success is checked as one shared instance, not as an equal value.
        assertSame(SendErrorUiState.Success.instance, viewModel.uiState.value)
        // The report's own flush sends it: nothing else flushes meanwhile.
        ServicesStandIn.waitFor("sendErrorReport", tries = 300)
        // The received list is read under its own lock, since the server may add to it from
        // another thread.
        val sent = synchronized(ServicesStandIn.received) { ServicesStandIn.received.joinToString() }
        // The raw strings look for the exact JSON key and value text, with no space after the
        // colon.
        assertTrue(sent, sent.contains(""""userComment":"the month view stays empty""""))
        assertTrue(sent, sent.contains(""""Tag":"Logcat""""))
    }
}
