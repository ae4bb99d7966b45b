/*
 * Suspend-style contract in which each method takes a Continuation and returns Object, either the
 * result or a suspension marker. It checks whether a banner id is blocked, stores a block option
 * for an id, and fetches a banner by key.
 */
package com.nhn.android.promotionbanner.core.domain.repository;

import com.nhn.android.promotionbanner.core.model.Banner;
import com.nhn.android.promotionbanner.core.model.BannerBlockOption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BannerRepository {

    @Nullable
    Object isBlocked(long bannerId, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object updateBlockOption(long bannerId, @NotNull BannerBlockOption bannerBlockOption, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchBanner(@NotNull String bannerKey, @NotNull Continuation<? super Banner> continuation);
}
