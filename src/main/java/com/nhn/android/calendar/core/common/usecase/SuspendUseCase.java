package com.nhn.android.calendar.core.common.usecase;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link SuspendUseCase}는 Suspend 함수를 호출하기 위한 구조를 만들기 위한
 * 인터페이스입니다.
 *
 * @param <P> - Suspend 함수 호출에 발생하는 파라미터
 * @param <R> - Suspend 함수 연산 처리 결과
 */
public interface SuspendUseCase<P, R> {
    /**
     * Suspend function form: the result R arrives through the continuation when the call suspends.
     */
    @Nullable
    Object execute(P param, @NotNull Continuation<? super R> $completion);

}
