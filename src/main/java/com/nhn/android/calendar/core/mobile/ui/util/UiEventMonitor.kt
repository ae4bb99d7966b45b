package com.nhn.android.calendar.core.mobile.ui.util

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the UiEvent stream, marked stable so Compose can skip recomposition.
 */
@Stable
interface UiEventMonitor {

    // UiEvent 모니터
    val uiEvents: Flow<UiEvent>
}
