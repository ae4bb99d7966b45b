package com.nhn.android.calendar.core.mobile.data.ext

import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.network.CloudUrls

/**
 * [Photo] → 썸네일 URL.
 *
 * - 권장 이미지(`isRecommended == true`)는 `fileUrl` 자체를 그대로 쓴다.
 * - 그 외는 `fileUrl` 에서 owner/uuid 를 추출해 [CloudUrls.thumbnail] 로 썸네일 URL 조립.
 */
fun Photo.thumbnailUrlOf(): String = if (isRecommended) fileUrl else CloudUrls.thumbnail(
    CloudUrls.getOwnerIdFromUrl(fileUrl),
    CloudUrls.getFileUUidFromUrl(fileUrl)
)

/**
 * [uploadedLocalUris] 에 fileUrl 을 키로 한 값이 있으면 그 로컬 URI 를 쓰고,
 * 없으면 [thumbnailUrlOf] 로 폴백한다.
 *
 * 권장 (recommended) 사진은 항상 `fileUrl` 을 그대로 돌려준다.
 */
fun Photo.uploadedThumbnailUrlOf(uploadedLocalUris: Map<String, String>): String {
    // Recommended photos skip the local lookup, even when the map holds their url.
    if (isRecommended) return fileUrl
    // The map is keyed by the remote url. A missing key falls back to the server thumbnail.
    return uploadedLocalUris[fileUrl] ?: thumbnailUrlOf()
}
