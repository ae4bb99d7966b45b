/*
 * Declares the diary data source as Kotlin-style suspend queries plus one paging flow. Each
 * suspend method takes a Continuation, delivers its Diary, index, date, list or id through it, and
 * returns either the value or a suspension marker. The paging constants live both on the interface
 * and on the Companion singleton. DefaultImpls fills in omitted arguments of
 * getDiaryPagingDataFlow before delegating to the implementation.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.repository;

import androidx.paging.PagingData;

import com.nhn.android.calendar.legacy.model.db.diary.Diary;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 일정기록 리포지토리.
 */
public interface DiaryRepository {

    int PAGE_SIZE = 15;
    /**
     * Two pages: 15 * 2 = 30.
     */
    int INITIAL_LOAD_SIZE = PAGE_SIZE * 2;
    int PREFETCH_DISTANCE = 3;
    /**
     * Points at the single Companion instance, whose constants repeat the three values above.
     */
    @NotNull
    DiaryRepository.Companion COMPANION = DiaryRepository.Companion.INSTANCE;

    /**
     * 일정기록 조회
     */
    @Nullable Object getDiaryByDate(@NotNull LocalDate date, @NotNull Continuation<? super Diary> continuation);

    /**
     * 일정기록 인덱스 조회
     */
    @Nullable Object getDiaryIndex(long diaryId, boolean includeDeleted, @NotNull Continuation<? super Integer> continuation);

    /**
     * 일정 기록 조회.
     */
    @Nullable Object getDiary(long diaryId, @NotNull Continuation<? super Diary> continuation);

    /**
     * 일정기록 Paging 데이터 조회
     */
    @NotNull Flow<PagingData<Diary>> getDiaryPagingDataFlow(@Nullable Integer initialKey, boolean forward, int pageSize);


    /**
     * 가장 가까운 일정기록 날짜 조회
     */
    @Nullable Object getClosestDiaryDate(@NotNull LocalDate date, @NotNull Continuation<? super LocalDate> continuation);

    /**
     * 특정 날짜 내 일정기록 조회
     */
    @Nullable Object getDiariesBetween(@NotNull LocalDate from, @NotNull LocalDate to, @NotNull Continuation<? super List<Diary>> continuation);

    /**
     * The first EventData may be null and the second may not; the id comes back as a boxed Long
     * through the continuation.
     */
    @Nullable Object getDiaryIdOfEvent(@Nullable EventData eventData, @NotNull EventData eventData1, @NotNull Continuation<? super Long> continuation);

    public static final class Companion {

        public static final int PAGE_SIZE = 15;
        public static final int INITIAL_LOAD_SIZE = PAGE_SIZE * 2;
        public static final int PREFETCH_DISTANCE = 3;

        static final DiaryRepository.Companion INSTANCE = new DiaryRepository.Companion();

        private Companion() {
        }
    }

    public static final class DefaultImpls {

        /**
         * Fills defaults from a bit mask, where bit 2 means forward was omitted and bit 4 means
         * pageSize was omitted; initialKey has no default here. For mask 6, a call becomes
         * getDiaryPagingDataFlow(initialKey, true, 15).
         */
        public static Flow getDiaryPagingDataFlow(DiaryRepository $this, Integer initialKey, boolean forward, int pageSize, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which this path
            // refuses.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiaryPagingDataFlow");
            }
            if ((mask & 2) != 0) {
                forward = true;
            }

            if ((mask & 4) != 0) {
                pageSize = 15;
            }

            return $this.getDiaryPagingDataFlow(initialKey, forward, pageSize);
        }
    }
}
