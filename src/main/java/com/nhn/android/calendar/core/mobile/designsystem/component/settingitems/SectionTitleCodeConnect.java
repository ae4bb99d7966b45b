/*
 * Gives the design tool a code example of a section title: renderExample calls
 * SectionTitleKt.SectionTitle with a fixed string and nothing else of its own. It follows the same
 * pattern as the other examples here: it either skips or draws, then registers on the scope from
 * Z() a lambda that calls renderExample again.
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

import org.jetbrains.annotations.Nullable;

/**
 * This is a FigmaConnect target with no FigmaVariant annotation, unlike the Option1Line* classes.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=115-9606&t=RyGuA0zWx2vkKuGZ-4")
@StabilityInferred(parameters = 1)
public final class SectionTitleCodeConnect {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(659405835);
        // The skip branch needs both bit 0 of i clear and m() true, so i = 1 always reaches the
        // draw.
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(659405835, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitleCodeConnect.SectionTitleExample (SectionTitle.kt:49)");
            }
            SectionTitleKt.SectionTitle("알림 설정", null, restartComposer, 6, 2);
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
     * Passes the captured i with bit 0 set through RecomposeScopeImplKt.b back into renderExample;
     * the trailing int is not read.
     */
    private static final Unit renderExample$lambda$0(SectionTitleCodeConnect connect, int i, Composer composer, int ignored) {
        connect.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
