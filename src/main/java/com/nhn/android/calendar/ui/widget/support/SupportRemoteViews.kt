/*
 * Wraps a RemoteViews built from the context's package name and a layout id, keeping the Context
 * so child SupportRemoteView handles can resolve theme resources. createView binds a child to this
 * same RemoteViews, while createViewWithNewRemoteViews gives the child its own fresh RemoteViews
 * for the layout.
 */
package com.nhn.android.calendar.ui.widget.support

import android.content.Context
import android.widget.RemoteViews

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget

open class SupportRemoteViews(
    val context: Context,
    layoutId: Int
) : RemoteViews(context.packageName, layoutId) {

    fun createView(layoutId: Int): SupportRemoteView {
        return SupportRemoteView(layoutId, this, context)
    }

    fun createViewWithNewRemoteViews(layoutId: Int): SupportRemoteView {
        return SupportRemoteView(layoutId, RemoteViews(context.packageName, layoutId), context)
    }

    /**
     * Resolves the skin's background color resource against this context's theme.
     */
    fun getBackgroundColor(widget: Widget): Int {
        return ThemeResourceUtils.getColor(context, widget.style.skin.backgroundColorResId)
    }
}
