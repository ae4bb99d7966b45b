/*
 * Builds and parses cloud storage file URLs: thumbnail and download links join
 * AppConfig.cloudStorageUrl, a fixed path prefix, the owner id and the file UUID, and both ids are
 * read back by their position in the path.
 */
package com.nhn.android.calendar.core.mobile.network

import android.net.Uri
import com.nhn.android.calendar.core.config.AppConfig

/**
 * Cloud 스토리지 URL 관련 유틸리티
 */
object CloudUrls {
    const val THUMBNAIL_SIZE = "f400_400"

    /**
     * A path built here splits into segments k, ncldr, r or t, and naver at indexes 0 to 3, so the
     * owner id is at 4 and the UUID at 5.
     */
    private const val OWNER_ID_SEGMENT_INDEX = 4

    private const val FILE_UUID_SEGMENT_INDEX = 5

    private const val RESOURCE_PATH_PREFIX = "/k/ncldr/r/naver/"

    private const val THUMBNAIL_PATH_PREFIX = "/k/ncldr/t/naver/"

    @JvmStatic
    fun getFileUUidFromUrl(fileUrl: String?): String {
        // A null fileUrl throws here through !!.
        return getPathSegment(fileUrl = fileUrl!!, index = FILE_UUID_SEGMENT_INDEX)
    }

    @JvmStatic
    fun getOwnerIdFromUrl(fileUrl: String?): String {
        return getPathSegment(fileUrl = fileUrl!!, index = OWNER_ID_SEGMENT_INDEX)
    }

    fun getThumbnailBaseUrl(): String {
        return AppConfig.cloudStorageUrl + THUMBNAIL_PATH_PREFIX
    }

    @JvmStatic
    fun thumbnail(
        ownerId: String,
        fileUuid: String,
    ): String {
        return "${getThumbnailBaseUrl()}$ownerId/$fileUuid/$THUMBNAIL_SIZE/download"
    }

    fun getResourceBaseUrl(): String {
        return AppConfig.cloudStorageUrl + RESOURCE_PATH_PREFIX
    }

    fun getFileDownloadUrl(
        ownerId: String,
        fileUuid: String,
        fileName: String,
    ): String {
        return "${getResourceBaseUrl()}$ownerId/$fileUuid/$fileName/download"
    }

    /**
     * 파라미터로 받은 fileUrl에서index번째 path segment 값을 가져옴
     */
    private fun getPathSegment(
        fileUrl: String,
        index: Int,
    ): String {
        val pathSegments = Uri.parse(fileUrl).pathSegments

        // An index past the last segment gives an empty string, not an exception.
        return if (index < pathSegments.size) {
            pathSegments[index]
        } else {
            ""
        }
    }
}
