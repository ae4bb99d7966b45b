/*
 * Network source of widget themes, with the same two suspending reads as WidgetThemeApi: the list
 * of widget themes and one theme's detail by id.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.widget

import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeListResponse

interface WidgetThemeNetworkDataSource {
    suspend fun getWidgetThemes(): WidgetThemeListResponse

    suspend fun getWidgetTheme(themeId: String): WidgetThemeDetailResponse
}
