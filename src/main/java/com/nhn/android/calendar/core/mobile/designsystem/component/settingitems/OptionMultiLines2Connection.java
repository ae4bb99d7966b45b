/*
 * Gives the design tool a code example for a multi-line row: MultiLinesKt.optionMultiLines2
 * receives a title, a description, false as its third argument and a Boolean callback. The
 * callback ignores its input; it is created once and then reused from the composer on later
 * passes. Rendering is either skipped or performed, and a restart lambda is registered on the
 * scope from Z(), as in the sibling examples.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * There is no FigmaVariant annotation here, and the FigmaConnect target differs from that of the
 * Option1Line* classes.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=1773-33388&m=dev")
@StabilityInferred(parameters = 1)
public final class OptionMultiLines2Connection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(-1274029669);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1274029669, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionMultiLines2Connection.OptionMultiLines2Example (MultiLines.kt:128)");
            }
            restartComposer.K(-2020654463);
            // remembered no-op checked-change callback
            Object remembered = restartComposer.n0();
            // The lambda is built and stored through e0 only when n0() returns the Composer.a.a()
            // object, so the callback handed to the row stays the same object.
            if (remembered == Composer.a.a()) {
                remembered = (Function1<Boolean, Unit>) z -> onCheckedChange$lambda$0((boolean) z);
                restartComposer.e0(remembered);
            }
            restartComposer.G();
            MultiLinesKt.optionMultiLines2("캘린더 공개", "캘린더의 공개 URL을 생성할 수 있습니다.", false, (Function1) remembered, null, false, 0L, restartComposer, 3510, 112);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = restartComposer.Z();
        if (scope != null) {
            // re-runs this example when the scope is recomposed
            scope.a((nextComposer, force) -> renderExample$lambda$0(this, i, nextComposer, (int) force));
        }
    }

    /**
     * Accepts the Boolean and returns without using it.
     */
    private static final Unit onCheckedChange$lambda$0(boolean z) {
        return Unit.a;
    }

    private static final Unit renderExample$lambda$0(OptionMultiLines2Connection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
