/*
 * Fetches the sticker category list, the category version and the stickers of one category through
 * StickerApi, each as a blocking call whose result is the response body. A non-success HTTP status
 * or a null body becomes a StickerRequestException instead of a return value. Both failure kinds
 * go through one shared builder that logs a warning with the HTTP code and category id before
 * handing the exception back to be thrown. When no api is given, one is pulled from the Hilt
 * singleton component through the nested entry point.
 */
package com.nhn.android.calendar.core.mobile.sticker

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.network.api.sticker.StickerApi
import com.nhn.android.calendar.core.mobile.network.api.sticker.model.StickerCategoryVersion
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

class StickerRequestManager @JvmOverloads constructor(
    private val api: StickerApi = EntryPoints.get(
        ContextLocator.getApplicationContext(),
        StickerRequestManagerEntryPoint::class.java,
    ).getStickerApi(),
) {
    @WorkerThread
    @Throws(Exception::class)
    fun fetchStickerCategories(): List<NeoStickerCategoryResponse> {
        // execute() blocks the calling thread, and I/O errors it throws propagate unwrapped to the
        // caller.
        val response = api.getStickerCategories().execute()

        if (!response.isSuccessful) {
            throw createRequestFailedException("카테고리 목록", response.code(), null)
        }

        // A successful status with a null body, such as a 204, still fails, and the log keeps the
        // status code.
        return response.body() ?: throw createEmptyBodyException("카테고리 목록", response.code(), null)
    }

    @WorkerThread
    @Throws(Exception::class)
    fun fetchStickerCategoryVersion(): StickerCategoryVersion {
        val response = api.getStickerCategoryVersion().execute()

        if (!response.isSuccessful) {
            throw createRequestFailedException("카테고리 버전", response.code(), null)
        }

        return response.body() ?: throw createEmptyBodyException("카테고리 버전", response.code(), null)
    }

    @WorkerThread
    @Throws(Exception::class)
    fun fetchStickers(categoryId: String): List<NeoStickerResponse> {
        val response = api.getStickerList(categoryId).execute()

        if (!response.isSuccessful) {
            // Only this request passes a category id, so its log line names the category that
            // failed.
            throw createRequestFailedException("스티커 목록", response.code(), categoryId)
        }

        return response.body() ?: throw createEmptyBodyException(
            "스티커 목록", response.code(), categoryId,
        )
    }

    private fun createRequestFailedException(
        type: String,
        code: Int,
        categoryId: String?,
    ): StickerRequestException {
        return createException("$type 요청 실패함", code, categoryId)
    }

    private fun createEmptyBodyException(
        type: String,
        code: Int,
        categoryId: String?,
    ): StickerRequestException {
        return createException("$type 응답 본문이 비었음", code, categoryId)
    }

    private fun createException(
        message: String,
        code: Int,
        categoryId: String?,
    ): StickerRequestException {
        // A null category id prints as "-", so the log line keeps the same shape for every
        // request.
        val msg = "[스티커] $message. httpCode=$code categoryId=${categoryId ?: "-"}"
        Timber.w(msg)
        // The exception is only returned here, and each caller throws it, so each throw site stays
        // explicit.
        return StickerRequestException(msg)
    }

    /**
     * Lets the default constructor argument reach the Hilt graph without this class being injected
     * itself.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StickerRequestManagerEntryPoint {
        fun getStickerApi(): StickerApi
    }
}
