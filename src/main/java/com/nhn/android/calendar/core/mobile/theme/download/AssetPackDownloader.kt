/*
 * Downloads an asset pack, identified by namespace, name and version, from a URL. It reports
 * progress through a suspending callback and returns the downloaded file; discard removes that
 * download again.
 */
package com.nhn.android.calendar.core.mobile.theme.download

import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import java.io.File

interface AssetPackDownloader {
    suspend fun download(
        namespace: ThemeStorageNamespace,
        name: String,
        version: Int,
        url: String,
        requiredBytes: Long,
        onProgress: suspend (progress: Float) -> Unit,
    ): File

    /** Removes the pack's download, finished or not. */
    suspend fun discard(namespace: ThemeStorageNamespace, name: String, version: Int)
}
