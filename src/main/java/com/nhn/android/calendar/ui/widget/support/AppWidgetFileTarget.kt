/*
 * A Glide target that receives a loaded image file, turns it into a content Uri for
 * targetRemoteView and pushes that view to one app widget. onResourceReady hands the file to
 * updateWidget, and any exception from the widget manager goes to logError, which subclasses
 * override.
 */
package com.nhn.android.calendar.ui.widget.support

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider
import com.nhn.android.calendar.ui.widget.util.WidgetLogger

import java.io.File

open class AppWidgetFileTarget(
    val context: Context,
    val targetRemoteView: SupportRemoteView,
    val appWidgetId: Int,
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        updateWidget(resource)
    }

    /**
     * The target holds no drawable, so there is nothing to release when Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    /**
     * The default log uses a fixed widget tag and a count of 1; subclasses supply their own tag
     * and count.
     */
    open fun logError(e: Exception, resource: File) {
        WidgetLogger.instance.logUpdateFailureForFile(
            context, "MiniMonthWidget", e, resource, 1
        )
    }

    fun updateWidget(resource: File) {
        val uri: Uri = WidgetImageFileProvider.getFileUri(context, resource)
        // The Uri must be set on the remote view before it is built and sent, otherwise the widget
        // would show the previous image.
        targetRemoteView.setUri(uri)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        try {
            // A failed update is logged rather than rethrown, so the exception does not escape
            // onResourceReady.
            appWidgetManager.updateAppWidget(appWidgetId, targetRemoteView.getRemoteView())
        } catch (e: Exception) {
            logError(e, resource)
        }
    }
}
