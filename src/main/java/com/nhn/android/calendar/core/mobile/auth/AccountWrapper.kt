package com.nhn.android.calendar.core.mobile.auth

import android.app.Activity
import android.content.Context
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference

class AccountWrapper(private val account: Account) : BaseAccount() {

    /**
     * persistSession must run before any getter that reads accountPreference. Otherwise the
     * getters throw UninitializedPropertyAccessException.
     */
    private lateinit var accountPreference: AccountPreference

    override fun persistSession(context: Context) {
        accountPreference = AccountPreference(context)
    }

    override val email: String? get() = accountPreference.email
    override val userId: String? get() = accountPreference.userId
    override val nickname: String? get() = accountPreference.credential
    override val name: String? get() = accountPreference.name
    override val isOnlineAccount: Boolean = true
    override val isOfflineAccount: Boolean get() = accountPreference.isLoggedIn
    /**
     * True only while the stored userId differs from previousUserId. Two nulls count as equal.
     */
    override val isAccountAvailable: Boolean
        get() = accountPreference.userId != accountPreference.previousUserId
    /**
     * Login, logout and online state delegate to the wrapped account. Profile fields come from
     * preferences.
     */
    override val isOnline: Boolean get() = account.isOnline
    override val accessToken: String? get() = accountPreference.uuid
    override fun login(activity: Activity) = account.login(activity)
    override fun loginForResult(activity: Activity, requestCode: Int) =
        account.loginForResult(activity, requestCode)

    override fun clearCredentials() = account.clearCredentials()
    override fun logoutForResult(activity: Activity, requestCode: Int) =
        account.logoutForResult(activity, requestCode)
    override fun runWhenLoggedIn(context: Context, callback: Runnable) =
        account.runWhenLoggedIn(context, callback)

    override val originalAccount: Account get() = account
}
