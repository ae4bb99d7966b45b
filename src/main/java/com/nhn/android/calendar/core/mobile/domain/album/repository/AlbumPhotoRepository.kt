/*
 * Read-only contract for album photos: every method takes a list of calendar ids and returns a
 * Flow. The Flow carries plain photo lists for a date range, PagingData pages, or per-date counts.
 * The schedule variants pair each photo with its schedule.
 */
package com.nhn.android.calendar.core.mobile.domain.album.repository

import androidx.paging.PagingData
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import kotlinx.coroutines.flow.Flow

/**
 * 앨범 포토 데이터를 읽는 repository Interface.
 */
interface AlbumPhotoRepository {
    fun observePhotosInRange(dates: LocalDateRange, calendarIds: List<Long>): Flow<List<Photo>>

    /**
     * initialKey defaults to null, which leaves the first page to the implementation. The schedule
     * variant below requires an Int index instead.
     */
    fun getPhotoPagingData(calendarIds: List<Long>, initialKey: Int? = null): Flow<PagingData<Photo>>

    fun observePhotosWithSchedule(dates: LocalDateRange, calendarIds: List<Long>): Flow<List<PhotoWithSchedule>>

    fun getPhotoPagingDataWithSchedule(calendarIds: List<Long>, index: Int): Flow<PagingData<PhotoWithSchedule>>

    fun observePhotoDateCounts(calendarIds: List<Long>): Flow<List<PhotoDateCount>>
}
