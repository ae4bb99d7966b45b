package com.nhn.android.calendar.feature.mobile.setting.theme.logic

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem

/**
 * Missing language keys become empty strings, so a map holding only "en" yields four empty
 * languages.
 */
private fun Map<String, String>.toLangMap(): LangMap {
    return LangMap(
        en = this["en"] ?: "",
        ko = this["ko"] ?: "",
        ja = this["ja"] ?: "",
        zhRcn = this["zhRcn"] ?: "",
        zhRtw = this["zhRtw"] ?: "",
    )
}

/**
 * creator is never null here because artistMap is always converted; selected and skinDownloadState
 * keep their defaults.
 */
fun ThemeCatalogItem.toSkinThemeUIModel(): SkinThemeUIModel {
    return SkinThemeUIModel(
        id = id,
        thumbnailUrl = thumbnailUrl,
        previews = previewList,
        name = nameMap.toLangMap(),
        creator = artistMap.toLangMap(),
        displayStartDateTime = startAt?.toLocalDateTime(),
        downloadEndDateTime = endAt?.toLocalDateTime(),
        version = revision,
    )
}
