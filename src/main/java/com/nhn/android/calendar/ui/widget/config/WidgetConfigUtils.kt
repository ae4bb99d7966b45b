/*
 * Builds the down-arrow drawable used by the widget setting rows, tinted with the theme's schedule
 * name color.
 */
package com.nhn.android.calendar.ui.widget.config

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils

@StabilityInferred(parameters = 1)
object WidgetConfigUtils {

    fun getArrowIcon(activity: FragmentActivity): Drawable? {
        // Returns null when the theme has no arrow drawable, so callers must accept a missing
        // icon.
        val drawable = ThemeResourceUtils.getDrawable(activity, R.drawable.ic_arrow) ?: return null
        val titleColor = ThemeResourceUtils.getColor(activity, R.color.theme_schedule_name)
        return DrawableUtils.wrapTint(drawable, titleColor)
    }
}
