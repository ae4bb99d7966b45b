/*
 * Maps a namespace, theme id and version to paths under the app's filesDir: the namespace dir,
 * then the theme dir, then one subdirectory per version or per in-progress download. The manifest
 * sits inside a version dir. Only createTempDownloadDir touches the disk; the other methods just
 * build or look up File paths.
 */
package com.nhn.android.calendar.core.mobile.theme.storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThemeStorageLayout @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {
    fun getNamespaceDir(namespace: ThemeStorageNamespace): File {
        return File(context.filesDir, namespace.dirName)
    }

    fun getThemeDir(themeId: String, namespace: ThemeStorageNamespace): File {
        return File(getNamespaceDir(namespace), themeId)
    }

    fun getVersionDir(themeId: String, version: Int, namespace: ThemeStorageNamespace): File {
        return File(getThemeDir(themeId, namespace), "$VERSION_DIR_PREFIX$version")
    }

    /**
     * For version 3, the download dir is <theme>/.tmp_download_v3 and the final dir is <theme>/v3.
     * isVersionDir skips the download dir because its name does not start with v.
     */
    fun getTempDownloadDir(themeId: String, version: Int, namespace: ThemeStorageNamespace): File {
        return File(getThemeDir(themeId, namespace), "$TMP_DOWNLOAD_PREFIX$version")
    }

    /**
     * Deletes any leftover partial download before creating the dir, so each attempt starts empty.
     */
    fun createTempDownloadDir(themeId: String, version: Int, namespace: ThemeStorageNamespace): File {
        return getTempDownloadDir(themeId, version, namespace).apply {
            deleteRecursively()
            mkdirs()
        }
    }

    fun getManifestFile(versionDir: File): File {
        return File(versionDir, MANIFEST_FILE_NAME)
    }

    /**
     * Returns null when the theme dir is missing or unreadable, or when it holds no version dir.
     * If there are several, it returns whichever one the listing gives first.
     */
    fun findVersionDir(themeId: String, namespace: ThemeStorageNamespace): File? {
        return getThemeDir(themeId, namespace).listFiles { version -> version.isVersionDir() }?.firstOrNull()
    }

    private fun File.isVersionDir(): Boolean {
        return isDirectory && name.startsWith(VERSION_DIR_PREFIX)
    }

    companion object {
        const val VERSION_DIR_PREFIX = "v"
        const val TMP_DOWNLOAD_PREFIX = ".tmp_download_v"
        const val MANIFEST_FILE_NAME = "manifest.json"
    }
}
