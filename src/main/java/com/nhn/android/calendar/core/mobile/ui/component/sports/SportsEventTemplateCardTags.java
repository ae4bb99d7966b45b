/*
 * Holds two string constants, one for a left emblem and one for a right emblem, on a single shared
 * instance with a private constructor. They are compile-time constant strings, so Java inlines
 * their values into the code that reads them, and changing one means recompiling those callers.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sports;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SportsEventTemplateCardTags {
    public static final int $stable = 0;

    @NotNull
    public static final SportsEventTemplateCardTags INSTANCE = new SportsEventTemplateCardTags();

    @NotNull
    public static final String leftEmblemTag = "sportsEventTemplateLeftEmblem";

    @NotNull
    public static final String rightEmblemTag = "sportsEventTemplateRightEmblem";

    private SportsEventTemplateCardTags() {
    }

}
