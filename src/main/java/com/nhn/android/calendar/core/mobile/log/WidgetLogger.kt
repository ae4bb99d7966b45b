/*
 * Logs widget schedule-load failures at error level through Timber under the caller's tag.
 */
package com.nhn.android.calendar.core.mobile.log

import timber.log.Timber

object WidgetLogger {

    fun logLoadFailure(tag: String, e: Exception?) {
        Timber.tag(tag).e(e, "Schedule load failed")
    }
}
