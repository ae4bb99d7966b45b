/*
 * Contract for reading device photos: photos within a Long range, EXIF data by photo id, and a
 * check for photo access.
 */
package com.nhn.android.calendar.core.mobile.domain.album

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto
import com.nhn.android.calendar.core.mobile.model.album.PhotoExif
import kotlin.ranges.LongRange

/**
 * 디바이스 사진 데이터 접근 추상화
 */
interface DevicePhotoRepository {
    suspend fun getPhotosInRange(range: LongRange): List<DevicePhoto>

    /**
     * The result is keyed by photo id, so callers look up each requested id in the map rather than
     * by list position.
     */
    suspend fun getPhotoExifByIds(photoIds: List<Long>): Map<Long, PhotoExif>

    fun hasPhotoAccess(): Boolean
}
