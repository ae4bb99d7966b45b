/*
 * Maps sticker ids to a normalized "revision" id and from there to bundled drawable names, server
 * URLs and files in a download folder. Ids of zero or less become the default 501, and ids below
 * 500 are shifted up by 500, so both numbering schemes resolve to the same resource. Bitmaps are
 * loaded by trying the bundled drawable, then a downloaded file, then a blocking Glide fetch from
 * the server. It also asks StickerManager whether newer stickers or categories exist and picks a
 * category name for the current locale.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.common.locale.LegacyLocaleInfo
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import timber.log.Timber
import java.io.File

object StickerUtils {
    const val FIRST_STICKER_ID = 1
    const val DEFAULT_STICKER_ID = 501

    const val SECOND_STICKER_ID = 1
    const val THIRD_STICKER_ID = 2
    const val FOURTH_STICKER_ID = 3
    const val FIFTH_STICKER_ID = 3

    private const val STICKER_FILE_PREFIX = "sticker_"
    private const val MAX_RESOURCE_CATEGORY_ID = 4
    private const val NO_RESOURCE_ID = 0

    /**
     * These prefixes are stored once when the object is first used, so they keep the base URL read
     * at that moment.
     */
    private val BASE_URL = AppConfig.staticResourceUrl
    private val STICKER_URL_PREFIX = BASE_URL + "stickers/" + STICKER_FILE_PREFIX
    private val THUMBNAIL_URL_PREFIX = BASE_URL + "category-thumnail/"

    /**
     * Ids 1, 501, 0 and any negative value all revise to 501 and so count as the default sticker.
     */
    @JvmStatic fun isDefaultSticker(stickerId: Int): Boolean {
        return SECOND_STICKER_ID == revisionStickerId(stickerId) ||
                DEFAULT_STICKER_ID == revisionStickerId(stickerId)
    }

    /**
     * toInt() throws NumberFormatException for non-numeric text, unlike toRevisionStickerId below,
     * which falls back to 0.
     */
    @JvmStatic fun isDefaultSticker(stickerId: String): Boolean {
        return (
                SECOND_STICKER_ID == revisionStickerId(stickerId.toInt()) ||
                        DEFAULT_STICKER_ID == revisionStickerId(stickerId.toInt())
                )
    }

    @JvmStatic
    fun isLocalResourceSticker(stickerId: Int): Boolean {
        // True when the sticker can be drawn from a bundled drawable: it is the default, or
        // StickerManager reports nothing newer for it.
        return isDefaultSticker(stickerId) || !StickerManager.getInstance().hasNewerSticker(stickerId)
    }

    @JvmStatic fun isLocalRecourseStickerCategory(categoryId: String): Boolean {
        return !StickerManager.getInstance().hasNewerCategory(categoryId)
    }

    /**
     * Compares the raw id without revising it, so 0 returns true here although it revises to the
     * default 501.
     */
    @JvmStatic fun hasSticker(stickerId: Int): Boolean {
        return stickerId != SECOND_STICKER_ID && stickerId != DEFAULT_STICKER_ID
    }

    /**
     * Examples: 12 becomes 512, 0 and -3 become 501, while 500 and 600 stay as they are; applying
     * it twice gives the same result as once.
     */
    @JvmStatic fun revisionStickerId(stickerId: Int): Int {
        var stickerId = stickerId
        if (stickerId <= 0) stickerId = DEFAULT_STICKER_ID
        if (stickerId < 500) stickerId += 500
        return stickerId
    }

    /**
     * Throws on non-numeric text; every id of 4 or below, including 0 and negatives, counts as a
     * resource category.
     */
    @JvmStatic fun isResourceCategory(categoryId: String): Boolean {
        return categoryId.toInt() <= MAX_RESOURCE_CATEGORY_ID
    }

    /**
     * Looks up a drawable named like "sticker_512"; getIdentifier returns 0 when no such drawable
     * is bundled.
     */
    @JvmStatic @DrawableRes
    fun getStickerDrawableRes(stickerId: Int): Int {
        return getDrawableResId(STICKER_FILE_PREFIX + revisionStickerId(stickerId))
    }

    @JvmStatic @DrawableRes
    fun getDefaultStickerDrawableRes(): Int {
        return getDrawableResId(STICKER_FILE_PREFIX + DEFAULT_STICKER_ID)
    }

    private fun getDrawableResId(drawableName: String): Int {
        val context = ContextLocator.getApplicationContext()
        return context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    }

    /**
     * Example: "12" gives the base URL plus "stickers/sticker_512.png", and non-numeric input
     * falls back to the default 501.
     */
    @JvmStatic fun getStickerUri(stickerId: String): Uri {
        return Uri.parse(STICKER_URL_PREFIX + toRevisionStickerId(stickerId) + ".png")
    }

    @JvmStatic fun getStickerUrl(stickerId: String): String {
        return STICKER_URL_PREFIX + toRevisionStickerId(stickerId) + ".png"
    }

    @JvmStatic fun getStickerThumbnailUrl(categoryId: String): String {
        return THUMBNAIL_URL_PREFIX + "thumnail_" + categoryId + ".png"
    }

    @JvmStatic fun getGrayScaleStickerThumbnailUrl(categoryId: String): String {
        return THUMBNAIL_URL_PREFIX + "gray_scale_thumbnail" + "_" + categoryId + ".png"
    }

    /**
     * The result of mkdir is not checked, so the returned directory may be missing if creation
     * fails.
     */
    @JvmStatic fun getDownloadDir(): File {
        val directory = File(ContextLocator.getApplicationContext().filesDir, "_sticker_down_")
        if (!directory.exists()) {
            directory.mkdir()
        }
        return directory
    }

    private fun buildStickerFileName(stickerId: String): String {
        return "$STICKER_FILE_PREFIX$stickerId.png"
    }

    /**
     * Uses the revised id, so "12" and "512" name the same file.
     */
    @JvmStatic fun getStickerFile(stickerId: String): File {
        return File(getDownloadDir(), buildStickerFileName(toRevisionStickerId(stickerId)))
    }

    @JvmStatic fun deleteStickerFile(stickerId: String) {
        getStickerFile(stickerId).delete()
    }

    @JvmStatic fun existsFile(stickerId: Int): Boolean {
        val stickerFile = getStickerFile(stickerId.toString())
        return stickerFile.exists()
    }

    private fun toRevisionStickerId(stickerId: String): String {
        return revisionStickerId(stickerId.toIntOrNull() ?: 0).toString()
    }

    /**
     * The second revisionStickerId call changes nothing because revised ids are already 500 or
     * more. A bitmap fetched from the server is returned but not written to the download folder
     * here.
     */
    @JvmStatic @WorkerThread fun getBitmap(stickerId: Int): Bitmap? {
        val revisionStickerId = revisionStickerId(stickerId)
        val localResourceSticker = getStickerDrawableRes(revisionStickerId(revisionStickerId))
        val stickerBitmap = loadStickerResource(localResourceSticker)

        if (stickerBitmap != null) {
            return stickerBitmap
        }

        val localStickerBitmap = loadStickerFile(revisionStickerId)

        if (localStickerBitmap != null) {
            return localStickerBitmap
        }

        return downloadStickerBitmap(revisionStickerId)
    }

    private fun loadStickerResource(stickerResource: Int): Bitmap? {
        // An id of 0 means getIdentifier found no drawable, so the file and server steps are tried
        // next.
        if (!isExitsRes(stickerResource)) {
            return null
        }

        try {
            val context = ContextLocator.getApplicationContext()
            val drawable = ContextCompat.getDrawable(context, stickerResource)

            // Drawables that are not BitmapDrawable fall through to null, which sends getBitmap on
            // to the file and server steps.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        } catch (e: Exception) {
            Timber.tag("StickerUtils").w(e)
        }

        return null
    }

    @JvmStatic fun isExitsRes(stickerResource: Int): Boolean {
        return stickerResource != NO_RESOURCE_ID
    }

    private fun loadStickerFile(stickerId: Int): Bitmap? {
        val stickerFile = getStickerFile(stickerId.toString())
        if (!stickerFile.exists()) {
            return null
        }

        // decodeFile returns null for a file it cannot decode, and getBitmap then goes on to the
        // server download.
        return BitmapFactory.decodeFile(stickerFile.absolutePath)
    }

    private fun downloadStickerBitmap(stickerId: Int): Bitmap? {
        return try {
            // submit().get() waits for Glide to finish, so this must not run on the main thread;
            // any failure is logged and turned into null.
            Glide.with(ContextLocator.getApplicationContext())
                .asBitmap()
                .load(getStickerUri(stickerId.toString()))
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.w(e, "[스티커] 서버에서 스티커 비트맵을 받지 못함. stickerId=$stickerId")
            null
        }
    }

    /**
     * A null argument yields an empty string. Locales are checked in the order Korean, Japanese,
     * Chinese, Taiwan, so cnName wins when a locale passes both of the last two checks, and enName
     * is the fallback.
     */
    @JvmStatic fun getName(stickerCategory: NeoStickerResponse?): String? {
        if (stickerCategory == null) {
            return ""
        }

        return if (LegacyLocaleInfo.isKoreanLocale()) {
            stickerCategory.koName
        } else if (LegacyLocaleInfo.isJapaneseLocale()) {
            stickerCategory.jaName
        } else if (LegacyLocaleInfo.isChineseLocale()) {
            stickerCategory.cnName
        } else if (LegacyLocaleInfo.isTaiwan()) {
            stickerCategory.twName
        } else {
            stickerCategory.enName
        }
    }
}
