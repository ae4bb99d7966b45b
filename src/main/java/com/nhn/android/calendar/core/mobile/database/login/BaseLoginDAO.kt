/*
 * Provides helpers that run a block only while LoginSupport reports a login, checking on every
 * call. When no one is logged in, the block is skipped and a fixed fallback is returned: null, an
 * empty list, 0 or -1L.
 */
package com.nhn.android.calendar.core.mobile.database.login

import com.nhn.android.calendar.core.mobile.auth.LoginSupport

open class BaseLoginDAO {

    fun <T> runIfLoggedIn(block: () -> T?): T? {
        return if (isLoggedIn()) block() else null
    }

    fun <T : Any> listIfLoggedIn(block: () -> ArrayList<T>): ArrayList<T> {
        return if (isLoggedIn()) block() else arrayListOf()
    }

    fun intIfLoggedIn(block: () -> Int): Int {
        return if (isLoggedIn()) block() else 0
    }

    fun longIfLoggedIn(block: () -> Long): Long {
        return if (isLoggedIn()) block() else -1L
    }

    fun isLoggedIn(): Boolean = LoginSupport.isLoggedIn()
}
