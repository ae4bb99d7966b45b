/*
 * Declares one suspend call that registers for notifications using a client id, access token,
 * device id, previous locale and app version.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.navernoti;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NaverNetworkDataSource {

    /**
     * Following the Kotlin suspend convention, the Object return is either the Boolean result or
     * the suspension marker, and the final value is resumed through continuation.
     */
    @Nullable
    Object registerNaverNotification(
            @NotNull String clientId,
            @NotNull String accessToken,
            @NotNull String deviceId,
            @NotNull String oldLocale,
            @NotNull String appVersionName,
            @NotNull Continuation<? super Boolean> continuation
    );
}
