/*
 * Keeps a preference flag for the widget worker's first use: it reads true until
 * markFirstUsageOfWidgetWorkerDone stores false.
 */
package com.nhn.android.calendar.ui.widget

import android.content.Context
import com.nhn.android.calendar.core.mobile.datastore.BasePreferences

class WidgetWorkerPreference(context: Context) : BasePreferences(context) {

    val isFirstUsageOfWidgetWorker: Boolean
        get() = getBoolean(FIRST_USAGE_KEY, true)

    fun markFirstUsageOfWidgetWorkerDone() {
        putBoolean(FIRST_USAGE_KEY, false)
    }

    companion object {
        private const val FIRST_USAGE_KEY = "isFirstUsageOfWidgetWorker"
    }
}
