/*
 * Supplies a BottomSheetEventDispatcher to composable code. In inspection mode it returns a fresh
 * DummyBottomSheetEventDispatcher. Otherwise it returns one from BottomSheetEventDispatcherFactory
 * for the Activity behind the current context, built only when no stored value is found.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomSheetEventDispatcherFactoryKt {

    @Composable
    @NotNull
    public static final BottomSheetEventDispatcher bottomSheetEventDispatcher(@Nullable Composer $composer, final int $changed) {
        $composer.K(161131982);
        if (ComposerKt.c0()) {
            ComposerKt.p0(161131982, $changed, -1, "com.nhn.android.calendar.feature.mobile.ai.write.common.utils.bottomSheetEventDispatcher (BottomSheetEventDispatcherFactory.kt:29)");
        }
        Context context = $composer.c0(AndroidCompositionLocals_androidKt.g());
        boolean isInspectionMode = ((Boolean) $composer.c0(InspectionModeKt.a())).booleanValue();
        // The inspection branch returns before the second group is opened, so it closes with one
        // $composer.G() instead of two, and it never needs an Activity.
        if (isInspectionMode) {
            BottomSheetEventDispatcher dummyBottomSheetEventDispatcher = new DummyBottomSheetEventDispatcher();
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
            $composer.G();
            return dummyBottomSheetEventDispatcher;
        }
        $composer.K(2090094512);
        Object remembered = $composer.n0();
        // The Activity lookup and dispatcherFrom run only when $composer.n0() yields
        // Composer.a.a(); otherwise the stored value is cast and returned.
        if (remembered == Composer.a.a()) {
            // Unwrap the context until the hosting Activity is found
            while (true) {
                // Activity is itself a ContextWrapper, so it has to be tested inside this branch.
                // A ContextThemeWrapper around an Activity resolves on the second pass, while an
                // Application context unwraps to a base that is not a ContextWrapper and throws.
                if (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        remembered = BottomSheetEventDispatcherFactory.INSTANCE.dispatcherFrom(activity);
                        $composer.e0(remembered);
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    throw new IllegalStateException("Expected an activity context for creating a BottomSheetEventDispatcher");
                }
            }
        }
        BottomSheetEventDispatcher bottomSheetEventDispatcher = (BottomSheetEventDispatcher) remembered;
        $composer.G();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        $composer.G();
        return bottomSheetEventDispatcher;
    }
}
