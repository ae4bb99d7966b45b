package com.nhn.android.calendar.core.common.usecase;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for reporting exceptions; implementations choose where they go.
 */
public interface ErrorLogger {

    /**
     * 에러 로깅
     *
     * @param exception exception
     */
    void logError(@NotNull final Exception exception);
}
