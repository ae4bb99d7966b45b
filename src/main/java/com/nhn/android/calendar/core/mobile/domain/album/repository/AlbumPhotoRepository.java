/*
 * Declares the read-only source of album photos as coroutine Flows: plain photo lists, photos
 * joined with their schedules, paged streams of both, and per-date photo counts. Every query is
 * filtered by a list of calendar IDs, and the list variants are further bounded by a
 * LocalDateRange. The nested DefaultImpls helper lets callers omit the paging limit, which then
 * becomes null.
 */
package com.nhn.android.calendar.core.mobile.domain.album.repository;

import androidx.paging.PagingData;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.mobile.model.album.Photo;
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount;
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 앨범 포토 데이터를 읽는 repository Interface.
 */
public interface AlbumPhotoRepository {

    /**
     * Emits the photos that fall in range and belong to any of calendarIds, as one list per
     * emission.
     */
    @NotNull
    Flow<List<Photo>> observePhotosInRange(
            @NotNull LocalDateRange range,
            @NotNull List<Long> calendarIds
    );

    /**
     * A null limit is allowed here, unlike the schedule-joined variant below, which requires an
     * int.
     */
    @NotNull
    Flow<PagingData<Photo>> getPhotoPagingData(
            @NotNull List<Long> calendarIds,
            @Nullable Integer limit
    );

    /**
     * Same filter as observePhotosInRange, but each item also carries its matching schedule.
     */
    @NotNull
    Flow<List<PhotoWithSchedule>> observePhotosWithSchedule(
            @NotNull LocalDateRange range,
            @NotNull List<Long> calendarIds
    );

    /**
     * Paged counterpart of observePhotosWithSchedule; limit is a required primitive int, so it is
     * never null.
     */
    @NotNull
    Flow<PagingData<PhotoWithSchedule>> getPhotoPagingDataWithSchedule(
            @NotNull List<Long> calendarIds,
            int limit
    );

    /**
     * Emits counts of photos per date for the given calendars, with no date-range filter.
     */
    @NotNull
    Flow<List<PhotoDateCount>> observePhotoDateCounts(@NotNull List<Long> calendarIds);

    /**
     * Static helper for calling getPhotoPagingData with its limit argument omitted.
     */
    final class DefaultImpls {
        /**
         * Bit value 2 in mask marks the second argument, the limit, as omitted; marker must be
         * null for a normal call.
         */
        public static Flow getPhotoPagingData(AlbumPhotoRepository repository, List calendarIds, Integer n, int mask, Object marker) {
            // A non-null marker is rejected outright with UnsupportedOperationException, and the
            // repository is never called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPhotoPagingData");
            } else {
                // Example: mask 2 with n 50 passes a null limit, while mask 0 with n 50 passes 50.
                return repository.getPhotoPagingData(calendarIds, (mask & 2) != 0 ? null : n);
            }
        }
    }
}
