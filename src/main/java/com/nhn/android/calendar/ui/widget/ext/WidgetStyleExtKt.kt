/*
 * Resolves the background color resource of a widget style's skin to a color int through
 * ResourceUtils, each time the property is read.
 */
package com.nhn.android.calendar.ui.widget.ext

import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal val WidgetStyle.backgroundColor: Int
    get() = ResourceUtils.getColor(skin.backgroundColorResId)
