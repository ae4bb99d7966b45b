/*
 * Provides a do-nothing Account that subclasses such as AccountWrapper override where they have
 * real data. Most queries answer false or null, isOnline answers true, getOriginalAccount returns
 * the instance itself, and every action has an empty body.
 */
package com.nhn.android.calendar.core.mobile.auth

import android.app.Activity
import android.content.Context
import java.util.ArrayList
import kotlin.jvm.JvmField

open class BaseAccount : Account {
    override fun isOnlineAccount(): Boolean = false
    override fun isLoggedIn(): Boolean = false
    override fun isAccountAvailable(): Boolean = false
    override fun isOnline(): Boolean = true // 항상 true로 가정
    override fun isAuthenticated(): Boolean = false
    override fun getLoginState(): Account.AccountState? = null
    /**
     * Returning itself makes a bare BaseAccount its own original. AccountWrapper overrides this to
     * return the wrapped account.
     */
    override fun getOriginalAccount(): Account? =
        this
    override fun getEmail(): String? = null
    override fun getUserId(): String? = null
    override fun getIdNo(): String? = null
    override fun getNickname(): String? = null
    override fun getName(): String? = null
    override fun getAccessToken(): String? = null
    /**
     * JvmField exposes the list to Java subclasses as a plain field. Nothing in this class adds to
     * it or reads it.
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
