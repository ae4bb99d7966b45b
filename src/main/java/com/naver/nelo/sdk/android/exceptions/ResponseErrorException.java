/*
 * Checked exception pairing an error message with an HTTP status code, which getHttpCode returns.
 */
package com.naver.nelo.sdk.android.exceptions;

import org.jetbrains.annotations.Nullable;

public final class ResponseErrorException extends Exception {
    /**
     * Set once in the constructor; there is no default, so every caller must supply a code.
     */
    private final int httpCode;

    public ResponseErrorException(@Nullable String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
    }

    public final int getHttpCode() {
        return this.httpCode;
    }
}
