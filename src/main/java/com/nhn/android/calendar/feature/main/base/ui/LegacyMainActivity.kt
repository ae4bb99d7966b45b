package com.nhn.android.calendar.feature.main.base.ui

import com.nhn.android.calendar.core.mobile.auth.AuthHelper

/**
 * Base of [MainActivity]: the Hilt-generated activity base plus the login check that the main
 * screen still takes from the older main activity.
 */
abstract class LegacyMainActivity : Hilt_MainActivity() {
    protected fun isLoggedIn(): Boolean = AuthHelper.getAuth().isLoggedIn()
}
