/*
 * Resolves a widget type's default and preview dimension resources to pixels with
 * getDimensionPixelSize. That call rounds to whole pixels and keeps a nonzero dimension at least
 * one pixel.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import android.content.res.Resources
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType

fun WidgetType.getDefaultHeightPx(resources: Resources): Int {
    return resources.getDimensionPixelSize(defaultHeightResId)
}

fun WidgetType.getDefaultWidthPx(resources: Resources): Int {
    return resources.getDimensionPixelSize(defaultWidthResId)
}

fun WidgetType.getPreviewHeightPx(resources: Resources): Int {
    return resources.getDimensionPixelSize(previewHeightResId)
}

fun WidgetType.getPreviewWidthPx(resources: Resources): Int {
    return resources.getDimensionPixelSize(previewWidthResId)
}
