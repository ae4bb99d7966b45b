/*
 * Converts theme catalog entries into skin UI models, turning per-language string maps into
 * LangMap values and catalog timestamps into LocalDateTime.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem

/**
 * Reads five fixed keys. Any key that is absent from the map becomes an empty entry, and any key
 * outside these five is dropped.
 */
private fun Map<String, String>.toLangMap(): LangMap {
    return LangMap(
        en = this["en"] ?: "",
        ko = this["ko"] ?: "",
        ja = this["ja"] ?: "",
        rcn = this["zhRcn"] ?: "",
        rtw = this["zhRtw"] ?: "",
    )
}

/**
 * creator is never null here because artist is always converted; selected and skinDownloadState
 * keep their defaults.
 */
fun ThemeCatalogItem.toSkinThemeUIModel(): SkinThemeUIModel {
    return SkinThemeUIModel(
        id = themeId,
        thumbnailUrl = thumbnail,
        previews = previews,
        name = name.toLangMap(),
        creator = artist.toLangMap(),
        displayStartDateTime = displayStartAt?.toLocalDateTime(),
        downloadEndDateTime = displayEndAt?.toLocalDateTime(),
        version = version,
    )
}
