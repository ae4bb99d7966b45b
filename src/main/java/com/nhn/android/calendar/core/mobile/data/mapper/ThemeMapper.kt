/*
 * Converts theme data between three layers: network responses into domain catalog items and
 * details, domain details and installed assets into database entities, and cached entities with
 * their asset rows back into catalog items and skin assets. Date strings are parsed into
 * ZonedDateTime in the AppClock zone, with null on a missing or unparseable value, and are written
 * to the database as UTC instant strings. Localized names and artists are split into one column
 * per language on write and rebuilt on read into a language-keyed map that skips null or empty
 * columns. Asset rows are split by kind into image paths and parsed colors.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeAssetEntity
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeEntity
import com.nhn.android.calendar.core.mobile.domain.theme.model.SkinThemeAssets
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPack
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeCatalogItem
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeDetail
import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeInstalledAsset
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeAssetPackResponse
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeDetailResponse
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeListResponse
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeResponse
import timber.log.Timber

// ---------------------------------------------------------------------------
// Network → Domain
// ---------------------------------------------------------------------------

/** 변환에 실패한 아이템은 로그를 남기고 제외한다. */
fun ThemeListResponse.toCatalogItemList(): List<ThemeCatalogItem> {
    // runCatching catches any Throwable from a single conversion, so one bad response only drops
    // that item; the rest keep their order, and an empty themes list gives an empty result.
    return themes.mapNotNull { response ->
        runCatching { response.toCatalogItem() }
            .onFailure { Timber.w(it, "테마 카탈로그 아이템 변환에 실패하여 제외합니다.") }
            .getOrNull()
    }
}

/**
 * Date fields cannot fail this conversion, because toZonedDateTimeOrNull turns bad or missing
 * strings into null. Previews come straight from home.previewImages here, while the cached path
 * rebuilds them from the homePreview1 and homePreview2 image assets.
 */
fun ThemeResponse.toCatalogItem() = ThemeCatalogItem(
    themeId = themeId,
    name = name,
    artist = artist,
    previews = home.previewImages,
    thumbnail = thumbnail,
    displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
    displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
    version = version,
    modifiedAt = modifiedAt.toZonedDateTimeOrNull(),
)

/**
 * A null ipResource becomes false. A null, empty or blank ipCode, for example "  ", becomes the
 * literal "none", so the entity never receives a blank code from this path.
 */
fun ThemeDetailResponse.toThemeDetail() = ThemeDetail(
    themeId = themeId,
    name = name,
    artist = artist,
    displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
    displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
    version = version,
    assetPack = assetPack.toThemeAssetPack(),
    modifiedAt = modifiedAt.toZonedDateTimeOrNull(),
    isIpResource = ipResource ?: false,
    ipCode = ipCode?.takeIf { it.isNotBlank() } ?: "none",
)

/**
 * Copies the download fields one to one, with no validation of url, size or checksum.
 */
fun ThemeAssetPackResponse.toThemeAssetPack() = ThemeAssetPack(
    url = url,
    byteSize = byteSize,
    checksum = checksum,
)

// ---------------------------------------------------------------------------
// Domain → Database Entity
// ---------------------------------------------------------------------------

fun ThemeDetail.toThemeEntity() = ThemeEntity(
    themeId = themeId,
    nameKo = name[langKo],
    nameEn = name[langEn],
    nameJa = name[langJa],
    nameZhRcn = name[langZhCn],
    nameZhRtw = name[langZhTw],
    artistKo = artist[langKo],
    artistEn = artist[langEn],
    artistJa = artist[langJa],
    artistZhRcn = artist[langZhCn],
    artistZhRtw = artist[langZhTw],
    displayStartAt = displayStartAt?.formatInstant(),
    displayEndAt = displayEndAt?.formatInstant(),
    version = version,
    modifiedAt = modifiedAt?.formatInstant(),
    isIpResource = isIpResource,
    ipCode = ipCode,
)

/**
 * The caller supplies the theme id that every asset row is stored under.
 */
fun ThemeInstalledAsset.toAssetEntity(themeId: String) = ThemeAssetEntity(
    themeId = themeId,
    positionId = positionId,
    kind = kind,
    value = value,
)

// ---------------------------------------------------------------------------
// Database Entity → Domain
// ---------------------------------------------------------------------------

/**
 * 캐시된 테마 엔티티 + 에셋 엔티티에서 카탈로그 아이템을 복원한다.
 */
fun ThemeEntity.toCatalogItem(assets: List<ThemeAssetEntity>): ThemeCatalogItem {
    // The image map is built once and shared by previews and thumbnail. It holds only IMAGE-kind
    // rows, and for duplicate positionIds associate keeps the last one.
    val imageMap = assets.imageMap()
    // Missing preview keys are dropped by listOfNotNull, so previews has between zero and two
    // entries. A missing thumbnail becomes an empty string. Stored instant strings are parsed back
    // into the AppClock zone.
    return ThemeCatalogItem(
        themeId = themeId,
        name = localizedTextOf(nameKo, nameEn, nameJa, nameZhRcn, nameZhRtw),
        artist = localizedTextOf(artistKo, artistEn, artistJa, artistZhRcn, artistZhRtw),
        previews = listOfNotNull(
            imageMap["homePreview1"],
            imageMap["homePreview2"],
        ),
        thumbnail = imageMap["thumbnail"].orEmpty(),
        displayStartAt = displayStartAt.toZonedDateTimeOrNull(),
        displayEndAt = displayEndAt.toZonedDateTimeOrNull(),
        version = version,
        modifiedAt = modifiedAt.toZonedDateTimeOrNull(),
    )
}

/** 캐시된 테마 엔티티 + 에셋 엔티티에서 스킨 에셋 반환값을 복원한다. */
fun ThemeEntity.toSkinThemeAssets(assets: List<ThemeAssetEntity>) = SkinThemeAssets(
    themeId = themeId,
    version = version,
    colors = assets.colorMap(),
    imagePaths = assets.imageMap(),
)
