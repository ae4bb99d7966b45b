/*
 * Schedules one-time WorkManager jobs that download home or widget themes. Both start methods go
 * through enqueue, which passes WorkDispatcher.enqueueKeep a unique work name and a request for
 * ThemeInstallWorker. The request carries the theme id and the install type's value as input data.
 * It also carries a tag for its download kind and a tag for the specific theme. The cancel methods
 * hand a fixed name or tag to WorkDispatcher.cancel.
 */
package com.nhn.android.calendar.work.mobile.theme

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.nhn.android.calendar.work.common.WorkDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ThemeDownloadStarter @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun cancelHomeDownload() {
        WorkDispatcher.cancel(context, HOME_WORK_TAG)
    }

    fun cancelWidgetDownload() {
        WorkDispatcher.cancel(context, WIDGET_WORK_NAME)
    }

    fun startHomeDownload(themeId: String) {
        enqueue(HOME_WORK_NAME, HOME_WORK_TAG, HOME_THEME_ID_PREFIX, ThemeInstallType.HOME, themeId)
    }

    fun startWidgetDownload(themeId: String) {
        enqueue(
            WIDGET_WORK_NAME,
            WIDGET_WORK_TAG,
            WIDGET_THEME_ID_PREFIX,
            ThemeInstallType.WIDGET,
            themeId
        )
    }

    private fun enqueue(
        workName: String,
        tag: String,
        themeIdPrefix: String,
        type: ThemeInstallType,
        themeId: String
    ) {
        WorkDispatcher.enqueueKeep(
            context, workName,
            buildRequest(tag, themeIdPrefix, type, themeId)
        )
    }

    private fun buildRequest(
        tag: String,
        themeIdPrefix: String,
        type: ThemeInstallType,
        themeId: String
    ): OneTimeWorkRequest {
        return with(OneTimeWorkRequest.Builder(ThemeInstallWorker::class.java)) {
            // The type is sent as its value rather than as the enum, because work data only holds
            // simple values.
            setInputData(workDataOf("theme_id" to themeId, "type" to type.value))
            addTag(tag)
            // Gives each theme's work its own tag, for example themeId 42 gives
            // "widget_theme_id::42" for a widget download.
            addTag(themeIdPrefix + themeId)
            // When the worker asks for a retry, WorkManager waits 10 seconds at first and then
            // doubles the delay on each later attempt.
            setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS
            )
            build()
        }
    }

    companion object {
        const val HOME_WORK_NAME = "theme_download"
        private const val HOME_WORK_TAG = "theme_download"
        const val HOME_THEME_ID_PREFIX = "theme_id::"

        const val WIDGET_WORK_NAME = "widget_theme_download"
        private const val WIDGET_WORK_TAG = "widget_theme_download"
        const val WIDGET_THEME_ID_PREFIX = "widget_theme_id::"
    }
}
