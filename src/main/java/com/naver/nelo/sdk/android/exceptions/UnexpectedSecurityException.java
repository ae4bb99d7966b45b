/*
 * Checked exception that only passes a nullable message, a nullable cause, or both to Exception,
 * with nothing else added.
 */
package com.naver.nelo.sdk.android.exceptions;

import org.jetbrains.annotations.Nullable;

public final class UnexpectedSecurityException extends Exception {
    public UnexpectedSecurityException(@Nullable String message) {
        super(message);
    }

    public UnexpectedSecurityException(@Nullable Throwable cause) {
        super(cause);
    }

    public UnexpectedSecurityException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
