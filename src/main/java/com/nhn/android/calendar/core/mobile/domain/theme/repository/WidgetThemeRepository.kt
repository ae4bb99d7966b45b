/*
 * Widget theme contract: resources are read by uuid, observed, fetched, or listed once installed.
 * Details are installed together with their assets. App widget ids map to the theme id they use,
 * and a reverse lookup maps a theme back to its widget ids.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.repository

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import kotlinx.coroutines.flow.Flow

interface WidgetThemeRepository {
    /**
     * Blocking, nullable lookup keyed by themeUuid, while the suspend calls below take themeId.
     */
    fun getWidgetThemeResource(themeUuid: String): WidgetThemeResource?

    fun observeWidgetThemeResources(): Flow<List<WidgetThemeResource>>

    suspend fun getWidgetThemePath(themeId: String): String?

    suspend fun fetchWidgetThemeResource(themeId: String): WidgetThemeResource?

    suspend fun getWidgetThemeDetail(themeId: String): WidgetThemeDetail

    suspend fun installWidgetTheme(detail: WidgetThemeDetail, assets: List<ThemeInstalledAsset>)

    /**
     * Maps one app widget id to its theme id and may return null; getAppWidgetIdsUsingTheme
     * performs the reverse lookup.
     */
    suspend fun getThemeIdForAppWidget(appWidgetId: Int): String?

    suspend fun getAppWidgetIdsUsingTheme(themeId: String): List<Int>

    suspend fun getInstalledWidgetThemeIds(): List<String>

    fun observeWidgetThemeIds(): Flow<Set<String>>

    suspend fun isWidgetThemeInstalled(themeId: String): Boolean

    suspend fun removeWidgetTheme(themeId: String)

    fun getInstalledWidgetThemeResources(): List<WidgetThemeResource>
}
