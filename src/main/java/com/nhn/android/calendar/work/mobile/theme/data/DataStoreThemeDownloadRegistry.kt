/*
 * Stores, per theme namespace and name, a download id together with the theme version it was saved
 * for, in a preferences DataStore named "theme_download". saveDownloadId writes both values,
 * getDownloadId returns the id only while the stored version still equals the requested one, and
 * clear removes both. Every entry uses two keys built from the namespace's dirName, a prefix and
 * the name.
 */
package com.nhn.android.calendar.work.mobile.theme.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.nhn.android.calendar.core.mobile.theme.download.ThemeDownloadRegistry
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DataStoreThemeDownloadRegistry @Inject constructor(
    @ApplicationContext private val context: Context,
) : ThemeDownloadRegistry {

    override suspend fun getDownloadId(namespace: ThemeStorageNamespace, name: String, version: Int): Long? {
        val preferences = context.themeDownloadDataStore.data.first()
        // A missing version key means nothing was saved or it was cleared, so the lookup ends with
        // null before the id is read.
        val storedVersion = preferences[downloadVersionKey(namespace, name)] ?: return null
        // A version mismatch hides the old id: if version 3 was stored and version 4 is asked for,
        // the result is null.
        if (storedVersion != version) return null
        return preferences[downloadIdKey(namespace, name)]
    }

    override suspend fun saveDownloadId(
        namespace: ThemeStorageNamespace,
        name: String,
        version: Int,
        downloadId: Long,
    ) {
        // Writing the id and the version in one edit block applies them together, so a reader
        // never sees a new id paired with an old version.
        context.themeDownloadDataStore.edit { preferences ->
            preferences[downloadIdKey(namespace, name)] = downloadId
            preferences[downloadVersionKey(namespace, name)] = version
        }
    }

    override suspend fun clear(namespace: ThemeStorageNamespace, name: String) {
        context.themeDownloadDataStore.edit { preferences ->
            preferences.remove(downloadIdKey(namespace, name))
            preferences.remove(downloadVersionKey(namespace, name))
        }
    }

    /**
     * For namespace dirName "d" and name "blue", this yields the key "d::download_id::blue".
     */
    private fun downloadIdKey(namespace: ThemeStorageNamespace, name: String) =
        longPreferencesKey(namespace.dirName + "::" + DOWNLOAD_ID_PREFIX + name)

    private fun downloadVersionKey(namespace: ThemeStorageNamespace, name: String) =
        intPreferencesKey(namespace.dirName + "::" + DOWNLOAD_VERSION_PREFIX + name)

    companion object {
        private const val DOWNLOAD_ID_PREFIX = "download_id::"
        private const val DOWNLOAD_VERSION_PREFIX = "download_version::"
    }
}

private val Context.themeDownloadDataStore by preferencesDataStore(
    name = "theme_download",
)
