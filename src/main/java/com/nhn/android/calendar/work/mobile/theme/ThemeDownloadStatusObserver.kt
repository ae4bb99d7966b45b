/*
 * Turns WorkManager work, looked up by tag, into flows of download state: a map from theme id to
 * progress fraction for queued or running work, and lists of ids of failed work by error type.
 * Each public method picks a tag plus a prefix or error type and passes it to one of two private
 * pipelines. Both rebuild their result on each LiveData emission and drop repeats.
 */
package com.nhn.android.calendar.work.mobile.theme

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

class ThemeDownloadStatusObserver @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {

    /**
     * Keys are the tag text after the prefix, so a tag "theme_id::abc" gives key "abc".
     */
    fun observeThemeProgress(): Flow<Map<String, Float>> =
        observeProgress(
            workTag = "theme_download",
            prefix = "theme_id::",
        )

    fun observeWidgetThemeProgress(): Flow<Map<String, Float>> =
        observeProgress(
            workTag = "widget_theme_download",
            prefix = "widget_theme_id::",
        )

    /**
     * Emits ids of FAILED work under workTag whose output "error_type" is "expired"; the three
     * siblings below differ only in that value.
     */
    fun observeExpired(workTag: String): Flow<List<UUID>> =
        observeFailures(workTag, "expired")

    fun observeNetworkFailures(workTag: String): Flow<List<UUID>> =
        observeFailures(workTag, "network")

    fun observeStorageFailures(workTag: String): Flow<List<UUID>> =
        observeFailures(workTag, "storage")

    fun observeUnknownFailures(workTag: String): Flow<List<UUID>> =
        observeFailures(workTag, "unknown")

    /**
     * Work that leaves ENQUEUED or RUNNING drops out of the map; if two active works yield the
     * same id, associate keeps the later one's fraction.
     */
    private fun observeProgress(
        workTag: String,
        prefix: String,
    ): Flow<Map<String, Float>> =
        WorkManager.getInstance(appContext)
            .getWorkInfosByTagLiveData(workTag)
            .asFlow()
            .map { workList ->
                workList
                    .filter(::isActive)
                    .associate { workInfo ->
                        readTagValue(workInfo, prefix) to getProgressFraction(workInfo)
                    }
            }
            .distinctUntilChanged()

    private fun observeFailures(
        workTag: String,
        errorType: String,
    ): Flow<List<UUID>> =
        WorkManager.getInstance(appContext)
            .getWorkInfosByTagLiveData(workTag)
            .asFlow()
            .map { workList ->
                workList
                    .filter { it.state == WorkInfo.State.FAILED && hasErrorType(it, errorType) }
                    .map { it.id }
            }
            .distinctUntilChanged()

    private fun hasErrorType(
        info: WorkInfo,
        errorType: String,
    ): Boolean = info.outputData.getString("error_type") == errorType

    private fun isActive(info: WorkInfo): Boolean =
        info.state == WorkInfo.State.ENQUEUED || info.state == WorkInfo.State.RUNNING

    // Only the download phase reports partial progress; later phases count as complete.
    private fun getProgressFraction(info: WorkInfo): Float =
        when (info.progress.getString("phase")) {
            "downloading" -> info.progress.getFloat("progress", 0f)
            "verifying",
            "installing",
                -> 1f

            else -> 0f
        }

    /**
     * Each active work must carry a tag with the prefix, since first throws NoSuchElementException
     * when none matches; with several, the first found wins.
     */
    private fun readTagValue(info: WorkInfo, prefix: String): String =
        info.tags.first { it.startsWith(prefix) }.removePrefix(prefix)
}
