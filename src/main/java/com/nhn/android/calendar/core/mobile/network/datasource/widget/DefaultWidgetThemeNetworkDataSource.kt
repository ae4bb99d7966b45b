/*
 * Fetches widget themes, either one by id or the whole list, by handing each suspend call to
 * WidgetThemeApi with no caching or mapping.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.widget

import com.nhn.android.calendar.core.mobile.network.api.widget.WidgetThemeApi
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeListResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultWidgetThemeNetworkDataSource @Inject constructor(
    private val widgetThemeApi: WidgetThemeApi,
) : WidgetThemeNetworkDataSource {

    /**
     * Nothing is caught here, so failures raised by the API propagate to the caller.
     */
    override suspend fun getWidgetTheme(themeId: String): WidgetThemeDetailResponse {
        return widgetThemeApi.getWidgetTheme(themeId)
    }

    override suspend fun getWidgetThemes(): WidgetThemeListResponse {
        return widgetThemeApi.getWidgetThemes()
    }
}
