/*
 * Maps lifecycle events to video commands: resume plays, pause pauses, and every other event
 * yields null so callers can ignore it.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic

import androidx.lifecycle.Lifecycle

internal fun toVideoCommand(event: Lifecycle.Event): AlbumOnboardingVideoCommand? {
    return when (event) {
        Lifecycle.Event.ON_RESUME -> AlbumOnboardingVideoCommand.PLAY
        Lifecycle.Event.ON_PAUSE -> AlbumOnboardingVideoCommand.PAUSE
        else -> null
    }
}
