/*
 * Downloads a versioned theme asset pack through the system DownloadManager and suspends until the
 * file is on disk. download first gets a download id: it reuses the id stored in the registry if
 * the system does not report that download as failed, and otherwise enqueues a new request and
 * saves its id. It then polls the system every 300 ms, turns each query row into a private status
 * value and passes progress to the caller. discard removes the registered download and calls
 * registry.clear with the namespace and name but no version. The registry is state shared across
 * calls, keyed by namespace, name and version.
 */
package com.nhn.android.calendar.core.mobile.theme.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.nhn.android.calendar.core.mobile.theme.exception.InsufficientStorageException
import com.nhn.android.calendar.core.mobile.theme.storage.StorageSpaceChecker
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class DownloadManagerAssetPackDownloader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val registry: ThemeDownloadRegistry,
    private val storageSpaceChecker: StorageSpaceChecker,
) : AssetPackDownloader {

    override suspend fun download(
        namespace: ThemeStorageNamespace,
        name: String,
        version: Int,
        url: String,
        requiredBytes: Long,
        onProgress: suspend (progress: Float) -> Unit,
    ): File {
        // Because the id can come from an earlier call, a download that kept running after a
        // previous caller was cancelled is picked up again rather than enqueued twice.
        val downloadId = resolveDownloadId(namespace, name, version, url)
        return awaitCompletion(downloadId, requiredBytes, onProgress)
    }

    override suspend fun discard(
        namespace: ThemeStorageNamespace,
        name: String,
        version: Int,
    ) {
        // The registry is cleared even when no id was stored for this version.
        registry.getDownloadId(namespace, name, version)?.let { getDownloadManager().remove(it) }
        registry.clear(namespace, name)
    }

    // Reuses a registered download that is still alive; otherwise starts a new one and records its id.
    private suspend fun resolveDownloadId(
        namespace: ThemeStorageNamespace,
        name: String,
        version: Int,
        url: String,
    ): Long {
        val existing = registry.getDownloadId(namespace, name, version)
        // Pending, paused, running and successful entries all count as alive, so an already
        // finished download is reused and the first poll returns its file at once.
        if (existing != null && isActiveDownload(existing)) return existing
        // A failed entry is removed from the system queue before a fresh request replaces it.
        existing?.let { getDownloadManager().remove(it) }

        // Saving the id after enqueueing keeps the stored id pointing at the latest request for
        // this version.
        return enqueueDownload(namespace, url, name, version).also {
            registry.saveDownloadId(namespace, name, version, it)
        }
    }

    private fun enqueueDownload(
        namespace: ThemeStorageNamespace,
        url: String,
        name: String,
        version: Int,
    ): Long {
        // For example, name "sunset" and version 3 give "<dirName>/tmp/sunset_v3.zip" under the
        // app's external files directory.
        val destination = "${namespace.dirName}/$DOWNLOAD_TEMP_DIR_NAME/${name}_v$version.zip"
        // Metered and roaming networks are both allowed, so the request does not wait for another
        // network type.
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationInExternalFilesDir(context, null, destination)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        return getDownloadManager().enqueue(request)
    }

    // Polls the download until it succeeds or fails, reporting progress on each poll.
    private suspend fun awaitCompletion(
        downloadId: Long,
        requiredBytes: Long,
        onProgress: suspend (progress: Float) -> Unit,
    ): File {
        // The loop ends only by returning the file or by throwing. delay is where cancellation
        // takes effect while the download runs, and cancelling stops polling but leaves the system
        // download in place.
        while (true) {
            when (val status = queryStatus(downloadId, requiredBytes)) {
                is DownloadStatus.Running -> {
                    onProgress(status.progress)
                    delay(POLL_INTERVAL_MILLIS.milliseconds)
                }

                is DownloadStatus.Successful -> {
                    // Success always reports 1f, even if the last running poll reported less.
                    onProgress(1f)
                    return status.file
                }

                is DownloadStatus.Failed -> {
                    // Only the insufficient-space reason becomes a typed exception carrying the
                    // bytes free now. Every other reason, including UNKNOWN_REASON from a missing
                    // row or a null cursor, becomes an IOException.
                    if (status.reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                        throw InsufficientStorageException(
                            volume = InsufficientStorageException.Volume.EXTERNAL,
                            requiredBytes = requiredBytes,
                            availableBytes = storageSpaceChecker.getAvailableBytes(),
                        )
                    }
                    throw IOException("테마 에셋 팩 다운로드에 실패했습니다. reason=${status.reason}")
                }
            }
        }
    }

    private fun queryStatus(
        downloadId: Long,
        requiredBytes: Long,
    ): DownloadStatus {
        // A null cursor, or no row for this id (for example after the download was removed), is
        // treated as a failure.
        getDownloadManager().query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return DownloadStatus.Failed(UNKNOWN_REASON)
            }
            // Every status other than successful or failed, such as pending or paused, maps to
            // Running.
            return when (cursor.getIntColumn(DownloadManager.COLUMN_STATUS)) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    DownloadStatus.Successful(getDownloadedFile(cursor))
                }

                DownloadManager.STATUS_FAILED -> {
                    DownloadStatus.Failed(cursor.getIntColumn(DownloadManager.COLUMN_REASON))
                }

                else -> DownloadStatus.Running(cursor.getProgress(requiredBytes))
            }
        }
        return DownloadStatus.Failed(UNKNOWN_REASON)
    }

    private fun isActiveDownload(downloadId: Long): Boolean {
        getDownloadManager().query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (!cursor.moveToFirst()) {
                // A missing row means the stored id is stale, so it is not reused.
                return false
            }
            return cursor.getIntColumn(DownloadManager.COLUMN_STATUS) != DownloadManager.STATUS_FAILED
        }
        return false
    }

    private fun getDownloadManager(): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private fun getDownloadedFile(cursor: android.database.Cursor): File {
        // COLUMN_LOCAL_URI holds a URI string, and its path component gives the file location.
        val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
            ?: throw IOException("다운로드된 파일 경로를 확인할 수 없습니다.")
        val path = Uri.parse(localUri).path ?: throw IOException("다운로드된 파일 경로를 확인할 수 없습니다.")
        return File(path)
    }

    // Falls back to requiredBytes when the download manager does not know the total size yet.
    private fun android.database.Cursor.getProgress(requiredBytes: Long): Float {
        val downloaded = getLongColumn(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val total = getLongColumn(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            .takeIf { it > 0 }
            ?: requiredBytes
        // If both the reported size and requiredBytes are zero or negative, progress stays at 0f
        // instead of dividing by zero.
        if (total <= 0) return 0f
        // Example: 30 MB downloaded, total unknown, and requiredBytes of 40 MB gives 0.75.
        // coerceIn caps the result at 1 when the download outgrows the estimate.
        return (downloaded.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    }

    private fun android.database.Cursor.getIntColumn(columnName: String): Int =
        getInt(getColumnIndexOrThrow(columnName))

    private fun android.database.Cursor.getLongColumn(columnName: String): Long =
        getLong(getColumnIndexOrThrow(columnName))

    /**
     * Running holds a fraction from 0 to 1, and Failed holds a DownloadManager reason code or
     * UNKNOWN_REASON.
     */
    private sealed interface DownloadStatus {
        data class Running(val progress: Float) : DownloadStatus
        data class Successful(val file: File) : DownloadStatus
        data class Failed(val reason: Int) : DownloadStatus
    }

    private companion object {
        const val DOWNLOAD_TEMP_DIR_NAME = "tmp"
        const val POLL_INTERVAL_MILLIS = 300L
        const val UNKNOWN_REASON = -1
    }
}
