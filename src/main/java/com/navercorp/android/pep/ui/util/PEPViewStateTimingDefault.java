/*
 * Holds fixed delay values as compile-time long constants. Java inlines these into the code that
 * uses them, so any change needs those callers recompiled.
 */
package com.navercorp.android.pep.ui.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PEPViewStateTimingDefault {

    public static final int $stable = 0;

    @NotNull
    public static final PEPViewStateTimingDefault INSTANCE = new PEPViewStateTimingDefault();

    public static final long DELAY_FOR_HIDE = 300;
    public static final long DELAY_TO_SHOW_SYMBOL = 100;
    public static final long DELAY_FOR_FOLDING = 5000;

    public static final long DELAY_FOR_HIDE_ON_CANVAS = 400;
    public static final long DELAY_FOR_HIDING = 15000;

    private PEPViewStateTimingDefault() {}
}
