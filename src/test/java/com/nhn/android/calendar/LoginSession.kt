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
fun startLoginServer(user: String): Process {
    val port = ServerSocket(0).use { it.localPort }
    val server = ProcessBuilder("python3", "stubs/nid-login/server.py", "--port", "$port", "--user", user)
        .redirectErrorStream(true).redirectOutput(File.createTempFile("nid-login", ".log").apply { deleteOnExit() }).start()
    System.setProperty("nid.loginServer", "http://127.0.0.1:$port")
    repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return server else Thread.sleep(100) }
    return server
}
