package com.nhn.android.calendar

import android.content.Context
import android.os.Looper
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.preference.NidLoginPreferenceManager
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/**
 * The session the login server leaves for [id]: its cookies and the account, with the login SDK's
 * started and finished broadcasts, as the app hears them after a login.
 */
fun Context.logInAs(id: String, idNo: String = "1001") {
    sendLoginStartBroadcast(id)
    NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=aut-$id; domain=.naver.com; path=/", "NID_SES=ses-$id; domain=.naver.com; path=/"))
    NidLoginPreferenceManager.setAccountInfoEffectiveId(id)
    NidLoginPreferenceManager.setAccountInfoNaverFullId(id)
    NidLoginPreferenceManager.setAccountInfoIdNo(idNo)
    sendLoginFinishBroadcast()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The login server's stand-in (stubs/nid-login/server.py) on a free port for [user] ("id:password"); nid.loginServer points at it. */
fun startLoginServer(user: String): Process = startStub("nid-login", "--user", user, property = "nid.loginServer").process

/**
 * The sticker service's stand-in (stubs/sticker-server/server.py) on a free port, serving the categories in
 * src/test/resources/sticker-server; calendar.config.staticResourceUrl points at it.
 */
fun startStickerServer(): Process = startStub("sticker-server", "--data", "src/test/resources/sticker-server")
    .also { System.setProperty("calendar.config.staticResourceUrl", "http://127.0.0.1:${it.port}/") }.process

/** A stand-in server from stubs/, running as [process] on this machine's [port]. */
class StubServer(val process: Process, val port: Int)

/**
 * The stand-in server stubs/[stubFolder]/server.py, started on a free port with [arguments] and its output in [log];
 * [property], if given, points at it. Returns once it takes connections, or after ten seconds.
 */
fun startStub(
    stubFolder: String, vararg arguments: String,
    log: File = File.createTempFile(stubFolder, ".log").apply { deleteOnExit() }, property: String? = null,
): StubServer {
    val port = ServerSocket(0).use { it.localPort }
    val server = ProcessBuilder("python3", "stubs/$stubFolder/server.py", "--port", "$port", *arguments)
        .redirectErrorStream(true).redirectOutput(log).start()
    property?.let { System.setProperty(it, "http://127.0.0.1:$port") }
    val until = System.currentTimeMillis() + 10_000
    while (runCatching { Socket("127.0.0.1", port).close() }.isFailure && System.currentTimeMillis() < until) Thread.sleep(50)
    return StubServer(server, port)
}

/** [method] on the calendar server's stand-in on [port], as [user]'s devices send it (the login cookies). */
fun calendarServerRequest(port: Int, user: String, method: String, path: String, body: String, type: String = "application/xml"): okhttp3.Response =
    OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:$port$path").header("Cookie", "NID_AUT=aut-$user; NID_SES=ses-$user")
            .method(method, body.toRequestBody(type.toMediaType())).build(),
    ).execute().also { it.close() }
