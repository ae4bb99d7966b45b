package com.nhn.android.calendar

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.naver.nelo.sdk.android.buffer.NeloDataContentProvider
import com.navercorp.liveops.remoteconfig.RemoteConfigProvider
import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.zip.GZIPInputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * One local server that every host the app's start reaches points at (remote config, notices, banners, stickers,
 * the analytics and log collectors); it records what reaches it and answers the remote config with [configs].
 * Each test class that starts the app with it runs alone, as the SDKs bind to the first app of the process.
 */
object ServicesStandIn {
    private var server: HttpServer? = null
    private val pointedHosts = mutableListOf<String>()
    val received = mutableListOf<String>()
    private val HOSTS = listOf("accountsUrl", "apiDataUrl", "apisUrl", "apptalkProxyUrl", "baseUrl", "calendarServerUrl",
        "cloudStorageUrl", "contactApiUrl", "decoUrl", "feedbackUrl", "friendsListUrl", "googleApisUrl", "mapScriptUrl",
        "popularCalendarUrl", "santaUrl", "serviceName", "staticMapUrl", "staticResourceUrl", "webUrl", "mktHost")
        .map { "calendar.config.$it" } + listOf("uns.baseUrl.real", "uns.baseUrl.dev", "promotionbanner.apiHost.real",
        "promotionbanner.apiHost.stage", "promotionbanner.apiHost.qa", "pep.nelo.reportServer", "liveops.baseUrl.real",
        "liveops.baseUrl.dev", "nid.loginServer")

    /** Before the app starts (a test class's @BeforeClass). */
    fun start(configs: String) {
        serve(HOSTS.associateWith { "/" } + mapOf("ntracker.collector" to "/nlog/sdk/v1/", "calendar.config.apiUrl" to "/_store"), configs)
        // A device has an ANDROID_ID (ntracker's client id); Robolectric's has none.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        // Android creates the manifest's providers before the app's start, Robolectric only when first asked; this
        // one only registers the remote config with LiveOps.
        RemoteConfigProvider().onCreate()
    }

    /**
     * Starts the local server, answering the remote config's fetch with [configs] and any other request with "{}", and
     * points each of [hosts] (the system property the app reads a host from) at it, with the path it names; [received]
     * keeps each request as [record] words it, its path and body unless told.
     */
    fun serve(hosts: Map<String, String>, configs: String = "{}", record: (URI, String) -> String = { uri, body -> "${uri.path} $body" }) {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            val raw = exchange.requestBody.readBytes()
            val text = if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") {
                GZIPInputStream(raw.inputStream()).readBytes().decodeToString()
            } else raw.decodeToString()
            synchronized(received) { received += record(exchange.requestURI, text) }
            val body = (if (exchange.requestURI.path.startsWith("/api/configs/")) """{"configs":$configs}""" else "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("ETag", "\"v1\"")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        http.start()
        server = http
        hosts.forEach { (host, path) -> System.setProperty(host, "http://127.0.0.1:${http.address.port}$path") }
        pointedHosts += hosts.keys
    }

    fun stop() {
        server?.stop(0)
        pointedHosts.forEach(System::clearProperty)
        pointedHosts.clear()
    }

    fun count(what: String) = synchronized(received) { received.count { what in it } }

    /** The first request holding [what], running the main thread's posted work meanwhile; "" if none came. */
    fun waitFor(what: String, tries: Int = 100): String {
        repeat(tries) {
            synchronized(received) { received.firstOrNull { what in it } }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return synchronized(received) { received.firstOrNull { what in it } ?: "" }
    }

    /**
     * The device online, and the log SDK's provider, which Android creates before the app's start (Robolectric only
     * when first asked): the start's MobileNeloLogger.init() again after it.
     */
    fun onlineWithLogs(app: Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        Robolectric.setupContentProvider(NeloDataContentProvider::class.java, "com.nhn.android.calendar.NeloDataContentProvider")
        MobileNeloLogger.init()
    }

    /** Answers the main screen's showing starting alert, if any: the location question (not now), a coach mark (a tap). */
    fun dismissStartingAlert() {
        when (val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) {
            null -> Unit
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            else -> dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        }
    }

    /** The launcher opens the main screen for a user the login SDK holds a session for. */
    fun launch(app: Application): ActivityController<MainActivity> {
        // The manifest's startup provider (the process lifecycle), which Android creates before the app's start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nhn.android.calendar.androidx-startup")
        app.logInAs("tester")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(50) {
            if (controller.get().supportFragmentManager.fragments.none { it is ScheduleMainFragment }) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        return controller
    }
}
