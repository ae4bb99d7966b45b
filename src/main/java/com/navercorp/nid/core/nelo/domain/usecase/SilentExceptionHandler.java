package com.navercorp.nid.core.nelo.domain.usecase;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 무음 예외 처리기를 구현하는 클래스입니다.
 *
 */
public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * 무음 예외 처리기를 생성합니다.
     *
     * @param key 코루틴 예외 처리기의 키
     */
    public SilentExceptionHandler(CoroutineExceptionHandler.Key key) {
        // The given key becomes this element's context key. Only under CoroutineExceptionHandler's
        // key is it used as the handler, and then uncaught exceptions are dropped.
        super(key);
    }

    /**
     * 예외를 처리합니다. 이 메서드가 호출되면 아무 작업도 수행하지 않습니다.
     *
     * @param context   코루틴 컨텍스트
     * @param throwable 처리할 예외를 전달합니다.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
    }
}
