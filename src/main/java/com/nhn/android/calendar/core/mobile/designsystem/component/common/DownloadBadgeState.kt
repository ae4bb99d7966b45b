/*
 * Holds the badge's phase as observable Compose state, plus an Animatable progress starting at 0
 * that the progress getter reads.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
internal class DownloadBadgeState(initialPhase: DownloadBadgePhase) {
    var phaseState by mutableStateOf(initialPhase)
    val progressAnimatable = Animatable(0f)

    val progress: Float
        get() = progressAnimatable.value
}
