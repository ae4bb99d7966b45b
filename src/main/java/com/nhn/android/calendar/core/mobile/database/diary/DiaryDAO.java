/*
 * Declares the storage contract for diary entries: insert, counts, lookups by id or date, a cursor
 * over a date range, and paged reads as either an offset-based list or a PagingSource.
 * DefaultImpls lets Java call selectPage with its last argument left out.
 */
package com.nhn.android.calendar.core.mobile.database.diary;

import android.database.Cursor;

import androidx.paging.PagingSource;

import com.nhn.android.calendar.legacy.model.db.diary.Diary;

import java.time.LocalDate;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiaryDAO {
    @NotNull
    Diary insert(@NotNull Diary diary);

    int count();

    @Nullable
    Integer countByEvent(long sourceEventId, boolean flag);

    @Nullable
    Diary findByDate(@NotNull LocalDate date);

    @Nullable
    LocalDate findDateBefore(@NotNull LocalDate date);

    @Nullable
    Diary select(long id);

    @Nullable
    Cursor queryDateRange(@NotNull LocalDate startDate, @NotNull LocalDate endDate);

    @NotNull
    List<Diary> selectPage(int limit, int offset, boolean isContentIncluded);

    @NotNull
    PagingSource<Integer, Diary> pagingSource(boolean isContentIncluded);

    final class DefaultImpls {
        /**
         * defaultMask marks which arguments the caller left out, and superMarker is non-null only
         * for super calls, which this helper cannot serve.
         */
        public static List selectPage$default(DiaryDAO diaryDAO, int limit, int offset, boolean isContentIncluded, int defaultMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectPage");
            }
            // Bit 4 stands for the third parameter, isContentIncluded. When it is set the passed
            // value is ignored and true is used. For example, mask 4 with false passed reads with
            // content; mask 0 with false passed reads without it.
            return diaryDAO.selectPage(limit, offset, (defaultMask & 4) != 0 ? true : isContentIncluded);
        }
    }
}
