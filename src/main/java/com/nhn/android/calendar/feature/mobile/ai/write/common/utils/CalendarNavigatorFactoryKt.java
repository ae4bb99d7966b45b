/*
 * Supplies a CalendarNavigator to composable code: a DummyCalendarNavigator in inspection mode,
 * otherwise the result of CalendarNavigatorFactory.navigatorFrom for the current context.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.core.mobile.navigation.navigator.DummyCalendarNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarNavigatorFactoryKt {

    @Composable
    @NotNull
    public static final CalendarNavigator rememberCalendarNavigator(@Nullable Composer $composer, final int $changed) {
        $composer.K(-1896982431);
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1896982431, $changed, -1, "com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberCalendarNavigator (CalendarNavigatorFactory.kt:28)");
        }
        // Inspection mode is checked before the context is read, and its early return closes only
        // the one group opened so far.
        if (((Boolean) $composer.c0(InspectionModeKt.a())).booleanValue()) {
            CalendarNavigator dummyCalendarNavigator = new DummyCalendarNavigator();
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
            $composer.G();
            return dummyCalendarNavigator;
        }
        Context context = $composer.c0(AndroidCompositionLocals_androidKt.g());
        $composer.K(-331643207);
        Object remembered = $composer.n0();
        if (remembered == Composer.a.a()) {
            // The context is passed as is, with no search for an Activity. navigatorFrom is called
            // only when $composer.n0() yields Composer.a.a(); any other stored value is cast and
            // reused.
            remembered = CalendarNavigatorFactory.INSTANCE.navigatorFrom(context);
            $composer.e0(remembered);
        }
        CalendarNavigator calendarNavigator = (CalendarNavigator) remembered;
        $composer.G();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        // The two $composer.G() calls here balance the two $composer.K calls, the one at the start
        // and the one around the stored value.
        $composer.G();
        return calendarNavigator;
    }
}
