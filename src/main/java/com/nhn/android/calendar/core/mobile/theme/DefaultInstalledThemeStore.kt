package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.mobile.theme.manifest.ThemeManifestParser
import com.nhn.android.calendar.core.mobile.theme.model.InstalledTheme
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageLayout
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads and removes installed themes under the HOME namespace of the theme storage. Each
 * subdirectory name is treated as a theme id, and findTheme turns it into an InstalledTheme by
 * locating its version directory and parsing the manifest there. getInstalledThemes and
 * isInstalled both go through findTheme, so a theme with a missing or unparsable manifest is
 * treated as not installed.
 */
class DefaultInstalledThemeStore @Inject constructor(
    private val storageLayout: ThemeStorageLayout,
    private val manifestParser: ThemeManifestParser,
) : InstalledThemeStore {

    override fun getInstalledThemes(): List<InstalledTheme> {
        // listFiles returns null when the directory is missing or cannot be read, and orEmpty
        // turns that into an empty list. mapNotNull drops directories that findTheme rejects.
        return storageLayout.getNamespaceDir(ThemeStorageNamespace.HOME)
            .listFiles { file -> file.isDirectory }
            ?.mapNotNull { directory ->
                findTheme(directory.name)
            }
            .orEmpty()
    }

    override fun findTheme(themeId: String): InstalledTheme? {
        val versionDir = storageLayout.findVersionDir(
            themeId = themeId,
            namespace = ThemeStorageNamespace.HOME
        ) ?: return null
        val manifestFile = storageLayout.getManifestFile(versionDir)
        if (!manifestFile.exists()) return null
        // Any exception from parsing is logged and turned into null, so one broken manifest does
        // not stop the listing.
        return runCatching {
            val manifest = manifestParser.parse(manifestFile)
            InstalledTheme(
                themeId = themeId,
                version = manifest.version,
                dir = versionDir,
                manifest = manifest
            )
        }
            .onFailure { error ->
                Timber.w(error, "설치된 테마 매니페스트 파싱에 실패했습니다. themeId=$themeId")
            }
            .getOrNull()
    }

    override fun isInstalled(themeId: String, version: Int): Boolean {
        // Needs an exact version match; a missing theme gives null, which never equals version, so
        // the result is false.
        return findTheme(themeId)?.version == version
    }

    override fun remove(themeId: String) {
        // Deletes the whole theme directory from getThemeDir, not only the version directory that
        // findTheme uses.
        storageLayout.getThemeDir(
            themeId = themeId,
            namespace = ThemeStorageNamespace.HOME
        ).deleteRecursively()
    }
}
