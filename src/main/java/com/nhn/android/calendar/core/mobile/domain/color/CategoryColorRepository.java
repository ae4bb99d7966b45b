/*
 * Declares the suspending operations for reading and writing calendar category colors. Each method
 * takes a Kotlin Continuation and returns Object, which is how a Kotlin suspend function appears
 * when called from Java.
 */
package com.nhn.android.calendar.core.mobile.domain.color;

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 달력 색상을 관리하기 위한 Repository 정의
 */
public interface CategoryColorRepository {
    /**
     * 달력 색상 목록을 불러온다
     */
    @Nullable
    Object getCategoryColors(@NotNull Continuation<? super List<CategoryColor>> $completion);

    /**
     * Resolves to a Set of color IDs, so duplicate IDs collapse, unlike the List returned by
     * getCategoryColors.
     */
    @Nullable
    Object getCategoryColorIds(@NotNull Continuation<? super Set<Integer>> $completion);

    /**
     * Completes with Unit, so the result only signals that the write finished and carries no data.
     */
    @Nullable
    Object updateCategoryColors(
            @NotNull List<CategoryColor> categoryColors,
            @NotNull Continuation<? super Unit> $completion
    );

    /**
     * 특정 ID에 매핑된 달력 색상 정보를 가져온다.
     */
    @Nullable
    Object getCategoryColor(
            int originColorIndex,
            @NotNull Continuation<? super CategoryColor> $completion
    );
}
