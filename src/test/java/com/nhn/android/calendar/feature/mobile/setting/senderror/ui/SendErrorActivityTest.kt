package com.nhn.android.calendar.feature.mobile.setting.senderror.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SendErrorUiState
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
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
        private val collector = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val received = mutableListOf<String>()

        @BeforeClass @JvmStatic
        fun startCollector() {
            collector.createContext("/_store") { exchange ->
                val raw = exchange.requestBody.readBytes()
                val text = if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
                    GZIPInputStream(raw.inputStream()).readBytes().decodeToString()
                } else raw.decodeToString()
                synchronized(received) { received += text }
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.write("{}".toByteArray())
                exchange.close()
            }
            collector.start()
            System.setProperty("calendar.config.apiUrl", "http://127.0.0.1:${collector.address.port}/_store")
        }

        @AfterClass @JvmStatic
        fun stopCollector() {
            collector.stop(0)
            System.clearProperty("calendar.config.apiUrl")
        }
    }

    @Test
    fun aReportWithTheUsersCommentIsSent() {
        ServicesStandIn.onlineWithLogs(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(SendErrorActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SettingSendErrorViewModel::class.java]

        viewModel.sendError("the month view stays empty")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is SendErrorUiState.Success && viewModel.uiState.value !is SendErrorUiState.Fail &&
            System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        assertSame(SendErrorUiState.Success.instance, viewModel.uiState.value)
        // The report's own flush sends it: nothing else flushes meanwhile.
        repeat(300) {
            if (received.none { "sendErrorReport" in it }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        val sent = synchronized(received) { received.joinToString() }
        assertTrue(sent, sent.contains(""""userComment":"the month view stays empty""""))
        assertTrue(sent, sent.contains(""""Tag":"Logcat""""))
    }
}
