package com.nhn.android.calendar.core.common.usecase;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * UseCase 구현을 위한 추상 클래스
 * <p>
 * {@link FlowUseCase}는 기본적으로 Flow 형태로 반환되며,
 * Flow Builder 형태로 데이터를 가공하여 전달하는  역할을 수행합니다.
 * @param <P> - UseCase에 전달하는 파라미터
 * @param <R> - UseCase 실행 결과 값
 */
public abstract class FlowUseCase<P,R> {

    /**
     * Usecase 에서 실행하는 함수
     * @param param param
     * @return Flow - 실행 결과
     */
    @NotNull
    protected abstract Flow<R> createFlow(P param);

    @NotNull
    public final Flow<R> execute(P param) {
        // Final, so subclasses change only createFlow; the flow is returned as created.
        return createFlow(param);
    }

}
