/*
 * Composable example that draws one SideMenuSection titled "내 캘린더" with a no-op click handler,
 * tagged with a design-link annotation. showExample draws it when bit 0 of i is set or the started
 * composer's m() check returns false; otherwise it calls only B(). The handler is created only
 * when n0() returns the same object as Composer.a.a(), and is then passed to e0. A callback
 * registered on the scope from Z() runs showExample again through recomposeExample.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2254-556")
@StabilityInferred(parameters = 1)
public final class SideMenuSectionConnection {
    public static final int version = 0;

    private static final Unit onSectionClick$lambda$0() {
        return Unit.a;
    }

    /**
     * Used by the scope callback: it calls showExample with the captured flags, passed as
     * RecomposeScopeImplKt.b(i | 1).
     */
    private static final Unit recomposeExample(SideMenuSectionConnection sideMenuSectionConnection, int i, Composer composer, int i2) {
        sideMenuSectionConnection.showExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void showExample(@Nullable Composer composer, int i) {
        Composer startedComposer = composer.X(1754759369);
        if ((i & 1) != 0 || !startedComposer.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(1754759369, i, -1, "com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuSectionConnection.SideMenuSectionExample (SideMenuSection.kt:186)");
            }
            // The handler lookup is wrapped in a K(key)…G() pair; its result is cast to Function0
            // before use.
            startedComposer.K(766054310);
            Object rememberedValue = startedComposer.n0();
            if (rememberedValue == Composer.a.a()) {
                rememberedValue = (Function0<Unit>) () -> onSectionClick$lambda$0();
                startedComposer.e0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            startedComposer.G();
            // Passes the title, null, true and false, then the handler as the fifth argument; the
            // trailing integers are passed unchanged.
            SideMenuSectionKt.SideMenuSection("내 캘린더", null, true, false, function0, null, null, startedComposer, 24966, 106);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            startedComposer.B();
        }
        ScopeUpdateScope scope = startedComposer.Z();
        // Nothing is registered when Z() returns null; otherwise the lambda reuses this and the
        // original i.
        if (scope != null) {
            scope.a((composer2, changed) -> recomposeExample(this, i, composer2, (int) changed));
        }
    }
}
