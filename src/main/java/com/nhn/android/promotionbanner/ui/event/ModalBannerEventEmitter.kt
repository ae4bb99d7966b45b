package com.nhn.android.promotionbanner.ui.event

/**
 * Adds emit to the observer contract, so one object both takes in and exposes modal banner events.
 */
interface ModalBannerEventEmitter : ModalBannerEventObserver {
    fun emit(event: ModalBannerEvent)
}
