/*
 * Answers who the current user is, preferring live values from NidLoginManager and falling back to
 * the ids last saved in AccountPreference. When neither source has a value, userId and getIdNo
 * return the marker NO_LOGIN_USER, which userIdOrNull turns back into null. The preference is
 * fetched through a Hilt entry point on the application context each time it is read.
 */
package com.nhn.android.calendar.core.mobile.auth

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import dagger.hilt.EntryPoints
import kotlin.jvm.JvmStatic

object LoginSupport {

    private val accountPreference: AccountPreference
        get() = EntryPoints
            .get(ContextLocator.getApplicationContext(), LoginSupportEntryPoint::class.java)
            .accountPreference

    private val usedEmail: String?
        get() = accountPreference.userId

    private val usedIdNo: String?
        get() = accountPreference.getIdNo()

    @JvmStatic
    val email: String
        get() = userId + "@naver.com"

    private fun getUserIdInternal(): String? {
        val id = NidLoginManager.getEffectiveId()

        // An empty id counts as missing, so a blank effective id also falls back to the stored
        // one.
        if (id.isNullOrEmpty()) {
            return usedEmail
        }
        return id
    }

    private fun getIdNoInternal(): String? {
        val id = NidLoginManager.getIdNo()

        if (id.isNullOrEmpty()) {
            return usedIdNo
        }
        return id
    }

    @JvmStatic
    val userId: String
        get() = getUserIdInternal() ?: "NO_LOGIN_USER"

    val userIdOrNull: String?
        @JvmStatic
        get() {
            val userId = this.userId
            return if (userId == "NO_LOGIN_USER") {
                null
            } else {
                userId
            }
        }

    @JvmStatic
    fun getIdNo(): String = getIdNoInternal() ?: "NO_LOGIN_USER"

    @JvmStatic
    fun isLogInOngoing(): Boolean =
        AuthHelper.getAuth().loginState == Account.AccountState.ACCOUNT_LOGIN_STARTING

    @JvmStatic
    fun isLoggedIn(): Boolean {
        return accountPreference.isLoggedIn()
    }

    fun isCurrentEmail(email: String) : Boolean {
        return this.email == email
    }
}
