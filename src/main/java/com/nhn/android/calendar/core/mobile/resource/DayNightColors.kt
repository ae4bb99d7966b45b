package com.nhn.android.calendar.core.mobile.resource

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** The colour as the light (day) theme resolves it, whatever the system's night mode. */
@ColorInt
fun getDayColor(context: Context, @ColorRes colorResId: Int): Int =
    getColorInMode(context, Configuration.UI_MODE_NIGHT_NO, colorResId)

/** The colour as the dark (night) theme resolves it, whatever the system's night mode. */
@ColorInt
fun getNightColor(context: Context, @ColorRes colorResId: Int): Int =
    getColorInMode(context, Configuration.UI_MODE_NIGHT_YES, colorResId)

private fun getColorInMode(context: Context, nightMode: Int, @ColorRes colorResId: Int): Int {
    val configuration = Configuration(context.resources.configuration)
    configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    return context.createConfigurationContext(configuration).getColor(colorResId)
}
