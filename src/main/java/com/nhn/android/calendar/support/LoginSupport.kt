/*
 * Resolves the current user's id. It tries the login manager's effective id first, then the id
 * stored in AccountPreference, then a fixed marker meaning no user is logged in. loginUserId turns
 * that marker into null, while getEmailAddress appends a mail domain to whatever id comes back,
 * including the marker.
 */
package com.nhn.android.calendar.support

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.common.auth.AccountPreference
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import kotlin.jvm.JvmStatic

private const val NO_LOGIN_USER_ID = "NO_LOGIN_USER"

object LoginSupport {

    @JvmStatic
    val loginUserId: String?
        get() {
            val userId = getEffectiveUserId()
            return if (userId == NO_LOGIN_USER_ID) null else userId
        }

    @JvmStatic
    fun isLoginSaved(): Boolean {
        return accountPreference.isLoggedIn
    }

    @JvmStatic
    fun getEmailAddress(): String {
        return "${getEffectiveUserId()}@naver.com"
    }

    private val accountPreference by lazy { AccountPreference(ContextLocator.getApplicationContext()) }

    fun getEffectiveUserId(): String {
        var userId = NidLoginManager.getEffectiveId()

        if (userId.isNullOrEmpty()) {
            // The marker is used only when the stored id is null; an empty stored id is returned
            // as it is.
            userId = getFallbackId() ?: NO_LOGIN_USER_ID
        }
        return userId
    }

    private fun getFallbackId(): String? {
        return accountPreference.userId
    }
}
