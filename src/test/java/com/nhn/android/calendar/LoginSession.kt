package com.nhn.android.calendar

import android.content.Context
import android.os.Looper
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.preference.NidLoginPreferenceManager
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
