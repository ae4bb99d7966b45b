/*
 * Exposes ModalBannerEvent values as a Kotlin Flow that callers collect.
 */
package com.nhn.android.promotionbanner.ui.event;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ModalBannerEventObserver {
    @NotNull
    Flow<ModalBannerEvent> getEvents();
}
