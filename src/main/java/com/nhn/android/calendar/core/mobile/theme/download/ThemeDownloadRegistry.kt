package com.nhn.android.calendar.core.mobile.theme.download

import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace

/**
 * The download-manager id of each theme's pending download, kept per namespace and name.
 */
interface ThemeDownloadRegistry {
    /** The id saved for this name and version, or null when none is. */
    suspend fun getDownloadId(namespace: ThemeStorageNamespace, name: String, version: Int): Long?

    suspend fun saveDownloadId(namespace: ThemeStorageNamespace, name: String, version: Int, downloadId: Long)

    suspend fun clear(namespace: ThemeStorageNamespace, name: String)
}
