/*
 * Declares a suspending fetch of one Banner for an endpoint; the Continuation parameter and Object
 * return follow Kotlin's suspend-function convention.
 */
package com.nhn.android.promotionbanner.core.network;

import com.nhn.android.promotionbanner.core.model.Banner;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BannerNetworkDataSource {
    @Nullable
    Object fetchBanner(@NotNull String endpoint, @NotNull Continuation<? super Banner> continuation);
}
