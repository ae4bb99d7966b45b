/*
 * Runs DAO calls only while a saved login exists and returns a type-specific fallback otherwise:
 * null, an empty list, 0 or -1.
 */
package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.support.LoginSupport

/**
 * DAO 중 일부는 로그인 상태에 따라 기능이 수행되거나 다르게 수행된다.
 * 그러한 DAO들이 상속받는 클래스
 */
open class BaseLoginDAO {

    /**
     * Login state is read again on every call and never cached, so results follow the current
     * login.
     */
    inline fun <T> runIfLoggedIn(block: () -> T): T? {
        return if (isLoggedIn()) {
            block()
        } else {
            null
        }
    }

    inline fun <T> runListIfLoggedIn(block: () -> ArrayList<T>): ArrayList<T> {
        return if (isLoggedIn()) {
            block()
        } else {
            arrayListOf<T>()
        }
    }

    inline fun runIntIfLoggedIn(block: () -> Int): Int {
        return if (isLoggedIn()) {
            block()
        } else {
            0
        }
    }

    /**
     * -1 is the logged-out result for ids.
     */
    inline fun runLongIfLoggedIn(block: () -> Long): Long {
        return if (isLoggedIn()) {
            block()
        } else {
            -1
        }
    }

    fun isLoggedIn() = LoginSupport.isLoginSaved()
}
