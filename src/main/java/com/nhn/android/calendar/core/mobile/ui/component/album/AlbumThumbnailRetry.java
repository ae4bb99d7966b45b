/*
 * Keeps the album thumbnail retry settings as constants and computes a per-attempt delay by
 * left-shifting the initial delay.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AlbumThumbnailRetry {
    public static final int $stable = 0;

    @NotNull
    public static final AlbumThumbnailRetry INSTANCE = new AlbumThumbnailRetry();

    public static final int maxRetries = 3;

    public static final long initialDelayMillis = 2000L;

    public static final long maxDelayMillis = 14000L;

    private AlbumThumbnailRetry() {
    }

    // Doubles the initial delay for each further attempt.
    public final long backoffDelay(int attempt) {
        // Worked: attempt 0 gives 2000, 1 gives 4000, 2 gives 8000; Java uses only the low six
        // bits of a long shift count, so attempt 64 gives 2000 again.
        return initialDelayMillis << attempt;
    }
}
