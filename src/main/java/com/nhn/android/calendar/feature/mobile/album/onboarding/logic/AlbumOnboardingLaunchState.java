/*
 * Holds one in-memory flag recording that the onboarding intro has been shown. The Singleton scope
 * makes the injector share one instance per component, and the flag can only go from false to
 * true.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@StabilityInferred(parameters = 0)
public final class AlbumOnboardingLaunchState {
    public static final int $stable = 8;
    /**
     * Starts false on each new instance and is not persisted, so a fresh process starts with it
     * false again.
     */
    private boolean introShown;

    @Inject
    public AlbumOnboardingLaunchState() {
    }

    public final boolean getIntroShown() {
        return this.introShown;
    }

    public final void markIntroShown() {
        this.introShown = true;
    }
}
