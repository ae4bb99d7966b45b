/*
 * Reads bundled JSON raw resources into sticker category and sticker models with Gson. The two
 * load functions find a raw resource by name, open it as a UTF-8 reader, pass it to the matching
 * parse function and close it. A missing resource or any exception gives null, and exceptions are
 * logged. The parse functions accept any Reader and do not catch errors themselves.
 */
package com.nhn.android.calendar.core.mobile.sticker

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.StandardCharsets

object StickerRawResourceParser {

    private const val CATEGORY_META_RESOURCE = "new_sticker_category_meta"
    private const val CATEGORY_RESOURCE_PREFIX = "sticker_category_"

    /**
     * getIdentifier returns 0 when no raw resource has this name; that case becomes null rather
     * than an exception.
     */
    private fun openRawResource(name: String): Reader? {
        val context = ContextLocator.getApplicationContext()
        val resourceId = context.resources.getIdentifier(name, "raw", context.packageName)
        if (resourceId == 0) {
            return null
        }
        return BufferedReader(
            InputStreamReader(
                context.resources.openRawResource(resourceId),
                StandardCharsets.UTF_8,
            ),
        )
    }

    fun parseCategoryMetaFile(): Collection<NeoStickerCategoryResponse>? {
        return try {
            // use closes the reader even when parsing throws.
            openRawResource(CATEGORY_META_RESOURCE)?.use(::parseCategoryMetaData)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Drops entries whose categoryId is null or blank; parse exceptions are not caught here.
     */
    fun parseCategoryMetaData(reader: Reader): Collection<NeoStickerCategoryResponse>? {
        val collectionType = object : TypeToken<Collection<NeoStickerCategoryResponse>>() {}.type
        val list: Collection<NeoStickerCategoryResponse>? =
            GsonBuilder().create().fromJson(reader, collectionType)
        return list?.filter { !it.categoryId.isNullOrBlank() }
    }

    /**
     * Returns Gson's result unfiltered, so parse errors reach the caller.
     */
    fun parseStickerCategory(reader: Reader): Collection<NeoStickerResponse>? {
        val collectionType = object : TypeToken<Collection<NeoStickerResponse>>() {}.type
        return GsonBuilder().create().fromJson(reader, collectionType)
    }

    /**
     * The resource name is the prefix plus the id; for example, "12" opens "sticker_category_12".
     */
    fun loadCategoryStickers(categoryId: String): Collection<NeoStickerResponse>? {
        return try {
            openRawResource(CATEGORY_RESOURCE_PREFIX + categoryId)?.use(::parseStickerCategory)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
