/*
 * Combines the event Flow with emit, so one object both publishes and exposes events.
 */
package com.nhn.android.promotionbanner.ui.event;

import org.jetbrains.annotations.NotNull;

public interface ModalBannerEventEmitter extends ModalBannerEventObserver {
    void emit(@NotNull ModalBannerEvent event);
}
