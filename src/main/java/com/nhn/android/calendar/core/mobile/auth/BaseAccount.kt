package com.nhn.android.calendar.core.mobile.auth

import android.app.Activity
import android.content.Context
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * Defaults for an account with no session: every flag is false except isOnline, every field is
 * null, and every action does nothing.
 */
open class BaseAccount : Account {
    override val isOnlineAccount: Boolean = false
    override val isOfflineAccount: Boolean = false
    override val isAccountAvailable: Boolean = false
    override val isOnline: Boolean = true // 항상 true로 가정
    override val isAuthenticated: Boolean = false
    override val loginState: Account.AccountState? = null
    /**
     * Returns itself, and AccountWrapper overrides this to return the wrapped account.
     */
    override val originalAccount: Account?
        get() = this
    override val email: String? = null
    override val userId: String? = null
    override val idNo: String? = null
    override val nickname: String? = null
    override val name: String? = null
    override val accessToken: String? = null
    /**
     * Exposed as a plain field so Java subclasses can reach the list directly.
     */
    @JvmField
    protected val callbacks: ArrayList<Account.AccountAuthCallback> = ArrayList()

    override fun setLoginRequired(loginRequired: Boolean) { }

    override fun startLogin() { }

    override fun persistSession(context: Context) { }

    override fun login(activity: Activity) { }

    override fun loginForResult(activity: Activity, requestCode: Int) { }

    override fun clearCredentials() { }

    override fun logoutForResult(activity: Activity, requestCode: Int) { }

    override fun runWhenLoggedIn(context: Context, callback: Runnable) { }
}
