/*
 * Describes a widget theme with localized name and artist maps, an optional display window,
 * images, and colors keyed by position id.
 */
package com.nhn.android.calendar.core.mobile.model.widget

import java.time.ZonedDateTime

data class WidgetThemeResource(
    val uuid: String,
    val version: Int,
    val name: Map<String, String>,
    val artist: Map<String, String> = emptyMap(),
    val displayStartAt: ZonedDateTime? = null,
    val displayEndAt: ZonedDateTime? = null,
    val image: WidgetImage,
    val thumbnail: WidgetImage? = null,
    val colors: Map<String, Int> = emptyMap(),
) {
    /**
     * Returns null when the position id has no color entry.
     */
    fun getColor(positionId: String): Int? {
        return colors[positionId]
    }
}
