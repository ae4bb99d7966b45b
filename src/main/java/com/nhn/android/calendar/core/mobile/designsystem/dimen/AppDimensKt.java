/*
 * Defines two fixed dimension sets, compact and expanded, each built once from Dimens values when
 * the class loads. It also defines a static composition local for supplying one of these sets to
 * composables. Readers of the local get the set provided above them, or the compact set if there
 * is none.
 */
package com.nhn.android.calendar.core.mobile.designsystem.dimen;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;

public final class AppDimensKt {

    @NotNull
    private static final AppDimens compactAppDimens;

    @NotNull
    private static final AppDimens expandedAppDimens;

    @NotNull
    private static final ProvidableCompositionLocal<AppDimens> localAppDimens;

    /**
     * Serves as the local's default factory and always returns the compact set.
     */
    private static final AppDimens getDefaultAppDimensProvider() {
        return compactAppDimens;
    }

    static {
        // Both sets are built before the local. The compact set reuses the compact medium corner
        // radius as its third value, where the expanded set uses largeWinSetWidthMonthWeek. Their
        // fourth values come from Dp.h with 8 and 32.
        Dimens dimens = Dimens.INSTANCE;
        float mediumCornerRadiusCompact = dimens.getMediumCornerRadiusCompact();
        float smallWinSetHeight = dimens.getSmallWinSetHeight();
        compactAppDimens = new AppDimens(mediumCornerRadiusCompact, smallWinSetHeight, dimens.getMediumCornerRadiusCompact(), Dp.h(8), null);
        float mediumCornerRadiusExpanded = dimens.getMediumCornerRadiusExpanded();
        float xLargeWinSetHeight = dimens.getXLargeWinSetHeight();
        float largeWinSetWidthMonthWeek = dimens.getLargeWinSetWidthMonthWeek();
        expandedAppDimens = new AppDimens(mediumCornerRadiusExpanded, xLargeWinSetHeight, largeWinSetWidthMonthWeek, Dp.h(32), null);
        // Falls back to the compact dimensions when nothing is provided.
        localAppDimens = CompositionLocalKt.staticCompositionLocalOf(() -> getDefaultAppDimensProvider());
    }

    @NotNull
    public static final AppDimens getCompactAppDimens() {
        return compactAppDimens;
    }

    @NotNull
    public static final ProvidableCompositionLocal<AppDimens> getLocalAppDimens() {
        return localAppDimens;
    }

    @NotNull
    public static final AppDimens getExpandedAppDimens() {
        return expandedAppDimens;
    }
}
