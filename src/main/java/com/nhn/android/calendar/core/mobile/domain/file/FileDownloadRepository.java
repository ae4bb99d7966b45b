/*
 * Declares one suspending download that yields a file's content as an InputStream for the given
 * server type, calendar, event, file key and authorization strings.
 */
package com.nhn.android.calendar.core.mobile.domain.file;

import java.io.InputStream;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileDownloadRepository {
    /**
     * Suspending call: the InputStream arrives through the Continuation, and the returned Object
     * is either that stream or the coroutine suspension marker.
     */
    @Nullable
    Object download(
            @NotNull String serverType,
            @NotNull String calendarId,
            @NotNull String eventId,
            @NotNull String fileKey,
            @NotNull String encryptedAuthorization,
            @NotNull String timestamp,
            @NotNull String signature,
            @NotNull Continuation<? super InputStream> continuation
    );
}
