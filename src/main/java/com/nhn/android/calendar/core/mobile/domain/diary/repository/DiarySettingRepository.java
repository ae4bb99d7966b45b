/*
 * Stores and reads back the diary time as suspend calls that complete through a Continuation.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.repository;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiarySettingRepository {

    /**
     * Accepts null as the time; completion carries only Unit.
     */
    @Nullable Object setDiaryTime(@Nullable LocalTime time, @NotNull Continuation<? super Unit> continuation);

    @Nullable Object getDiaryTime(@NotNull Continuation<? super LocalTime> continuation);
}
