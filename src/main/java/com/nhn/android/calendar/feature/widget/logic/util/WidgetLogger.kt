/*
 * Writes widget failure logs through Timber under the caller's tag. Image load failures from Glide
 * are split into one entry per root cause. Update failures are logged only from the second attempt
 * on, with a state string appended that holds screen size, image size, orientation and launcher
 * name.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.nhn.android.calendar.core.mobile.common.LauncherInfo
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import java.io.File
import timber.log.Timber

/**
 * The ReplaceWith lets the IDE rewrite callers to use the WidgetLogger in core.mobile.log.
 */
@Deprecated("모듈 분리 대상", ReplaceWith("com.nhn.android.calendar.core.mobile.log.WidgetLogger"))
internal object WidgetLogger {
    fun logLoadFailure(
        tag: String,
        exception: Exception?,
        isFirstResource: Boolean,
    ) {
        val message = "Load a file for widget is Failed, isFirstResource $isFirstResource"
        if (exception is GlideException) {
            // Each root cause becomes its own entry prefixed by its index, as "[0]Load a file..."
            // then "[1]..."; an empty root-cause list logs nothing.
            for ((i, rootCause) in exception.rootCauses.withIndex()) {
                Timber.tag(tag).e(rootCause, "[$i]$message")
            }
        } else {
            // exception may be null here, in which case the entry carries only the message.
            Timber.tag(tag).e(exception, message)
        }
    }

    fun logProcessingError(
        e: Exception,
        tag: String,
    ) {
        Timber.tag(tag).e(e, "Exception is thrown while processing widget")
    }

    fun logUpdateFailure(
        context: Context,
        tag: String,
        exception: Exception,
        bitmap: Bitmap,
        attemptCount: Int,
    ) {
        // An attemptCount of 0 or 1 returns without logging, so only retries reach the log.
        if (attemptCount <= 1) {
            return
        }
        val widgetState: String = getWidgetState(context, bitmap.width to bitmap.height)
        val message = "Update for widget is Failed $widgetState"
        Timber.tag(tag).e(exception, message)
    }

    fun logUpdateFailureForFile(
        context: Context,
        tag: String,
        exception: Exception,
        file: File,
        attemptCount: Int,
    ) {
        if (attemptCount <= 1) {
            return
        }
        // Runs outside getWidgetState's try, so an exception from reading the image size reaches
        // the caller.
        val (width, height) = FileUtils.getImageSize(file)
        val widgetState: String = getWidgetState(context, width to height)
        val message = "Update for widget is Failed $widgetState"
        Timber.tag(tag).e(exception, message)
    }

    private fun getWidgetState(
        context: Context,
        pair: Pair<Int, Int>,
    ): String {
        // Builds "(screenX,screenY; imageW,imageH; portrait or landscape; launcher name)". Any
        // exception on the way yields an empty string, so the log line is still written and simply
        // ends after "Failed ".
        return try {
            val state =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    "landscape"
                } else {
                    "portrait"
                }
            val size = WidgetDrawUtils.getScreenSize(context)
            val launcherName = LauncherInfo.getName()
            "(${size.x},${size.y}; ${pair.first},${pair.second}; $state; $launcherName)"
        } catch (e: Exception) {
            ""
        }
    }
}
