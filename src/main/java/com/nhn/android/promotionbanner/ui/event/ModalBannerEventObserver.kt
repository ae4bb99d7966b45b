/*
 * Exposes modal banner events as a Flow for callers to collect.
 */
package com.nhn.android.promotionbanner.ui.event

import kotlinx.coroutines.flow.Flow

interface ModalBannerEventObserver {
    val events: Flow<ModalBannerEvent>
}
