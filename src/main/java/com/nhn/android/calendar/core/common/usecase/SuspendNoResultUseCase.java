package com.nhn.android.calendar.core.common.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 단순 Coroutine 실행만 수행하는 UseCase
 * <p>
 * {@link SuspendNoResultUseCase}는 결과값을 반환하지 않는
 * 요청에 사용되는 형태이다.
 * @param <P> - UseCase에 전달하는 파라미터
 */
public interface SuspendNoResultUseCase<P> {
    /**
     * Suspend function form: completion resumes with Unit, and the return value may be the
     * suspended marker.
     */
    @Nullable
    Object execute(P param, @NotNull Continuation<? super Unit> $completion);

}
