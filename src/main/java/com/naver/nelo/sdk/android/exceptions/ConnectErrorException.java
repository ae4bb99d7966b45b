/*
 * Checked exception with only the three usual Exception constructors, taking a message, a cause or
 * both, each of which may be null.
 */
package com.naver.nelo.sdk.android.exceptions;

import org.jetbrains.annotations.Nullable;

public final class ConnectErrorException extends Exception {
    public ConnectErrorException(@Nullable String message) {
        super(message);
    }

    public ConnectErrorException(@Nullable Throwable cause) {
        super(cause);
    }

    public ConnectErrorException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
