/*
 * Data access contract for album photos, filtered by a list of ids and capped by a limit.
 * Date-range queries come either as one-shot lists or as Flows. The id-only queries return
 * PagingSource objects keyed by Integer for paged loading. observeChanges emits Unit as a bare
 * change signal with no payload.
 */
package com.nhn.android.calendar.core.mobile.database.album;

import androidx.paging.PagingSource;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.mobile.model.album.Photo;
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount;
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AlbumPhotoDAO {

    @NotNull
    public abstract List<Photo> findPhotos(
        @NotNull LocalDateRange dateRange, @NotNull List<Long> ids, int limit
    );

    @NotNull
    public abstract List<PhotoWithSchedule> findPhotosWithSchedule(
        @NotNull LocalDateRange dateRange, @NotNull List<Long> ids, int limit
    );

    /**
     * Unlike findPhotos, the paging variants take no date range, only the ids and the limit.
     */
    @NotNull
    public abstract PagingSource<Integer, Photo> pagePhotos(
        @NotNull List<Long> ids, int limit
    );

    @NotNull
    public abstract PagingSource<Integer, PhotoWithSchedule> pagePhotosWithSchedule(
        @NotNull List<Long> ids, int limit
    );

    /**
     * Per-date counts also take no date range, in both the one-shot and the Flow form.
     */
    @NotNull
    public abstract List<PhotoDateCount> findPhotoDateCounts(@NotNull List<Long> ids, int limit);

    @NotNull
    public abstract Flow<Unit> observeChanges();

    @NotNull
    public abstract Flow<List<Photo>> observePhotos(
        @NotNull LocalDateRange dateRange, @NotNull List<Long> ids, int limit
    );

    @NotNull
    public abstract Flow<List<PhotoWithSchedule>> observePhotosWithSchedule(
        @NotNull LocalDateRange dateRange, @NotNull List<Long> ids, int limit
    );

    @NotNull
    public abstract Flow<List<PhotoDateCount>> observePhotoDateCounts(@NotNull List<Long> ids, int limit);

}
