/*
 * Small helpers that let widget code test for a palette skin and resolve a widget's colour set
 * from its skin index and the current night-mode setting.
 */
package com.nhn.android.calendar.ui.widget.theme

import android.content.Context

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor

internal val WidgetColor.isPaletteColor: Boolean
    get() = this is WidgetColor.PaletteColor

/**
 * Reads night mode from the given context's resources, so the result can differ between light and
 * dark configurations for the same skinId.
 */
internal fun Widget.toWidgetColor(context: Context): WidgetColor {
    return WidgetColor.fromIndex(this.skinId, context.resources.isNightMode())
}
