package com.nhn.android.calendar.core.transfer.model.exception;

import org.jetbrains.annotations.NotNull;

/**
 * 에러 메시지 객체.
 */
public final class ErrorMessages {

    /**
     * 모바일 앱이 로그아웃 상태인 사용자를 위한 메시지.
     */
    @NotNull
    public static final String MOBILE_NOT_LOGGED_IN_MESSAGE = "mobile app is currently not logged in.";

    /**
     * 워치 비활성화 사용자를 위한 메시지.
     */
    @NotNull
    public static final String WEAR_FEATURE_DISABLED_MESSAGE = "User need to enable wear app feature in mobile settings.";

    @NotNull
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {
    }
}
