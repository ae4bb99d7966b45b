/*
 * Maps widget and widget-theme data between database entities, network responses and domain or
 * resource models. A theme detail from the server becomes a WidgetThemeDetail and then a
 * WidgetThemeEntity, whose per-language name and artist columns are taken from maps keyed "ko",
 * "en", "ja", "zhRcn" and "zhRtw". When reading back, those columns and the theme's asset rows are
 * combined into a WidgetThemeResource. Images that come from server responses are wrapped as
 * Server URLs, while images from stored assets are wrapped as Downloaded values.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetThemeAssetEntity
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetThemeEntity
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPack
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.domain.theme.model.WidgetThemeDetail
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeAssetPackResponse
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeResponse

/**
 * A direct field-by-field copy of the stored widget row.
 */
internal fun Widget.toWidgetResource() = WidgetResource(
    appWidgetId = appWidgetId,
    widgetType = widgetType,
    skinId = skinId,
    skinAlpha = skinAlpha,
    layoutWidth = layoutWidth,
    layoutHeight = layoutHeight,
    calendarId = calendarId,
    calendarType = calendarType,
    imageFileName = imageFileName,
    scheduleId = scheduleId,
    ddayMode = ddayMode,
    fontSize = fontSize,
    todoCompleteFilterIds = todoCompleteFilterIds,
    calendarViewType = calendarViewType,
    themeUuid = themeUuid,
)

/**
 * The asset rows supply both the images, looked up by position id, and the colors. A missing
 * "widgetImage" still yields a Downloaded image with an empty string, whereas a missing
 * "widgetThumbnail" gives a null thumbnail.
 */
internal fun WidgetThemeEntity.toWidgetThemeResource(assets: List<WidgetThemeAssetEntity>): WidgetThemeResource {
    val imagesByPosition = assets.imageMap()
    return WidgetThemeResource(
        uuid = themeId,
        version = version,
        name = localizedTextOf(nameKo, nameEn, nameJa, nameZhRcn, nameZhRtw),
        artist = localizedTextOf(artistKo, artistEn, artistJa, artistZhRcn, artistZhRtw),
        displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
        displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
        image = WidgetImage.Downloaded(imagesByPosition["widgetImage"] ?: ""),
        thumbnail = imagesByPosition["widgetThumbnail"]?.let { WidgetImage.Downloaded(it) },
        colors = assets.colorMap(),
    )
}

/**
 * Artist and colors are not passed here, so they take WidgetThemeResource's default values.
 */
internal fun WidgetThemeResponse.toWidgetThemeResourceFromResponse() = WidgetThemeResource(
    uuid = themeId,
    version = version,
    name = name,
    displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
    displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
    image = WidgetImage.Server(imageUrl = image),
    thumbnail = thumbnail?.let { WidgetImage.Server(imageUrl = it) }
)

internal fun WidgetThemeAssetPackResponse.toThemeAssetPack(): ThemeAssetPack = ThemeAssetPack(
    url = url,
    byteSize = byteSize,
    checksum = checksum,
)

/**
 * The theme id comes from the caller and is attached to each asset row, linking the row to its
 * theme.
 */
internal fun ThemeInstalledAsset.toWidgetThemeAssetEntity(themeId: String): WidgetThemeAssetEntity =
    WidgetThemeAssetEntity(
        themeId = themeId,
        positionId = positionId,
        kind = kind,
        value = value,
    )

/**
 * A null ipResource becomes false. A null or blank ipCode becomes "none", so both "" and "  " map
 * to "none". The nested asset pack is mapped with toThemeAssetPack.
 */
internal fun WidgetThemeDetailResponse.toWidgetThemeDetail(): WidgetThemeDetail = WidgetThemeDetail(
    themeId = themeId,
    name = name,
    artist = artist,
    displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
    displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
    version = version,
    assetPack = assetPack.toThemeAssetPack(),
    modifiedAt = modifiedAt.toZonedDateTimeOrNull(),
    isIpResource = ipResource ?: false,
    ipCode = ipCode?.ifBlank { null } ?: "none"
)

/**
 * A language key missing from the name or artist map leaves that column null. Null timestamps stay
 * null, and the asset pack is not carried into the entity.
 */
internal fun WidgetThemeDetail.toWidgetThemeEntity() =
    WidgetThemeEntity(
        themeId = themeId,
        nameKo = name["ko"],
        nameEn = name["en"],
        nameJa = name["ja"],
        nameZhRcn = name["zhRcn"],
        nameZhRtw = name["zhRtw"],
        artistKo = artist["ko"],
        artistEn = artist["en"],
        artistJa = artist["ja"],
        artistZhRcn = artist["zhRcn"],
        artistZhRtw = artist["zhRtw"],
        displayStartAt = displayStartAt?.formatInstant(),
        displayEndAt = displayEndAt?.formatInstant(),
        version = version,
        modifiedAt = modifiedAt?.formatInstant(),
        isIpResource = isIpResource,
        ipCode = ipCode,
    )
