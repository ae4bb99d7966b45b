/*
 * Data-source contract that mirrors FileApi.download parameter for parameter. It resumes its
 * Kotlin continuation with an InputStream rather than a raw ResponseBody, and the Object return
 * follows the suspend-function convention seen from Java.
 */
package com.nhn.android.calendar.core.network.api.file;

import java.io.InputStream;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileNetworkDataSource {
    @Nullable
    Object download(
            @Nullable String cookie,
            @NotNull String userAgent,
            @Nullable String naverAppInfo,
            @Nullable String uid,
            @Nullable String cid,
            @Nullable String icaluid,
            @NotNull String url,
            @NotNull Continuation<? super InputStream> continuation
    );
}
