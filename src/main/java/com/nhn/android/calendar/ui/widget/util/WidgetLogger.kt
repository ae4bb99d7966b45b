/*
 * Logs widget failures to Timber under one of three widget tags. It covers image load failures,
 * schedule query failures, and update failures after the image was downsampled. Update failures
 * also carry a summary of screen size, image size, orientation and launcher name built by
 * buildWidgetInfo.
 */
package com.nhn.android.calendar.ui.widget.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.annotation.StringDef
import com.bumptech.glide.load.engine.GlideException
import com.nhn.android.calendar.core.mobile.common.LauncherInfo
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.ui.widget.WidgetDrawUtils
import java.io.File
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import timber.log.Timber

object WidgetLogger {

    const val monthWidgetTag = "MonthWidget"
    const val timetableWidgetTag = "TimetableWidget"
    const val miniMonthWidgetTag = "MiniMonthWidget"

    /**
     * Source-only StringDef, so lint limits tag parameters to the three constants above; it has no
     * effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(monthWidgetTag, timetableWidgetTag, miniMonthWidgetTag)
    annotation class WidgetTag

    /**
     * Builds text such as "(1080,2340; 540,960; portrait; name)": screen size, then the given
     * width and height, then orientation and launcher name. Any exception while collecting these
     * yields an empty string, so the log line is still written.
     */
    private fun buildWidgetInfo(context: Context, size: Pair<Int, Int>): String = try {
        val config = context.resources.configuration
        val orientation = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
        val screen = WidgetDrawUtils.getScreenSize(context)
        val appName = LauncherInfo.getName()
        "(${screen.x},${screen.y}; ${size.first},${size.second}; $orientation; $appName)"
    } catch (e: Exception) {
        ""
    }

    /** 이미지 다운로드 실패 로그 */
    fun logLoadFailure(@WidgetTag tag: String, exception: Exception?, isFirstResource: Boolean) {
        val message = "Load a file for widget is Failed, isFirstResource $isFirstResource"

        // A GlideException is split into its root causes, each logged with an index prefix such as
        // "[0]", so a load with two causes writes two error lines; any other or null exception is
        // logged as one line.
        if (exception is GlideException) {
            exception.rootCauses.forEachIndexed { index, glideExceptionCause ->
                Timber.tag(tag).e(glideExceptionCause, "[$index]$message")
            }
        } else {
            Timber.tag(tag).e(exception, message)
        }
    }

    /** 이미지 다운로드는 정상, 일정 쿼리 실패 로그 */
    fun logScheduleLoadFailure(@WidgetTag tag: String, exception: Exception?) {
        Timber.tag(tag).e(exception, "Schedule load failed")
    }

    /** 이미지 자동 압축 + 다시 이미지 표출 실패시 로그 */
    fun logUpdateFailure(context: Context, @WidgetTag tag: String, exception: Exception, bitmap: Bitmap, inSampleSize: Int) {
        // Skips logging when inSampleSize is 1 or less, so only failures at a reduced sample size
        // are reported.
        if (inSampleSize <= 1) return

        val info = buildWidgetInfo(context, bitmap.width to bitmap.height)
        val message = "Update for widget is Failed $info"
        Timber.tag(tag).e(exception, message)
    }

    /** 이미지 자동 압축 + 다시 이미지 표출 실패시 로그 */
    fun logUpdateFailureForFile(context: Context, @WidgetTag tag: String, exception: Exception, file: File, inSampleSize: Int) {
        if (inSampleSize <= 1) return

        // Same as logUpdateFailure, but the reported size is read from the file by
        // FileUtils.getImageSize instead of from a decoded bitmap.
        val info = buildWidgetInfo(context, FileUtils.getImageSize(file))
        val message = "Update for widget is Failed $info"
        Timber.tag(tag).e(exception, message)
    }
}
