/*
 * Suspending Retrofit reads of the theme list and of one theme by id placed in the path; the paths
 * lack a leading slash, so they resolve under the base URL's own path.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme

import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeListResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApi {
    @GET("app/v1/themes")
    suspend fun getThemes(): ThemeListResponse

    @GET("app/v1/themes/{themeId}")
    suspend fun getTheme(@Path("themeId") themeId: String): ThemeDetailResponse
}
