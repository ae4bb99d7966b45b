package com.nhn.android.calendar.core.security;

/**
 * 복호화에 실패한 경우 디폴트 예외
 */
public final class CanNotDecryptValue extends RuntimeException {
    /**
     * Carries no message or cause; the type alone signals the failure.
     */
    public CanNotDecryptValue() {
        super();
    }
}
