/*
 * Adapts an Account so that profile data and login status come from AccountPreference, while
 * login, logout and credential actions pass straight to the wrapped account. persistSession must
 * run before any preference-backed getter, because accountPreference is lateinit and reading it
 * earlier throws.
 */
package com.nhn.android.calendar.core.mobile.auth

import android.app.Activity
import android.content.Context
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference

class AccountWrapper(private val account: Account) : BaseAccount() {

    private lateinit var accountPreference: AccountPreference

    override fun persistSession(context: Context) {
        accountPreference = AccountPreference(context)
    }

    override fun getEmail(): String? = accountPreference.email
    override fun getUserId(): String? = accountPreference.userId
    /**
     * The nickname is read from the stored credential field, not from a separate nickname value.
     */
    override fun getNickname(): String? = accountPreference.credential
    override fun getName(): String? = accountPreference.name
    override fun isOnlineAccount(): Boolean = true
    override fun isLoggedIn(): Boolean = accountPreference.isLoggedIn()
    /**
     * True only when the stored user id differs from the previous one. Two nulls count as equal,
     * so that case gives false.
     */
    override fun isAccountAvailable(): Boolean =
        accountPreference.userId != accountPreference.previousUserId
    override fun isOnline(): Boolean = account.isOnline
    override fun getAccessToken(): String? = accountPreference.uuid
    override fun login(activity: Activity) = account.login(activity)
    override fun loginForResult(activity: Activity, requestCode: Int) =
        account.loginForResult(activity, requestCode)

    override fun clearCredentials() = account.clearCredentials()
    override fun logoutForResult(activity: Activity, requestCode: Int) =
        account.logoutForResult(activity, requestCode)
    override fun runWhenLoggedIn(context: Context, callback: Runnable) =
        account.runWhenLoggedIn(context, callback)

    override fun getOriginalAccount(): Account = account
}
