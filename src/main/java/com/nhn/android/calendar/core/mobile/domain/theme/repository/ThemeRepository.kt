/*
 * Theme contract: the catalog can be read as a Flow or a suspend list, and details are fetched by
 * id. Assets are installed from a ThemeDetail. Installed ids and the selected id are observed as
 * Flows, and the selection can be set or cleared.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.repository

import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import kotlinx.coroutines.flow.Flow

interface ThemeRepository {
    fun observeThemeCatalog(): Flow<List<ThemeCatalogItem>>

    suspend fun getThemeCatalog(): List<ThemeCatalogItem>

    /**
     * The result is nullable, whereas getThemeDetail below declares a non-null ThemeDetail.
     */
    suspend fun getThemeCatalogItem(themeId: String): ThemeCatalogItem?

    suspend fun getThemeDetail(themeId: String): ThemeDetail

    suspend fun installThemeAssets(detail: ThemeDetail, assets: List<ThemeInstalledAsset>)

    fun observeInstalledThemeIds(): Flow<Set<String>>

    suspend fun isThemeInstalled(themeId: String): Boolean

    suspend fun uninstallTheme(themeId: String)

    suspend fun getThemePath(themeId: String): String?

    fun observeSelectedThemeId(): Flow<String?>

    suspend fun clearThemeSelection()

    suspend fun selectTheme(themeId: String)

    /**
     * Emits null as well as assets, so collectors must handle the case where there is no skin.
     */
    fun observeSkinThemeAssets(): Flow<SkinThemeAssets?>
}
