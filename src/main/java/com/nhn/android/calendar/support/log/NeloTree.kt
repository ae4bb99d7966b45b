/*
 * Forwards every Timber log call, with priority, tag, message and throwable unchanged, to
 * MobileNeloLogger.
 */
package com.nhn.android.calendar.support.log

import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger

import timber.log.Timber

internal class NeloTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        MobileNeloLogger.log(priority, tag, message, t)
    }
}
