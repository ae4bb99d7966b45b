/*
 * Suspending Retrofit reads of the widget theme list and of one widget theme by id, the id filling
 * the path segment; without a leading slash the paths resolve under the base URL's path.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget

import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeListResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface WidgetThemeApi {
    @GET("app/v1/theme-widgets")
    suspend fun getWidgetThemes(): WidgetThemeListResponse

    @GET("app/v1/theme-widgets/{themeId}")
    suspend fun getWidgetTheme(@Path("themeId") themeId: String): WidgetThemeDetailResponse
}
