/*
 * Exposes album photos from the DAO as Flows, either as full lists or as paged data, with and
 * without schedule info. Every query is rebuilt from AppClock.zoneOffsetSecondsFlow, so each
 * result is tied to one zone offset in seconds. The paged methods open a channelFlow that holds
 * one invalidating factory, one change watcher and one Pager for that offset. A DAO change event
 * reloads the current paging source. A new offset tears the whole setup down and builds a fresh
 * one.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.album.AlbumPhotoDAO
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class DefaultAlbumPhotoRepository @Inject constructor(
    private val albumPhotoDAO: AlbumPhotoDAO,
) : AlbumPhotoRepository {

    override fun observePhotosInRange(
        dates: LocalDateRange,
        calendarIds: List<Long>,
    ): Flow<List<Photo>> {
        // flatMapLatest cancels the query for the old offset when a new offset arrives, so a list
        // computed for an old offset is not emitted after the switch.
        return AppClock.zoneOffsetSecondsFlow.flatMapLatest { offsetSeconds ->
            albumPhotoDAO.observePhotos(dates, calendarIds, offsetSeconds)
        }
    }

    override fun getPhotoPagingData(
        calendarIds: List<Long>,
        initialKey: Int?,
    ): Flow<PagingData<Photo>> {
        return AppClock.zoneOffsetSecondsFlow.flatMapLatest { offsetSeconds ->
            channelFlow {
                // The factory builds a new PagingSource after each invalidate(), and every source
                // it builds uses the offsetSeconds captured here.
                val factory = InvalidatingPagingSourceFactory {
                    albumPhotoDAO.pagePhotos(calendarIds, offsetSeconds)
                }
                // The watcher runs as a child of channelFlow, next to the Pager collection below.
                // An offset switch or a downstream cancel stops both together.
                launch {
                    albumPhotoDAO.observeChanges().collect { factory.invalidate() }
                }
                // A null initialKey is passed straight through, so the Pager uses its default
                // start position.
                Pager(photoConfig, initialKey, factory).flow.collect { send(it) }
            }
        }
    }

    override fun observePhotosWithSchedule(
        dates: LocalDateRange,
        calendarIds: List<Long>,
    ): Flow<List<PhotoWithSchedule>> {
        return AppClock.zoneOffsetSecondsFlow.flatMapLatest { offsetSeconds ->
            albumPhotoDAO.observePhotosWithSchedule(dates, calendarIds, offsetSeconds)
        }
    }

    override fun getPhotoPagingDataWithSchedule(
        calendarIds: List<Long>,
        index: Int
    ): Flow<PagingData<PhotoWithSchedule>> {
        return AppClock.zoneOffsetSecondsFlow.flatMapLatest { offsetSeconds ->
            channelFlow {
                val factory = InvalidatingPagingSourceFactory {
                    albumPhotoDAO.pagePhotosWithSchedule(calendarIds, offsetSeconds)
                }
                launch {
                    albumPhotoDAO.observeChanges().collect { factory.invalidate() }
                }
                Pager(
                    config = photoWithScheduleConfig,
                    initialKey = computeStartIndex(index),
                    pagingSourceFactory = factory,
                ).flow.collect { send(it) }
            }
        }
    }

    // initialLoadSize 의 절반만큼 앞 위치부터 로드. 첫 사진 근처에서 음수 방지.
    private fun computeStartIndex(index: Int): Int =
        max(0, index - photoWithScheduleConfig.initialLoadSize / 2)

    override fun observePhotoDateCounts(calendarIds: List<Long>): Flow<List<PhotoDateCount>> {
        return AppClock.zoneOffsetSecondsFlow.flatMapLatest { offsetSeconds ->
            albumPhotoDAO.observePhotoDateCounts(calendarIds, offsetSeconds)
        }
    }

    companion object {
        /**
         * maxSize 2000 keeps up to five 400-item pages in memory. With placeholders on, a jump
         * more than 150 items past the loaded data triggers a refresh near the target instead of
         * loading page by page.
         */
        val photoConfig = PagingConfig(
            pageSize = 400,
            enablePlaceholders = true,
            maxSize = 2000,
            jumpThreshold = 150,
        )

        /**
         * A new page loads once the viewer is within 30 items of a loaded edge. maxSize 300 keeps
         * at most five pages of 60 items.
         */
        val photoWithScheduleConfig = PagingConfig(
            pageSize = 60,
            prefetchDistance = 30,
            enablePlaceholders = true,
            initialLoadSize = 60,
            maxSize = 300,
        )
    }
}
