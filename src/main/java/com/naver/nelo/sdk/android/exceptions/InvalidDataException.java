/*
 * Checked exception carrying a message, a cause or both, each nullable; it adds no state or
 * behaviour of its own to Exception.
 */
package com.naver.nelo.sdk.android.exceptions;

import org.jetbrains.annotations.Nullable;

public final class InvalidDataException extends Exception {
    public InvalidDataException(@Nullable String message) {
        super(message);
    }

    public InvalidDataException(@Nullable Throwable cause) {
        super(cause);
    }

    public InvalidDataException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
