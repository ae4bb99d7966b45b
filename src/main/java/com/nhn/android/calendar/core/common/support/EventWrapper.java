package com.nhn.android.calendar.core.common.support;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 전달된 이벤트가 이미 처리된 이벤트인지 확인하기 위한 wrapper class
 * <p>
 * {@link #getContentIfNotHandled}는 이벤트가 이미 사용되었으면 무시하고
 * 사용되지 않았으면 데이터를 사용하는 방식으로 처리한다.
 *
 * @param <T> - 이벤트에서 전달하는 데이터
 */
public class EventWrapper<T> {

    @NotNull
    private final AtomicBoolean consumed;
    private final T value;

    public EventWrapper(T value) {
        this.value = value;
        this.consumed = new AtomicBoolean(false);
    }

    /**
     * 이벤트 데이터 사용에 대한 관리 처리
     * <p>
     * 전달된 값이 기존에 사용되었으면 null을 리턴 하여 무시 되도록 처리
     * 사용되지 않았다면 데이터 리턴
     *
     * @return 기존 사용 여부에 따른 데이터 여부
     */
    @Nullable
    public final T getContentIfNotHandled() {
        // Only the first call returns the value; every later call returns null. A null value
        // therefore looks the same as an event that was already handled.
        if (this.consumed.get()) {
            return null;
        } else {
            this.consumed.set(true);
            return this.value;
        }
    }


    /**
     * 이벤트 데이터를 직접 전달 받기 위한 메서드
     * <p>
     * getContentIfNotHandled()와 달리 데이터에 대한 소비 여부를
     * 고려하지 않는 메서드
     *
     * @return 이벤트 데이터 값
     */
    public final T peekContent() {
        // Never marks the event as consumed, so a later getContentIfNotHandled still returns the
        // value.
        return this.value;
    }


}
