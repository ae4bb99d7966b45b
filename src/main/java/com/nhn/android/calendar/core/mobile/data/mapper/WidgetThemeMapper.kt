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

internal fun Widget.toWidgetResource() = WidgetResource(
    appWidgetId = appWidgetIdValue,
    widgetType = widgetType,
    skinId = skinId2,
    skinAlpha = skinAlpha,
    layoutWidth = layoutWidth,
    layoutHeight = layoutHeight,
    calendarId = calendarIdString,
    calendarType = calendarTypeOrNull,
    imageFileName = imageFileName,
    scheduleId = scheduleId,
    ddayMode = isDdayMode,
    fontSize = fontSize,
    todoSortType = todoCompleteFilterIds,
    calendarViewType = viewType,
    themeUuid = themeUuid,
)

/**
 * The language columns go to localizedTextMap in the same ko, en, ja, zhRcn, zhRtw order that
 * toWidgetThemeEntity writes them.
 */
internal fun WidgetThemeEntity.toWidgetThemeResource(assets: List<WidgetThemeAssetEntity>): WidgetThemeResource {
    // Assets are looked up by position. A missing widgetImage still yields an image with an empty
    // value, while a missing thumbnail gives null.
    val imagesByPosition = assets.toImageMap()
    return WidgetThemeResource(
        uuid = themeId,
        version = version,
        name = localizedTextMap(nameKo, nameEn, nameJa, nameZhRcn, nameZhRtw),
        artist = localizedTextMap(artistKo, artistEn, artistJa, artistZhRcn, artistZhRtw),
        displayStartAt = parseZonedDateTime(displayStartAt),
        displayEndAt = parseZonedDateTime(displayEndAt),
        image = WidgetImage.Downloaded(imagesByPosition["widgetImage"] ?: ""),
        thumbnail = imagesByPosition["widgetThumbnail"]?.let { WidgetImage.Downloaded(it) },
        colors = assets.toColorMap(),
    )
}

/**
 * This is built from the server response, so images are remote URLs, and artist and colors are not
 * passed.
 */
internal fun WidgetThemeResponse.toWidgetThemeResourceFromResponse() = WidgetThemeResource(
    uuid = themeId,
    version = version,
    name = name,
    displayStartAt = parseZonedDateTime(displayStartAt),
    displayEndAt = parseZonedDateTime(displayEndAt),
    image = WidgetImage.Server(imageUrl = image),
    thumbnail = thumbnail?.let { WidgetImage.Server(imageUrl = it) }
)

internal fun WidgetThemeAssetPackResponse.toThemeAssetPack(): ThemeAssetPack = ThemeAssetPack(
    url = url,
    byteSize = byteSizeValue,
    checksum = checksum,
)

/**
 * themeId is supplied by the caller and ties each asset row to its theme.
 */
internal fun ThemeInstalledAsset.toWidgetThemeAssetEntity(themeId: String): WidgetThemeAssetEntity =
    WidgetThemeAssetEntity(
        themeId = themeId,
        positionId = positionIdValue,
        kind = kind,
        value = value,
    )

/**
 * A null ipResource becomes false; a null or blank ipCode, such as "  ", becomes "none".
 */
internal fun WidgetThemeDetailResponse.toWidgetThemeDetail(): WidgetThemeDetail = WidgetThemeDetail(
    packId = themeId,
    name = name,
    artist = artist,
    displayStartTime = parseZonedDateTime(displayStartAt),
    displayEndTime = parseZonedDateTime(displayEndAt),
    version = version,
    assetPack = assetPackResponse.toThemeAssetPack(),
    modifiedTime = parseZonedDateTime(modifiedAt),
    isIpResourceFlag = ipResource ?: false,
    ipCodeString = ipCode?.ifBlank { null } ?: "none"
)

/**
 * Only the ko, en, ja, zhRcn and zhRtw keys are kept, one column each. Other keys are dropped, and
 * absent keys are stored as null.
 */
internal fun WidgetThemeDetail.toWidgetThemeEntity() =
    WidgetThemeEntity(
        themeId = packId,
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
        displayStartAt = displayStartTime?.formatInstant(),
        displayEndAt = displayEndTime?.formatInstant(),
        version = version,
        modifiedAt = modifiedTime?.formatInstant(),
        isIpResourceFlag = isIpResourceFlag,
        ipCodeString = ipCodeString,
    )
