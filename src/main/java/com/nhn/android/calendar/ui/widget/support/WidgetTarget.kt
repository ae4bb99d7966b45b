/*
 * Glide AppWidgetTarget that, once a bitmap is decoded, writes it into one image view of the given
 * RemoteViews and pushes the whole RemoteViews to a single widget id. Update failures are caught
 * and passed to WidgetLogger rather than thrown back into Glide's callback.
 */
package com.nhn.android.calendar.ui.widget.support

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils

@StabilityInferred(parameters = 0)
open class WidgetTarget(
    val context: Context,
    val viewId: Int,
    val remoteViews: RemoteViews,
    val appWidgetId: Int,
) : AppWidgetTarget(context, viewId, remoteViews, appWidgetId) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        showBitmap(resource)
    }

    /**
     * Clearing the request changes nothing on the widget, so the last bitmap pushed stays shown.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Do nothing
    }

    /**
     * Open so subclasses can change how the bitmap is applied; updateAppWidget sends the full
     * RemoteViews, so other changes already made on it go out too.
     */
    open fun showBitmap(resource: Bitmap) {
        remoteViews.setImageViewBitmap(viewId, resource)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        } catch (ex: Exception) {
            // Sizes are passed as lambdas, so bitmap and screen dimensions are computed only if
            // the logger calls them.
            WidgetLogger.logUpdateFailureIfNeeded(
                context = context,
                tag = "WidgetTarget",
                exception = ex,
                imageSizeProvider = { resource.width to resource.height },
                screenSizeProvider = {
                    val size = WidgetDrawUtils.getScreenSize(context)
                    size.x to size.y
                },
                trialCount = 1,
            )
        }
    }
}
