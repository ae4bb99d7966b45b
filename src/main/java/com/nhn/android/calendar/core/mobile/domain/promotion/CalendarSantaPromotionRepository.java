package com.nhn.android.calendar.core.mobile.domain.promotion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 산타 관련 상태 관리 Repository
 */
public interface CalendarSantaPromotionRepository {

    /**
     * 산타 사용자 여부를 반환하는 Flow
     * <p>
     * true: 산타 사용자, false: 산타가 아닌 사용자
     *
     */
    @NotNull
    Flow<Boolean> observeSantaEnabled();

    /**
     * 산타 사용자 여부를 설정하는 메소드
     *
     */
    @Nullable
    Object enableSanta(@NotNull final Continuation<? super Unit> $completion);

    /**
     * 산타 사용자 여부를 해제하는 메소드
     *
     */
    @Nullable
    Object disableSanta(@NotNull final Continuation<? super Unit> $completion);

    /**
     * 산타 프로모션 표시 여부를 저장
     *
     */
    @Nullable
    Object showSantaPromotion(@NotNull final Continuation<? super Unit> $completion);

    /**
     * 산타 프로모션 팝업을 숨기는 메소드
     *
     */
    @Nullable
    Object hideSantaPromotion(@NotNull final Continuation<? super Unit> $completion);

    /**
     * 산타 프로모션 표시 여부를 초기화
     */
    @Nullable
    Object clearSantaPromotion(@NotNull final Continuation<? super Unit> $completion);

    /**
     * 산타 프로모션 표시 했는지 여부를 반환하는 메소드
     *
     */
    @Nullable
    Object isSantaPromotionShown(@NotNull final Continuation<? super Boolean> $completion);

    /**
     * 산타 프로모션 모아볼 때 인지 여부를 반환하는 Flow
     * <p>
     * true: 산타 프로모션 모아볼 때, false: 아닐 때
     */
    @NotNull
    Flow<Boolean> observeSantaVisible();
}
