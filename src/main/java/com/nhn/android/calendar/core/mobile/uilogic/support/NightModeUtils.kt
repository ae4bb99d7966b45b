/*
 * Reports whether the configuration's uiMode, with the night bits masked out, leaves night mode
 * undefined; the context defaults to the application context.
 */
package com.nhn.android.calendar.core.mobile.uilogic.support

import android.content.Context
import android.content.res.Configuration
import com.nhn.android.calendar.core.mobile.common.ContextLocator

object NightModeUtils {

    @JvmStatic
    @JvmOverloads
    fun isNotSupportNightMode(context: Context = ContextLocator.getApplicationContext()) =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_UNDEFINED
}
