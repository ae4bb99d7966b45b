/*
 * Writes widget failure reports to Timber under a tag the caller gives. Image load failures log
 * each Glide root cause as a separate entry. Update failures are logged only on retries and carry
 * a summary of screen size, image size, orientation and launcher name. The sizes come from
 * providers, so nothing is computed when the log is skipped.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import android.content.Context
import android.content.res.Configuration
import com.bumptech.glide.load.engine.GlideException
import com.nhn.android.calendar.core.mobile.common.LauncherInfo
import timber.log.Timber

object WidgetLogger {

    fun logWidgetLoadFailure(tag: String, e: Exception?, isFirstResource: Boolean) {
        val description = "Load a file for widget is Failed, isFirstResource $isFirstResource"
        // A GlideException can hold several root causes, and each is logged as its own entry
        // prefixed with its index, e.g. [0], [1].
        if (e is GlideException) {
            e.rootCauses.forEachIndexed { i, t ->
                Timber.tag(tag).e(t, "[$i]$description")
            }
        } else {
            Timber.tag(tag).e(e, description)
        }
    }

    fun logScheduleFailure(tag: String, e: Exception?) {
        Timber.tag(tag).e(e, "Schedule load failed")
    }

    fun logProcessingFailure(e: Exception, tag: String) {
        Timber.tag(tag).e(e, "Exception is thrown while processing widget")
    }

    fun logUpdateFailure(
        context: Context,
        tag: String,
        exception: Exception,
        imageSize: Pair<Int, Int>,
        screenSize: Pair<Int, Int>,
        trialCount: Int,
    ) {
        logUpdateFailureIfNeeded(
            context = context,
            tag = tag,
            exception = exception,
            imageSizeProvider = { imageSize },
            screenSizeProvider = { screenSize },
            trialCount = trialCount,
        )
    }

    fun logUpdateFailureIfNeeded(
        context: Context,
        tag: String,
        exception: Exception,
        imageSizeProvider: () -> Pair<Int, Int>,
        screenSizeProvider: () -> Pair<Int, Int>,
        trialCount: Int,
    ) {
        // A trialCount of 0 or 1 is not logged, so only failures after a retry are reported.
        if (trialCount <= 1) {
            return
        }
        val sizeInfo = buildSizeInfo(
            context = context,
            imageSizeProvider = imageSizeProvider,
            screenSizeProvider = screenSizeProvider,
        )

        Timber.tag(tag).e(exception, "Update for widget is Failed $sizeInfo")
    }

    internal fun describeSizes(
        screenSize: Pair<Int, Int>,
        imageSize: Pair<Int, Int>,
        orientation: String,
        launcherName: String,
    ): String {
        // Example: screen (1080, 2340) and image (500, 300) in portrait on launcher L give
        // "(1080,2340; 500,300; portrait; L)".
        return "(${screenSize.first},${screenSize.second}; ${imageSize.first},${imageSize.second}; $orientation; $launcherName)"
    }

    private fun buildSizeInfo(
        context: Context,
        imageSizeProvider: () -> Pair<Int, Int>,
        screenSizeProvider: () -> Pair<Int, Int>,
    ): String {
        // Any exception while gathering sizes or the launcher name yields an empty summary, so the
        // update failure itself is still logged.
        return try {
            // Every orientation other than landscape, including undefined, is reported as
            // portrait.
            val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "landscape"
            } else {
                "portrait"
            }
            describeSizes(
                screenSize = screenSizeProvider.invoke(),
                imageSize = imageSizeProvider.invoke(),
                orientation = orientation,
                launcherName = LauncherInfo.getName(),
            )
        } catch (e: Exception) {
            ""
        }
    }
}
