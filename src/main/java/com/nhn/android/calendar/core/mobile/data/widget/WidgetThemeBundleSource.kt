/*
 * Supplies the one widget theme shipped inside the app, as a WidgetThemeResource whose image and
 * thumbnail are app drawables rather than downloaded files. Its uuid is read from AppConfig.appId
 * on every access, so findThemeDrawable and containsTheme match only that id. The themes getter
 * rebuilds the list and re-parses the colours each time it is read, and it holds no state.
 */
package com.nhn.android.calendar.core.mobile.data.widget

import com.nhn.android.calendar.core.mobile.data.R
import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import javax.inject.Inject

/**
 * 앱에 포함된 기본 위젯 테마 리소스.
 * mainImage/thumbnailImage는 WidgetImage.Bundle(drawableResId)로 보관한다.
 */
class WidgetThemeBundleSource @Inject constructor() {
    companion object {
        /**
         * Not cached: each read returns the current AppConfig.appId, which serves as both the
         * theme uuid and the lookup key.
         */
        val defaultThemeUuid: String
            get() = AppConfig.appId

        private const val themeVersion = 1

        /**
         * These strings go through ColorUtils.parseRgbaOrNull in parseThemeColors; a string it
         * cannot parse is left out of the colours map instead of failing.
         */
        private val pointColor = "2E84E3FF"
        private val widgetBackgroundColor = "EDF8FFFF"
        private val widgetListBackgroundColor = "1588EC1A"

        /**
         * Keys are the ones WidgetThemeResourceMerger.localizeName looks up ("ko", "en", "ja",
         * "zhRcn", "zhRtw"); a key missing here would become an empty name there.
         */
        private val friendsThemeNames = mapOf(
            "ko" to "캘린더 친구들",
            "en" to "Calendar Friends",
            "ja" to "カレンダーのおともだち",
            "zhRcn" to "日历小伙伴",
            "zhRtw" to "日曆小夥伴",
        )

        private val appThemeNames = mapOf(
            "ko" to "샘플 캘린더",
            "en" to "Sample Calendar",
            "ja" to "SAMPLEカレンダー",
            "zhRcn" to "SAMPLE日历",
            "zhRtw" to "SAMPLE日曆",
        )

        /**
         * Only defaultThemeUuid maps to a drawable; any other uuid, such as a server or downloaded
         * theme, gives null.
         */
        fun findThemeDrawable(themeUuid: String): Int? = when (themeUuid) {
            defaultThemeUuid -> com.nhn.android.calendar.core.mobile.resource.R.drawable.default_widget_theme
            else -> null
        }
    }

    /**
     * Pairs each colour key with the Int from ColorUtils and drops pairs whose string fails to
     * parse, so the map can hold fewer than three keys.
     */
    private fun parseThemeColors(): Map<String, Int> {
        return listOf(
            "point" to pointColor,
            "widgetBackgroundColor" to widgetBackgroundColor,
            "widgetListBackgroundColor" to widgetListBackgroundColor,
        ).mapNotNull { (key, raw) ->
            ColorUtils.parseRgbaOrNull(raw)?.let { argb -> key to argb }
        }.toMap()
    }

    /**
     * A getter, so every read creates a new one-element list and a new colours map; displayStartAt
     * and displayEndAt are null.
     */
    val themes: List<WidgetThemeResource>
        get() = listOf(
            WidgetThemeResource(
                uuid = defaultThemeUuid,
                version = themeVersion,
                name = friendsThemeNames,
                artist = appThemeNames,
                displayStartAt = null,
                displayEndAt = null,
                image = WidgetImage.Bundle(com.nhn.android.calendar.core.mobile.resource.R.drawable.default_widget_theme),
                thumbnail = WidgetImage.Bundle(com.nhn.android.calendar.core.mobile.resource.R.drawable.default_widget_theme_thumbnail),
                colors = parseThemeColors(),
            ),
        )

    /**
     * Builds the theme list on each call; because it has one entry, the result is true only for
     * defaultThemeUuid.
     */
    fun containsTheme(themeUuid: String): Boolean {
        return themes.any { it.uuid == themeUuid }
    }
}
