/*
 * Renders a checkbox row whose checked state lives only in this composition. A Boolean
 * MutableState starting at false is remembered and its value is passed to
 * SettingSendErrorScreenKt.CheckBoxRow, along with a remembered callback that flips it.
 * Content$lambda$8 reads the state and Content$lambda$9 writes it, and the callback goes through
 * both. ComposableSingletons$SettingSendErrorScreenKt wraps INSTANCE as lambda2.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$SettingSendErrorScreenKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$SettingSendErrorScreenKt$2 INSTANCE = new ComposableSingletons$SettingSendErrorScreenKt$2();

    ComposableSingletons$SettingSendErrorScreenKt$2() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    private static final boolean Content$lambda$8(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void Content$lambda$9(MutableState<Boolean> mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    // Toggles the stored flag; the passed value is ignored.
    private static final Unit Content$lambda$11$lambda$10(MutableState mutableState, boolean value) {
        Content$lambda$9(mutableState, !Content$lambda$8(mutableState));
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows it, the body is
        // skipped: no state is read and CheckBoxRow is not called again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-467974838, changed, -1, "com.nhn.android.calendar.feature.mobile.setting.senderror.ui.ComposableSingletons$SettingSendErrorScreenKt.lambda-2.<anonymous> (SettingSendErrorScreen.kt:280)");
        }
        composer.K(-1399751733);
        // On first composition rememberedValue returns the Empty marker, so a new state holding
        // false is created and stored. On later passes the stored state comes back, so the checked
        // value survives recomposition.
        Object stateValue = composer.rememberedValue();
        if (stateValue == Composer.Companion.getEmpty()) {
            stateValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(stateValue);
        }
        final MutableState mutableState = (MutableState) stateValue;
        composer.G();
        // The value is read during composition, so a later change to the state makes this body run
        // again with the new value.
        boolean Content$lambda$8 = Content$lambda$8(mutableState);
        composer.K(-1399748338);
        // The callback is remembered the same way, so CheckBoxRow gets the same Function1 instance
        // on every pass; it captures mutableState, which is the same remembered object too.
        Object callbackValue = composer.rememberedValue();
        if (callbackValue == Composer.Companion.getEmpty()) {
            callbackValue = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    Unit Content$lambda$11$lambda$10;
                    // Example: with the state false, a call with either true or false sets it to
                    // true, and the next composition passes true to CheckBoxRow.
                    Content$lambda$11$lambda$10 = ComposableSingletons$SettingSendErrorScreenKt$2.Content$lambda$11$lambda$10(mutableState, ((Boolean) obj).booleanValue());
                    return Content$lambda$11$lambda$10;
                }
            };
            composer.updateRememberedValue(callbackValue);
        }
        composer.G();
        SettingSendErrorScreenKt.CheckBoxRow(Content$lambda$8, (Function1) callbackValue, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
