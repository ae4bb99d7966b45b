/*
 * Remembers one DownloadBadgeState across recompositions, seeded from the first download state,
 * and updates it whenever the state changes. Not downloaded resets to Idle at zero. Downloading
 * animates toward the reported progress. Any other value, null included, ends as Done.
 */
@file:JvmName("DownloadBadgeStateKt")

package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
internal fun rememberDownloadBadgeState(downloadState: ThemeDownloadState?): DownloadBadgeState {
    val state = remember { DownloadBadgeState(downloadState.toDownloadBadgePhase()) }

    LaunchedEffect(downloadState) {
        when (downloadState) {
            ThemeDownloadState.NotDownloaded -> {
                state.phaseState = DownloadBadgePhase.Idle
                state.progressAnimatable.snapTo(0f)
            }

            is ThemeDownloadState.Downloading -> {
                state.phaseState = DownloadBadgePhase.Loading
                state.progressAnimatable.animateProgressTo(downloadState.progress)
            }

            else -> {
                // The arc is filled before the badge switches to Done. Because animateProgressTo
                // suspends, Done is set only after the fill, and a newer state cancels this step.
                if (state.phaseState == DownloadBadgePhase.Loading) {
                    state.progressAnimatable.animateProgressTo(1f)
                }
                state.phaseState = DownloadBadgePhase.Done
            }
        }
    }

    return state
}

private fun ThemeDownloadState?.toDownloadBadgePhase(): DownloadBadgePhase {
    return when (this) {
        is ThemeDownloadState.Downloading -> DownloadBadgePhase.Loading
        ThemeDownloadState.NotDownloaded -> DownloadBadgePhase.Idle
        else -> DownloadBadgePhase.Done
    }
}
