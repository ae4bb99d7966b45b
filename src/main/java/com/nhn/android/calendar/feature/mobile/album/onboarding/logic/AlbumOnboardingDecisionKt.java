package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import org.jetbrains.annotations.Nullable;

public final class AlbumOnboardingDecisionKt {
    /**
     * Equals the launch-count cutoff that resolvePage applies.
     */
    public static final int maxIntroLaunches = 2;

    // Picks the onboarding page to show, or null when none should be shown.
    @Nullable
    public static final AlbumOnboardingPage resolvePage(int launchCount, boolean introSeen, boolean completed, boolean linkAvailable) {
        // Completion, or a launch count of 2 or more, suppresses every page, even an intro never
        // seen.
        if (completed || launchCount >= 2) {
            return null;
        }
        // The intro always comes before the link page.
        if (!introSeen) {
            return AlbumOnboardingPage.INTRO;
        }
        if (linkAvailable) {
            return AlbumOnboardingPage.LINK;
        }
        // Intro seen with no link available: nothing to show.
        return null;
    }
}
